/*
 * Contract for a file-chooser handler: it is handed single-Uri or Uri-array ValueCallbacks, gets
 * activity results with a boolean reply, and can be reset.
 */
package com.syverex.la.lib.h5.view.chooser;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

public interface FileChooserCallback {

    void reset();

    void showFileChooser(ValueCallback<Uri[]> filePathCallback);

    boolean onActivityResult(int requestCode, int resultCode, Intent intent);

    void openFileChooser(ValueCallback<Uri> valueCallback);
}
