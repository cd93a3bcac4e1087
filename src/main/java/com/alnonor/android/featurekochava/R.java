package com.alnonor.android.featurekochava;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int buttonSize = 2130968656;
        public static final int circleCrop = 2130968676;
        public static final int colorScheme = 2130968693;
        public static final int font = 2130968768;
        public static final int fontProviderAuthority = 2130968770;
        public static final int fontProviderCerts = 2130968771;
        public static final int fontProviderFetchStrategy = 2130968772;
        public static final int fontProviderFetchTimeout = 2130968773;
        public static final int fontProviderPackage = 2130968774;
        public static final int fontProviderQuery = 2130968775;
        public static final int fontStyle = 2130968776;
        public static final int fontWeight = 2130968777;
        public static final int imageAspectRatio = 2130968793;
        public static final int imageAspectRatioAdjust = 2130968794;
        public static final int scopeUris = 2130968996;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int common_google_signin_btn_text_dark = 2131099727;
        public static final int common_google_signin_btn_text_dark_default = 2131099728;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099729;
        public static final int common_google_signin_btn_text_dark_focused = 2131099730;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099731;
        public static final int common_google_signin_btn_text_light = 2131099732;
        public static final int common_google_signin_btn_text_light_default = 2131099733;
        public static final int common_google_signin_btn_text_light_disabled = 2131099734;
        public static final int common_google_signin_btn_text_light_focused = 2131099735;
        public static final int common_google_signin_btn_text_light_pressed = 2131099736;
        public static final int common_google_signin_btn_tint = 2131099737;
        public static final int notification_action_color_filter = 2131099777;
        public static final int notification_icon_bg_color = 2131099778;
        public static final int notification_material_background_media_default_color = 2131099779;
        public static final int primary_text_default_material_dark = 2131099784;
        public static final int ripple_material_light = 2131099789;
        public static final int secondary_text_default_material_dark = 2131099790;
        public static final int secondary_text_default_material_light = 2131099791;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165278;
        public static final int compat_button_inset_vertical_material = 2131165279;
        public static final int compat_button_padding_horizontal_material = 2131165280;
        public static final int compat_button_padding_vertical_material = 2131165281;
        public static final int compat_control_corner_material = 2131165282;
        public static final int notification_action_icon_size = 2131165349;
        public static final int notification_action_text_size = 2131165350;
        public static final int notification_big_circle_margin = 2131165351;
        public static final int notification_content_margin_start = 2131165352;
        public static final int notification_large_icon_height = 2131165353;
        public static final int notification_large_icon_width = 2131165354;
        public static final int notification_main_column_padding_top = 2131165355;
        public static final int notification_media_narrow_margin = 2131165356;
        public static final int notification_right_icon_size = 2131165357;
        public static final int notification_right_side_padding_top = 2131165358;
        public static final int notification_small_icon_background_padding = 2131165359;
        public static final int notification_small_icon_size_as_large = 2131165360;
        public static final int notification_subtext_size = 2131165361;
        public static final int notification_top_pad = 2131165362;
        public static final int notification_top_pad_large_text = 2131165363;
    }

    public static final class drawable {
        private drawable() {}

        public static final int common_full_open_on_phone = 2131230854;
        public static final int common_google_signin_btn_icon_dark = 2131230855;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230856;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230857;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230858;
        public static final int common_google_signin_btn_icon_disabled = 2131230859;
        public static final int common_google_signin_btn_icon_light = 2131230860;
        public static final int common_google_signin_btn_icon_light_focused = 2131230861;
        public static final int common_google_signin_btn_icon_light_normal = 2131230862;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230863;
        public static final int common_google_signin_btn_text_dark = 2131230864;
        public static final int common_google_signin_btn_text_dark_focused = 2131230865;
        public static final int common_google_signin_btn_text_dark_normal = 2131230866;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230867;
        public static final int common_google_signin_btn_text_disabled = 2131230868;
        public static final int common_google_signin_btn_text_light = 2131230869;
        public static final int common_google_signin_btn_text_light_focused = 2131230870;
        public static final int common_google_signin_btn_text_light_normal = 2131230871;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230872;
        public static final int googleg_disabled_color_18 = 2131230880;
        public static final int googleg_standard_color_18 = 2131230881;
        public static final int notification_action_background = 2131230928;
        public static final int notification_bg = 2131230929;
        public static final int notification_bg_low = 2131230930;
        public static final int notification_bg_low_normal = 2131230931;
        public static final int notification_bg_low_pressed = 2131230932;
        public static final int notification_bg_normal = 2131230933;
        public static final int notification_bg_normal_pressed = 2131230934;
        public static final int notification_icon_background = 2131230935;
        public static final int notification_template_icon_bg = 2131230936;
        public static final int notification_template_icon_low_bg = 2131230937;
        public static final int notification_tile_bg = 2131230938;
        public static final int notify_panel_notification_icon_bg = 2131230939;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 2131361802;
        public static final int action_container = 2131361810;
        public static final int action_divider = 2131361812;
        public static final int action_image = 2131361813;
        public static final int action_text = 2131361819;
        public static final int actions = 2131361820;
        public static final int adjust_height = 2131361823;
        public static final int adjust_width = 2131361824;
        public static final int async = 2131361828;
        public static final int auto = 2131361829;
        public static final int blocking = 2131361845;
        public static final int cancel_action = 2131361875;
        public static final int chronometer = 2131361882;
        public static final int dark = 2131361905;
        public static final int end_padder = 2131361920;
        public static final int forever = 2131361938;
        public static final int icon = 2131361956;
        public static final int icon_group = 2131361957;
        public static final int icon_only = 2131361958;
        public static final int info = 2131361969;
        public static final int italic = 2131361972;
        public static final int light = 2131361983;
        public static final int line1 = 2131361984;
        public static final int line3 = 2131361985;
        public static final int media_actions = 2131362005;
        public static final int none = 2131362018;
        public static final int normal = 2131362019;
        public static final int notification_background = 2131362020;
        public static final int notification_main_column = 2131362021;
        public static final int notification_main_column_container = 2131362022;
        public static final int right_icon = 2131362064;
        public static final int right_side = 2131362065;
        public static final int standard = 2131362123;
        public static final int status_bar_latest_event_content = 2131362125;
        public static final int tag_transition_group = 2131362136;
        public static final int text = 2131362137;
        public static final int text2 = 2131362138;
        public static final int time = 2131362146;
        public static final int title = 2131362147;
        public static final int wide = 2131362221;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 2131427332;
        public static final int google_play_services_version = 2131427335;
        public static final int status_bar_notification_info_maxnum = 2131427338;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131492951;
        public static final int notification_action_tombstone = 2131492952;
        public static final int notification_media_action = 2131492953;
        public static final int notification_media_cancel_action = 2131492954;
        public static final int notification_template_big_media = 2131492955;
        public static final int notification_template_big_media_custom = 2131492956;
        public static final int notification_template_big_media_narrow = 2131492957;
        public static final int notification_template_big_media_narrow_custom = 2131492958;
        public static final int notification_template_custom_big = 2131492959;
        public static final int notification_template_icon_group = 2131492960;
        public static final int notification_template_lines_media = 2131492961;
        public static final int notification_template_media = 2131492962;
        public static final int notification_template_media_custom = 2131492963;
        public static final int notification_template_part_chronometer = 2131492964;
        public static final int notification_template_part_time = 2131492965;
    }

    public static final class string {
        private string() {}

        public static final int common_google_play_services_enable_button = 2131624032;
        public static final int common_google_play_services_enable_text = 2131624033;
        public static final int common_google_play_services_enable_title = 2131624034;
        public static final int common_google_play_services_install_button = 2131624035;
        public static final int common_google_play_services_install_text = 2131624036;
        public static final int common_google_play_services_install_title = 2131624037;
        public static final int common_google_play_services_notification_channel_name = 2131624038;
        public static final int common_google_play_services_notification_ticker = 2131624039;
        public static final int common_google_play_services_unknown_issue = 2131624040;
        public static final int common_google_play_services_unsupported_text = 2131624041;
        public static final int common_google_play_services_update_button = 2131624042;
        public static final int common_google_play_services_update_text = 2131624043;
        public static final int common_google_play_services_update_title = 2131624044;
        public static final int common_google_play_services_updating_text = 2131624045;
        public static final int common_google_play_services_wear_update_text = 2131624046;
        public static final int common_open_on_phone = 2131624047;
        public static final int common_signin_button_text = 2131624048;
        public static final int common_signin_button_text_long = 2131624049;
        public static final int status_bar_notification_info_overflow = 2131624165;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131689770;
        public static final int TextAppearance_Compat_Notification_Info = 2131689771;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689772;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689773;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689774;
        public static final int TextAppearance_Compat_Notification_Media = 2131689775;
        public static final int TextAppearance_Compat_Notification_Time = 2131689776;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689777;
        public static final int TextAppearance_Compat_Notification_Title = 2131689778;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689779;
        public static final int Widget_Compat_NotificationActionContainer = 2131689897;
        public static final int Widget_Compat_NotificationActionText = 2131689898;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = {2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775};
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_font = 0x00000003;
        public static final int FontFamilyFont_fontStyle = 0x00000004;
        public static final int FontFamilyFont_fontWeight = 0x00000005;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968768, 2130968776, 2130968777};
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] LoadingImageView = {2130968676, 2130968793, 2130968794};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = {2130968656, 2130968693, 2130968996};
    }
}
