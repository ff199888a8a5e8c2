/*
 * Builds the views the state library displays: a loading view, an InfoView for errors, and a
 * rounded KklButton for tip buttons styled by BtnStyle. Sizes are written in dp and converted to
 * pixels with the given context's DensityUtil.
 */
package com.syverex.la.teacher.base.view.control.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.display.DensityUtil;
import com.syverex.la.lib.state.ErrorView;
import com.syverex.la.lib.state.LoadingView2;
import com.syverex.la.lib.ui.state.ViewFactory;
import com.syverex.la.teacher.base.R;
import com.syverex.la.teacher.base.view.control.BtnStyle;
import com.syverex.la.teacher.base.view.widget.InfoView;
import com.syverex.la.teacher.base.view.widget.LoadingView;

import la.syverex.ui.widget.KklButton;

public class ErrorViewFactory implements ViewFactory {

    @Override
    public LoadingView2 createLoadingView(Context context, boolean fullscreen) {
        LoadingView loadingView = new LoadingView(context);
        // fullscreen is passed on as the loading view's modal mode.
        loadingView.setInModal(fullscreen);
        return loadingView;
    }

    @Override
    public ErrorView createErrorView(Context context, boolean fullscreen) {
        // fullscreen is ignored here, so the same kind of InfoView is returned either way.
        return new InfoView(context);
    }

    @Override
    public View createTipView(Context context,
                              String tip,
                              int style) {
        KklButton tipView = new KklButton(context);
        // Minimum height, minimum width and corner radius are dp values converted for this
        // context, so the button keeps its physical size across screen densities.
        tipView.setMinHeight(DensityUtil.dip2px(context, 47));
        tipView.setMinWidth(DensityUtil.dip2px(context, 285));
        tipView.setRoundRadius(DensityUtil.dip2px(context, 4));
        tipView.setTextSize(18);
        tipView.setGravity(Gravity.CENTER);

        String msg = tip;
        // The tip text is set as given, with null or empty passed straight through to the button.
        tipView.setText(msg);

        // white gives a white fill, dark text and a 2 dp grey stroke. defaults gives a main-blue
        // fill with white text. Any other style value leaves KklButton's own colours, with only
        // the size, radius, gravity and text set above.
        switch (style) {
            case BtnStyle.white:
                //描边设置
                tipView.setDefaultColor(AppContext.getColor(R.color.white));
                tipView.setEnabledTextColor(AppContext.getColor(R.color.color_333333));
                tipView.setSelectTextColor(AppContext.getColor(R.color.color_333333));
                tipView.setTextColor(AppContext.getColor(R.color.color_333333));
                tipView.setStrokeColor(AppContext.getColor(R.color.color_cccccc));
                tipView.setStrokeWidth(DensityUtil.dip2px(context, 2));
                break;
            case BtnStyle.defaults:
                //蓝色背景
                tipView.setDefaultColor(AppContext.getColor(R.color.main_blue));
                tipView.setEnabledTextColor(AppContext.getColor(R.color.white));
                tipView.setSelectTextColor(AppContext.getColor(R.color.white));
                tipView.setTextColor(AppContext.getColor(R.color.white));
                break;
        }

        return tipView;
    }
}
