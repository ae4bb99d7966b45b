/*
 * Forwards a successful passkey verification to a passkey login, with the activity's entry point
 * and the modal's broadcast sender.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult

class PasskeyVerifyResultHandler(private val view: NidLoginModalView) : (VerifyCredentialResult) -> Unit {
    override fun invoke(result: VerifyCredentialResult) {
        // Failed results are dropped here with no message or state change.
        if (result.isSuccess().not()) {
            return
        }

        view.viewModel.loginByPasskey(result, view.activityViewModel.entryPoint, view.broadcastSender)
    }
}
