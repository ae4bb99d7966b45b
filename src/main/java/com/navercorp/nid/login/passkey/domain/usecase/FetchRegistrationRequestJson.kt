/*
 * Gets the registration options that passkey creation needs. The SDK path calls a fixed endpoint,
 * and the web flow sends a session key plus the effective ID from NidLoginManager. Failed
 * responses become PasskeyException, so callers only continue with a successful
 * RegistrationRequestJson.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson

class FetchRegistrationRequestJson(
    private val repository: PasskeyRepository
) {
    suspend fun fromSdk(): RegistrationRequestJson {
        NidNelo.info(TAG, "fromSdk()")

        // No session key or registration key is sent on this path.
        val registrationRequestJson = repository.fetchRegistrationRequestJson(
        )
        NidNelo.info(TAG, """
            fromSdk()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent())

        if (!registrationRequestJson.isSuccess()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
        return registrationRequestJson
    }

    suspend fun fromWeb(sessionKey: String): RegistrationRequestJson {
        NidNelo.info(TAG, """
            fromWeb()
            sessionKey = ***
        """.trimIndent())

        // A null or empty effective ID stops the flow before any request is made, with the same
        // PASSKEY_CREATION_FAILED error as a failed response.
        val effectiveId = NidLoginManager.getEffectiveId()
        if (effectiveId.isNullOrEmpty()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }

        val registrationRequestJson = repository.fetchRegistrationRequestJson(
            enrollType = "getRegistrationOptions",
            sessionKey = sessionKey,
            registrationKey = effectiveId
        )
        NidNelo.info(TAG, """
            fromWeb()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent())
        // Success is tested before expiry, so a response that is both unsuccessful and expired
        // surfaces as PASSKEY_CREATION_FAILED rather than PASSKEY_SESSION_EXPIRED.
        if (!registrationRequestJson.isSuccess()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
        if (registrationRequestJson.isExpiredSession()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }
        return registrationRequestJson
    }

    companion object {
        private const val TAG = "FetchRegistrationRequestJson"
    }
}
