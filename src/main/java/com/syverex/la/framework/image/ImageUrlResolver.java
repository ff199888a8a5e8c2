package com.syverex.la.framework.image;

import com.syverex.la.framework.env.EnvHolder;
import com.syverex.la.kernal.image.ImageCallback;

public class ImageUrlResolver implements ImageCallback {

    @Override
    public String resolve(final String url) {
        // No separator is inserted, so base "h/" plus "a.png" gives "h/a.png".
        return new StringBuilder(EnvHolder.getEnv().getImageBaseUrl())
                .append(url).toString();
    }

    @Override
    public boolean isLocalPath(final String url) {
        // The "http" prefix already covers "https". Null is never treated as local.
        return url != null && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("file://");
    }

}
