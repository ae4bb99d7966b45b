/*
 * Fetches a static map image as a raw response body, with every map parameter passed as a string
 * query value.
 */
package com.nhn.android.calendar.core.network.retrofit.api.staticmap

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface StaticMapApi {
    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path.
     */
    @GET("v2/map/staticmap.bin")
    fun getStaticMap(
        @Query("crs") crs: String,
        @Query("level") level: String,
        @Query("scale") scale: String,
        @Query("center") center: String,
        @Query("w") w: String,
        @Query("h") h: String,
        @Query("markers") makers: String,
        @Query("caller") caller: String,
    ): Call<ResponseBody>
}
