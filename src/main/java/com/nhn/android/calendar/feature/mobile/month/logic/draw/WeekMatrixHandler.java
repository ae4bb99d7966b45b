package com.nhn.android.calendar.feature.mobile.month.logic.draw;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;

/**
 * 월간 그리드의 주간 단위 행 데이터를 관리하는 핸들러입니다.
 */
public interface WeekMatrixHandler {

    /**
     * 현재 핸들러의 상태를 초기화합니다.
     */
    void reset(int rowIndex);

    /**
     * 로컬 날짜 범위를 행 데이터에 기록합니다.
     *
     * @param startDate 시작 날짜
     * @param endDate   종료 날짜
     * @param rowIndex  반영할 행 번호
     */
    void addRow(@NotNull LocalDate startDate, @NotNull LocalDate endDate, int rowIndex);

    /**
     * 주어진 날짜 범위에 해당하는 행 번호를 반환합니다.
     */
    int findRowIndex(@NotNull LocalDate startDate, @NotNull LocalDate endDate);

    /**
     * 지정한 열 인덱스의 개수를 반환합니다.
     */
    int countAt(int dayOfWeek);

    /**
     * 현재 상태를 문자열로 요약합니다.
     */
    @NotNull
    String describe();

    /**
     * 선택되지 않은 셀을 나타내는 기본 인덱스 값입니다.
     */
    int UNSET_INDEX = -1;

    /**
     * Shared Companion instance. Its UNSET_INDEX repeats the interface's -1, so change both values
     * together.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        /**
         * 선택되지 않은 셀을 나타내는 기본 인덱스 값입니다.
         */
        public static final int UNSET_INDEX = -1;

        static final Companion INSTANCE = new Companion();

        /**
         * Private so that INSTANCE stays the only Companion object.
         */
        private Companion() {
        }
    }
}
