/*
 * Swaps one layout tag for a concrete view. An element named with IRefreshView's fully qualified
 * class name is built as a SmartRefreshView. Every other tag goes to the AppCompat delegate, so
 * its normal widget handling still applies.
 */
package com.syverex.la.teacher.base.inflater;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.smart.SmartRefreshView;

public class RefreshViewInflater implements LayoutInflater.Factory2 {

    private AppCompatDelegate delegate;

    /**
     * Layouts must use exactly this fully qualified name as the tag; a short name or a subclass
     * name is not matched.
     */
    private static final String refreshViewClassName = IRefreshView.class.getName();

    public RefreshViewInflater(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        View view;
        if (TextUtils.equals(name, refreshViewClassName)) {
            view =new SmartRefreshView(context, attrs);
        } else {
            view = delegate.createView(parent, name, context, attrs);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Forwards with a null parent, so both inflater entry points share the same tag check.
        return onCreateView(null, name, context, attrs);
    }
}
