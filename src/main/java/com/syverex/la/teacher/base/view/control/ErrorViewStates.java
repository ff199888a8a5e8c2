/*
 * Prebuilt error-screen configurations, each made of a text, an icon drawable passed through
 * setCode, and the shared retry button. ErrorStateMapper chooses among them by error key. Because
 * these are interface fields, each is built once on first access and its strings are resolved at
 * that time.
 */
package com.syverex.la.teacher.base.view.control;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.state.StateConfig;
import com.syverex.la.lib.state.StateConfigBuilder;
import com.syverex.la.teacher.base.R;

public interface ErrorViewStates {

    StateConfig networkErrorState = new StateConfigBuilder(AppContext.getString(R.string.lf_above_show_network_error))
            .setButtons(ErrorButtons.retryButton)
            .setCode(R.drawable.icon_network_error);

    StateConfig noDataState = new StateConfigBuilder(AppContext.getString(R.string.lf_default_no_data))
            .setCode(R.drawable.icon_error_data_empty)
            .setButtons(ErrorButtons.retryButton);

    StateConfig unknownErrorState = new StateConfigBuilder(AppContext.getString(R.string.lf_above_unkonw_error))
            .setCode(R.drawable.icon_error_unknow)
            .setButtons(ErrorButtons.retryButton);

    StateConfig searchEmptyState = new StateConfigBuilder(AppContext.getString(R.string.lf_default_has_no_search_result))
            .setCode(R.drawable.icon_error_data_empty)
            .setButtons(ErrorButtons.retryButton);

    /**
     * The empty first argument leaves the main text blank, so the visible wording comes from the
     * title and the fixed message.
     */
    StateConfig noPowerState = new StateConfigBuilder(
            "")
            .setTitle(AppContext.getString(R.string.common_error_no_power))
            .setButtons(ErrorButtons.retryButton)
            .setCode(R.drawable.icon_error_no_power)
            .setMessage("没有权限");


    /**
     * Left null, so mapping the notLogin key in ErrorStateMapper hands null back to its caller.
     */
    StateConfig notLoginState = null;
}
