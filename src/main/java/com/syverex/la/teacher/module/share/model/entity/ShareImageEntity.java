package com.syverex.la.teacher.module.share.model.entity;

import java.io.File;

/**
 * An image to share, from a file, a url or a resource (resId -1 when none).
 */
public class ShareImageEntity {
    private File file;
    private String imgUrl;
    private int resId = -1;
    private String title;
    private String description;

    public ShareImageEntity(String imgUrl, String title, String description) {
        this.imgUrl = imgUrl;
        this.title = title;
        this.description = description;
    }

    public File getFile() {
        return file;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
