/*
 * Computes the pixel geometry of the day time grid: one horizontal line per hour boundary of the
 * configured display range, an hour label beside each line except the last, and one slot rectangle
 * per hour. Event rectangles, the now-line and hit tests are measured against those slots. The
 * constructor reads the range, but lines, labels and slots only exist after setWidthAndBuild, and
 * startX must be set before that because every slot's left edge comes from it. layoutItems then
 * groups events by overlap, gives each group member an equal share of its slot width, and stores
 * the result in each item's rect.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.TimeViewDisplayTime;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.List;

class TimeViewCoordinate {

    /**
     * initPadding builds this with a bottom of 0 and the same value on the left and right.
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

    static class TimeTextPoint {

        float x;
        float y;
        Datetime datetime;
    }

    /**
     * Thickness of a drawn line; a line's y plus this value is where its hour slot starts.
     */
    @BindDimen(R.dimen.time_view_line_height)
    int lineHeight;

    /**
     * Distance from a line's y to the bottom of its slot; buildLines also steps by this, so
     * consecutive lines sit lineOffset + lineHeight apart.
     */
    @BindDimen(R.dimen.time_line_height)
    int lineOffset;

    /**
     * Number of lines, hourSpan + 1, set by initFromDisplayTime.
     */
    int rowCount;

    int hourSpan;

    /**
     * First displayed hour; index 0 of itemRects and lineYs belongs to it.
     */
    private int startHour;

    private int endHour;

    @BindDimen(R.dimen.time_view_time_text_size)
    int timeTextSize;

    @BindDimen(R.dimen.time_view_time_text_right_margin)
    int timeTextRightMargin;

    @BindDimen(R.dimen.time_view_top_bottom_padding)
    int topAndBottomPadding;

    @BindDimen(R.dimen.time_view_left_right_padding)
    int leftAndRightPadding;

    @BindDimen(R.dimen.time_rect_margin)
    int rectMargin;

    @BindDimen(R.dimen.time_view_now_height)
    int nowLineHeight;

    private float startX;

    /**
     * Four floats per line: left, top, right and bottom of the line's thin rect. Field
     * initializers run while rowCount is still 0, so this array and lineYs start empty, and
     * initFromDisplayTime replaces them in both constructors.
     */
    private float[] lineCoords = new float[rowCount * 4];

    private Padding padding;

    private final List<TimeTextPoint> timeTextPoints = new ArrayList<>();

    /**
     * One slot per row, appended in row order by addLineRect, so index i is hour startHour + i.
     */
    private final List<RectF> itemRects = new ArrayList<>();

    /**
     * Today at midnight, moved to the first displayed hour by initFromDisplayTime; each label adds
     * its row number in hours to a clone of it.
     */
    private final Datetime baseDatetime = Datetime.current().toStartOfDay();

    private int width;

    private float[] lineYs = new float[rowCount];

    TimeViewCoordinate(View view) {
        // Binding must run first because initPadding reads the bound padding dimensions.
        ButterKnife.bind(this, view);
        initFromDisplayTime();
        initPadding();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    void initPadding() {
        padding = new Padding(topAndBottomPadding, 0, leftAndRightPadding, leftAndRightPadding);
    }

    int getHeight() {
        // Example: hourSpan 9, lineOffset 60, lineHeight 1 and top padding 10 give 61 * 9 + 10 =
        // 559 pixels.
        int lineHeight = (this.lineOffset + this.lineHeight) * hourSpan;
        return lineHeight + padding.top + padding.bottom;
    }

    @NonNull
    private RectF calculateItemRect(TimeViewItem item) {
        Datetime startTime = item.resource.getStart();
        // Short events are stretched to 30 minutes first, so the bottom edge comes from the
        // stretched end.
        Datetime endTime = TimeViewUtils.mergeEnd(startTime, item.resource.getEnd());
        int startHour = startTime.getHour();
        int endHour = endTime.getHour();

        // The start and end hours are clamped to the display range so the hour-rect lookup stays
        // inside itemRects. A clamped start begins at the top of its hour, while the end time's
        // minutes still shift the bottom edge.
        if (this.startHour > startHour) {
            startHour = this.startHour;
        }

        if (this.endHour < endHour) {
            endHour = this.endHour;
        }

        // Example with 60-pixel slots: an event from 9:30 to 10:15 gets top = slot9.top + 30 and
        // bottom = slot10.top - lineHeight + 15, which is a quarter slot below the 10 o'clock
        // line.
        RectF startHourRect = getRectForHour(startHour);
        RectF endHourRect = getRectForHour(endHour);

        RectF itemRect = new RectF();
        itemRect.left = startHourRect.left;
        itemRect.right = startHourRect.right;
        // Only an unclamped start uses its minutes; a clamped start sits on the slot's top.
        itemRect.top = startHour == startTime.getHour() ? getStartY(startTime, startHourRect) : startHourRect.top;
        itemRect.bottom = getEndY(endTime, endHourRect);
        return itemRect;
    }

    /**
     * Walks the slots in order while counting hours up from startHour. Returns -1 when the point
     * lies in padding, in a gap between slots, outside the grid, or before buildLines has run.
     */
    public int getHourAt(float x, float y) {
        int hour = startHour;
        for (RectF rect : itemRects) {
            if (rect.contains(x, y)) {
                return hour;
            }
            hour++;
        }

        return -1;
    }

    float[] getNowLineCoords(Datetime time) throws ArrayIndexOutOfBoundsException {
        // The rect runs from the hour's slot left edge, offset by the time's minutes, to the full
        // width, and is nowLineHeight tall; an hour outside the display range makes the slot
        // lookup throw.
        RectF rect = getRectForHour(time.getHour());
        float startY = getStartY(time, rect);
        return new float[]{rect.left, startY, width, startY + nowLineHeight};
    }

    public Padding getPadding() {
        return padding;
    }

    public float[] getLineCoords() {
        return lineCoords;
    }

    public List<TimeTextPoint> getTimeTextPoints() {
        return timeTextPoints;
    }

    List<TimeViewItem> layoutItems(ArrayList<UIEventResource> resources) {
        TimeViewMatrix timeViewMatrix = new TimeViewMatrix();
        // Each overlap group is laid out on its own; the flattened list keeps group order, then
        // insertion order within each group.
        List<List<TimeViewItem>> columns = createItemGroups(timeViewMatrix, resources);
        layoutLists(columns);
        return flatten(columns);
    }

    private List<List<TimeViewItem>> createItemGroups(TimeViewMatrix timeViewMatrix, ArrayList<UIEventResource> resources) {
        return TimeViewItemDependency.groupByOverlap(resources, timeViewMatrix);
    }

    private List<TimeViewItem> flatten(List<List<TimeViewItem>> columns) {
        List<TimeViewItem> list = new ArrayList<>();
        for (List<TimeViewItem> column : columns) {
            list.addAll(column);
        }

        return list;
    }

    private void layoutLists(List<List<TimeViewItem>> columns) {
        for (List<TimeViewItem> items : columns) {
            layoutColumn(items);
        }
    }

    private void layoutColumn(List<TimeViewItem> items) {
        // Each item takes its position in the group as its column and the group size as the column
        // count. A group of three therefore splits the slot width three ways even when only two of
        // its events overlap at any moment.
        int column = 0;

        for (TimeViewItem item : items) {
            item.rect = layoutItem(item, column, items.size());
            column++;
        }
    }

    // Splits the item's full-width rect into equal columns separated by rectMargin.
    private RectF layoutItem(TimeViewItem item, int column, int columnsInGroup) {
        RectF initRect = calculateItemRect(item);
        // Example: width 300, three columns and rectMargin 6 give margins of 12 and columns 96
        // wide; column 1 spans left + 102 to left + 198.
        float horizontalMargins = columnsInGroup > 1 ? (columnsInGroup - 1) * rectMargin : 0;
        float width = (initRect.width() - horizontalMargins) / columnsInGroup;
        float left = initRect.left + column * width + (column * rectMargin);
        float right = left + width;
        initRect.left = left;
        initRect.right = right;
        return initRect;
    }

    private float getEndY(Datetime time, RectF hourRect) {
        // hourRect.top - lineHeight is the hour's line y, so an end at minute 0 stops on that line
        // rather than inside the slot.
        return hourRect.top - lineHeight + getMinuteOffset(time, hourRect);
    }

    private float getStartY(Datetime time, RectF hourRect) {
        return hourRect.top + getMinuteOffset(time, hourRect);
    }

    private float getMinuteOffset(Datetime time, RectF hourRect) {
        int minute = time.getMinute();

        // A zero minute short-circuits to the slot top; the formula below would also give 0.
        if (minute == 0) {
            return 0;
        }

        // The offset is proportional to slot height: a 60-pixel slot moves 1 pixel per minute, so
        // minute 45 is 45 pixels down.
        return ((hourRect.bottom - hourRect.top) / 60) * time.getMinute();
    }

    private RectF getRectForHour(int hour) {
        // hour - startHour maps the hour to its row; ArrayList.get throws for hours outside the
        // display range or before buildLines has run.
        return itemRects.get(hour - startHour);
    }

    private void buildLines() {
        // y advances by lineOffset per row and getLineY adds lineHeight * row, so row r sits at
        // padding.top + r * (lineOffset + lineHeight). With a top of 10, an offset of 60 and a
        // height of 1, the rows fall at 10, 71 and 132.
        float y = padding.top;

        for (int row = 0; row < rowCount; row++) {
            addLine(row, y);
            y += lineOffset;
        }
    }

    private void addLine(int row, float y) {
        // This stores the loop's y, not getLineY's value, and getLineYAt returns it.
        lineYs[row] = y;
        addTimeText(row, y);
        addLineRect(row, y);
    }

    private float getLineY(int row, float y) {
        return y + lineHeight * row;
    }

    private void addTimeText(int row, float y) {
        // The last line closes the range and gets no label.
        if (isLastLine(row)) {
            return;
        }

        float lineY = getLineY(row, y);

        TimeTextPoint timeTextPoint = new TimeTextPoint();
        timeTextPoint.x = padding.left;
        // timeTextSize / 2 is integer division; the baseline is lowered by half the text size,
        // less one dp.
        timeTextPoint.y = lineY + timeTextSize / 2 - DisplayUtils.dpToPx(1.0F);
        // Row r is labelled with the first displayed hour plus r hours.
        timeTextPoint.datetime = baseDatetime.clone().addHours(row);
        timeTextPoints.add(timeTextPoint);
    }

    private boolean isLastLine(int row) {
        return row == rowCount - 1;
    }

    private void addLineRect(int row, float y) {
        float lineY = getLineY(row, y);
        float left = startX;
        float right = width - padding.right;
        // The slot starts below the line's thickness and ends lineOffset below the line's y.
        float top = lineY + lineHeight;
        float bottom = lineY + lineOffset;
        // Nothing is written for the last line, so its four floats stay 0, but it still gets a
        // slot so the end hour can be looked up.
        if (!isLastLine(row)) {
            int index = row * 4;
            lineCoords[index] = left;
            lineCoords[index + 1] = lineY;
            lineCoords[index + 2] = right;
            lineCoords[index + 3] = top;
        }

        itemRects.add(new RectF(left, top, right, bottom));
    }

    /**
     * Unlike getRectForHour, an hour outside the range yields 0 instead of throwing.
     */
    float getLineYAt(int hour) {
        final int index = hour - startHour;

        if (index < 0 || lineYs.length <= index) {
            return 0;
        }

        return lineYs[index];
    }

    public void initFromDisplayTime() {
        TimeViewDisplayTime displayTime = AppComponents.get().getTimeViewDisplayTime();
        // Example: a display range of 9 to 18 gives hourSpan 9, ten lines from 9:00 through 18:00,
        // labels 9 to 17, and slots for hours 9 to 18.
        this.hourSpan = displayTime.getEnd().getHour() - displayTime.getStart().getHour();
        this.rowCount = hourSpan + 1;
        baseDatetime.setHour(displayTime.getStart().getHour());

        startHour = displayTime.getStart().getHour();
        endHour = displayTime.getEnd().getHour();
        // The arrays are reallocated so their lengths follow the newly read range.
        lineCoords = new float[rowCount * 4];
        lineYs = new float[rowCount];
    }

    void setWidthAndBuild(int width) {
        // Width must be set before buildLines because each slot's right edge is width minus the
        // right padding.
        setWidth(width);
        buildLines();
    }

    public void setStartX(float x) {
        this.startX = x;
    }

    @VisibleForTesting
    TimeViewCoordinate() {
        initFromDisplayTime();
        initPadding();
    }
}
