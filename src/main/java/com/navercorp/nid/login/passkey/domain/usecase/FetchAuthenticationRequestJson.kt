/*
 * Gets the authentication request JSON that a passkey sign-in needs. The SDK flow can take an
 * optional user identifier, and the web flow is keyed by a session key. Each path logs the result
 * and then throws PasskeyException for responses it rejects, so callers receive only a result that
 * passed that path's check.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus

class FetchAuthenticationRequestJson(private val repository: PasskeyRepository) {
    suspend fun fromSdk(userIdentifier: String? = null): AuthenticationRequestJson {
        NidNelo.info(TAG, "fromSdk()")
        // On this path type is a fixed string and fillFormData is always true. userIdentifier
        // stays null when the caller omits it.
        val authenticationRequestJson = repository.fetchAuthenticationRequestJson(
            type = "131072",
            userIdentifier = userIdentifier,
            fillFormData = true
        )
        NidNelo.info(TAG, """
            fromSdk()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.passkeyStatus: ${authenticationRequestJson.passkeyStatus}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent())

        // Any passkeyStatus other than NONE ends in PASSKEY_AUTHENTICATION_FAILED. The success
        // flag is only logged, never checked, so a response with success false but status NONE is
        // still returned.
        if (authenticationRequestJson.passkeyStatus != PasskeyStatus.NONE) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
        return authenticationRequestJson
    }

    suspend fun fromWeb(sessionKey: String): AuthenticationRequestJson {
        NidNelo.info(TAG, """
            fromWeb()
            sessionKey = ***
        """.trimIndent())
        val authenticationRequestJson = repository.fetchAuthenticationRequestJson(
            enrollType = "getAuthenticationOptions",
            sessionKey = sessionKey,
        )
        NidNelo.info(TAG, """
            fromWeb()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent())
        // Only an expired session is rejected here, so an unsuccessful response with a live
        // session is returned to the caller.
        if (authenticationRequestJson.isExpiredSession) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }
        return authenticationRequestJson
    }

    companion object {
        private const val TAG = "FetchAuthenticationRequestJson"
    }
}
