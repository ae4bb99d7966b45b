package com.nhn.android.calendar.feature.detail.invitee.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 참석자 레이어의 편집 상태 값입니다.
 */
public enum InviteeLayoutEditStatus {
    /** 초기 상태입니다. */
    INIT,

    /** 입력/수정 되었습니다. */
    EDITED,

    /** 저장되었습니다. */
    SAVED;

    /**
     * Built once from values(); getEntries returns this same list every time instead of copying an
     * array.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InviteeLayoutEditStatus> getEntries() {
        return $ENTRIES;
    }
}
