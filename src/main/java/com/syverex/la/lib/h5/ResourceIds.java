/*
 * Exposes the library's R resource ids as constants, grouped into integer, layout and string
 * kinds.
 */
package com.syverex.la.lib.h5;

public final class ResourceIds {


    public final static class IntegerIds{

        public final static int max= R.integer.max;


    }

    public final static class LayoutIds{

        public final static int fragment_webview= R.layout.fragment_webview;
    }

    public final static class StringIds{

        public final static int url_pre = R.string.url_pre;
        public final static int js_pre = R.string.js_pre;
    }
}
