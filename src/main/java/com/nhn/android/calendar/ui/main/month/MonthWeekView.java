/*
 * Draws one week row of a month calendar as a custom view: seven equal columns holding day
 * numbers, schedule bars or dots, +n hidden counts, lunar labels, stickers, a bottom divider, a
 * translucent cover over other-month days and an optional month marker. The owner sets the week's
 * dates, month, week counts and schedules through the package setters before measure, layout and
 * draw. onMeasure splits the given height by the remaining week count, and onLayout derives
 * rowHeight from the full height and weekCount. Each onDraw recomputes the hidden counts and
 * sticker slots, then places schedules into one shared MonthScheduleGridMatrix that several passes
 * reset and refill in turn. The ratio of the view's current height to rowHeight chooses between
 * full bars, a fading mix, and compact dots, while taps select a date, long presses open a
 * QuickView and drags write stickers.
 */
package com.nhn.android.calendar.ui.main.month;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents.Action;
import com.nhn.android.calendar.common.nds.NdsEvents.Screen;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.theme.ScheduleUiTheme;
import com.nhn.android.calendar.support.util.ArrayUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.main.MainNdsScreen;
import com.nhn.android.calendar.ui.main.month.attribution.MonthViewAttributions;
import com.nhn.android.calendar.ui.main.month.drawable.DayOfMonthDrawable;
import com.nhn.android.calendar.ui.main.month.drawable.HideCountDrawable;
import com.nhn.android.calendar.ui.main.month.drawable.LunarDateDrawable;
import com.nhn.android.calendar.ui.main.month.drawable.ScheduleCircleDrawable;
import com.nhn.android.calendar.ui.main.month.drawable.ScheduleRectDrawable;
import com.nhn.android.calendar.ui.main.month.drawable.StickerDrawable;
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent;
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent.WriteStickerEvent;
import com.nhn.android.calendar.ui.main.sticker.StickerWriteAction;
import com.nhn.android.calendar.ui.main.sticker.StickerWriteDragListener;
import com.nhn.android.calendar.ui.quick.QuickView;
import com.nhn.android.calendar.ui.quick.actionview.QuickActionView;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.StickerImageLoader;
import com.nhn.android.calendar.ui.widget.month.WidgetMonthDateTime;

import java.util.ArrayList;
import java.util.List;

import static com.nhn.android.calendar.common.nds.NdsEvents.Action.SELECT_DAY;
import static com.nhn.android.calendar.common.nds.NdsEvents.Action.SELECT_DAY_DIMMED;
import static com.nhn.android.calendar.common.nds.NdsEvents.Action.SELECT_DAY_LONG;
import static com.nhn.android.calendar.common.nds.NdsEvents.Category.VIEW;
import static com.nhn.android.calendar.common.nds.NdsEvents.Screen.NONE;
import static com.nhn.android.calendar.model.type.ScheduleType.ANNUAL;
import static com.nhn.android.calendar.model.type.ScheduleType.GENERAL;

/**
 * Implements StickerWriteAction so the StickerWriteDragListener attached in the constructor can
 * turn a drag position into a date through startWriteEvent.
 */
@SuppressLint("ViewConstructor")
public class MonthWeekView extends View implements StickerWriteAction {
    private int stickerLargeSize;

    private int stickerSmallSize;

    /**
     * Sticker id per weekday (0 to 6) and position slot (0 to 3). resetCounts and initStickers
     * fill every slot with 501, and fillStickerIds overwrites only slots still holding that value,
     * so the first matching schedule for a day and position wins. Drawing reads slots 1 to 3.
     */
    private int[][] stickerIds;

    private Paint dividerPaint;

    private Paint coverPaint;

    /**
     * Per weekday, the occupancy value of each grid row, copied from the matrix by
     * arrangeWeekSchedules; drawSchedules passes it to countBlockedBefore to find how many dots
     * come before a schedule on that day.
     */
    private ArrayList<Integer>[] dayRowLists;

    /**
     * Per weekday clamped row counts taken from the matrix; drawSchedules uses them to center the
     * row of dots in a column.
     */
    private int[] dayRowCounts;

    /**
     * Shared by fillStickerIds, drawScheduleBars, arrangeWeekSchedules and drawSchedules. Each
     * resets it with its own row limit before placing schedules, so its content is only meaningful
     * inside the pass that filled it.
     */
    private MonthScheduleGridMatrix gridMatrix;

    private RectF gridRect;

    private boolean showEtcInfo = true;
    
    private DayOfMonthDrawable dayOfMonthDrawable;

    private ScheduleCircleDrawable scheduleCircleDrawable;

    private ScheduleRectDrawable scheduleRectDrawable;

    private HideCountDrawable hideCountDrawable;

    private StickerDrawable stickerDrawable;

    private ScheduleUiTheme scheduleTheme;

    private LunarDateDrawable lunarDateDrawable;

    private float scheduleBarSpacing;

    private float scheduleBarHeight;

    /**
     * Schedules per weekday that don't fit as bars. fillStickerIds seeds it, tryPlaceSchedule
     * raises it while bars are drawn, and it drives the +n labels, the lunar and sticker layout
     * and the extra dot rows.
     */
    private int[] hiddenCountPerDay;

    private float hideCountTextSize;

    private float hideCountBottomMargin;

    private float hideCountLeftMargin;

    /**
     * Seven lunar labels for the week, reloaded on every draw; an empty entry means that day shows
     * no label.
     */
    private String[] lunarDates;

    private float lunarDateTextSize;

    private float lunarDateBottomMargin;

    private Datetime firstDateOfWeek;    // 표시 된 주의 첫번째 날짜

    /**
     * Dates indexed by column 0 to 6. The day-number, cover, count, lunar and sticker passes all
     * index it up to 6, so it must hold seven entries before drawing.
     */
    private Datetime[] datesOfWeek;

    /**
     * Only getMonth() of this value is compared, to decide which days belong to the current month.
     */
    private Datetime currentMonth;

    /**
     * Weeks in the displayed month. It divides the total height into rowHeight and picks the dot
     * height fraction (0.82 for six weeks, 0.69 otherwise).
     */
    private int weekCount;

    private int leftOverWeekCount;    // 남은 주의 개수 (현재 week부터 마지막 week까지 카운트.)

    private MonthViewAttributions attributions;

