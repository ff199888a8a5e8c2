package com.syverex.la.teacher.major.modules.login;

import android.support.annotation.NonNull;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.teacher.base.inflater.PowerCheckSubscriber;
import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.base.model.entity.UserDetailInfoEntity;
import com.syverex.la.teacher.base.model.user.UserModel;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter implements LoginUserContract.LoginUserPresenter {

    @Inject
    UserModel userManager;

    @Override
    protected MvpView getEmptyView() {
        return defaultView();
    }

    @Inject
    public LoginPresenter(LoginUserContract.LoginUserView loginUserView) {
        super(loginUserView);
    }

    protected LoginUserContract.LoginUserView defaultView(){
        return LoginUserContract.EMPTY_VIEW;
    }


    @Override
    public void showProgress(final String token, final boolean showDialog, final boolean needHiddenRL) {
        request(new PowerCheckSubscriber<UserDetailInfoEntity>() {
            @Override
            public void onError(RequestError e) {
                super.onError(e);
                if (showDialog) {
                    ((LoginUserContract.LoginUserView) LoginPresenter.this.getView())
                            .showErrorDialog(token, LoginPresenter.this.enabled);
                }
            }

            @Override
            public ResultWrapper<UserDetailInfoEntity> doRequest() throws Exception {
                return userManager.createDetailInfoRequest();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (needHiddenRL) {
                    ((LoginUserContract.LoginUserView) LoginPresenter.this.getView()).setRlHidden(true);
                }
            }

            @Override
            public void onSuccess(ResultWrapper<UserDetailInfoEntity> result) {
                UserDetailInfoEntity detailInfo = result.data();
                saveUserDetail(detailInfo);
                ((LoginUserContract.LoginUserView) LoginPresenter.this.getView()).onLoginSucceeded();
            }

            @Override
            public void onFailure(@NonNull ResultWrapper<UserDetailInfoEntity> result) {
                super.onFailure(result);
                ((LoginUserContract.LoginUserView) LoginPresenter.this.getView()).onRegisterSucceeded();
            }
        });
    }

    private void saveUserDetail(UserDetailInfoEntity detailInfo) {
        if(detailInfo != null){
            User user = userManager.getCurrentUser();
            user.schoolName = detailInfo.schoolName;
            user.schoolId = detailInfo.schoolId;
            user.name = detailInfo.firstName;
            user.setDetailInfo(detailInfo);
            userManager.saveUser(user);
        }
    }
}
