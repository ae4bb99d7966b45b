/*
 * Suspending Retrofit endpoints of the calendar AI proxy: one posts a tool-call request and
 * returns the proxy's response, the other posts a confirm result and returns nothing.
 */
package com.nhn.android.calendar.core.mobile.network.api.ai

import com.nhn.android.calendar.core.mobile.network.api.ai.model.CalendarAIProxyRequest
import com.nhn.android.calendar.core.mobile.network.api.ai.model.CalendarAIProxyResponse
import com.nhn.android.calendar.core.mobile.network.api.ai.model.ConfirmResultSendRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CalendarAIProxyApi {
    /**
     * Content-Type defaults to JSON in UTF-8, so callers normally pass only the body.
     */
    @POST("/proxy/tool_calls")
    suspend fun functionCalling(@Body body: CalendarAIProxyRequest, @Header("Content-Type") contentType: String = "application/json; charset=utf-8"): CalendarAIProxyResponse

    @POST("/proxy/llm/result")
    suspend fun sendResult(@Header("Content-Type") contentType: String = "application/json; charset=utf-8", @Body request: ConfirmResultSendRequest)
}
