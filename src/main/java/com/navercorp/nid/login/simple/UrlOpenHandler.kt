/*
 * Hides the progress indicator of NidSimpleIdAddActivity and, for a non-null URL, opens it in
 * NidWebBrowserActivity through the activity's launcher, passing the login form id and current
 * login type. When LoginDefine.IS_TRANSITION_WEBVIEW is set, the forward enter and exit animations
 * are applied after launch.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine

class UrlOpenHandler(
    private val activity: NidSimpleIdAddActivity,
): (String?) -> Unit {
    override fun invoke(url: String?) {
        activity.hideProgress()

        url?.let {
            NidWebBrowserActivity.getIntent(
                activity,
                it,
                true,
                true,
                activity.binding.loginForm.id(),
                activity.loginViewModel.loginType,
            ).also {
                activity.webBrowserLauncher.launch(it)
            }

            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                activity.overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                )
            }
        }
    }
}
