package com.nhn.android.calendar.core.model.date;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 주의 시작 요일을 정의하는 열거형
 * 
 * <p>달력에서 주를 시작하는 요일을 설정하기 위한 열거형입니다.
 * 일요일 또는 월요일을 주의 시작으로 설정할 수 있습니다.</p>
 */
public enum WeekStartDayType {
    /** 일요일 시작 */
    SUNDAY(1),
    /** 월요일 시작 */
    MONDAY(2);

    /** 요일 인덱스 (1: 일요일, 2: 월요일) */
    private final int index;

    /**
     * 열거형 생성자
     * 
     * @param index 요일 인덱스
     */
    WeekStartDayType(int index) {
        // The index is not the ordinal: SUNDAY has ordinal 0 but index 1, and MONDAY has ordinal 1
        // but index 2. Store and compare week starts through getIndex.
        this.index = index;
    }

    /**
     * 요일 인덱스를 반환한다
     * 
     * @return 요일 인덱스 (1: 일요일, 2: 월요일)
     */
    public final int getIndex() {
        return this.index;
    }

    /**
     * 모든 열거형 항목들을 반환한다
     * 
     * @return 모든 열거형 항목들의 EnumEntries
     */
    @NotNull
    public static EnumEntries<WeekStartDayType> getEntries() {
        return $ENTRIES;
    }

    /** 캐시된 열거형 항목들 */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(WeekStartDayType.values());
}
