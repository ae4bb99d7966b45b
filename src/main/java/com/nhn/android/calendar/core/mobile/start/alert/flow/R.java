package com.nhn.android.calendar.core.mobile.start.alert.flow;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int fragment_close_enter = 2130837507;
        public static int fragment_close_exit = 2130837508;
        public static int fragment_fade_enter = 2130837509;
        public static int fragment_fade_exit = 2130837510;
        public static int fragment_open_enter = 2130837511;
        public static int fragment_open_exit = 2130837512;

        private animator() {
        }
    }

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772004;

        private anim() {
        }
    }

    public static final class attr {
        public static int alpha = 2130968627;
        public static int font = 2130969135;
        public static int fontProviderAuthority = 2130969137;
        public static int fontProviderCerts = 2130969138;
        public static int fontProviderFetchStrategy = 2130969140;
        public static int fontProviderFetchTimeout = 2130969141;
        public static int fontProviderPackage = 2130969142;
        public static int fontProviderQuery = 2130969143;
        public static int fontProviderSystemFontFamily = 2130969144;
        public static int fontStyle = 2130969145;
        public static int fontVariationSettings = 2130969146;
        public static int fontWeight = 2130969147;
        public static int lStar = 2130969252;
        public static int nestedScrollViewStyle = 2130969519;
        public static int queryPatterns = 2130969597;
        public static int shortcutMatchRequired = 2130969657;
        public static int ttcIndex = 2130969927;

        private attr() {
        }
    }

    public static final class color {
        public static int androidx_core_ripple_material_light = 2131099677;
        public static int androidx_core_secondary_text_default_material_light = 2131099678;
        public static int notification_action_color_filter = 2131101053;
        public static int notification_icon_bg_color = 2131101054;
        public static int ripple_material_light = 2131101111;
        public static int secondary_text_default_material_light = 2131101117;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165323;
        public static int compat_button_inset_vertical_material = 2131165324;
        public static int compat_button_padding_horizontal_material = 2131165325;
        public static int compat_button_padding_vertical_material = 2131165326;
        public static int compat_control_corner_material = 2131165327;
        public static int compat_notification_large_icon_max_height = 2131165328;
        public static int compat_notification_large_icon_max_width = 2131165329;
        public static int notification_action_icon_size = 2131166380;
        public static int notification_action_text_size = 2131166381;
        public static int notification_big_circle_margin = 2131166382;
        public static int notification_content_margin_start = 2131166383;
        public static int notification_large_icon_height = 2131166384;
        public static int notification_large_icon_width = 2131166385;
        public static int notification_main_column_padding_top = 2131166386;
        public static int notification_media_narrow_margin = 2131166387;
        public static int notification_right_icon_size = 2131166388;
        public static int notification_right_side_padding_top = 2131166389;
        public static int notification_small_icon_background_padding = 2131166390;
        public static int notification_small_icon_size_as_large = 2131166391;
        public static int notification_subtext_size = 2131166392;
        public static int notification_top_pad = 2131166393;
        public static int notification_top_pad_large_text = 2131166394;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131232180;
        public static int notification_bg = 2131232181;
        public static int notification_bg_low = 2131232182;
        public static int notification_bg_low_normal = 2131232183;
        public static int notification_bg_low_pressed = 2131232184;
        public static int notification_bg_normal = 2131232185;
        public static int notification_bg_normal_pressed = 2131232186;
        public static int notification_icon_background = 2131232187;
        public static int notification_template_icon_bg = 2131232189;
        public static int notification_template_icon_low_bg = 2131232190;
        public static int notification_tile_bg = 2131232191;
        public static int notify_panel_notification_icon_bg = 2131232192;

        private drawable() {
        }
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361809;
        public static int accessibility_custom_action_0 = 2131361810;
        public static int accessibility_custom_action_1 = 2131361811;
        public static int accessibility_custom_action_10 = 2131361812;
        public static int accessibility_custom_action_11 = 2131361813;
        public static int accessibility_custom_action_12 = 2131361814;
        public static int accessibility_custom_action_13 = 2131361815;
        public static int accessibility_custom_action_14 = 2131361816;
        public static int accessibility_custom_action_15 = 2131361817;
        public static int accessibility_custom_action_16 = 2131361818;
        public static int accessibility_custom_action_17 = 2131361819;
        public static int accessibility_custom_action_18 = 2131361820;
        public static int accessibility_custom_action_19 = 2131361821;
        public static int accessibility_custom_action_2 = 2131361822;
        public static int accessibility_custom_action_20 = 2131361823;
        public static int accessibility_custom_action_21 = 2131361824;
        public static int accessibility_custom_action_22 = 2131361825;
        public static int accessibility_custom_action_23 = 2131361826;
        public static int accessibility_custom_action_24 = 2131361827;
        public static int accessibility_custom_action_25 = 2131361828;
        public static int accessibility_custom_action_26 = 2131361829;
        public static int accessibility_custom_action_27 = 2131361830;
        public static int accessibility_custom_action_28 = 2131361831;
        public static int accessibility_custom_action_29 = 2131361832;
        public static int accessibility_custom_action_3 = 2131361833;
        public static int accessibility_custom_action_30 = 2131361834;
        public static int accessibility_custom_action_31 = 2131361835;
        public static int accessibility_custom_action_4 = 2131361836;
        public static int accessibility_custom_action_5 = 2131361837;
        public static int accessibility_custom_action_6 = 2131361838;
        public static int accessibility_custom_action_7 = 2131361839;
        public static int accessibility_custom_action_8 = 2131361840;
        public static int accessibility_custom_action_9 = 2131361841;
        public static int action_container = 2131361857;
        public static int action_divider = 2131361860;
        public static int action_image = 2131361862;
        public static int action_text = 2131361870;
        public static int actions = 2131361872;
        public static int async = 2131361959;
        public static int blocking = 2131361979;
        public static int chronometer = 2131362065;
        public static int dialog_button = 2131362214;
        public static int forever = 2131362371;
        public static int fragment_container_view_tag = 2131362374;
        public static int icon = 2131362427;
        public static int icon_group = 2131362431;
        public static int info = 2131362460;
        public static int italic = 2131362517;
        public static int line1 = 2131362584;
        public static int line3 = 2131362585;
        public static int normal = 2131362840;
        public static int notification_background = 2131362842;
        public static int notification_main_column = 2131362843;
        public static int notification_main_column_container = 2131362844;
        public static int right_icon = 2131363104;
        public static int right_side = 2131363107;
        public static int special_effects_controller_view_tag = 2131363275;
        public static int tag_accessibility_actions = 2131363364;
        public static int tag_accessibility_clickable_spans = 2131363365;
        public static int tag_accessibility_heading = 2131363366;
        public static int tag_accessibility_pane_title = 2131363367;
        public static int tag_on_apply_window_listener = 2131363369;
        public static int tag_on_receive_content_listener = 2131363370;
        public static int tag_on_receive_content_mime_types = 2131363371;
        public static int tag_screen_reader_focusable = 2131363372;
        public static int tag_state_description = 2131363373;
        public static int tag_transition_group = 2131363375;
        public static int tag_unhandled_key_event_manager = 2131363376;
        public static int tag_unhandled_key_listeners = 2131363377;
        public static int tag_window_insets_animation_callback = 2131363378;
        public static int text = 2131363380;
        public static int text2 = 2131363381;
        public static int time = 2131363413;
        public static int title = 2131363442;
        public static int view_tree_lifecycle_owner = 2131363554;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131363555;
        public static int view_tree_saved_state_registry_owner = 2131363556;
        public static int view_tree_view_model_store_owner = 2131363557;
        public static int visible_removing_fragment_view_tag = 2131363560;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427402;

        private integer() {
        }
    }

    public static final class layout {
        public static int custom_dialog = 2131558459;
        public static int notification_action = 2131558732;
        public static int notification_action_tombstone = 2131558733;
        public static int notification_template_custom_big = 2131558740;
        public static int notification_template_icon_group = 2131558741;
        public static int notification_template_part_chronometer = 2131558745;
        public static int notification_template_part_time = 2131558746;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131953575;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017666;
        public static int TextAppearance_Compat_Notification_Info = 2132017667;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017669;
        public static int TextAppearance_Compat_Notification_Time = 2132017672;
        public static int TextAppearance_Compat_Notification_Title = 2132017674;
        public static int Widget_Compat_NotificationActionContainer = 2132018051;
        public static int Widget_Compat_NotificationActionText = 2132018052;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] Capability = new int[]{R.attr.queryPatterns, R.attr.shortcutMatchRequired};
        public static int Capability_queryPatterns = 0x00000000;
        public static int Capability_shortcutMatchRequired = 0x00000001;
        public static int[] ColorStateListItem = new int[]{0x010101a5, 0x0101031f, 0x01010647, R.attr.alpha, R.attr.lStar};
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;
        public static int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, 2130969139, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        public static int[] FontFamilyFont = new int[]{0x01010532, 0x01010533, 0x0101053f, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static int Fragment_android_id = 0x00000001;
        public static int Fragment_android_name = 0x00000000;
        public static int Fragment_android_tag = 0x00000002;
        public static int[] Fragment = new int[]{16842755, 16842960, 16842961};
        public static int FragmentContainerView_android_name = 0x00000000;
        public static int FragmentContainerView_android_tag = 0x00000001;
        public static int[] FragmentContainerView = new int[]{16842755, 16842961};
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        public static int[] GradientColorItem = new int[]{0x010101a5, 16844052};
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;
        public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        private styleable() {
        }
    }
}
