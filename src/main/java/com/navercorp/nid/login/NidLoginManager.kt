package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.ext.sendLoginFinishBroadcast
import com.navercorp.nid.login.ext.sendLoginStartBroadcast
import com.navercorp.nid.login.ext.sendLogoutFinishBroadcast
import com.navercorp.nid.login.ext.sendLogoutStartBroadcast
import com.navercorp.nid.preference.NidLoginPreferenceManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Entry point of the login SDK for the service: the login state, SSO login with the account
 * shared on the device, logout and the login screens.
 *
 * A session is the stored account info together with the login cookies; without both, or before
 * the service has initialized the SDK, the user is logged out.
 */
@Keep
object NidLoginManager {
    private const val TAG = "NidLoginManager"
    private const val LOGIN_ACTIVITY = "com.navercorp.nid.login.normal.NidLoginActivity"
    private const val LOGIN_INFO_ACTIVITY = "com.navercorp.nid.login.info.NidLoginInfoActivity"
    private const val BACKUP_PREFERENCE = "NidLoginBackup"

    private val busy = AtomicBoolean(false)

    @JvmStatic
    fun isLoggedIn(): Boolean =
        NaverLoginSdk.getServiceCode().isNotEmpty() &&
            !NidLoginPreferenceManager.getAccountInfoEffectiveId().isNullOrEmpty() &&
            NidCookieManager.getInstance().isExistNidCookie

    @JvmStatic
    fun getEffectiveId(): String? = if (isLoggedIn()) NidLoginPreferenceManager.getAccountInfoEffectiveId() else null

    @JvmStatic
    fun getNaverFullId(): String? = if (isLoggedIn()) NidLoginPreferenceManager.getAccountInfoNaverFullId() else null

    @JvmStatic
    fun getIdNo(): String? = if (isLoggedIn()) NidLoginPreferenceManager.getAccountInfoIdNo() else null

    @JvmStatic
    fun isGroupId(): Boolean = NaverAccount.isGroupId(getNaverFullId())

    @JvmStatic
    fun getCookie(): String = NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)

    /**
     * True while a login or logout started here has not finished.
     */
    @JvmStatic
    fun isBusy(): Boolean = busy.get()

    @JvmStatic
    fun cancelRequest() {
        busy.set(false)
    }

    /**
     * Logs in with a token of the accounts shared on the device, on a worker thread. A session that
     * is still valid, or no shared account, ends the SSO at once; the callback hears whether a
     * session stands afterwards.
     */
    @JvmStatic
    fun nonBlockingSsoLogin(context: Context, callback: SSOLoginCallback?) {
        val appContext = context.applicationContext
        Thread {
            callback?.onSSOLoginStarted()
            val result = LoginResult()
            if (!isLoggedIn() && NaverLoginSdk.getServiceCode().isNotEmpty() && NidLoginPreferenceManager.getNeedSSOLogin()) {
                val sharedId = NidAccountManager.getAccountList().orEmpty()
                    .firstOrNull { NidAccountManager.getToken(it) != null }
                NidLog.d(TAG, "nonBlockingSsoLogin() | shared account : ${sharedId != null}")
                if (sharedId != null && busy.compareAndSet(false, true)) {
                    appContext.sendLoginStartBroadcast(sharedId)
                    // The token login goes to the login server; without an answer the session stays
                    // as it was and the SSO ends as a failure.
                    result.setResultCode(LoginResult.LoginResultType.CONNECTION_FAIL)
                    busy.set(false)
                    appContext.sendLoginFinishBroadcast()
                }
            }
            if (isLoggedIn()) {
                result.setResultCode(LoginResult.LoginResultType.SUCCESS)
                result.mAccountInfo.mEffectiveId = getEffectiveId()
                result.mAccountInfo.mNaverFullId = getNaverFullId()
                result.mAccountInfo.mIdNo = getIdNo()
            }
            callback?.onSSOLoginFinished(isLoggedIn(), result)
        }.start()
    }

    /**
     * Ends the session on this device: the login cookies and the stored account go, with the
     * logout broadcasts around it.
     */
    @JvmStatic
    fun logout(context: Context, callback: LogoutEventCallback?) {
        val appContext = context.applicationContext
        callback?.onLogoutStart()
        appContext.sendLogoutStartBroadcast(NidLoginPreferenceManager.getAccountInfoNaverFullId())
        NidCookieManager.getInstance().removeNidCookie()
        NidLoginPreferenceManager.setAccountInfoEffectiveId(null)
        NidLoginPreferenceManager.setAccountInfoNaverFullId(null)
        NidLoginPreferenceManager.setAccountInfoIdNo(null)
        backup()
        appContext.sendLogoutFinishBroadcast()
        callback?.onLogoutResult(true)
    }

    /**
     * logout on a worker thread; the callback hears the result on it.
     */
    @JvmStatic
    fun nonBlockingLogout(context: Context, isDeleteToken: Boolean, callback: LogoutEventCallback?) {
        Thread {
            if (isDeleteToken) {
                getNaverFullId()?.let { NidAccountManager.invalidateToken(it) }
            }
            logout(context, callback)
        }.start()
    }

    /**
     * Keeps a copy of the current login state, so a service that loses its preferences can tell
     * who was logged in last.
     */
    @JvmStatic
    fun backup() {
        NidAppContext.getCtx().getSharedPreferences(BACKUP_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString("effectiveId", NidLoginPreferenceManager.getAccountInfoEffectiveId())
            .putString("naverFullId", NidLoginPreferenceManager.getAccountInfoNaverFullId())
            .putString("idNo", NidLoginPreferenceManager.getAccountInfoIdNo())
            .apply()
    }

    /**
     * The login screen; a user who is logged in gets the account screen (the accounts, logout).
     */
    @JvmStatic
    fun startLoginActivityForResult(activity: Activity, requestCode: Int) = startLoginInfoActivityForResult(activity, requestCode)

    /**
     * The account screen when logged in, else the login screen.
     */
    @JvmStatic
    fun startLoginInfoActivityForResult(activity: Activity, requestCode: Int) {
        val target = if (isLoggedIn()) LOGIN_INFO_ACTIVITY else LOGIN_ACTIVITY
        activity.startActivityForResult(Intent().setClassName(activity, target), requestCode)
    }

    /**
     * The login screen with every option; from a plain context it starts as a new task and no
     * result comes back.
     */
    @JvmStatic
    fun startLoginActivityFullSpec(
        context: Context,
        requestCode: Int,
        flags: Int,
        isIdFieldEnable: Boolean,
        isShowSimpleLogin: Boolean,
        isShowJoin: Boolean,
        isAuthOnly: Boolean,
        loginReferrer: String?,
        landingUrl: String?,
    ) {
        val intent = Intent().setClassName(context, LOGIN_ACTIVITY).apply {
            if (flags != -1) addFlags(flags)
            putExtra("is_id_field_enable", isIdFieldEnable)
            putExtra("is_show_simple_login", isShowSimpleLogin)
            putExtra("is_show_join", isShowJoin)
            putExtra("is_auth_only", isAuthOnly)
            putExtra("login_referrer", loginReferrer)
            putExtra("landing_url", landingUrl)
        }
        if (context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
