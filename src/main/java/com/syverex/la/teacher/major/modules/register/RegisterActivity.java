/*
 * Registration screen that collects a phone number, a verification code and a password, and hands
 * every user action to an injected presenter, which answers through the view contract methods
 * below. bindView looks up the widgets and wires their clicks. onViewCreated2 then adds focus
 * listeners, text watchers and the clickable policy link, so it depends on the fields bindView
 * set. The text watchers keep the register button enabled only while all three trimmed fields are
 * non-empty. startCountDown and onDestroy share the countdown timer field, and dialogs raised for
 * the presenter report button presses back through onButtonClick.
 */
package com.syverex.la.teacher.major.modules.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.router.AppRouter;
import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.util.timer.CountdownTimer;
import com.syverex.la.teacher.base.inflater.SimpleTextWatcher;
import com.syverex.la.teacher.major.R2;
import com.syverex.la.teacher.major.modules.login.LoginActivity;

import javax.inject.Inject;

import la.syverex.ui.dialog.CommonDialogFragment;

public class RegisterActivity extends BaseViewActivity implements View.OnClickListener,
        RegisterContract.RegisterViewContract,
        CommonDialogFragment.ButtonClickListener {

    /**
     * Set by RegisterActivityMembersInjector.injectPresenter, which assigns this package-private
     * field directly.
     */
    @Inject
    RegisterContract.RegisterPresenterContract mPresenter;
    private EditText phoneEditText;
    private View phoneLineView;
    private EditText verificationCodeEditText;
    private View verificationLineView;
    private TextView sendCodeView;
    private EditText passwordEditText;
    private View passwordLineView;
    private TextView policyTextView;
    private Button registerButton;
    /**
     * Null until the first successful code request, replaced on each later one and released in
     * onDestroy.
     */
    private CountdownTimer countDownTimer;

    @Override
    public int getRootLayoutId() {
        return R2.layout.major_activity_register;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        ImageView backView = (ImageView)this.findViewById(R2.id.iv_back);
        this.phoneEditText = (EditText)this.findViewById(R2.id.et_phone_number);
        this.verificationCodeEditText = (EditText)this.findViewById(R2.id.et_verification_code);
        this.passwordEditText = (EditText)this.findViewById(R2.id.et_pwd);
        this.phoneLineView = this.findViewById(R2.id.view_line_phone_number);
        this.verificationLineView = this.findViewById(R2.id.view_line_verification_code);
        this.passwordLineView = this.findViewById(R2.id.view_line_pwd);
        this.sendCodeView = (TextView)this.findViewById(R2.id.tv_send);
        this.policyTextView = (TextView)this.findViewById(R2.id.tv_policy);
        this.registerButton = (Button)this.findViewById(R2.id.btn_register);
        backView.setVisibility(0);
        // Back, send-code and register all use this activity as listener, and onClick tells them
        // apart by view id.
        backView.setOnClickListener(this);
        this.sendCodeView.setOnClickListener(this);
        this.registerButton.setOnClickListener(this);
    }

    @Override
    public void onViewCreated2(View view, Bundle savedInstanceState) {
        // Runs after bindView, so the views used by the three init helpers are already looked up.
        super.onViewCreated2(view, savedInstanceState);
        this.initFocusListeners();
        this.initTextWatchers();
        this.initPolicyText();
    }

    private void initPolicyText() {
        // The bright_policy name must occur inside the agree_bright_policy text, since indexOf
        // otherwise gives -1 and setSpan rejects a negative start. For example, in a 20-character
        // text whose policy name starts at index 12, the link covers 12 to 20.
        String policyText = this.getString(R2.string.agree_bright_policy);
        SpannableString spannable = new SpannableString(policyText);
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                // Colours the link with text_color_bright and removes the default underline.
                paint.setColor(RegisterActivity.this.getResources().getColor(R2.color.text_color_bright));
                paint.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens a page bundled in the app's assets through the router, titled with
                // title_policy.
                AppRouter.openWebPage(RegisterActivity.this, "file:///android_asset/kkl_user_protocol.html", RegisterActivity.this.getString(R2.string.title_policy));
            }
        };
        // The link covers the text from the policy name to the end
        spannable.setSpan(policySpan, policyText.indexOf(this.getString(R2.string.bright_policy)), policyText.length(), 17);
        this.policyTextView.setText(spannable);
        // LinkMovementMethod is what lets taps on the ClickableSpan reach onClick; without it the
        // span is drawn but not clickable.
        this.policyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initFocusListeners() {
        // Only the phone underline starts enabled. After that each underline follows its own
        // field's focus, so the enabled underline marks the focused field.
        this.phoneLineView.setEnabled(true);
        this.verificationLineView.setEnabled(false);
        this.passwordLineView.setEnabled(false);
        this.phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                RegisterActivity.this.phoneLineView.setEnabled(hasFocus);
            }
        });
        this.verificationCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                RegisterActivity.this.verificationLineView.setEnabled(hasFocus);
            }
        });
        this.passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                RegisterActivity.this.passwordLineView.setEnabled(hasFocus);
            }
        });
    }

    /**
     * All three watchers re-run the same check after any edit, so the order in which fields are
     * filled does not matter.
     */
    private void initTextWatchers() {
        this.phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                RegisterActivity.this.updateRegisterButtonState();
            }
        });
        this.verificationCodeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                RegisterActivity.this.updateRegisterButtonState();
            }
        });
        this.passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                RegisterActivity.this.updateRegisterButtonState();
            }
        });
    }

    private void updateRegisterButtonState() {
        // Trimming makes whitespace-only input count as empty. For example, phone 12345678901,
        // code 1234 and a password of three spaces leave the button disabled.
        this.registerButton.setEnabled(!TextUtils.isEmpty(this.phoneEditText.getText().toString().trim()) && !TextUtils.isEmpty(this.verificationCodeEditText.getText().toString().trim()) && !TextUtils.isEmpty(this.passwordEditText.getText().toString().trim()));
    }

    /**
     * Entry point for other screens; no extras are passed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public void onClick(View view) {
        // Values are trimmed here, so the presenter validates and sends the trimmed text.
        if (view.getId() == R2.id.iv_back) {
            this.mPresenter.onBackClick();
        } else if (view.getId() == R2.id.tv_send) {
            this.mPresenter.requestVerifyCode(this.phoneEditText.getText().toString().trim());
        } else if (view.getId() == R2.id.btn_register) {
            this.mPresenter.register(this.phoneEditText.getText().toString().trim(), this.verificationCodeEditText.getText().toString().trim(), this.passwordEditText.getText().toString().trim());
        }

    }

    @Override
    public void startCountDown() {
        // Any earlier timer is stopped and released first, so two countdowns never update the send
        // view at once.
        if (this.countDownTimer != null) {
            this.countDownTimer.stop();
            this.countDownTimer.release();
        }

        this.countDownTimer = new CountdownTimer(120, new CountdownTimer.Listener() {
            @Override
            public void onTick(int seconds) {
                // Send stays disabled on every tick, which blocks a new code request until
                // onFinish enables it again.
                RegisterActivity.this.sendCodeView.setEnabled(false);
                RegisterActivity.this.sendCodeView.setText(RegisterActivity.this.getString(R2.string.after_seconds_send_again, String.valueOf(seconds)));
            }

            @Override
            public void onFinish() {
                RegisterActivity.this.sendCodeView.setEnabled(true);
                RegisterActivity.this.sendCodeView.setText(RegisterActivity.this.getString(R2.string.send_again));
            }
        });
    }

    @Override
    public void showDialog(String code, String message) {

        // Button text ids double as identifiers, because onButtonClick compares the id it receives
        // with goto_login. The error code is also the tag the dialog is shown under.
        int[] buttons;
        // This error code additionally offers a shortcut to the login page
        if ("2904003".equals(code)) {
            buttons = new int[]{R2.string.goto_login, R2.string.confirm};
        } else {
            buttons = new int[]{R2.string.confirm};
        }

        (new CommonDialogFragment.Builder()).buttons(buttons).contentText(message).buttonStyles(1).build().show(this.getSupportFragmentManager(), code);
    }

    @Override
    public void close() {
        this.finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showText(message);
    }

    @Override
    public void navigateToLogin(String phone) {
        // Reached both after a successful registration and from the dialog's login button,
        // carrying the phone to the login screen.
        LoginActivity.start(this, phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same cleanup as in startCountDown, so the timer does not keep calling back into a
        // destroyed activity.
        if (this.countDownTimer != null) {
            this.countDownTimer.stop();
            this.countDownTimer.release();
        }

    }

    @Override
    public void onButtonClick(DialogFragment dialog, int buttonTextId, int position) {

        // The phone is read from the field at click time, so it is whatever the field holds now,
        // even if it was edited after the request.
        if (buttonTextId == R2.string.goto_login) {
            this.mPresenter.onLoginClick(this.phoneEditText.getText().toString().trim());
        }

        // Every button, including confirm, dismisses the dialog.
        dialog.dismiss();
    }
}
