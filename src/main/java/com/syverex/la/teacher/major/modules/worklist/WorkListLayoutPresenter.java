package com.syverex.la.teacher.major.modules.worklist;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.teacher.base.inflater.PowerCheckSubscriber;
import com.syverex.la.teacher.base.model.user.UserModel;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.worklist.model.feature.WorkListModel;
import com.syverex.la.teacher.major.modules.worklist.model.entity.HomeEntity;

import javax.inject.Inject;

/**
 * Loads the home data, sets the greeting title and chooses what the host page shows.
 */
public class WorkListLayoutPresenter extends BasePresenter implements WorkListContract.LayoutPresenter {

    @Inject
    WorkListModel homeManager;
    @Inject
    UserModel userManager;

    @Override
    protected MvpView createEmptyView() {
        return getEmptyView();
    }

    @Inject
    public WorkListLayoutPresenter(WorkListContract.LayoutView contentView) {
        super(contentView);
    }

    protected WorkListContract.LayoutView getEmptyView() {
        return WorkListContract.emptyLayoutView;
    }

    @Override
    public void refreshWorkList() {
        // A refresh always counts as a first load, so a failure shows the tip.
        loadWorkList(true);
    }

    /**
     * Joins hello + userName + teacher with no separator. With an empty name the result is just
     * the two strings joined together.
     */
    private void buildGreeting(String userName) {
        String hello = AppContext.getContext().getString(R.string.home_hello);
        String teacher = AppContext.getContext().getString(R.string.teacher);
        StringBuilder builder = new StringBuilder();
        builder.append(hello).append(userName).append(teacher);
        ((WorkListContract.LayoutView) getView()).showTitle(builder.toString());
    }
    @Override
    public void loadWorkList(final boolean showTip) {
        request(new PowerCheckSubscriber<HomeEntity>() {
            @Override
            public void onSubscribe(RequestError error) {
                // The tip is shown only when showTip is true. The error is then passed on to the
                // view.
                super.onSubscribe(error);
                ((WorkListContract.LayoutView) getView()).showTip(null, showTip);
                ((WorkListContract.LayoutView) getView()).handleEvent(error);
            }

            @Override
            protected void onFinally(@Nullable ResultWrapper<HomeEntity> result) {
                ((WorkListContract.LayoutView) getView()).setVisible(result != null && result.success());
            }

            @Override
            public void reportError(String data, Object params) {
                ((WorkListContract.LayoutView) getView()).showMessage(data, params, enabled);
                // "no_power" clears the stored school name on both the user and its detail info,
                // saves the user, and greets without a name.
                if (data != null && data.equals("no_power")) {
                    buildGreeting("");
                    userManager.getCurrentUser().schoolName = "";
                    if (userManager.getCurrentUser().detailInfo != null) {
                        userManager.getCurrentUser().detailInfo.schoolName = "";
                    }
                    userManager.saveUser(userManager.getCurrentUser());
                } else {
                    buildGreeting(userManager.getCurrentUser().name);
                }
            }

            @Override
            public ResultWrapper<HomeEntity> doRequest() throws Exception {
                return  homeManager.fetchDeadLines();
            }

            @Override
            public void onSuccess(ResultWrapper<HomeEntity> result) {
                super.onSuccess(result);
                buildGreeting(userManager.getCurrentUser().name);
                // A null or failed result reports "unknow". A success with null data reports
                // "no_data".
                if (result != null && result.success()) {
                    if (result.data() == null) {
                        ((WorkListContract.LayoutView) getView()).showMessage("no_data", null, enabled);
                    } else {
                        // Once data is shown, enabled is false, so later showMessage calls pass
                        // false as fromEmpty.
                        enabled = false;
                        ((WorkListContract.LayoutView) getView()).showWorkList(result.data());
                    }
                } else {
                    ((WorkListContract.LayoutView) getView()).showMessage("unknow", null, enabled);
                }
            }
        });
    }
}
