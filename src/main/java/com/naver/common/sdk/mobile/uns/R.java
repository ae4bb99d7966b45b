package com.naver.common.sdk.mobile.uns;

public final class R {
    private R() {
    }

    public static final class color {
        public static int dialog_background_color = 2131099814;
        public static int dialog_text_color = 2131099815;
        public static int theme_dark_background = 2131101226;
        public static int theme_light_background = 2131101304;

        private color() {
        }
    }

    public static final class drawable {
        public static int btn_browser_back_disable = 2131231510;
        public static int btn_browser_back_enable = 2131231511;
        public static int btn_browser_close_enable = 2131231512;
        public static int btn_browser_next_disable = 2131231513;
        public static int btn_browser_next_enable = 2131231514;
        public static int btn_browser_refresh_enable = 2131231515;
        public static int btn_browser_share_enable = 2131231516;
        public static int ic_action_close = 2131231673;

        private drawable() {
        }
    }

    public static final class string {
        public static int uns_confirm = 2131953804;
        public static int uns_update_later_title = 2131953805;
        public static int uns_update_now_title = 2131953806;

        private string() {
        }
    }

    public static final class style {
        public static int CommonDialog = 2132017464;
        public static int CommonDialogButton = 2132017465;
        public static int InAppBrowserTheme = 2132017476;

        private style() {
        }
    }
}
