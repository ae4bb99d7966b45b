/*
 * Reads and writes the login SDK's own SharedPreferences file. It holds the logged-in account's
 * ids, the last login attempt, the SSO flag, the server's RSA key and the SDK version seen last.
 * Every member goes through the preferences getter. Writers that store related values together use
 * one editor so they land in one apply. The single-value setters each make their own edit. A
 * getter whose key was never written returns its default: null, true, 0 or empty strings.
 */
package com.navercorp.nid.preference

import android.content.Context
import android.content.SharedPreferences
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo

/**
 * The login state the SDK keeps on the device: the logged-in account, the last login tries and
 * the server's RSA key.
 */
object NidLoginPreferenceManager {
    /**
     * The file name and keys are the only link between a setter and its getter, so renaming a key
     * leaves values written under the old name unread.
     */
    private const val NAME = "NidLoginPreference"
    private const val KEY_MIGRATED = "migrated"
    private const val KEY_EFFECTIVE_ID = "accountInfo.effectiveId"
    private const val KEY_NAVER_FULL_ID = "accountInfo.naverFullId"
    private const val KEY_ID_NO = "accountInfo.idNo"
    private const val KEY_NEED_SSO_LOGIN = "needSSOLogin"
    private const val KEY_LAST_LOGIN_ID = "lastLoginId"
    private const val KEY_LAST_LOGIN_TYPE = "lastLoginType"
    private const val KEY_LAST_LOGIN_FAILED = "lastLoginFailed"
    private const val KEY_LAST_LOGIN_SUCCESS_ID = "lastLoginSuccessId"
    private const val KEY_LAST_LOGIN_SUCCESS_TIMESTAMP = "lastLoginSuccessTimestamp"
    private const val KEY_LAST_REQ_REFRESH_TIME = "lastReqRefreshTime"
    private const val KEY_LAST_SUCCESS_SIMPLE_ID = "lastSuccessSimpleId"
    private const val KEY_LAST_TRY_SIMPLE_ID = "lastTrySimpleId"
    private const val KEY_RSA_KEY = "rsa.key"
    private const val KEY_RSA_E = "rsa.e"
    private const val KEY_RSA_N = "rsa.n"
    private const val KEY_RSA_ISSUE_TIME = "rsa.issueTime"
    private const val KEY_SDK_VERSION = "sdkVersion"
    private const val KEY_RESULT_CODE = "loginResultInfo.resultCode"
    private const val KEY_SERVER_TIMESTAMP = "loginResultInfo.serverTimestamp"

    /**
     * Looked up again on each access through NidAppContext.getCtx(), so every read and write opens
     * the NAME file in private mode from the context current at call time.
     */
    private val preferences: SharedPreferences
        get() = NidAppContext.getCtx().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * Each put helper opens its own editor and applies it, so consecutive calls are separate
     * edits; a null string is handed straight to putString.
     */
    private fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    private fun put(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /**
     * Marks the store as current. Nothing older than this store is kept on the device, so there is
     * nothing to move and the callback hears success.
     */
    @JvmStatic
    fun checkNeedMigration(callback: NaverLoginSdk.MigrationCallback?) {
        // Only the first call writes the flag; later calls find it set and go straight to the
        // callback.
        if (!preferences.getBoolean(KEY_MIGRATED, false)) {
            preferences.edit().putBoolean(KEY_MIGRATED, true).apply()
        }
        // The callback is optional and hears true on every call, whether or not the flag was just
        // written.
        callback?.onResult(true)
    }

    @JvmStatic fun getAccountInfoEffectiveId(): String? = preferences.getString(KEY_EFFECTIVE_ID, null)

    @JvmStatic fun setAccountInfoEffectiveId(id: String?) = put(KEY_EFFECTIVE_ID, id)

    @JvmStatic fun getAccountInfoNaverFullId(): String? = preferences.getString(KEY_NAVER_FULL_ID, null)

    @JvmStatic fun setAccountInfoNaverFullId(id: String?) = put(KEY_NAVER_FULL_ID, id)

    @JvmStatic fun getAccountInfoIdNo(): String? = preferences.getString(KEY_ID_NO, null)

    @JvmStatic fun setAccountInfoIdNo(idNo: String?) = put(KEY_ID_NO, idNo)

    /**
     * Keeps the account of a login answer as the logged-in account; an answer that is not a
     * success keeps only its result code.
     */
    @JvmStatic
    fun setNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        // The result code (as code.name) and the server timestamp are written on every call,
        // success or not.
        val editor = preferences.edit()
            .putString(KEY_RESULT_CODE, loginInfo.code.name)
            .putLong(KEY_SERVER_TIMESTAMP, loginInfo.timestamp)
        // On failure the three account fields are left as they were, so the account of an earlier
        // successful login stays readable through the getters above.
        if (loginInfo.isLoginSuccess) {
            editor.putString(KEY_EFFECTIVE_ID, userInfo.effectiveId)
                .putString(KEY_NAVER_FULL_ID, userInfo.naverFullId)
                .putString(KEY_ID_NO, userInfo.idNo)
        }
        // One apply commits the result fields and, on success, the account fields together.
        editor.apply()
    }

