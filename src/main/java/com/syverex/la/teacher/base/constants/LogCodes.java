/*
 * Two log code strings shared as interface constants, each named after its value.
 */
package com.syverex.la.teacher.base.constants;

public interface LogCodes {

    String code2904003 = "2904003";

    String code5601003 = "5601003";
}
