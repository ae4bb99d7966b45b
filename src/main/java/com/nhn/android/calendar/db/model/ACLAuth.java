package com.nhn.android.calendar.db.model;

import java.util.ArrayList;
import java.util.List;

public enum ACLAuth {
    SCHEDULE_READ /*일정 조회 권한*/,
    SCHEDULE_CREATE /*일정 생성 권한*/,
    SCHEDULE_MODIFY /*일정 수정 권한*/,
    SCHEDULE_DELETE /*일정 삭제 권한*/,
    CALENDAR_READ /*캘린더 읽기 권한*/,
    CALENDAR_INVITE /*캘린더 멤버 추가 권한*/,
    CALENDAR_MODIFY /*캘린더 수정 권한*/,
    CALENDAR_WITHDRAWAL /*캘린더 멤버 탈퇴 권한*/,
    CALENDAR_DELETE /*캘린더 삭제 권한*/,
    CALENDAR_MODIFY_DETAIL /*캘린더 부가정보 수정 권한*/,
    CALENDAR_MASTER_CHANGE /*캘린더 마스터 변경 권한*/;

    /**
     * role must not be null, since switching on a null enum throws NullPointerException. MASTER on
     * a personal, unshared calendar gets ten permissions, all but CALENDAR_WITHDRAWAL; MEMBER gets
     * six: three schedule edits, both reads and withdrawal.
     */
    public static List<ACLAuth> getAuthList(ACLRole role, boolean isDomainCalendar, boolean isShared) {
        List<ACLAuth> authList = new ArrayList<>();
        // 상위 권한은 하위 권한을 모두 포함하도록 의도적으로 fall-through 함
        switch (role) {
            case MASTER:
                authList.add(CALENDAR_MASTER_CHANGE);
                authList.add(CALENDAR_MODIFY_DETAIL);
                if (isDomainCalendar == false && isShared == false) {
                    authList.add(CALENDAR_DELETE);
                }
            case MANAGER:
                authList.add(CALENDAR_MODIFY);
            case DELEGATER:
                if (isDomainCalendar == false) {
                    authList.add(CALENDAR_INVITE);
                }
            case MEMBER:
                authList.add(SCHEDULE_CREATE);
                authList.add(SCHEDULE_MODIFY);
                authList.add(SCHEDULE_DELETE);
            case ASSOCIATE:
            case SUBSCRIBER:
                authList.add(SCHEDULE_READ);
                authList.add(CALENDAR_READ);
            case ONLY_INQUIRY:
                // MASTER falls through to here too, so it never gets CALENDAR_WITHDRAWAL.
                if (role != ACLRole.MASTER) {
                    authList.add(CALENDAR_WITHDRAWAL);
                }
            case NONE:
        }

        return authList;
    }
}
