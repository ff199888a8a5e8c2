/*
 * Base LinearLayout that inflates its root layout into itself and runs the LayoutView callbacks at
 * most once. Constructors call initialize with inConstructor true and inflate when shouldInflate
 * is true. onFinishInflate calls it with false and inflates only when shouldInflate is false,
 * letting a subclass choose construction time or after its XML children are added. Subclasses must
 * supply getRootLayoutId.
 */
package com.syverex.la.kernal.lf.view.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syverex.la.kernal.lf.view.LayoutView;

public abstract class LfLinearLayout extends LinearLayout implements LayoutView {

    private boolean initialized = false;

    public LfLinearLayout(Context context) {
        super(context);
        initialize(context, null, true);
    }

    public LfLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, true);
    }

    public LfLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, true);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LfLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

            // There is no id check here: whatever getRootLayoutId returns is inflated, so it must
            // be a valid layout resource whenever should is true.
            if (should) {
                // Passing this as root adds the layout's children directly under this view.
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

    public String getString6(@StringRes int res) {
        return getContext().getString(res);
    }

}
