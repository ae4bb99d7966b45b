/*
 * Retrofit calls to an OAuth 2.0 token endpoint. Both post form-encoded fields to the same path
 * and parse the reply into GoogleAuthResponse. Each returns an unexecuted Call, so nothing is sent
 * until execute or enqueue.
 */
package com.nhn.android.calendar.core.network.api.google;

import com.nhn.android.calendar.core.network.api.google.model.GoogleAuthResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoogleAuthApi {

    /**
     * Exchanges an authorization code; the grant type is passed in, not fixed, so the caller must
     * supply it.
     */
    @NotNull
    @POST("/o/oauth2/token")
    @FormUrlEncoded
    Call<GoogleAuthResponse> getToken(
            @Field("code") @NotNull String code,
            @Field("client_id") @NotNull String clientId,
            @Field("client_secret") @NotNull String clientSecret,
            @Field("redirect_uri") @NotNull String redirectUri,
            @Field("grant_type") @NotNull String grantType
    );

    /**
     * Renews the token with a refresh token; only the fields sent set it apart from getToken.
     */
    @NotNull
    @POST("/o/oauth2/token")
    @FormUrlEncoded
    Call<GoogleAuthResponse> refreshToken(
            @Field("refresh_token") @NotNull String refreshToken,
            @Field("client_id") @NotNull String clientId,
            @Field("client_secret") @NotNull String clientSecret,
            @Field("grant_type") @NotNull String grantType
    );

}
