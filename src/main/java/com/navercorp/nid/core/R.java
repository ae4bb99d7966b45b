package com.navercorp.nid.core;

/**
 *  Class defines resource identifiers.
 */
public final class R {
    private R() {
    }

    public static final class anim {

        public static int nloginresource_anim_cycle = 2130772021;

        public static int nloginresource_anim_shake = 2130772022;

        private anim() {
        }
    }

    public static final class bool {

        public static int window_light_navigation_bar_status = 2131034119;

        public static int window_light_status_bar_status = 2131034120;

        private bool() {
        }
    }

    public static final class color {

        public static int activity_background = 2131099675;

        public static int black = 2131099689;

        public static int black_alpha_005 = 2131099690;

        public static int button_gray = 2131099707;

        public static int button_green = 2131099708;

        public static int edit_view_background = 2131099824;

        public static int edit_view_border_color_normal = 2131099825;

        public static int edit_view_border_color_press = 2131099826;

        public static int edit_view_text_color = 2131099827;

        public static int edit_view_text_color_hint = 2131099828;

        public static int footer_divider = 2131099833;

        public static int footer_text_color = 2131099834;

        public static int hint_color = 2131100213;

        public static int idp_background = 2131100215;

        public static int idp_border = 2131100216;

        public static int idp_facebook_background = 2131100217;

        public static int idp_line_background = 2131100218;

        public static int idp_text = 2131100219;

        public static int idp_title_color = 2131100220;

        public static int keyboard_text_color = 2131100227;

        public static int legacy_progress_dialog_accent = 2131100231;

        public static int legacy_progress_dialog_background = 2131100232;

        public static int legacy_progress_dialog_text = 2131100233;

        public static int login_description_text = 2131100234;

        public static int login_divider = 2131100235;

        public static int login_id_add_description = 2131100236;

        public static int login_id_add_description_desc = 2131100237;

        public static int logout_dialog_background = 2131100238;

        public static int logout_dialog_checkbox_text = 2131100239;

        public static int logout_dialog_description = 2131100240;

        public static int logout_dialog_divider = 2131100241;

        public static int logout_dialog_subtitle = 2131100242;

        public static int logout_dialog_title = 2131100243;

        public static int naver = 2131100951;

        public static int nid_custom_popup_background = 2131100960;

        public static int nid_custom_popup_message = 2131100961;

        public static int nid_custom_popup_negative = 2131100962;

        public static int nid_custom_popup_positive = 2131100963;

        public static int nid_custom_popup_title = 2131100964;

        public static int nid_custom_toast_background = 2131100965;

        public static int nid_progress_dialog_background = 2131100999;

        public static int nid_progress_dialog_text = 2131101000;

        public static int otn_description = 2131101071;

        public static int otn_divider = 2131101072;

        public static int otn_remain_time_text = 2131101073;

        public static int otp_description = 2131101074;

        public static int otp_divider = 2131101075;

        public static int otp_number_box = 2131101076;

        public static int otp_progress_background = 2131101077;

        public static int otp_progress_clip = 2131101078;

        public static int otp_question_mark = 2131101079;

        public static int otp_remain_time_text = 2131101080;

        public static int otp_serial_number = 2131101081;

        public static int otp_serial_number_text = 2131101082;

        public static int otp_title = 2131101083;

        public static int simple_id_adapter_background = 2131101129;

        public static int simple_id_adapter_border = 2131101130;

        public static int simple_id_adapter_default_check = 2131101131;

        public static int simple_id_adapter_default_id = 2131101132;

        public static int simple_id_adapter_delete_button = 2131101133;

        public static int simple_id_adapter_logged_check = 2131101134;

        public static int simple_id_adapter_logged_id = 2131101135;

        public static int simple_id_another_account = 2131101136;

        public static int simple_id_another_account_pressed = 2131101137;

        public static int simple_id_description = 2131101138;

        public static int simple_id_list = 2131101139;

        public static int simple_id_list_logged = 2131101140;

        public static int simple_login_modal_add_id_text = 2131101147;

        public static int simple_login_modal_alert_dialog_background = 2131101148;

        public static int simple_login_modal_alert_dialog_message = 2131101149;

        public static int simple_login_modal_alert_dialog_negative = 2131101150;

        public static int simple_login_modal_alert_dialog_positive = 2131101151;

        public static int simple_login_modal_alert_dialog_title = 2131101152;

