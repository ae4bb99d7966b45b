/*
 * Fetches the latest app notice for the running app from the notice server, either as a normal
 * notice or as an update notice. Each call builds its URL from the configured base URL, path
 * segments that carry the service code, and query parameters for the OS, app version and notice
 * kind. It sends a GET through the shared network client, then returns null on 204 No Content or
 * else decodes the body into LatestNoticeResponse. The two calls differ only in the notice code
 * and the extra update-force flag.
 */
package com.naver.common.multiplatform.uns.network.api

import com.naver.common.multiplatform.uns.UNSPlatform
import com.naver.common.multiplatform.uns.UNSServerUrls
import com.naver.common.multiplatform.uns.di.getNetworkHttpClient
import com.naver.common.multiplatform.uns.network.model.LatestNoticeResponse
import com.naver.common.multiplatform.uns.network.model.NoticePriorityType
import com.naver.common.multiplatform.uns.usecase.model.UNSNoticeType

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class UNSNoticeAPI {
    /**
     * 일반 공지사항 조회 API
     * [HttpStatusCode.NoContent] 코드가 내려오는 경우 null 전달
     */
    suspend fun getNormalNotice() = getNetworkHttpClient()
        .get(
            URLBuilder(UNSServerUrls.baseUrl).apply {
                // The service code is read once, so the path segment and the serviceCode query
                // parameter always carry the same value.
                val serviceCode = UNSPlatform.serviceCode
                appendPathSegments("api", "v1", "services", serviceCode, "app-notices", "latest")
                parameters.apply {
                    append("serviceCode", serviceCode)
                    append("osCode", UNSPlatform.osCode)
                    append("osVer", UNSPlatform.osVersion)
                    append("appVer", UNSPlatform.appVersion)
                    append("noticePriority", NoticePriorityType.ALL.toString())
                    append("appPopupDisplay", "true")
                    append("appNoticeCode", UNSNoticeType.NORMAL.toString())
                }
            }.build()
        )
        .run {
            // The status is checked before body(), so an empty 204 reply is never decoded and the
            // caller gets null.
            if (this.status == HttpStatusCode.NoContent) null else body<LatestNoticeResponse?>()
        }

    /**
     * 업데이트 공지사항 조회 API
     * [HttpStatusCode.NoContent] 코드가 내려오는 경우 null 전달
     */
    suspend fun getUpdateNotice(appUpdateForce: Boolean) = getNetworkHttpClient()
        .get(
            URLBuilder(UNSServerUrls.baseUrl).apply {
                val serviceCode = UNSPlatform.serviceCode
                appendPathSegments("api", "v1", "services", serviceCode, "app-notices", "latest")
                parameters.apply {
                    append("serviceCode", serviceCode)
                    append("osCode", UNSPlatform.osCode)
                    append("osVer", UNSPlatform.osVersion)
                    append("appVer", UNSPlatform.appVersion)
                    append("noticePriority", NoticePriorityType.ALL.toString())
                    append("appPopupDisplay", "true")
                    // The Boolean is sent as the text "true" or "false".
                    append("appUpdateForce", appUpdateForce.toString())
                    append("appNoticeCode", UNSNoticeType.UPDATE.toString())
                }
            }.build()
        )
        .run {
            if (this.status == HttpStatusCode.NoContent) null else body<LatestNoticeResponse?>()
        }
}
