package com.nhn.android.calendar.core.mobile.domain.navernoti

import com.nhn.android.calendar.core.common.ResourcesProvider
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository
import com.nhn.android.calendar.core.mobile.network.model.noti.NotiLevel
import com.nhn.android.calendar.core.resource.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 톡으로 캘린더 관련 알림 메시지를 전송하는 UseCase
 * 로그인 정보가 있어야 한다.
 *
 * [sendNaverNoti]
 */
class SendNaverNotiUseCase @Inject constructor(
    private val naverNotiRepository: NaverNotiRepository,
    private val loginRepository: LoginRepository,
    private val resourcesProvider: ResourcesProvider,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * 톡으로 공유 및 미공유 캘린더 관련 메시지를 전송함
     * 톡 수신자는 항상 단일 인원임
     *
     * @param toUserNo 톡 수신자 userNo
     * @param scheduleId 스케줄 id
     * @param calendarName 캘린더 이름
     * @param isShareCalendar 공유 여부 : 공유 true, 미공유 false
     *
     * @return 전송 성공 여부
     */
    suspend fun sendNaverNoti(
        toUserNo: String,
        scheduleId: String,
        calendarName: String,
        isShareCalendar: Boolean,
    ): Boolean {
        return withContext(dispatcher) {
            // Without login info nothing is sent and false is returned, because the sender's id
            // and user number come from it.
            val loginInfo = loginRepository.getLoginInfo() ?: return@withContext false

            val noti = resourcesProvider.run {
                // The share flag picks both the message template here and the noti level below, so
                // the two stay in step. The calendar name is cut to 15 characters with an
                // ellipsis.
                formatString(
                    if (isShareCalendar) R.string.alarm_friends_shared_calendar_msg else R.string.alarm_friends_public_calendar_msg,
                    loginInfo.userId,
                    StringUtils.truncateWithEllipsis(calendarName, 15),
                )
            }

            val naverNotiLevel = if (isShareCalendar) {
                NotiLevel.ShareCalendar
            } else {
                NotiLevel.OpenCalendar
            }

            // The send result is reduced to the response's isSuccessful flag.
            naverNotiRepository.sendNoti(
                toUserNo = toUserNo,
                fromUserNo = loginInfo.userIdNo,
                naverCalendarApiName = scheduleId,
                text = noti,
                level = naverNotiLevel,
            ).isSuccessful
        }
    }
}
