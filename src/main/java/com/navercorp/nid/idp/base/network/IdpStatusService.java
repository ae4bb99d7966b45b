/*
 * Declares a Retrofit GET call to /oauth/global/checkSNS that returns identity-provider status as
 * Response<IDPStatus>. It is shaped as a Kotlin suspend function, so its Continuation argument
 * receives the result.
 */
package com.navercorp.nid.idp.base.network;

import com.navercorp.nid.idp.data.remote.dto.IDPStatus;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IdpStatusService {

    @GET("/oauth/global/checkSNS")
    @Nullable
    Object getIdpStatus(
            @Query("idp_cd") @NotNull String idpCdMask,
            @Query("locale") @NotNull String locale,
            @Query("version") int version,
            @NotNull Continuation<? super Response<IDPStatus>> continuation
    );
}
