/*
 * Base fragment over MvpFragment that builds its content through ViewInflater.inflate2 and can
 * also act as a ViewInflater.ContentHost. initialize runs on attach, and onArguments runs on
 * create with a non-null Bundle. onCreateContentView inflates once and then keeps returning the
 * stored view unless shouldBindView returns false. Whatever view is stored, whether from inflate2
 * or from setContentView, also backs getView while the fragment has no view of its own.
 */
package com.syverex.la.kernal.lf.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.kernal.constants2.Groupable;
import com.syverex.la.kernal.lf.view.LayoutView;
import com.syverex.la.kernal.lf.view.ViewInflater;
import com.syverex.la.kernal.mvp.MvpFragment;

public abstract class LfFragment extends MvpFragment implements Groupable, LayoutView, ViewInflater.ContentHost {
    private View contentView;

    @Override
    public void beforeViewBind(View contentView) {

    }

    @Override
    public void onViewCreated2(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initialize();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the first call contentView is null and inflate2 builds it; later calls reuse it, so
        // state held in that view survives a view recreation. With shouldBindView false, a fresh
        // view is inflated on each call.
        if (contentView == null || !shouldBindView()) {
            if (this instanceof LayoutView) {
                contentView = ViewInflater.inflate2(getContext(), this, savedInstanceState);
            }
        }
        return contentView;
    }

    /**
     * 初始化,在{@link #onAttach}阶段调用
     */
    protected void initialize() {
    }

    /**
     * 是否复用已创建的contentView
     *
     * @return false则每次都使用{@link ViewInflater#inflate2}获取contentView
     */
    protected boolean shouldBindView() {
        return true;
    }

    protected final View getContentView() {
        return contentView;
    }

    @Override
    public final Fragment asFragment() {
        return this;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        // Substitutes an empty Bundle when none was supplied, so subclasses can read keys without
        // a null check.
        onArguments(bundle == null ? new Bundle() : bundle);
    }

    protected void onArguments(Bundle arguments) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 当前Fragment展示
     */
    protected void onVisible() {
    }

    /**
     * 当前Fragment隐藏
     */
    protected void onInvisible() {
    }

    @Override
    public String getGroupName() {
        return this.getClass().getName() + this.hashCode();
    }

    @Override
    public void setContentView(View contentView) {
        // Only stores the view and does not attach it. A view stored before onCreateContentView
        // runs is what that method returns without inflating, and getView falls back on it.
        this.contentView = contentView;
    }

    @Nullable
    @Override
    public View getView() {
        // Prefers the framework's view; before onCreateView has returned, or after the view is
        // destroyed, super.getView is null and the stored content view is returned instead.
        View view = super.getView();
        if (view == null) {
            view = contentView;
        }
        return view;
    }
}
