/*
 * Closes the login modal after a login result and routes the activity onward.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginProcess

class LoginSuccessHandler2(
    private val view: NidLoginModalView,
    private val useBridge: Boolean
) : (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        // Dismissal and the closing toast happen for both true and false. Only the next step
        // differs: true opens the passkey bridge with the given flag, and false finishes with
        // success.
        view.dismissAllowingStateLoss()
        if (isLoggedIn) {
            view.activityViewModel.openPasskeyBridge(useBridge)
        } else {
            view.activityViewModel.onSuccess()
        }
        NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(view.binding.root.context))
    }
}
