/*
 * Checks the feedback text, and if it is acceptable and a user is logged in, sends it through
 * FeedbackManager inside a MainThreadTask. Validation failures and the logged-out case are
 * reported straight to the view. The task's callbacks show progress, errors and success on the
 * view.
 */
package com.syverex.la.teacher.major.modules.defaults;

import android.text.Editable;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.teacher.base.session.UserSession;

import javax.inject.Inject;

public class FeedbackPresenterImpl extends BasePresenter implements FeedbackContract.FeedbackPresenter{

    @Inject
    FeedbackManager manager;

    @Override
    protected MvpView createEmptyView() {
        return getEmptyView();
    }

    @Inject
    public FeedbackPresenterImpl(FeedbackContract.FeedbackView theView) {
        super(theView);
    }

    protected FeedbackContract.FeedbackView getEmptyView() {
        return FeedbackContract.emptyView;
    }

    @Override
    public void submit(Editable text) {
        // Trimmed first: "  hi  " becomes "hi", and input made only of spaces counts as empty.
        String content = text.toString().trim();
        // The checks run in this order: empty, then 250 characters or more (249 is accepted, 250
        // rejected), then login. The request is made only when all three pass.
        if (TextUtils.isEmpty(content)) {
            ((FeedbackContract.FeedbackView) getView()).showToast("反馈内容不能为空!");
        } else if (content.length() >= 250) {
            ((FeedbackContract.FeedbackView) getView()).showWarning("反馈内容不能超过250个字!");
        } else {
            if (!UserSession.getInstance().getUser().isLogin()) {
                ((FeedbackContract.FeedbackView) getView()).showError("未登录");
                return;
            }

            // content is captured by the anonymous task, so it must stay effectively final.
            request(new MainThreadTask<Object>() {
                @Override
                public ResultWrapper<Object> doRequest() throws Exception {
                    return fetchFeedback();
                }

                public ResultWrapper<Object> fetchFeedback() throws Exception {
                    // The actual manager call; doRequest delegates here and passes its
                    // ResultWrapper through.
                    return manager.submitFeedback(content);
                }

                // Shows the submitting tip when the task subscribes; the RequestError argument is
                // not used.
                @Override
                public void onSubscribe(RequestError e) {
                    ((FeedbackContract.FeedbackView) getView()).showTip("提交中...", false);
                }

                @Override
                public void reportError(String exception, Object target) {
                    ((FeedbackContract.FeedbackView) getView()).showMessage(exception, target, false);
                }

                // Calls setVisible(true) on the view whatever the outcome reported by onSuccess or
                // reportError.
                @Override
                public void onFinish() {
                    ((FeedbackContract.FeedbackView) getView()).setVisible(true);
                }

                @Override
                public void onSuccess(ResultWrapper<Object> result) {
                    ((FeedbackContract.FeedbackView) getView()).onSubmitSuccess("感谢你的意见反馈，我们一定认真对待处理~");
                }
            });
        }
    }
}
