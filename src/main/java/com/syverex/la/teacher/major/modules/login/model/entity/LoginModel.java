/*
 * Login response fields, kept by @Keep so shrinking leaves their names intact.
 */
package com.syverex.la.teacher.major.modules.login.model.entity;

import android.support.annotation.Keep;

@Keep
public class LoginModel {
    public int memberId;
    public int schoolId;
    public String schoolName;
    public String token;
    public String firstName;
}
