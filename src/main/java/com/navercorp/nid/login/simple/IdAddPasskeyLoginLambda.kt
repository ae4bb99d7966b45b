/*
 * Turns a successful passkey credential verification into a passkey login on the activity's login
 * view model, tagged with a "passkey" entry point and the activity's broadcast sender. An
 * unsuccessful result is dropped without any message.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

internal class IdAddPasskeyLoginLambda(private val activity: NidSimpleIdAddActivity) : (VerifyCredentialResult) -> Unit {
    override fun invoke(verifyCredentialResult: VerifyCredentialResult) {
        if (verifyCredentialResult.isSuccess) {
            activity.loginViewModel.loginByPasskey(
                verifyCredentialResult,
                NidLoginEntryPoint("passkey"),
                activity.broadcastSender
            )
        }
    }
}
