/*
 * Finishes the simple-login modal after a login.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginProcess

class SimpleLoginSuccessHandler(private val view: NidSimpleLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        // Only true acts: dismiss, report success to the activity, then toast. False leaves the
        // modal open with nothing shown.
        if (isLoggedIn) {
            view.dismissAllowingStateLoss()
            view.activityViewModel.onSuccess()
            NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(view.binding.root.context))
        }
    }
}
