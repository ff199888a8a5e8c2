/*
 * An error view that fills a title, an icon, a message and a row of buttons through setInfo.
 * bindView looks up those child views from the root layout, and setInfo uses the fields it sets,
 * so bindView must run first. Touch handling is off by default: the view consumes touches itself
 * but does not intercept them from its children, until setTouchEventAble(true) restores the normal
 * behaviour.
 */
package com.syverex.la.teacher.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.lf.view.base.LfFrameLayout;
import com.syverex.la.kernal.util.display.DensityUtil;
import com.syverex.la.lib.state.ErrorView;
import com.syverex.la.lib.view.ViewFactory;
import com.syverex.la.teacher.base.R;

public class InfoView extends LfFrameLayout implements ErrorView{

    TextView titleView;
    TextView messageView;
    ImageView iconView;
    ViewGroup buttonArea;

    private boolean touchEventAble = false;

    public InfoView(Context context) {
        this(context, null);
    }

    public InfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.widget_infoview;
    }

    @Override
    public void bindView(View rootView) {
        titleView = rootView.findViewById(R.id.infoview_title);
        iconView = rootView.findViewById(R.id.infoview_icon);
        messageView = rootView.findViewById(R.id.emptyview_message);
        buttonArea = rootView.findViewById(R.id.btn_area);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, every touch that reaches this view is reported as handled, so it never
        // passes on to views behind it.
        if(!touchEventAble){
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!touchEventAble){
            // Not intercepting lets children, such as the buttons, still receive their touches.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setTouchEventAble(boolean touchEventAble) {
        this.touchEventAble = touchEventAble;
    }

    @Override
    public void setInfo(String title, String message, int icon, String iconUrl, ViewFactory... buttonFactories) {
        // A null title hides the title view, while an empty string keeps it visible with no text.
        if(title == null){
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }

        // A non-empty URL wins, and the resource id goes to ImageFacade.display with it. Otherwise
        // a negative id hides the icon, a positive id shows that resource, and 0 leaves the icon
        // view as it was.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            ImageFacade.display(iconView, iconUrl, icon);
        } else if (icon < 0) {
            iconView.setVisibility(View.GONE);
        } else if(icon > 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(icon);
        }

        // The message view may not exist in the layout, hence the null check; a null message hides
        // it.
        if(messageView != null) {
            if (message == null) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
        }

        // Old buttons are always removed, so passing no factories clears the area.
        buttonArea.removeAllViews();
        if(buttonFactories != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            int padding5 = DensityUtil.dip2px(getContext(), 5);
            // Every button gets 5 dp side margins, and all of them share this one LayoutParams
            // object.
            params.setMargins(padding5, 0, padding5, 0);
            if (buttonFactories.length > 0) {
                for(ViewFactory factory: buttonFactories){
                    // Each factory must be non-null; a factory that returns a null view is
                    // skipped.
                    View buttonView = factory.createView(getContext());
                    if(buttonView!=null) {
                        buttonArea.addView(buttonView, params);
                    }
                }
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
