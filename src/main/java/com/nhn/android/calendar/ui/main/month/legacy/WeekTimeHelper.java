/*
 * Supplies pixel metrics for a horizontal strip: a 30dp title, 28dp day rows, and one widened cell
 * that takes whatever screen width the title and six rows leave. The title, row and grid sizes are
 * cached in static fields on first use, with 0 meaning not yet computed.
 */
package com.nhn.android.calendar.ui.main.month.legacy;

import com.nhn.android.calendar.support.util.DisplayUtils;

public class WeekTimeHelper {

    public static final int ANIMATION_FRAMES = 10;

    private static final int CELL_WIDTH_DP = 50;

    private static float titleHeight;
    private static float rowHeight;

    private static float gridHeight;

    /**
     * Gives the centre of a column relative to firstColumnIndex. With a width of 100, first 2 and
     * column 4, the result is 200+50=250. The width is recomputed on each call.
     */
    public static int getCellLeft(int firstColumnIndex, int column) {
        return column * getColumnWidth() -
                firstColumnIndex * getColumnWidth() +
                getColumnWidth() / 2;
    }

    public static float getTitleHeight() {
        if (titleHeight == 0) {
            titleHeight = (int) DisplayUtils.dpToPxWithDefaultScale(30);
        }
        return titleHeight;
    }

    /**
     * Offset is the title plus one row per earlier day. The widened day is centred in the grid
     * cell. Days after it add the extra grid width less half a row. Days before it add half a row.
     */
    public static float getDayCenterX(int day, int column) {
        float result = getTitleHeight() + day * getRowHeight();

        if (day == column) {
            result += getGridHeight() / 2;
        } else if (day > column) {
            // The field already holds a value because getRowHeight() ran on the first line.
            result += getGridHeight() - rowHeight / 2;
        } else {
            result += rowHeight / 2;
        }

        return result;
    }

    public static float getGridHeight() {
        if (gridHeight == 0) {
            // The value is fixed the first time it is read, so later changes to screen width do
            // not update it.
            gridHeight = DisplayUtils.getScreenWidth() - (getRowHeight() * 6 + getTitleHeight());
        }
        return gridHeight;
    }

    public static float getRowHeight() {
        if (rowHeight == 0) {
            rowHeight = (int) DisplayUtils.dpToPxWithDefaultScale(28);
        }
        return rowHeight;
    }

    public static int getColumnWidth() {
        return (int) DisplayUtils.dpToPxWithDefaultScale(CELL_WIDTH_DP);
    }

}
