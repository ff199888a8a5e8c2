/*
 * Runs the login screen: it wires the account and password fields, keeps the login button enabled
 * only while both hold text, and sends button clicks to the injected LoginPresenter. The presenter
 * calls back through LoginView to show field errors, fill a remembered account or start the
 * loading step, which hands off to the account presenter. Success in either the login or the
 * register flow starts HomeActivity and closes this screen, and failures come back through track
 * as a one-button dialog.
 */
package com.syverex.la.teacher.major.modules.login;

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
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.teacher.base.inflater.SimpleTextWatcher;
import com.syverex.la.teacher.major.R2;
import com.syverex.la.teacher.major.modules.home.HomeActivity;
import com.syverex.la.teacher.major.modules.register.RegisterActivity;

import javax.inject.Inject;

import la.syverex.ui.dialog.CommonDialogFragment;

@Route(path = "/major/login")
public class LoginActivity extends BaseViewActivity implements View.OnClickListener, AccountContract.LoginUserView, LoginContract.LoginView, CommonDialogFragment.ButtonClickListener {
    /**
     * Set by LoginActivityMembersInjector; both presenters stay null until injection has run.
     */
    @Inject
    LoginContract.LoginPresenter presenter;
    @Inject
    AccountContract.LoginUserPresenter mUserPresenter;
    EditText accountInput;
    private View accountLine;
    EditText passwordInput;
    private View passwordLine;
    TextView registerLink;
    private Button loginButton;

    @Override
    public int getRootLayoutId() {
        return R2.layout.major_activity_login;
    }

    @Override
    protected int getTitleResId() {
        return R2.string.major_title_activity_login;
    }

    /**
     * Looks up every view by id and attaches the click listener; the setup steps in onViewCreated2
     * use these fields, so they depend on this having run.
     */
    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        accountInput = (EditText) findViewById(R2.id.et_account);
        passwordInput = (EditText) findViewById(R2.id.et_pwd);
        accountLine = findViewById(R2.id.view_line_account);
        passwordLine = findViewById(R2.id.view_line_pwd);
        registerLink = (TextView) findViewById(R2.id.tv_register);
        loginButton = (Button) findViewById(R2.id.btn_login);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onViewCreated2(View root, Bundle savedInstanceState) {
        super.onViewCreated2(root, savedInstanceState);
        setupFocusListeners();
        setupRegisterLink();
        setupTextWatchers();
    }

    /**
     * Re-checks the button after every edit of either field, so its state follows the text as it
     * is typed.
     */
    private void setupTextWatchers() {
        accountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                LoginActivity.this.updateLoginButton();
            }
        });
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                LoginActivity.this.updateLoginButton();
            }
        });
    }

    /**
     * Both fields are trimmed first, so an account of three spaces counts as empty and keeps the
     * button disabled, as does a blank password.
     */
    public void updateLoginButton() {
        this.loginButton.setEnabled(!TextUtils.isEmpty(this.accountInput.getText().toString().trim()) && !TextUtils.isEmpty(this.passwordInput.getText().toString().trim()));
    }

    /**
     * The register string must occur inside has_no_account_goto_register, because the span starts
     * at its first occurrence and runs to the end of the text; with a text such as "No account?
     * Register", only "Register" becomes the link.
     */
    private void setupRegisterLink() {
        String text = getString(R2.string.has_no_account_goto_register);
        SpannableString ss = new SpannableString(getString(R2.string.has_no_account_goto_register));
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(AppContext.getColor(R2.color.text_color_bright));
            }

            @Override
            public void onClick(View widget) {
                RegisterActivity.start(LoginActivity.this);
            }
        }, text.indexOf(getString(R2.string.register)), text.length(), 17);
        this.registerLink.setText(ss);
        // LinkMovementMethod is what passes touches to the span; without it onClick never fires.
        this.registerLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The account underline starts highlighted and the password underline does not; after that,
     * each underline follows its own field's focus.
     */
    private void setupFocusListeners() {
        this.accountLine.setEnabled(true);
        this.passwordLine.setEnabled(false);
        this.accountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LoginActivity.this.accountLine.setEnabled(hasFocus);
            }
        });
        this.passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LoginActivity.this.passwordLine.setEnabled(hasFocus);
            }
        });
    }

    /**
     * Shows the message resource and moves focus to the failing field, which also lights its
     * underline through the focus listener.
     */
    @Override
    public void showAccountError(int errorType, int msgId) {
        ToastUtil.showResText(msgId);
        this.accountInput.requestFocus();
    }

    @Override
    public void showPasswordError(int errorType, int msgId) {
        ToastUtil.showResText(msgId);
        this.passwordInput.requestFocus();
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Called by LoginPresenterImpl after a successful login request; the overlay cannot be
     * cancelled and is transparent, and it is handed to the account presenter rather than drawn
     * here.
     */
    @Override
    public void showLoading() {
        mUserPresenter.showProgress(getString(R2.string.logining), false, true);
    }

    /**
     * finish takes the login screen off the back stack, so Back from home does not return to it.
     */
    private void navigateHome() {
        HomeActivity.start(this);
        finish();
    }

    /**
     * Fills the name, moves focus to the password and switches off the account underline, since
     * the user is expected to type the password next.
     */
    @Override
    public void fillAccount(String account) {
        this.accountInput.setText(account);
        this.passwordInput.requestFocus();
        this.accountLine.setEnabled(false);
    }

    /**
     * Only the login button has this listener; the raw Editables go to the presenter, which trims
     * and checks them.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R2.id.btn_login) {
            this.presenter.validateInput(this.accountInput.getText(), this.passwordInput.getText());
        }
    }

    /**
     * LoginPresenterImpl reads this account extra in onNewIntent to pre-fill the field.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Shows a dialog with one confirm button whose text is handleSource, while errorInfo serves
     * only as the fragment tag; on a failed login these are the result code and the server message
     * or the fixed fallback.
     */
    @Override
    public void track(String errorInfo, String handleSource) {
        new CommonDialogFragment.Builder().buttons(R2.string.dialog_btn_confirm).contentText(handleSource).buttonStyles(1).build().show(getSupportFragmentManager(), errorInfo);
    }

    /**
     * Every dialog button just dismisses the dialog.
     */
    @Override
    public void onButtonClick(DialogFragment dialog, int buttonType, int which) {
        dialog.dismiss();
    }

    /**
     * Login and registration success both end in the same navigation.
     */
    @Override
    public void onLoginSucceeded() {
        navigateHome();
    }

    @Override
    public void onRegisterSucceeded() {
        navigateHome();
    }

    @Override
    public void showErrorDialog(String msg, boolean cancelable) {
        // Delegates to the inherited showTip with the same arguments.
        showTip(msg, cancelable);
    }

    @Override
    public void setRlHidden(boolean hidden) {
        // The flag is passed unchanged, so hidden true calls setVisible(true).
        setVisible(hidden);
    }
}
