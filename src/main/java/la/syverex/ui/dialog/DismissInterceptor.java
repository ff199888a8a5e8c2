package la.syverex.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Decides whether a dialog fragment should be dismissed.
 */
public interface DismissInterceptor {
    /**
     * Return true to let the dismissal go ahead, or false to keep the dialog showing.
     */
    boolean shouldDismiss(DialogFragment dialog, boolean cancel);
}