    /**
     * Reads true until setNeedSSOLogin(false) has been stored.
     */
    @JvmStatic fun getNeedSSOLogin(): Boolean = preferences.getBoolean(KEY_NEED_SSO_LOGIN, true)

    @JvmStatic fun setNeedSSOLogin(need: Boolean) = preferences.edit().putBoolean(KEY_NEED_SSO_LOGIN, need).apply()

    @JvmStatic
    fun setLastLoginData(naverFullId: String?, loginType: LoginType) {
        // Two separate edits, one for the id and one for the type; the type goes in as
        // loginType.value, the string getLastTryLoginType passes back to LoginType.fromString.
        put(KEY_LAST_LOGIN_ID, naverFullId)
        put(KEY_LAST_LOGIN_TYPE, loginType.value)
    }

    /**
     * Hands null to fromString when no login type was ever stored.
     */
    @JvmStatic fun getLastTryLoginType(): LoginType = LoginType.fromString(preferences.getString(KEY_LAST_LOGIN_TYPE, null))

    @JvmStatic fun setLastLoginFailed(loginFailType: LoginFailType) = put(KEY_LAST_LOGIN_FAILED, loginFailType.value)

    @JvmStatic fun setLastLoginSuccessId(id: String?) = put(KEY_LAST_LOGIN_SUCCESS_ID, id)

    @JvmStatic fun setLastLoginSuccessTimestamp(timestamp: Long) = put(KEY_LAST_LOGIN_SUCCESS_TIMESTAMP, timestamp)

    @JvmStatic fun setLastReqRefreshTime(timestamp: Long) = put(KEY_LAST_REQ_REFRESH_TIME, timestamp)

    @JvmStatic fun setLastSuccessSimpleId(id: String?) = put(KEY_LAST_SUCCESS_SIMPLE_ID, id)

    @JvmStatic fun setLastTrySimpleId(id: String?) = put(KEY_LAST_TRY_SIMPLE_ID, id)

    @JvmStatic
    fun setRSAKey(key: String, e: String, n: String, issueTime: Long) {
        // All four RSA values share one edit, so key, e, n and issue time are replaced together.
        preferences.edit()
            .putString(KEY_RSA_KEY, key)
            .putString(KEY_RSA_E, e)
            .putString(KEY_RSA_N, n)
            .putLong(KEY_RSA_ISSUE_TIME, issueTime)
            .apply()
    }

    /**
     * A field never stored reads as an empty string, and orEmpty also turns a null read into
     * empty, so the returned key holds no null.
     */
    @JvmStatic
    fun getRSAKey(): NidRSAKey = NidRSAKey(
        n = preferences.getString(KEY_RSA_N, "").orEmpty(),
        e = preferences.getString(KEY_RSA_E, "").orEmpty(),
        key = preferences.getString(KEY_RSA_KEY, "").orEmpty(),
    )

    /**
     * 0 when no RSA key has been stored.
     */
    @JvmStatic fun getRsaKeyIssueTime(): Long = preferences.getLong(KEY_RSA_ISSUE_TIME, 0L)

    /**
     * True when the last login was made by this SDK version, so its stored state can be trusted.
     */
    @JvmStatic
    fun isSameLoginEnv(): Boolean {
        // Read before the write below, so the comparison sees the version left by the previous
        // call.
        val saved = preferences.getString(KEY_SDK_VERSION, null)
        // Every call stores the current version. If the store held A and the SDK now reports B,
        // this call returns false and the next returns true.
        preferences.edit().putString(KEY_SDK_VERSION, NaverLoginSdk.getVersion()).apply()
        // A store with no version yet, as on the first call, counts as the same environment.
        return saved == null || saved == NaverLoginSdk.getVersion()
    }
}
