/*
 * Validates the registration screen's input, runs the verification-code and registration requests
 * through RegisterManager, and reports the outcomes to the view contract. Each action checks input
 * first and stops at the first failure with a toast, so no request is sent with input that failed
 * a check. A successful code request starts the view's countdown, and a successful registration
 * shows a toast and opens login with the same phone. Failures show a dialog tagged by serverCode,
 * with a fixed fallback message when the server gives none.
 */
package com.syverex.la.teacher.major.modules.register;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.util.crypto.Encryptor;
import com.syverex.la.teacher.major.R2;
import com.syverex.la.teacher.major.modules.login.model.repository.LoginRepository;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter implements RegisterContract.RegisterPresenterContract {

    @Inject
    RegisterManager mRegisterManager;
    @Inject
    LoginRepository loginManager;

    /**
     * Supplies the contract's no-op view as this presenter's empty view.
     */
    @Override
    protected MvpView createEmptyView() {
        return this.getEmptyView();
    }

    @Inject
    public RegisterPresenter(RegisterContract.RegisterViewContract view) {
        super(view);
    }

    protected RegisterContract.RegisterViewContract getEmptyView() {
        return RegisterContract.EMPTY_VIEW;
    }

    @Override
    public void onBackClick() {
        ((RegisterContract.RegisterViewContract)this.getView()).close();
    }

    @Override
    public void register(final String phone, final String verifyCode, final String password) {
        if (this.validateRegisterInput(phone, verifyCode, password)) {
            // Only the encrypted form is captured by the task, so RegisterManager never receives
            // the raw password.
            final String encryptedPassword = Encryptor.encrypt(password);
            this.request(new MainThreadTask<Object>() {
                @Override
                public ResultWrapper<Object> doRequest() throws Exception {
                    return RegisterPresenter.this.mRegisterManager.register(phone, verifyCode, encryptedPassword);
                }

                @Override
                public void onSubscribe(RequestError error) {
                    // Shows the please-wait tip, passing the enabled flag inherited from
                    // BasePresenter.
                    super.onSubscribe(error);
                    ((RegisterContract.RegisterViewContract)RegisterPresenter.this.getView()).showTip(AppContext.getString(R2.string.please_wait_a_moment), RegisterPresenter.this.enabled);
                }

                @Override
                public void onFinish() {
                    // Passes the same flag to setVisible when the task finishes.
                    super.onFinish();
                    ((RegisterContract.RegisterViewContract)RegisterPresenter.this.getView()).setVisible(RegisterPresenter.this.enabled);
                }

                @Override
                public void onSuccess(ResultWrapper<Object> result) {
                    // The activity stays open here; it only starts the login screen with the
                    // registered phone.
                    super.onSuccess(result);
                    ((RegisterContract.RegisterViewContract)RegisterPresenter.this.getView()).showToast(AppContext.getString(R2.string.register_success));
                    ((RegisterContract.RegisterViewContract)RegisterPresenter.this.getView()).navigateToLogin(phone);
                }

                @Override
                public void onFailure(@NonNull ResultWrapper<Object> result) {
                    String message = result.msg();
                    // A null or empty server message is replaced by fixed fallback text, so the
                    // dialog never shows a blank message.
                    if (TextUtils.isEmpty(message)) {
                        message = "注册失败";
                    }

                    ((RegisterContract.RegisterViewContract)RegisterPresenter.this.getView()).showDialog(serverCode(result), message);
                }
            });
        }

    }

    @Override
    public void requestVerifyCode(final String phone) {
        // An invalid number only produces a toast; no request is sent and the countdown does not
        // start.
        if (this.checkPhoneNumber(phone)) {
            this.request(new MainThreadTask<Object>() {
                @Override
                public ResultWrapper<Object> doRequest() throws Exception {
                    return RegisterPresenter.this.mRegisterManager.requestVerifyCode(phone);
                }

                @Override
                public void onSuccess(ResultWrapper<Object> result) {
                    // The countdown starts only after the request succeeds, so send stays enabled
                    // when it fails.
                    super.onSuccess(result);
                    ((RegisterContract.RegisterViewContract)RegisterPresenter.this.getView()).startCountDown();
                }

                @Override
                public void onFailure(@NonNull ResultWrapper<Object> result) {
                    String message = result.msg();
                    if (TextUtils.isEmpty(message)) {
                        message = "发送验证码失败";
                    }

                    ((RegisterContract.RegisterViewContract)RegisterPresenter.this.getView()).showDialog(serverCode(result), message);
                }
            });
        }

    }

    /**
     * The server's own code, which the parser keeps as the error data (the result's code names the
     * kind of failure); the view offers login for "2904003".
     */
    private static String serverCode(ResultWrapper<Object> result) {
        // For example, a null errorData fails the instanceof test, so result.code() is used
        // instead.
        return result.errorData() instanceof String ? (String) result.errorData() : result.code();
    }

    @Override
    public void onLoginClick(String phone) {
        ((RegisterContract.RegisterViewContract)this.getView()).navigateToLogin(phone);
    }

    /**
     * Public and toasts the reason itself. The empty check runs first, so a null phone never
     * reaches matches. For example, 12345678901 passes, while 1234567890 (ten digits) and
     * 22345678901 (wrong first digit) fail the pattern.
     */
    public boolean checkPhoneNumber(String phone) {
        boolean valid = true;
        if (TextUtils.isEmpty(phone)) {
            ((RegisterContract.RegisterViewContract)this.getView()).showToast(AppContext.getString(R2.string.please_input_phone_number));
            valid = false;
        } else if (!phone.matches("^(1)\\d{10}$")) {
            ((RegisterContract.RegisterViewContract)this.getView()).showToast(AppContext.getString(R2.string.phone_number_format_wrong));
            valid = false;
        }

        return valid;
    }


    /**
     * Checks run in this order: phone, code present, password present, password pattern. Only the
     * first failure is toasted, and the code is only checked for being non-empty. matches needs
     * the whole password to fit, so abc123 passes, abc12 is too short and abc 123 fails on the
     * space.
     */
    private boolean validateRegisterInput(String phone, String verifyCode, String password) {
        boolean valid = true;

        if (!this.checkPhoneNumber(phone)) {
            valid = false;
        } else if (TextUtils.isEmpty(verifyCode)) {

            ((RegisterContract.RegisterViewContract)this.getView()).showToast(AppContext.getString(R2.string.please_input_verification_code));
            valid = false;
        } else if (TextUtils.isEmpty(password)) {

            ((RegisterContract.RegisterViewContract)this.getView()).showToast(AppContext.getString(R2.string.please_input_password));

            valid = false;
        } else if (!password.matches("[a-zA-Z0-9!@#]{6,16}")) {

            ((RegisterContract.RegisterViewContract)this.getView()).showToast(AppContext.getString(R2.string.remind_password_check));

            valid = false;
        }

        return valid;
    }
}
