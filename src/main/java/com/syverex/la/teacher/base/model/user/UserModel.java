/*
 * Singleton store for the current user. It caches the user in memory, persists it to preferences
 * under one key, and opens a separate preference store named after the user's id. getCurrentUser
 * reloads from preferences whenever the cache holds no real user, and setCurrentUser and saveUser
 * write through to preferences. logout wipes both the per-user store and the saved user, so the
 * next read starts empty.
 */
package com.syverex.la.teacher.base.model.user;

import android.text.TextUtils;

import com.syverex.la.framework.base.BaseFeature;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.lf.preference.PreferenceStore;
import com.syverex.la.teacher.base.constants.ApiRequests;
import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.base.model.entity.UserDetailInfoEntity;
import com.syverex.la.teacher.base.session.UserSession;
import com.valvotro.moses2.support.Moses;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserModel extends BaseFeature {

	@Inject
	public UserModel() {
	}

	/**
	 * The per-user store name is this prefix plus the userId, e.g. "user_sp_42"; with no userId,
	 * the bare prefix is used.
	 */
	private static final String PREF_PREFIX = "user_sp_";

	public boolean isLoggedIn() {
		return isUserLoggedIn(getCurrentUser());
	}

	public boolean isUserLoggedIn(User user) {
		return user != null && user.isLogin();
	}

	private boolean isMissingUser(User user) {
		return user == null || user.isEmptyUser();
	}

	/**
	 * Null before the first read; from then on it is never null, because missing users are
	 * replaced by User.EMPTY.
	 */
	private User currentUser = null;

	public String getLastAccount() {
		return PrefsFacade.getString("LAST_USER_ACCOUNT", (String) null);
	}

	private PreferenceStore userSp = null;

	/**
	 * Created lazily with double-checked locking. The store is bound to whichever user is current
	 * on the first call, and only logout drops it, so setCurrentUser alone does not switch stores.
	 */
	public PreferenceStore getUserSp() {
		if (userSp == null) {
			synchronized (UserModel.this) {
				if (userSp == null) {
					String userId = getCurrentUser().userId;
					String spName = PREF_PREFIX;
					if (!TextUtils.isEmpty(userId)) {
						spName = PREF_PREFIX + userId;
					}
					userSp = PreferenceStore.of(AppContext.getContext(), spName);
				}
			}
		}
		return userSp;
	}

	/**
	 * EMPTY counts as missing, so while no user is logged in each call takes the lock and rereads
	 * "NOW_USER" from preferences.
	 */
	public User getCurrentUser() {
		if (isMissingUser(currentUser)) {
			synchronized (UserModel.this) {
				if (isMissingUser(currentUser)) {
					currentUser = loadPersistedUser();
				}
				if (currentUser == null) {
					currentUser = User.EMPTY;
				}
			}
		}
		return currentUser;
	}

	public void setCurrentUser(User user) {
		synchronized (this) {
			// Null or empty users are ignored and the current user stays as it was. this and
			// UserModel.this are the same monitor, so the inner block just re-enters it.
			if (isMissingUser(user)) {
				return;
			}
			synchronized (UserModel.this) {
				UserModel.this.currentUser = user;
				persistUser(user);
				Moses.INSTANCE.setAppSecret(user.userId);
			}
		}
	}

	/**
	 * save user data to persistence ,but not change current user
	 */
	public void saveUser(User User) {
		synchronized (this) {
			if (isMissingUser(User)) {
				return;
			}

			synchronized (UserModel.this) {
				persistUser(User);
			}
		}
	}

	/**
	 * The account is written under its own key, so getLastAccount still returns it after logout,
	 * which removes only "NOW_USER" and "HAS_POWER".
	 */
	private void persistUser(User user) {
		PrefsFacade.putObject("NOW_USER", user);
		PrefsFacade.putString("LAST_USER_ACCOUNT", user.account);
	}

	private User loadPersistedUser() {
		return PrefsFacade.getObject("NOW_USER", User.class);
	}

	private void clearPersistedUser() {
		PrefsFacade.remove("NOW_USER");
		PrefsFacade.remove("HAS_POWER");
	}

	public void logout() {
		// Clearing goes through getUserSp first, so the outgoing user's store is opened if needed
		// and then wiped. Nulling it afterwards lets the next user get a fresh store.
		getUserSp().clear();
		userSp = null;
		clearPersistedUser();
		currentUser = User.EMPTY;
	}

	public void updateDetailInfo(UserDetailInfoEntity userDetailInfoEntity) {
		if (getCurrentUser().isLogin()) {

		}
	}

	/**
	 * Sends the session user's token to the logout endpoint.
	 */
	public ResultWrapper createTokenRequest() {
		Map<String, Object> params = new HashMap<>();
		params.put("token", UserSession.getInstance().getUser().userToken);
		return super.requestWithParams(ApiRequests.logoutRequest, params);
	}

	public ResultWrapper<UserDetailInfoEntity> createDetailInfoRequest() {
		HashMap<String, Object> params = new HashMap<>();
		return super.requestWithParams(ApiRequests.teacherInfoRequest, params);
	}
}
