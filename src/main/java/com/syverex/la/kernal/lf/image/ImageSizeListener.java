/*
 * Resizes a view once its image has loaded. The view's layout params get the fixed width passed to
 * the constructor and a height scaled from the bitmap. The failure and progress callbacks do
 * nothing.
 */
package com.syverex.la.kernal.lf.image;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.kernal.image.ImageListener;
import com.syverex.la.kernal.image.ImageLog;

public class ImageSizeListener implements ImageListener {
    private int width;

    public ImageSizeListener(int i) {
        this.width = i;
    }

    @Override
    public void onLoadFailed(String imageUri, View view, Throwable failReason) {
    }

    @Override
    public void onLoadComplete(View imageView, Bitmap loadedImage) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();

        // Skipped for a null or zero-width bitmap, which also guards the division below.
        if (loadedImage != null && loadedImage.getWidth() != 0) {
            int vw = this.width;
            int vh = 0;

            // A configured width of 0 leaves the view untouched. Example: width 300 with a 600x400
            // bitmap gives 300*400/600 = 200. Integer division truncates, so a 1000x333 bitmap at
            // width 100 gives 33.
            if (vw != 0) {
                // keep the bitmap's aspect ratio at the fixed width
                vh = vw * loadedImage.getHeight() / loadedImage.getWidth();
                lp.width = vw;
                lp.height = vh;
                imageView.setLayoutParams(lp);
                ImageLog.logger.info("width=%d,height=%d", Integer.valueOf(lp.width), Integer.valueOf(lp.height));
            }
        }
    }

    @Override
    public void onProgressUpdate(int current, int total) {
    }
}
