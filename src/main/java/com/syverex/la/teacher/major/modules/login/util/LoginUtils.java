/*
 * Helpers for the login flow: converting a login response into a User and checking input strings
 * against character classes.
 */
package com.syverex.la.teacher.major.modules.login.util;

import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.major.modules.login.model.entity.LoginModel;

import java.util.regex.Pattern;

public class LoginUtils {

    public static User toUser(LoginModel modelResult, String loginName, String pwd) {
        User user = new User();
        user.account = loginName;
        // memberId and schoolId are ints, so an unset id becomes "0"; a null modelResult throws
        // NullPointerException.
        user.userId = modelResult.memberId + "";
        user.schoolId = String.valueOf(modelResult.schoolId);
        user.schoolName = modelResult.schoolName;
        user.password = pwd;
        user.userToken = modelResult.token;
        user.name = modelResult.firstName;
        return user;
    }

    public static boolean isAlphanumeric(String str) {
        // The ^ and $ anchors make find() require the whole string to match, and + rejects the
        // empty string; a null str throws NullPointerException.
        return Pattern.compile("^[a-zA-Z0-9]+$").matcher(str).find();
    }

    public static boolean isAlphanumericWithSymbols(String str) {
        return Pattern.compile("^[a-zA-Z0-9!@#]+$").matcher(str).find();
    }

}
