/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties the text when a touch is released over that icon. The icon comes from
 * the layout's right drawable or a default selector and starts hidden. Focus changes and text
 * edits then show or hide it through setClearIconVisible.
 */
package com.syverex.la.teacher.base.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.syverex.la.teacher.base.R;

/**
 * 带清除图标的EditText
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher
{
    private Drawable clearIcon;
    private boolean focused;

    public ClearEditText(Context context)
    {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        // Index 2 is the right drawable in left, top, right, bottom order, so a right drawable set
        // in XML becomes the clear icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.selector_icon_delete);
        }
        int iw = clearIcon.getIntrinsicWidth();
        int ih = clearIcon.getIntrinsicHeight();
        // setCompoundDrawables does not size drawables itself, so the bounds are set to the
        // intrinsic size or the icon would not draw.
        clearIcon.setBounds(0, 0, iw, ih);

        setClearIconVisible(false);
        // The view listens to its own text so that icon visibility follows every edit.
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Acts only while the icon is showing. The hit zone is everything right of width minus
            // total right padding, which covers the icon and its padding. Example: width 300 and
            // total right padding 60 mean a release at x 250 clears the text.
            if(getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                if (x > getWidth() - getTotalPaddingRight())
                {
                    setText("");
                }
            }
        }

        // The event still reaches the superclass, so cursor placement and focus handling continue
        // after clearing.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.focused = focused;
        if (focused) {
            // Gaining focus shows the icon only if there is text; losing focus always hides it.
            setClearIconVisible(getText().length() > 0);
        }
        else {
            setClearIconVisible(false);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;
        // Keeps the other three drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing through the icon also lands here and hides it again. Text set while the field
        // is unfocused leaves the icon hidden.
        if (hasFocus()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
