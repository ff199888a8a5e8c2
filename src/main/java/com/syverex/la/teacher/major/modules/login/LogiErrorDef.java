/*
 * Lists the login validation error codes, 1 to 5, that tag showAccountError and showPasswordError
 * calls.
 */
package com.syverex.la.teacher.major.modules.login;

@interface LogiErrorDef {
    int ACCOUNT_IS_EMPTY = 1;
    int ACCOUNT_CONTAIN_CHINESE = 2;
    int ACCOUNT_LENGTH_ERROR = 3;
    int PASSWORD_IS_EMPTY = 4;
    int PASSWORD_LENGTH_ERROR = 5;
}
