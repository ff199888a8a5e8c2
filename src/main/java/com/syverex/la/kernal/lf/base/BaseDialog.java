/*
 * Base for dialogs whose content view is built by ViewInflater.inflate2, with the dialog itself
 * acting as the LayoutView and empty hooks (beforeViewBind, onViewCreated2, bindView, onClick)
 * left for subclasses to fill. Each constructor hands its context to bindActivity. The view is
 * inflated during onCreate, after the platform Dialog has run its own onCreate.
 */
package com.syverex.la.kernal.lf.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;

import com.syverex.la.kernal.lf.view.Dismissable;
import com.syverex.la.kernal.lf.view.LayoutView;
import com.syverex.la.kernal.lf.view.ViewInflater;

public abstract class BaseDialog extends Dialog implements View.OnClickListener, LayoutView, Dismissable {
    private boolean ready = false;
    private Activity activity;

    public BaseDialog(@NonNull Context context) {
        super(context);
        bindActivity(context);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        bindActivity(context);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        bindActivity(context);
    }

    /**
     * Keeps the context as the owning Activity only when it is one; for any other context the
     * activity field stays null.
     */
    private void bindActivity(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

    }

    @Override
    public void beforeViewBind(View contentView) {

    }

    @Override
    public void onViewCreated2(View contentView, Bundle savedInstanceState) {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }

    private void initContentView() {

        // A null saved state is passed because a dialog gets none here; when inflate2 returns
        // null, setContentView is skipped.
        View contentView = ViewInflater.inflate2(getContext(), this, null);
        if (contentView != null) {
            this.setContentView(contentView);
        }
    }

    @Override
    public void bindView(View view) {

    }
}
