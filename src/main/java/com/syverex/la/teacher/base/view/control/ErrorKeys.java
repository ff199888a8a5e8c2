/*
 * String keys that name kinds of error; ErrorTypeResolver returns them, and ErrorStateMapper and
 * ErrorToastHandler switch on them, so each value must stay distinct.
 */
package com.syverex.la.teacher.base.view.control;

public interface ErrorKeys {
    String networkNotOpen = "network_not_open";
    String networkError = "network_error";
    String noData = "no_data";
    String searchEmpty = "search_empty";
    String serverError = "server_error";
    String unknown = "unknow";
    String notLogin = "not_login";
    String ngError = "ng_error";
    String noPower = "no_power";
}
