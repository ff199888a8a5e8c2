/*
 * Click action that is its own listener: createListener stores the data and returns this, and
 * onClick hands that data to handleClick; the retry listener is ignored.
 */
package com.syverex.la.lib.click;

import android.support.annotation.StyleRes;
import android.view.View;

import com.syverex.la.lib.state.RetryListener;

public abstract class AbstractClickAction extends BaseAction implements View.OnClickListener {

    private Object data;

    public AbstractClickAction(String name, @StyleRes int type) {
        super(name, type);
    }

    @Override
    public View.OnClickListener createListener(RetryListener retry, Object data) {
        this.data = data;
        return this;
    }

    @Override
    public final void onClick(View v) {
        handleClick(v, data);
        // Cleared after each click, so a second click without a fresh createListener call passes
        // null to handleClick.
        data = null;
    }

    public abstract void handleClick(View v, Object data);
}
