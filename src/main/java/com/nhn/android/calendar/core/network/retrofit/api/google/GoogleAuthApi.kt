package com.nhn.android.calendar.core.network.retrofit.api.google

import googleauth.GoogleTokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Google 로그인 인증 api 모음
 */
interface GoogleAuthApi {
    /**
     * 토큰 발행 api 로 로그인 후 받은 code 값을 이용하여,
     * access token 및 refresh token 과 그 외 여러 정보를 받습니다.
     *
     * - 성공 시 [GoogleTokenResponse] 형태로 정보들을 받습니다.
     */
    @FormUrlEncoded
    @POST("/o/oauth2/token")
    fun getToken(
        // code : authorization code
        @Field("code") code: String,
        // client_id : client id
        @Field("client_id") clientId: String,
        // client_secret : client secret
        @Field("client_secret") clientSecret: String,
        // redirect_uri : redirect uri
        @Field("redirect_uri") redirectUri: String,
        // grant_type : grant type
        @Field("grant_type") grantType: String,
    ): Call<GoogleTokenResponse>

    /**
     * refresh token 으로 access token 을 발급합니다.
     *
     * - 성공 시 [GoogleTokenResponse] 형태로 정보들을 받습니다.
     */
    @FormUrlEncoded
    @POST("/o/oauth2/token")
    fun refreshToken(
        // refresh_token : refresh token
        @Field("refresh_token") refreshToken: String,
        // client_id : client id
        @Field("client_id") clientId: String,
        // client_secret : client secret
        @Field("client_secret") clientSecret: String,
        // grant_type : grant type
        @Field("grant_type") grantType: String,
    ): Call<GoogleTokenResponse>
}
