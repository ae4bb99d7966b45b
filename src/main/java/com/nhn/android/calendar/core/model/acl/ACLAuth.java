package com.nhn.android.calendar.core.model.acl;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * ACL 권한 정보를 정의한 Enum Class 입니다.
 */
public enum ACLAuth {

    /** 일정 조회 권한 */
    SCHEDULE_READ,

    /** 일정 생성 권한 */
    SCHEDULE_CREATE,

    /** 일정 수정 권한 */
    SCHEDULE_MODIFY,

    /** 일정 삭제 권한 */
    SCHEDULE_DELETE,

    /** 캘린더 조회 권한 */
    CALENDAR_READ,

    /** 캘린더 초대 권한 */
    CALENDAR_INVITE,

    /** 캘린더 수정 권한 */
    CALENDAR_MODIFY,

    /** 캘린더 탈퇴 권한 */
    CALENDAR_WITHDRAWAL,

    /** 캘린더 삭제 권한 */
    CALENDAR_DELETE,

    /** 캘린더 상세 정보 수정 권한 */
    CALENDAR_MODIFY_DETAIL,

    /** 캘린더 마스터 변경 권한 */
    CALENDAR_MASTER_CHANGE;

    /**
     * Enum의 모든 값을 반환한다.
     *
     * @return EnumEntries&lt;ACLAuth&gt; Enum 값들의 EnumEntries 객체
     */
    public static @NotNull EnumEntries<ACLAuth> getEntries() {
        // $ENTRIES is set during class init, after the constants exist, so it always holds all
        // eleven. Iteration follows declaration order, so reordering constants changes that order.
        return $ENTRIES; // 수정 불가능한 EnumEntries 반환
    }

    // 수정 불가능한 Enum 값 목록
    private static final EnumEntries<ACLAuth> $ENTRIES = EnumEntriesKt.enumEntries(ACLAuth.values());
}
