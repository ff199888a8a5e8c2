/*
 * Screen where the user types feedback and taps a submit button. The text goes to the injected
 * presenter, which answers through the four FeedbackView methods, and each of those shows a toast.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.util.ToastUtil;
import com.syverex.la.teacher.major.R;

import javax.inject.Inject;

public class FeedbackActivity extends BaseViewActivity implements View.OnClickListener, FeedbackContract.FeedbackView {
    @Inject
    FeedbackContract.FeedbackPresenter presenter;

    /**
     * Set in bindView and read by onClick and onSubmitSuccess, so both need bindView to have run.
     */
    EditText feedbackEdit;



    @Override
    public int getRootLayoutId() {
        return R.layout.major_activity_feedback;
    }

    @Override
    public void bindView(View parent) {
        super.bindView(parent);
        // These lookups go through the activity rather than the parent argument, so the ids must
        // exist in the activity's content view.
        feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
        findViewById(R.id.btn_container).setVisibility(View.VISIBLE);
        TextView submit = (TextView) findViewById(R.id.action_btn);
        submit.setText("提交");
        submit.setOnClickListener(this);

    }

    @Override
    protected int getTitleResId() {
        return R.string.major_title_activity_feedback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_btn) {
            // The raw Editable is passed on; trimming and the length checks happen in the
            // presenter.
            presenter.submit(feedbackEdit.getText());
        }
    }

    @Override
    public void showToast(String tips) {
        ToastUtil.showText(tips);
    }

    @Override
    public void showWarning(String tips) {
        ToastUtil.showText(tips);
    }

    @Override
    public void onSubmitSuccess(String tips) {
        // Clears the box, shows the toast, then hides the soft keyboard using the edit field's
        // window token.
        feedbackEdit.setText("");
        ToastUtil.showText(tips);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(feedbackEdit.getWindowToken(), 0);
    }

    @Override
    public void showError(String tips) {
        ToastUtil.showText(tips);
    }


}
