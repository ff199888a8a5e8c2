/*
 * Regular expressions for an eleven-digit number starting with 1 and for a password of 6 to 16
 * characters.
 */
package com.syverex.la.teacher.base.constants;

public interface RegexPatterns {

    String phoneRegex = "^(1)\\d{10}$";

    String passwordRegex = "[a-zA-Z0-9!@#]{6,16}";
}
