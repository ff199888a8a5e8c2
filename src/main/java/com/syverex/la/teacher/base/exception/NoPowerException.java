/*
 * Unchecked exception type with no members of its own, built on LfRuntimeException.
 */
package com.syverex.la.teacher.base.exception;

import com.syverex.la.kernal.lf.exception.LfRuntimeException;

public class NoPowerException extends LfRuntimeException {
}
