/*
 * Sends a passkey assertion returned by Credential Manager to the server for verification and
 * turns the reply into a VerifyCredentialResult. fromSdk and fromWeb build the same JSON body from
 * the request id, the optional username and inputId, and the parsed authentication response, then
 * call different repository overloads. fromSdk adds a fixed svctype and throws unless the reply is
 * successful and reports PasskeyStatus.NONE. fromWeb also passes a session key and throws only
 * when the session is reported expired.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.GetCredentialResponse
import androidx.credentials.PublicKeyCredential
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import org.json.JSONObject

/**
 * - 패스키 암호화 데이터를 verify api 를 통해서 서버에 전달한다.
 * - 서버에서 RP 관점의 success=true|false 와 verify 성공한 이후에 사용자의 패스키 상태를 전달한다.
 */
class VerifyCredential(
    private val passkeyRepository: PasskeyRepository,
) {

    companion object {
        private const val TAG = "VerifyCredential"
    }

    suspend fun fromSdk(
        username: String? = null,
        inputId: String? = null,
        authenticationRequestJson: AuthenticationRequestJson,
        credentialResponse: GetCredentialResponse,
    ): VerifyCredentialResult {
        NidNelo.info(
            TAG,
            """
            fromSdk()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data keys: ${credentialResponse.credential.data.keySet()}
        """.trimIndent(),
        )

        val reqId = authenticationRequestJson.requestId
        // If the credential is not a PublicKeyCredential, the as? cast yields null and an empty
        // JSONObject is sent instead; a non-JSON authenticationResponseJson makes the JSONObject
        // constructor throw JSONException.
        val responseJson =
            (credentialResponse.credential as? PublicKeyCredential)?.authenticationResponseJson?.let {
                JSONObject(it)
            } ?: JSONObject()

        val body = JSONObject().apply {
            // In org.json, putting a null value removes the key, so a null username or inputId
            // leaves that field out of the body instead of sending null.
            put("username", username)
            put("inputId", inputId)
            put("requestId", reqId)
            put("credential", responseJson)
            // The same literal is sent here as svctype and as the first argument of
            // verifyCredential below, so changing one without the other makes them disagree.
            put("svctype", "131072")
        }.toRequestBody()

        // The status check runs before the success check, and both raise
        // PASSKEY_AUTHENTICATION_FAILED, so a result is returned only when passkeyStatus is NONE
        // and isSuccess is true; status NONE with isSuccess false still throws.
        return passkeyRepository.verifyCredential("131072", body)
            .also {
                NidNelo.info(
                    TAG,
                    """
            fromSdk()
            verifyCredentialResult: $it
        """.trimIndent(),
                )
            }
            .also {
                // 서버에서 내려주는 패스키 상태가 NONE이 아니면 throw한다.
                // NONE은 패스키를 사용해도 된다는 것을 의미한다.
                if (it.passkeyStatus != PasskeyStatus.NONE) {
                    throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
                }
                // 위의 권한 에러가 아닌데 success=false인 경우에도 throw한다.
                if (!it.isSuccess) {
                    throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
                }
            }
    }

    suspend fun fromWeb(
        sessionKey: String,
        username: String? = null,
        inputId: String? = null,
        authenticationRequestJson: AuthenticationRequestJson,
        credentialResponse: GetCredentialResponse,
    ): VerifyCredentialResult {
        NidNelo.info(
            TAG,
            """
            fromWeb()
            sessionKey : ***
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data keys: ${credentialResponse.credential.data.keySet()}
        """.trimIndent(),
        )

        val reqId = authenticationRequestJson.requestId

        val responseJson =
            (credentialResponse.credential as? PublicKeyCredential)?.authenticationResponseJson?.let {
                JSONObject(it)
            } ?: JSONObject()

        val body = JSONObject().apply {
            put("username", username)
            put("inputId", inputId)
            put("requestId", reqId)
            // Unlike in fromSdk, no svctype field is added to this body.
            put("credential", responseJson)
        }.toRequestBody()

        // The sessionKey travels as a separate argument, not inside the body, and is masked as ***
        // in the log above.
        return passkeyRepository.verifyCredential(
            "sendAuthenticationResult",
            sessionKey,
            body,
        )
            .also {
                NidNelo.info(
                    TAG,
                    """
            fromWeb()
            response : $it
        """.trimIndent(),
                )
            }
            .also {
                // Only session expiry becomes an exception here; a result with isSuccess false or
                // any passkeyStatus is returned for the caller to inspect.
                if (it.isExpiredSession) {
                    throw PasskeyException.from(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
                }
            }
    }


}
