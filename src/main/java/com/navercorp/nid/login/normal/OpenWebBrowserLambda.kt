/*
 * Opens a URL in the in-app web browser through the activity's launcher. It passes the current ID
 * field value and the login type, with cookies reset and the wide viewport enabled.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine

class OpenWebBrowserLambda(
    private val activity: NidLoginActivity,
) : Function1<String?, Unit> {
    override fun invoke(
        url: String?,
    ) {
        // The progress indicator is hidden even when the URL is null, and in that case nothing is
        // launched.
        NidLoginActivity@activity.hideProgress()
        url?.let {
            NidLoginActivity@activity.webBrowserLauncher.launch(
                NidWebBrowserActivity.getIntent(
                    context = NidLoginActivity@activity,
                    url = url,
                    isResetCookies = true,
                    useWideViewPort = true,
                    id = NidLoginActivity@activity.binding.loginForm.id(),
                    loginType = NidLoginActivity@activity.viewModel.loginType,
                )
            )

            // The forward transition animation is applied only when LoginDefine enables webview
            // transitions, right after the launch.
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                NidLoginActivity@activity.overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID)
            }
        }
    }
}
