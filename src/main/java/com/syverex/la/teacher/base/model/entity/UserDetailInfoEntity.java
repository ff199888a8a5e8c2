/*
 * Serializable holder for a user's detail fields, retained by @Keep.
 */
package com.syverex.la.teacher.base.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserDetailInfoEntity implements Serializable {
	public String firstName;
	public String schoolId;
	public String memberId;
	public String schoolName;
}
