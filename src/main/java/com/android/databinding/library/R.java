package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099794;
        public static final int notification_icon_bg_color = 2131099795;
        public static final int ripple_material_light = 2131099812;
        public static final int secondary_text_default_material_light = 2131099814;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165274;
        public static final int compat_button_inset_vertical_material = 2131165275;
        public static final int compat_button_padding_horizontal_material = 2131165276;
        public static final int compat_button_padding_vertical_material = 2131165277;
        public static final int compat_control_corner_material = 2131165278;
        public static final int notification_action_icon_size = 2131165410;
        public static final int notification_action_text_size = 2131165411;
        public static final int notification_big_circle_margin = 2131165412;
        public static final int notification_content_margin_start = 2131165413;
        public static final int notification_large_icon_height = 2131165414;
        public static final int notification_large_icon_width = 2131165415;
        public static final int notification_main_column_padding_top = 2131165416;
        public static final int notification_media_narrow_margin = 2131165417;
        public static final int notification_right_icon_size = 2131165418;
        public static final int notification_right_side_padding_top = 2131165419;
        public static final int notification_small_icon_background_padding = 2131165420;
        public static final int notification_small_icon_size_as_large = 2131165421;
        public static final int notification_subtext_size = 2131165422;
        public static final int notification_top_pad = 2131165423;
        public static final int notification_top_pad_large_text = 2131165424;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230996;
        public static final int notification_bg = 2131230997;
        public static final int notification_bg_low = 2131230998;
        public static final int notification_bg_low_normal = 2131230999;
        public static final int notification_bg_low_pressed = 2131231000;
        public static final int notification_bg_normal = 2131231001;
        public static final int notification_bg_normal_pressed = 2131231002;
        public static final int notification_icon_background = 2131231003;
        public static final int notification_template_icon_bg = 2131231004;
        public static final int notification_template_icon_low_bg = 2131231005;
        public static final int notification_tile_bg = 2131231006;
        public static final int notify_panel_notification_icon_bg = 2131231007;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296272;
        public static final int action_divider = 2131296274;
        public static final int action_image = 2131296275;
        public static final int action_text = 2131296281;
        public static final int actions = 2131296284;
        public static final int async = 2131296300;
        public static final int blocking = 2131296312;
        public static final int chronometer = 2131296337;
        public static final int dataBinding = 2131296354;
        public static final int forever = 2131296416;
        public static final int icon = 2131296442;
        public static final int icon_group = 2131296443;
        public static final int info = 2131296450;
        public static final int italic = 2131296453;
        public static final int line1 = 2131296479;
        public static final int line3 = 2131296480;
        public static final int normal = 2131296517;
        public static final int notification_background = 2131296522;
        public static final int notification_main_column = 2131296523;
        public static final int notification_main_column_container = 2131296524;
        public static final int right_icon = 2131296609;
        public static final int right_side = 2131296610;
        public static final int text = 2131296695;
        public static final int text2 = 2131296697;
        public static final int time = 2131296710;
        public static final int title = 2131296711;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361813;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131492947;
        public static final int notification_action_tombstone = 2131492948;
        public static final int notification_template_custom_big = 2131492955;
        public static final int notification_template_icon_group = 2131492956;
        public static final int notification_template_part_chronometer = 2131492960;
        public static final int notification_template_part_time = 2131492961;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689609;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755296;
        public static final int TextAppearance_Compat_Notification_Info = 2131755297;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755299;
        public static final int TextAppearance_Compat_Notification_Time = 2131755302;
        public static final int TextAppearance_Compat_Notification_Title = 2131755304;
        public static final int Widget_Compat_NotificationActionContainer = 2131755472;
        public static final int Widget_Compat_NotificationActionText = 2131755473;

        private style() {
        }
    }

    public static final class attr {
        public static final int font = 2130968830;
        public static final int fontProviderAuthority = 2130968832;
        public static final int fontProviderCerts = 2130968833;
        public static final int fontProviderFetchStrategy = 2130968834;
        public static final int fontProviderFetchTimeout = 2130968835;
        public static final int fontProviderPackage = 2130968836;
        public static final int fontProviderQuery = 2130968837;
        public static final int fontStyle = 2130968838;
        public static final int fontWeight = 2130968840;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968830, 2130968838, 2130968839, 2130968840, 2130969207};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
