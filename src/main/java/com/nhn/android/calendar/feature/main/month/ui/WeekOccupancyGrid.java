package com.nhn.android.calendar.feature.main.month.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 주간 월뷰 셀 단위 점유 그리드.
 * 7 columns × N rows 이며, 컬럼별 행 수 N 은 [resetColumn] 으로 정한다.
 */
@StabilityInferred(parameters = 0)
public final class WeekOccupancyGrid {

    /**
     * Each list holds one Boolean per row of that column, and true means occupied. Lists start
     * empty and only resetColumn sizes them, so nothing can be found or occupied in a column until
     * it is reset.
     */
    @NotNull
    private final List<Boolean>[] columns;

    public static final int CAPACITY = 8;

    public WeekOccupancyGrid() {
        List<Boolean>[] cols = new List[7];
        for (int i = 0; i < 7; i++) {
            cols[i] = new ArrayList<>();
        }
        this.columns = cols;
    }

    /**
     * The span must stay inside one week: start in 0..6, duration at least 1, and start + duration
     * at most 7. For example, start 5 with duration 3 reaches 8 and throws.
     */
    private void validateRange(int startColumnIndex, int duration) {
        if (startColumnIndex < 0 || startColumnIndex >= 7) {
            throw new IllegalArgumentException("startColumnIndex 가 0..6 범위를 벗어났습니다: " + startColumnIndex);
        }
        if (duration < 1) {
            throw new IllegalArgumentException("duration 은 1 이상이어야 합니다: " + duration);
        }
        if (startColumnIndex + duration > 7) {
            throw new IllegalArgumentException(
                "span 이 1주(7일) 를 초과합니다: start=" + startColumnIndex + ", duration=" + duration);
        }
    }

    /**
     * [startColumnIndex, startColumnIndex + duration - 1] 컬럼 전체가 비어 있는 row 중 가장 작은 row 의 인덱스.
     * 후보 row 는 해당 컬럼들의 행 수 중 가장 작은 값 미만으로 제한된다.
     *
     * Returns the lowest row where every column in the slice is free, or null if none exists.
     */
    public @Nullable Integer findFirstAvailableRow(int startColumnIndex, int duration) {
        validateRange(startColumnIndex, duration);
        int endColumn = startColumnIndex + duration;
        // Candidate rows are capped at the shortest column in the slice, because get(row) past a
        // column's size would throw. Sizes 3, 5 and 2 allow only rows 0 and 1.
        int minRows = columns[startColumnIndex].size();
        for (int col = startColumnIndex + 1; col < endColumn; col++) {
            int size = columns[col].size();
            if (minRows > size) {
                minRows = size;
            }
        }

        // If any column in the slice has no rows, no row can be free across the whole slice.
        if (minRows == 0) {
            return null;
        }
        rowLoop:
        for (int row = 0; row < minRows; row++) {
            for (int col = startColumnIndex; col < endColumn; col++) {
                if (columns[col].get(row)) {
                    // One occupied column is enough to reject the row, so the search moves on to
                    // the next row.
                    continue rowLoop;
                }
            }
            return row;
        }
        // All candidate rows occupied; caller will need to split/extend rows.
        return null;
    }

    /**
     * Out-of-range columns or rows read as free instead of throwing, unlike occupy.
     */
    public boolean isOccupied(int column, int row) {
        if (column < 0 || column >= 7) {
            return false;
        }
        List<Boolean> list = columns[column];
        if (row < 0 || row >= list.size()) {
            return false;
        }
        return list.get(row);
    }

    /**
     * All columns are checked before any is written, so a row that is too large leaves the grid
     * unchanged. Occupying an already occupied cell is allowed.
     */
    public void occupy(int row, int startColumnIndex, int duration) {
        if (row < 0) {
            throw new IllegalArgumentException("rowIndex 는 0 이상이어야 합니다: " + row);
        }
        validateRange(startColumnIndex, duration);

        int endColumn = startColumnIndex + duration;
        // Defensive: ensure the row already exists in every column that will be touched.
        for (int col = startColumnIndex; col < endColumn; col++) {
            if (row >= columns[col].size()) {
                throw new IllegalArgumentException(
                    "rowIndex " + row + " 가 컬럼 " + col + " 의 최대 행 수(" + columns[col].size() + ") 를 초과했습니다"
                );
            }
        }
        for (int col = startColumnIndex; col < endColumn; col++) {
            columns[col].set(row, true);
        }
    }

    /**
     * This discards the column's previous occupancy. A count of 0 leaves the column empty, so any
     * slice that includes it finds no row.
     */
    public void resetColumn(int columnIndex, int maxRowCount) {
        if (columnIndex < 0 || columnIndex >= 7) {
            throw new IllegalArgumentException("columnIndex 가 0..6 범위를 벗어났습니다: " + columnIndex);
        }
        if (maxRowCount < 0) {
            throw new IllegalArgumentException("maxRowCount 는 0 이상이어야 합니다: " + maxRowCount);
        }
        List<Boolean> list = columns[columnIndex];
        list.clear();
        for (int i = 0; i < maxRowCount; i++) {
            list.add(false);
        }
    }
}
