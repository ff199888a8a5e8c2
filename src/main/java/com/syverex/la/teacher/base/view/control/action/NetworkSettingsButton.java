/*
 * A click action with a fixed text label that passes the clicked view's context to
 * NetworkUtil.openSettings.
 */
package com.syverex.la.teacher.base.view.control.action;

import android.view.View;

import com.syverex.la.lib.click.AbstractClickAction;
import com.syverex.la.teacher.base.util.NetworkUtil;
import com.syverex.la.teacher.base.view.control.BtnStyle;

public class NetworkSettingsButton extends AbstractClickAction {

    private static final String label = "设置网络";

    /**
     * Button that opens the network settings.
     *
     * @param defaultStyle the style
     */
    public NetworkSettingsButton(@BtnStyle int defaultStyle) {
        super(label, defaultStyle);
    }

    @Override
    public void handleClick(View self, Object button) {
        // A click with no view has no context to start from, so it is ignored.
        if(self != null){
            NetworkUtil.openSettings(self.getContext());
        }
    }
}
