/*
 * Declares a single Retrofit GET for a static map image whose nine query parameters are all passed
 * as strings.
 */
package com.nhn.android.calendar.core.mobile.network.api.map;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StaticMapApi {

    /**
     * Without a leading slash the path resolves under the base URL's path. The caller must read
     * and close the raw ResponseBody to release the connection.
     */
    @NotNull
    @GET("v2/map/staticmap.bin")
    Call<ResponseBody> getStaticMap(@Query("crs") @NotNull String crs,
                                    @Query("level") @NotNull String level,
                                    @Query("scale") @NotNull String scale,
                                    @Query("center") @NotNull String center,
                                    @Query("w") @NotNull String width,
                                    @Query("h") @NotNull String height,
                                    @Query("markers") @NotNull String markers,
                                    @Query("caller") @NotNull String caller,
                                    @Query("lang") @NotNull String lang);
}
