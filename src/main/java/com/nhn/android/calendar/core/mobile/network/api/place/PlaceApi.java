/*
 * Declares two POST searches against one place endpoint that send every input as a header or query
 * parameter rather than a body. The second search adds a search coordinate and an integer
 * siteSort.
 */
package com.nhn.android.calendar.core.mobile.network.api.place;

import com.nhn.android.calendar.core.mobile.network.api.place.model.PlaceInfoResponse;
import com.nhn.android.calendar.core.network.converter.JsonResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlaceApi {

    @JsonResponse
    @POST("/naverCalApp/maps-search/place")
    @Headers("Content-Type:application/json;charset=UTF-8")
    @NotNull
    Call<PlaceInfoResponse> searchPlaceResponse(@Header("Accept-Language") @NotNull String locale,
            @Query("caller") @Nullable String tempCaller, @Query("output") @Nullable String tempJson,
            @Query("queryType") @NotNull String tempFullWord, @Query("query") @Nullable String tempTitle);

    @JsonResponse
    @POST("/naverCalApp/maps-search/place")
    @Headers("Content-Type:application/json;charset=UTF-8")
    @NotNull
    Call<PlaceInfoResponse> searchPlaceWithLocationResponse(@Header("Accept-Language") @NotNull String locale,
            @Query("caller") @Nullable String tempCaller, @Query("output") @Nullable String tempJson,
            @Query("queryType") @NotNull String tempFullWord, @Query("searchCoord") @NotNull String location,
            @Query("siteSort") int tempRadius, @Query("query") @Nullable String tempTitle);
}
