/*
 * Holds no members, and being final it cannot be subclassed.
 */
package com.syverex.la.lib.dispatch;

public final class DispatchConstants {
}
