/*
 * Wraps the given credential options into one GetCredentialRequest and passes it, with the
 * context, to the repository; nothing is returned, and repository exceptions are not caught here.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

class GetCredential(private val repository: PasskeyRepository) {
    suspend operator fun invoke(context: Context, options: List<CredentialOption>) {
        val candidateQueryRequest = GetCredentialRequest(options)

        repository.getCredential(context, candidateQueryRequest)
    }
}
