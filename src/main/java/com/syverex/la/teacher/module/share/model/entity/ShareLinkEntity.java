/*
 * Its fields are set only in the constructor and it has no setters. ShareModel.Builder creates it
 * and passes a null thumb when no image url was given.
 */
package com.syverex.la.teacher.module.share.model.entity;

/**
 * A web link to share, with its title, description and thumbnail.
 */
public class ShareLinkEntity {
    private String linkUrl;
    private String title;
    private String description;
    /**
     * Null when the link share has no image.
     */
    private ShareImageEntity thumb;

    public ShareLinkEntity(String linkUrl, String title, String description, ShareImageEntity thumb) {
        this.linkUrl = linkUrl;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ShareImageEntity getThumb() {
        return thumb;
    }
}
