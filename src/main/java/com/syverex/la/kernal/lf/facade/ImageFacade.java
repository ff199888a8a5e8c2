/*
 * Static wrapper over the injected ImageDisplayLoader. Every display variant funnels into one
 * display call taking view, url, listener, options and callback, with null in the unused slots.
 * loadBitmap, pause, resume and clearCache pass straight through to the loader.
 */
package com.syverex.la.kernal.lf.facade;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.syverex.la.kernal.image.ImageCachePlace;
import com.syverex.la.kernal.image.ImageCallback;
import com.syverex.la.kernal.image.ImageDisplayLoader;
import com.syverex.la.kernal.image.ImageListener;
import com.syverex.la.kernal.image.ImageOptions;
import com.syverex.la.kernal.lf.image.ImageSizeListener;

import java.io.File;

public final class ImageFacade {

    private static ImageDisplayLoader imageLoader;

    /**
     * Fetched lazily from ServiceLocator.instance and cached once it is non-null.
     */
    private static ImageDisplayLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ServiceLocator.instance.imageDisplayLoader;
        }
        return imageLoader;
    }

    public static void display(ImageView view, String url) {
        getImageLoader().display(view, url, null,null, null);
    }


    /**
     * Display image into {@link ImageView}, with {@code errResId} set on all three image options.
     *
     * @param view {@link ImageView} which should display the image
     * @param url  image to load
     */
    public static void display(ImageView view, String url, int errResId) {
        // One resource id serves as placeholder, error and fallback image, so the same drawable
        // shows in all three states the options define.
        ImageOptions opt = ImageOptions.create().placeholder(errResId).error(errResId).fallback(errResId);
        getImageLoader().display(view, url, null, opt, null);
    }

    public static void display(ImageView view, String url, ImageListener listener) {
        getImageLoader().display(view, url, listener,null, null);
    }

    public static void display(ImageView view, String url, ImageOptions imageOptions) {
        getImageLoader().display(view, url, null,imageOptions,null);
    }

    public static void display(ImageView view, String url, ImageOptions imageOptions, ImageCallback callback) {
        getImageLoader().display(view, url, null, imageOptions,callback);
    }

    public static void display(ImageView view, String url, ImageCallback callback) {
        getImageLoader().display(view, url, null, null,callback);
    }

    public static void display(ImageView view, String url, ImageListener listener, ImageOptions imageOptions) {
        getImageLoader().display(view, url, listener,imageOptions,null);
    }

    public static void displayPlaceholder(ImageView view, String url, int placeholder) {
        // The placeholder resource is handed to an ImageSizeListener rather than to ImageOptions,
        // so no options object is built.
        getImageLoader().display(view, url, new ImageSizeListener(placeholder),null,null);
    }

    public static Bitmap loadBitmap(String url,ImageOptions imageOptions){
        return getImageLoader().loadBitmap(url, imageOptions);
    }

    public static void pause(Context context) {
        getImageLoader().pause(context);
    }

    public static void resume(Context context) {
        getImageLoader().resume(context);
    }

    public static void loadImage(String url, ImageOptions imageOptions, final ImageListener imageListener) {
        // Passes no view, so the listener is the only receiver this call names.
        getImageLoader().display(null, url, imageListener, imageOptions,null);
    }

    public static void clearCache(@ImageCachePlace int... places) {
        // Places are ImageCachePlace values; the varargs array is passed on unchanged.
        getImageLoader().clearCache(places);
    }

    public static void display(ImageView view, File file) {
        // Local files go through the url overload using the file's absolute path, so the loader
        // receives a plain path string rather than a file URI.
        display(view, file.getAbsolutePath());
    }
}
