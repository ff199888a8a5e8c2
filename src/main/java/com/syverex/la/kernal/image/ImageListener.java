/*
 * Callbacks of one image load: failure with its cause, completion with the bitmap, and progress as
 * current out of total.
 */
package com.syverex.la.kernal.image;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageListener {
    void onLoadFailed(String imageUri, View view, Throwable failReason);

    void onLoadComplete(View view, Bitmap loadedImage);

    void onProgressUpdate(int current, int total);
}
