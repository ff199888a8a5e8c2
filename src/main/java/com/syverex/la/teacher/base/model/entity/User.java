/*
 * Logged-in user record, stored as a serialized object, that exposes its token and account through
 * the framework's session interface.
 */
package com.syverex.la.teacher.base.model.entity;

import android.text.TextUtils;

import com.syverex.la.framework.UserSession;

import java.io.Serializable;

public class User implements UserSession, Serializable {
	/**
	 * Shared sentinel for "no user"; isEmptyUser checks for it by identity.
	 */
	public static User EMPTY = new User();

	public String account = "";
	public String name = "";
	public String schoolId;
	public String userId;
	public String userToken;
	public String schoolName = "";
	public UserDetailInfoEntity detailInfo;

	public String password; // 用户登录密码


	public void setDetailInfo(UserDetailInfoEntity detailInfo) {
		this.detailInfo = detailInfo;
	}

	@Override
	public String token() {
		return userToken;
	}

	@Override
	public String tokenId() {
		return "";
	}

	@Override
	public String account() {
		return account;
	}

	@Override
	public boolean isLogin() {
		return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userToken);
	}

	/**
	 * EMPTY 实例，或 userId 与 token 都为空时，视为空用户
	 */
	public boolean isEmptyUser() {
		// Since && binds before ||, a user holding only one of userId and userToken is neither
		// logged in nor empty.
		return this == User.EMPTY || TextUtils.isEmpty(userId) && TextUtils.isEmpty(userToken);
	}

}
