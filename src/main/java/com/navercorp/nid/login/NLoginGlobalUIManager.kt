package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.navercorp.nid.activity.NidActivityRequestCode
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.normal.NidLoginActivity

/**
 * Opens the login SDK's pages for the login screens.
 */
object NLoginGlobalUIManager {
    private const val REQUEST_WEB_VIEW = 2

    /**
     * Opens url in the in-app browser; from an activity the result comes back with request code 2.
     * With isAttachLogParams the device's locale is added to the url.
     */
    @JvmStatic
    fun startWebviewActivity(context: Context, url: String, isAttachLogParams: Boolean) {
        val newUrl = if (isAttachLogParams) {
            url + (if (url.contains("?")) "&" else "?") + "locale=" + DeviceUtil.getLocale(context)
        } else {
            url
        }
        val intent = NidWebBrowserActivity.getIntent(context, newUrl, false)
        if (context is Activity) {
            context.startActivityForResult(intent, REQUEST_WEB_VIEW)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * startWebviewActivity for the page that the login of id (loginType) answered with. The page
     * needs neither; from an activity the plain form already comes back for a result.
     */
    @JvmStatic
    fun startWebviewActivity(context: Context, url: String, isAttachLogParams: Boolean, isForResult: Boolean, id: String?, loginType: LoginType?) =
        startWebviewActivity(context, url, isAttachLogParams)

    /**
     * The ID/password login screen for a result (NidActivityRequestCode.SIGN_IN), with id filled
     * in and the error that sent the user there.
     */
    @JvmStatic
    fun startNormalSignInActivity(
        activity: Activity,
        isIdFieldEnable: Boolean,
        id: String?,
        errorTitle: String?,
        errorText: String?,
        isAuthOnly: Boolean,
        isShowSimpleLogin: Boolean,
        loginReferrer: String? = null,
    ) {
        val intent = NidLoginActivity.getIntent(activity, isIdFieldEnable, id, errorTitle, errorText, isAuthOnly, loginReferrer)
        activity.startActivityForResult(intent, NidActivityRequestCode.SIGN_IN)
    }
}
