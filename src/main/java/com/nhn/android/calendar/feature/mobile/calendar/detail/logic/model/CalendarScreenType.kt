package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model

import com.nhn.android.calendar.core.model.acl.ACLRole

/**
 * 캘린더 종류
 *
 * @property PRIVATE_CALENDAR_CREATION 비공유 캘린더 생성
 * @property SHARE_CALENDAR_CREATION 공유 캘린더 생성
 * @property PRIVATE_CALENDAR_DETAIL 비공유 캘린더 상세 정보
 * @property SHARE_CALENDAR_MASTER_DETAIL 공유캘린더 마스터 상세 정보
 * @property SHARE_CALENDAR_MANAGER_DETAIL 공유캘린더 관리자 상세 정보
 * @property SHARE_CALENDAR_MEMBER_DETAIL 공유캘린더 멤버 상세 정보
 * @property SHARE_CALENDAR_ASSOCIATE_DETAIL 공유캘린더 준멤버 상세 정보
 * @property EXTERNAL_CALENDAR_DETAIL 외부 캘린더 상세정보
 * @property EXTERNAL_SUBSCRIBE_CALENDAR_DETAIL 외부 구독 캘린더 상세 정보
 * @property RESERVATION_CALENDAR_DETAIL 예약 캘린더 상세 정보
 * @property SUBSCRIBE_CALENDAR_DETAIL 구독 캘린더 상세 정보
 */
internal enum class CalendarScreenType {
    PRIVATE_CALENDAR_CREATION,
    SHARE_CALENDAR_CREATION,
    PRIVATE_CALENDAR_DETAIL,
    SHARE_CALENDAR_MASTER_DETAIL,
    SHARE_CALENDAR_MANAGER_DETAIL,
    SHARE_CALENDAR_MEMBER_DETAIL,
    SHARE_CALENDAR_ASSOCIATE_DETAIL,
    EXTERNAL_CALENDAR_DETAIL,
    EXTERNAL_SUBSCRIBE_CALENDAR_DETAIL,
    RESERVATION_CALENDAR_DETAIL,
    SUBSCRIBE_CALENDAR_DETAIL,
    ;

    companion object {
        fun resolveScreenType(
            isPrivateCalendarCreation: Boolean,
            isShareCalendarCreation: Boolean,
            isShareCalendar: Boolean,
            isReservationCalendar: Boolean,
            isExternalCalendar: Boolean,
            aclRole: ACLRole,
        ): CalendarScreenType {
            // The first true branch wins, so order matters. Creation flags beat every other input,
            // and share creation beats private creation. Reservation is checked before external.
            // The external subscriber case must precede plain external, or it could never match.
            // SUBSCRIBER is checked before isShareCalendar, so a shared calendar with that role
            // still resolves to SUBSCRIBE_CALENDAR_DETAIL. On a shared calendar, any role other
            // than MASTER, MANAGER or MEMBER falls to ASSOCIATE, including NONE.
            return when {
                // 공유 캘린더 생성
                isShareCalendarCreation -> SHARE_CALENDAR_CREATION
                // 비공유 캘린더 생성
                isPrivateCalendarCreation -> PRIVATE_CALENDAR_CREATION

                // 예약 캘린더
                isReservationCalendar -> RESERVATION_CALENDAR_DETAIL

                // 외부 구독 캘린더
                isExternalCalendar && aclRole == ACLRole.SUBSCRIBER -> EXTERNAL_SUBSCRIBE_CALENDAR_DETAIL

                // 외부 캘린더
                isExternalCalendar -> EXTERNAL_CALENDAR_DETAIL

                // 캘린더 구독
                aclRole == ACLRole.SUBSCRIBER -> SUBSCRIBE_CALENDAR_DETAIL

                // 비공유 상세
                !isShareCalendar -> PRIVATE_CALENDAR_DETAIL

                // 공유 캘린더 마스터
                aclRole == ACLRole.MASTER -> SHARE_CALENDAR_MASTER_DETAIL
                // 공유 캘린더 매니저
                aclRole == ACLRole.MANAGER -> SHARE_CALENDAR_MANAGER_DETAIL
                // 공유 캘린더 멤버
                aclRole == ACLRole.MEMBER -> SHARE_CALENDAR_MEMBER_DETAIL
                // 공유 캘린더 준멤버
                else -> SHARE_CALENDAR_ASSOCIATE_DETAIL
            }
        }
    }
}