    private MonthViewAttributions.WeekView weekAttributes;

    /**
     * Text size of the last drawn day number. drawDayNumbers sets it before drawAll runs, and
     * schedule bar tops are shifted down by it.
     */
    private float dayOfMonthHeight;

    private float dividerWidth;

    private int lineColor;

    private float scheduleAreaBottomMargin;

    private float scheduleCircleSpacing;

    private StickerDecoder stickerDecoder;

    private int stickerOffsetX;

    private boolean showMonthMarker;

    private TextView monthMarkerView;

    private int stickerTopMargin;

    /**
     * When true, isDisplayedDate accepts every date, so other-month days get numbers, schedules
     * and the cover; when false those days are left blank.
     */
    private boolean showDaysOfOtherMonth = true;

    private List<UIEventResource> weekSchedules;

    private int rowHeight;    // (월 영역 높이 / 주 개수)

    /**
     * The init order matters. initAttributions must run first, because the later steps read
     * weekAttributes and write the matrix and sticker array it creates.
     */
    public MonthWeekView(Context context, MonthViewAttributions attributions) {
        super(context);

        initAttributions(attributions);
        initDrawables();
        setLongClickable(true);    // longClick 처리를 위해
        setupQuickView();
        initScheduleTheme();
        setupDragListener();
    }

    /**
     * Runs at the start of every drawAll so hidden counts and sticker slots from the previous
     * frame don't carry over. The refill reads the current schedules and row limit, so rowHeight
     * must already be set by layout.
     */
    private void resetCounts() {
        for (int i = 0; i < 7; i++) {
            hiddenCountPerDay[i] = 0;

            for (int j = 0; j <= 3; j++) {
                stickerIds[i][j] = 501;
            }
        }

        // 초기 count 세팅
        fillStickerIds();
    }

    private void loadLunarDates() {
        lunarDates = LunarDatetime.weekLabels(firstDateOfWeek);
    }

    /**
     * The text size is kept in a field as well because drawLunarDates uses it to offset the label
     * position.
     */
    private void initLunarDateDrawable() {
        lunarDateDrawable = new LunarDateDrawable(attributions.getLunarDate());
        lunarDateTextSize = weekAttributes.getLunarTextSize();
        lunarDateDrawable.setTextSize(lunarDateTextSize);
        lunarDateBottomMargin = weekAttributes.getLunarDateBottomMargin();
    }

    private void initMonthMarker() {
        // Inflated once with no parent; the TextView is never attached and is only rendered onto
        // the canvas by drawMonthMarker.
        ViewGroup layout = (ViewGroup)View.inflate(getContext(), R.layout.month_marker, null);
        monthMarkerView = (TextView)layout.findViewById(R.id.month_marker);
    }

    private void loadScheduleMetrics() {
        scheduleBarHeight = attributions.getCustomAttributions().getScheduleBarHeight();
        scheduleBarSpacing = attributions.getCustomAttributions().getScheduleBarSpacing();
    }

    private void initHideCountDrawable() {
        // Always seven entries, one per column; resetCounts and every draw pass index it from 0 to
        // 6.
        hiddenCountPerDay = new int[7];

        hideCountDrawable = new HideCountDrawable(attributions.getHideCount());
        hideCountTextSize = weekAttributes.getHideCountTextSize();
        hideCountDrawable.setTextSize(hideCountTextSize);
        hideCountBottomMargin = weekAttributes.getHideCountBottomMargin();
        // This start margin is also used as the inset for lunar labels next to a +n count or a
        // large sticker.
        hideCountLeftMargin = weekAttributes.getDaysBottomStartMargin();
    }

    private void setupQuickView() {
        // The delegate turns a long-press touch point into the date of the touched column and the
        // rectangle of that cell for the quick view.
        QuickView.attach(this, new QuickView.QuickViewDelegate() {
            @Override
            public Action getAction() {
                return SELECT_DAY_LONG;
            }

            @Override
            public Datetime getDatetime(QuickActionView quickActionView) {
                // Without a touch point there is no column to map, so the quick view gets no date.
                if (quickActionView.getTouchPoint() == null) {
                    return null;
                }

                return getDatetimeAt(quickActionView.getTouchPoint().x);
            }

            @Override
            public Screen getScreen() {
                return MainNdsScreen.getMonthOrDualScreen();
            }

            @Override
            public Rect createRect(QuickActionView quickActionView) {
                return createQuickRect(quickActionView);
            }
        });
    }

    private void initScheduleCircle() {
        // A raw array of generic lists, one list per weekday; each list is refilled by
        // arrangeWeekSchedules.
        dayRowLists = new ArrayList[7];
        for (int i = 0; i < 7; i++) {
            dayRowLists[i] = new ArrayList<>();
        }

        dayRowCounts = new int[7];
        scheduleCircleDrawable = new ScheduleCircleDrawable();
        scheduleCircleSpacing = weekAttributes.getCircleScheduleGapMargin();
    }

    /**
     * Places every non-annual schedule into the matrix with visibleRowMax rows, then stores
     * per-day clamped row counts and each day's first visibleRowMax cell values for the dot pass.
     * Annual schedules are skipped here just as in drawSchedules, so both passes see the same
     * schedules in the same order.
     */
    private void arrangeWeekSchedules(final int visibleRowMax) {
        gridMatrix.reset(visibleRowMax);

        List<UIEventResource> schedules = getWeekSchedules();
        if (schedules != null && !schedules.isEmpty()) {  // schedule 2 matrix
            for (UIEventResource schedule : schedules) {
                if (schedule.getType() == ANNUAL) {    // 생일, 연중행사는 display 하지 않기 위해 skip
                    continue;
                }

                placeInGrid(schedule);
            }

            dayRowCounts = gridMatrix.getClampedRowCounts();

            for (int i = 0; i < 7; i++) {
                dayRowLists[i].clear();
                for (int j = 0; j < visibleRowMax; j++) {
                    // Each day's cell list must hold at least visibleRowMax entries, because the
                    // loop reads exactly that many rows.
                    int isBusy = gridMatrix.getCells()[i].get(j);
                    dayRowLists[i].add(isBusy);
                }
            }
        }
    }

    private void initScheduleRect() {
        scheduleRectDrawable = new ScheduleRectDrawable(attributions.getRectSchedule(), attributions.getTypeface());
        scheduleAreaBottomMargin = attributions.getCustomAttributions().getScheduleAreaBottomMargin();
    }

