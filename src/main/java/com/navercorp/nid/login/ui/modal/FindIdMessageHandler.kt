/*
 * Stops the login button animation for every message. A non-blank message hides the guide and
 * shows in the custom toast, and null or blank shows nothing.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View

class FindIdMessageHandler(private val view: NidLoginModalView) : (String?) -> Unit {
    override fun invoke(message: String?) {
        view.binding.loginButton.pauseAnimation()
        if (message != null && message.isNotBlank()) {
            view.binding.findIdGuideMessage.visibility = View.GONE
            view.customToast?.show(message)
        }
    }
}
