package com.navercorp.nid.login.passkey.domain.repository

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

/**
 * Passkey credentials on the device and the passkey calls to the login server.
 */
interface PasskeyRepository {
    /**
     * Joins the device methods of PasskeyLocalDataSource and the server methods of
     * PasskeyRemoteDataSource under one interface with the same signatures. The types chain
     * together. Request JSON fetched from the server feeds getPublicKeyCredentialOptions or
     * getPublicKeyCredentialRequest. The device call turns that into a credential response. A
     * credential goes back to verifyCredential or enrollPasskeyCredentials as a RequestBody.
     */
    fun getPublicKeyCredentialOptions(requestJson: String, clientDataContext: ByteArray?): CredentialOption

    /**
     * Builds a registration request from registration JSON without showing anything to the user.
     */
    fun getPublicKeyCredentialRequest(requestJson: String): CreatePublicKeyCredentialRequest

    /**
     * Suspends while the platform prompt for creating a passkey is open.
     */
    suspend fun createPasskeyCredential(context: Context, createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest): CreatePublicKeyCredentialResponse

    /**
     * Takes a GetCredentialRequest that can hold the option from getPublicKeyCredentialOptions.
     */
    suspend fun getPasskeyCredential(context: Context, getCredentialRequest: GetCredentialRequest): GetCredentialResponse

    /**
     * Keeps a single boolean about passkey success; each call replaces the last value.
     */
    fun setPasskeySuccessRecord(success: Boolean)

    /**
     * Reads the flag stored by setPasskeySuccessRecord.
     */
    fun fetchPasskeySuccessRecord(): Boolean

    /**
     * entryPoint is sent to the server unchanged.
     */
    suspend fun getPasskeyEligibility(entryPoint: String): PasskeyEligibility

    /**
     * App-flow assertion request; the two nullable arguments are optional.
     */
    suspend fun fetchAuthenticationRequestJson(type: String, userIdentifier: String?, fillFormData: Boolean?): AuthenticationRequestJson

    /**
     * Web-session assertion request keyed by enrollType and sessionKey.
     */
    suspend fun fetchAuthenticationRequestJson(enrollType: String, sessionKey: String): AuthenticationRequestJson

    /**
     * App-flow check of an assertion credential.
     */
    suspend fun verifyCredential(type: String, body: RequestBody): VerifyCredentialResult

    /**
     * Web-session check of an assertion credential.
     */
    suspend fun verifyCredential(enrollType: String, sessionKey: String, requestBody: RequestBody): VerifyCredentialResult

    /**
     * Web-session registration request, which also needs registrationKey.
     */
    suspend fun fetchRegistrationRequestJson(enrollType: String, sessionKey: String, registrationKey: String): RegistrationRequestJson

    /**
     * App-flow registration request, which takes no arguments.
     */
    suspend fun fetchRegistrationRequestJson(): RegistrationRequestJson

    /**
     * App-flow enrollment of a created credential, sent with the locale.
     */
    suspend fun enrollPasskeyCredentials(locale: String, requestBody: RequestBody): EnrollPasskeyResult

    /**
     * Web-session enrollment of a created credential.
     */
    suspend fun enrollPasskeyCredentials(enrollType: String, sessionKey: String, requestBody: RequestBody): EnrollPasskeyResult
}
