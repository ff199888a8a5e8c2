/*
 * Mutable per-request options; create() and the setters each return the same object, so calls
 * chain.
 */
package com.syverex.la.kernal.image;

/**
 * Per-request image options. Null (or -1 for the resource ids) means "not set".
 */
public class ImageOptions {
    public Boolean animate;
    public Boolean diskCache;
    public Integer fallbackRes;
    public Integer width;
    public Integer height;
    /**
     * The two resource ids start at -1, the "not set" value; cornerRadius has no such marker and
     * starts at 0.
     */
    public int placeholderRes = -1;
    public int errorRes = -1;
    public int cornerRadius;

    public static ImageOptions create() {
        return new ImageOptions();
    }

    public ImageOptions placeholder(int resId) {
        placeholderRes = resId;
        return this;
    }

    public ImageOptions error(int resId) {
        errorRes = resId;
        return this;
    }

    public ImageOptions fallback(int resId) {
        fallbackRes = resId;
        return this;
    }
}
