package com.nhn.android.calendar.ui.main.month;

import com.nhn.android.calendar.model.type.ScheduleType;

import java.util.ArrayList;

/**
 * 월 범위의 일정이 기록되는 공간을 행렬로 표현할 때 사용.
 * 7일(한 주)을 기준으로 요일별 행 점유 상태를 관리한다.
 */
public class MonthScheduleGridMatrix {

    /**
     * Per-day, per-row cell states. A schedule fits a cell whose value is below its checkCount.
     */
    private static final int CELL_EMPTY = 0;
    private static final int CELL_SINGLE = 1;
    private static final int CELL_OCCUPIED = 2;

    private static final int DAYS_IN_WEEK = 7;

    // 요일별 행 점유 상태
    private ArrayList<Integer>[] cells = new ArrayList[DAYS_IN_WEEK];
    private int[] dayCounts = new int[DAYS_IN_WEEK];
    private int[] rowCounts = new int[DAYS_IN_WEEK];

    private int rowCount = 0;

    public MonthScheduleGridMatrix() {
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            cells[i] = new ArrayList<>();
        }
    }

    /**
     * 카운트 대상 일정인지 확인한다.
     * @param scheduleType 일정 타입
     * @return 연간 일정이 아니면 true
     */
    private boolean isCountable(ScheduleType scheduleType) {
        return !ScheduleType.ANNUAL.equals(scheduleType);
    }

    /**
     * 일정이 들어갈 공간을 찾는다.
     * @param start 시작 일 (0부터 6)
     * @param belongToOtherWeekCount 시작 일 이후로 이어지는 날 수
     * @param scheduleType 일정 타입
     * @return 일정 공간을 찾았다면 해당 행을 반환하고 없다면 행 수 + 1 을 반환.
     */
    public int placeSchedule(int start, int belongToOtherWeekCount,
            ScheduleType scheduleType) {

        // Extendable schedules (continuing past start, or not GENERAL) may share a CELL_SINGLE
        // cell. General one-day ones need CELL_EMPTY.
        boolean isNonGeneralSchedule = ScheduleType.GENERAL != scheduleType;
        boolean isExtendable = belongToOtherWeekCount >= 1 ? true : isNonGeneralSchedule;

        // 셀 값이 checkCount 보다 작으면 해당 행을 사용할 수 있다.
        int checkCount = isExtendable ? 2 : 1;
        int scheduleEnd = start + belongToOtherWeekCount;
        // The span is cut at the week end, e.g. start 5 with 3 more days ends at 6.
        int end = Math.min(scheduleEnd, DAYS_IN_WEEK - 1);

        int row;
        // Row counts are raised as the scan goes and rolled back on a failed row. On success they
        // stay raised. No cell is marked here, so callers use markOccupied.
        for (row = 0; row < rowCount; row++) {
            boolean available = true;
            int day = start;
            for (; day <= end; day++) {
                if (cells[day].get(row) < checkCount) {
                    rowCounts[day]++;
                } else {
                    available = false;
                    break;
                }
            }
            if (available) {
                return row;
            } else {
                for (int day2 = start; day2 < day; day2++) {
                    rowCounts[day2]--;
                }
            }
        }

        for (int day3 = start; day3 <= end; day3++) {
            if (isCountable(scheduleType)) {
                dayCounts[day3]++;
                rowCounts[day3]++;
            }
        }
        // The loop exits with row == rowCount, so overflow returns rowCount + 1. Only countable
        // schedules add to the day and row counts then.
        return row + 1;
    }

    public int[] getClampedRowCounts() {
        // Copy capped at 5 per day. rowCounts itself is unchanged.
        int[] clampedRowCounts = rowCounts.clone();

        for (int day = 0; day < DAYS_IN_WEEK; day++) {
            if (clampedRowCounts[day] > 5) {
                clampedRowCounts[day] = 5;
            }
        }

        return clampedRowCounts;
    }

    /**
     * Returns the internal arrays, not copies.
     */
    public ArrayList<Integer>[] getCells() {
        return cells;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int[] getDayCounts() {
        return dayCounts;
    }

    public int countBlockedBefore(ArrayList<Integer>[] inputMatrix, int blockedOffset, int day) {
        int newBlockedOffset = blockedOffset;
        // Capped at rowCount - 1. With zero rows the loop does not run and 0 is returned.
        if (newBlockedOffset >= rowCount) {
            newBlockedOffset = rowCount - 1;
        }

        int scheduleCount = 0;

        for (int i = 0; i < newBlockedOffset; i++) {
            if (inputMatrix[day].get(i) == CELL_OCCUPIED) {
                scheduleCount++;
            }
        }

        return scheduleCount;
    }

    /**
     * 일정이 들어갈 그리드를 초기화 한다.
     * @param heightParam 일주의 높이
     */
    public void reset(int heightParam) {
        // Negative heights give zero rows.
        rowCount = Math.max(0, heightParam);
        for (int day = 0; day < DAYS_IN_WEEK; day++) {
            dayCounts[day] = 0;
            rowCounts[day] = 0;
            cells[day].clear();
            for (int row = 0; row < rowCount; row++) {
                cells[day].add(CELL_EMPTY);
            }
        }
    }


    public void markOccupied(int start, int belongToOtherWeekCount, int rowOffset) {
        // Offsets at or beyond the row count are dropped silently.
        if (rowOffset >= rowCount) {
            return;
        }

        if (belongToOtherWeekCount > 0) {
            int end = Math.min(start + belongToOtherWeekCount, DAYS_IN_WEEK - 1);
            for (int day = start; day <= end; day++) {
                cells[day].set(rowOffset, CELL_OCCUPIED);
            }
        } else {
            // With no continuation only the start cell is marked.
            for (int day = start; day <= start; day++) {
                cells[day].set(rowOffset, CELL_OCCUPIED);
            }
        }
    }
}
