/*
 * Builds the androidx.credentials CreatePublicKeyCredentialRequest for registering a new passkey
 * from a RegistrationRequestJson. Only its requestJson is given to the repository, which creates
 * the request, and the result is returned as is after being logged.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.CreatePublicKeyCredentialRequest
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson

class GetPublicKeyCredentialRequest(
    private val passkeyRepository: PasskeyRepository,
) {

    companion object {
        const val TAG = "GetPublicKeyCredentialRequest"
    }

    /**
     * The whole RegistrationRequestJson is logged through its toString, so what appears in the
     * entry depends on how that type renders itself.
     */
    operator fun invoke(registrationRequestJson: RegistrationRequestJson): CreatePublicKeyCredentialRequest {
        NidNelo.info(
            tag = TAG,
            message = """
            invoke()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent(),
        )

        return passkeyRepository.getPublicKeyCredentialRequest(
            requestJson = registrationRequestJson.requestJson,
        )
            .also {
                // requestJson, credentialData and candidateQueryData are written as *** instead of
                // their contents, while the other request properties are printed; the entry is
                // made only after the repository returns, so a thrown error skips it.
                NidNelo.info(
                    tag = TAG,
                    message = """
            invoke()
            createPublicKeyCredentialRequest.requestJson : ***
            createPublicKeyCredentialRequest.clientDataHash : ${it.clientDataHash}
            createPublicKeyCredentialRequest.credentialData : ***
            createPublicKeyCredentialRequest.origin : ${it.origin}
            createPublicKeyCredentialRequest.type : ${it.type}
            createPublicKeyCredentialRequest.candidateQueryData : ***
            createPublicKeyCredentialRequest.displayInfo : ${it.displayInfo}
            createPublicKeyCredentialRequest.isAutoSelectAllowed : ${it.isAutoSelectAllowed}
            createPublicKeyCredentialRequest.isSystemProviderRequired : ${it.isSystemProviderRequired}
            createPublicKeyCredentialRequest.preferImmediatelyAvailableCredentials : ${it.preferImmediatelyAvailableCredentials}
        """.trimIndent(),
                )
            }
    }


}
