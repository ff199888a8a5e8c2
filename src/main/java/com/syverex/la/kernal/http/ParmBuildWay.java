/*
 * Annotation holding the int constants for where parameters are placed.
 */
package com.syverex.la.kernal.http;

public @interface ParmBuildWay {
    int APPEND_URL = 1;
    int INTO_BODY = 2;
}
