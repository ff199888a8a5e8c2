/*
 * Callbacks a view offers for visibility, messages with optional data and auto-dismiss, nullable
 * tips, and request errors.
 */
package com.syverex.la.framework.base;

import android.support.annotation.Nullable;

import com.syverex.la.kernal.constants2.RequestError;

public interface ViewCallback {

  void setVisible(boolean visible);

  void showMessage(String message, Object data, boolean autoDismiss);

  void showTip(@Nullable String tip, boolean dismissable);

  void handleEvent(RequestError error);
}