    /**
     * stickerIds was already allocated by initAttributions; this only fills it before the first
     * draw.
     */
    private void initStickers() {
        // stickerIds 초기화
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j <= 3; j++) {
                stickerIds[i][j] = 501;
            }
        }

        stickerDrawable = new StickerDrawable();
        stickerSmallSize = weekAttributes.getStickerSmallSize();
        stickerLargeSize = weekAttributes.getStickerBigSize();
        stickerTopMargin = weekAttributes.getStickerCenterTopMargin();
        stickerOffsetX = weekAttributes.getStickerEndMargin();

        // The decoder gets the small size and invalidate as a callback; drawStickers changes its
        // size before each decode.
        stickerDecoder = new StickerDecoder(stickerSmallSize, this::invalidate);
    }

    private void initDrawables() {
        initDayOfMonthDrawable();
        initScheduleRect();
        initScheduleCircle();
        initHideCountDrawable();
        initStickers();
        initLunarDateDrawable();
        initDividerPaint();
        initCoverPaint();
        initMonthMarker();
    }

    private void initCoverPaint() {
        gridRect = new RectF();

        coverPaint = new Paint();
        coverPaint.setAntiAlias(true);
        coverPaint.setFakeBoldText(false);
        coverPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Starts with the theme's semi-transparent background color; setWhiteCoverAlpha changes
        // only its alpha afterwards.
        coverPaint.setColor(weekAttributes.getBackgroundAlpha70Color());
    }

    private boolean isCurrentMonthDate(Datetime date) {
        // Compares the month number only, not the year.
        return currentMonth.getMonth() == date.getMonth();
    }

    private boolean isHeightRatioInRange(float max, float min) {
        // Both bounds are inclusive, unlike isHeightRatioBeyond.
        return min <= getHeightRatio() && getHeightRatio() <= max;
    }

    /**
     * Returns false when a bar in row rowOfSchedule should not be drawn. Days with neither a lunar
     * label nor hidden schedules always return true. Otherwise a row past the last visible index
     * is skipped, and on the last visible row a bar is skipped and counted as hidden when
     * hasRoomInRow finds no space left for the +n label. A single-day schedule adds one to its own
     * day; an isDays schedule adds one to each of the width days starting at column i.
     */
    private boolean tryPlaceSchedule(UIEventResource schedule, int width, int i, int rowOfSchedule) {
        if (!isDayMarked(i)) {
            // 해당 날짜에 lunardate, hiddencount 가 없다면 진행 X
            return true;
        }

        // 월간 처리 가능한 row 까지의 여유 공간이 있으면 넣어준다.
        int visibleRowMaxCnt = getVisibleRowMaxCnt() - 1;
        boolean isLastRow = (rowOfSchedule == visibleRowMaxCnt);
        boolean rangeBeyond = rowOfSchedule > visibleRowMaxCnt;
        if (rangeBeyond) {
            return false;
        }

        if (isLastRow) {
            if (!hasRoomInRow(rowOfSchedule)) {
                if (!schedule.isDays()) {
                    hiddenCountPerDay[i] += 1;
                } else {
                    for (int j = i; j < i + width; j++) {
                        hiddenCountPerDay[j] += 1;
                    }
                }
                return false;
            }
        }

        return true;
    }

    private boolean isWidget2() {
        return attributions.getMonthViewType().isWidget();
    }

    /**
     * True only when neither the start nor the end date is displayed. An end whose millis are 0 is
     * checked through its normalized form instead.
     */
    private boolean isFullyHidden(UIEventResource scheduleResource) {
        boolean isHidden = true;
        if (scheduleResource.getEnd().getMillis() == 0) {
            if (isDisplayedDate(scheduleResource.getStart())
                    || isDisplayedDate(scheduleResource.getEnd().normalized())) {
                isHidden = false;
            }
        } else {
            if (isDisplayedDate(scheduleResource.getStart())
                    || isDisplayedDate(scheduleResource.getEnd())) {
                isHidden = false;
            }
        }

        return isHidden;
    }

    private boolean isDisplayedDate(Datetime date) {
        // When other-month days are shown this is true for every date, so the month test only
        // matters when showDaysOfOtherMonth is false.
        return currentMonth.getMonth() == date.getMonth() || showDaysOfOtherMonth;
    }

    /**
     * Strict comparison in both directions, so a ratio exactly equal to the threshold gives false
     * either way. At a ratio of exactly 0.8, drawAll draws bars but neither dots nor counts, lunar
     * labels or stickers.
     */
    private boolean isHeightRatioBeyond(float ratio, boolean isGreaterThan) {
        boolean result = true;
        // 드로잉을 위한 비율 대입 연산이므로 조건을 만족하지 않는다면 false 처리
        if (isGreaterThan) {
            if (!(getHeightRatio() > ratio)) {
                result = false;
            }
        } else {
            if (!(getHeightRatio() < ratio)) {
                result = false;
            }
        }

        return result;
    }

    private void drawStickerBitmap(Canvas canvas, Bitmap bitmap) {
        // The canvas is captured by an asynchronous decode callback in drawStickers, so both are
        // checked again when the bitmap arrives.
        if (canvas != null && stickerDrawable != null) {
            stickerDrawable.setBitmap(bitmap);
            stickerDrawable.draw(canvas);
        }
    }

    private boolean isDayMarked(int i) {
        // A marked day has something drawn along its bottom edge, which is what makes
        // tryPlaceSchedule check for room on the last bar row.
        return hasLunarDate(i) || hasHiddenSchedules(i);
    }

    private boolean hasHiddenSchedules(int i) {
        return hiddenCountPerDay[i] > 0;
    }

    private boolean hasLunarDate(int i) {
        if (lunarDates == null) {
            return false;
        }

        // Hidden entirely when showEtcInfo is off, even if a label exists.
        return showEtcInfo && !StringUtils.isEmpty(lunarDates[i]);
    }

    /**
     * Only slot 1 is checked, and only a non-default sticker whose position is 1 counts. That is
     * the large sticker drawn at the bottom of the cell, the same edge used by the +n count and
     * lunar label.
     */
    private boolean hasSticker(int dayOfWeek) {
        // 각 날짜별 스티커 유무 확인
        int stickerId = stickerIds[dayOfWeek][1];
        NeoSticker neoSticker = StickerManager.getInstance().getSticker(stickerId);
        if (neoSticker != null && !StickerUtils.isDefaultSticker(stickerId)) {
            return (neoSticker.getPosition() == 1);
        } else {
            return false;
        }
    }

    private boolean isPartiallyOutside(UIEventResource scheduleResource) {
        // Can only be true when showDaysOfOtherMonth is false, since otherwise every date is
        // displayed.
        return !isDisplayedDate(scheduleResource.getStart()) || !isDisplayedDate(scheduleResource.getEnd());
    }

    private void onDateSelected(Datetime selectedDate) {
        // Stores the date as the global selection, posts it on the event bus for other screens,
        // then logs it.
        CalendarTime.getInstance().setSelectedDatetime(selectedDate);
        EventBusProvider.post(new MonthViewEvent.DateSelectedEvent(selectedDate));

        sendDateSelectedNds(selectedDate);
    }

    @NonNull
    private Rect createQuickRect(QuickActionView quickActionView) {
        int dualMonthMarginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dual_month_start_margin);
        int toolbarHeight = ResourceUtils.getDimensionPixelSize2(R.dimen.toolbar_height);

        // day of week 높이
        int dayOfWeekHeight = ResourceUtils.getDimensionPixelSize2(R.dimen.day_of_week_height);

        final int dayOfWeekTopMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.month_days_top_margin);

        Point touchPoint = quickActionView.getTouchPoint();
        final int column = getColumnAt(touchPoint == null ? 0 : touchPoint.x);
        final int columnWidth = getWidth() / 7;
        final int top = toolbarHeight + dayOfWeekHeight + getWeekViewTop() - dayOfWeekTopMargin + (int)dividerWidth;
        final int bottom = toolbarHeight + dayOfWeekHeight + getWeekViewBottom() - dayOfWeekTopMargin - (int)dividerWidth;
        return new Rect(column * columnWidth + dualMonthMarginStart, top, (column + 1) * columnWidth + dualMonthMarginStart, bottom);
    }

    private void handleTouchUp(MotionEvent event) {
        // Logs the tap before selecting; the log is sent even when the tap falls outside any
        // selectable date.
        sendSelectDayNds();
        selectDateAt(event.getX());
    }

    /**
     * Compact mode: draws up to five colored dots per day. The matrix is first filled with the
     * visible rows plus the largest hidden count, so schedules hidden as bars on some day still
     * get a row. It is then reset and filled again in the same order, so each schedule gets back
     * its row while its dots are drawn.
     */
    private void drawSchedules(final Canvas canvas) {
        final int visibleRowCount = getVisibleRowMaxCnt();
        final int hideCount = ArrayUtils.maxValue(hiddenCountPerDay);

        arrangeWeekSchedules(visibleRowCount + hideCount);

        gridMatrix.reset(visibleRowCount + hideCount);

        List<UIEventResource> schedules = getWeekSchedules();
        if (schedules == null || schedules.isEmpty()) {
            return;
        }

        for (UIEventResource scheduleResource : schedules) {
            if (scheduleResource.getType() == ANNUAL) {// 생일, 연중행사는 display 하지 않기 위해 skip
                continue;
            }

            // The loop covers every column from the schedule's start to its end; newDate advances
            // in step so non-displayed days are skipped without drawing.
            final int dateDifference = Datetime.weekdayIndex(scheduleResource.getStart());
            int tempDateDifference = Datetime.weekdayIndex(scheduleResource.getEnd());
            final Datetime newDate = scheduleResource.getStart().clone();

            final int rowOfSchedule = placeInGrid(scheduleResource);

            for (int i = dateDifference; i <= tempDateDifference; i++) {
                if (!isDisplayedDate(newDate)) {
                    newDate.addDays(1);
                    continue;
                }

                newDate.addDays(1);

                // The number of busy cells before this schedule's row on day i decides the dot's
                // slot; only the first five slots are drawn.
                int horizontalCountCell = gridMatrix.countBlockedBefore(dayRowLists, rowOfSchedule, i);
                // Dots fade in as bars fade out: at ratio 0.7 the fade ratio is (0.7 - 0.6) / 0.2
                // = 0.5, so alpha is 0.5; at 0.6 the alpha is 1.
                boolean changeAlpha = isHeightRatioInRange(0.8f, 0.6f);
                float desiredAlpha = 1f;

                if (horizontalCountCell < 5) {
                    if (changeAlpha) {
                        desiredAlpha = 1f - getFadeRatio(0.8f, 0.6f);
                    }

                    int scheduleRowCount = dayRowCounts[i];
                    // Centers the dots around the column center using integer division. With 3
                    // dots, (3 - 1) / 2 = 1 gives offsets -1, 0 and +1 spacing. With 4 dots it
                    // gives -1, 0, 1 and 2, and the even-count shift below moves them to -1.5,
                    // -0.5, 0.5 and 1.5.
                    float gridCenterX = getWidth() / 7 * i + (getWidth() / 7) / 2 +
                            scheduleCircleSpacing * (horizontalCountCell - (scheduleRowCount - 1) / 2);
                    float gridCenterY = getHeight() * (weekCount == 6 ? 0.82f : 0.69f);

                    if (scheduleRowCount % 2 == 0) {
                        gridCenterX -= scheduleCircleSpacing / 2;
                    }

                    scheduleCircleDrawable.setCenterX(gridCenterX);
                    scheduleCircleDrawable.setCenterY(gridCenterY);
                    scheduleCircleDrawable.setAlphaFraction(desiredAlpha);
                    scheduleCircleDrawable.setColor(scheduleTheme.getBackgroundColor(scheduleResource));
                    scheduleCircleDrawable.draw(canvas);
                }
            }
        }
    }

    private void selectDateAt(float touchX) {
        Datetime clickedDate = getDatetimeAt(touchX);
        if (clickedDate == null) {
            return;
        }

        // Dates from a hidden other month are ignored even though a date was found.
        if (isDisplayedDate(clickedDate)) {
            onDateSelected(clickedDate);
        }
    }

    /**
     * Day numbers grow as the row shrinks: at ratio 0.7, getRatioOffset(0.8) = 0.8 - 0.7 + 1 =
     * 1.1. The scale runs from 1.0 at 0.8 to 1.15 at 0.65, and below 0.65 the numbers are hidden
     * with scale 0.
     */
    private void drawDayNumbers(final Canvas canvas) {
        final float centerXOffset = getWidth() / 7 / 2.0f;
        for (int i = 0; i < 7; i++) {
            Datetime dateOfToday = datesOfWeek[i];
            if (isDisplayedDate(dateOfToday)) {
                float desiredScale = 1f;
                if (isHeightRatioInRange(0.8f, 0.65f)) {
                    desiredScale = getRatioOffset(0.8f);
                } else if (getHeightRatio() < 0.65) {
                    desiredScale = 0f;
                }

                final float dayOfMonthCenterX = getWidth() / 7 * i + centerXOffset;
                final float dayOfMonthCenterY = weekAttributes.getDaysTopMargin();

                dayOfMonthDrawable.setCenterX(dayOfMonthCenterX);
                dayOfMonthDrawable.setCenterY(dayOfMonthCenterY);
                dayOfMonthDrawable.setScale(desiredScale);
                dayOfMonthDrawable.setDate(dateOfToday);
                dayOfMonthDrawable.setAlphaOverride(getDayOfMonthStyle(dateOfToday));
                // Highlights the column that holds the current day.
                dayOfMonthDrawable.setSelected(Datetime.isSameDay(dateOfToday, Datetime.now()));
                dayOfMonthDrawable.draw(canvas);

                // Recorded for drawScheduleBars, which runs after this in onDraw and places bars
                // below the day number.
                dayOfMonthHeight = dayOfMonthDrawable.getTextSize();
            }
        }
    }

    private void sendDateSelectedNds(Datetime selectedDate) {
        // Only taps on other-month days are logged here, and only when a month or dual screen is
        // active.
        if (!isCurrentMonthDate(selectedDate)) {
            Screen screen = MainNdsScreen.getMonthOrDualScreen();
            if (screen != NONE) {
                Nds.sendEvent(screen, VIEW, SELECT_DAY_DIMMED);
            }
        }
    }

    private void drawDividerIfNeeded(final Canvas canvas) {
        // The divider is drawn only at full height, above 0.8.
        if (isHeightRatioBeyond(0.8f, true)) {
            drawDivider(canvas);
        }
    }

    private void sendSelectDayNds() {
        Nds.sendEvent(MainNdsScreen.getMonthOrDualScreen(), VIEW, SELECT_DAY);
    }

    private void drawHiddenCounts(final Canvas canvas) {
        // 요일별로 +n 숫자를 화면에 그린다.
        for (int i = 0; i < 7; i++) {
            if (!hasHiddenSchedules(i) || !isDisplayedDate(datesOfWeek[i])) {
                // 숨은 일정이 없거나 표시하지 않는 날짜는 건너뜀
                continue;
            }

            float textX = (i * (getWidth() / 7.0f)) + hideCountLeftMargin;
            float textY = rowHeight - hideCountBottomMargin - (hideCountTextSize / 4.0f);

            String hideCountStr = "+" + hiddenCountPerDay[i];
            hideCountDrawable.setTextX(textX);
            hideCountDrawable.setTextY(textY);
            hideCountDrawable.setText(hideCountStr);
            hideCountDrawable.draw(canvas);
        }
    }

    /**
     * Places all schedules, annual ones included, into a matrix limited to the visible rows. It
     * records custom stickers and then copies the matrix's per-day counts into hiddenCountPerDay.
     * With no schedules the counts stay at zero from resetCounts.
     */
    private void fillStickerIds() {
        gridMatrix.reset(getVisibleRowMaxCnt());

        List<UIEventResource> schedules = getWeekSchedules();
        if (schedules != null && !schedules.isEmpty()) { // schedule 2 matrix
            for (UIEventResource schedule : schedules) {
                placeInGrid(schedule);

                // A schedule spanning several weeks adds its sticker only in the week where it
                // really starts, so the sticker isn't repeated on later weeks.
                if (Datetime.isSameWeek(schedule.getStart(), schedule.getOriginStart())) {

                    // 스티커 세팅
                    if (StickerUtils.isCustomSticker(schedule.getStickerId())) {
                        // The sticker goes on the weekday of the original start, not the clipped
                        // start.
                        int dayOfWeek = Datetime.weekdayIndex(schedule.getOriginStart());
                        NeoSticker scheduleSticker = StickerManager.getInstance().getSticker(schedule.getStickerId());
                        if (scheduleSticker == null) {
                            continue;
                        }

                        int position = scheduleSticker.getPosition();
                        if (stickerIds[dayOfWeek][position] == 501) {
                            stickerIds[dayOfWeek][position] = schedule.getStickerId();
                        }
                    }
                }
            }

            // Copies exactly seven per-day values; these seeds are what tryPlaceSchedule and
            // drawSchedules later build on.
            ArrayUtils.copyPrefix(gridMatrix.getDayCounts(), hiddenCountPerDay, 7);
        }
    }

    private float getHeightRatio() {
        // How much of a full row the view currently shows: a height of 84 with rowHeight 120 gives
        // 0.7.
        return (float)getHeight() / rowHeight;
    }

    private float getScheduleAreaHeight() {
        // The vertical space for bars: the full row height minus the bottom margin.
        return rowHeight - scheduleAreaBottomMargin;
    }

    private float getScheduleRowHeight() {
        return scheduleBarHeight + scheduleBarSpacing;
    }

    private int getVisibleRowMaxCnt() {
        // Truncates toward zero: rowHeight 120, bottom margin 20, bar 16 plus spacing 4 gives 100
        // / 20 = 5 rows.
        return (int)(getScheduleAreaHeight() / getScheduleRowHeight());
    }

    private List<UIEventResource> getWeekSchedules() {
        return weekSchedules;
    }

    private int getWeekViewBottom() {
        // The parent must be a MonthLayout. This week's index is weekCount - leftOverWeekCount, so
        // with 5 weeks and 3 left this is week 2, its top is 2 * height and its bottom is 3 *
        // height, each shifted by the parent's top.
        int bottomMargin = (int)(getHeight() * (weekCount - leftOverWeekCount + 1));
        bottomMargin += ((MonthLayout)getParent()).getTop();
        return bottomMargin;
    }

    private int getWeekViewTop() {
        int topMargin = (int)(getHeight() * (weekCount - leftOverWeekCount));
        topMargin += ((MonthLayout)getParent()).getTop();
        return topMargin;
    }

    private void drawDivider(final Canvas canvas) {
        // leftOverWeekCount is 1 for the last week, which needs no line under it.
        if (leftOverWeekCount == 1) {
            return; // 한줄 남았을땐 divider 그리지 않는다.
        }

        dividerPaint.setColor(lineColor);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), dividerPaint);
    }

    /**
     * Asks the matrix for a row given the start column and the span minus one, marks those cells
     * busy in that row, and returns the row. A schedule starting in column 2 and lasting 3 days
     * passes 2 and 2.
     */
    private int placeInGrid(UIEventResource scheduleResource) {
        int dateDifference = Datetime.weekdayIndex(scheduleResource.getStart());

        int scheduleWidth = Datetime.countDaysInclusive(scheduleResource.getStart(), scheduleResource.getEnd());

        final int visibleRowCnt = gridMatrix.placeSchedule(dateDifference, scheduleWidth - 1, scheduleResource.getType());
        gridMatrix.markOccupied(dateDifference, scheduleWidth - 1, visibleRowCnt);

        return visibleRowCnt;
    }

    /**
     * Labels are skipped on days that have both hidden schedules and a large bottom sticker, since
     * the +n count and sticker already fill that edge.
     */
    private void drawLunarDates(final Canvas canvas) {
        if (!showEtcInfo) {
            return;
        }

        for (int i = 0; i < 7; i++) {
            if (!hasLunarDate(i) || (hasHiddenSchedules(i) && hasSticker(i))) {
                // 음력이 표시되야하는 조건에 대해 재설정  (1. 음력이 있지만 2. 요일에 대한 일정이 숨은 상태와 스티커가 있는 상태를 동시에 만족하는 경우)
                continue;
            }

            if (!isDisplayedDate(datesOfWeek[i])) {
                continue;
            }

            float width = getWidth();
            float baseX = (float)(i * (width / 7.0f));
            // The default position is the cell center moved left by one text size, roughly
            // centering a short label.
            float textX = baseX + (width / 7.0f) / 2.0f - lunarDateTextSize;
            float textY = rowHeight - lunarDateBottomMargin - (lunarDateTextSize / 4.0f);

            if (hasHiddenSchedules(i)) {
                // When a +n count sits at the left, the label is pushed against the right edge of
                // the cell.
                textX = (i + 1) * (width / 7.0f) - hideCountLeftMargin - (lunarDateTextSize * 2);
            } else if (hasSticker(i)) {
                // When a large sticker is present it is drawn at the right, so the label moves to
                // the left inset.
                textX = baseX + hideCountLeftMargin;
            }

            String dateStr = lunarDates[i];
            lunarDateDrawable.setTextX(textX);
            lunarDateDrawable.setTextY(textY);
            lunarDateDrawable.setText(dateStr);
            lunarDateDrawable.draw(canvas);
        }
    }

    /**
     * The marker is drawn centered in this view at the configured marker size.
     */
    private void drawMonthMarker(final Canvas canvas) {
        if (showMonthMarker == false) {
            return;
        }

        float neoWidth = weekAttributes.getMarkerWidth();
        float neoHeight = weekAttributes.getMarkerHeight();
        float topX = (getWidth() - neoWidth) / 2;
        float topY = (getHeight() - neoHeight) / 2;
        ViewUtils.drawViewOnCanvas(canvas, monthMarkerView, topX, topY, (int)neoWidth, (int)neoHeight);
    }

    /**
     * Full-height mode: draws one rounded bar per schedule on its matrix row. Schedules crossing
     * into a hidden other month are clipped to the displayed month, schedules entirely outside it
     * are skipped, and tryPlaceSchedule may reject a bar and count it as hidden.
     */
    private void drawScheduleBars(final Canvas canvas) {
        gridMatrix.reset(getVisibleRowMaxCnt());

        List<UIEventResource> schedules = getWeekSchedules();
        if (schedules == null || schedules.isEmpty()) {
            return;
        }

        for (UIEventResource scheduleResource : schedules) {
            Datetime start = scheduleResource.getStart();
            Datetime end = scheduleResource.getEnd();
            int i = Datetime.weekdayIndex(start);
            int scheduleWidth = Datetime.countDaysInclusive(start, end);
            // Example of clipping with other months hidden and January current: a schedule from
            // Jan 30 to Feb 2 starts on a displayed date, so its width becomes Jan 30 to Jan 31,
            // which is 2 days. The matrix row below is still placed with the full schedule dates.
            if (isPartiallyOutside(scheduleResource)) {
                if (isFullyHidden(scheduleResource)) {
                    continue;
                } else {
                    if (isDisplayedDate(scheduleResource.getStart())) {
                        Datetime lastDayOfMonth = Datetime.lastDayOfMonth(scheduleResource.getStart());
                        scheduleWidth = Datetime.countDaysInclusive(scheduleResource.getStart(), lastDayOfMonth);
                        i = Datetime.weekdayIndex(scheduleResource.getStart());
                    } else if (isDisplayedDate(scheduleResource.getEnd())) {
                        Datetime firstDayOfMonth = Datetime.firstDayOfMonth(scheduleResource.getEnd());
                        scheduleWidth = Datetime.countDaysInclusive(firstDayOfMonth, scheduleResource.getEnd());
                        i = Datetime.weekdayIndex(firstDayOfMonth);
                    }
                }
            }

            // Pixel width of the bar: integer column width times days.
            int rectWidth = getScheduleLeft(scheduleWidth);

            int rowOfSchedule = placeInGrid(scheduleResource);
            if (!tryPlaceSchedule(scheduleResource, scheduleWidth, i, rowOfSchedule)) {
                continue;
            }

            // 모든 값 대입 로직이 끝나고 디자인 배율 처리
            boolean showAnnual = scheduleResource.getType() == ANNUAL;
            boolean isSolid = true;

            if (scheduleResource.getType() == GENERAL) {
                // Only general schedules can be hollow; they are solid when isDays is true.
                isSolid = scheduleResource.isDays();
            }

            float desiredAlpha = 1f;
            // Bars fade out between ratios 0.8 and 0.6: at 0.7 the alpha is 0.5.
            if (isHeightRatioInRange(0.8f, 0.6f)) {
                desiredAlpha = getFadeRatio(0.8f, 0.6f);
            }

            final float fillX = i * (getWidth() / 7);
            // With bottom margin 4, dayOfMonthHeight 14, bar 16 and spacing 4, row 2 starts at 4 +
            // 14 + 40 = 58.
            final float fillY = scheduleAreaBottomMargin + dayOfMonthHeight + (scheduleBarHeight + scheduleBarSpacing) * rowOfSchedule;

            scheduleRectDrawable.setLeft(fillX);
            scheduleRectDrawable.setTop(fillY);
            scheduleRectDrawable.setWidth(rectWidth);
            scheduleRectDrawable.setDimmed(showAnnual);
            scheduleRectDrawable.setAlphaScale(desiredAlpha);
            scheduleRectDrawable.setTextSize(scheduleBarHeight);
            scheduleRectDrawable.setText(scheduleResource.getContent());
            scheduleRectDrawable.setSolid(isSolid);
            scheduleRectDrawable.setStrikeThrough(scheduleResource.isCompleted());
            scheduleRectDrawable.setTextColor(scheduleTheme.getTextColor(scheduleResource));
            scheduleRectDrawable.setFillColor(scheduleTheme.getBackgroundColor(scheduleResource));

            scheduleRectDrawable.draw(canvas);
        }
    }

    /**
     * Metrics and counts are rebuilt before any pass uses them. Bars are drawn above ratio 0.6,
     * dots below 0.8, so both show between them, and counts, lunar labels and stickers only above
     * 0.8. The bar pass runs before the count pass because it can raise hiddenCountPerDay.
     */
    private void drawAll(final Canvas canvas) {
        loadScheduleMetrics();

        resetCounts();

        loadLunarDates();

        if (isHeightRatioBeyond(0.6f, true)) {
            drawScheduleBars(canvas);
        }

        if (isHeightRatioBeyond(0.8f, false)) {
            drawSchedules(canvas);
        }

        if (isHeightRatioBeyond(0.8f, true)) {
            drawHiddenCounts(canvas);

            drawLunarDates(canvas);

            drawStickers(canvas);
        }
    }

    /**
     * Slots 1 to 3 are visited per day. The sticker's own position picks the layout: 2 is small at
     * the top-left of the cell, 1 is large at the bottom (right-aligned when a +n count or lunar
     * label is present, otherwise centered and shifted by stickerOffsetX), and 3 is small and
     * centered at the top margin.
     */
    private void drawStickers(final Canvas canvas) {
        for (int i = 0; i < 7; i++) {
            for (int j = 1; j <= 3; j++) {
                // Skips empty default slots unless a large bottom sticker exists, and every day
                // that isn't displayed.
                if ((!hasSticker(i) && StickerUtils.isDefaultSticker(stickerIds[i][j])) || !isDisplayedDate(datesOfWeek[i])) {
                    continue;
                }

                int stickerId = stickerIds[i][j];
                NeoSticker neoSticker = StickerManager.getInstance().getSticker(stickerId);
                if (neoSticker == null || StickerUtils.isDefaultSticker(stickerId)) {
                    continue;
                }

                float desiredX = 0;
                float desiredY = 0;
                float cellWidth = getWidth() / 7.0f;
                int bitmapSize = stickerSmallSize;
                switch (neoSticker.getPosition()) {
                    case 2:
                        bitmapSize = stickerSmallSize;
                        desiredX = i * cellWidth;
                        desiredY = 0;
                        break;
                    case 1:
                        bitmapSize = stickerLargeSize;
                        if (hasHiddenSchedules(i) || hasLunarDate(i)) {
                            // 오른쪽 정렬
                            desiredX = (i + 1) * cellWidth - bitmapSize;
                        } else {
                            // 가운데 정렬
                            desiredX = (i * cellWidth) + (cellWidth / 2) - (bitmapSize / 2.0f) - stickerOffsetX;
                        }
                        desiredY = rowHeight - bitmapSize;
                        break;
                    case 3:
                        bitmapSize = stickerSmallSize;
                        desiredX = (i * cellWidth) + (cellWidth / 2) - (bitmapSize / 2.0f);
                        desiredY = stickerTopMargin;
                        break;
                }

                stickerDrawable.setX(desiredX);
                stickerDrawable.setY(desiredY);
                stickerDrawable.setSize(bitmapSize);

                // 위젯에서는 스티커 비트맵을 직접 그린다.
                if (isWidget2()) {
                    stickerDrawable.setBitmap(neoSticker.loadBitmap());
                    stickerDrawable.draw(canvas);
                } else {
                    // Outside widgets the bitmap is decoded through the loader, and the callback
                    // draws it with the stickerDrawable's position at the time it runs.
                    stickerDecoder.setStickerSize(bitmapSize);
                    StickerImageLoader.decodeSticker(neoSticker, stickerDecoder,
                            (bitmap) -> drawStickerBitmap(canvas, bitmap));
                }
            }
        }
    }

    /**
     * Outside widgets, lays the cover paint over each displayed other-month column, inset by the
     * divider width at top and bottom so lines stay visible.
     */
    private void drawCoverArea(final Canvas canvas) {
        if (isWidget2()) {
            return;
        }

        final float columnWidth = ((float)getWidth()) / 7;

        for (int i = 0; i < 7; i++) {
            final Datetime dateOfToday = datesOfWeek[i];

            if (!isCurrentMonthDate(dateOfToday) && isDisplayedDate(dateOfToday)) {
                float left = columnWidth * i;
                float top = dividerWidth;
                float right = left + columnWidth;
                float bottom = getHeight() - dividerWidth;
                gridRect.set(left, top, right, bottom);
                canvas.drawRect(gridRect, coverPaint);
            }
        }
    }

    /**
     * Checks whether the space left below this row can still hold the +n label. With area 100, row
     * step 20 and row 4: 100 - 20 * 5 = 0, which is not above a label of 12 plus a margin of 2, so
     * there is no room.
     */
    private boolean hasRoomInRow(int rowOfSchedule) {
        float rowRemaining = getScheduleAreaHeight() - (getScheduleRowHeight() * (rowOfSchedule + 1));
        return rowRemaining > hideCountTextSize + hideCountBottomMargin;
    }

    private Datetime getDatetimeAt(float touchX) {
        // The column comes from the touch x; touches past either edge, such as overscroll, return
        // null.
        final int selected = getColumnAt(touchX);

        if (touchX < 0 || touchX > getWidth()) {
            // 오버스크롤이 되는 부분을 클릭했을 경우 미선택
            return null;
        }

        int minYear = SupportDateTime.getSolarMinimum().getYear();
        int maxYear = SupportDateTime.getSolarMaximum().getYear();

        final Datetime date = firstDateOfWeek.plusDays(selected);

        // Dates outside the supported solar year range return null, so no selection or sticker
        // event uses them.
        if (date.getYear() < minYear || date.getYear() > maxYear) {
            // 지원 가능 범위를 넘었을 경우 null
            return null;
        }

        return date;
    }

    /**
     * Only widgets override the alpha: days of the widget's current month use the default alpha,
     * others the secondary one.
     */
    private int getDayOfMonthStyle(Datetime date) {
        if (!isWidget2()) {
            return DayOfMonthDrawable.unsetValue;
        }

        Datetime currentMonthDate = WidgetMonthDateTime.getCurrentMonth(attributions.getAppWidgetId());

        boolean isSameMonth = Datetime.isSameMonth(currentMonthDate, date);
        return isSameMonth ? DayOfMonthDrawable.defaultAlpha : DayOfMonthDrawable.secondaryAlpha;
    }

    private int getColumnAt(float touchX) {
        // Truncated column index: width 700 and x 350 give 3.5, so column 3.
        return (int)(touchX * 7 / getWidth());
    }

    private float getFadeRatio(float max, float min) {
        // Maps the height ratio linearly onto 0 to 1 between min and max: with 0.6 and 0.8, a
        // ratio of 0.75 gives 0.75.
        return (getHeightRatio() - min) / (max - min);
    }

    private float getRatioOffset(float max) {
        // Grows as the ratio drops below max: 0.8 gives 1.0, 0.7 gives 1.1.
        return max - getHeightRatio() + 1.0F;
    }

    /**
     * Creates the matrix and the seven-by-four sticker array that the later init steps and every
     * draw rely on.
     */
    private void initAttributions(MonthViewAttributions attributions) {
        this.attributions = attributions;
        weekAttributes = attributions.getWeekView();

        gridMatrix = new MonthScheduleGridMatrix();
        stickerIds = new int[7][4];
    }

    private int getScheduleLeft(int width) {
        // Width 700 gives an integer column of 100, so 3 days give 300 pixels.
        return (getWidth() / 7) * width;
    }

    private void initScheduleTheme() {
        scheduleTheme = attributions.getCustomAttributions().getScheduleUiTheme();
    }

    private void initDayOfMonthDrawable() {
        dayOfMonthDrawable = new DayOfMonthDrawable(attributions.getDayOfMonth());
    }

    private void initDividerPaint() {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setFakeBoldText(false);
        dividerPaint.setStyle(Paint.Style.STROKE);
        // dividerWidth and lineColor are also read here; drawDivider applies lineColor on each
        // call, and the cover and quick-view inset use dividerWidth.
        dividerPaint.setStrokeWidth(dividerWidth);

        dividerWidth = weekAttributes.getDividerWidth();
        lineColor = weekAttributes.getLineColor();
    }

    private void setupDragListener() {
        // Drags over this view are handled by the listener, which calls back startWriteEvent,
        // drawTargetArea and drawNormalArea.
        setOnDragListener(new StickerWriteDragListener(this));
    }

    @Override
    public void drawNormalArea() {
        // Clears any background set while a drag targeted this view.
        setBackground(null);
    }

    Datetime getFirstDateOfWeek() {
        return firstDateOfWeek;
    }

    @Keep
    public int getWhiteCoverAlpha() {
        return coverPaint.getAlpha();
    }

    /**
     * Order matters: day numbers run first because they set dayOfMonthHeight for the bars, and the
     * cover and month marker are drawn last so they lie over the content.
     */
    @Override
    protected void onDraw(final Canvas canvas) {

        drawDayNumbers(canvas);
        drawAll(canvas);
        drawDividerIfNeeded(canvas);
        drawCoverArea(canvas);
        drawMonthMarker(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        rowHeight = attributions.getHeight() / weekCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) / leftOverWeekCount;
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                performClick();
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    void setCurrentMonth(Datetime currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * Must hold the seven dates of this week in column order before the next draw.
     */
    void setDatesOfWeek(Datetime[] datesOfWeek) {
        this.datesOfWeek = datesOfWeek;
    }

    void setFirstDateOfWeek(Datetime firstDateOfWeek) {
        this.firstDateOfWeek = firstDateOfWeek;
    }

    /**
     * Sets this week's position from the end: it sizes the view in onMeasure, places the
     * quick-view rectangle, and a value of 1 suppresses the bottom divider.
     */
    void setLeftOverWeekCount(int leftOverWeekCount) {
        this.leftOverWeekCount = leftOverWeekCount;
    }

    /**
     * Only visible when showMonthMarker is true.
     */
    void setMonthMarkerText(String markerDatetime) {
        monthMarkerView.setText(markerDatetime);
    }

    void setShowDaysOfOtherMonth(boolean showDaysOfOtherMonth) {
        this.showDaysOfOtherMonth = showDaysOfOtherMonth;
    }

    /**
     * When false, hasLunarDate is always false, so lunar labels disappear and sticker and bar
     * placement treat the day as having no lunar label.
     */
    public void setShowEtcInfo(boolean showEtcInfo) {
        this.showEtcInfo = showEtcInfo;
    }

    void setShowMonthMarkerOnFirstWeek(boolean showMonthMarker) {
        this.showMonthMarker = showMonthMarker;
    }

    /**
     * Must be nonzero before layout, since onLayout divides by it.
     */
    void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    /**
     * Read on every draw; null or an empty list draws no bars or dots and leaves the hidden counts
     * at zero.
     */
    public void setWeekSchedules(List<UIEventResource> weekSchedules) {
        this.weekSchedules = weekSchedules;
    }

    @Keep
    public void setWhiteCoverAlpha(@IntRange(from = 0L, to = 255) int alpha) {
        coverPaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    public void startWriteEvent(float x) {
        EventBusProvider.post(new WriteStickerEvent(getDatetimeAt(x)));
    }

    @Override
    public void drawTargetArea(float x, float y) {
        // do nothing
    }
}
