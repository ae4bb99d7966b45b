package com.navercorp.nid.idp;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int idp_logo_apple=2131232009;
        public static int idp_logo_google=2131232010;
        public static int idp_logo_line=2131232011;

        private drawable() {
        }
    }

    public static final class id {
        public static int appleLogin=2131361955;
        public static int googleLogin=2131362382;
        public static int lineLogin=2131362586;
        public static int webView=2131363564;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_nid_apple_login=2131558438;
        public static int idp_login_layout=2131558541;

        private layout() {
        }
    }

    public static final class string {
        public static int nid_activity_idp_facebook=2131952891;
        public static int nid_apple_login_accessibility=2131952898;
        public static int nid_google_login_accessibility=2131952914;
        public static int nid_google_login_market_not_installed=2131952915;
        public static int nid_google_login_popup_chrome_is_not_exist_description=2131952916;
        public static int nid_google_login_popup_chrome_is_not_exist_negative_text=2131952917;
        public static int nid_google_login_popup_chrome_is_not_exist_positive_text=2131952918;
        public static int nid_idp_error=2131952922;
        public static int nid_idp_error_popup_button=2131952923;
        public static int nid_idp_name_apple=2131952924;
        public static int nid_idp_name_google=2131952925;
        public static int nid_idp_name_line=2131952926;
        public static int nid_idp_term_message=2131952929;
        public static int nid_idp_term_negative=2131952930;
        public static int nid_idp_term_positive=2131952931;
        public static int nid_line_channel_id=2131952933;
        public static int nid_line_login_accessibility=2131952934;

        private string() {
        }
    }
}
