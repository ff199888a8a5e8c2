/*
 * Holds integer resource identifiers, with one nested class per resource kind. Every scalar here
 * is a compile-time constant, so Java callers inline its value and must be recompiled after a
 * change. Styleable is the one part with run-time state. Its arrays are built in a static
 * initializer from Attr constants, and its index constants give each attribute's position within
 * those arrays.
 */
package com.syverex.la.strategy.push_getui;

public final class ResourceIds {
    /**
     * Pairs attribute arrays with index constants named Array_attribute, where the index is a slot
     * in that array. For example, FontFamilyFont_fontWeight = 2 selects FontFamilyFont[2], which
     * is Attr.fontWeight (2130903223). Reordering or extending an array means renumbering its
     * indices to match.
     */
    public static final class Styleable {
        /**
         * Indices 0 to 6 follow the order of the seven entries in CoordinatorLayout_Layout. Slot 0
         * is the only one filled from a literal rather than from an Attr constant.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        /**
         * Indices into CoordinatorLayout: 0 is Attr.keylines and 1 is Attr.statusBarBackground.
         */
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        /**
         * Indices into FontFamilyFont, not FontFamily; both sets start at 0 but address different
         * arrays.
         */
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        /**
         * Six indices into FontFamily, 0 to 5, in the same order as the Attr entries placed there
         * in the static block.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Unlike the ints above, these arrays are not compile-time constants. As public final
         * arrays their references cannot change, but their elements remain writable, so callers
         * must treat them as read-only to keep the index constants meaningful.
         */
        public static final int[] CoordinatorLayout;
        public static final int[] CoordinatorLayout_Layout;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;

        static {
            // Attr values are compile-time constants inlined here, so building these arrays does
            // not depend on Attr being initialized first. The arrays exist once Styleable is first
            // used.
            CoordinatorLayout = new int[]{Attr.keylines, Attr.statusBarBackground};
            // The leading literal sits at index 0 to match
            // CoordinatorLayout_Layout_android_layout_gravity, and the remaining six entries map
            // to indices 1 to 6.
            CoordinatorLayout_Layout = new int[]{16842931, Attr.layout_anchor, Attr.layout_anchorGravity, Attr.layout_behavior, Attr.layout_dodgeInsetEdges, Attr.layout_insetEdge, Attr.layout_keyline};
            FontFamily = new int[]{Attr.fontProviderAuthority, Attr.fontProviderCerts, Attr.fontProviderFetchStrategy, Attr.fontProviderFetchTimeout, Attr.fontProviderPackage, Attr.fontProviderQuery};
            FontFamilyFont = new int[]{Attr.font, Attr.fontStyle, Attr.fontWeight};
        }
    }

    /**
     * Style identifiers. The ten TextAppearance entries hold consecutive values, as do the two
     * Widget entries.
     */
    public static final class Style {
        public static final int TextAppearance_Compat_Notification = 2131624301;
        public static final int TextAppearance_Compat_Notification_Info = 2131624302;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131624303;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624304;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131624305;
        public static final int TextAppearance_Compat_Notification_Media = 2131624306;
        public static final int TextAppearance_Compat_Notification_Time = 2131624307;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131624308;
        public static final int TextAppearance_Compat_Notification_Title = 2131624309;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131624310;
        public static final int Widget_Compat_NotificationActionContainer = 2131624428;
        public static final int Widget_Compat_NotificationActionText = 2131624429;
    }

    public static final class Strings {
        public static final int app_name = 2131558443;
        public static final int push_msg_content = 2131558531;
        public static final int push_msg_title = 2131558532;
        public static final int status_bar_notification_info_overflow = 2131558550;
    }

    /**
     * Layout identifiers: fifteen consecutive values from notification_action to
     * notification_template_part_time, in name order.
     */
    public static final class Layout {
        public static final int notification_action = 2131361875;
        public static final int notification_action_tombstone = 2131361876;
        public static final int notification_media_action = 2131361877;
        public static final int notification_media_cancel_action = 2131361878;
        public static final int notification_template_big_media = 2131361879;
        public static final int notification_template_big_media_custom = 2131361880;
        public static final int notification_template_big_media_narrow = 2131361881;
        public static final int notification_template_big_media_narrow_custom = 2131361882;
        public static final int notification_template_custom_big = 2131361883;
        public static final int notification_template_icon_group = 2131361884;
        public static final int notification_template_lines_media = 2131361885;
        public static final int notification_template_media = 2131361886;
        public static final int notification_template_media_custom = 2131361887;
        public static final int notification_template_part_chronometer = 2131361888;
        public static final int notification_template_part_time = 2131361889;
    }

    public static final class Integers {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296266;
    }

