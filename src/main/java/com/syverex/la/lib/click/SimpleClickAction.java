/*
 * Click action whose listener only forwards clicks to a RetryListener's onClick; the data argument
 * is not used.
 */
package com.syverex.la.lib.click;

import android.view.View;

import com.syverex.la.lib.state.RetryListener;

public class SimpleClickAction extends BaseAction {

    public SimpleClickAction(String name, int type) {
        super(name, type);
    }

    @Override
    public View.OnClickListener createListener(RetryListener callback, Object data) {
        // No callback means no listener, which makes ViewBuilder return no view at all rather than
        // a tip that does nothing.
        return callback != null ? new CallbackClickListener(callback) : null;
    }


    private static class CallbackClickListener implements View.OnClickListener {


        private RetryListener callback;

        public CallbackClickListener(RetryListener callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            if(callback != null) callback.onClick();
        }
    }
}
