/*
 * Forwards a create-credential request and its context to the repository and returns the
 * repository's CreatePublicKeyCredentialResponse unchanged, with no logic or error handling of its
 * own.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

class GetPublicKeyCredentialResponse(private val repository: PasskeyRepository) {
    suspend operator fun invoke(context: Context, request: CreateCredentialRequest): CreatePublicKeyCredentialResponse =
        repository.createPublicKeyCredentialResponse(context, request)
}
