package com.nhn.android.calendar.sync;

import java.util.EnumSet;

public enum SyncType {

    /**
     * Pending 된 변경분을 반영한다.
     */
    PENDING,

    /**
     * 특정 업데이트 대상를 처리한다.
     */
    PARTIAL,

    /**
     * 동기화 대상 전체를 처리한다.
     */
    FULL,

    /**
     * 동기화
     */
    PERIOD,

    IMPORT,

    /**
     * 동기화 작업을 처리하지 않는다.
     */
    NONE;

    /**
     * True only for PERIOD and FULL; the other four types return false.
     */
    public boolean needsUpdateSyncInformation() {
        return EnumSet.of(PERIOD, FULL).contains(this);
    }
}
