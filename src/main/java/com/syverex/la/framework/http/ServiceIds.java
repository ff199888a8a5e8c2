package com.syverex.la.framework.http;

/**
 * Three fixed string service identifiers, shared as constants.
 */
public interface ServiceIds {
    String SERVICE_ID_PRIMARY = "1002001";

    String SERVICE_ID_SECONDARY = "1001010";

    String SERVICE_ID_TERTIARY = "244";
}
