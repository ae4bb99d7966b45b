/*
 * Runs a passkey sign-in in three steps that share one PasskeyRepository: fetch an authentication
 * request for a user and client, turn it into a credential option, then hand that option to
 * GetCredential. Each value in between is written to the NidNelo debug log before the next step
 * runs. No exception is caught here, so a failure in any step ends the chain and reaches the
 * caller.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationRequestJson
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

class AuthenticatePasskey(private val repository: PasskeyRepository) {
    companion object {
        const val TAG = "AuthenticatePasskey"
    }

    /**
     * The three step objects are built once per instance from the same repository and are public,
     * so callers can also use them directly.
     */
    val fetchAuthenticationRequestJson = FetchAuthenticationRequestJson(repository)
    val getPublicKeyCredentialOptions = GetPublicKeyCredentialOptions(repository)
    val getCredential = GetCredential(repository)

    suspend operator fun invoke(context: Context, username: String, clientId: String) {
        NidNelo.debug(TAG, "called AuthenticatePasskey()")

        val requestJson: NidAuthenticationRequestJson =
            fetchAuthenticationRequestJson.invoke(username, clientId)

        NidNelo.debug(TAG, "AuthenticatePasskey()::requestJson : $requestJson")

        val credentialOptions = getPublicKeyCredentialOptions.invoke(requestJson)

        NidNelo.debug(
            TAG, "AuthenticatePasskey()::credentialOptions.requestJson : ${credentialOptions.requestJson}"
        )
        NidNelo.debug(
            TAG,
            "AuthenticatePasskey()::credentialOptions.clientDataHash : ${credentialOptions.clientDataHash}"
        )
        NidNelo.debug(
            TAG,
            "AuthenticatePasskey()::credentialOptions.allowedProviders : ${credentialOptions.allowedProviders}"
        )
        NidNelo.debug(
            TAG, "AuthenticatePasskey()::credentialOptions.requestData : ${credentialOptions.requestData}"
        )
        NidNelo.debug(
            TAG,
            "AuthenticatePasskey()::credentialOptions.candidateQueryData : ${credentialOptions.candidateQueryData}"
        )
        NidNelo.debug(
            TAG, "AuthenticatePasskey()::credentialOptions.type : ${credentialOptions.type}"
        )

        // The single option is wrapped in a list because GetCredential takes a list of
        // CredentialOption.
        getCredential.invoke(context, listOf(credentialOptions))
    }
}
