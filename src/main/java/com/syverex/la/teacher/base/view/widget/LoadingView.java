/*
 * A widget the state manager can show as its loading view. setMessage hides or shows the text
 * line. setInModal switches between a transparent inline look and a dimmed layer that blocks
 * touches.
 */
package com.syverex.la.teacher.base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syverex.la.lib.state.LoadingView2;

/**
 * Spinner with an optional message. In a modal layer it dims what lies below and takes the touches.
 */
public class LoadingView extends LinearLayout implements LoadingView2 {

    private final TextView messageView;

    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setVisibility(GONE);
        addView(messageView);
    }

    /**
     * This is not part of LoadingView2, so whoever creates the view has to call it. Without the
     * call, the background keeps the LinearLayout default.
     */
    public void setInModal(boolean inModal) {
        // The ARGB value 0x66000000 is black at partial alpha, which dims the page behind.
        setBackgroundColor(inModal ? 0x66000000 : Color.TRANSPARENT);
        messageView.setTextColor(inModal ? Color.WHITE : 0xFF333333);
        // A clickable view consumes touches, so views beneath the dimmed layer get none.
        setClickable(inModal);
    }

    @Override
    public void setMessage(String message) {
        messageView.setText(message);
        // Both null and "" hide the text line, so the spinner stays centred alone.
        messageView.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }
}
