package com.syverex.la.kernal.image;

/**
 * Turns an image path that is not a full url into one that can be loaded.
 */
public interface ImageCallback {
    boolean isLocalPath(String url);

    String resolve(String url);
}
