/*
 * Annotation used as a holder for the int parameter type constants.
 */
package com.syverex.la.kernal.http;

public @interface ParamType {
    int normal = 1;
    int json = 2;
    int file = 3;
}
