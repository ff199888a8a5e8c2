package com.syverex.la.teacher.base.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: a small spinner centred in the header strip.
 */
public class KtRefreshHeader extends LinearLayout implements RefreshHeader {

    public KtRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
    }

    @Override
    public View getView() {
        return this;
    }
}
