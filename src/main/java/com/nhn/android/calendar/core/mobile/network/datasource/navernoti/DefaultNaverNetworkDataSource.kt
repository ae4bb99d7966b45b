/*
 * Sends one notification request built from the caller's session key, id, link, content and level,
 * and reduces the outcome to a Boolean. Exceptions thrown by the API call are caught and logged at
 * debug level instead of reaching the caller.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.navernoti

import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.request.NaverNotiRequest
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.NaverNotiResponse
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.isSuccess
import timber.log.Timber
import javax.inject.Inject

class DefaultNaverNetworkDataSource @Inject constructor(
    private val api: CalendarApi,
) : NaverNetworkDataSource {

    override suspend fun registerNaverNotification(
        sessionKey: String,
        idNo: String,
        link: String,
        content: String,
        level: String,
    ): Boolean {
        val response = runCatching {
            api.sendNaverNoti(
                NaverNotiRequest(
                    sessionKey = sessionKey,
                    idNo = idNo,
                    link = link,
                    content = content,
                    messageLevel = level,
                ),
            )
        }.onFailure { t ->
            Timber.d(t, "네이버 알림 보내기 요청이 실패하였습니다.")
        }

        // When the call threw, the fallback is NaverNotiResponse.empty(), so the returned value
        // then rests on what isSuccess reports for that empty response.
        return response.getOrDefault(NaverNotiResponse.empty()).isSuccess()
    }
}
