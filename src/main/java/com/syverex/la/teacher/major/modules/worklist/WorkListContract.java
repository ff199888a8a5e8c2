package com.syverex.la.teacher.major.modules.worklist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.base.ViewCallback;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.kernal.mvp.MvpPresenter;
import com.syverex.la.teacher.major.modules.worklist.model.entity.DeadLine;
import com.syverex.la.teacher.major.modules.worklist.model.entity.HomeEntity;

import java.util.List;

/**
 * MVP contract for the work-list host page (LayoutView/LayoutPresenter) and its content page
 * (ContentView/ContentPresenter).
 */
public interface WorkListContract {

    interface LayoutView extends MvpContract.View,ViewCallback {
        void showWorkList(HomeEntity data);

        void showTitle(String greeting);

        @Deprecated
        void loadArguments();
    }

    interface ContentView extends MvpContract.View,ViewCallback {

        void setOpenWorkCount(int openWorkCount);

        void setCloseWorkCount(int closeWorkCount);

        /**
         * true shows the deadline title. In the fragment, false also clears the rows.
         */
        void setDeadLineVisible(boolean b);

        void setDeadLines(List<DeadLine> deadLineList);

        void showHomeworkDetail(String id);

        void showTipDialog();

        void showRevokeStatus();
    }

    interface LayoutPresenter extends MvpContract.Presenter {

        void refreshWorkList();

        /**
         * In the presenter this flag is named showTip and is passed to showTip when a load fails.
         */
        void loadWorkList(boolean isInit);
    }

    interface ContentPresenter extends MvpContract.Presenter {
        void loadWorkData(Bundle data);

        void onDeadLineClick(List<DeadLine>deadLines, int position);
    }



    /**
     * No-op ContentView returned by WorkListContentPresenter.createEmptyView. Every call is
     * ignored and getPresenter returns null.
     */
    ContentView emptyContentView = new ContentView() {

        @Override
        public void setOpenWorkCount(int openWorkCount) {

        }

        @Override
        public void setCloseWorkCount(int closeWorkCount) {

        }

        @Override
        public void setDeadLineVisible(boolean b) {

        }

        @Override
        public void setDeadLines(List<DeadLine> deadLineList) {

        }

        @Override
        public void showHomeworkDetail(String id) {

        }

        @Override
        public void showTipDialog() {

        }

        @Override
        public void showRevokeStatus() {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }

        @Override
        public void handleEvent(RequestError error) {

        }

        @Override
        public void showMessage(String data, Object params, boolean fromEmpty) {

        }

        @Override
        public void showTip(@Nullable String data, boolean tip) {

        }

        @Override
        public void setVisible(boolean visible) {

        }
    };

    /**
     * No-op LayoutView, serving the same role for WorkListLayoutPresenter.
     */
    LayoutView emptyLayoutView = new LayoutView() {

        @Override
        public void showWorkList(HomeEntity data) {

        }

        @Override
        public void showTitle(String greeting) {

        }

        @Override
        public void loadArguments() {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }

        @Override
        public void handleEvent(RequestError error) {

        }

        @Override
        public void showMessage(String data, Object params, boolean fromEmpty) {

        }

        @Override
        public void showTip(@Nullable String data, boolean tip) {

        }

        @Override
        public void setVisible(boolean visible) {

        }
    };



}
