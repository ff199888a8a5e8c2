/*
 * Runs the in-app update flow: asks the server for the latest version, decides from the reply and
 * the network whether to prompt, download or report nothing new, downloads the package while
 * feeding percent progress to the view, and then asks the view to install it. Each user decision
 * goes through a View2 dialog whose Checker callback resumes the flow, so control passes back and
 * forth between presenter and view. The latest check result is cached in updateEntity, and
 * foreground checks reuse it. The downloaded package ends up at apkFile.
 */
package com.syverex.la.teacher.major.modules.update;

import com.syverex.la.framework.base.BasePresenter;
import com.syverex.la.framework.common.Checker;
import com.syverex.la.framework.env.EnvHolder;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.task.MainThreadTask;
import com.syverex.la.kernal.http.DownloadListener;
import com.syverex.la.kernal.http.ResultWrapper;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.FileDownloader;
import com.syverex.la.kernal.lf.callback.Progress;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.util.constants.NumberParser;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.teacher.base.constants.DownloaderHolder;
import com.syverex.la.teacher.major.model.entity.CheckUpDateEntity;

import java.io.File;

import javax.inject.Inject;

public class UpdatePresenter extends BasePresenter implements UpdateContract.Presenter {

    @Inject
    UpdateManager updateManager;

    /**
     * Latest server reply; null until a check returns data, and set back to null when a reply
     * carries none.
     */
    private CheckUpDateEntity updateEntity;

    /**
     * Set by the download task to the final, renamed package file.
     */
    File apkFile;

    /**
     * Final package name; the download is first written to this name plus ".tmp" and renamed once
     * it completes.
     */
    String apkFileName = "XLY-Teacher.apk";

    /**
     * Delegates to createView so a subclass can replace the fallback view by overriding that
     * single method.
     */
    @Override
    protected MvpView createEmptyView() {
        return createView();
    }

    @Inject
    public UpdatePresenter(UpdateContract.View2 view) {
        super(view);
    }

    @Override
    public void checkUpdate(boolean background,boolean isFromSetting) {
        // A request runs when nothing is cached or when background is set; otherwise the cached
        // reply goes straight to handleUpdate.
        if (updateEntity == null || background) {
            request(new MainThreadTask<CheckUpDateEntity>() {
                @Override
                public ResultWrapper<CheckUpDateEntity> doRequest() throws Exception {
                    return updateManager.checkUpdate();
                }

                @Override
                public void onSuccess(ResultWrapper<CheckUpDateEntity> data) {
                    updateEntity = data.data();
                    if (updateEntity == null) {
                        ((UpdateContract.View2) getView()).showNoUpdate(isFromSetting);
                        return;
                    }
                    // A foreground check only reports whether an update is needed, leaving the
                    // cache filled for the next call; a background check goes on into the prompt
                    // and download flow.
                    if(!background){
                        ((UpdateContract.View2) getView()).showDownloadState(updateEntity.isNeedUpdate());
                    }else {
                        handleUpdate(updateEntity, isFromSetting);
                    }
                }

                // A failed request is shown the same way as a reply with no data.
                @Override
                public void onFailure(ResultWrapper<CheckUpDateEntity> data) {
                    ((UpdateContract.View2) getView()).showNoUpdate(isFromSetting);
                }
            });
        } else {
            handleUpdate(updateEntity, isFromSetting);
        }
    }

    /**
     * Checks run in a fixed order: an invalid URL or a reply not needing an update ends in
     * showNoUpdate. A forced update downloads at once on wifi, and otherwise shows the force
     * dialog. An optional update shows the update dialog, and a yes goes through the network
     * check.
     */
    public void handleUpdate(final CheckUpDateEntity checkUpDateEntity,boolean isFromSetting) {
        final String url = buildDownloadUrl(checkUpDateEntity);
        if (!NumberParser.isValidUrl(url)) {
            ((UpdateContract.View2) getView()).showNoUpdate(isFromSetting);
        } else if (checkUpDateEntity.isNeedUpdate()) {
            if (checkUpDateEntity.isForceUpdate()) {
                if (NetworkUtil.isWifiConnected(AppContext.getContext())) {
                    downloadApk(url,true);
                } else {
                    ((UpdateContract.View2) getView()).showForceUpdateDialog(checkUpDateEntity.remark, new Checker() {
                        // Starts the download whatever result the dialog reports, since the forced
                        // dialog has no other path.
                        @Override
                        public boolean accept(boolean result) {
                            // true marks the download as forced, so the later install dialog
                            // offers only the install button.
                            downloadApk(url, true);
                            return true;
                        }
                    });
                }
            } else {
                ((UpdateContract.View2) getView()).showUpdateDialog(checkUpDateEntity.remark, new Checker() {
                    @Override
                    public boolean accept(boolean result) {
                        if(result) {
                            // false lets the later install dialog offer cancel as well as install.
                            downloadByNetwork(url, false);
                        }else {
                            ((UpdateContract.View2) getView()).onUpdateCancelled();
                        }
                        return true;
                    }
                });
            }
        } else {
            ((UpdateContract.View2) getView()).showNoUpdate(isFromSetting);
        }
    }

