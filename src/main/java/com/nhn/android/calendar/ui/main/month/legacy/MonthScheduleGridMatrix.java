/*
 * Tracks which rows of a seven-day week are taken by schedule bars. resetRows must run first: it
 * sizes each day's list to rowCount FREE entries, which reserveSlot and markSpan index by row.
 * reserveSlot picks a row for a span and tallies per-day stack heights and overflow counts, and
 * markSpan then writes that row as BUSY. Only FREE and BUSY are ever written here; PARTIAL serves
 * only as a threshold.
 */
package com.nhn.android.calendar.ui.main.month.legacy;

import com.nhn.android.calendar.model.type.ScheduleType;

import java.util.ArrayList;

public class MonthScheduleGridMatrix {

    private static final int STATE_FREE = 0;
    private static final int STATE_PARTIAL = 1;
    private static final int STATE_BUSY = 2;

    private static final int DAY_COUNT = 7;

    private ArrayList<Integer>[] slots = new ArrayList[DAY_COUNT];

    private int[] dayCounts = new int[DAY_COUNT];
    private int[] stackHeights = new int[DAY_COUNT];

    private int rowCount;

    public MonthScheduleGridMatrix() {
        rowCount = 0;
        for (int i = 0; i < DAY_COUNT; i++) {
            slots[i] = new ArrayList<>();
        }
    }

    private boolean isNotAnnual(ScheduleType type) {
        return ScheduleType.ANNUAL != type;
    }

    // Returns the first row free over the whole span; if none fits, counts the overflow and returns a row past the grid.
    public int reserveSlot(int startDay, int spanDays, ScheduleType type) {
        boolean isNotGeneral = type != ScheduleType.GENERAL;
        // A cell passes when its state is below the target. With a BUSY target, FREE and PARTIAL
        // cells pass; with a PARTIAL target, only FREE cells do.
        int targetState = (spanDays >= 1 || isNotGeneral) ? STATE_BUSY : STATE_PARTIAL;
        // The end is inclusive and capped at day 6. A span of 0 covers just startDay, and start 5
        // with span 3 covers days 5 and 6.
        int endDay = Math.min(startDay + spanDays, DAY_COUNT - 1);

        boolean fits;
        for (int row = 0; row < rowCount; row++) {
            fits = true;
            for (int col = startDay; col <= endDay; col++) {
                if (slots[col].get(row) < targetState) {
                    stackHeights[col]++;
                    continue;
                }
                fits = false;
                // Takes back the height counted for the cells already passed in this failed row;
                // the failing column itself was never counted.
                for (int undo = startDay; undo < col; undo++) {
                    stackHeights[undo]--;
                }
                break;
            }
            if (fits) {
                // The row is not marked here; markSpan does that.
                return row;
            }
        }

        // Overflow counts skip ANNUAL schedules. The returned rowCount+1 lies outside the grid, so
        // markSpan ignores it.
        for (int col = startDay; col <= endDay; col++) {
            if (isNotAnnual(type)) {
                dayCounts[col]++;
                stackHeights[col]++;
            }
        }
        return rowCount + 1;
    }

    public int[] getStackHeights() {
        // The copy is capped at 5, and the internal counts keep their full values.
        int[] cappedHeights = stackHeights.clone();
        for (int i = 0; i < DAY_COUNT; i++) {
            if (cappedHeights[i] > 5) {
                cappedHeights[i] = 5;
            }
        }
        return cappedHeights;
    }

    public ArrayList<Integer>[] getSlots() {
        return slots;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int[] getDayCounts() {
        return dayCounts;
    }

    public int countBusyBefore(ArrayList<Integer>[] grid, int rowIndex, int dayIndex) {
        // Counts rows above rowIndex. A row at or past the grid counts only rows 0..rowCount-2, so
        // with rowCount 4 and rowIndex 6 it checks rows 0..2.
        int total = rowIndex >= rowCount ? rowCount - 1 : rowIndex;
        int busy = 0;
        for (int i = 0; i < total; i++) {
            if (grid[dayIndex].get(i) == STATE_BUSY) {
                busy++;
            }
        }
        return busy;
    }

    public void resetRows(int rows) {
        // Negative sizes become 0, leaving every day's list empty.
        rowCount = Math.max(0, rows);
        for (int i = 0; i < DAY_COUNT; i++) {
            dayCounts[i] = 0;
            stackHeights[i] = 0;
            slots[i].clear();
            for (int j = 0; j < rowCount; j++) {
                slots[i].add(STATE_FREE);
            }
        }
    }

    public void markSpan(int startDay, int spanDays, int rowIndex) {
        // Rows outside the grid, such as the overflow row from reserveSlot, are ignored.
        if (rowIndex >= rowCount) {
            return;
        }

        if (spanDays > 0) {
            int endDay = Math.min(startDay + spanDays, DAY_COUNT - 1);
            for (int col = startDay; col <= endDay; col++) {
                slots[col].set(rowIndex, STATE_BUSY);
            }
        } else {
            for (int col = startDay; col <= startDay; col++) {
                slots[col].set(rowIndex, STATE_BUSY);
            }
        }
    }

}
