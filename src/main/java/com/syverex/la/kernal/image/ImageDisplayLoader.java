package com.syverex.la.kernal.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The image loading service behind ImageFacade.
 */
public interface ImageDisplayLoader {
    /**
     * Loads path into view (or, with no view, only reports to the listener). Options, listener and
     * resolver may each be null.
     */
    void display(ImageView view, String path, ImageListener listener, ImageOptions options, ImageCallback cacheResolver);

    /**
     * Blocking; not for the main thread.
     */
    Bitmap loadBitmap(String path, ImageOptions options);

    void preload(String path);

    void clearCache(@ImageCachePlace int... places);

    void pause(Context context);

    void resume(Context context);

    /**
     * The resolver used when a call passes none.
     */
    void setCacheResolver(ImageCallback cacheResolver);
}
