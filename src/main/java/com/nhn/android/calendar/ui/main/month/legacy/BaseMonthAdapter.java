/*
 * Shows a range of months as a sectioned list in which each section is one month and each item is
 * a WeekView row that paints its seven day cells straight onto the canvas. Every row uses this
 * adapter as its touch listener: onTouch records the scroll direction and the row's vertical
 * movement, then hands the event to a GestureDetector whose CalendarGestureListener turns an x
 * position into a column and a date. That date is then passed to selectDate, moveToDate or
 * onLongPressCell. Subclasses supply resources, labels, events and the tap callback. The static
 * paints are set up once for all instances, and workCalendar is a scratch calendar that each row
 * binding overwrites.
 */
package com.nhn.android.calendar.ui.main.month.legacy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.api.location.Weather;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.FixSizeStack;
import com.nhn.android.calendar.support.weather.WeatherApp;
import com.nhn.android.calendar.ui.adapter.SectionedBaseAdapter;
import com.nhn.android.calendar.ui.main.month.legacy.helper.MonthHelper;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Sections run from the month of startDatetime to the month of endDatetime, inclusive, and the
 * items in a section are that month's week rows.
 */
public abstract class BaseMonthAdapter extends SectionedBaseAdapter implements View.OnTouchListener {
    private static final String TAG = "BaseMonthAdapter";

    private static final int PADDING = 4;
    /**
     * Added, in density units, to the baseline of the day number in drawText and drawCellText.
     */
    private static final int SPACING = 3;

    protected final Context context;
    private final LayoutInflater inflater;
    /**
     * These paints are static, so every adapter instance shares them; paintsInitialized makes
     * their one-time setup in initPaints run only for the first instance.
     */
    private static Paint dividerPaint = new Paint();
    private static Paint borderPaint = new Paint();
    private static Paint selectionPaint = new Paint();
    protected static Paint textPaint = new Paint();
    protected static Paint gridPaint = new Paint();
    private static Paint rowBorderPaint = new Paint();
    private static Paint highlightPaint = new Paint();
    private static boolean paintsInitialized = false;

    protected float lineSpacing;

    protected WeekView focusedWeekView;

    protected boolean dividerHidden;
    private MonthListScrollDirection scrollDirection;

    /**
     * Scratch calendar: resetCalendar creates it, the constructor clones it into currentCalendar,
     * and updateWeek overwrites its time, zone and week start on every row bind.
     */
    protected Calendar workCalendar;

    protected boolean isDefaultLocale = true;
    protected Paint defaultPaint = new Paint();

    protected int holidayColor = 0xFFDB0107;
    protected int saturdayColor = 0xFF458BB9;
    protected int defaultTextColor = 0xFF333333;

    protected int otherMonthColor = 0xFF8763B7;
    protected ArrayList<WeekView> weekViews = new ArrayList<WeekView>();
    protected Datetime selectedDatetime;

    private boolean touchDisabled = false;
    private boolean singleTapDisabled = false;

    protected boolean scrollingDown = false;
    protected boolean scrollingUp = false;
    protected float lastTouchY = 0;

    /**
     * Each touch pushes the current scroll direction, so this holds the two latest directions;
     * onSingleTapUp pops them to ignore taps that come with a horizontal swipe.
     */
    FixSizeStack<MonthListScrollDirection> scrollHistory = new FixSizeStack<MonthListScrollDirection>(2);

    protected boolean longPressed = false;
    /**
     * Compared with a row's month index, not a row number, when dispatchDraw chooses how to draw
     * the day text.
     */
    private int selectedWeek = -1;
    private Datetime startDatetime;
    private Datetime endDatetime;
    protected boolean disableSelection;
    private String todayLabel;
    private String accessibilityButtonLabel;

    private GestureDetector gestureDetector;

    protected DisplayMetrics displayMetrics;
    protected float density;
    protected int cellWidth;
    protected int extraWidth;
    protected int dayTextSize;
    protected int eventTextSize;
    protected int firstDayOfWeek;
    protected boolean useLunar;

    // 주차
    public WeekView focusedWeek = null;

    /**
     * Date the adapter treats as current; todayPosition and todayWeekRow are derived from it, and
     * setCurrentCalendar copies new values into it rather than replacing it.
     */
    private final Calendar currentCalendar;
    private int todayWeekRow;
    private int todayPosition;

