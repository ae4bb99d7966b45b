/*
 * Implements the remote data source by pairing each method with one PasskeyApi endpoint and one
 * PasskeyMapper function. Every method runs the same chain: the Retrofit call inside handleApi,
 * whatever handleApi makes of the Response, and then the mapper that builds the domain value. The
 * overloads split into two groups. The app flow sends svctype, locale or no parameters. The
 * web-session flow sends enrollType as mode together with sessionKey.
 */
package com.navercorp.nid.login.passkey.data.datasource

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.passkey.data.mapper.PasskeyMapper
import com.navercorp.nid.login.passkey.data.remote.api.PasskeyApi
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

/**
 * Each call goes to the login server through handleApi and is mapped by PasskeyMapper, so a
 * failed call gives the mapper's empty, unsuccessful value.
 */
internal class PasskeyRemoteDataSourceImpl(private val api: PasskeyApi) : PasskeyRemoteDataSource {
    /**
     * entryPoint is sent unchanged as a query parameter.
     */
    override suspend fun getPasskeyEligibility(entryPoint: String): PasskeyEligibility =
        PasskeyMapper.toPasskeyEligibility(handleApi { api.getPasskeyEligibility(entryPoint) })

    override suspend fun fetchAuthenticationRequestJson(type: String, userIdentifier: String?, fillFormData: Boolean?): AuthenticationRequestJson =
        PasskeyMapper.toAuthenticationRequestJson(handleApi { api.getAuthenticationRequestJson(type, userIdentifier, fillFormData) })

    /**
     * Uses the web mapper because the web answer carries status as text, along with resultCode and
     * resultMsg, while the app answer carries a numeric status.
     */
    override suspend fun fetchAuthenticationRequestJson(enrollType: String, sessionKey: String): AuthenticationRequestJson =
        PasskeyMapper.toAuthenticationRequestJsonFromWeb(handleApi { api.getAuthenticationRequestJsonFromWeb(enrollType, sessionKey) })

    /**
     * body is posted as given, and toVerifyCredentialResult reads the numeric status of the
     * answer.
     */
    override suspend fun verifyCredential(type: String, body: RequestBody): VerifyCredentialResult =
        PasskeyMapper.toVerifyCredentialResult(handleApi { api.verifyCredential(type, body) })

    /**
     * Goes to the same web path as the web assertion request, but as a POST with a body; the
     * answer has its own web type and mapper.
     */
    override suspend fun verifyCredential(enrollType: String, sessionKey: String, requestBody: RequestBody): VerifyCredentialResult =
        PasskeyMapper.toVerifyCredentialResultFromWeb(handleApi { api.verifyCredentialFromWeb(enrollType, sessionKey, requestBody) })

    /**
     * Both registration overloads decode RegistrationRequestJsonResponse, so they share
     * toRegistrationRequestJson.
     */
    override suspend fun fetchRegistrationRequestJson(enrollType: String, sessionKey: String, registrationKey: String): RegistrationRequestJson =
        PasskeyMapper.toRegistrationRequestJson(handleApi { api.getRegistrationRequestJsonFromWeb(enrollType, sessionKey, registrationKey) })

    /**
     * Sends no query parameters.
     */
    override suspend fun fetchRegistrationRequestJson(): RegistrationRequestJson =
        PasskeyMapper.toRegistrationRequestJson(handleApi { api.getRegistrationRequestJson() })

    /**
     * locale travels in the query and the credential travels in the body; both enroll overloads
     * share toEnrollPasskeyResult.
     */
    override suspend fun enrollPasskeyCredentials(locale: String, requestBody: RequestBody): EnrollPasskeyResult =
        PasskeyMapper.toEnrollPasskeyResult(handleApi { api.enrollPasskeyCredentials(locale, requestBody) })

    /**
     * The web variant posts to /passkey/web with mode and sessionKey.
     */
    override suspend fun enrollPasskeyCredentials(enrollType: String, sessionKey: String, requestBody: RequestBody): EnrollPasskeyResult =
        PasskeyMapper.toEnrollPasskeyResult(handleApi { api.enrollPasskeyCredentialsFromWeb(enrollType, sessionKey, requestBody) })
}
