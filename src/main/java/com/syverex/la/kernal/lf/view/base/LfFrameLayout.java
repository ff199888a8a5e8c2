/*
 * Base FrameLayout that inflates its root layout into itself and runs the LayoutView callbacks at
 * most once. Constructors call initialize with inConstructor true, which inflates when
 * shouldInflate is true. onFinishInflate calls it with false and inflates only when shouldInflate
 * is false, so a subclass picks either construction time or after its XML children are added. A
 * root layout id of -1, the default, skips inflation in both passes.
 */
package com.syverex.la.kernal.lf.view.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.syverex.la.kernal.lf.view.LayoutView;

public abstract class LfFrameLayout extends FrameLayout implements LayoutView {

    /**
     * Set only after a full inflate-and-bind pass, so the second initialize call does nothing once
     * the first has inflated.
     */
    private boolean initialized = false;

    public LfFrameLayout(Context context) {
        super(context);
        initialize(context, null, true);
    }

    public LfFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, true);
    }

    public LfFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, true);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LfFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs, true);
    }

    private final void initialize(Context context, AttributeSet attrs, boolean inConstructor) {
        if (!initialized) {

            boolean should = false;

            if (inConstructor) {
                // Runs from this constructor before a subclass's own field initializers, so
                // overrides of onInit and shouldInflate must not rely on subclass fields.
                onInit(context, attrs);
                should = shouldInflate();
            } else {
                should = !shouldInflate();
            }

            if (should && getRootLayoutId() != -1) {
                inflate(context, getRootLayoutId(), this);
                beforeViewBind(this);
                bindView(this);
                onViewCreated2(this, null);
                initialized = true;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initialize(getContext(), null, false);
    }

    protected boolean shouldInflate() {
        return true;
    }

    protected void onInit(Context context, AttributeSet attrs) {
        // no-op
    }

    @Override
    public void bindView(View contentView) {
        // no-op
    }

    @Override
    public void beforeViewBind(View contentView) {
        // no-op
    }

    @Override
    public void onViewCreated2(View contentView, Bundle savedInstanceState) {
        // no-op
    }

    @Override
    public int getRootLayoutId() {
        return -1;
    }

    public String getString5(@StringRes int res) {
        return getContext().getString(res);
    }

}
