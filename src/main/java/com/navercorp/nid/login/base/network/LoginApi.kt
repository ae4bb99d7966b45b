/*
 * Declares the login server's endpoints for Retrofit. Each suspend call returns the raw Response,
 * so callers see the HTTP status and headers as well as the JSON body. Login and token requests
 * send the confident id in the X-LOGIN-ENTRYPOINT header and their form values as query
 * parameters.
 */
package com.navercorp.nid.login.base.network

import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The login server's API, the same requests as NidLoginApi, as Kotlin suspend calls.
 */
interface LoginApi {
    /**
     * A null confidentId drops the header, because Retrofit skips null header values.
     */
    @GET("/nidlogin.login")
    @Headers("Content-Type: application/json")
    suspend fun getLoginResult(
        @Header("X-LOGIN-ENTRYPOINT") confidentId: String?,
        @QueryMap params: Map<String, String>,
    ): Response<LoginResult>

    @GET("/naver.oauth")
    @Headers("Content-Type: application/json")
    suspend fun getLoginResultAndToken(
        @Header("X-LOGIN-ENTRYPOINT") confidentId: String?,
        @QueryMap params: Map<String, String>,
    ): Response<LoginResult>

    /**
     * The id list travels as one idlist query value.
     */
    @GET("/login/ext/getSecretIDList")
    suspend fun checkConfidentId(@Query("idlist") id: String): Response<ConfidentIdList>

    /**
     * Shares the /naver.oauth path with getLoginResultAndToken; only the query parameters set the
     * two requests apart.
     */
    @GET("/naver.oauth")
    @Headers("Content-Type: application/json")
    suspend fun deleteToken(@QueryMap params: Map<String, String>): Response<DeleteToken>

    /**
     * This is the only POST. The caller builds the body, and the answer is a JSON array rather
     * than an object.
     */
    @POST("/login/ext/getStatusList")
    suspend fun getIdStatusList(@Body params: RequestBody): Response<List<IdStatus>>

    @GET("/nidlogin.logout")
    @Headers("Content-Type: application/json")
    suspend fun getLogoutResult(@QueryMap params: Map<String, String>): Response<LogoutResult>
}
