/*
 * A TextView that shows any integer text above 99 as "99+"; all other text, including non-numeric
 * text, appears unchanged.
 */
package com.syverex.la.teacher.base.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IconTextView extends AppCompatTextView {
    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // null becomes empty text, which fails to parse and is shown as empty.
        if(text==null){
            text="";
        }
            String numStr = text.toString();
        try {
            // parseInt accepts a sign but not spaces or decimals, so "150" gives 99+ while "-5", "
            // 150" and "1.5" show as given; numbers beyond int range also throw and pass through.
            if(Integer.parseInt(numStr)>99) {
                super.setText("99+", type);
                return;
            }
        } catch (Exception e) {
            // 非数字内容按原文显示
        }

        super.setText(text, type);
    }
}
