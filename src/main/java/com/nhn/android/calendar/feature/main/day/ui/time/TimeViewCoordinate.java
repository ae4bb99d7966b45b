/*
 * Computes the pixel geometry of the hour grid and of timed events placed on it. resetRange reads
 * the hour window from settings and sizes the arrays. layoutWithWidth then walks the rows from top
 * to bottom, filling row offsets, label anchors, line points, cell rects and slot rects, each
 * indexed by hour minus firstHour. layoutItems groups overlapping events and maps each event's
 * start and end onto those slot rects, splitting a group's width into equal columns. Hit tests and
 * time-to-y lookups read the same lists, so they give results only after a layout pass.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.ui.time.TimeViewDisplayTime;
import com.nhn.android.calendar.feature.main.day.logic.TimeViewUtils;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeViewCoordinate {
    /**
     * One rect per row, from the bottom of the row line (rowTop + lineHeight) to rowTop +
     * timeLineHeight. Event positions and the now line are measured against these.
     */
    protected final List<RectF> slotRects = new ArrayList<>();
    /**
     * One rect per row, from rowTop to rowTop + timeLineHeight + lineHeight, used for grid hit
     * tests.
     */
    protected final List<RectF> cellRects = new ArrayList<>();
    int lineHeight;
    int timeTextSize;
    int timeTextRightMargin;
    int timeLineHeight;
    int verticalPadding;
    int bottomClearance;
    int scheduleStartMargin;
    int rightPadding;
    int rectMargin;
    int nowHeight;
    /**
     * Hours between the first and last displayed hour; rowCount is one more so that both end hours
     * get a row.
     */
    int hourSpan;
    int rowCount;
    private float startX;
    private int contentRight;
    private Padding padding;
    /**
     * Sized from rowCount, which is still 0 at this point; resetRange in each constructor replaces
     * both arrays.
     */
    private float[] linePoints = new float[rowCount * 4];
    private float[] rowOffsets = new float[rowCount];
    private final List<TimeTextPoint> timeTextPoints = new ArrayList<>();
    /**
     * startHour labels the rows and firstHour indexes the lists; resetRange sets both from the
     * same setting.
     */
    private int startHour = 0;
    private int firstHour;
    private int lastHour;

    /**
     * Dimensions are loaded before createPadding, which copies them into the Padding.
     */
    TimeViewCoordinate(View view) {
        loadDimensions(view);
        resetRange();
        createPadding();
    }

    @VisibleForTesting
    TimeViewCoordinate() {
        resetRange();
        createPadding();
    }

    /**
     * Maps a minute to a share of the slot height. A 120px slot gives 2px per minute, so minute 15
     * lands 30px below the slot top.
     */
    private float getMinuteOffset(Datetime datetime, RectF slotRect) {
        int minute = datetime.getMinute();
        if (minute == 0) {
            return 0f;
        }
        float slotHeight = slotRect.bottom - slotRect.top;
        float slotHeightOfMinute = slotHeight / 60;
        return slotHeightOfMinute * datetime.getMinute();
    }

    /**
     * The index is the item's column within its overlap group, and the group size is the number of
     * columns.
     */
    private void assignItemRects(List<TimeViewItem> items) {
        int index = 0;
        for (TimeViewItem viewItem : items) {
            RectF rectF = computeItemRect(viewItem, index, items.size());
            viewItem.rect = rectF;
            index++;
        }
    }

    private void placeRow(int rowIndex, float y) {
        rowOffsets[rowIndex] = y;
        addTimeText(rowIndex, y);
        addRowRects(rowIndex, y);
    }

    /**
     * Row tops advance by timeLineHeight in placeAllRows plus lineHeight per row in getRowY. Row n
     * therefore starts at padding.top + n * (timeLineHeight + lineHeight): with 60, 2 and a
     * padding of 10, row 2 starts at 134.
     */
    private void addRowRects(int row, float y) {
        float rowTop = getRowY(row, y);
        float left = startX;
        float right = contentRight - padding.right;
        float cellTop = rowTop + lineHeight;
        float slotTop = rowTop + timeLineHeight;

        // Each row owns four consecutive floats in linePoints: x and y of the start point, then x
        // and y of the end point.
        int slotIndex = row * 4;
        linePoints[slotIndex++] = left;
        linePoints[slotIndex++] = rowTop;
        linePoints[slotIndex++] = right;
        linePoints[slotIndex] = cellTop;

        cellRects.add(new RectF(left, rowTop, right, lineHeight + slotTop));
        slotRects.add(new RectF(left, cellTop, right, slotTop));
    }

    /**
     * Appends to the rect and text lists, which only resetRange empties.
     */
    private void placeAllRows() {
        float y = padding.top;
        for (int row = 0; row < rowCount; row++) {
            placeRow(row, y);
            y += timeLineHeight;
        }
    }

    private void addTimeText(int row, float y) {
        float top = getRowY(row, y);

        TimeTextPoint textPoint = new TimeTextPoint();
        textPoint.x = padding.left;
        textPoint.y = top;
        // Wraps past midnight, so a row for hour 24 is labelled 0.
        textPoint.hour = (startHour + row) % 24;

        timeTextPoints.add(textPoint);
    }

    /**
     * Start and end hours are clamped to [firstHour, lastHour], so an event running past the grid
     * is cut at its edges. A clamped start begins at the top of its slot, while the end's minute
     * offset still comes from the unclamped time.
     */
    @NonNull
    private RectF getItemRect(TimeViewItem item) {
        Datetime start = item.resource.getStart();
        Datetime end = TimeViewUtils.adjustEndTime(start, item.resource.getEnd());

        int startHour = start.getHourOfDay();
        int endHour = end.getHourOfDay();

        int adjustedStartHour = firstHour > startHour ? firstHour : startHour;
        int adjustedEndHour = endHour > lastHour ? lastHour : endHour;

        RectF startRect = getSlotRect(adjustedStartHour);
        RectF endRect = getSlotRect(adjustedEndHour);

        return new RectF(startRect.left, adjustedStartHour == startHour ? getStartY(start, startRect) : startRect.top,
                startRect.right, getEndY(end, endRect));
    }

    /**
     * Groups are joined in order, so the result lists items group by group.
     */
    private List<TimeViewItem> flatten(List<List<TimeViewItem>> groups) {
        List<TimeViewItem> result = new ArrayList<>();
        for (List<TimeViewItem> group : groups) {
            result.addAll(group);
        }
        return result;
    }

    private float getRowY(int row, float y) {
        return y + lineHeight * row;
    }

    private void layoutAll(List<List<TimeViewItem>> groups) {
        for (List<TimeViewItem> group : groups) {
            assignItemRects(group);
        }
    }

    private List<List<TimeViewItem>> groupItems(TimeViewMatrix matrix, List<UIEventResource> resources) {
        return TimeViewItemDependency.layoutOverlapping(resources, matrix);
    }

    /**
     * Splits the event's full width into equal columns separated by rectMargin. Example: width
     * 300, 3 overlaps and margin 6 give columns of (300 - 12) / 3 = 96. Position 1 then spans 102
     * to 198 from the left edge, and position 2 spans 204 to 300.
     */
    private RectF computeItemRect(TimeViewItem item, int position, int totalOverlaps) {
        RectF rect = getItemRect(item);
        float horizontalMargins = totalOverlaps > 1 ? (totalOverlaps - 1) * rectMargin : 0f;
        float columnWidth = (rect.width() - horizontalMargins) / totalOverlaps;
        float left = rect.left + (columnWidth * position) + (position * rectMargin);
        rect.left = left;
        rect.right = left + columnWidth;
        return rect;
    }

    /**
     * Pulled up by lineHeight from the end slot's top, so an event ending at 10:00 stops at the
     * top of the 10 o'clock row line, just under the 9 o'clock slot.
     */
    private float getEndY(Datetime end, RectF endRect) {
        return endRect.top - lineHeight + getMinuteOffset(end, endRect);
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for hours outside the laid-out rows, or for
     * any hour before the first layout.
     */
    private RectF getSlotRect(int hour) {
        return slotRects.get(hour - firstHour);
    }

    private float getStartY(Datetime start, RectF startRect) {
        return startRect.top + getMinuteOffset(start, startRect);
    }

    private void loadDimensions(View view) {
        timeLineHeight = view.getResources().getDimensionPixelSize(R.dimen.time_line_height);
        lineHeight = view.getResources().getDimensionPixelSize(R.dimen.time_view_line_height);
        timeTextSize = view.getResources().getDimensionPixelSize(R.dimen.time_view_time_text_size);
        timeTextRightMargin = view.getResources().getDimensionPixelSize(R.dimen.time_view_time_text_right_margin);
        verticalPadding = view.getResources().getDimensionPixelSize(R.dimen.time_view_top_bottom_padding);
        bottomClearance = view.getResources().getDimensionPixelSize(R.dimen.theme_content_bottom_clearance);
        scheduleStartMargin = view.getResources().getDimensionPixelSize(R.dimen.time_view_schedule_start_margin);
        rightPadding = view.getResources().getDimensionPixelSize(R.dimen.time_view_right_padding);
        rectMargin = view.getResources().getDimensionPixelSize(R.dimen.time_rect_margin);
        nowHeight = view.getResources().getDimensionPixelSize(R.dimen.time_view_now_height);
    }

    private boolean isLastRow(int row) {
        return row == rowCount - 1;
    }

    void layoutWithWidth(int width) {
        setContentRight(width);
        placeAllRows();
    }

    /**
     * Replaces the whole Padding object, so a Padding fetched earlier keeps the old bottom.
     */
    void setBottomPadding(int bottomPadding) {
        bottomClearance = bottomPadding;
        createPadding();
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setContentRight(int contentRight) {
        this.contentRight = contentRight;
    }

    void createPadding() {
        padding = new Padding(verticalPadding, bottomClearance, scheduleStartMargin, rightPadding);
    }

    /**
     * Example: timeLineHeight 60, lineHeight 2, a 12-hour span and padding of 10 top and 20 bottom
     * give 62 * 12 + 30 = 774.
     */
    int getTotalHeight() {
        return (timeLineHeight + lineHeight) * hourSpan + padding.top + padding.bottom;
    }

    /**
     * Returns firstHour plus the index of the first slot rect that contains the point, or -1 if
     * none does; the line strip above each slot is not part of any slot.
     */
    public int getHourAt(float x, float y) {
        int hour = firstHour;
        for (RectF slotRect : slotRects) {
            if (slotRect.contains(x, y)) {
                return hour;
            }
            hour++;
        }
        return -1;
    }

    int getContentHeight() {
        return getTotalHeight() - padding.bottom;
    }

    /**
     * Spans from 1dp left of the slot to contentRight and is nowHeight tall. An hour outside the
     * rows makes getSlotRect throw.
     */
    float[] getNowLine(Datetime now) throws ArrayIndexOutOfBoundsException {
        RectF currentSlot = getSlotRect(now.getHourOfDay());
        float top = getStartY(now, currentSlot);
        return new float[]{currentSlot.left - DisplayUtils.dpToPx(1f), top, contentRight, top + nowHeight};
    }

    /**
     * For hours without a slot this falls back to getRowOffset, which returns 0 for hours outside
     * the rows.
     */
    float getTimeY(Datetime time) {
        try {
            RectF slotRect = getSlotRect(time.getHourOfDay());
            return getStartY(time, slotRect);
        } catch (Exception e) {
            return getRowOffset(time.getHourOfDay());
        }
    }

    public Padding getPadding() {
        return padding;
    }

    /**
     * Returns the live array; resetRange swaps in a new one, so a caller that keeps it holds old
     * values.
     */
    public float[] getLinePoints() {
        return linePoints;
    }

    public List<TimeTextPoint> getTimeTextPoints() {
        return timeTextPoints;
    }

    /**
     * A fresh matrix per call records per-slot counts while events are grouped; rects are then
     * assigned and items returned in group order.
     */
    List<TimeViewItem> layoutItems(List<UIEventResource> resources) {
        TimeViewMatrix matrix = new TimeViewMatrix();
        List<List<TimeViewItem>> groups = groupItems(matrix, resources);
        layoutAll(groups);
        return flatten(groups);
    }

    @Nullable
    protected RectF getGridRect(int index) {
        int size = cellRects.size();
        if (index < 0 || index >= size) {
            return null;
        }
        return cellRects.get(index);
    }

    protected int findGridIndex(float x, float y) {
        int size = cellRects.size();
        for (int index = 0; index < size; index++) {
            RectF rect = cellRects.get(index);
            if (rect.contains(x, y)) {
                return index;
            }
        }
        return -1;
    }

    protected int getGridCount() {
        return cellRects.size();
    }

    /**
     * Works like getHourAt but tests the taller cell rects, which include the row line.
     */
    protected int findHour(float x, float y) {
        int hour = firstHour;
        for (RectF slotRect : cellRects) {
            if (slotRect.contains(x, y)) {
                return hour;
            }
            hour++;
        }
        return -1;
    }

    @VisibleForTesting
    int getAvailableWidth() {
        return contentRight - rightPadding;
    }

    /**
     * A row outside the array, including any hour before firstHour, gives 0.
     */
    float getRowOffset(int hour) {
        int row = hour - firstHour;
        return row < 0 || rowOffsets.length <= row ? 0 : rowOffsets[row];
    }

    /**
     * Example: a window of 8 to 20 gives hourSpan 12, 13 rows and 52 line floats.
     */
    public void resetRange() {
        TimeViewDisplayTime timeViewRange = AppComponents.getSettings()
                .getTimeViewDisplayTime();

        hourSpan = timeViewRange.getEndHour().getHour() - timeViewRange.getStartHour().getHour();
        rowCount = hourSpan + 1;
        startHour = timeViewRange.getStartHour().getHour();
        firstHour = timeViewRange.getStartHour().getHour();
        lastHour = timeViewRange.getEndHour().getHour();

        linePoints = new float[rowCount * 4];
        rowOffsets = new float[rowCount];

        // Cleared here because row placement only appends.
        slotRects.clear();
        cellRects.clear();
        timeTextPoints.clear();
    }

    /**
     * Pixel insets; left also serves as the x anchor for hour labels.
     */
    static class Padding {
        int top;
        int bottom;
        int left;
        int right;

        public Padding(int top, int bottom, int left, int right) {
            this.top = top;
            this.bottom = bottom;
            this.left = left;
            this.right = right;
        }
    }

    /**
     * x is the anchor a label's right side is measured from, and y is its row's top; TimeView
     * centres the text on y.
     */
    static class TimeTextPoint {
        float x;
        float y;
        int hour;
    }
}
