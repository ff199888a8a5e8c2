// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

/** An image share from a file, a URL or a drawable resource of the app. */
public class UMImage extends BaseMediaObject {

    private final String url;

    public UMImage(Context context, File file) {
        url = file.isFile() ? Uri.fromFile(file).toString() : null;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        String found;
        try {
            context.getResources().getResourceName(resId);
            found = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
        } catch (Resources.NotFoundException e) {
            found = null;
        }
        url = found;
    }

    @Override
    public String toUrl() {
        return url;
    }
}