    /**
     * View identifiers ordered by name. Values increase down the list but with gaps, so a new id
     * cannot be assumed to be the previous one plus one.
     */
    public static final class Id {
        public static final int action0 = 2131230738;
        public static final int action_container = 2131230747;
        public static final int action_divider = 2131230749;
        public static final int action_image = 2131230750;
        public static final int action_text = 2131230756;
        public static final int actions = 2131230757;
        public static final int async = 2131230763;
        public static final int blocking = 2131230767;
        public static final int bottom = 2131230768;
        public static final int cancel_action = 2131230774;
        public static final int chronometer = 2131230781;
        public static final int end = 2131230826;
        public static final int end_padder = 2131230827;
        public static final int forever = 2131230843;
        public static final int icon = 2131230907;
        public static final int icon_group = 2131230908;
        public static final int info = 2131230912;
        public static final int italic = 2131230916;
        public static final int left = 2131230932;
        public static final int line1 = 2131230933;
        public static final int line3 = 2131230934;
        public static final int media_actions = 2131230957;
        public static final int none = 2131230968;
        public static final int normal = 2131230969;
        public static final int notification_background = 2131230970;
        public static final int notification_main_column = 2131230971;
        public static final int notification_main_column_container = 2131230972;
        public static final int right = 2131231002;
        public static final int right_icon = 2131231003;
        public static final int right_side = 2131231004;
        public static final int start = 2131231050;
        public static final int status_bar_latest_event_content = 2131231051;
        public static final int text = 2131231060;
        public static final int text2 = 2131231061;
        public static final int time = 2131231068;
        public static final int title = 2131231069;
        public static final int top = 2131231075;
    }

    /**
     * Twelve consecutive drawable identifiers, 2131165383 to 2131165394.
     */
    public static final class Drawable {
        public static final int notification_action_background = 2131165383;
        public static final int notification_bg = 2131165384;
        public static final int notification_bg_low = 2131165385;
        public static final int notification_bg_low_normal = 2131165386;
        public static final int notification_bg_low_pressed = 2131165387;
        public static final int notification_bg_normal = 2131165388;
        public static final int notification_bg_normal_pressed = 2131165389;
        public static final int notification_icon_background = 2131165390;
        public static final int notification_template_icon_bg = 2131165391;
        public static final int notification_template_icon_low_bg = 2131165392;
        public static final int notification_tile_bg = 2131165393;
        public static final int notify_panel_notification_icon_bg = 2131165394;
    }

    /**
     * Dimension identifiers. The five compat entries are consecutive, then a gap precedes the
     * fifteen notification entries, which are consecutive again.
     */
    public static final class Dimen {
        public static final int compat_button_inset_horizontal_material = 2131099727;
        public static final int compat_button_inset_vertical_material = 2131099728;
        public static final int compat_button_padding_horizontal_material = 2131099729;
        public static final int compat_button_padding_vertical_material = 2131099730;
        public static final int compat_control_corner_material = 2131099731;
        public static final int notification_action_icon_size = 2131099839;
        public static final int notification_action_text_size = 2131099840;
        public static final int notification_big_circle_margin = 2131099841;
        public static final int notification_content_margin_start = 2131099842;
        public static final int notification_large_icon_height = 2131099843;
        public static final int notification_large_icon_width = 2131099844;
        public static final int notification_main_column_padding_top = 2131099845;
        public static final int notification_media_narrow_margin = 2131099846;
        public static final int notification_right_icon_size = 2131099847;
        public static final int notification_right_side_padding_top = 2131099848;
        public static final int notification_small_icon_background_padding = 2131099849;
        public static final int notification_small_icon_size_as_large = 2131099850;
        public static final int notification_subtext_size = 2131099851;
        public static final int notification_top_pad = 2131099852;
        public static final int notification_top_pad_large_text = 2131099853;
    }

    /**
     * Color identifiers. Values skip between groups, so none can be derived from a neighbor.
     */
    public static final class Color {
        public static final int notification_action_color_filter = 2131034315;
        public static final int notification_icon_bg_color = 2131034316;
        public static final int notification_material_background_media_default_color = 2131034317;
        public static final int primary_text_default_material_dark = 2131034322;
        public static final int ripple_material_light = 2131034328;
        public static final int secondary_text_default_material_dark = 2131034329;
        public static final int secondary_text_default_material_light = 2131034330;
    }

    public static final class Bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    /**
     * Attribute identifiers read by the Styleable arrays. Each of these seventeen constants
     * appears in exactly one of the four arrays, and its position there, not its value, decides
     * the matching index constant.
     */
    public static final class Attr {
        public static final int font = 2130903214;
        public static final int fontProviderAuthority = 2130903216;
        public static final int fontProviderCerts = 2130903217;
        public static final int fontProviderFetchStrategy = 2130903218;
        public static final int fontProviderFetchTimeout = 2130903219;
        public static final int fontProviderPackage = 2130903220;
        public static final int fontProviderQuery = 2130903221;
        public static final int fontStyle = 2130903222;
        public static final int fontWeight = 2130903223;
        public static final int keylines = 2130903251;
        public static final int layout_anchor = 2130903255;
        public static final int layout_anchorGravity = 2130903256;
        public static final int layout_behavior = 2130903257;
        public static final int layout_dodgeInsetEdges = 2130903301;
        public static final int layout_insetEdge = 2130903310;
        public static final int layout_keyline = 2130903311;
        public static final int statusBarBackground = 2130903423;
    }
}
