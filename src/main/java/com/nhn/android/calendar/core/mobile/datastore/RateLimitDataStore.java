package com.nhn.android.calendar.core.mobile.datastore;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one call count per LocalDate. clear() removes the data for every date.
 */
public interface RateLimitDataStore {

    /**
     * 호출 횟수 저장
     */
    void saveCount(@NotNull LocalDate date, int count);

    /**
     * 호출 횟수 가져오기
     */
    int getCount(@NotNull LocalDate date);

    /**
     * 데이터 삭제
     */
    void clear();

}
