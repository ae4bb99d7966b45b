/*
 * On a successful credential verification, starts a passkey login on the view model with the entry
 * point "passkey" and the activity's broadcast sender. Failed results are ignored.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

class PasskeyVerifiedObserver(
    private val activity: NidLoginActivity,
) : Function1<VerifyCredentialResult, Unit> {
    override fun invoke(
        verifyCredentialResult: VerifyCredentialResult,
    ) {
        if (verifyCredentialResult.isSuccess) {
            NidLoginActivity@activity.viewModel.loginByPasskey(
                verifyCredentialResult, NidLoginEntryPoint("passkey"), NidLoginActivity@activity.broadcastSender
            )
        }
    }
}
