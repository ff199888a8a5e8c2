/*
 * Activity base that adds a title bar and loading/message overlay layers on top of BaseActivity.
 * bindView first runs the parent binding, then looks up the title, back, function and header views
 * and the aboveview container by fixed ids. It then wires the back button and applies
 * getTitleResId. The ViewCallback methods all go to the defaults layer. That layer uses a holder
 * over aboveview when the layout has one, and otherwise the window-wide holder over the decor
 * view. Both holders are created lazily and reused.
 */
package com.syverex.la.framework.base;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syverex.la.framework.ResIds;
import com.syverex.la.framework.task.TaskHandle;
import com.syverex.la.kernal.constants2.RequestError;
import com.syverex.la.lib.state.LoadingStateManager;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public abstract class BaseViewActivity extends BaseActivity implements IMultiAboveView, ViewCallback {

    /**
     * Sentinel returned by getTitleResId meaning that bindView sets no title.
     */
    private static final int NO_TITLE = -1;
    protected TextView titleView;
    protected View backView;
    protected TextView funView;
    protected View headerView;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    private ViewGroup aboveGroupView;
    private LoadingStateManager aboveGroupHolder;
    private LoadingStateManager windowAboveHolder;

    protected int getTitleResId() {
        return NO_TITLE;
    }

    @Override
    public void setTitle(CharSequence title) {
        // titleView is null until bindView finds it. super.setTitle runs either way, so the
        // activity title is always updated.
        if (titleView != null) {
            titleView.setText(title);
        }
        super.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }
        super.setTitle(titleId);
    }

    /**
     * Only a click on backView triggers onBackClicked; the listener ignores any other view it may
     * be attached to.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view == backView) {
                onBackClicked();
            }
        }
    };

    /**
     * This calls super.onBackPressed directly, so a subclass override of onBackPressed is not run
     * by the title back button. Override this method instead to intercept it.
     */
    protected void onBackClicked() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void bindView(View findView) {
        // The parent binding (ButterKnife) runs before the title views are looked up.
        super.bindView(findView);
        bindTitleViews(findView);
    }

    protected void setBackVisible(boolean isVisible) {
        if (backView != null) {
            backView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 初始化标题
     */
    private void bindTitleViews(View view) {
        if (view != null) {
            // Any of these ids may be missing from the layout, which leaves the field null. The
            // uses in this class check for null.
            titleView = (TextView) view.findViewById(ResIds.id.title_tv_title);
            backView = view.findViewById(ResIds.id.title_tv_back);
            funView = (TextView) view.findViewById(ResIds.id.title_tv_fun);
            headerView = view.findViewById(ResIds.id.header_view);

            if (backView != null) {
                backView.setOnClickListener(backClickListener);
            }

            int titleResId = getTitleResId();
            if (titleResId != NO_TITLE) {
                // Goes through the setTitle override above, so both titleView and the activity
                // title receive the resource.
                setTitle(titleResId);
            }

            // aboveGroupHolder is not reset here, so once created it keeps wrapping the container
            // it was built over.
            aboveGroupView = ((ViewGroup) view.findViewById(ResIds.id.aboveview));
        }
    }

    private LoadingStateManager createAboveHolder(ViewGroup aboveGroup) {
        return new LoadingStateManager(aboveGroup);
    }

    @Override
    public void showMessage(String message, Object token, boolean isClickable) {
        // All four ViewCallback methods map to the defaults layer. For example, showMessage("x",
        // t, true) becomes showTextAt(defaults, ...) and calls handleResult on the aboveview
        // holder, or on the window holder when the layout has no aboveview.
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
        // Only defaults and full are handled. first through fifth fall through to null, so the
        // show and hide methods do nothing for those indexes.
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
        // Built only after bindTitleViews has found aboveview. Until then this returns null, and
        // getAboveView falls back to the window holder.
        if (aboveGroupHolder == null && aboveGroupView != null) {
            aboveGroupHolder = createAboveHolder(aboveGroupView).setInModal(false);
        }
        return aboveGroupHolder;
    }

    protected LoadingStateManager getWindowAboveHolder() {
        if (windowAboveHolder == null) {
            // Wraps the decor view so the layer spans the whole window. It is configured with
            // setVisibilityManaged(false) and setInModal(true), unlike the aboveview holder, which
            // uses setInModal(false). BaseViewFragment reuses this same instance when hosted here.
            windowAboveHolder = createAboveHolder((ViewGroup) getWindow().getDecorView())
                    .setVisibilityManaged(false)
                    .setInModal(true);
        }
        return windowAboveHolder;
    }
}
