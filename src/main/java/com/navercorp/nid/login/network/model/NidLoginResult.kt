/*
 * Holds the outcome of a cookie-refresh login and applies it to the stored account. setLoginResult
 * stores the HTTP status, passes the response's cookie values to NidCookieHandler and stamps the
 * device time. processAfterRefreshCookie then maps the server's login info to a LoginResultType
 * and derives effectiveId and naverFullId. When the result is a success for the same stored
 * account, it writes the user info into NidLoginPreferenceManager. deviceTimestamp is only filled
 * when setLoginResult runs before processAfterRefreshCookie.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.preference.NidLoginPreferenceManager

import okhttp3.Headers

@Keep
class NidLoginResult {
    var statusCode: Int = 200 // http response code

    /**
     * Starts as UNKNOWN_FAIL, an internal error, so isLoginSuccess and isLoginFail both return
     * false until processAfterRefreshCookie sets a server result.
     */
    var resultType: LoginResultType =
        LoginResultType.UNKNOWN_FAIL // refreshcookie result code (login result type)
    var resultTitle: String? = null // refreshcookie result title
    var resultText: String? = null // refreshcookie result text
    var redirectUrl: String? = null // refreshcookie result redirect url
    var inAppViewUrl: String? = null // refreshcookie result inappview url
    /**
     * Whole seconds since the epoch as a decimal string, set by setLoginResult.
     */
    var deviceTimestamp: String? = null // Log Time(device timestamp)

    /**
     * Set by processAfterLoginForId; a group id is reduced through
     * NaverAccount.getEffectiveIdFromFullId.
     */
    var effectiveId: String? = null
    var naverFullId: String? = null

    fun isLoginSuccess(): Boolean = resultType.isSuccess

    /**
     * Internal errors count as neither success nor failure: TOKEN_EXPIRE gives true here, while
     * CANCEL gives false from both this and isLoginSuccess.
     */
    fun isLoginFail(): Boolean {
        return !resultType.isSuccess && !resultType.isInternalError
    }

    /* flow
        refresh cookie result - server success or fail
        login result
    */
    fun setLoginResult(statusCode: Int, headers: Headers) {
        this.statusCode = statusCode
        // httpcode

        val cookieStrings = ArrayList<String>()
        // Values read from the header multimap are copied into a list for NidCookieHandler.
        val cookie = NidCookieManager.getInstance().getCookieFromHeader(headers.toMultimap())
        cookieStrings.addAll(cookie)
        NidCookieHandler.handleSetCookieHeader(cookieStrings)

        // Integer division drops the milliseconds, e.g. 12345678 ms becomes "12345".
        deviceTimestamp =
            System.currentTimeMillis().div(1000).toString()
    }

    /* flow
        refresh cookie result after instance
        login result
    */
    fun processAfterRefreshCookie(result: RefreshCookieDto) {
        // Any code that fromString cannot match becomes UNKNOWN_FAIL.
        resultType = fromString(result.getLoginInfo().getCode())
        resultTitle = result.getLoginInfo().getTitle()
        resultText = result.getLoginInfo().getText()
        redirectUrl = result.getLoginInfo().getRedirectUrl()
        // A null in-app URL leaves the field unchanged; otherwise the separator follows any
        // existing query, e.g. "a?x=1" becomes "a?x=1&appclose=on" and "a" becomes
        // "a?appclose=on".
        result.getLoginInfo().getInappView()?.let {
            if (it.contains('?')) {
                inAppViewUrl = "$it&appclose=on"
            } else {
                inAppViewUrl = "$it?appclose=on"
            }
        }

        // The stored id must be read before processAfterLoginForId, which derives effectiveId and
        // naverFullId from it; those fields are set even when the method returns early below.
        val existAccountInfoEffectiveId = NidLoginPreferenceManager.getAccountInfoEffectiveId()
        processAfterLoginForId(existAccountInfoEffectiveId, result.getAdditionalUserInfo().getId())

        // Without an NID cookie, a stored account or a server result, nothing is written to
        // preferences.
        if (!NidCookieManager.getInstance()
                .isExistNidCookie() || existAccountInfoEffectiveId.isNullOrEmpty() || resultType.isInternalError
        ) {
            return
        }

        if (isLoginSuccess()) {
            // user info refresh
            if (existAccountInfoEffectiveId == effectiveId) {
                NidLoginPreferenceManager.run {
                    setAccountInfoResultId(result.getAdditionalUserInfo().getId())
                    setAccountInfoEffectiveId(effectiveId)
                    setAccountInfoNaverFullId(naverFullId)
                    // Each flag is true only for "yes" in any letter case; any other value, null
                    // included, gives false.
                    setAccountInfoIsJunior("yes".equals(result.getAdditionalUserInfo().getJunior(), ignoreCase = true))
                    setAccountInfoIsAdult("yes".equals(result.getAdditionalUserInfo().getAdult(), ignoreCase = true))
                    setAccountInfoIsRealName("yes".equals(result.getAdditionalUserInfo().getRealname(), ignoreCase = true))
                    setAccountInfoIsNbpTerms("yes".equals(result.getAdditionalUserInfo().getNbpterms(), ignoreCase = true))
                    setAccountInfoBirthday(result.getAdditionalUserInfo().getBirthday())
                    setAccountInfoMe2dayId(result.getAdditionalUserInfo().getMe2day())
                    setAccountInfoPrivateSign(result.getAdditionalUserInfo().getPrivateSign())
                    setAccountInfoIdType(result.getAdditionalUserInfo().getIdType())
                    setAccountInfoIdNo(result.getAdditionalUserInfo().getIdNo())
                    setLoginResultInfoResultCode(resultType.name)
                    setLoginResultInfoServerTimestamp(result.getLoginInfo().getTimestamp().toString())
                    setLoginResultInfoDeviceTimestamp(deviceTimestamp)
                }
            }
        } else {
            isLoginFail()
        }
    }

    /**
     * Example: with stored "user1", server "ab" and neither a group id, naverFullId is "user1"
     * because "ab" is too short, and effectiveId is "ab".
     */
    private fun processAfterLoginForId(existEffectiveId: String?, currentEffectiveId: String?) {
        // effectiveId
        effectiveId = currentEffectiveId

        // fullId
        naverFullId = if (NaverAccount.isGroupId(existEffectiveId)) {
            existEffectiveId
        } else {
            // A server id of two characters or fewer falls back to the stored id.
            if (!currentEffectiveId.isNullOrEmpty() && currentEffectiveId.length > 2) {
                currentEffectiveId
            } else {
                existEffectiveId
            }
        }

        // If the chosen id is empty, the server id is used even when short.
        if (naverFullId.isNullOrEmpty()) {
            naverFullId = currentEffectiveId
        }

        // effectiveId
        if (effectiveId.isNullOrEmpty()) {
            effectiveId = existEffectiveId
        }

        // Runs after the fallback, so a stored group id is also reduced here.
        if (NaverAccount.isGroupId(effectiveId)) {
            effectiveId = NaverAccount.getEffectiveIdFromFullId(effectiveId)
        }
    }

    /**
     * Checks values in declaration order and returns the first match: name or message ignoring
     * case, or a case-sensitive prefix of the name. "success" yields REFRESHCOOKIE_SUCCESS, whose
     * message comes before SUCCESS; "SUCCESS_X" yields SUCCESS.
     */
    fun fromString(value: String): LoginResultType =
        LoginResultType.values()
            .find { value.equals(it.name, true) || value.equals(it.message, true) || value.startsWith(it.name) }
            ?: LoginResultType.UNKNOWN_FAIL

    /**
     * Flags classify each result: LOGIN_WARNING is both a success and needs a web view. Only the
     * internal errors carry their own LoginErrorCode; every other value uses COMMON_ERROR_NONE.
     */
    @Keep
    enum class LoginResultType(
        val message: String,
        val isSuccess: Boolean = false,
        /***
         *
         * 인앱에 무시하고 나타내야 되는 에러인지 여부
         */
        val isInternalError: Boolean = false,

        /**
         * 화면 출력이 필요한 응답값인지 여부
         *
         * true일때는 무시하고 에러값만 전달
         */
        val isNeedShowWebView: Boolean = false,

        /**
         * 내부 오류 및 네트워크 오류를 구분하기 위한 코드
         */
        val errorCode: LoginErrorCode,
    ) {
        /* success & fail */
        REFRESHCOOKIE_SUCCESS(message = "Success", isSuccess = true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        REFRESHCOOKIE_FAIL(message = "Failure", errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        SUCCESS(message = "SUCCESS", isSuccess = true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),


        /* webview */
        LOGIN_WARNING(
            message = "LoginWarning",
            isSuccess = true,
            isNeedShowWebView = true,
            errorCode = LoginErrorCode.COMMON_ERROR_NONE
        ),
        LOGIN_FAULT(message = "LoginFault", isNeedShowWebView = true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        REQUIRE_INFO(message = "RequireInfo", isNeedShowWebView = true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),

        /* error */
        OAUTH_FAULT(message = "OauthFault", errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_EXPIRE(message = "TokenExpire", errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_DELETE(message = "TokenDelete", errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        TIME_STAMP_EXPIRE(message = "TimeStampExpire", errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        NONCE_CONFILICT(message = "NonceConflict", errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        /**
         * The only value in the error group that also needs a web view.
         */
        SYSTEM_FAULT(message = "SystemFault", isNeedShowWebView = true, errorCode = LoginErrorCode.COMMON_ERROR_NONE),
        BAD_REQUEST(message = "BadRequest", errorCode = LoginErrorCode.COMMON_ERROR_NONE),

        /* network & else */
        UNKNOWN_FAIL(message = "UnknownFail", isInternalError = true, errorCode = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR),
        CANCEL(message = "Cancel", isInternalError = true, errorCode = LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR),
        CONNECTION_FAIL(message = "ConnectionFail", isInternalError = true, errorCode = LoginErrorCode.COMMON_SIGNIN_CONNECTION_FAIL),
        CONNECTION_TIMEOUT(message = "ConnectionTimeout", isInternalError = true, errorCode = LoginErrorCode.COMMON_SIGNIN_CONNECTION_TIMEOUT),
        NO_PEER_CERTIFICATE(message = "NoPeerCertificate", isInternalError = true, errorCode = LoginErrorCode.COMMON_NO_PEER_CERTIFICATE_ERROR),
        XML_PARSING_FAIL(message = "XMLParsingFail", isInternalError = true, errorCode = LoginErrorCode.COMMON_SIGNIN_XML_PARSING_ERROR),
    }
}
