package com.nhn.android.calendar.core.model.sync;

import java.util.EnumSet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SyncType {
    // 미처리한 동기화 가 있음
    PENDING,

    // 일부 동기화
    PARTIAL,

    // 전체 동기화
    FULL,

    // 기간을 정해주면서 동기화, 추가로 동기화 정보도 수정된다.
    PERIOD,

    // 캘린더 가져오기
    IMPORT,

    // 동기화 수행하지 않음
    NONE,

    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SyncType> getEntries() {
        return $ENTRIES;
    }

    /**
     * True only for PERIOD and FULL, the types that also update stored sync information. A new
     * EnumSet is built on each call.
     */
    public final boolean needsUpdateSyncInformation() {
        return EnumSet.of(SyncType.PERIOD, SyncType.FULL).contains(this);
    }
}
