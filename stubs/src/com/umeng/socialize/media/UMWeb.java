// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize.media;

/** A link share. */
public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    @Override
    public String toUrl() {
        return url;
    }
}
