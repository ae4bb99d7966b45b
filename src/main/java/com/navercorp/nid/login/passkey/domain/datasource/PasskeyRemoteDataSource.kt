/*
 * Contract for the server side of passkeys. Most methods come in overload pairs: one for the app
 * flow, and one for a web login session identified by enrollType and sessionKey. Every method
 * returns a domain value, not a Retrofit Response.
 */
package com.navercorp.nid.login.passkey.domain.datasource

import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

/**
 * The passkey calls to the login server.
 */
interface PasskeyRemoteDataSource {
    /**
     * Only eligibility has no web variant.
     */
    suspend fun getPasskeyEligibility(entryPoint: String): PasskeyEligibility

    /**
     * userIdentifier and fillFormData may be null to leave them out of the request.
     */
    suspend fun fetchAuthenticationRequestJson(type: String, userIdentifier: String?, fillFormData: Boolean?): AuthenticationRequestJson

    /**
     * Web-session variant of the call above.
     */
    suspend fun fetchAuthenticationRequestJson(enrollType: String, sessionKey: String): AuthenticationRequestJson

    /**
     * body is the credential to check, sent as given.
     */
    suspend fun verifyCredential(type: String, body: RequestBody): VerifyCredentialResult

    suspend fun verifyCredential(enrollType: String, sessionKey: String, requestBody: RequestBody): VerifyCredentialResult

    /**
     * registrationKey appears only in this web registration overload.
     */
    suspend fun fetchRegistrationRequestJson(enrollType: String, sessionKey: String, registrationKey: String): RegistrationRequestJson

    /**
     * App-flow registration, which takes no arguments.
     */
    suspend fun fetchRegistrationRequestJson(): RegistrationRequestJson

    /**
     * locale is sent along with the credential body.
     */
    suspend fun enrollPasskeyCredentials(locale: String, requestBody: RequestBody): EnrollPasskeyResult

    suspend fun enrollPasskeyCredentials(enrollType: String, sessionKey: String, requestBody: RequestBody): EnrollPasskeyResult
}
