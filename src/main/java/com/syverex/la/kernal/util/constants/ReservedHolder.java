/*
 * Declares an empty abstract class with no members.
 */
package com.syverex.la.kernal.util.constants;

public abstract class ReservedHolder {
}
