/*
 * Int constants naming which image cache ImageDisplayLoader.clearCache clears; IntDef lets lint
 * check the values passed.
 */
package com.syverex.la.kernal.image;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Which image cache to clear: 1 memory, 2 disk.
 */
@IntDef({ImageCachePlace.MEMORY, ImageCachePlace.DISK})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageCachePlace {
    int MEMORY = 1;
    int DISK = 2;
}