    /**
     * Pixel sizes are converted once per instance with the default scale.
     */
    private int weatherIconSize = (int) DisplayUtils.dpToPxWithDefaultScale(16f);
    private int weatherIconMargin = (int) DisplayUtils.dpToPxWithDefaultScale(2f);

    private float labelOffsetX = DisplayUtils.dpToPxWithDefaultScale(0f);
    private float labelOffsetY = DisplayUtils.dpToPxWithDefaultScale(7f);

    /**
     * Order matters here: resetCalendar must run before workCalendar is cloned, and initPaints
     * reaches the abstract loadResources, so a subclass's override runs before that subclass's own
     * constructor body.
     */
    public BaseMonthAdapter(Context context, Datetime startDatetime, Datetime endDatetime, boolean disableSelection) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.startDatetime = startDatetime;
        this.endDatetime = endDatetime;
        this.disableSelection = disableSelection;
        this.todayLabel = context.getString(R.string.today);
        this.accessibilityButtonLabel = context.getString(R.string.accessibility_button);
        gestureDetector = new GestureDetector(context, new CalendarGestureListener());
        displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        // The width is split into seven equal cells and the remainder is kept for the last column;
        // for example, 1080 px gives a cell width of 154 with 2 px left over.
        cellWidth = displayMetrics.widthPixels / 7;
        extraWidth = displayMetrics.widthPixels % 7;

        // For example, at density 3 and a scale of 1 the day text is 42 px and the event text 24
        // px.
        dayTextSize = (int) (14f * density * DisplayUtils.defaultScale);
        eventTextSize = (int) (8f * density * DisplayUtils.defaultScale);

        Settings settings = new Settings();

        /*
         * Override weekstart day on user settings */
        firstDayOfWeek = settings.getWeekStart();
        useLunar = settings.isMonthSectionedSwipe();
        resetCalendar();

        currentCalendar = (Calendar) workCalendar.clone();
        isDefaultLocale = LocaleInfo.isKorean();
        initPaints();

