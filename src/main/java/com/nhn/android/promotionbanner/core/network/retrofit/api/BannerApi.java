/*
 * Describes a Retrofit GET call that Kotlin callers suspend on and that yields a list response of
 * ModalBannerResponse items.
 */
package com.nhn.android.promotionbanner.core.network.retrofit.api;

import com.nhn.android.promotionbanner.core.network.model.ModalBannerResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BannerApi {
    @GET("info/{serviceCode}/banner/{type}")
    @Nullable
    Object getBannersByType(
            @NotNull @Path("serviceCode") String serviceCode,
            @NotNull @Path("type") String type,
            @NotNull @Query("osType") String osType,
            @NotNull @Query("appVersion") String appVersion,
            @NotNull Continuation<? super BaseNetworkListResponse<ModalBannerResponse>> continuation);
}
