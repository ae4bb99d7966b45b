/*
 * Turns BaseMonthAdapter into a compact date picker covering the full supported date range. It
 * draws only day numbers, an optional lunar label and a today circle, and skips events, weather
 * and dividers. Cell width comes from the screen width split into seven columns, and week height
 * splits the list height across the month's weeks. A tap selects the date, redraws focusedWeekView
 * and reports the Datetime to OnMonthDateSetListener; getWeekView keeps focusedWeekView on the
 * week holding the selection.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import androidx.annotation.ColorRes;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.main.month.legacy.BaseMonthAdapter;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.Calendar;

public class WriteMonthAdapter extends BaseMonthAdapter {

    /**
     * Zero means not yet known; getWeekHeight then reads it from the ListView parent.
     */
    private int listHeight = 0;

    private float textGap;

    private float topPadding;

    private OnMonthDateSetListener dateSetListener;

    private boolean showLunarDays;

    public WriteMonthAdapter(Context context, int listHeight, @ColorRes int dayOfOtherMonthColorRes) {
        super(context, SupportDateTime.getMinDatetime(), SupportDateTime.getMaxDatetime(), true);

        // 5 dp is taken off the screen width before it is split into seven columns.
        final int emulatorCorrection = (int) DisplayUtils.dpToPx(5f);
        final int totalWidth = displayMetrics.widthPixels - emulatorCorrection;

        // Integer split with the remainder kept in extraWidth: a usable width of 1065 px gives
        // cellWidth 152 and extraWidth 1.
        cellWidth = (totalWidth) / 7;
        extraWidth = totalWidth % 7;
        dayTextSize = (int) DisplayUtils.spToPx(14f);
        eventTextSize = (int) DisplayUtils.spToPx(8f);
        textGap = DisplayUtils.spToPx(3f);
        topPadding = DisplayUtils.spToPx(1f);
        holidayColor = 0xCCFD3F3F;
        saturdayColor = 0xCC2B75EC;
        defaultTextColor = 0xCC333333;

        dividerHidden = true;

        // The same color also fills the today circle.
        otherMonthColor = context.getResources().getColor(dayOfOtherMonthColorRes);
        this.listHeight = listHeight;
    }

    @Override
    protected void onDateTapped(Calendar calendar, float eventY) {
        Datetime datetime = new Datetime(calendar);
        setSelectedDatetime(datetime);

        focusedWeekView.invalidate();

        // Called without a null check, so setDateSetListener must run before the first tap.
        dateSetListener.onDateSet(datetime);
    }

    @Override
    protected void drawText(Canvas canvas, int index, String text, int weekHeight, int eventsHeight,
            boolean isDayText) {
        float fontWidth = textPaint.measureText(text);
        // Centers the text in column index, shifted right by half the top padding. With cellWidth
        // 150, index 2 and a 20 px wide text, x is 375 - 10 = 365 plus topPadding / 2.
        canvas.drawText(text,
                (index + 0.5f) * cellWidth - fontWidth / 2 + topPadding / 2f,
                topPadding + (dayTextSize + eventsHeight - eventTextSize - textGap) / 2,
                textPaint);
    }

    @Override
    protected void drawCellLabel(Canvas canvas, int index, Rect weekHeight, String text, int eventsHeight,
            int height) {
        float fontWidth = defaultPaint.measureText(text);
        // Same horizontal centering as drawText, but the baseline uses half of dayTextSize +
        // height + eventTextSize + textGap, placing the label lower than the day number.
        canvas.drawText(text,
                (index + 0.5f) * cellWidth - fontWidth / 2 + topPadding / 2f,
                topPadding + (dayTextSize + height + eventTextSize + textGap) / 2,
                defaultPaint);
    }

    @Override
    protected void drawTodayIcon(Canvas canvas, int index, String text, int weekHeight) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(otherMonthColor);

        // Circle of 13 dp radius centered on the column. ascent() is negative, so subtracting a
        // third of it moves the center down slightly.
        canvas.drawCircle((index + 0.5f) * cellWidth,
                topPadding + (weekHeight - eventTextSize - textGap - textPaint.ascent() / 3) / 2,
                DisplayUtils.dpToPx(13),
                paint);
    }

    /**
     * Left empty: this adapter loads nothing beyond the constructor's values.
     */
    @Override
    protected void loadResources() {

    }

    @Override
    public void notifyDataChanged() {

    }

    @Override
    protected boolean shouldDrawEvents() {
        // No events are drawn, which matches getEvents returning null and notifyDataChanged doing
        // nothing.
        return false;
    }

    @Override
    protected ArrayList<UIEventResource> getEvents(Datetime datetime, int count, boolean unused) {
        return null;
    }

    @Override
    protected boolean drawWeatherIcon(Canvas canvas, Datetime datetime, boolean unused, int index, Rect rect) {
        return false;
    }

    @Override
    protected int getWeekHeight(Datetime datetime, ViewParent parent) {
        // The week count depends on the first day of the week and on lunar mode.
        int weekCount = Datetime.getWeekCountOfMonth(datetime, firstDayOfWeek, useLunar);

        final float density = DisplayUtils.dpToPx(5);
        // Smallest height that still fits the day text, event text size, gap, top padding and 5
        // dp.
        int minCellHeight = (int) (dayTextSize + density + eventTextSize + textGap + topPadding);

        // get listView height when getView
        if (listHeight == 0) {
            // parent must be a ListView here. The height is cached after this first read, so later
            // size changes need setListHeight.
            listHeight = ((ListView) parent).getHeight();
        }
        // A 600 px list over 5 weeks gives 120 px per week, and 6 weeks give 100 px; either is
        // raised to minCellHeight if that is larger.
        int cellHeight = listHeight / weekCount;
        if (cellHeight < minCellHeight) {
            cellHeight = minCellHeight;
        }
        return cellHeight;
    }

    @Override
    protected String getCellLabel(Datetime datetime, boolean unused) {
        LunarDatetime lunarDatetime = datetime.toLunarDatetime();

        int date = lunarDatetime.getDay();
        // With showLunarDays off, only lunar days 1 and 15 get a label and every other day gets an
        // empty string.
        return showLunarDays || date == 1 || date == 15
                ? lunarDatetime.toShortString()
                : "";
    }

    @Override
    public View getWeekView(int position, int calendarDay, View convertView, ViewGroup parent) {
        WeekView weekView = (WeekView) super.getWeekView(position, calendarDay, convertView, parent);

        if (selectedDatetime != null) {
            // Only a view containing selectedDatetime replaces focusedWeekView; other rebound
            // weeks leave it as it was.
            if (weekView.contains(selectedDatetime)) {
                focusedWeekView = weekView;
            }
        }

        return weekView;
    }

    public void setListHeight(int listHeight) {
        this.listHeight = listHeight;
    }

    public void setDateSetListener(OnMonthDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    public void setShowLunarDays(boolean showLunarDays) {
        this.showLunarDays = showLunarDays;
    }
}
