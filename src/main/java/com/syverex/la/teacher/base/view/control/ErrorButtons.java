/*
 * Holds the shared click actions used on error screens: a retry button whose label comes from a
 * string resource, and a button that opens network settings.
 */
package com.syverex.la.teacher.base.view.control;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.click.ClickAction;
import com.syverex.la.lib.click.SimpleClickAction;
import com.syverex.la.teacher.base.R;
import com.syverex.la.teacher.base.view.control.action.NetworkSettingsButton;

public interface ErrorButtons {
    /**
     * Created once when the interface is first initialised, so the label is read from AppContext
     * only at that moment.
     */
    ClickAction retryButton = new SimpleClickAction(AppContext.getString(R.string.lf_above_btn_retry), BtnStyle.defaults);
    ClickAction networkSettings = new NetworkSettingsButton(BtnStyle.defaults);
}
