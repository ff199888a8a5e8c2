/*
 * Annotation holding the int constants that identify HTTP methods.
 */
package com.syverex.la.kernal.http;

public @interface RequestMethod {
    int Get = 1;
    int Post = 2;
    int Put = 3;
    int Delete = 4;
}
