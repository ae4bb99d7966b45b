package com.navercorp.nid.login;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int nid_activity_out_slide_down = 0x7f010034;

        private anim() {
        }
    }

    public static final class attr {
        public static int nloginattr_hint = 0x7f0403b1;

        public static int nloginattr_is_password = 0x7f0403b2;

        public static int nloginattr_is_show_forgot = 0x7f0403b3;

        public static int nloginattr_keyboard = 0x7f0403b4;

        public static int nloginattr_max_length = 0x7f0403b5;

        public static int nloginattr_max_width = 0x7f0403b6;

        public static int nloginattr_padding_bottom = 0x7f0403b7;

        public static int nloginattr_padding_top = 0x7f0403b8;

        private attr() {
        }
    }

    public static final class color {
        public static int transparent = 0x7f0606e1;

        public static int found_and_join_divider = 0x7f0600bd;

        public static int found_and_join_text_found = 0x7f0600be;

        public static int found_and_join_text_sign_up = 0x7f0600bf;

        public static int language_popup_background = 0x7f060244;

        public static int language_popup_border = 0x7f060245;

        public static int language_popup_text = 0x7f060246;

        public static int logout_popup_background = 0x7f060254;

        public static int logout_popup_text_checkbox = 0x7f060255;

        public static int logout_popup_text_description = 0x7f060256;

        public static int logout_popup_text_title = 0x7f060257;

        public static int navigation_bar_color = 0x7f06051c;

        public static int nid_add_other_id_view_text = 0x7f06051d;

        public static int nid_country_code_dropdown_background = 0x7f06051e;

        public static int nid_country_code_dropdown_border = 0x7f06051f;

        public static int nid_dropdown_item_selector_none_background = 0x7f060526;

        public static int nid_dropdown_item_selector_pressed_background = 0x7f060527;

        public static int nid_dropdown_item_selector_selected_background = 0x7f060528;

        public static int nid_find_and_signup_popup_window_background = 0x7f060529;

        public static int nid_find_and_signup_popup_window_border = 0x7f06052a;

        public static int nid_find_and_signup_popup_window_divider = 0x7f06052b;

        public static int nid_find_and_signup_popup_window_text = 0x7f06052c;

        public static int nid_find_and_signup_view_background = 0x7f06052d;

        public static int nid_find_and_signup_view_border = 0x7f06052e;

        public static int nid_find_and_signup_view_divider = 0x7f06052f;

        public static int nid_find_and_signup_view_message = 0x7f060530;

        public static int nid_find_and_signup_view_text = 0x7f060531;

        public static int nid_footer_view_text = 0x7f060532;

        public static int nid_login_activity_background = 0x7f060533;

        public static int nid_login_footer_divider = 0x7f060534;

        public static int nid_login_footer_text_help = 0x7f060535;

        public static int nid_login_form_view_background = 0x7f060536;

        public static int nid_login_form_view_border = 0x7f060537;

        public static int nid_login_form_view_cursor = 0x7f060538;

        public static int nid_login_form_view_divider = 0x7f060539;

        public static int nid_login_modal_view_background = 0x7f06053a;

        public static int nid_login_modal_view_social_id_text = 0x7f06053b;

        public static int nid_logout_popup_background = 0x7f06053c;

        public static int nid_logout_popup_delete_view_border = 0x7f06053d;

        public static int nid_logout_popup_description = 0x7f06053e;

        public static int nid_logout_popup_highlight = 0x7f06053f;

        public static int nid_logout_popup_title = 0x7f060540;

        public static int nid_modal_handle_view_background = 0x7f060541;

        public static int nid_modal_handle_view_bar = 0x7f060542;

        public static int nid_modal_header_view_background = 0x7f060543;

        public static int nid_one_time_progress = 0x7f060544;

        public static int nid_one_time_progress_background = 0x7f060545;

        public static int nid_one_time_progress_border = 0x7f060546;

        public static int nid_radio_button_checked_text = 0x7f060549;

        public static int nid_radio_button_unchecked_text = 0x7f06054a;

        public static int nid_rounded_button_view_selector_disabled_background = 0x7f06054b;

        public static int nid_rounded_button_view_selector_disabled_border = 0x7f06054c;

        public static int nid_rounded_button_view_selector_disabled_button_text = 0x7f06054d;

        public static int nid_rounded_button_view_selector_enabled_background = 0x7f06054e;

        public static int nid_rounded_button_view_selector_enabled_button_text = 0x7f06054f;

        public static int nid_simple_delete_popup_background = 0x7f060550;

        public static int nid_simple_delete_popup_title = 0x7f060551;

        public static int nid_simple_login_id_item_background = 0x7f060552;

        public static int nid_simple_login_id_item_background_logged_in_border = 0x7f060553;

        public static int nid_simple_login_id_item_background_logged_out_border = 0x7f060554;

        public static int nid_simple_login_id_item_text = 0x7f060555;

        public static int nid_simple_login_modal_view_background = 0x7f060556;

        public static int nid_simple_menu_popup_window_background = 0x7f060557;

        public static int nid_simple_menu_popup_window_border = 0x7f060558;

        public static int nid_simple_menu_popup_window_divider = 0x7f060559;

        public static int nid_simple_menu_popup_window_text = 0x7f06055a;

        public static int nid_social_login_horizontal_button_background = 0x7f06055b;

        public static int nid_social_login_horizontal_button_border = 0x7f06055c;

        public static int nid_social_login_horizontal_button_text = 0x7f06055d;

        public static int nid_ure_privacy_consent_modal_view_background = 0x7f06055e;

        public static int nid_ure_privacy_consent_modal_view_open_term = 0x7f06055f;

        public static int nid_ure_privacy_consent_modal_view_skip = 0x7f060560;

        public static int nid_ure_privacy_consent_modal_view_title = 0x7f060561;

        public static int nid_ure_privacy_policy_activity_background = 0x7f060562;

        public static int nid_ure_privacy_policy_activity_description_1 = 0x7f060563;

        public static int nid_ure_privacy_policy_activity_description_2 = 0x7f060564;

        public static int nid_ure_privacy_policy_activity_description_3 = 0x7f060565;

        public static int nid_ure_privacy_policy_activity_policy_rectangle_background = 0x7f060566;

        public static int nid_ure_privacy_policy_activity_policy_rectangle_border = 0x7f060567;

        public static int nid_ure_privacy_policy_activity_title = 0x7f060568;

        public static int nid_web_browser_navigation_background = 0x7f060569;

        public static int nid_web_browser_navigation_divider = 0x7f06056a;

        public static int normal_login_button_background = 0x7f06056b;

        public static int normal_login_button_border = 0x7f06056c;

        public static int normal_login_button_disabled_background = 0x7f06056d;

        public static int normal_login_input_box_background = 0x7f06056e;

        public static int normal_login_input_box_border = 0x7f06056f;

        public static int normal_login_input_divider = 0x7f060570;

        public static int normal_login_input_view_press_background = 0x7f060571;

        public static int normal_login_input_view_press_border = 0x7f060572;

        public static int normal_login_keyboard_box_background = 0x7f060573;

        public static int normal_login_keyboard_box_border = 0x7f060574;

        public static int normal_login_text_error = 0x7f060575;

        public static int normal_login_text_hint = 0x7f060576;

        public static int normal_login_text_id = 0x7f060577;

        public static int normal_login_text_keyboard = 0x7f060578;

        public static int normal_login_text_pw = 0x7f060579;

        public static int normal_login_text_sign_in_disabled = 0x7f06057a;

        public static int normal_login_text_sign_in_enabled = 0x7f06057b;

        public static int normal_login_text_simple_id = 0x7f06057c;

        public static int one_time_footer_divider = 0x7f060580;

        public static int one_time_footer_text_help = 0x7f060581;

        public static int one_time_number_box_background = 0x7f060582;

        public static int one_time_number_box_border = 0x7f060583;

        public static int one_time_number_dot_background = 0x7f060584;

        public static int one_time_number_text_description = 0x7f060585;

        public static int one_time_number_text_otn = 0x7f060586;

        public static int one_time_number_text_time = 0x7f060587;

        public static int one_time_number_text_title = 0x7f060588;

        public static int one_time_progress_background = 0x7f060589;

        public static int one_time_top_text_language = 0x7f06058a;

        public static int passkey_bridge_background = 0x7f06059c;

        public static int passkey_bridge_button_background_color = 0x7f06059d;

        public static int passkey_bridge_description_color = 0x7f06059e;

        public static int passkey_bridge_title_color = 0x7f06059f;

        public static int passkey_bridge_title_highlight_color = 0x7f0605a0;

        public static int passkey_button_background_color = 0x7f0605a1;

        public static int passkey_button_text_color = 0x7f0605a2;

        public static int passkey_focus_bubble_background_color = 0x7f0605a3;

        public static int passkey_focus_bubble_text_color = 0x7f0605a4;

        public static int simple_alert_popup_background = 0x7f0605c7;

        public static int simple_alert_popup_text = 0x7f0605c8;

        public static int simple_login_confident_id_background = 0x7f0605d5;

        public static int simple_login_confident_id_border = 0x7f0605d6;

        public static int simple_login_item_background = 0x7f0605d7;

        public static int simple_login_item_login_border = 0x7f0605d8;

        public static int simple_login_item_logout_border = 0x7f0605d9;

        public static int simple_login_item_text_id = 0x7f0605da;

        public static int simple_login_popup_divider = 0x7f0605eb;

        public static int simple_login_popup_text = 0x7f0605ec;

        public static int simple_login_text_add_other_id = 0x7f0605ed;

        public static int simple_login_text_confident_id_info = 0x7f0605ee;

        public static int simple_login_text_description = 0x7f0605ef;

        public static int simple_login_text_join = 0x7f0605f0;

        public static int simple_login_tip_background = 0x7f0605f1;

        public static int simple_login_tip_border = 0x7f0605f2;

        public static int status_bar_color = 0x7f0605f3;

        private color() {
        }
    }

    public static final class dimen {
        public static int nid_login_button_back_height = 0x7f07049c;

        public static int nid_login_button_back_margin_start = 0x7f07049d;

        public static int nid_login_button_back_margin_top = 0x7f07049e;

        public static int nid_login_button_back_width = 0x7f07049f;

        public static int nid_login_naver_logo_height = 0x7f0704a0;

        public static int nid_login_naver_logo_margin_top = 0x7f0704a1;

        public static int nid_login_naver_logo_width = 0x7f0704a2;

        public static int nloginresource_checkbox_margin_left = 0x7f0704a3;

        public static int nloginresource_simplelogin_idlist_button_fontsize = 0x7f0704a4;

        public static int nloginresource_simplelogin_idlist_button_fontsize_small = 0x7f0704a5;

        public static int nloginresource_simplelogin_idlist_button_height = 0x7f0704a6;

        public static int nloginresource_simplelogin_idlist_button_padding_left = 0x7f0704a7;

        public static int nloginresource_simplelogin_idlist_button_padding_right = 0x7f0704a8;

        public static int nloginresource_simplelogin_idlist_button_text_gap = 0x7f0704a9;

        public static int nloginresource_simplelogin_idlist_button_text_padding_bottom = 0x7f0704aa;

        public static int nloginresource_simplelogin_idlist_button_text_padding_left = 0x7f0704ab;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int btn_exit = 0x7f080321;

        public static int check_icon_logged_in = 0x7f08035a;

        public static int confident_id_tip_background = 0x7f08037e;

        public static int footer_naver_logo = 0x7f08039b;

        public static int icon_add_id = 0x7f0804e8;

        public static int icon_arrow_02 = 0x7f0804e9;

        public static int icon_cancel = 0x7f0804eb;

        public static int icon_close = 0x7f0804ec;

        public static int icon_close_find_id_guide_message = 0x7f0804ed;

        public static int icon_delete = 0x7f0804ee;

        public static int icon_delete_account = 0x7f0804ef;

        public static int icon_dropdown_arrow = 0x7f0804f0;

        public static int icon_facebook = 0x7f0804f1;

        public static int icon_google = 0x7f0804f2;

        public static int icon_infor = 0x7f0804f3;

        public static int icon_invisible = 0x7f0804f4;

        public static int icon_keyboard_close = 0x7f0804f5;

        public static int icon_keyboard_open = 0x7f0804f6;

        public static int icon_line = 0x7f0804f7;

        public static int icon_menu_account = 0x7f0804f8;

        public static int icon_menu_account_on = 0x7f0804f9;

        public static int icon_name_select = 0x7f0804fa;

        public static int icon_open = 0x7f0804fb;

        public static int icon_password_selected = 0x7f0804fc;

        public static int icon_radio_button_checked = 0x7f0804fd;

        public static int icon_radio_button_unchecked = 0x7f0804fe;

        public static int icon_select = 0x7f0804ff;

        public static int icon_simple_login_add = 0x7f080500;

        public static int icon_trans = 0x7f080507;

        public static int icon_visible = 0x7f080508;

        public static int img_btn_pansetting_back = 0x7f080510;

        public static int img_keyboard = 0x7f080515;

        public static int login_progressbar = 0x7f080525;

        public static int logout_icon_check = 0x7f080526;

        public static int logout_icon_noncheck = 0x7f080527;

        public static int modal_view_logo = 0x7f080549;

        public static int naver_logo = 0x7f080573;

        public static int naver_logo_tablet = 0x7f080574;

        public static int navigation_arrow = 0x7f080575;

        public static int navigation_exit = 0x7f080577;

        public static int navigation_refresh = 0x7f080578;

        public static int nid_activity_simple_login_tip_background = 0x7f08057a;

        public static int nid_country_code_dropdown_background = 0x7f08057c;

        public static int nid_dropdown_item_background = 0x7f080582;

        public static int nid_dropdown_item_selected_background = 0x7f080583;

        public static int nid_edit_text_view_id_press_background = 0x7f080584;

        public static int nid_edit_text_view_pw_press_background = 0x7f080585;

        public static int nid_find_and_sign_up_popup_window_background = 0x7f080586;

        public static int nid_language_popup_background = 0x7f080587;

        public static int nid_login_circle_check_dim = 0x7f080588;

        public static int nid_login_circle_check_vital = 0x7f080589;

        public static int nid_login_form_country_code_background = 0x7f08058a;

        public static int nid_login_form_view_background = 0x7f08058b;

        public static int nid_login_form_view_cursor = 0x7f08058c;

        public static int nid_login_simple_id_checked = 0x7f08058d;

        public static int nid_login_simple_id_unchecked = 0x7f08058e;

        public static int nid_logout_popup_background = 0x7f08058f;

        public static int nid_logout_popup_button_background = 0x7f080590;

        public static int nid_logout_popup_content_view_background = 0x7f080591;

        public static int nid_logout_popup_delete_view_background = 0x7f080592;

        public static int nid_modal_handle_bar = 0x7f080593;

        public static int nid_modal_handle_view_shape = 0x7f080594;

        public static int nid_normal_login_button_background_disabled = 0x7f080595;

        public static int nid_normal_login_button_background_enabled = 0x7f080596;

        public static int nid_normal_login_button_selector = 0x7f080597;

        public static int nid_normal_login_input_box_background = 0x7f080598;

        public static int nid_normal_login_keyboard_box_background = 0x7f080599;

        public static int nid_one_time_number_box_background = 0x7f08059a;

        public static int nid_one_time_progress = 0x7f08059b;

        public static int nid_popup_window_background = 0x7f08059c;

        public static int nid_rounded_button_view_background_disabled = 0x7f08059f;

        public static int nid_rounded_button_view_background_enabled = 0x7f0805a0;

        public static int nid_rounded_button_view_selector = 0x7f0805a1;

        public static int nid_simple_delete_popup_content_view_background = 0x7f0805a2;

        public static int nid_simple_login_confident_id_background = 0x7f0805a3;

        public static int nid_simple_login_id_item_background_logged_in = 0x7f0805a4;

        public static int nid_simple_login_id_item_background_logged_out = 0x7f0805a5;

        public static int nid_simple_login_item_login_background = 0x7f0805a6;

        public static int nid_simple_login_item_logout_background = 0x7f0805a7;

        public static int nid_simple_login_popup_background = 0x7f0805a8;

        public static int nid_simple_menu_popup_window_background = 0x7f0805a9;

        public static int nid_social_login_horizontal_button_background = 0x7f0805aa;

        public static int nid_ure_privacy_consent_image = 0x7f0805ab;

        public static int nid_ure_privacy_policy_rectangle = 0x7f0805ac;

        public static int nid_web_browser_navigation_background = 0x7f0805ad;

        public static int nlogin_simple_id_item = 0x7f0805ae;

        public static int nloginglobal_authenticator_icon_naver = 0x7f0805af;

        public static int nloginresource_btn_delete = 0x7f0805b0;

        public static int nloginresource_selector_checkbox_01 = 0x7f0805b1;

        public static int passkey_bridge_button_background = 0x7f0805c4;

        public static int passkey_bridge_navigation_exit = 0x7f0805c5;

        public static int passkey_bridge_navigation_logo = 0x7f0805c6;

        public static int passkey_button_background = 0x7f0805c7;

        public static int passkey_button_icon = 0x7f0805c8;

        public static int passkey_focus_bubble_arrow = 0x7f0805c9;

        public static int passkey_focus_bubble_shape = 0x7f0805ca;

        public static int simple_item_menu = 0x7f0806c4;

        public static int simple_item_menu_on = 0x7f0806c5;

        public static int social_container_arrow = 0x7f0806c7;

        private drawable() {
        }
    }

    public static final class id {
        public static int account = 0x7f0a0032;

        public static int addOtherId = 0x7f0a0053;

        public static int animation = 0x7f0a007f;

        public static int back = 0x7f0a00b2;

        public static int btn_close = 0x7f0a00d8;

        public static int button = 0x7f0a00db;

        public static int buttonContainer = 0x7f0a00dd;

        public static int buttonLayout = 0x7f0a00de;

        public static int button_back = 0x7f0a00e0;

        public static int cn = 0x7f0a011c;

        public static int code = 0x7f0a011d;

        public static int container = 0x7f0a014c;

        public static int contentView = 0x7f0a0151;

        public static int country = 0x7f0a015d;

        public static int customToast = 0x7f0a0167;

        public static int delete = 0x7f0a018d;

        public static int deleteAllId = 0x7f0a018e;

        public static int deleteCurrentId = 0x7f0a018f;

        public static int deleteId = 0x7f0a0190;

        public static int deletePassword = 0x7f0a0191;

        public static int deleteView = 0x7f0a0192;

        public static int description = 0x7f0a0195;

        public static int description_1 = 0x7f0a0198;

        public static int description_2 = 0x7f0a0199;

        public static int description_3 = 0x7f0a019a;

        public static int divider = 0x7f0a01ba;

        public static int divider1 = 0x7f0a01bb;

        public static int divider2 = 0x7f0a01bc;

        public static int en = 0x7f0a01f2;

        public static int exit = 0x7f0a0210;

        public static int findAndSignUp = 0x7f0a022b;

        public static int findId = 0x7f0a022c;

        public static int findIdGuideMessage = 0x7f0a022d;

        public static int findPassword = 0x7f0a022e;

        public static int footer_account = 0x7f0a0241;

        public static int footer_help = 0x7f0a0242;

        public static int forward = 0x7f0a0244;

        public static int handle = 0x7f0a0264;

        public static int header = 0x7f0a0266;

        public static int highlight = 0x7f0a026f;

        public static int icon = 0x7f0a027b;

        public static int icon_delete = 0x7f0a027e;

        public static int icon_more = 0x7f0a0280;

        public static int icon_select = 0x7f0a0282;

        public static int idInputLayout = 0x7f0a0283;

        public static int idLayout = 0x7f0a0284;

        public static int idListContainer = 0x7f0a0285;

        public static int idText = 0x7f0a0286;

        public static int image = 0x7f0a028b;

        public static int item_layout = 0x7f0a02d8;

        public static int ko = 0x7f0a02dd;

        public static int layout = 0x7f0a02fb;

        public static int loadingBar = 0x7f0a032a;

        public static int loadingBarContainer = 0x7f0a032b;

        public static int loggedIcon = 0x7f0a0331;

        public static int loginButton = 0x7f0a0332;

        public static int loginForm = 0x7f0a0333;

        public static int loginFormContainer = 0x7f0a0334;

        public static int logo = 0x7f0a0336;

        public static int logout = 0x7f0a0337;

        public static int logoutView = 0x7f0a0338;

        public static int menu = 0x7f0a0395;

        public static int message = 0x7f0a03a1;

        public static int modalContainer = 0x7f0a03af;

        public static int navigation = 0x7f0a03e6;

        public static int negative = 0x7f0a03ee;

        public static int nid_activity_one_time_number_button_back = 0x7f0a03f8;

        public static int nid_activity_one_time_number_button_help = 0x7f0a03f9;

        public static int nid_activity_one_time_number_description = 0x7f0a03fa;

        public static int nid_activity_one_time_number_otn = 0x7f0a03fb;

        public static int nid_activity_one_time_number_progress = 0x7f0a03fc;

        public static int nid_activity_one_time_number_time = 0x7f0a03fd;

        public static int nid_logout_popup_button_close = 0x7f0a03fe;

        public static int nid_logout_popup_button_ok = 0x7f0a03ff;

        public static int nid_logout_popup_checkbox_message_remove_id = 0x7f0a0400;

        public static int nid_logout_popup_description = 0x7f0a0401;

        public static int nid_logout_popup_image_remove_all = 0x7f0a0402;

        public static int nid_logout_popup_image_remove_id = 0x7f0a0403;

        public static int nid_logout_popup_title = 0x7f0a0404;

        public static int nid_logout_popup_view_remove_all = 0x7f0a0405;

        public static int nid_logout_popup_view_remove_id = 0x7f0a0406;

        public static int nid_view_found_and_join_forgot_id = 0x7f0a0409;

        public static int nid_view_found_and_join_forgot_pw = 0x7f0a040a;

        public static int nid_view_found_and_join_sign_up = 0x7f0a040b;

        public static int nloginglobal_simple_id_default_check_icon = 0x7f0a040c;

        public static int nloginglobal_simple_id_managing_btn_delete = 0x7f0a040d;

        public static int nloginglobal_simple_id_managing_check_icon = 0x7f0a040e;

        public static int nloginglobal_simple_id_managing_tv_field = 0x7f0a040f;

        public static int nloginglobal_view_checkbox_checkbox = 0x7f0a0410;

        public static int nloginglobal_view_checkbox_textview = 0x7f0a0411;

        public static int nloginglobal_view_checkbox_with_textview = 0x7f0a0412;

        public static int nloginresource_simple_id_managing_is_onlyloginid = 0x7f0a0413;

        public static int nloginresource_simpleloginlistview_row = 0x7f0a0414;

        public static int openDelete = 0x7f0a0423;

        public static int openTerm = 0x7f0a0427;

        public static int option = 0x7f0a0436;

        public static int otn = 0x7f0a0439;

        public static int otn_container = 0x7f0a043a;

        public static int otn_description_container = 0x7f0a043b;

        public static int outside = 0x7f0a043d;

        public static int passkeyButton = 0x7f0a0460;

        public static int passwordInputLayout = 0x7f0a0461;

        public static int passwordLayout = 0x7f0a0462;

        public static int passwordText = 0x7f0a0463;

        public static int positive = 0x7f0a0499;

        public static int progressAnimation = 0x7f0a04ad;

        public static int recyclerView = 0x7f0a04be;

        public static int recycler_view = 0x7f0a04c1;

        public static int refresh = 0x7f0a04c2;

        public static int signUp = 0x7f0a05b5;

        public static int skip = 0x7f0a05b7;

        public static int socialLoginContainer = 0x7f0a05c2;

        public static int socialLoginContainerLayout = 0x7f0a05c3;

        public static int social_login_container = 0x7f0a05c4;

        public static int space = 0x7f0a05c9;

        public static int text = 0x7f0a0634;

        public static int text_error_message = 0x7f0a0642;

        public static int text_id = 0x7f0a0643;

        public static int text_language = 0x7f0a0647;

        public static int text_otn_title = 0x7f0a0648;

        public static int title = 0x7f0a0672;

        public static int toastContainer = 0x7f0a0678;

        public static int tw = 0x7f0a06c3;

        public static int viewFooter = 0x7f0a06cd;

        public static int view_add = 0x7f0a06cf;

        public static int view_confident_id_info = 0x7f0a06d0;

        public static int view_delete_id = 0x7f0a06d1;

        public static int view_found_and_join = 0x7f0a06d2;

        public static int view_icon = 0x7f0a06d3;

        public static int view_language = 0x7f0a06d4;

        public static int view_logout = 0x7f0a06d5;

        public static int view_otn = 0x7f0a06dd;

        public static int view_simple_login = 0x7f0a06df;

        public static int visiblePassword = 0x7f0a06e7;

        public static int webView = 0x7f0a06ec;

        public static int wholeView = 0x7f0a06f6;

        private id() {
        }
    }

    public static final class layout {
        public static int nid_activity_login = 0x7f0d011b;

        public static int nid_activity_login_info = 0x7f0d011c;

        public static int nid_activity_one_time_number = 0x7f0d011d;

        public static int nid_activity_simple_id_add = 0x7f0d011e;

        public static int nid_activity_simple_login = 0x7f0d011f;

        public static int nid_add_other_id_view = 0x7f0d0120;

        public static int nid_delete_popup = 0x7f0d0125;

        public static int nid_dropdown_item_layout = 0x7f0d0126;

        public static int nid_find_and_sign_up_popup_window = 0x7f0d0127;

        public static int nid_find_and_sign_up_view = 0x7f0d0128;

        public static int nid_find_id_guide_message_view = 0x7f0d0129;

        public static int nid_language_popup = 0x7f0d012b;

        public static int nid_login_form_view = 0x7f0d012c;

        public static int nid_login_modal_view = 0x7f0d012d;

        public static int nid_logout_popup = 0x7f0d012e;

        public static int nid_logout_popup_content_view = 0x7f0d012f;

        public static int nid_modal_handle_view = 0x7f0d0130;

        public static int nid_modal_header_view = 0x7f0d0131;

        public static int nid_modal_view_activity = 0x7f0d0132;

        public static int nid_radio_button_view = 0x7f0d0134;

        public static int nid_rounded_button_view = 0x7f0d0135;

        public static int nid_simple_alert_popup = 0x7f0d0136;

        public static int nid_simple_delete_popup_content_view = 0x7f0d0137;

        public static int nid_simple_item_login_popup = 0x7f0d0138;

        public static int nid_simple_item_logout_popup = 0x7f0d0139;

        public static int nid_simple_item_non_token_popup = 0x7f0d013a;

        public static int nid_simple_login_id_item_view = 0x7f0d013b;

        public static int nid_simple_login_item = 0x7f0d013c;

        public static int nid_simple_login_modal_view = 0x7f0d013d;

        public static int nid_simple_login_recycler_view = 0x7f0d013e;

        public static int nid_simple_menu_login_popup_window = 0x7f0d013f;

        public static int nid_simple_menu_logout_popup_window = 0x7f0d0140;

        public static int nid_simple_menu_non_token_popup_window = 0x7f0d0141;

        public static int nid_social_login_round_button = 0x7f0d0142;

        public static int nid_spinner_item_option = 0x7f0d0143;

        public static int nid_ure_privacy_consent_modal_view = 0x7f0d0144;

        public static int nid_ure_privacy_policy_activity = 0x7f0d0145;

        public static int nid_view_footer = 0x7f0d0146;

        public static int nid_view_found_and_join = 0x7f0d0147;

        public static int nid_web_browser_activity = 0x7f0d0148;

        public static int nid_web_browser_navigation_view = 0x7f0d0149;

        public static int nloginresource_listview_row_simple_id = 0x7f0d014a;

        public static int nloginresource_view_checkbox_with_textview = 0x7f0d014b;

        public static int passkey_bridge_activity = 0x7f0d015e;

        public static int passkey_bridge_navigation = 0x7f0d015f;

        public static int passkey_button = 0x7f0d0160;

        public static int passkey_focus_bubble = 0x7f0d0161;

        public static int xwhale_webivew_base = 0x7f0d01e4;

        private layout() {
        }
    }

    public static final class raw {
        public static int passkey_birdge_interaction = 0x7f1201f5;

        private raw() {
        }
    }

    public static final class string {
        public static int asset_statements = 0x7f13014c;

        public static int nid_accessibility_naver_logo = 0x7f1304fa;

        public static int nid_activity_in_app_browser = 0x7f1304fc;

        public static int nid_activity_normal_sign_in = 0x7f1304fd;

        public static int nid_activity_otn = 0x7f1304fe;

        public static int nid_activity_sign_in_info = 0x7f1304ff;

        public static int nid_activity_simple_add = 0x7f130500;

        public static int nid_activity_simple_sign_in = 0x7f130501;

        public static int nid_common_auth_name = 0x7f130503;

        public static int nid_delete_popup_message = 0x7f130504;

        public static int nid_delete_popup_negative = 0x7f130505;

        public static int nid_delete_popup_positive = 0x7f130506;

        public static int nid_delete_popup_title = 0x7f130507;

        public static int nid_find_and_sign_up_popup_accessibility_close = 0x7f130508;

        public static int nid_find_and_sign_up_popup_accessibility_find_id = 0x7f130509;

        public static int nid_find_and_sign_up_popup_accessibility_find_password = 0x7f13050a;

        public static int nid_find_and_sign_up_popup_accessibility_sign_up = 0x7f13050b;

        public static int nid_find_id_guide_message_view_accessibility_close = 0x7f13050c;

        public static int nid_footer_view_accessibility_footer_account = 0x7f13050d;

        public static int nid_footer_view_accessibility_footer_help = 0x7f13050e;

        public static int nid_found_and_join_forgot_id = 0x7f13050f;

        public static int nid_found_and_join_forgot_pw = 0x7f130510;

        public static int nid_found_and_join_sign_up = 0x7f130511;

        public static int nid_group_id_not_available_simple_id = 0x7f130517;

        public static int nid_idp_container_title = 0x7f130519;

        public static int nid_login_activity_accessibility_back = 0x7f130527;

        public static int nid_login_footer_account_info = 0x7f130528;

        public static int nid_login_footer_help = 0x7f130529;

        public static int nid_login_form_id_hint = 0x7f13052a;

        public static int nid_login_form_password_hint = 0x7f13052b;

        public static int nid_login_form_view_accessibility_delete_id = 0x7f13052c;

        public static int nid_login_form_view_accessibility_delete_password = 0x7f13052d;

        public static int nid_login_form_view_accessibility_empty_id = 0x7f13052e;

        public static int nid_login_form_view_accessibility_empty_password = 0x7f13052f;

        public static int nid_login_form_view_accessibility_full_password = 0x7f130530;

        public static int nid_login_form_view_accessibility_hide_password = 0x7f130531;

        public static int nid_login_form_view_accessibility_show_password = 0x7f130532;

        public static int nid_login_modal_view_accessibility_handle = 0x7f130533;

        public static int nid_login_modal_view_button_text = 0x7f130534;

        public static int nid_login_modal_view_button_text_when_login_process = 0x7f130535;

        public static int nid_login_modal_view_social_trigger_naver = 0x7f130536;

        public static int nid_login_modal_view_social_trigger_social = 0x7f130537;

        public static int nid_logout_dialog_all_id_check_accessibility_checked = 0x7f130538;

        public static int nid_logout_dialog_all_id_check_accessibility_unchecked = 0x7f130539;

        public static int nid_logout_dialog_check_accessibility_checked = 0x7f13053a;

        public static int nid_logout_dialog_check_accessibility_unchecked = 0x7f13053b;

        public static int nid_logout_message = 0x7f13053c;

        public static int nid_logout_popup_delete = 0x7f13053d;

        public static int nid_logout_popup_delete_all_id = 0x7f13053e;

        public static int nid_logout_popup_delete_all_id_radio = 0x7f13053f;

        public static int nid_logout_popup_delete_current_id = 0x7f130540;

        public static int nid_logout_popup_delete_current_id_radio = 0x7f130541;

        public static int nid_logout_popup_delete_radio = 0x7f130542;

        public static int nid_logout_popup_delete_radio_is_close = 0x7f130543;

        public static int nid_logout_popup_delete_radio_is_open = 0x7f130544;

        public static int nid_logout_popup_logout = 0x7f130545;

        public static int nid_logout_popup_logout_radio = 0x7f130546;

        public static int nid_logout_popup_message = 0x7f130547;

        public static int nid_logout_popup_message_naverapp_only = 0x7f130548;

        public static int nid_logout_popup_negative = 0x7f130549;

        public static int nid_logout_popup_positive = 0x7f13054a;

        public static int nid_logout_popup_title = 0x7f13054b;

        public static int nid_modal_header_view_accessibility_add_id = 0x7f13054c;

        public static int nid_modal_header_view_accessibility_close_find_and_sign_up = 0x7f13054d;

        public static int nid_modal_header_view_accessibility_open_find_and_sign_up = 0x7f13054e;

        public static int nid_modal_option_find_and_signup_view_find_id = 0x7f13054f;

        public static int nid_modal_option_find_and_signup_view_find_password = 0x7f130550;

        public static int nid_modal_option_find_and_signup_view_signup = 0x7f130551;

        public static int nid_modal_option_find_and_signup_view_title = 0x7f130552;

        public static int nid_modal_toast_guide_find_id_modal = 0x7f130553;

        public static int nid_modal_toast_simple_account_max = 0x7f130554;

        public static int nid_modal_toast_simple_success_login = 0x7f130555;

        public static int nid_normal_login_hint_id = 0x7f130559;

        public static int nid_normal_login_hint_pw = 0x7f13055a;

        public static int nid_normal_login_keyboard_close = 0x7f13055b;

        public static int nid_normal_login_keyboard_open = 0x7f13055c;

        public static int nid_normal_login_sign_in = 0x7f13055d;

        public static int nid_normal_login_simple_id = 0x7f13055e;

        public static int nid_one_time_footer_help = 0x7f13055f;

        public static int nid_one_time_language = 0x7f130560;

        public static int nid_one_time_number_description = 0x7f130561;

        public static int nid_one_time_number_otn = 0x7f130562;

        public static int nid_one_time_number_progress = 0x7f130563;

        public static int nid_one_time_number_time = 0x7f130564;

        public static int nid_one_time_number_title = 0x7f130565;

        public static int nid_round_button_view_accessibility_button = 0x7f130566;

        public static int nid_simple_add_other_id = 0x7f130567;

        public static int nid_simple_delete_popup_message_description = 0x7f130568;

        public static int nid_simple_delete_popup_negative = 0x7f130569;

        public static int nid_simple_delete_popup_negative_button_description = 0x7f13056a;

        public static int nid_simple_delete_popup_positive = 0x7f13056b;

        public static int nid_simple_delete_popup_positive_button_description = 0x7f13056c;

        public static int nid_simple_delete_popup_title = 0x7f13056d;

        public static int nid_simple_id_another_account = 0x7f13056e;

        public static int nid_simple_id_description = 0x7f13056f;

        public static int nid_simple_id_security_exception = 0x7f130570;

        public static int nid_simple_login_add = 0x7f130571;

        public static int nid_simple_login_change_login_id = 0x7f130572;

        public static int nid_simple_login_confident_id_info = 0x7f130573;

        public static int nid_simple_login_description = 0x7f130574;

        public static int nid_simple_login_join = 0x7f130575;

        public static int nid_simple_login_modal_accessibility_delete_id = 0x7f130576;

        public static int nid_simple_login_modal_accessibility_id = 0x7f130577;

        public static int nid_simple_login_modal_accessibility_login_id = 0x7f130578;

        public static int nid_simple_login_modal_accessibility_menu_close = 0x7f130579;

        public static int nid_simple_login_modal_accessibility_menu_open = 0x7f13057a;

        public static int nid_simple_login_modal_view_invalid_token = 0x7f13057b;

        public static int nid_simple_login_popup_already_login = 0x7f13057c;

        public static int nid_simple_login_popup_delete_id = 0x7f13057d;

        public static int nid_simple_login_popup_logout = 0x7f13057e;

        public static int nid_simple_login_popup_otn = 0x7f13057f;

        public static int nid_simple_login_success_login = 0x7f130580;

        public static int nid_simple_login_tip = 0x7f130581;

        public static int nid_simple_login_view_accessibility_delete_id = 0x7f130582;

        public static int nid_simple_login_view_accessibility_id_menu = 0x7f130583;

        public static int nid_simple_login_view_accessibility_login_id = 0x7f130584;

        public static int nid_simple_max_popup_message = 0x7f130585;

        public static int nid_simple_max_popup_positive = 0x7f130586;

        public static int nid_simple_menu_popup_accessibility_account = 0x7f130587;

        public static int nid_simple_menu_popup_accessibility_close = 0x7f130588;

        public static int nid_simple_menu_popup_accessibility_delete = 0x7f130589;

        public static int nid_simple_menu_popup_accessibility_logout = 0x7f13058a;

        public static int nid_simple_menu_popup_accessibility_otn = 0x7f13058b;

        public static int nid_simple_menu_popup_window_account = 0x7f13058c;

        public static int nid_simple_menu_popup_window_delete = 0x7f13058d;

        public static int nid_simple_menu_popup_window_logout = 0x7f13058e;

        public static int nid_simple_menu_popup_window_otn = 0x7f13058f;

        public static int nid_simple_toast_login_success = 0x7f130590;

        public static int nid_smiple_login_modal_view_already_logged_id = 0x7f130591;

        public static int nid_social_login_horizontal_button_title = 0x7f130592;

        public static int nid_ure_privacy_consent_modal_view_agree = 0x7f130593;

        public static int nid_ure_privacy_consent_modal_view_button_description = 0x7f130594;

        public static int nid_ure_privacy_consent_modal_view_handle_description = 0x7f130595;

        public static int nid_ure_privacy_consent_modal_view_open_term_description = 0x7f130596;

        public static int nid_ure_privacy_consent_modal_view_open_term_highlight = 0x7f130597;

        public static int nid_ure_privacy_consent_modal_view_open_term_suffix = 0x7f130598;

        public static int nid_ure_privacy_consent_modal_view_skip = 0x7f130599;

        public static int nid_ure_privacy_consent_modal_view_skip_description = 0x7f13059a;

        public static int nid_ure_privacy_consent_modal_view_title = 0x7f13059b;

        public static int nid_ure_privacy_policy_activity_description_1 = 0x7f13059c;

        public static int nid_ure_privacy_policy_activity_description_2 = 0x7f13059d;

        public static int nid_ure_privacy_policy_activity_description_3 = 0x7f13059e;

        public static int nid_ure_privacy_policy_activity_exit_description = 0x7f13059f;

        public static int nid_ure_privacy_policy_activity_logo_description = 0x7f1305a0;

        public static int nid_ure_privacy_policy_activity_title = 0x7f1305a1;

        public static int nid_url_account_info = 0x7f1305a2;

        public static int nid_url_found_id = 0x7f1305a3;

        public static int nid_url_found_pw = 0x7f1305a4;

        public static int nid_url_help_groupid = 0x7f1305a5;

        public static int nid_url_help_nid = 0x7f1305a6;

        public static int nid_url_help_otn = 0x7f1305a7;

        public static int nid_url_sign_up = 0x7f1305a8;

        public static int nid_url_sign_up_is_realname = 0x7f1305a9;

        public static int nloginglobal_adding_token = 0x7f1305aa;

        public static int nloginglobal_common_cancel = 0x7f1305ab;

        public static int nloginglobal_common_delete = 0x7f1305ac;

        public static int nloginglobal_common_just_login = 0x7f1305ad;

        public static int nloginglobal_common_ok = 0x7f1305ae;

        public static int nloginglobal_deleting_token = 0x7f1305af;

        public static int nloginglobal_logout_toast_id_delete_fail = 0x7f1305b0;

        public static int nloginglobal_logoutpopup_check_delete_all_id = 0x7f1305b1;

        public static int nloginglobal_logoutpopup_check_delete_id = 0x7f1305b2;

        public static int nloginglobal_logoutpopup_ok = 0x7f1305b3;

        public static int nloginglobal_otn_fail_dialog_cancel_str = 0x7f1305b4;

        public static int nloginglobal_otn_fail_dialog_confirm_str = 0x7f1305b5;

        public static int nloginglobal_otn_fail_dialog_msg = 0x7f1305b6;

        public static int nloginglobal_signin_group_id_not_available_msg = 0x7f1305b7;

        public static int nloginglobal_signin_logging_out = 0x7f1305b8;

        public static int nloginglobal_signin_need_login = 0x7f1305b9;

        public static int nloginglobal_signin_not_support_otn = 0x7f1305ba;

        public static int nloginglobal_signin_signing_in = 0x7f1305bb;

        public static int nloginglobal_signin_upgrade_to_simple_id_failed = 0x7f1305bc;

        public static int nloginglobal_simple_add_id_limited_max_num = 0x7f1305bd;

        public static int nloginglobal_simple_change_id_str_desc = 0x7f1305be;

        public static int nloginglobal_simple_delete_id_str_desc_logout = 0x7f1305bf;

        public static int nloginglobal_simple_id_disappeared_when_reboot = 0x7f1305c0;

        public static int nloginglobal_simple_id_str_desc1 = 0x7f1305c1;

        public static int nloginglobal_simple_id_str_desc2 = 0x7f1305c2;

        public static int nloginglobal_simple_use_simple_signin = 0x7f1305c3;

        public static int nloginglobal_token_added = 0x7f1305c4;

        public static int nloginresource_common_help = 0x7f1305c5;

        public static int nloginresource_common_myinfo = 0x7f1305c6;

        public static int nloginresource_description_textview_copyright = 0x7f1305c7;

        public static int nloginresource_description_textview_delete_edittext = 0x7f1305c8;

        public static int nloginresource_description_textview_delete_id = 0x7f1305c9;

        public static int nloginresource_description_textview_simple_login = 0x7f1305ca;

        public static int nloginresource_img_description_back_btn = 0x7f1305cb;

        public static int nloginresource_img_description_check_btn = 0x7f1305cc;

        public static int nloginresource_img_description_delete_btn = 0x7f1305cd;

        public static int nloginresource_img_description_id_add_btn = 0x7f1305ce;

        public static int nloginresource_img_description_keyboard_ko_img = 0x7f1305cf;

        public static int nloginresource_img_description_keyboard_sp_img = 0x7f1305d0;

        public static int nloginresource_img_description_naver_logo = 0x7f1305d1;

        public static int nloginresource_img_description_otn_question_btn = 0x7f1305d2;

        public static int nloginresource_img_description_show_keyboard_btn = 0x7f1305d3;

        public static int nloginresource_logoutpopup_confirm_msg_desc = 0x7f1305d4;

        public static int nloginresource_logoutpopup_confirm_msg_detail_id = 0x7f1305d5;

        public static int nloginresource_logoutpopup_confirm_msg_title = 0x7f1305d6;

        public static int nloginresource_signin_groupid_login = 0x7f1305d7;

        public static int nloginresource_signin_id_forgot = 0x7f1305d8;

        public static int nloginresource_signin_id_forgot_for_accessbility = 0x7f1305d9;

        public static int nloginresource_signin_info_default_id = 0x7f1305da;

        public static int nloginresource_signin_info_is_onlyloginid = 0x7f1305db;

        public static int nloginresource_signin_keyboard_close = 0x7f1305dc;

        public static int nloginresource_signin_keyboard_close_for_accessbility = 0x7f1305dd;

        public static int nloginresource_signin_keyboard_open = 0x7f1305de;

        public static int nloginresource_signin_keyboard_open_for_accessbility = 0x7f1305df;

        public static int nloginresource_signin_keyboard_switch_ko = 0x7f1305e0;

        public static int nloginresource_signin_keyboard_switch_ko_for_accessbility = 0x7f1305e1;

        public static int nloginresource_signin_keyboard_switch_sp = 0x7f1305e2;

        public static int nloginresource_signin_keyboard_switch_sp_for_accessbility = 0x7f1305e3;

        public static int nloginresource_signin_pw_forgot = 0x7f1305e4;

        public static int nloginresource_signin_pw_forgot_for_accessbility = 0x7f1305e5;

        public static int nloginresource_signin_signup = 0x7f1305e6;

        public static int nloginresource_signin_signup_for_accessbility = 0x7f1305e7;

        public static int passkey_bridge_button = 0x7f130639;

        public static int passkey_bridge_description = 0x7f13063a;

        public static int passkey_bridge_title = 0x7f13063b;

        public static int passkey_bridge_title_highlight = 0x7f13063c;

        public static int passkey_button = 0x7f13063d;

        public static int passkey_button_full_text = 0x7f13063e;

        public static int passkey_error_type_invalid_authentication_request = 0x7f13063f;

        public static int passkey_error_type_login_by_passkey_failed = 0x7f130640;

        public static int passkey_error_type_network_error = 0x7f130641;

        public static int passkey_error_type_passkey_authentication_failed = 0x7f130642;

        public static int passkey_error_type_passkey_creation_failed = 0x7f130643;

        public static int passkey_error_type_passkey_is_invalid = 0x7f130644;

        public static int passkey_focus_bubble_text = 0x7f130645;

        private string() {
        }
    }

    public static final class style {
        public static int Nid_Theme_AppCompat_NoActionBar = 0x7f14015c;

        public static int Nid_Theme_BottomSheet_Dialog = 0x7f14015d;

        public static int Nid_Theme_BottomSheet_Modal = 0x7f14015e;

        public static int Nid_Theme_Translucent_Dimmed_NoActionBar = 0x7f14016b;

        public static int Nid_Theme_Widget_TextInputLayout = 0x7f14016d;

        public static int nloginglobal_signin_font_style_checked = 0x7f14055f;

        public static int nloginglobal_signin_font_style_unchecked = 0x7f140560;

        public static int nloginglobal_signin_font_style_unchecked_disabled = 0x7f140561;

        public static int nloginresource_common_style_dialogtheme = 0x7f140562;

        public static int nloginresource_common_stype_dialogstyle = 0x7f140563;

        private style() {
        }
    }

    public static final class styleable {
        public static int NLoginGlobalEditView_nloginattr_hint = 0;

        public static int NLoginGlobalEditView_nloginattr_is_password = 1;

        public static int NLoginGlobalEditView_nloginattr_keyboard = 2;

        public static int NLoginGlobalEditView_nloginattr_max_length = 3;

        public static int NLoginGlobalFoundAndJoinView_nloginattr_is_show_forgot = 0;

        public static int NLoginResourceMaxWidthLinearLayout_nloginattr_max_width = 0;

        public static int NLoginResourceSignInErrorView_nloginattr_padding_bottom = 0;

        public static int NLoginResourceSignInErrorView_nloginattr_padding_top = 1;

        public static int[] NLoginGlobalEditView = { 0x7f0403b1, 0x7f0403b2, 0x7f0403b4, 0x7f0403b5 };

        public static int[] NLoginGlobalFoundAndJoinView = { 0x7f0403b3 };

        public static int[] NLoginResourceMaxWidthLinearLayout = { 0x7f0403b6 };

        public static int[] NLoginResourceSignInErrorView = { 0x7f0403b7, 0x7f0403b8 };

        private styleable() {
        }
    }

    public static final class xml {
        public static int nloginglobal_authenticator = 0x7f160005;

        private xml() {
        }
    }
}
