/*
 * Opens the in-app browser activity for a URL sent to the simple-login modal.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.browser.NidWebBrowserActivity

class WebBrowserLaunchHandler(private val view: NidSimpleLoginModalView) : (String?) -> Unit {
    override fun invoke(webBrowserUrl: String?) {
        // A null URL is ignored.
        if (webBrowserUrl != null) {
            // The intent carries the view model's current id and login type, read when the URL
            // arrives, along with two fixed true flags.
            view.launchWebBrowser(
                NidWebBrowserActivity.getIntent(
                    view.requireContext(),
                    webBrowserUrl,
                    true,
                    true,
                    view.viewModel.id,
                    view.viewModel.loginType
                )
            )
        }
    }
}
