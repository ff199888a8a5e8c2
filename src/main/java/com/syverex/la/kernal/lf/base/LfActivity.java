package com.syverex.la.kernal.lf.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.syverex.la.kernal.constants2.Groupable;
import com.syverex.la.kernal.lf.view.LayoutView;
import com.syverex.la.kernal.lf.view.ViewInflater;
import com.syverex.la.kernal.mvp.MvpActivity;

public abstract class LfActivity extends MvpActivity implements Groupable, LayoutView, ViewInflater.ContentHost {
    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        // initialize (injection) runs before the content view is bound, so that bindView and
        // onViewCreated2 find the injected members, as fragments have them from onAttach.
        initialize();
        super.onCreateActivity(savedInstanceState);
    }

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        // The instanceof check always holds because this class implements LayoutView. Returning
        // false from shouldBindView skips inflation so a subclass can set its own content view.
        if (shouldBindView() && this instanceof LayoutView) {
            ViewInflater.inflate2(this, this, savedInstanceState);
        }
    }

    /**
     * 初始化,在{@link #onCreateActivity}中调用
     */
    protected void initialize() {
    }

    /**
     * 是否进入initContentView流程，由{@link ViewInflater#inflate2}执行
     *
     * @return true则使用{@link ViewInflater#inflate2}获取contentView
     */
    protected boolean shouldBindView() {
        return true;
    }

    @Override
    public String getGroupName() {
        // Class name plus hash code, which keeps keys of live instances of one class apart as long
        // as hashCode is not overridden.
        return this.getClass().getName() + this.hashCode();
    }

    @Override
    public void beforeViewBind(View contentView) {
    }

    @Override
    public void onViewCreated2(View contentView, Bundle savedInstanceState) {

    }

    @Override
    public void bindView(View view) {
    }
}
