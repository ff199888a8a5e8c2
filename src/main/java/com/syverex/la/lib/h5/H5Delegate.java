/*
 * Contract for an H5 component that opens URLs and reports whether it handled an activity result.
 */
package com.syverex.la.lib.h5;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

public interface H5Delegate {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean openUrl(FragmentActivity activity, String url);
}
