/*
 * Declares the Retrofit endpoints for passkey eligibility, assertion and registration. Each
 * returns a raw Response, so the HTTP status stays available before the body is used. App calls
 * have a separate path for each step. Every web-session call goes to the single /passkey/web path,
 * where only the mode value and GET or POST tell the steps apart. The paths start with '/', so
 * Retrofit resolves them against the host of the base URL.
 */
package com.navercorp.nid.login.passkey.data.remote.api

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The login server's passkey requests. Those made for a web login session name their step in
 * mode and carry the session key.
 */
interface PasskeyApi {
    /**
     * The answer becomes PasskeyEligibility through PasskeyMapper.
     */
    @GET("/passkey/eligibility")
    suspend fun getPasskeyEligibility(@Query("entryPoint") entryPoint: String): Response<PasskeyEligibilityResponse>

    /**
     * Null values of the optional parameters are left out of the query string.
     */
    @GET("/passkey/authentication")
    suspend fun getAuthenticationRequestJson(
        @Query("svctype") type: String,
        @Query("userIdentifier") userIdentifier: String?,
        @Query("fillFormData") fillFormData: Boolean?,
    ): Response<AuthenticationRequestJsonResponse>

    /**
     * A GET on the shared web path; its answer has a text status plus resultCode and resultMsg.
     */
    @GET("/passkey/web")
    suspend fun getAuthenticationRequestJsonFromWeb(
        @Query("mode") enrollType: String,
        @Query("sessionKey") sessionKey: String,
    ): Response<AuthenticationRequestJsonFromWebResponse>

    /**
     * The RequestBody is sent as given, with no converter applied.
     */
    @POST("/passkey/authentication/verify")
    suspend fun verifyCredential(@Query("svctype") type: String, @Body body: RequestBody): Response<VerifyCredentialResultResponse>

    /**
     * Verify and enroll both POST a body to this path with the same query keys, so mode is the
     * only field that separates them.
     */
    @POST("/passkey/web")
    suspend fun verifyCredentialFromWeb(
        @Query("mode") enrollType: String,
        @Query("sessionKey") sessionKey: String,
        @Body body: RequestBody,
    ): Response<VerifyCredentialResultFromWebResponse>

    /**
     * Takes no parameters.
     */
    @GET("/passkey/registration")
    suspend fun getRegistrationRequestJson(): Response<RegistrationRequestJsonResponse>

    /**
     * Same path and method as getAuthenticationRequestJsonFromWeb; this call adds registrationKey
     * and decodes the registration answer type.
     */
    @GET("/passkey/web")
    suspend fun getRegistrationRequestJsonFromWeb(
        @Query("mode") enrollType: String,
        @Query("sessionKey") sessionKey: String,
        @Query("registrationKey") registrationKey: String,
    ): Response<RegistrationRequestJsonResponse>

    /**
     * locale goes in the query and the credential goes in the body.
     */
    @POST("/passkey/registration/enroll")
    suspend fun enrollPasskeyCredentials(@Query("locale") locale: String, @Body body: RequestBody): Response<EnrollPasskeyResultResponse>

    /**
     * The web enroll answer decodes into the same type as the app enroll answer.
     */
    @POST("/passkey/web")
    suspend fun enrollPasskeyCredentialsFromWeb(
        @Query("mode") enrollType: String,
        @Query("sessionKey") sessionKey: String,
        @Body body: RequestBody,
    ): Response<EnrollPasskeyResultResponse>
}
