/*
 * Asks the repository to create a passkey from a public-key creation request and returns its
 * response, logging the request before the call and the response's data and type after it.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

class CreatePasskeyCredential(
    private val repository: PasskeyRepository
) {
    suspend operator fun invoke(
        context: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest
    ): CreatePublicKeyCredentialResponse {
        NidNelo.info(TAG, """
            invoke()
            createPublicKeyCredentialRequest: $createPublicKeyCredentialRequest
        """.trimIndent())
        // The cast throws ClassCastException if the repository yields any other response type, so
        // callers only ever receive a public-key creation response.
        val response = repository.createPasskeyCredential(
            context = context,
            createPublicKeyCredentialRequest = createPublicKeyCredentialRequest
        ) as CreatePublicKeyCredentialResponse

        // Data and type are read here only for the log below.
        val data = response.data
        val type = response.type
        NidNelo.info(TAG, """
            invoke()
            createPublicKeyCredentialResponse.data : $data
            createPublicKeyCredentialResponse.type : $type
        """.trimIndent())
        return response
    }

    companion object {
        private const val TAG = "CreatePasskeyCredential"
    }
}
