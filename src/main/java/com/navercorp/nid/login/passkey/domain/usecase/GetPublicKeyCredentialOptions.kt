/*
 * Turns an AuthenticationRequestJson into the androidx.credentials CredentialOption used to ask
 * for a passkey sign-in. The request JSON goes to the repository, which builds the option. This
 * class only logs the input and every field of the result, then returns the option untouched.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.CredentialOption
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson

class GetPublicKeyCredentialOptions(
    private val passkeyRepository: PasskeyRepository,
) {

    companion object {
        private const val TAG = "GetPublicKeyCredentialOptions"
    }

    /**
     * Not a suspend function, so it can be called outside a coroutine; only requestJson reaches
     * the repository, while success and requestId appear only in the log.
     */
    operator fun invoke(authenticationRequestJson: AuthenticationRequestJson): CredentialOption {
        NidNelo.info(
            TAG,
            """
            invoke()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.requestId: ${authenticationRequestJson.requestId}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent(),
        )

        // The second argument is null on every call, so any behaviour tied to it is left to the
        // repository's default handling of null.
        val publicKeyCredentialOption: CredentialOption =
            passkeyRepository.getPublicKeyCredentialOptions(
                authenticationRequestJson.requestJson,
                null,
            )

        NidNelo.info(
            tag = TAG,
            message = """
            invoke()
            publicKeyCredentialOption.type: ${publicKeyCredentialOption.type}
            publicKeyCredentialOption.requestData: ${publicKeyCredentialOption.requestData}
            publicKeyCredentialOption.candidateQueryData: ${publicKeyCredentialOption.candidateQueryData}
            publicKeyCredentialOption.isSystemProviderRequired: ${publicKeyCredentialOption.isSystemProviderRequired}
            publicKeyCredentialOption.isAutoSelectAllowed: ${publicKeyCredentialOption.isAutoSelectAllowed}
            publicKeyCredentialOption.allowedProviders: ${publicKeyCredentialOption.allowedProviders}
            publicKeyCredentialOption.typePriorityHint: ${publicKeyCredentialOption.typePriorityHint}
        """.trimIndent(),
        )

        return publicKeyCredentialOption
    }


}
