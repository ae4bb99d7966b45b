/*
 * Exposes one week row of a month grid to accessibility services as virtual views, one per visible
 * day. The constructor compares the month of each date from firstDate onward to count how many
 * leading days share firstDate's month, and uses monthStartOffset to decide whether those cells
 * sit at the start or the end of the row. It then stores one rectangle per visible cell, keyed by
 * a storage index that starts at 0. Touch lookup, node bounds, spoken text and focus all convert
 * between that storage index and the row's display column.
 */
package com.nhn.android.calendar.ui.main.month.legacy;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.nhn.android.calendar.support.date.Datetime;

import java.util.List;

public class DayViewTouchHelper extends ExploreByTouchHelper {

    private static final int DAYS_IN_WEEK = 7;
    /**
     * Bounds given to a node whose id has no stored rectangle, so bounds are never null.
     */
    private static final Rect FALLBACK_RECT = new Rect(0, 0, 1, 1);

    private View hostView;

    /**
     * Keys are storage indices 0..visibleCount-1, the same ids that getVisibleVirtualViews
     * reports.
     */
    private SparseArray<Rect> cellBounds = new SparseArray<>(DAYS_IN_WEEK);
    private int cellWidth;
    private int cellHeight;

    private Datetime firstDate;
    private int firstWeekDay;
    private int visibleCount;

    private boolean highlightEnabled;
    /**
     * A display column (0..6), not a storage index; focusSelectedDay converts it.
     */
    private int selectedIndex;

    /**
     * True when firstDate's month differs from monthStartOffset; the visible cells are then
     * right-aligned in the row.
     */
    private final boolean weekStartsShifted;
    private String selectedDescription;
    private String dayDescription;

    public DayViewTouchHelper(View hostView, int cellWidth, int cellHeight, Datetime firstDate, int monthStartOffset,
                              boolean highlightEnabled, int selectedIndex, String selectedDescription, String dayDescription) {
        super(hostView);

        this.hostView = hostView;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.firstDate = firstDate;
        this.highlightEnabled = highlightEnabled;
        this.selectedIndex = selectedIndex;
        this.selectedDescription = selectedDescription;
        this.dayDescription = dayDescription;

        this.firstWeekDay = firstDate.getMonth();
        this.weekStartsShifted = firstWeekDay != monthStartOffset;

        this.visibleCount = computeVisibleCount();
        buildCellBounds();
    }

    /**
     * Stops at the first day whose month differs from firstDate's. Unshifted, a change at i=4
     * leaves days 0..3, so it returns 4. Shifted, a change at i=3 returns 7-3=4. If no change
     * occurs within seven days, it returns 7.
     */
    private int computeVisibleCount() {
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            int dayOfMonth = firstDate.plusDays(i).getMonth();
            if (firstWeekDay != dayOfMonth) {
                return weekStartsShifted ? DAYS_IN_WEEK - i : i;
            }
        }
        return DAYS_IN_WEEK;
    }

    /**
     * Integer.MIN_VALUE is ExploreByTouchHelper's invalid id, meaning no virtual view lies under
     * the point.
     */
    private int findCellAt(int x, int y) {
        for (int i = 0; i < cellBounds.size(); i++) {
            if (cellBounds.valueAt(i).contains(x, y)) {
                return cellBounds.keyAt(i);
            }
        }
        return Integer.MIN_VALUE;
    }

    // When shifted, the visible cells occupy the last columns of the week.
    private int toDisplayIndex(int storageIndex) {
        // With visibleCount 4 and a shift, storage 0 maps to column 3 and storage 3 maps to column
        // 6.
        return weekStartsShifted ? storageIndex + DAYS_IN_WEEK - visibleCount : storageIndex;
    }

    /**
     * Inverse of toDisplayIndex: with visibleCount 4 and a shift, column 6 maps back to storage 3.
     */
    private int toStorageIndex(int displayIndex) {
        return weekStartsShifted ? displayIndex + visibleCount - DAYS_IN_WEEK : displayIndex;
    }

    private void buildCellBounds() {
        for (int i = 0; i < visibleCount; i++) {
            int displayIndex = toDisplayIndex(i);
            // Each rectangle covers one full-height column; with cellWidth 100, display column 3
            // spans x 300..400.
            Rect rect = new Rect(cellWidth * displayIndex, 0, cellWidth * (displayIndex + 1), cellHeight);
            cellBounds.append(i, rect);
        }
    }

    private CharSequence describeDay(int storageIndex) {
        int displayIndex = toDisplayIndex(storageIndex);
        // The date comes from the display column, so in a shifted row storage 0 names firstDate
        // plus 3 days when visibleCount is 4.
        StringBuilder builder = new StringBuilder(firstDate.plusDays(displayIndex).formatMonthDayWeekday());
        if (highlightEnabled && displayIndex == selectedIndex) {
            builder.append(", ").append(selectedDescription);
        }
        builder.append(", ").append(dayDescription);
        return builder;
    }

    public void focusSelectedDay() {
        if (!highlightEnabled) {
            return;
        }

        // The selected day is stored as a display column and must become a virtual view id before
        // focus can move to it.
        getAccessibilityNodeProvider(hostView).performAction(toStorageIndex(selectedIndex),
                AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        return findCellAt((int) x, (int) y);
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        for (int i = 0; i < visibleCount; i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        event.setContentDescription(describeDay(virtualViewId));
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        Rect bounds = cellBounds.get(virtualViewId, FALLBACK_RECT);
        node.Y0(describeDay(virtualViewId));
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        node.P0(bounds);
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Returning false reports every action, including the click added to each node, as not
        // handled here.
        return false;
    }

}
