/*
 * Models the outcome that a login, SSO or token call hands to the service. LoginResultType maps
 * the server's result text to an entry. The entry's flags decide success, internal error and
 * whether a web page must be shown, and setResultCode copies the entry's error code alongside it.
 * setResponseData reads a NidLoginResult, sets the type through setResultCode, then copies the
 * texts, pages and account ids into the two inner holders. Both holders are non-static inner
 * classes, so they exist only inside a LoginResult, created with it by the field initializers.
 */
package com.navercorp.nid.login.api.model;

import androidx.annotation.NonNull;

import com.navercorp.nid.login.domain.vo.NidLoginInfo;
import com.navercorp.nid.login.domain.vo.NidLoginResult;
import com.navercorp.nid.login.domain.vo.NidUserInfo;

/**
 * Outcome of a login, SSO or token request as handed to the service: the result type with its
 * texts, and the account it left logged in.
 */
public class LoginResult {

    /**
     * A type that is neither a success nor an internal error counts as a login failure.
     */
    public enum LoginResultType {
        /**
         * Only the seven entries with internalErrorOccured set carry an error code other than
         * COMMON_ERROR_NONE. No entry has both loginSuccess and internalErrorOccured set, so
         * isLoginFail sorts every entry into success, internal error or server failure without
         * overlap.
         */
        REFRESHCOOKIE_SUCCESS("Success", true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        REFRESHCOOKIE_FAIL("Failure", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        SUCCESS("SUCCESS", true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        /**
         * LOGIN_WARNING is the only entry that counts as a success and also asks for a web view;
         * LOGIN_FAULT, REQUIRE_INFO and SYSTEM_FAULT ask for one as failures.
         */
        LOGIN_WARNING("LoginWarning", true, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        LOGIN_FAULT("LoginFault", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        REQUIRE_INFO("RequireInfo", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        OAUTH_FAULT("OauthFault", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_EXPIRE("TokenExpire", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_DELETE("TokenDelete", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TIME_STAMP_EXPIRE("TimeStampExpire", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        NONCE_CONFILICT("NonceConflict", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        SYSTEM_FAULT("SystemFault", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        BAD_REQUEST("BadRequest", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        UNKNOWN_FAIL("UnknownFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR),
        CANCEL("Cancel", false, true, false, LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR),
        CONNECTION_FAIL("ConnectionFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_FAIL),
        CONNECTION_TIMEOUT("ConnectionTimeout", false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_TIMEOUT),
        NO_PEER_CERTIFICATE("NoPeerCertificate", false, true, false, LoginErrorCode.COMMON_NO_PEER_CERTIFICATE_ERROR),
        HTTP_CLIENT_BUSY("HttpClientBusy", false, true, false, LoginErrorCode.COMMON_SIGNIN_SESSION_ERROR),
        XML_PARSING_FAIL("XMLParsingFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_XML_PARSING_ERROR);

        private final String value;
        private final boolean loginSuccess;
        private final boolean internalErrorOccured;
        private final boolean needShowWebView;
        private final LoginErrorCode errorCode;

        LoginResultType(String value, boolean loginSuccess, boolean internalErrorOccured, boolean needShowWebView, LoginErrorCode errorCode) {
            this.value = value;
            this.loginSuccess = loginSuccess;
            this.internalErrorOccured = internalErrorOccured;
            this.needShowWebView = needShowWebView;
            this.errorCode = errorCode;
        }

        /**
         * Unknown or null text gives UNKNOWN_FAIL; "LoginFault|message" resolves to LOGIN_FAULT.
         */
        @NonNull
        public static LoginResultType fromString(String text) {
            // Two passes keep an exact match ahead of any prefix match. The first compares the
            // value case-sensitively and the constant name ignoring case, so "SUCCESS" reaches
            // SUCCESS and "login_fault" reaches LOGIN_FAULT.
            if (text != null) {
                for (LoginResultType type : values()) {
                    if (text.equals(type.value) || text.equalsIgnoreCase(type.name())) {
                        return type;
                    }
                }
                // Here case is ignored only for the whole value; the prefix test is case-sensitive
                // and runs in declaration order. "LoginFault|bad" passes LOGIN_WARNING and stops
                // at LOGIN_FAULT, while "loginfault|bad" matches nothing and falls through.
                for (LoginResultType type : values()) {
                    if (text.equalsIgnoreCase(type.value) || text.startsWith(type.value)) {
                        return type;
                    }
                }
            }
            // Once passed through setResultCode, this fallback brings the error code
            // COMMON_SIGNIN_EXCEPTIONAL_ERROR.
            return UNKNOWN_FAIL;
        }

        public String getValue() {
            return value;
        }

        public boolean isLoginSuccess() {
            return loginSuccess;
        }

        public boolean isInternalErrorOccured() {
            return internalErrorOccured;
        }

        public boolean isNeedShowWebView() {
            return needShowWebView;
        }

        public LoginErrorCode getErrorCode() {
            return errorCode;
        }
    }

    /**
     * Being an inner class, an instance needs an enclosing LoginResult. The defaults pair
     * UNKNOWN_FAIL with COMMON_ERROR_NONE, whereas setResultCode(UNKNOWN_FAIL) sets
     * COMMON_SIGNIN_EXCEPTIONAL_ERROR, so the two fields only agree once setResultCode has run.
     */
    public class LoginResultInfo {
        public LoginResultType mResultCode = LoginResultType.UNKNOWN_FAIL;
        public LoginErrorCode mErrorMsgCode = LoginErrorCode.COMMON_ERROR_NONE;
        public String mInAppViewUrl;
        public String mRedirectUrl;
        public String mResultTitle;
        public String mResultText;

        public boolean isNeedShowWebView() {
            return mResultCode.isNeedShowWebView();
        }

        public boolean isLoginFail() {
            // A fresh result holds UNKNOWN_FAIL, an internal error, so both this and
            // isLoginSuccess give false; neither test alone shows that no answer was ever set.
            return !mResultCode.isLoginSuccess() && !mResultCode.isInternalErrorOccured();
        }

        @NonNull
        @Override
        public String toString() {
            // Titles, texts and both URLs are left out of the string.
            return "mResultCode:" + mResultCode + ",mErrorMsgCode:" + mErrorMsgCode;
        }
    }

    /**
     * setResponseData fills three of these fields and leaves mIdType untouched.
     */
    public class AccountInfo {
        public String mNaverFullId;
        public String mEffectiveId;
        public String mIdNo;
        public String mIdType;

        @NonNull
        @Override
        public String toString() {
            // The full id and the id number are left out of the string.
            return "mEffectiveId:" + mEffectiveId + ",mIdType:" + mIdType;
        }
    }

    public LoginResultInfo mLoginResultInfo = new LoginResultInfo();
    public AccountInfo mAccountInfo = new AccountInfo();

    public boolean isLoginSuccess() {
        return mLoginResultInfo.mResultCode.isLoginSuccess();
    }

    public boolean isLoginFail() {
        return mLoginResultInfo.isLoginFail();
    }

    /**
     * Sets the result type and the error code that goes with it.
     */
    public void setResultCode(LoginResultType type) {
        mLoginResultInfo.mResultCode = type;
        // The error code always follows the type, so assigning mResultCode directly leaves
        // mErrorMsgCode stale. A null type throws a NullPointerException on getErrorCode after
        // mResultCode has already been set to null.
        mLoginResultInfo.mErrorMsgCode = type.getErrorCode();
    }

    /**
     * Takes the login server's answer: its loginInfo (result, title, text, inAppUrl, redirectUrl)
     * and userInfo. No answer is a connection failure.
     */
    public void setResponseData(NidLoginResult data) {
        // A null answer and an answer without loginInfo both become CONNECTION_FAIL and return
        // early, so the texts, URLs and account fields keep their earlier values.
        NidLoginInfo info = data == null ? null : data.getLoginInfo();
        if (info == null) {
            setResultCode(LoginResultType.CONNECTION_FAIL);
            return;
        }
        // Title, text and both URLs are overwritten even when the answer holds null, which clears
        // any values from an earlier answer.
        setResultCode(info.getCode());
        mLoginResultInfo.mResultTitle = info.getTitle();
        mLoginResultInfo.mResultText = info.getText();
        mLoginResultInfo.mInAppViewUrl = info.getInAppUrl();
        mLoginResultInfo.mRedirectUrl = info.getRedirectUrl();
        NidUserInfo user = data.getUserInfo();
        // Without userInfo the previous account fields stay as they were; with it, all three ids
        // are overwritten with whatever the answer holds.
        if (user != null) {
            mAccountInfo.mEffectiveId = user.getEffectiveId();
            mAccountInfo.mNaverFullId = user.getNaverFullId();
            mAccountInfo.mIdNo = user.getIdNo();
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "LoginResult(" + mLoginResultInfo + ", " + mAccountInfo + ")";
    }
}
