package com.navercorp.nid.browser.plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import java.util.Locale
import java.util.regex.Pattern

/**
 * Classifies WebView URLs against fixed nid.naver.com addresses. processUrl casts context to
 * Activity, so it expects an Activity.
 */
class NidLoginPlugin(val context: Context) {

    /**
     * 수신한 URL을 직접 처리한다.
     *
     * 동기 처리 가능한 Plugin을 처리한다.
     *
     * @param url 로딩할 URL
     * @return true이면 처리됨.
     */
    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith("processExtensionUrl(url)"),
    )
    /**
     * The context argument is ignored; the one given to the constructor is used.
     */
    fun processExtensionUrl(context: Context, url: String?): Boolean {
        return processExtensionUrl(url)
    }

    /**
     * 수신한 URL을 직접 처리한다.
     *
     * 동기 처리 가능한 Plugin을 처리한다.
     *
     * @param url 로딩할 URL
     * @return true이면 처리됨.
     */
    fun processExtensionUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // Only the scheme prefix is checked, and it is case-sensitive. If no app handles the
        // intent, startActivity throws out of this method.
        if (url.startsWith("mailto:")) {
            val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            context.startActivity(mailIntent)
            return true
        } else if (url.startsWith("tel:")) {
            // ACTION_DIAL only opens the dialer with the number filled in; nothing is called.
            val mIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            context.startActivity(mIntent)
            return true
        }
        return false
    }

    /**
     * 실명 확인 서비스 요청 URL 인지 검사한다.
     *
     * @param url 요청 URL
     * @return boolean 실명 확인 서비스 요청 URL 인지 여부
     */
    fun hasGetRegistrationView(url: String?): Boolean {
        if (url == null) {
            return false
        }
        try {
            val uri = Uri.parse(url)
            // A URL with no host or no query string cannot carry "m", so it is rejected early.
            if (uri.host == null || uri.query == null) {
                return false
            }
            val methodName = uri.getQueryParameter("m")
            // Exact, case-sensitive match, e.g. "...?m=getRegistrationView".
            return ("getRegistrationView" == methodName)
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * 최종 URL인지를 검사한다. URL이 파라미터를 가진경우 유의해서 사용한다.
     *
     * @param url 요청 URL
     * @return boolean 최종 URL 인지 여부
     */
    fun isFinalUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // The finish URL must match exactly in either scheme, ignoring case; a query string makes
        // it fail here.
        if (url.equals(FINAL_URL, ignoreCase = true) || url.equals("https://nid.naver.com/com.nhn.login_global/inweb/finish", ignoreCase = true)) {
            return true
        }
        // The remaining checks are prefix matches, so any path or query after these addresses
        // still counts as final.
        val lowerCaseUrl = url.lowercase(Locale.ROOT)
        return lowerCaseUrl.startsWith("http://m.naver.com", true)
                || lowerCaseUrl.startsWith("https://m.naver.com", true)
                || lowerCaseUrl.startsWith("http://www.naver.com", true)
                || lowerCaseUrl.startsWith("https://www.naver.com", true)
                || lowerCaseUrl.startsWith(LOGIN_URL_QUERY_STRING, true)
                || lowerCaseUrl.startsWith(LOGIN_URL_QUERY_STRING + M_NAVER_DOMAIN_HTTP, true)
                || lowerCaseUrl.startsWith(LOGIN_URL_QUERY_STRING + M_NAVER_DOMAIN_HTTP_ENCODED, true)
                || lowerCaseUrl.startsWith(LOGIN_URL_QUERY_STRING_FOR_SVC + RESPONSE_URL_PARAM + "https%3a%2f%2fm.naver.com", true)
                || lowerCaseUrl.startsWith(LOGIN_URL_QUERY_STRING_FOR_SVC, true)
    }

    /**
     * 로그인/로그아웃 조작 URL 인지 여부. <br></br>
     * 1 : 로그인 관련 URL <br></br>
     * 2: OTN, 원클릭<br></br>
     * 3: 로그아웃 및 초기화. <br></br>
     * 0: 해당없음.
     *
     * @param url 요청 URL
     * @return 로그인 관련 조작 URL 종류
     */
    fun isLoginUrl(url: String?): Int {
        if (url == null) return 0

        // Every nidlogin.login URL is type 1 unless it starts with the OTN address. That
        // startsWith is case-sensitive, so the locale casing in OTN_LOGIN_URL must match exactly.
        return if (url.contains("://nid.naver.com/nidlogin.login")) {
            if (url.startsWith(OTN_LOGIN_URL)) {
                2
            } else {
                1
            }
        } else if (url.contains("://nid.naver.com/nidlogin.remote")) {
            2
        } else if (url.contains("://nid.naver.com/nidlogin.logout")) {
            3
        } else 0
    }

    /**
     * 회원가입 성공 URL 인지 여부
     *
     * @param url 요청 URL
     * @return boolean 회원가입 성공 URL여부
     */
    fun isRegisteringSuccess(url: String?): Boolean {
        return if (url == null) {
            false
        } else url.startsWith(USERFORM_URL_AFTER_COMPLETE_QUERY_STRING)
    }

    /**
     * NidLoginApp을 실행 한 후 실행되는 확인 URL인지를 검사한다.
     *
     * @param url 요청 URL
     * @return boolean NidLoginApp을 실행 한 후 실행되는 확인 URL인지를 검사한다
     */
    fun isSchemeLoginConfirmUrl(url: String?): Boolean {
        return if (url == null) {
            false
        } else url.startsWith(SCHEME_LOGIN_CONFIRM_URL) || url.startsWith(
            SCHEME_LOGIN_CONFIRM_URL_HTTPS
        )
    }

    /**
     * SNS 회원정보업데이트 성공 URL 인지 여부
     *
     * @param url 요청 URL
     * @return boolean SNS 회원정보업데이트 성공 URL 인지 여부
     */
    fun isSnsUserUpdateSuccessUrl(url: String?): Boolean {
        return if (url == null) {
            false
        } else USER_UPDATE_SUCCESS_URL.equals(url, true)
                || USER_UPDATE_SUCCESS_URL_HTTPS.equals(url, true)
    }

    /**
     * SNS 회원정보업데이트 오류 URL 인지 여부
     *
     * @param url 요청 URL
     * @return boolean SNS 회원정보업데이트 오류 URL 인지 여부
     */
    fun isSnsUserUpdateFailUrl(url: String?): Boolean {
        return if (url == null) {
            false
        } else USER_UPDATE_FAIL_URL.equals(url, true) || USER_UPDATE_FAIL_URL_HTTPS.equals(
            url,
            true
        )
    }

    /**
     * SNS 가입완료 성공 URL 인지 여부
     *
     * @param url 요청 URL
     * @return boolean SNS 가입완료 성공 URL 인지 여부
     */
    fun isSnsJoinSuccessUrl(url: String?): Boolean {
        return if (url == null) {
            false
        } else JOIN_SUCCESS_URL.equals(url, true) || JOIN_SUCCESS_URL_HTTPS.equals(url, true)
    }

    /**
     * SNS 가입완료 회원정보 업데이트요청 URL 인지 여부
     *
     * @param url 요청 URL
     * @return boolean SNS 가입완료 회원정보 업데이트요청 URL 인지 여부
     */
    fun isSnsJoinRequestUpdateUrl(url: String?): Boolean {
        return if (url == null) {
            false
        } else JOIN_REQUEST_UPDATE_URL.equals(url, true)
                || JOIN_REQUEST_UPDATE_URL_HTTPS.equals(url, true)
    }

    /**
     * 네이버 로그인 최종 도달 URL 인지 여부를 검사한다. <br></br>
     *
     * @param url 요청 URL
     * @return boolean 접속중인 웹 페이지가 로그인에 성공했는지 여부
     */
    fun isAuthFinalForXML(url: String?): Boolean {
            // Pattern.matches needs the whole URL to fit. A subdomain before nid.naver.com and a
            // query string are allowed, but an extra path segment is not.
            return ((url != null && Pattern.matches("https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?", url))
                    || (url != null && Pattern.matches("https?://([^/]*\\.)?nid.naver.com/naver.oauth(\\?.*)?", url)))
        }

    /**
     * WAV URL을 검증한다.
     *
     * http://soundcaptcha.naver.com/ + ...  wav로 끝나는 URL을 매칭한다.
     *
     * @param url 검증 대상 URL
     * @return 검증된 WAV URL이면 true, 잘못된 형식이면 false.
     */
    fun isSoundCaptchaUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // Both prefix and suffix must hold. The suffix check is case-sensitive and has no dot, so
        // ".WAV" does not match.
        return (url.startsWith(SOUNDCAPCHA_URL) || url.startsWith(SOUNDCAPTCHA_URL_HTTPS)) && url.endsWith(SOUNDCAPTCHA_FILEEXT)
    }

    /**
     * 수신한 URL에 따라 Login 조작을 시행한다.
     *
     * @param view 로딩 대상 웹뷰.
     * @param url 로딩할 URL
     * @return true이면 처리됨.
     */
    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith("processUrl(isForWebLogin, url, callback)")
    )
    /**
     * view is ignored; this only forwards to processUrl.
     */
    fun processURL(
        isForWebLogin: Boolean,
        view: View, // NOSONAR
        url: String?,
        callback: LogoutEventCallback?,
    ): Boolean {
        return processUrl(isForWebLogin, url, callback)
    }

    /**
     * 수신한 URL에 따라 Login 조작을 시행한다.
     *
     * @param url 로딩할 URL
     * @return true이면 처리됨.
     */
    fun processUrl(
        isForWebLogin: Boolean, // NOSONAR
        url: String?,
        callback: LogoutEventCallback?,
    ): Boolean {
        // Web login pages are never intercepted; false lets the caller load the URL itself.
        if (isForWebLogin) {
            return false
        }

        when (isLoginUrl(url)) {
            1 -> {
                // callingActivity is null unless this activity was started for a result. If
                // context is not an Activity, the cast throws and the empty name leads to the else
                // branch.
                var callingActivityName = ""
                try {
                    val callingActivity = (context as Activity).callingActivity
                    if (callingActivity != null) {
                        callingActivityName = callingActivity.className
                        if (callingActivityName == null) {
                            callingActivityName = ""
                        }
                    }
                } catch (e: Exception) {
                    // NOP
                }
                // When opened from one of these login screens, finishing returns to it instead of
                // stacking another login screen.
                if (callingActivityName.endsWith("OAuthLoginAddSimpleIdActivity")
                    || callingActivityName.endsWith("NidLoginActivity")
                    || callingActivityName.endsWith("NidSimpleLoginActivity")
                    || callingActivityName.endsWith("NidSimpleIdAddActivity")
                    || callingActivityName.endsWith("NLoginGlobalSimpleIdManagingActivity")
                ) {
                    ((context as Activity)).finish()
                } else {
                    // Differs from the type 2 call only in the fourth argument (true here, false
                    // there).
                    NidLoginManager.startLoginActivityFullSpec(
                        context,
                        0,
                        -1,
                        true,
                        true,
                        true,
                        false,
                        url,
                        url
                    )
                }
            }

            2 -> {
                // OTN and one-click are not supported here, so the user is told and sent to the
                // regular login screen.
                NidAppContext.toast(R.string.nloginglobal_signin_not_support_otn)
                NidLoginManager.startLoginActivityFullSpec(
                    context,
                    0,
                    -1,
                    false,
                    true,
                    true,
                    false,
                    url,
                    url
                )
            }

            3 -> {
                // Logs out without blocking the caller; callback may be null.
                NidLoginManager.nonBlockingLogout(context, true, callback)
            }

            else -> return false
        }
        // Types 1 to 3 always report the URL as handled, so the caller should not load it.
        return true
    }

    companion object {
        const val FINAL_URL: String = "http://nid.naver.com/com.nhn.login_global/inweb/finish"
        /**
         * Percent-encoded form of FINAL_URL.
         */
        const val ENCODED_FINAL_URL: String = "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish"

        private const val SCHEME_LOGIN_CONFIRM_URL: String =
            "http://nid.naver.com/com.nhn.login_global/inweb/confirm"
        private const val SCHEME_LOGIN_CONFIRM_URL_HTTPS: String =
            "https://nid.naver.com/com.nhn.login_global/inweb/confirm"
        private const val JOIN_SUCCESS_URL: String =
            "http://nid.naver.com/com.nhn.login_global/inweb/join.success"
        private const val JOIN_SUCCESS_URL_HTTPS: String =
            "https://nid.naver.com/com.nhn.login_global/inweb/join.success"
        private const val JOIN_REQUEST_UPDATE_URL: String =
            "http://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate"
        private const val JOIN_REQUEST_UPDATE_URL_HTTPS: String =
            "https://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate"
        private const val USER_UPDATE_SUCCESS_URL: String =
            "http://nid.naver.com/com.nhn.login_global/inweb/user_update.success"
        private const val USER_UPDATE_SUCCESS_URL_HTTPS: String =
            "https://nid.naver.com/com.nhn.login_global/inweb/user_update.success"
        private const val USER_UPDATE_FAIL_URL: String =
            "http://nid.naver.com/com.nhn.login_global/inweb/user_update.fail"
        private const val USER_UPDATE_FAIL_URL_HTTPS: String =
            "https://nid.naver.com/com.nhn.login_global/inweb/user_update.fail"
        private const val LOGIN_URL_QUERY_STRING: String = "https://nid.naver.com/nidlogin.login?"
        private const val LOGIN_URL_QUERY_STRING_FOR_SVC: String =
            "https://nid.naver.com/nidlogin.login?svctype=262144&locale=en_us"
        private const val M_NAVER_DOMAIN_HTTP_ENCODED: String = "http%3a%2f%2fm.naver.com"
        private const val M_NAVER_DOMAIN_HTTP: String = "http://m.naver.com"
        private const val RESPONSE_URL_PARAM: String = "&url="
        private const val USERFORM_URL_AFTER_COMPLETE_QUERY_STRING: String =
            "https://nid.naver.com/user2/IDPJoin?m=viewComplete"

        private const val OTN_LOGIN_URL: String =
            "https://nid.naver.com/nidlogin.login?mode=number&svctype=262144&locale=en_US"

        private const val SOUNDCAPCHA_URL: String = "http://soundcaptcha.naver.com/"
        private const val SOUNDCAPTCHA_URL_HTTPS: String = "https://soundcaptcha.naver.com/"
        private const val SOUNDCAPTCHA_FILEEXT: String = "wav"
    }
}
