/*
 * Loads and shows the current user's profile and performs logout for the profile tab. loadUserInfo
 * first shows what the session holds; when the school name is missing, it also fetches the detail
 * info, merges it into the stored user and shows the detailed form. logout runs the token request
 * and the model logout in the default request group, shows a tip on subscribe, and on finish tells
 * the view to return to login. userManager is field-injected after construction, so it is still
 * null inside the constructor.
 */
package com.syverex.la.teacher.major.modules.home;

import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.base.model.entity.UserDetailInfoEntity;
import com.syverex.la.teacher.base.session.UserSession;

import javax.inject.Inject;

public class HomeMinePresenter extends BasePresenter<HomeMineContract.HomeMineViewContract> implements HomeMineContract.HomeMinePresenterContract {

    @Inject
    UserModel userManager;


    /**
     * The empty view comes through createView, which is protected, so a subclass can supply a
     * different one.
     */
    @Override
    protected HomeMineContract.HomeMineViewContract createEmptyView() {
        return createView();
    }

    @Inject
    public HomeMinePresenter(HomeMineContract.HomeMineViewContract view) {
        super(view);
    }

    protected HomeMineContract.HomeMineViewContract createView() {
        return HomeMineContract.EMPTY_VIEW;
    }

    @Override
    public void loadUserInfo() {
        // Expects the session to hold a user; a null user would throw at the schoolName check.
        final User user = UserSession.getInstance().getUser();
        // Example: a user with schoolName "X" is shown in detail at once and no request is made.
        // With an empty or null schoolName, the account is shown first and a detail request
        // follows.
        if (!TextUtils.isEmpty(user.schoolName)) {
            getView().showUserInfo(user, true);
        }else{
            getView().showUserInfo(user, false);
            request(new MainThreadTask<UserDetailInfoEntity>() {

                @Override
                public ResultWrapper<UserDetailInfoEntity> doRequest() throws Exception {
                    return userManager.createDetailInfoRequest();
                }

                @Override
                public void onSuccess(ResultWrapper<UserDetailInfoEntity> result) {
                    saveUserDetail(result.data());
                    // Shows the user captured at the start, so the new details appear only if it
                    // is the same instance that getCurrentUser returned and saveUserDetail
                    // updated.
                    getView().showUserInfo(user, true);
                }

            });
        }
    }

    @Override
    public void logout() {
        requestInDefaultGroup(new MainThreadTask<Object>() {
            @Override
            public void onSubscribe(RequestError event) {
                getView().showTip("登出中", HomeMinePresenter.this.enabled);
            }

            @Override
            public ResultWrapper<Object> doRequest() throws Exception {
                userManager.createTokenRequest();
                userManager.logout();
                // No result is needed here; navigation happens in onFinish.
                return null;
            }

            @Override
            public void onFinish() {
                // setVisible(true) runs before loadArguments, which closes all activities and
                // opens login.
                getView().setVisible(true);
                getView().loadArguments();
            }

        });
    }

    /**
     * null data leaves the stored user unchanged. Otherwise it copies school name, school id and
     * name (from firstName) onto the current user, attaches the whole entity and saves the user.
     */
    private void saveUserDetail(UserDetailInfoEntity resultWrapper) {
        if(resultWrapper != null) {
            User currentUser = userManager.getCurrentUser();
            currentUser.schoolName = resultWrapper.schoolName;
            currentUser.schoolId = resultWrapper.schoolId;
            currentUser.name = resultWrapper.firstName;
            currentUser.setDetailInfo(resultWrapper);
            userManager.saveUser(currentUser);
        }
    }

}
