/*
 * Retrofit declaration of a GET request for a static map image; every query value goes as a string
 * and the raw body comes back for the caller to decode.
 */
package com.nhn.android.calendar.api.staticmap

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface StaticMapApi {

    /**
     * Only builds the call; nothing is sent until it is executed or enqueued.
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
        @Query("caller") caller: String
    ): Call<ResponseBody>
}
