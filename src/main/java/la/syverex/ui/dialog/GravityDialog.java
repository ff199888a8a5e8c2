package la.syverex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.Serializable;

/**
 * A dialog without a title that shows one content view centred in the window, with a fixed width
 * when one is given.
 */
public class GravityDialog extends Dialog {

    public GravityDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Kept in fragment arguments, so the view is transient: it is built again when the fragment
     * creates its dialog.
     */
    public static class BaseBuilder<B extends BaseBuilder<B>> implements Serializable {
        private transient View dialogView;
        private int layoutWidth;
        private boolean cancelable = true;

        @SuppressWarnings("unchecked")
        public B dialogView(View view) {
            dialogView = view;
            return (B) this;
        }

        /** Width in pixels; 0 or less keeps wrap_content. */
        @SuppressWarnings("unchecked")
        public B layoutWidth(int width) {
            layoutWidth = width;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public GravityDialog build(Context context) {
            GravityDialog dialog = new GravityDialog(context);
            dialog.setContentView(dialogView);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = layoutWidth > 0 ? layoutWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

            return dialog;
        }
    }
}