        public static int simple_login_modal_background = 2131101153;

        public static int simple_login_modal_confident_id_info_background = 2131101154;

        public static int simple_login_modal_confident_id_info_border = 2131101155;

        public static int simple_login_modal_confident_id_info_text = 2131101156;

        public static int simple_login_modal_id_text = 2131101157;

        public static int simple_login_modal_menu_divider = 2131101158;

        public static int simple_login_modal_menu_text = 2131101159;

        public static int simple_login_modal_navigation_color = 2131101160;

        public static int simple_login_modal_status_bar_color = 2131101161;

        public static int simple_login_modal_title = 2131101162;

        public static int success_color = 2131101174;

        public static int system_bar_dark_color = 2131101181;

        public static int transparent = 2131101409;

        public static int warning_color = 2131101412;

        public static int white = 2131101422;

        private color() {
        }
    }

    public static final class dimen {

        public static int simple_login_modal_dim = 2131166500;

        public static int simple_login_modal_light_navigation = 2131166501;

        public static int simple_login_modal_light_status = 2131166502;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int naver_custom_popup_background = 2131232112;

        public static int naver_custom_popup_button_background = 2131232113;

        public static int naver_custom_popup_negative_button_background = 2131232114;

        public static int nid_close_button = 2131232123;

        public static int nid_custom_alert_dialog_background = 2131232125;

        public static int nid_custom_alert_dialog_negative_background = 2131232126;

        public static int nid_custom_alert_dialog_positive_background = 2131232127;

        public static int nid_custom_popup_close = 2131232128;

        public static int nid_custom_toast_background = 2131232129;

        public static int nid_progress_dialog_shape = 2131232157;

        public static int nid_right_arrow = 2131232158;

        private drawable() {
        }
    }

    public static final class id {

        public static int buttonContainer = 2131362013;

        public static int button_icon = 2131362017;

        public static int close = 2131362074;

        public static int container = 2131362124;

        public static int content = 2131362125;

        public static int icon = 2131362427;

        public static int message = 2131362721;

        public static int negative = 2131362798;

        public static int negativeText = 2131362799;

        public static int nid_progress_dialog_animation = 2131362823;

        public static int nid_progress_dialog_message = 2131362824;

        public static int positive = 2131362969;

        public static int positiveText = 2131362970;

        public static int title = 2131363442;

        public static int topGuideline = 2131363504;

        public static int wholeView = 2131363574;

        private id() {
        }
    }

    public static final class layout {
        public static int nid_custom_alert_dialog = 2131558689;

        public static int nid_custom_popup = 2131558690;

        public static int nid_custom_toast = 2131558691;

        public static int nid_custom_toast_layout = 2131558692;

        public static int nid_idp_login_layout = 2131558698;

        public static int nid_progress_dialog = 2131558707;

        private layout() {
        }
    }

    public static final class string {
        public static int nid_idp_cancel = 2131952920;

        public static int nid_idp_no_data = 2131952927;

        public static int nid_idp_no_result = 2131952928;

        public static int nid_idp_token_empty = 2131952932;

        public static int nid_network_not_available_dialog_message = 2131952982;

        public static int nid_network_not_available_dialog_negative = 2131952983;

        public static int nid_network_not_available_dialog_positive = 2131952984;

        private string() {
        }
    }

    public static final class style {

        public static int Nid_Theme_AppCompat_Light_NoActionBar = 2132017499;

        public static int Nid_Theme_Browser_Default = 2132017503;

        public static int Nid_Theme_Common_Popup = 2132017504;

        public static int Nid_Theme_Custom_popup = 2132017505;

        public static int Nid_Theme_Default = 2132017506;

        public static int Nid_Theme_DidCard_Dialog = 2132017507;

        public static int Nid_Theme_DidCard_FingerprintDialog = 2132017508;

        public static int Nid_Theme_DidCard_LightSystemBar = 2132017509;

        public static int Nid_Theme_DidCard_Pin = 2132017510;

        public static int Nid_Theme_DidCard_TranslucentSystemBar = 2132017513;

        public static int Nid_Theme_DidCard_Translucent_Dimmed = 2132017511;

        public static int Nid_Theme_DidCard_Translucent_LightSystemBar = 2132017512;

        public static int Nid_Theme_Progress_Dialog = 2132017514;

        public static int Nid_Theme_Translucent_NoActionBar = 2132017516;

        private style() {
        }
    }

}
