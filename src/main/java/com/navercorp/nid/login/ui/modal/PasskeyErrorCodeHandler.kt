/*
 * Reacts to a passkey error code in the login modal by showing a matching message, recording the
 * failure and, for some codes, dismissing the focus bubble.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.R

class PasskeyErrorCodeHandler(private val view: NidLoginModalView) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // Cleared for every code, including null or unlisted ones, which do nothing else.
        view.passkeyViewModel.startedPasskeyAuth = false
        when (code) {
            1002 -> {
                view.customToast?.show(view.binding.root.context.getString(R.string.passkey_error_type_login_by_passkey_failed))
                view.passkeyViewModel.updatePasskeySuccessRecord(false)
                view.focusBubble.dismiss()
            }

            1003 -> {
                view.customToast?.show(view.binding.root.context.getString(R.string.passkey_error_type_invalid_authentication_request))
                view.passkeyViewModel.updatePasskeySuccessRecord(false)
                view.focusBubble.dismiss()
            }

            // Unlike 1002 and 1003, this code leaves the focus bubble showing.
            1004 -> {
                view.customToast?.show(view.binding.root.context.getString(R.string.passkey_error_type_network_error))
                view.passkeyViewModel.updatePasskeySuccessRecord(false)
            }

            // Records the failure without showing any message.
            1005 -> {
                view.passkeyViewModel.updatePasskeySuccessRecord(false)
            }
        }
    }
}
