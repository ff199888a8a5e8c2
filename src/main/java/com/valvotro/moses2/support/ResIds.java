/*
 * Gathers resource identifiers into nested holder classes grouped by resource kind: styleable
 * attribute arrays with their index constants, text styles, strings, layouts, integers, view ids,
 * drawables, dimensions, colors, booleans and attributes. Each field copies the matching R value
 * under the same name, so code can write ResIds.Layouts.notification_action where it would
 * otherwise write R.layout.notification_action. The only structure beyond plain aliasing is in
 * Styleable, where each int array is paired with index constants that must stay aligned with the
 * array's element order. Nothing here holds state beyond these static final fields.
 */
package com.valvotro.moses2.support;

/**
 * Declared final and given no instance members; only the nested classes carry values.
 */
public final class ResIds {

    /**
     * Attribute arrays paired with index constants: each constant named Array_attr equals the
     * position of that attribute inside Array, so reordering, inserting or removing an element
     * means renumbering every constant that follows it.
     */
    public final static class Styleable {

        /**
         * Six font provider attributes in a fixed order; positions 0 through 5 line up with the
         * FontFamily_* constants below, and that order is the only link between them.
         */
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        /**
         * Position 0 of FontFamily, so FontFamily[FontFamily_fontProviderAuthority] yields
         * R.attr.fontProviderAuthority.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
         * Position 1, the second element listed above: R.attr.fontProviderCerts.
         */
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        /**
         * Position 3, so FontFamily[3] is R.attr.fontProviderFetchTimeout, the fourth element
         * listed above.
         */
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        /**
         * Position 5 is the last valid index; FontFamily has length 6, so an index of 6 or more
         * would throw ArrayIndexOutOfBoundsException.
         */
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Three per-font attributes; positions 0 to 2 line up with the FontFamilyFont_* constants
         * below.
         */
        public static final int[] FontFamilyFont = {
                R.attr.font,
                R.attr.fontStyle,
                R.attr.fontWeight
        };
        /**
         * Position 0 of FontFamilyFont, the R.attr.font element.
         */
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        /**
         * Position 2 is the last valid index of the three-element FontFamilyFont array and holds
         * R.attr.fontWeight.
         */
        public static final int FontFamilyFont_fontWeight = 2;
    }

    /**
     * Aliases for R.style values used for notification text appearances and the compat
     * notification action widgets; each name mirrors its R.style field exactly.
     */
    public final static class TextStyles {

        public static final int TextAppearance_Compat_Notification = R.style.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = R.style.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Info_Media = R.style.TextAppearance_Compat_Notification_Info_Media;
        public static final int TextAppearance_Compat_Notification_Line2 = R.style.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Line2_Media = R.style.TextAppearance_Compat_Notification_Line2_Media;
        public static final int TextAppearance_Compat_Notification_Media = R.style.TextAppearance_Compat_Notification_Media;
        public static final int TextAppearance_Compat_Notification_Time = R.style.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Time_Media = R.style.TextAppearance_Compat_Notification_Time_Media;
        public static final int TextAppearance_Compat_Notification_Title = R.style.TextAppearance_Compat_Notification_Title;
        public static final int TextAppearance_Compat_Notification_Title_Media = R.style.TextAppearance_Compat_Notification_Title_Media;
        public static final int Widget_Compat_NotificationActionContainer = R.style.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = R.style.Widget_Compat_NotificationActionText;
    }

    /**
     * Aliases for two R.string values.
     */
    public final static class Strings {

        public static final int app_name = R.string.app_name;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    }

    /**
     * Aliases for R.layout values, each named after the layout field it copies, covering
     * notification actions and the media and custom notification templates.
     */
    public final static class Layouts {

        public static final int notification_action = R.layout.notification_action;
        public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
        public static final int notification_media_action = R.layout.notification_media_action;
        public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
        public static final int notification_template_big_media = R.layout.notification_template_big_media;
        public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
        public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
        public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
        public static final int notification_template_media = R.layout.notification_template_media;
        public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
        public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = R.layout.notification_template_part_time;
    }

    /**
     * Aliases for two R.integer values.
     */
    public final static class Integers {

        public static final int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
        public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    }

    /**
     * Aliases for R.id values; names match the R.id fields one for one, so a view id looked up
     * here equals the one R.id gives.
     */
    public final static class Ids {

        public static final int action0 = R.id.action0;
        public static final int action_container = R.id.action_container;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int async = R.id.async;
        public static final int blocking = R.id.blocking;
        public static final int cancel_action = R.id.cancel_action;
        public static final int chronometer = R.id.chronometer;
        public static final int end_padder = R.id.end_padder;
        public static final int forever = R.id.forever;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int info = R.id.info;
        public static final int italic = R.id.italic;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int media_actions = R.id.media_actions;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
    }

    /**
     * Aliases for R.drawable values used as notification, action and icon backgrounds.
     */
    public final static class Drawables {

        public static final int notification_action_background = R.drawable.notification_action_background;
        public static final int notification_bg = R.drawable.notification_bg;
        public static final int notification_bg_low = R.drawable.notification_bg_low;
        public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = R.drawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
        public static final int notification_icon_background = R.drawable.notification_icon_background;
        public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = R.drawable.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    }

    /**
     * Aliases for R.dimen values covering compat button insets, padding and corners plus
     * notification margins, paddings and icon sizes.
     */
    public final static class Dimens {

        public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;
        public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;
        public static final int notification_action_text_size = R.dimen.notification_action_text_size;
        public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;
        public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;
        public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
        public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
        public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;
        public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;
        public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = R.dimen.notification_subtext_size;
        public static final int notification_top_pad = R.dimen.notification_top_pad;
        public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;
    }

    /**
     * Aliases for R.color values used by notification action filters, icon backgrounds and text
     * colors.
     */
    public final static class Colors {

        public static final int notification_action_color_filter = R.color.notification_action_color_filter;
        public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
        public static final int notification_material_background_media_default_color = R.color.notification_material_background_media_default_color;
        public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;
        public static final int ripple_material_light = R.color.ripple_material_light;
        public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
    }

    /**
     * A single alias for an R.bool value.
     */
    public final static class Bools {

        public static final int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    }

    /**
     * Aliases for single R.attr values; these same ids are also the elements of
     * Styleable.FontFamily and Styleable.FontFamilyFont, so both places read the same attribute
     * ids.
     */
    public final static class Attrs {

        /**
         * Same id as Styleable.FontFamilyFont[FontFamilyFont_font], element 0 of that array.
         */
        public static final int font = R.attr.font;
        /**
         * Same id as Styleable.FontFamily[FontFamily_fontProviderAuthority], element 0 of that
         * array.
         */
        public static final int fontProviderAuthority = R.attr.fontProviderAuthority;
        public static final int fontProviderCerts = R.attr.fontProviderCerts;
        public static final int fontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;
        public static final int fontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;
        public static final int fontProviderPackage = R.attr.fontProviderPackage;
        public static final int fontProviderQuery = R.attr.fontProviderQuery;
        /**
         * Same id as Styleable.FontFamilyFont[1].
         */
        public static final int fontStyle = R.attr.fontStyle;
        public static final int fontWeight = R.attr.fontWeight;
    }
}
