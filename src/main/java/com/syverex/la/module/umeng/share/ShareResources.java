/*
 * Fixed Android resource ids for the share UI, grouped by resource type into nested classes. Every
 * value is a static final int constant, so javac inlines it into the code that uses it. Changing a
 * value therefore takes effect only after that code is recompiled. The values must match the ids
 * in the built app's resources, or lookups resolve to the wrong resources.
 */
package com.syverex.la.module.umeng.share;

public final class ShareResources {

    /**
     * Drawable ids for the share board's icons and backgrounds, in ascending order.
     */
    public final static class DrawableIds {
        public final static int umeng_socialize_back_icon = 2131165454;
        public final static int umeng_socialize_btn_bg = 2131165455;
        public final static int umeng_socialize_copy = 2131165456;
        public final static int umeng_socialize_copyurl = 2131165457;
        public final static int umeng_socialize_delete = 2131165458;
        public final static int umeng_socialize_edit_bg = 2131165459;
        public final static int umeng_socialize_menu_default = 2131165460;
        public final static int umeng_socialize_more = 2131165461;
        public final static int umeng_socialize_qq = 2131165462;
        public final static int umeng_socialize_qzone = 2131165463;
        public final static int umeng_socialize_share_music = 2131165464;
        public final static int umeng_socialize_share_video = 2131165465;
        public final static int umeng_socialize_share_web = 2131165466;
        public final static int umeng_socialize_sina = 2131165467;
        public final static int umeng_socialize_wechat = 2131165468;
        public final static int umeng_socialize_wxcircle = 2131165469;
    }

    /**
     * Layout ids for the menu item, OAuth dialog and share screen.
     */
    public final static class LayoutIds {
        public final static int socialize_share_menu_item = 2131361898;
        public final static int umeng_socialize_oauth_dialog = 2131361902;
        public final static int umeng_socialize_share = 2131361903;
    }

    /**
     * String ids for the per-platform share labels.
     */
    public final static class StringIds {
        public final static int umeng_socialize_sharetodouban = 2131558573;
        public final static int umeng_socialize_sharetolinkin = 2131558574;
        public final static int umeng_socialize_sharetorenren = 2131558575;
        public final static int umeng_socialize_sharetosina = 2131558576;
        public final static int umeng_socialize_sharetotencent = 2131558577;
        public final static int umeng_socialize_sharetotwitter = 2131558578;

    }

    /**
     * Style ids for the default theme and the popup dialog.
     */
    public final static class StyleIds {
        public final static int Theme_UMDefault = 2131624348;
        public final static int umeng_socialize_popup_dialog = 2131624453;
    }

    /**
     * View ids inside the share layouts. umeng_socialize_share_edittext is listed after
     * share_word_num but has the lower value; source order has no effect.
     */
    public final static class ViewIds {
        public final static int progress_bar_parent = 2131230981;
        public final static int root = 2131231005;
        public final static int socialize_image_view = 2131231040;
        public final static int socialize_text_view = 2131231041;
        public final static int umeng_back = 2131231098;
        public final static int umeng_del = 2131231099;
        public final static int umeng_image_edge = 2131231100;
        public final static int umeng_share_btn = 2131231101;
        public final static int umeng_share_icon = 2131231102;
        public final static int umeng_socialize_follow = 2131231103;
        public final static int umeng_socialize_follow_check = 2131231104;
        public final static int umeng_socialize_share_bottom_area = 2131231105;
        public final static int umeng_socialize_share_titlebar = 2131231107;
        public final static int umeng_socialize_share_word_num = 2131231108;
        public final static int umeng_socialize_share_edittext = 2131231106;
        public final static int umeng_socialize_titlebar = 2131231109;
        public final static int umeng_title = 2131231110;
        public final static int umeng_web_title = 2131231111;
        public final static int webView = 2131231125;

    }
}
