/*
 * Fetches an existing passkey credential for sign-in. The single CredentialOption is wrapped in a
 * GetCredentialRequest and passed to the repository, and the response is returned unchanged. Every
 * option field is logged before the call, and afterwards only the credential type and the key
 * names of its data bundle are logged.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

class GetPasskeyCredential(
    private val repository: PasskeyRepository
) {
    suspend operator fun invoke(
        context: Context,
        option: CredentialOption
    ): GetCredentialResponse {
        NidNelo.info(TAG, """
            invoke()
            credentialOptions.type: ${option.type}
            credentialOptions.requestData: ${option.requestData}
            credentialOptions.candidateQueryData: ${option.candidateQueryData}
            credentialOptions.isSystemProviderRequired: ${option.isSystemProviderRequired}
            credentialOptions.isAutoSelectAllowed: ${option.isAutoSelectAllowed}
            credentialOptions.allowedProviders: ${option.allowedProviders}
            credentialOptions.typePriorityHint: ${option.typePriorityHint}
        """.trimIndent())
        // The list has one element, so the request offers only this option.
        val getCredentialRequest = GetCredentialRequest(listOf(option))
        val credentialResponse = repository.getPasskeyCredential(
            context = context,
            getCredentialRequest = getCredentialRequest
        )
        NidNelo.info(TAG, """
            invoke()
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data keys: ${credentialResponse.credential.data.keySet()}
        """.trimIndent())
        return credentialResponse
    }

    companion object {
        private const val TAG = "GetPasskeyCredential"
    }
}
