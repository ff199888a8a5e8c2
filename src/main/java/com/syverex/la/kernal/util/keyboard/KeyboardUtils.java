/*
 * Shows and hides the soft keyboard through InputMethodManager and clears view references the
 * manager still holds for a screen. Each call fetches the manager from the given Context.
 * fixInputMethodLeak reads the manager's private fields by reflection and nulls only views whose
 * getContext() is the same object as the argument.
 */
package com.syverex.la.kernal.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;

public class KeyboardUtils {
	public static void showSoftInput(EditText edittext, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
	    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	/**
	 * 隐藏键盘
	 * @param av
	 * @param context
	 */
	public static void hideSoftInput(EditText av,Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Flag 0 hides no matter how the keyboard was shown.
	    imm.hideSoftInputFromWindow(av.getWindowToken(), 0);
	}
	/**
	 * 隐藏键盘
	 * @param context
	 * @param activity
	 */
	public static void hideSoftInputIfActive(Context context, Activity activity) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Focus is checked because a null focused view has no window token to hide from.
		if (imm.isActive() && activity.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * 内存泄漏
	 * @param context
	 */
	public static void fixInputMethodLeak(Context context) {
		// A null context or a missing service makes the method a no-op.
		if (context != null) {
			InputMethodManager inputMethodManager = (InputMethodManager)context.
					getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				// A name absent on a given Android release makes getDeclaredField throw; the catch
				// swallows that, and the loop goes on to the remaining names.
				String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView",
						"mLastSrvView"};
				Field fieldToClear;
				for (String name : arr) {
					try {
						fieldToClear = inputMethodManager.getClass().getDeclaredField(name);
						if (fieldToClear != null) {
							if (!fieldToClear.isAccessible()) {
								fieldToClear.setAccessible(true);
							}
							Object unclearedObj = fieldToClear.get(inputMethodManager);
							if (unclearedObj != null && unclearedObj instanceof View) {
								View rootView = (View) unclearedObj;
								// Views of other screens stay referenced.
								if (rootView.getContext() == context) {
									fieldToClear.set(inputMethodManager, null);
								}
							}
						}
					} catch (Throwable t) {
					}
				}
			}
		}
	}
}
