/*
 * Lists, for each account kind, the web view cookie domains tied to it: NAVER covers only the
 * three Google domains, while NCS and WORKS add the two Naver domains.
 */
package com.nhn.android.calendar.ui.setting.external;

public enum WebViewCookieHelper {
    // 네이버 계정인 경우
    NAVER(
            WebViewCookieDomain.GOOGLE_CO_KR,
            WebViewCookieDomain.GOOGLE_COM,
            WebViewCookieDomain.ACCOUNTS_GOOGLE_COM
    ),

    NCS(
            WebViewCookieDomain.GOOGLE_CO_KR,
            WebViewCookieDomain.GOOGLE_COM,
            WebViewCookieDomain.ACCOUNTS_GOOGLE_COM,
            WebViewCookieDomain.NAVER_COM,
            WebViewCookieDomain.NID_NAVER_COM
    ),

    WORKS(
            WebViewCookieDomain.GOOGLE_CO_KR,
            WebViewCookieDomain.GOOGLE_COM,
            WebViewCookieDomain.ACCOUNTS_GOOGLE_COM,
            WebViewCookieDomain.NAVER_COM,
            WebViewCookieDomain.NID_NAVER_COM
    );

    /**
     * Set once from the constructor's varargs; the getter hands back this same array, so changes
     * made through it affect the constant for every caller.
     */
    private WebViewCookieDomain[] webViewCookieDomain;

    WebViewCookieHelper(WebViewCookieDomain ... domains) {
        this.webViewCookieDomain = domains;
    }

    public WebViewCookieDomain[] getWebViewCookieDomain() {
        return this.webViewCookieDomain;
    }

}