        updateIndices();
    }

    @NonNull
    private WeekView toWeekView(View view) {
        // Recycled views are cast without a check, which works because getItemViewInSection only
        // ever returns WeekView rows.
        return view == null ? new WeekView(context) : (WeekView) view;
    }

    private void updateIndices() {
        // todayPosition is the number of months from startDatetime to the current date, and
        // todayWeekRow is that date's week row within its month for the chosen week start.
        todayPosition = startDatetime.countMonthsBetween(new Datetime(currentCalendar));
        todayWeekRow = MonthHelper.getWeekIndex(currentCalendar, firstDayOfWeek);
    }

    private void initPaints() {
        defaultPaint.setAntiAlias(true);
        defaultPaint.setColor(Color.GRAY);
        if (!paintsInitialized) {
            // The grid line is one pixel per density unit, capped at 2 px.
            gridPaint.setStrokeWidth(Math.min(density, 2));
            gridPaint.setColor(0xFFE5E5E5);
            dividerPaint.setStrokeWidth(0);
            dividerPaint.setStyle(Style.STROKE);
            dividerPaint.setColor(context.getResources().getColor(R.color.setting_separation_line));
            borderPaint.setStyle(Style.STROKE);
            borderPaint.setColor(0xFF744DC8);
            // The width is truncated to whole pixels; for example, density 1.5 gives 3.015, which
            // becomes 3.
            borderPaint.setStrokeWidth((int) (density * 2.01));
            selectionPaint.setStyle(Style.STROKE);
            selectionPaint.setColor(0xffbbbbbb);
            selectionPaint.setStrokeWidth((int) (density * 2.01));
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setAntiAlias(true);
            rowBorderPaint.setColor(0xFFBB8BEC);
            rowBorderPaint.setStyle(Style.STROKE);
            rowBorderPaint.setStrokeWidth((int) (density * 1.0f));
            highlightPaint.setColor(0xFFFDFAFF);
            paintsInitialized = true;
        }

        loadResources();
    }

    private boolean isHorizontal(MonthListScrollDirection scrollDirection) {
        return scrollDirection == MonthListScrollDirection.LEFT_TO_RIGHT_HORIZONTAL
                || scrollDirection == MonthListScrollDirection.RIGHT_TO_LEFT_HORIZONTAL;
    }

    private void resetCalendar() {
        // Uses the app's time zone; only minutes and seconds are zeroed, so the hour and
        // milliseconds stay as they were.
        workCalendar = Calendar.getInstance(CalendarTime.getInstance().getTimeZone());
        workCalendar.set(Calendar.MINUTE, 0);
        workCalendar.set(Calendar.SECOND, 0);
    }

    protected void drawText(Canvas canvas, int col, String text, int month, int height, boolean padding) {
        // With padding set, the month number ("month.1") is drawn instead of the given text
        canvas.drawText(padding ? String.valueOf(month + 1.1f) : text, col * cellWidth + density * 6,
                (dayTextSize - textPaint.ascent()) / 2 + density * SPACING, textPaint);
    }

    protected void drawCellText(Canvas canvas, int col, String text, int month, int height, boolean padding,
            boolean isSelectWeek) {
        // When isSelectWeek is set, the day text is drawn as given and the padding substitution in
        // drawText is skipped.
        if (isSelectWeek) {
            canvas.drawText(text, col * cellWidth + density * 6,
                    (dayTextSize - textPaint.ascent()) / 2 + density * SPACING, textPaint);
        } else {
            drawText(canvas, col, text, month, height, padding);
        }
    }

    protected void drawCellLabel(Canvas canvas, int col, Rect rect, String text, int selStart, int height) {
        // selStart is a character count, usually from breakText, and only that prefix is drawn,
        // right-aligned to the cell's right edge and set below the top by the event text size plus
        // labelOffsetY.
        canvas.drawText(text, 0, selStart, rect.right - defaultPaint.measureText(text, 0, selStart) + labelOffsetX,
                rect.top + eventTextSize + labelOffsetY, defaultPaint);
    }

    protected void drawTodayIcon(Canvas canvas, int col, String text, int height) {
        // The bitmap is decoded on every call. It is drawn at the top of the cell and centred
        // horizontally on the day number.
        Bitmap pressed = BitmapFactory.decodeResource(context.getResources(), R.drawable.monthly_icon_today_pressed);

        // centerValue is the x of the text's centre within the cell, and paddingValue is how far
        // left of the cell the bitmap must start; for example, a 60 px bitmap over a centre at 30
        // gives 0, so it starts at the cell edge.
        float centerValue = (density * 6) + textPaint.measureText(text) / 2;
        float paddingValue = (pressed.getWidth() / 2) - centerValue;

        canvas.drawBitmap(pressed, (col * cellWidth) - paddingValue, 0, null);
    }

    /**
     * Returns true only when an icon was drawn, which tells dispatchDraw to skip the cell label.
     * The icon is a square in the cell's top-right corner, inset by weatherIconMargin.
     */
    protected boolean drawWeatherIcon(Canvas canvas, Datetime datetime, boolean selectedDate, int currentDay, Rect clipRect) {
        Weather weather = WeatherApp.getWeather(datetime);
        if (weather != null) {
            int weatherIconId = weather.getWeatherResId(datetime);
            if (weatherIconId != 0) {
                BitmapDrawable drawable =
                        (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), weatherIconId, null);
                int left = clipRect.right - weatherIconMargin - weatherIconSize;
                int right = clipRect.right - weatherIconMargin;
                int top = clipRect.top + weatherIconMargin;
                int bottom = clipRect.top + weatherIconMargin + weatherIconSize;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
                return true;
            }
        }
        return false;
    }

    public Datetime getDatetimeAt(int position) {
        // Maps a list position to its section, then to that section's month date.
        return getDatetimeAtPosition(getSectionForPosition(position));
    }

    /**
     * Row height defaults to getExtraHeight, which is 0 here; parent is not used in this base
     * version.
     */
    protected int getWeekHeight(Datetime startOfWeek, ViewParent parent) {
        return getExtraHeight(startOfWeek);
    }

    public ArrayList<WeekView> getWeekViews() {
        return weekViews;
    }

    public Datetime getWeekStart(int position) {
        // Here position is read as a day count from startDatetime, not as a list position.
        return startDatetime.plusDays(position).toStartOfDay();
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public Datetime getDatetimeAtPosition(int section) {
        // The month is offset from startDatetime and shifted one hour later; setSelectedDatetime
        // also sets stored dates to hour 1.
        return startDatetime.plusMonths(section).addHours(1);
    }

    public int getPositionOf(Datetime dateTime) {
        // Returns one past the start position of the date's month section.
        return getSectionStartPosition(this.startDatetime.countMonthsBetween(dateTime)) + 1;
    }

    public Datetime getCurrentDatetime() {
        return new Datetime(currentCalendar);
    }

    public int getCurrentPosition() {
        Datetime currentDatetime = new Datetime(currentCalendar);
        // Absolute number of days between startDatetime and the current date.
        return startDatetime.daysBetweenAbs(currentDatetime);
    }

    public boolean isScrollingUp() {
        return scrollingUp;
    }

    @Override
    public int getItemCountInSection(int section) {
        // The number of week rows depends on firstDayOfWeek, so changing it alters the section
        // sizes.
        return MonthHelper.getWeekCount(getDatetimeAtPosition(section).getCalendar(), firstDayOfWeek);
    }

    public boolean isScrollingDown() {
        return scrollingDown;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are never enabled as list items; taps reach the code through onTouch and the
        // gesture detector.
        return false;
    }

    @Override
    public Object getItemInSection(int section, int position) {
        return null;
    }

    @Override
    public long getItemIdInSection(int section, int position) {
        return (long) position;
    }

    @Override
    public View getItemViewInSection(int section, int position, View convertView, ViewGroup parent) {
        WeekView week = toWeekView(convertView);
        if (convertView == null) {
            // Only new rows get layout params, the touch listener and a place in weekViews, so
            // every row ever created is tracked once for redraws after a selection change.
            week.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            week.setClickable(true);
            week.setOnTouchListener(this);
            weekViews.add(week);
        }

        Datetime month = getDatetimeAtPosition(section);
        // The row's days and height are recomputed on every bind, whether the view is new or
        // recycled.
        week.updateWeek(month, position);
        return week;
    }

    /**
     * Depends on focusedWeekView, which onTouch sets before the gesture callbacks run.
     */
    protected void selectDate(Calendar cal, float y) {
        setSelectedDatetime(new Datetime(cal));
        focusedWeekView.postInvalidate();
    }

    /**
     * setCurrentCalendar notifies the list before the subclass callback runs.
     */
    protected void moveToDate(Calendar cal, float y) {
        setCurrentCalendar(cal);
        onDateTapped(cal, y);
    }

    /*
     * Removes a highlight for a selected date
     */
    public void clearSelectedDate() {
        // Redraws the first row found that holds the selection; the selection is cleared either
        // way.
        for (WeekView week : weekViews) {
            if (selectedDatetime != null && week.containsDatetime(selectedDatetime)) {
                selectedDatetime = null;
                week.postInvalidate();
            }
        }
        selectedDatetime = null;
    }

    /*
     * Force resets date range for this view
     */
    void setDateRange(Datetime startDatetime, Datetime endDatetime) {
        resetCalendar();
        this.startDatetime = startDatetime;
        this.endDatetime = endDatetime;
    }

    @Override
    public int getNumberOfSections() {
        // Inclusive month count; for example, January to December of the same year gives 11 + 1 =
        // 12 sections.
        return startDatetime.countMonthsBetween(endDatetime) + 1;
    }

    /*
     * Sets the selected week row
     */
    public void setSelectedWeek(int row) {
        selectedWeek = row;
    }

    /*
     * Sets the first day of week value
     */
    public void setFirstDayOfWeek(int dayOfWeek) {
        // Returns early when the value is unchanged, so caches are not cleared for nothing.
        // Otherwise the cached section sizes are dropped, because week counts depend on the week
        // start, and the list is rebuilt around the selected date.
        if (firstDayOfWeek == dayOfWeek) {
            return;
        }
        firstDayOfWeek = dayOfWeek;
        super.clearCaches();
        setCurrentCalendar(CalendarTime.getInstance().getSelectedDatetime().getCalendar());
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The header is inflated once and reused as it is; nothing in it is bound per section.
            view = inflater.inflate(R.layout.month_view_header, parent, false);
        }

        return view;
    }

    public void setSingleTapDisabled(boolean singleTapDisabled) {
        this.singleTapDisabled = singleTapDisabled;
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    protected void setScrollDirection(MonthListScrollDirection scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    protected abstract boolean shouldDrawEvents();

    /**
     * Does nothing by default; dispatchDraw calls it only when shouldDrawEvents is true and
     * getEvents returns a non-empty list.
     */
    protected void drawEvents(Canvas canvas, ArrayList<UIEventResource> events, Datetime startDatetime, Rect clipRect,
            WeekValidRange validRange) {
    }

    abstract protected void onDateTapped(Calendar cal, float y);

    public void setDividerHidden(boolean hidden) {
        dividerHidden = hidden;
    }

    public void setSelectedDatetime(Datetime datetime) {
        if (datetime == null) {
            return;
        }

        // Stored dates are set to hour 1, the same hour used by getDatetimeAtPosition.
        datetime = datetime.clone().setHour(1);

        Datetime previousDatetime = selectedDatetime;
        if (previousDatetime == datetime) {
            return;
        }

        selectedDatetime = datetime;

        // Only rows holding the previous selection are redrawn here; selectDate redraws the
        // touched row that holds the new one.
        for (WeekView week : weekViews) {
            if (previousDatetime != null && week.containsDatetime(previousDatetime)) {
                week.postInvalidate();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Runs for every motion event, even when touch is disabled.
        scrollHistory.push(scrollDirection);

        // Uses the row's own y within the list, not the touch point, so the comparison shows
        // whether the list moved between events; for example, a y of 120 followed by 150 sets
        // scrollingDown. A zero on either side leaves both flags unchanged.
        float touchedY = v.getY();

        if (lastTouchY != 0 && touchedY != 0) {
            if (lastTouchY == touchedY) {
                scrollingDown = false;
                scrollingUp = false;
            } else if (lastTouchY < touchedY) {
                scrollingDown = true;
                scrollingUp = false;
            } else {
                scrollingUp = true;
                scrollingDown = false;
            }
        }

        focusedWeekView = (WeekView) v;
        lastTouchY = touchedY;

        // Scroll state and the focused row are still updated before touches are refused.
        if (touchDisabled) {
            return false;
        }

        boolean result = gestureDetector.onTouchEvent(event);
        return result;
    }

    /*
     * Override this with a method to load any resources needed for display
     * (e.g. image resources)
     */
    protected abstract void loadResources();

    /*
     * Override this to provide data on which events are to be displayed on an
     * given date
     */
    protected abstract ArrayList<UIEventResource> getEvents(Datetime forDate, int monthDate, boolean isOffset);

    protected int getExtraHeight(Datetime weekDatetime) {
        // Extra height exists for extended event display
        return 0;
    }

    protected abstract String getCellLabel(Datetime dateTime, boolean isSelectedDate);

    protected boolean isLongPressDisabled() {
        return false;
    }

    protected boolean isSubLabelEnabled() {
        return false;
    }

    /*
     * Override this to get callbacks on long presses
     */
    void onLongPressCell(Datetime datetime, float x, float y) {
    }

    /*
     * Sets the current calendar date for this adapter
     */
    public void setCurrentCalendar(Calendar workCalendar) {
        // Copies the zone and instant into the existing calendar, then recomputes the today
        // indices and refreshes the list.
        currentCalendar.setTimeZone(workCalendar.getTimeZone());
        currentCalendar.setTimeInMillis(workCalendar.getTimeInMillis());
        updateIndices();
        notifyDataChanged();
    }

    /**
     * One week row: updateWeek fills days and height, dispatchDraw paints the cells, and
     * touchHelper exposes the days to accessibility services.
     */
    public class WeekView extends FrameLayout {

        private static final int DAYS_IN_WEEK = 7;
        private int todayColumn;
        private int month;
        private int height;
        private int currentDay;
        private boolean hasToday;
        private boolean touchActive;
        private DayViewTouchHelper touchHelper;
        private View todayView;
        private boolean showLabels;
        private boolean showWeather;
        private Settings settings;
        private Datetime[] days = new Datetime[DAYS_IN_WEEK];
        private final Rect clipRect = new Rect();

        public WeekView(Context context) {
            super(context);
            // Sets the size on the shared static textPaint every time a row is constructed.
            textPaint.setTextSize(dayTextSize);
            defaultPaint.setTextSize(eventTextSize);
            settings = new Settings();
        }

        private View getTodayView() {
            // Creates a coloured overlay in today's column and tags it with the date it was made;
            // if the date has changed since then, the old overlay is removed and rebuilt. Returns
            // null when the row does not hold today.
            if (!hasToday) {
                return null;
            }
            Datetime datetime = Datetime.nowLegacy();
            if (todayView != null) {
                String value = (String) todayView.getTag();
                if (!datetime.isEqualTo(new Datetime(value), true)) {
                    removeView(todayView);
                    todayView = null;
                }
            }
            if (todayView == null) {
                todayView = new View(context);
                // The height stops one density unit short so that the bottom divider line stays
                // visible.
                LayoutParams params = new LayoutParams(cellWidth, (int) (height - density));
                params.leftMargin = todayColumn * cellWidth;
                todayView.setBackgroundColor(0xFFBB8BEC);
                todayView.setLayoutParams(params);
                todayView.setTag(datetime.toString());
                addView(todayView);
            }
            return todayView;
        }

        /**
         * Returns 0 for a day in the row's month, -1 for the previous month and 1 for the next,
         * wrapping across the year: a December day in a January row gives -1, and a January day in
         * a December row gives 1.
         */
        protected int getMonthOffset(int col) {
            int d = days[col].getMonth();
            if (d == 0 && month == 11) {
                return 1;
            } else if (d == 11 && month == 0) {
                return -1;
            } else {
                return d - month;
            }
        }

        protected void drawSelection(Canvas canvas, int column) {
            // Draws the fill first and the outline over it, both ending 1.5 density units above
            // the bottom so the divider line shows.
            canvas.drawRect(column * cellWidth, density / 2, (column + 1) * cellWidth,
                    height - density * 1.5f, highlightPaint);

            canvas.drawRect(column * cellWidth, density / 2, (column + 1) * cellWidth,
                    height - density * 1.5f, rowBorderPaint);
        }

        public void clearTouchState() {
            // Does something only on the row that holds today.
            if (!hasToday)
                return;
            touchHelper.focusSelectedDay();
        }

        /**
         * Returns null for an x off the screen and for padding days from another month, so taps on
         * those are ignored.
         */
        public Datetime getDatetimeAt(float x) {
            int col = getColumnAt(x);
            if (col < 0)
                return null;

            if (getMonthOffset(col) != 0)
                return null;

            return days[col];
        }

        @SuppressLint("DrawAllocation")
        @Override
        protected void dispatchDraw(Canvas canvas) {
            // clipRect starts at the first cell and moves one cell width per column, so it always
            // frames the column being drawn.
            clipRect.top = 0;
            clipRect.bottom = height;
            clipRect.left = 0;
            clipRect.right = cellWidth;

            Datetime day;

            // Draw the bottom divider line of the week row
            if (!dividerHidden) {
                canvas.drawLine(0, height - density, getWidth(), height - density, gridPaint);
            }

            WeekValidRange validRange = new WeekValidRange();

            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                day = days[i];
                if (i == 6) {
                    // The last column takes the leftover pixels of the screen width
                    clipRect.right += extraWidth;
                }

                final int monthOffset = getMonthOffset(i);
                // Days outside the row's month are not drawn, but they still move clipRect along
                // and are counted as leading or trailing days for getEvents and drawEvents.
                if (monthOffset != 0) {
                    clipRect.offset(cellWidth, 0);
                    if (monthOffset < 0) {
                        validRange.leadingDays += 1;
                    } else {
                        validRange.trailingDays += 1;
                    }
                    continue;
                }

                final boolean clipSelected = day.isEqualTo(selectedDatetime, true);
                final boolean isHoliday = AnnualEventApp.isHoliday(day);

                String selStart = "";

                if (showLabels) {
                    selStart = getCellLabel(day, clipSelected);
                }

                // end is how many label characters fit in the cell after the day number and 4 px;
                // for example, a 154 px cell with a 30 px day number leaves 120 px.
                int end = 0;
                if (!StringUtils.isEmpty(selStart)) {
                    float dayTextWidth = textPaint.measureText(String.valueOf(day.getDayOfMonth()));
                    end = defaultPaint.breakText(selStart, true, cellWidth - (dayTextWidth + 4), null);
                }

                int color = defaultTextColor;
                String d = String.valueOf(day.getDayOfMonth());
                boolean isDateToday = hasToday && todayColumn == i;

                // Holidays and Sundays take holidayColor, Saturdays that are not holidays take
                // saturdayColor, and all other days take the default colour.
                if (!isHoliday && !day.isSunday()) {
                    if (day.isSaturday()) {
                        color = saturdayColor;
                    }
                } else {
                    color = holidayColor;
                }
                if (isDateToday && !disableSelection) {
                    drawSelection(canvas, i);
                }

                // The selected day gets the badge bitmap and white text, drawn after any today
                // highlight so that it sits on top.
                if (clipSelected) {
                    drawTodayIcon(canvas, i, d, height);
                    color = Color.WHITE;
                }

                textPaint.setColor(color);

                // Padding is true only for an unselected first day of the month, and drawText then
                // shows the month label instead of "1". That swap is skipped when the row's month
                // equals selectedWeek.
                boolean isSelectWeek = day.getDayOfMonth() != 1 || clipSelected == true;
                drawCellText(canvas, i, d, day.getMonth(), height, !isSelectWeek, month == selectedWeek);
                // The weather icon takes the label's place; the label is drawn only when weather
                // is off or no icon was drawn.
                if (!showWeather || !drawWeatherIcon(canvas, day, isDateToday, currentDay, clipRect)) {
                    drawCellLabel(canvas, i, clipRect, selStart, end, height);
                }

                clipRect.offset(cellWidth, 0);
            }

            if (shouldDrawEvents()) {
                // Draw the extended cell events (Method can be overridden)
                Timber.d("dateTime %s", days[0]);
                // Events are fetched once for the whole row, keyed by its first day and month, and
                // clipRect is then widened to the full screen width.
                ArrayList<UIEventResource> events = getEvents(days[0], month, validRange.isOffset());
                if (events != null && events.size() > 0) {
                    // Override clip rect to encompass all days
                    clipRect.left = 0;
                    clipRect.right = displayMetrics.widthPixels;
                    drawEvents(canvas, events, days[0], clipRect, validRange);
                }
            }
            // Child views such as the today overlay are drawn after the canvas work, so they
            // appear above it.
            super.dispatchDraw(canvas);
        }

        @Override
        protected boolean dispatchHoverEvent(MotionEvent event) {
            // Hover events go to the accessibility helper first, which lets explore-by-touch find
            // individual day cells.
            return touchHelper.dispatchHoverEvent(event)
                    || super.dispatchHoverEvent(event);
        }

        public int getColumnAt(float x) {
            int width = displayMetrics.widthPixels;
            if (x < 0 || x >= width) {
                return -1;
            }
            // Uses the full screen width, not the view's own width; for example, with a width of
            // 1080, x = 500 gives 500 * 7 / 1080 = 3.24, so column 3.
            return (int) ((x - 0) * DAYS_IN_WEEK / (width - 0));
        }

        /**
         * Settings are read again on every bind. The row's first shown day is found by moving the
         * shared work calendar to the 1st of the month and stepping back by how far that weekday
         * is from the week start.
         */
        public void updateWeek(Datetime startOfWeek, int row) {
            showLabels = settings.isShowLunarOrSolarTerm();
            showWeather = settings.isSettingOn(Settings.showWeather);
            Datetime now = new Datetime();
            currentDay = now.getHour();
            hasToday = false;

            month = startOfWeek.getMonth();
            final Calendar work = workCalendar;
            work.setTimeZone(CalendarTime.getInstance().getTimeZone());
            work.setTimeInMillis(startOfWeek.getMillis());
            work.setFirstDayOfWeek(firstDayOfWeek);
            work.set(Calendar.DAY_OF_MONTH, 1);
            final int dayOfWeekDiff = work.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek;
            // The difference is wrapped into 0..6; for example, with a Monday start (2) and a
            // month beginning on a Thursday (5) the offset is 3, so row 0 begins on the Monday
            // before the 1st.
            final int offset = dayOfWeekDiff < 0 ? dayOfWeekDiff + 7 : dayOfWeekDiff;
            final Datetime firstLabel = new Datetime(work).plusDays(row * 7 - offset)
                    .toStartOfDay();

            Datetime day;

            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                day = firstLabel.plusDays(i);
                days[i] = day;
                if (!disableSelection) {
                    // Today only counts when it falls in the row's own month, so a padding day
                    // that is today does not highlight the row. A matching row becomes
                    // focusedWeek.
                    if (!hasToday && day.isEqualTo(now, true)) {
                        hasToday = true;
                        if (month == now.getMonth()) {
                            focusedWeek = WeekView.this;
                        } else {
                            hasToday = false;
                        }

                        todayColumn = i;
                    }
                }
            }

            // Height is asked for using a date inside the row's month: the first day if it belongs
            // to the month, otherwise the last day.
            Datetime weekDatetime = month == days[0].getMonth() ? days[0] : days[6];
            height = getWeekHeight(weekDatetime, getParent());
            ((AbsListView.LayoutParams) getLayoutParams()).height = height;
            if (todayView != null) {
                todayView.setVisibility(View.INVISIBLE);
            }

            // A new accessibility helper is built on every bind so that it matches the row's
            // current dates and geometry.
            touchHelper = new DayViewTouchHelper(this, cellWidth, height,
                    firstLabel, month, hasToday, todayColumn, todayLabel,
                    accessibilityButtonLabel);
            ViewCompat.setAccessibilityDelegate(this, touchHelper);
        }

        public boolean isTouchActive() {
            return touchActive;
        }

        public Calendar getFirstDay() {
            return days[0].getCalendar();
        }

        public Datetime getLastDay() {
            return days[DAYS_IN_WEEK - 1];
        }

        public boolean containsDatetime(Datetime datetime) {
            // Padding days never match, because the month is checked first.
            if (month != datetime.getMonth()) {
                return false;
            }
            for (Datetime day : days) {
                if (day.isEqualTo(datetime, true)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void onFocusChanged(boolean gainFocus, int direction,
                @Nullable Rect previouslyFocusedRect) {
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

            touchHelper.onFocusChanged(gainFocus, direction,
                    previouslyFocusedRect);
        }

        @Override
        public boolean isLayoutRequested() {
            // Always reports a pending layout.
            return true;
        }
    }

    /**
     * Every callback reads focusedWeekView, so it relies on onTouch having run for the same event.
     */
    class CalendarGestureListener extends GestureDetector.SimpleOnGestureListener {
        private void selectDayOnDoubleTap(MotionEvent e) {
            Datetime datetime = focusedWeekView.getDatetimeAt(e.getX());
            // Dates outside the supported solar range are ignored.
            if (datetime == null || datetime.isBefore(SupportDateTime.getSolarMinimum()) || datetime.isAfter(SupportDateTime.getSolarMaximum())) {
                return;
            }
            // The y passed on is the bottom edge of the touched row.
            selectDate(datetime.getCalendar(), focusedWeekView.getY() + focusedWeekView.getHeight());
        }

        private boolean selectDayAt(MotionEvent e) {
            Datetime selectedDatetime = focusedWeekView.getDatetimeAt(e.getX());
            if (selectedDatetime == null) {
                // The event counts as handled even when the tap hit no date.
                return true;
            }

            moveToDate(selectedDatetime.getCalendar(), focusedWeekView.getY() + focusedWeekView.getHeight());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps are ignored while the current scroll direction is horizontal.
            if (isHorizontal(scrollDirection))
                return true;

            selectDayOnDoubleTap(e);
            selectDayAt(e);

            setSelectedDatetime(null);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (isHorizontal(scrollDirection))
                return;

            if (isLongPressDisabled() || touchDisabled || disableSelection)
                return;

            // x is the left edge of the pressed column; for example, column 3 on a 1080 px screen
            // gives 462. y is clamped to 0 when the row is partly scrolled above the top.
            longPressed = true;
            selectDayOnDoubleTap(e);
            Datetime datetime = focusedWeekView.getDatetimeAt(e.getX());
            int colum = focusedWeekView.getColumnAt(e.getX());
            float y = focusedWeekView.getY() < 0 ? 0 : focusedWeekView.getY();
            onLongPressCell(datetime, colum * displayMetrics.widthPixels / 7, y);
        }

        /**
         * @see android.view.GestureDetector.SimpleOnGestureListener#onSingleTapUp(android.view.MotionEvent)
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Pops up to the stored count of directions; if a horizontal swipe is found among the
            // latest touches, the tap is dropped.
            boolean isDouble = false;
            for (int i = 0, s = scrollHistory.size(); i < s; ++i) {
                MonthListScrollDirection direction = scrollHistory.pop();
                if (isHorizontal(direction)) {
                    isDouble = true;
                    break;
                }
            }

            if (isDouble) {
                return false;
            }

            if (singleTapDisabled) {
                return false;
            }
            return selectDayAt(e);
        }
    }

    /**
     * Set by subclasses through setScrollDirection and read by the gesture callbacks.
     */
    public enum MonthListScrollDirection {
        INIT,
        LEFT_TO_RIGHT_HORIZONTAL,
        RIGHT_TO_LEFT_HORIZONTAL,
        VERTICAL
    }
}
