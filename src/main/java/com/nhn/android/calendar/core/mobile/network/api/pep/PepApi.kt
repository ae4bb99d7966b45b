/*
 * Retrofit call for the nudge; Response wraps it, so non-2xx statuses return instead of throwing.
 */
package com.nhn.android.calendar.core.mobile.network.api.pep

import com.nhn.android.calendar.core.mobile.network.api.pep.model.PepNudgeResponse
import retrofit2.Response
import retrofit2.http.GET

interface PepApi {
    @GET("/api/agent/nudge")
    suspend fun getNudge(): Response<PepNudgeResponse>
}
