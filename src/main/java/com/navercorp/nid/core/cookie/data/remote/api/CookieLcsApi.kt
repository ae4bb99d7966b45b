package com.navercorp.nid.core.cookie.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The cookie server: a request for a client URL answers with the browser cookie in Set-Cookie.
 */
interface CookieLcsApi {
    @GET("m")
    suspend fun getCookie(@Query(value = "u", encoded = true) url: String): Response<Unit>
}
