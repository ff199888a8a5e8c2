/*
 * Fragment counterpart of BaseViewActivity's overlay layers, without the title bar. bindView finds
 * the aboveview container and drops any holder built for an earlier view. The ViewCallback methods
 * route to the defaults layer, which prefers a lazily built holder over that container and falls
 * back to the window-wide holder. When the host is a BaseViewActivity, the window holder is
 * borrowed from it, so fragment and activity draw into the same window layer. Other hosts get a
 * new holder over their decor view.
 */
package com.syverex.la.framework.base;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.framework.ResIds;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.framework.task.TaskHandle;
import com.syverex.la.lib.state.LoadingStateManager;

public abstract class BaseViewFragment extends BaseFragment implements IMultiAboveView, ViewCallback {

    private static final int NO_TITLE = -1;
    private ViewGroup aboveGroup;
    private LoadingStateManager aboveHolder;
    private LoadingStateManager windowAboveHolder;

    protected int getTitleResId() {
        return NO_TITLE;
    }

    @Override
    @CallSuper
    public void bindView(View findView) {
        super.bindView(findView);
        bindAboveGroup(findView);
    }

    private void bindAboveGroup(View findView) {
        if (findView != null) {
            aboveGroup = ((ViewGroup) findView.findViewById(ResIds.id.aboveview));
            // Dropping the old holder makes getAboveGroupHolder rebuild it over the newly found
            // container, so a recreated view does not keep using the previous view's container.
            aboveHolder = null;
        }
    }

    private LoadingStateManager createAboveHolder(ViewGroup aboveGroup) {
        return new LoadingStateManager(aboveGroup);
    }

    @Override
    public void showMessage(String message, Object token, boolean isClickable) {
        showTextAt(AboveIndex.defaults, message, token, isClickable);
    }

    @Override
    public void showTip(String tip, boolean isVisible) {
        showHintAt(AboveIndex.defaults, tip, isVisible);
    }

    @Override
    public void setVisible(boolean isVisible) {
        setAboveVisibleAt(AboveIndex.defaults, isVisible);
    }

    @Override
    public void handleEvent(RequestError requestError) {
        showWidgetAt(AboveIndex.defaults, requestError);
    }

    @Override
    public void showTextAt(@AboveIndex int layerIndex, String message, Object token, boolean isClickable) {
        // This local aboveHolder shadows the field of the same name. The field is set only in
        // bindAboveGroup and getAboveGroupHolder.
        LoadingStateManager aboveHolder = getAboveView(layerIndex);
        if (aboveHolder != null) {
            aboveHolder.handleResult(message, token, isClickable);
        }
    }

    @Override
    public void showHintAt(@AboveIndex int layerIndex, @Nullable String text, boolean bodyCovered) {
        LoadingStateManager aboveHolder = getAboveView(layerIndex);
        if (aboveHolder != null) {
            aboveHolder.showLoading(text, bodyCovered);
        }
    }

    @Override
    public void setAboveVisibleAt(@AboveIndex int layerIndex, boolean visible) {
        LoadingStateManager aboveHolder = getAboveView(layerIndex);
        if (aboveHolder != null) {
            aboveHolder.stopLoading(visible);
        }
    }

    @Override
    public void showWidgetAt(@AboveIndex int layerIndex, RequestError requestError) {
        LoadingStateManager aboveHolder = getAboveView(layerIndex);
        if (aboveHolder != null) {
            aboveHolder.withRetryListener(new TaskHandle(requestError));
        }
    }

    protected LoadingStateManager getAboveView(@AboveIndex int layerIndex) {
        LoadingStateManager aboveHolder = null;
        // Same routing as BaseViewActivity: first through fifth yield null and the calling method
        // does nothing.
        switch (layerIndex) {
            case AboveIndex.defaults:
                aboveHolder = getAboveGroupHolder();
                if (aboveHolder == null) {
                    aboveHolder = getWindowAboveHolder();
                }
                break;
            case AboveIndex.full:
                aboveHolder = getWindowAboveHolder();
                break;
        }
        return aboveHolder;
    }

    protected LoadingStateManager getAboveGroupHolder() {
        // Created after bindView has found aboveview. It is replaced when bindView runs again.
        if (aboveHolder == null && aboveGroup != null) {
            aboveHolder = createAboveHolder(aboveGroup).setInModal(false);
        }
        return aboveHolder;
    }

    protected LoadingStateManager getWindowAboveHolder() {
        // Cached after the first call, so the holder obtained from the first host activity stays
        // in use for later calls.
        if (windowAboveHolder == null) {
            // 宿主为 BaseViewActivity 时共用其窗口层
            FragmentActivity activity = getActivity();
            // Shared instance: whatever is shown through the fragment's full layer goes to the
            // same object the activity uses for its own full layer.
            if (activity instanceof BaseViewActivity) {
                windowAboveHolder = ((BaseViewActivity) activity).getWindowAboveHolder();
            } else {
                // getActivity() must be non-null here, meaning the fragment is attached; otherwise
                // the call chain throws a NullPointerException.
                windowAboveHolder = createAboveHolder((ViewGroup)
                        getActivity()
                                .getWindow()
                                .getDecorView())
                        .setVisibilityManaged(false)
                        .setInModal(true);
            }
        }
        return windowAboveHolder;
    }
}
