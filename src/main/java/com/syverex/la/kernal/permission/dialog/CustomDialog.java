package com.syverex.la.kernal.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.kernal.permission.R;
import com.syverex.la.kernal.util.device.DisplayUtils;

/**
 * Dialog shell whose content is built by Builder. Both constructors only pass the context and
 * optional theme through.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Collects texts, listeners and an optional content view. Each create() call inflates a new
     * layout and returns a new dialog. Values stay set afterwards, so one builder can produce
     * several dialogs.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String hint;
        /**
         * 确定按钮文字
         */
        private String rightButtonText;
        /**
         * 取消按钮文字
         */
        private String leftButtonText;
        private View contentView;
        private DialogInterface.OnClickListener rightListener;
        private DialogInterface.OnClickListener leftListener;

        public Builder(Context context) {
            this.context = context;
        }

        public String getHint() {
            return hint;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // The resource text is read at call time with the builder's context.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         * If a message is set, the contentView is not
         * added to the Dialog...
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param rightButtonText
         * @return
         */
        public Builder setRightButton(int rightButtonText, DialogInterface.OnClickListener listener) {
            // The text is read at call time. The listener receives -1 as which.
            this.rightButtonText = (String) context.getText(rightButtonText);
            this.rightListener = listener;
            return this;
        }

        public Builder setRightButton(String rightButtonText, DialogInterface.OnClickListener listener) {
            this.rightButtonText = rightButtonText;
            this.rightListener = listener;
            return this;
        }

        /**
         * Sets the left button's text and listener. The listener receives -2 as which.
         */
        public Builder setLeftButton(int rightButtonText, DialogInterface.OnClickListener listener) {
            this.leftButtonText = (String) context.getText(rightButtonText);
            this.leftListener = listener;
            return this;
        }

        public Builder setLeftButton(String rightButtonText, DialogInterface.OnClickListener listener) {
            this.leftButtonText = rightButtonText;
            this.leftListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public CustomDialog create() {
            // Buttons with null text are hidden. When both message and contentView are set,
            // message wins and contentView is dropped. With neither set, dialog_text stays as
            // inflated.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, R.style.DialogStyle);
            // The layout is inflated with no parent, so its size comes from the LayoutParams
            // passed to addContentView below.
            View layout = inflater.inflate(R.layout.custom_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // set the confirm button
            if (rightButtonText != null) {
                // if the dialog has a positive button
                // text, add a listener
                ((TextView) layout.findViewById(R.id.dialog_right_btn)).setText(rightButtonText);
                // With text but no listener, the button is shown but clicks neither call anything
                // nor dismiss the dialog.
                if (rightListener != null) {
                    layout.findViewById(R.id.dialog_right_btn).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // -1 is DialogInterface.BUTTON_POSITIVE. dismiss runs after
                                    // the listener returns, so the listener cannot keep the dialog
                                    // open.
                                    rightListener.onClick(dialog, -1);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.dialog_right_btn).setVisibility(View.GONE);
            }
            // set the cancel button
            if (leftButtonText != null) {
                // if the dialog has a negative button
                // text, add a listener
                ((TextView) layout.findViewById(R.id.dialog_left_btn)).setText(leftButtonText);
                if (leftListener != null) {
                    layout.findViewById(R.id.dialog_left_btn).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // -2 is DialogInterface.BUTTON_NEGATIVE. The dialog is
                                    // dismissed after the listener returns.
                                    leftListener.onClick(dialog, -2);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.dialog_left_btn).setVisibility(
                        View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_text)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
            	layout.findViewById(R.id.dialog_text).setVisibility(View.GONE);
                ((LinearLayout) layout.findViewById(R.id.content_view_root))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content_view_root))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(layout);
            
            // The dialog takes 80% of the screen width. For example, a 1080 px wide screen gives
            // (int)(1080 * 0.8) = 864 px.
            int width = DisplayUtils.getScreenWidth(context);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The cast truncates: a 1081 px screen gives 864.8, stored as 864.
            lp.width = (int) (width * 0.8);

            return dialog;
        }
    }

    /**
     * Carries a label next to the onClick2 callback, which gets an extra source string besides the
     * dialog and which.
     */
    public static abstract class ButtonListener {
        /**
         * Starts as "", so getLabel returns null only after setLabel(null).
         */
        private String label = "";

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public abstract void onClick2(DialogInterface dialog, int which,
                String source);

    }

}
