/*
 * Builds a tip view with a TipViewFactory from a ClickAction's name and type, then attaches the
 * listener that the action creates from the retry target and data. setData and setTarget must be
 * called before createView for their values to reach that listener.
 */
package com.syverex.la.lib.view;

import android.content.Context;
import android.view.View;

import com.syverex.la.lib.state.RetryListener;
import com.syverex.la.lib.ui.state.TipViewFactory;
import com.syverex.la.lib.click.ClickAction;

public class ViewBuilder implements ViewFactory {
    private TipViewFactory factory;
    private ClickAction clickAction;
    private RetryListener target;
    private Object data;

    public ViewBuilder(TipViewFactory factory, ClickAction clickAction){
        this.factory = factory;
        this.clickAction = clickAction;
    }

    public ViewBuilder setData(Object data){
        this.data = data;
        return this;
    }

    public ViewBuilder setTarget(RetryListener target){
        this.target = target;
        return this;
    }

    @Override
    public View createView(Context context) {
        View childView = null;
        // Without an action or a factory no view is built and null is returned.
        if(clickAction != null){
            if(factory != null) {
                childView = factory.createTipView(context, clickAction.getName(), clickAction.getType());
                View.OnClickListener listener = clickAction.createListener(target, data);
                // A null listener discards the view just built, for example a SimpleClickAction
                // with no target, so the caller gets null and not an unclickable tip.
                if(listener != null) {
                    childView.setOnClickListener(listener);
                } else {
                    return null;
                }
            }
        }
        return childView;
    }
}
