/*
 * Runs passkey registration: fetch a registration request for a user and client, build a
 * create-credential request from it, then ask the repository for a public key credential response.
 * Each step consumes the previous result, so the order is fixed, and every result is written to
 * the NidNelo debug log. Any Throwable from any step is caught and logged, so invoke always
 * returns normally and the response is never handed back to the caller.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import com.navercorp.nid.log.SafetyStackTracer
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.NidRegistrationRequestJson
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

class CreatePasskey(private val repository: PasskeyRepository) {
    companion object {
        const val TAG = "CreatePasskey"
    }

    /**
     * Private step objects, created once per instance from the constructor's repository.
     */
    private val fetchRegistrationRequestJson = FetchRegistrationRequestJson(repository)
    private val publicKeyCredentialRequest = GetPublicKeyCredentialRequest(repository)
    private val publicKeyCredentialResponse = GetPublicKeyCredentialResponse(repository)

    suspend operator fun invoke(context: Context, username: String, clientId: String) {
        NidNelo.debug(TAG, "called CreatePasskey()")

        try {
            val registrationRequestJson: NidRegistrationRequestJson =
                fetchRegistrationRequestJson.invoke(username, clientId)

            NidNelo.debug(
                TAG, "CreatePasskey()::registrationRequestJson : $registrationRequestJson"
            )

            // The local name shadows the field, so this. is needed to reach the step object.
            val publicKeyCredentialRequest =
                this.publicKeyCredentialRequest.invoke(registrationRequestJson)

            NidNelo.debug(
                TAG, "CreatePasskey()::publicKeyCredentialRequest : $publicKeyCredentialRequest"
            )

            // Only this step takes the Context; the two earlier steps work on data alone.
            val publicKeyCredentialResponse =
                this.publicKeyCredentialResponse.invoke(context, publicKeyCredentialRequest)

            NidNelo.debug(
                TAG, "CreatePasskey()::publicKeyCredentialResponse : $publicKeyCredentialResponse"
            )
            NidNelo.debug(
                TAG,
                "CreatePasskey()::publicKeyCredentialResponse.data : ${publicKeyCredentialResponse.data}"
            )
            NidNelo.debug(
                TAG,
                "CreatePasskey()::publicKeyCredentialResponse.type : ${publicKeyCredentialResponse.type}"
            )

            NidNelo.debug(
                TAG,
                "CreatePasskey()::publicKeyCredentialResponse.registrationResponseJson : ${publicKeyCredentialResponse.registrationResponseJson}"
            )
        } catch (t: Throwable) {
            // Each caught failure is reported twice: once through SafetyStackTracer and once as a
            // NidNelo error.
            SafetyStackTracer.print(TAG, t)
            NidNelo.error(TAG, t)
        }
    }
}
