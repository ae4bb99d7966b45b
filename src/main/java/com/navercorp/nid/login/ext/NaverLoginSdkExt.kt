/*
 * Extension functions on NaverLoginSdk that set up the SDK's global state, check its version, turn
 * on autofill and attach broadcast receivers. initialize fills NidAppContext, the static
 * LoginDefine fields, the cookie manager, global status, the account manager and network utilities
 * in a fixed order, then runs a preference migration check on a background thread. If the cookie
 * manager reports webkit and no WebView package is present, initialize marks the SDK not
 * initialized and stops early; registerReceiver checks that flag. The two initialize overloads
 * differ only in whether a MigrationCallback reaches the migration check.
 */
package com.navercorp.nid.login.ext

import android.content.Context

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.broadcast.NidBroadcastReceiver
import com.navercorp.nid.login.broadcast.NidStateCallback
import com.navercorp.nid.login.cookie.CustomCookieManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.exception.NidLoginException
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.NetworkUtil
import com.navercorp.nid.webkit.NidWebkitUtil

fun NaverLoginSdk.initialize(ctx: Context, svc: String, ckey: String, managingNnb: Boolean) {
    NidAppContext.init(ctx.applicationContext)
    setServiceCode(svc)
    // The version set here is read back into LoginDefine.VERSION below, and check() compares
    // against the same string.
    setVersion("8.8.0")
    // The service reads id and idNo from NidLoginManager on each call, so it reports whoever is
    // logged in at that time rather than at initialization.
    NidCoreFeatureModule.init(object : LoginInfoService {
        override fun id(): String? = NidLoginManager.getEffectiveId()

        override fun idNo(): String? = NidLoginManager.getIdNo()
    })

    val applicationContext = ctx.applicationContext
    LoginDefine.SVC = svc
    LoginDefine.LINK_URL_CKEY = ckey
    LoginDefine.VERSION = getVersion()
    // The cookie manager must be initialized before isWebkit is read on the next line.
    NidCookieManager.getInstance().init()

    if (NidCookieManager.getInstance().isWebkit) {
        if (!NidWebkitUtil.hasWebViewPackage(applicationContext)) {
            // The early return skips everything below, so global status, the account manager,
            // MANAGING_NNB and logging stay unset.
            NaverLoginSdk.setNotInitialized(true)
            return
        }
    }

    NLoginGlobalStatus.init(applicationContext)
    NidAccountManager.init()
    NetworkUtil.init(applicationContext)

    // The Context broadcast helpers read this flag when they build their cookie extra.
    LoginDefine.MANAGING_NNB = managingNnb
    // The NNB cookie is written only when it is managed and none exists yet, so calling initialize
    // again keeps an existing cookie.
    if (managingNnb && !NidCookieManager.getInstance().isExistNNBCookie) {
        NidCookieManager.getInstance().setNNBCookie(applicationContext, svc)
    }
    CustomCookieManager.setDefaultCookieManager()

    // Migration runs off the calling thread, so initialize returns without waiting; this overload
    // passes no callback.
    Thread {
        NidLoginPreferenceManager.checkNeedMigration(null)
    }.start()

    NidLog.init()
    NidLog.setPrefix("NID_LOG")
}

/**
 * Same steps as the overload above, except that the callback is handed to the migration check, so
 * a change to one overload should be mirrored in the other.
 */
fun NaverLoginSdk.initialize(ctx: Context, svc: String, ckey: String, managingNnb: Boolean, callback: NaverLoginSdk.MigrationCallback) {
    NidAppContext.init(ctx.applicationContext)
    setServiceCode(svc)
    setVersion("8.8.0")
    NidCoreFeatureModule.init(object : LoginInfoService {
        override fun id(): String? = NidLoginManager.getEffectiveId()

        override fun idNo(): String? = NidLoginManager.getIdNo()
    })

    val applicationContext = ctx.applicationContext
    LoginDefine.SVC = svc
    LoginDefine.LINK_URL_CKEY = ckey
    LoginDefine.VERSION = getVersion()
    NidCookieManager.getInstance().init()

    if (NidCookieManager.getInstance().isWebkit) {
        if (!NidWebkitUtil.hasWebViewPackage(applicationContext)) {
            NaverLoginSdk.setNotInitialized(true)
            return
        }
    }

    NLoginGlobalStatus.init(applicationContext)
    NidAccountManager.init()
    NetworkUtil.init(applicationContext)

    LoginDefine.MANAGING_NNB = managingNnb
    if (managingNnb && !NidCookieManager.getInstance().isExistNNBCookie) {
        NidCookieManager.getInstance().setNNBCookie(applicationContext, svc)
    }
    CustomCookieManager.setDefaultCookieManager()

    Thread {
        NidLoginPreferenceManager.checkNeedMigration(callback)
    }.start()

    NidLog.init()
    NidLog.setPrefix("NID_LOG")
}

// A version other than the SDK's own is only accepted for the listed packages.
fun NaverLoginSdk.check(context: Context): Boolean {
    // For example, version "8.8.0" passes for any package, while any other version passes only for
    // the two listed packages and throws otherwise; the function never returns false.
    if ((getVersion() != "8.8.0" && !listOf("com.navercorp.nid.sample", "com.nhn.android.search").contains(context.packageName))) {
        throw NidLoginException("Naver Login SDK's version can only be initialized if allowed.")
    }
    return true
}

fun NaverLoginSdk.enableAutofill() {
    NaverLoginSdk.setEnableAutofill(true)
}

fun NaverLoginSdk.enableModalViewAutofill() {
    NaverLoginSdk.setEnableModalViewAutofill(true)
}

/**
 * A new NidBroadcastReceiver is created on every call.
 */
fun NaverLoginSdk.getNidBroadcastReceiver(): NidBroadcastReceiver {
    return NidBroadcastReceiver()
}

fun NaverLoginSdk.registerReceiver(context: Context, callback: NidStateCallback) {
    // This flag is set when initialize stopped early because no WebView package was found.
    if (NaverLoginSdk.isNotInitialized()) {
        throw NidLoginException("Login Sdk is not initialized.")
    }

    getNidBroadcastReceiver().register(context, callback)
}

fun NaverLoginSdk.unregisterReceiver(context: Context) {
    getNidBroadcastReceiver().unregister(context)
}
