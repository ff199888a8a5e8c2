/*
 * Defines the contract between the update presenter and whatever screen shows the update flow. The
 * presenter exposes a single entry point, while the view interface covers every step the presenter
 * drives: progress, failure, cancellation and each dialog. Dialog methods take a Checker that the
 * view calls back with the user's choice, so the presenter resumes the flow from inside that
 * callback. EMPTY_VIEW is a do-nothing view that the presenter can use in place of a real screen.
 */
package com.syverex.la.teacher.major.modules.update;

import com.syverex.la.framework.base.MvpContract;
import com.syverex.la.framework.common.Checker;
import com.syverex.la.kernal.mvp.MvpPresenter;

import java.io.File;

public interface UpdateContract {

    interface Presenter extends MvpContract.Presenter{
        /**
         * background chooses between a fresh check that continues straight into the update flow
         * and a fresh or cached check that first only reports state; isFromSetting is passed
         * through to showNoUpdate.
         */
        void checkUpdate(boolean background, boolean isFromSetting);
    }

    interface View2 extends MvpContract.View{

        void showDownloading();

        void showNoUpdate(boolean isFromSetting);

        void setDownloadProgress(int progress);

        void showDownloadFailed();

        void onUpdateCancelled();

        /**
         * Reports only whether an update is needed, without starting any dialog or download.
         */
        void showDownloadState(boolean needUpdate);

        /**
         * forceInstall decides whether the dialog offers a cancel choice; the Checker receives
         * true to install and false to cancel.
         */
        void showInstallDialog(boolean forceInstall, Checker checker);

        void installApk(File file);

        void showUpdateDialog(String content,Checker checker);

        void showForceUpdateDialog(String content,Checker checker);

        void showWifiConfirmDialog(Checker checker);

        void showOfflineDialog(Checker checker);
    }

    /**
     * No-op implementation of every view call, so presenter code can call the view
     * unconditionally; getPresenter returns null here.
     */
    View2 EMPTY_VIEW = new View2() {
        @Override
        public void showDownloading() {

        }

        @Override
        public void showNoUpdate(boolean isFromSetting) {

        }

        @Override
        public void setDownloadProgress(int progress) {

        }

        @Override
        public void showDownloadFailed() {

        }

        @Override
        public void onUpdateCancelled() {

        }

        @Override
        public void showDownloadState(boolean needUpdate) {

        }

        @Override
        public void showInstallDialog(boolean forceInstall, Checker checker) {

        }

        @Override
        public void installApk(File file) {

        }

        @Override
        public void showUpdateDialog(String content,Checker checker) {

        }

        @Override
        public void showForceUpdateDialog(String content,Checker checker) {

        }

        @Override
        public void showWifiConfirmDialog(Checker checker) {

        }

        @Override
        public void showOfflineDialog(Checker checker) {

        }

        @Override
        public MvpPresenter getPresenter() {
            return null;
        }
    };
}
