/*
 * Inflates a LayoutView's root layout and then runs its binding callbacks. A positive id is
 * inflated into the host itself when the host is a ViewGroup. Otherwise it becomes a detached view
 * set as the content of a ContentHost or Activity. A non-positive id falls back to LayoutCreator.
 * With a view in hand, beforeViewBind, bindView and onViewCreated2 run in that order, and
 * exceptions from the last two and from setContentView are only logged.
 */
package com.syverex.la.kernal.lf.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.kernal.lf.LfModules;

/**
 * inflate view
 *
 */
public class ViewInflater {


    /**
     * inflate view with layout id defined in LayoutView
     *
     * @param ctxt              context
     * @param layoutView        layout view
     * @param savedInstanceState savedInstanceState
     */
    public static View inflate2(Context ctxt, LayoutView layoutView, Bundle savedInstanceState) {

        int layoutId = layoutView.getRootLayoutId();
        View view = null;

        // Ids of 0 or below are never inflated; for example -1 leaves view null unless the host is
        // a LayoutCreator.
        if (layoutId > 0) {
            if (layoutView instanceof ViewGroup) {
                view = (View) layoutView;
                ViewGroup.inflate(ctxt, layoutId,
                        (ViewGroup) view);
            } else {
                view = inflateLayout(ctxt, layoutId);
                // ContentHost is checked first, so a host that is both a ContentHost and an
                // Activity gets only the ContentHost call.
                if (layoutView instanceof ContentHost) {
                    try {
                        ((ContentHost) layoutView).setContentView(view);
                    } catch (Exception e) {
                        LfModules.ifLogger.verbose(e, "exception in setContentView: %s", e.getMessage());
                    }
                } else if (layoutView instanceof Activity) {
                    try {
                        ((Activity) layoutView).setContentView(view);
                    } catch (Exception e) {
                        LfModules.ifLogger.verbose(e, "exception in setContentView: %s", e.getMessage());
                    }
                }
            }
        } else if (layoutView instanceof LayoutCreator) {
            view = ((LayoutCreator) layoutView).createView(layoutId);
        }

        if (view != null) {

            // Not guarded by try, so an exception here propagates and skips bindView and
            // onViewCreated2.
            layoutView.beforeViewBind(view);

            try {
                layoutView.bindView(view);
            } catch (Exception e) {
                LfModules.ifLogger.verbose(e, "exception in afterViewBind: %s", e.getMessage());
            }
            try {
                layoutView.onViewCreated2(view, savedInstanceState);
            } catch (Exception e) {
                LfModules.ifLogger.verbose(e, "exception in afterViewBind: %s", e.getMessage());
            }
        } else {
            LfModules.ifLogger.verbose("layout id not defined", new Object[0]);
        }

        return view;
    }

    public static View inflateLayout(Context ctxt, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(ctxt);
        // With no parent, the root element's layout params are not applied and the view is
        // returned unattached.
        return inflater.inflate(layoutId, null, false);
    }

    public interface ContentHost {
        void setContentView(View v);
    }

    public interface LayoutCreator {
        View createView(int layoutId);
    }

}
