/*
 * A Retrofit service for the login server. Each method is a Kotlin suspend function, which is why
 * it takes a trailing Continuation and returns Object. Each call resolves to a Response wrapping
 * its DTO, so callers must check the HTTP status and the body themselves. Most parameters travel
 * in a QueryMap. The optional Cookie and X-LOGIN-ENTRYPOINT headers are left off the request when
 * their value is null.
 */
package com.navercorp.nid.login.base.network;

import com.navercorp.nid.login.data.remote.dto.ConfidentIdList;
import com.navercorp.nid.login.data.remote.dto.DeleteToken;
import com.navercorp.nid.login.data.remote.dto.IdStatus;
import com.navercorp.nid.login.data.remote.dto.LoginResult;
import com.navercorp.nid.login.data.remote.dto.LogoutResult;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NidLoginApi {
    /**
     * The whole ID list travels as one idlist query value, so the caller must join and encode it
     * first.
     */
    @GET("/login/ext/getSecretIDList")
    @Nullable
    Object checkConfidentId(@Query("idlist") @NotNull String confidentIdList,
            @NotNull Continuation<? super Response<ConfidentIdList>> continuation);

    /**
     * Uses the same path as getLoginResultAndToken; the query map alone decides what the server
     * does, and the reply is read as DeleteToken.
     */
    @GET("/naver.oauth")
    @Headers(value = {"Content-Type: application/json"})
    @Nullable
    Object deleteToken(@QueryMap @NotNull Map<String, String> map,
            @NotNull Continuation<? super Response<DeleteToken>> continuation);

    /**
     * The only POST here; the ID list goes in the raw body and comes back as a list of IdStatus.
     */
    @POST("/login/ext/getStatusList")
    @Nullable
    Object getIdStatusList(@Header("Cookie") @Nullable String component, @Body @NotNull RequestBody idStatusRequestBody,
            @NotNull Continuation<? super Response<List<IdStatus>>> continuation);

    /**
     * All login parameters go through the query map; a null entry point sends no
     * X-LOGIN-ENTRYPOINT header.
     */
    @GET("/nidlogin.login")
    @Headers(value = {"Content-Type: application/json"})
    @Nullable
    Object getLoginResult(@Header("X-LOGIN-ENTRYPOINT") @Nullable String netEntryPoint,
            @QueryMap @NotNull Map<String, String> map,
            @NotNull Continuation<? super Response<LoginResult>> continuation);

    @GET("/naver.oauth")
    @Headers(value = {"Content-Type: application/json"})
    @Nullable
    Object getLoginResultAndToken(@Header("X-LOGIN-ENTRYPOINT") @Nullable String netEntryPoint,
            @QueryMap @NotNull Map<String, String> map,
            @NotNull Continuation<? super Response<LoginResult>> continuation);

    /**
     * The Cookie header carries the session when it is given; the query map holds the remaining
     * logout parameters.
     */
    @GET("/nidlogin.logout")
    @Headers(value = {"Content-Type: application/json"})
    @Nullable
    Object getLogoutResult(@Header("Cookie") @Nullable String component, @QueryMap @NotNull Map<String, String> map,
            @NotNull Continuation<? super Response<LogoutResult>> continuation);
}
