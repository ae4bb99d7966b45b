/*
 * Sends notifications through a network data source and tracks a per-day sending count against a
 * remotely configured daily limit. The count is kept in a rate-limit store keyed by today's date,
 * so each new date reads its own stored value. Incrementing, reading the limit and reading the
 * current count are separate calls that callers combine.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.config.repository.RemoteConfigRepository
import com.nhn.android.calendar.core.mobile.datastore.RateLimitDataStore
import com.nhn.android.calendar.core.mobile.domain.navernoti.NaverNotiRepository
import com.nhn.android.calendar.core.mobile.network.datasource.navernoti.NaverNetworkDataSource
import com.nhn.android.calendar.core.mobile.network.model.noti.NotiLevel
import com.nhn.android.calendar.core.mobile.network.model.noti.NotiResult
import javax.inject.Inject

class DefaultNaverNotiRepository @Inject constructor(
    private val naverNetworkDataSource: NaverNetworkDataSource,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val rateLimitDataStore: RateLimitDataStore,
) : NaverNotiRepository {

    override suspend fun sendNoti(
        toUserNo: String,
        fromUserNo: String,
        naverCalendarApiName: String,
        text: String,
        level: NotiLevel,
    ): NotiResult {
        // ShareCalendar maps to the invitation type string; every other level uses the share type.
        val type = if (level == NotiLevel.ShareCalendar) {
            // 공유캘린더 초대케이스
            invitationType
        } else {
            // 공유캘린더 초대를 제외한 케이스
            shareType
        }
        val result = naverNetworkDataSource.registerNaverNotification(toUserNo, fromUserNo, naverCalendarApiName, text, type)
        // Only the first NotiResult field is filled; the other two are always null here.
        return NotiResult(result, null, null)
    }

    /**
     * 오늘 알림 발송 횟수를 1 증가시킴
     */
    override suspend fun deleteAllNotis() {
        // A read followed by a write on today's key, so a stored count of 3 becomes 4.
        val today = LocalDateSupport.today()
        val current = getNotiCount()
        rateLimitDataStore.saveCount(today, current + 1)
    }

    /**
     * 하루 알림 발송 제한 횟수 반환
     */
    override suspend fun getUnreadCount(): Int {
        // Read from remote config on every call; nothing is cached here.
        return remoteConfigRepository.getRateLimit().naverNoti
    }

    /**
     * 로컬에 있는 현재 사용 횟수 반환
     */
    override suspend fun getNotiCount(): Int {
        val today = LocalDateSupport.today()
        return rateLimitDataStore.getCount(today)
    }

    companion object {
        private const val invitationType = "calendar_invitation"
        private const val shareType = "calendar_share"
    }
}
