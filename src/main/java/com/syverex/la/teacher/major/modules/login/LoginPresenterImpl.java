/*
 * Drives login: on create it pre-fills the last saved account, and validateInput checks the
 * account and then the password, reporting only the first failure to the view. When both pass, it
 * encrypts the password and runs the login request as a MainThreadTask through
 * BasePresenter.request. Success starts the push binder and asks the view to show the loading
 * step, while failure shows the server message or a fixed fallback via track. onNewIntent
 * pre-fills an account passed as an extra.
 */
package com.syverex.la.teacher.major.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.util.crypto.Encryptor;
import com.syverex.la.lib.push_analyze.business.PushCidBinder;
import com.syverex.la.teacher.base.model.entity.User;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.major.R2;
import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository;
import com.syverex.la.teacher.major.modules.login.util.LoginUtils;

import javax.inject.Inject;

public class LoginPresenterImpl extends BasePresenter implements LoginContract.LoginPresenter {

    /**
     * Set by LoginPresenterFactory or LoginPresenterMembersInjector after construction, not
     * through the constructor.
     */
    @Inject
    LoginRepository loginManager;
    @Inject
    UserModel userManager;

    @Inject
    public LoginPresenterImpl(LoginContract.LoginView view) {
        super(view);

    }

    @Override
    protected MvpView createEmptyView() {
        return emptyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        super.onCreate(savedInstanceState, extras);
        loadSavedAccount();
    }

    /**
     * Reads userManager, so injection must be complete before onCreate; an empty or null account
     * leaves the field untouched.
     */
    public void loadSavedAccount() {
        String account = userManager.getLastAccount();
        if (!TextUtils.isEmpty(account)) {
            ((LoginContract.LoginView) getView()).fillAccount(account);
        }
    }

    protected LoginContract.LoginView emptyView() {
        return LoginContract.EMPTY_VIEW;
    }

    @Override
    public void validateInput(Editable eAccount, Editable ePwd) {
        // Checks run in a fixed order and stop at the first failure: account empty, rejected by
        // LoginUtils.isAlphanumeric, trimmed length outside 2 to 12, then password empty or
        // outside 6 to 16; for example, account "ab" with password "12345" passes every account
        // check and fails with PASSWORD_LENGTH_ERROR, since 5 is below 6.
        String name = eAccount.toString().trim();
        int length = name.length();
        String pwd;
        int lengthPwd;
        if (length == 0) {
            ((LoginContract.LoginView) getView()).showAccountError(LogiErrorDef.ACCOUNT_IS_EMPTY, R2.string.str_tip_login_name_empty);
        } else if (!LoginUtils.isAlphanumeric(name)) {
            ((LoginContract.LoginView) getView()).showAccountError(LogiErrorDef.ACCOUNT_CONTAIN_CHINESE, R2.string.str_tip_login_name_contain_chinese);
        } else if (length < 2 || length > 12) {
            ((LoginContract.LoginView) getView()).showAccountError(LogiErrorDef.ACCOUNT_LENGTH_ERROR, R2.string.str_tip_login_name_err);
        } else {
            // The password is trimmed too, so "  abcdef  " counts as 6 characters and passes.
            pwd = ePwd.toString().trim();
            lengthPwd = pwd.length();
            if (lengthPwd == 0) {
                ((LoginContract.LoginView) getView()).showPasswordError(LogiErrorDef.PASSWORD_IS_EMPTY, R2.string.str_tip_pwd_empty);
            } else if (lengthPwd < 6 || lengthPwd > 16) {
                ((LoginContract.LoginView) getView()).showPasswordError(LogiErrorDef.PASSWORD_LENGTH_ERROR, R2.string.str_tip_pwd_length_err);
            } else {
                // Only the encrypted password, never the typed one, reaches loginManager.login;
                // name and pswd are captured by the task below.
                String pswd = Encryptor.encrypt(pwd.toString());
                request(new MainThreadTask<User>() {
                    @Override
                    public ResultWrapper<User> doRequest() throws Exception {
                        return requestUser();
                    }

                    @Override
                    public void onSuccess(ResultWrapper<User> data) {
                        // The push binder is started before the view is asked to begin the loading
                        // step.
                        PushCidBinder.INSTANCE.onStart();
                        ((LoginContract.LoginView) LoginPresenterImpl.this.getView()).showLoading();
                    }

                    // Shows the logining text as a tip, and whether it can be dismissed follows
                    // BasePresenter's enabled field.
                    @Override
                    public void onSubscribe(RequestError error) {
                        ((LoginContract.LoginView) LoginPresenterImpl.this.getView()).showTip(BasePresenter.getString(R2.string.logining), LoginPresenterImpl.this.enabled);

                    }

                    @Override
                    public void onFinish() {

                    }

                    // Makes the view visible again, then reports the result code as the dialog tag
                    // and the message as its text, putting a fixed failure text in place of an
                    // empty message.
                    @Override
                    public void onFailure(@NonNull ResultWrapper<User> resultWrapper) {
                        ((LoginContract.LoginView) LoginPresenterImpl.this.getView()).setVisible(true);
                        String message = resultWrapper.msg();
                        if (TextUtils.isEmpty(message)) {
                            message = "登录失败";
                        }
                        ((LoginContract.LoginView) LoginPresenterImpl.this.getView()).track(resultWrapper.code(), message);
                    }

                    // Sends the trimmed account name and the encrypted password.
                    public ResultWrapper<User> requestUser() throws Exception{
                        return LoginPresenterImpl.this.loginManager.login(name, pswd);
                    }
                });

            }
        }
    }

    /**
     * Only a non-empty account extra changes the field; an intent without one leaves the current
     * text as it is.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String account = intent.getStringExtra("account");
        if (!TextUtils.isEmpty(account)) {
            ((LoginContract.LoginView) getView()).fillAccount(account);
        }
    }
}
