/*
 * Sends a newly created passkey to the server for enrollment, pairing the requestId from a
 * RegistrationRequestJson with the registration response JSON from a
 * CreatePublicKeyCredentialResponse. Both paths build the same body, {"requestId": ...,
 * "credential": {...}}, with the credential nested as a JSON object rather than as a string. The
 * SDK path adds the device locale. The web path sends a session key and a fixed enroll type, and
 * turns an expired session into an exception.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import org.json.JSONObject
import java.util.Locale

class EnrollPasskeyCredentials(
    private val repository: PasskeyRepository
) {
    suspend fun fromSdk(
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse
    ): EnrollPasskeyResult {
        NidNelo.info(TAG, """
            fromSdk()
            publicKeyCredentialResponse.registrationResponseJson: ${publicKeyCredentialResponse.registrationResponseJson}
        """.trimIndent())
        // Locale.toString gives forms such as ko_KR, and only this path sends a locale.
        val locale = Locale.getDefault().toString()
        val requestId = registrationRequestJson.requestId
        // JSONObject throws JSONException if the registration response is not valid JSON, before
        // any network call is made.
        val credentialJson = JSONObject(publicKeyCredentialResponse.registrationResponseJson)
        val json = JSONObject().apply {
            put("requestId", requestId)
            put("credential", credentialJson)
        }
        val requestBody = json.toRequestBody()

        val enrollPasskeyResult = repository.enrollPasskeyCredentials(
            locale = locale,
            requestBody = requestBody
        )
        NidNelo.info(TAG, """
            fromSdk()
            enrollPasskeyResult: $enrollPasskeyResult
        """.trimIndent())
        return enrollPasskeyResult
    }

    suspend fun fromWeb(
        sessionKey: String,
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse
    ): EnrollPasskeyResult {
        NidNelo.info(TAG, """
            fromWeb()
            sessionKey : ***
        """.trimIndent())

        val requestId = registrationRequestJson.requestId

        val credentialJson = JSONObject(publicKeyCredentialResponse.registrationResponseJson)
        val json = JSONObject().apply {
            put("requestId", requestId)
            put("credential", credentialJson)
        }
        val requestBody = json.toRequestBody()

        // Unlike fromSdk, no locale is passed here, and enrollType is a fixed string.
        val enrollPasskeyResult = repository.enrollPasskeyCredentials(
            enrollType = "sendRegistrationResult",
            sessionKey = sessionKey,
            requestBody = requestBody
        )
        NidNelo.info(TAG, """
            fromWeb()
            enrollPasskeyResult: $enrollPasskeyResult
        """.trimIndent())

        // This check runs after logging, so an expired result is still recorded. fromSdk has no
        // such check and returns the result as is.
        if (enrollPasskeyResult.isExpiredSession) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }
        return enrollPasskeyResult
    }

    companion object {
        private const val TAG = "EnrollPasskeyCredentials"
    }
}
