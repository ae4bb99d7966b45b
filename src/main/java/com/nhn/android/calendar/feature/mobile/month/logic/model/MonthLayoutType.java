package com.nhn.android.calendar.feature.mobile.month.logic.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 월간 레이아웃의 방향을 정의하는 열거형 타입
 */
public enum MonthLayoutType {
    /**
     * 가로 방향 레이아웃
     */
    HORIZONTAL,

    /**
     * 세로 방향 레이아웃
     */
    VERTICAL;

    @NotNull
    public static EnumEntries<MonthLayoutType> getEntries() {
        // Returns the list built once from values() when the class loads.
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
