/*
 * Declares the contract between the work detail screen and its presenter, plus a view that does
 * nothing. The presenter sends filter choices, header labels, homework pages, rush-job results and
 * navigation to the screen through View2. The screen starts loading and reports filter changes
 * through Presenter. EMPTY_VIEW implements every View2 method as a no-op, so a presenter can call
 * it in place of a real screen without null checks.
 */
package com.syverex.la.teacher.major.modules.workdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.teacher.base.model.entity.PageList;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.SelectListBean;
import com.syverex.la.teacher.major.modules.workdetail.model.entity.WorkBean;
import com.syverex.la.teacher.major.modules.worklist.model.entity.DeadLine;

import java.util.HashMap;
import java.util.List;

public interface WorkDetailContract {

    /**
     * Screen side of the contract. The indexed text, hint, widget and visibility calls used by
     * EMPTY_VIEW come from its parent interfaces, not from this interface.
     */
    interface View2 extends IMultiAboveView, MvpContract.View {
        void setRushJobVisible(boolean visible);

        void showRushJobResult(boolean done, String result);

        /**
         * The four indices mark the selected class entry, the member class inside that entry, the
         * subject and the end time.
         */
        void showSelectList(SelectListBean selectList, int classIndex, int gradeIndex, int subjectIndex, int timeIndex);

        void showHeader(String classText, String subjectText, String timeText);

        void showHomeWorks(PageList<WorkBean> workList);

        void loadArguments();

        void openWork(String workId);

        void showUnsupported();

        void showRevoked();
    }
    /**
     * initFromBundle is the entry point. The load and select methods depend on the filter list it
     * starts loading.
     */
    interface Presenter extends MvpContract.Presenter {

        void initFromBundle(Bundle arguments);

        void loadHomeWorks(boolean refresh, boolean percent);

        void loadRushJobs();

        HashMap<String, Object> getQueryParams();

        void selectClass(int index, int gradeIndex);

        void selectSubject(int index);

        void selectTime(int index);

        void handleDeadLine(List<DeadLine> jobList, int index);
    }
    /**
     * Shared no-op view: every callback returns without effect and getPresenter yields null, so
     * callers must not expect a presenter from it.
     */
    WorkDetailContract.View2 EMPTY_VIEW = new View2() {
    @Override
    public void showTextAt(int index, String text, Object data, boolean enabled) {

    }

    @Override
    public void showHintAt(int index, @Nullable String text, boolean enabled) {

    }

    @Override
    public void setAboveVisibleAt(int index, boolean enabled) {

    }

    @Override
    public void showWidgetAt(int index, RequestError error) {

    }
    @Override
    public void loadArguments() {

    }
    @Override
    public void setRushJobVisible(boolean visible) {

    }

    @Override
    public void showRushJobResult(boolean done, String result) {

    }

    @Override
    public void showSelectList(SelectListBean selectList, int classIndex, int gradeIndex, int subjectIndex, int timeIndex) {

    }

    @Override
    public void showHeader(String classText, String subjectText, String timeText) {

    }

    @Override
    public void showHomeWorks(PageList<WorkBean> workList) {

    }

    @Override
    public void openWork(String workId) {

    }

    @Override
    public void showUnsupported() {

    }

    @Override
    public void showRevoked() {

    }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };
}
