// Stand-in for Umeng share (com.umeng.socialize), which no registry here serves.
package com.umeng.socialize.media;

/** Shared content: what toUrl() points at, with a title, a description and a thumbnail. */
public abstract class BaseMediaObject {

    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Where the content is, or null when it points at nothing that can be shared. */
    public abstract String toUrl();
}
