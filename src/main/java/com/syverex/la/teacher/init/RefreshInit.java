/*
 * Startup task that sets the process-wide default footer and header creators used by
 * SmartRefreshLayout. The footer comes from SmartViewFactory, while the header creator styles each
 * layout and returns a KtRefreshHeader. The task name is supplied by the caller rather than fixed
 * here.
 */
package com.syverex.la.teacher.init;

import android.content.Context;

import com.syverex.la.kernal.lf.init.InitTask;
import com.syverex.la.teacher.R;
import com.syverex.la.teacher.base.view.widget.KtRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import la.syverex.ui.pullrefresh.smart.SmartViewFactory;

public class RefreshInit extends InitTask {

    public RefreshInit(String name) {
        super(name);
    }

    @Override
    protected boolean init(Context application) throws Throwable {
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new SmartViewFactory());
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout smartRefreshLayout) {
                // Runs each time a header is created, setting that layout's colors to colorPrimary
                // with white as the second color before the header is returned.
                smartRefreshLayout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new KtRefreshHeader(context);
            }
        });
        return true;
    }
}
