/*
 * Builds the logout popup for the simple-login modal, with a LogoutPopupCallback bound to it.
 * requireContext throws if the modal is detached.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.ui.popup.NidLogoutPopup

class LogoutPopupProvider(private val view: NidSimpleLoginModalView) : () -> NidLogoutPopup {
    override fun invoke(): NidLogoutPopup {
        return NidLogoutPopup(
            context = view.requireContext(),
            callback = LogoutPopupCallback(view),
        )
    }
}
