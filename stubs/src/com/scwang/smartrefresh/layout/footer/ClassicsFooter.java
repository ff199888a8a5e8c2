// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry here serves for the support library.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** The default footer: a line of text shown at the bottom while more items load. */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setText("Loading…");
    }

    @Override
    public View getView() {
        return this;
    }
}
