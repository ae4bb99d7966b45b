/*
 * Stops the login button animation and opens a non-null URL in NidWebBrowserActivity, passing the
 * login form's id and the login type.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.browser.NidWebBrowserActivity

class WebBrowserLauncher(private val view: NidLoginModalView) : (String?) -> Unit {
    override fun invoke(url: String?) {
        view.binding.loginButton.pauseAnimation()
        if (url != null) {
            val context = view.requireContext()
            // A null URL only stops the animation. The two true flags are passed to getIntent as
            // they are.
            view.launchWebBrowser(
                NidWebBrowserActivity.getIntent(
                    context,
                    url,
                    true,
                    true,
                    view.binding.loginForm.id(),
                    view.viewModel.loginType,
                ),
            )
        }
    }
}
