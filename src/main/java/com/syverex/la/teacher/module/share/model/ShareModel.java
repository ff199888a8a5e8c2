/*
 * Assembles a ShareModel in two stages. The static entry points fix the link url and an initial
 * image url. The setters then add the image, title, description and content. build() then chooses
 * the kind of share: a url makes a link share, an image url alone makes an image share, and with
 * neither only the text is set.
 */
package com.syverex.la.teacher.module.share.model;

import com.syverex.la.teacher.module.share.model.entity.ShareImageEntity;
import com.syverex.la.teacher.module.share.model.entity.ShareLinkEntity;

/**
 * What a share sends: a text, plus a link or an image.
 */
public class ShareModel {
    private String text;
    private ShareLinkEntity linkShare;
    private ShareImageEntity imgShare;

    public String getText() {
        return text;
    }

    public ShareLinkEntity getLinkShare() {
        return linkShare;
    }

    public ShareImageEntity getImgShare() {
        return imgShare;
    }

    /** A text share. */
    public static Builder buildShare() {
        return new Builder(null, null);
    }

    /** An image share of the image at imgUrl. */
    public static Builder buidImgShare(String imgUrl) {
        return new Builder(null, imgUrl);
    }

    /** A link share of url; setImgUrl gives its thumbnail. */
    public static Builder buildLinkShare(String url) {
        return new Builder(url, null);
    }

    public static class Builder {
        /**
         * Final because each entry point fixes it: buildLinkShare gives a url, and the other two
         * pass null. setImgUrl can still change the image later.
         */
        private final String url;
        private String imgUrl;
        private String title;
        private String desc;
        private String content;

        private Builder(String url, String imgUrl) {
            this.url = url;
            this.imgUrl = imgUrl;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public ShareModel build() {
            ShareModel model = new ShareModel();
            model.text = content;
            // The url takes precedence over the image, so a link share never also carries
            // imgShare. Example: buildLinkShare("u").setImgUrl("i") gives linkShare with a
            // thumbnail of "i" and leaves imgShare null.
            if (url != null) {
                // The thumbnail reuses the link's title and description. With no image url the
                // link carries a null thumb.
                ShareImageEntity thumb = imgUrl == null ? null : new ShareImageEntity(imgUrl, title, desc);
                model.linkShare = new ShareLinkEntity(url, title, desc, thumb);
            } else if (imgUrl != null) {
                model.imgShare = new ShareImageEntity(imgUrl, title, desc);
            }
            return model;
        }
    }
}
