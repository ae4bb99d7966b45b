/*
 * Declares a reverse-geocoding GET tagged with the project's XmlResponse marker and an XML
 * Content-Type header.
 */
package com.nhn.android.calendar.core.mobile.network.api.place;

import com.nhn.android.calendar.core.mobile.network.api.place.model.PlaceGeoResponse;
import com.nhn.android.calendar.core.network.converter.XmlResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface LocationApi {

    /**
     * Retrofit omits a query parameter whose value is null, so a null caller or coord leaves it
     * off the URL.
     */
    @XmlResponse
    @GET("naverCalApp/maps-atlas/reversegeocoding")
    @Headers({"Content-Type: text/xml;charset=UTF-8"})
    @NotNull
    Call<PlaceGeoResponse> getLocationInfo(@Query("caller") @Nullable String tempType, @Query("coord") @Nullable String tempCordinates);
}