    /**
     * On wifi the download starts at once; on mobile data it starts only after a confirmation;
     * offline ends in onUpdateCancelled for either answer; any other state does nothing.
     */
    private void downloadByNetwork(final String url,final boolean compulsionStatus) {
        NetworkUtil.NETWORK_STATE  networkState = NetworkUtil.getNetworkState(AppContext.getContext());
        switch (networkState) {
            case WIFI:
                downloadApk(url,compulsionStatus);
                break;
            case MOBILE:
                ((UpdateContract.View2) getView()).showWifiConfirmDialog(new Checker() {
                    @Override
                    public boolean accept(boolean result) {
                        if (result) {
                            downloadApk(url,compulsionStatus);
                        } else {
                            ((UpdateContract.View2) getView()).onUpdateCancelled();
                        }
                        return true;
                    }
                });
                break;
            case OFFLINE:
                ((UpdateContract.View2) getView()).showOfflineDialog(new Checker() {
                    @Override
                    public boolean accept(boolean result) {
                        if(result){
                            ((UpdateContract.View2) getView()).onUpdateCancelled();
                        }else {
                            ((UpdateContract.View2) getView()).onUpdateCancelled();
                        }
                        return true;
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Plain concatenation with no separator added, e.g. base "B/" and downUrl "pkg.apk" give
     * "B/pkg.apk"; a null downUrl yields text ending in "null".
     */
    private String buildDownloadUrl(CheckUpDateEntity checkUpDateEntity) {
        return EnvHolder.getEnv().getBaseUrl() + checkUpDateEntity.downUrl;
    }

    /**
     * Shows the downloading state, then runs a task whose doRequest produces the file; progress
     * arrives through onPostResult, and the outcome through onSuccess or onFailure.
     */
    public void downloadApk(String url, final boolean compulsionStatus) {
        ((UpdateContract.View2) getView()).showDownloading();
        request(new MainThreadTask<File>() {

            @Override
            public ResultWrapper<File> doRequest() throws Exception {
                File file = FileDownloader.download(DownloaderHolder.downloader.getFileIn("", apkFileName + ".tmp"), url, new DownloadListener() {
                    @Override
                    public void onProgress(long cur, long total) {
                        // An unknown length (0) has no progress to show.
                        if (total > 0) {
                            // The product is computed in long before the cast, e.g. cur 3,000,000
                            // of total 12,000,000 gives 300,000,000 / 12,000,000 = 25.
                            postResult(Progress.of((int)(cur * 100 / total), 100, null));
                        }
                    }
                });
                // A missing file becomes a failure result and reaches onFailure, which shows the
                // download-failed state.
                if (file == null || !file.exists()) {
                    return Result.fail();
                }
                //修改程序安装包名
                apkFile = new File(file.getParentFile(), apkFileName);
                // The rename result is only logged; apkFile is returned either way, and onSuccess
                // checks whether it exists.
                Log2.verbose("issuccess is %s",file.renameTo(apkFile));
                // Removes whatever is still at the ".tmp" path.
                file.delete();
                return Result.success(apkFile);
            }

            @Override
            public void onSuccess(ResultWrapper<File> data) {
                super.onSuccess(data);
                File file = data.data();
                // A file that does not exist after the rename is routed to onFailure, so every
                // error ends in the same download-failed state.
                if (file == null || !file.exists()) {
                    onFailure(data);
                } else {
                    installApk(file, compulsionStatus);
                }
            }

            @Override
            public void onFailure(ResultWrapper<File> data) {
                ((UpdateContract.View2) getView()).showDownloadFailed();
            }

            @Override
            public void onPostResult(Object result) {
                // Only Progress objects are posted by this task, so the cast matches what
                // onProgress sends.
                super.onPostResult(result);
                ((UpdateContract.View2) getView()).setDownloadProgress(((Progress) result).getProgress());
            }
        });
    }

    /**
     * compulsionStatus picks between the install dialog's one-button and two-button forms; true
     * from the Checker hands the file to the view, and false ends in onUpdateCancelled.
     */
    private void installApk(final File file, boolean compulsionStatus) {
        ((UpdateContract.View2) getView()).showInstallDialog(compulsionStatus,new Checker() {
            @Override
            public boolean accept(boolean result) {
                if(!result){
                    ((UpdateContract.View2) getView()).onUpdateCancelled();
                }else {
                    ((UpdateContract.View2) getView()).installApk(file);
                }
                return true;
            }
        });
    }

    /**
     * Supplies the no-op EMPTY_VIEW, so view calls have a target even without a real screen.
     */
    protected UpdateContract.View2 createView() {
        return UpdateContract.EMPTY_VIEW;
    }
}
