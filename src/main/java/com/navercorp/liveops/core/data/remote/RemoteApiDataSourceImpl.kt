/*
 * Turns each raw API response into a LiveOpsApiResult. A 200 becomes Data holding configs and
 * events as JSON text, the ETag and the current time, a 304 becomes NotModified, and any other
 * status throws. Exceptions thrown inside map reach subscribers as an error of the Single.
 */
package com.navercorp.liveops.core.data.remote

import com.navercorp.liveops.core.LiveOpsApiException
import com.navercorp.liveops.core.model.LiveOpsApiResult
import com.navercorp.liveops.core.model.LiveOpsResponse
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response

internal class RemoteApiDataSourceImpl(
    private val liveOpsApiService: LiveOpsApiService
) : RemoteApiDataSource {

    override fun callLiveOpsApi(
        appId: String,
        eTag: String?,
        factors: String
    ): Single<LiveOpsApiResult> {
        return liveOpsApiService.callLiveOpsApi(appId, eTag, factors).map(Function {
            it.toLiveOpsResult()
        })
    }

    private fun Response<LiveOpsResponse>.toLiveOpsResult() = when (code()) {
        200 -> {
            // configs and events are converted separately, so one can be null while the other is
            // present.
            val configJson = body()?.configs?.toString()
            val eventJson = body()?.events?.toString()
            // A missing ETag header becomes an empty string; OkHttp matches the header name
            // regardless of case.
            val eTag = headers()["etag"] ?: ""
            val savedTime = System.currentTimeMillis()
            // Only a body with neither field, or no body at all, is rejected; a single missing
            // field passes through as null.
            if (configJson == null && eventJson == null) {
                throw LiveOpsApiException("configs and event field is null")
            }
            LiveOpsApiResult.Data(
                configJson,
                eventJson,
                eTag,
                savedTime
            )
        }

        304 -> LiveOpsApiResult.NotModified

        else -> throw LiveOpsApiException(
            "HttpStatus(${code()})\nmessage(${message()})\nerror(${errorBody()?.string() ?: null}\nheader(${headers()})"
        )
    }
}
