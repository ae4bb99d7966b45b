/*
 * Lays out and paints a timetable grid onto an Android Canvas: a label column of lesson-period
 * rows and lunch or clean-up bands, plus one coloured block per subject with wrapped text and an
 * optional sticker. setUpLayout, or setUpWidgetLayout for the widget, must run before draw. It
 * fills timeRanges from the Timetable, assigns each range a vertical offset, and turns each day's
 * events into SubjectUIResource blocks whose left/top hold a position while right/bottom hold a
 * width and a height. draw then records the origin and paints dividers, range labels and subject
 * blocks in that order. Every drawing helper reads the shared origin, style, density and paint
 * fields.
 */
package com.nhn.android.calendar.ui.timetable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.SubjectUIResource;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.main.month.StickerDecoder;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.widget.style.WidgetStyle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import timber.log.Timber;

public class TimetableDrawer {

    /**
     * Callback fired through notifyRefresh; the sticker decoder is given notifyRefresh so the
     * owner can redraw.
     */
    interface RefreshListener {
        void onRefresh();
    }

    private static final int START_MINUTE = 0;
    /**
     * Floor, in minutes, for both a block's drawn height and the span used when testing two
     * subjects for overlap.
     */
    private static final int MIN_DURATION_MINUTES = 30;

    private static final int MINUTES_PER_HOUR = 60;
    private static final float PADDING_DP = 2.0f;
    /**
     * Range type for clean-up bands; type 2 is laid out and labelled as lunch, and type 0 as a
     * lesson period.
     */
    private static final int TYPE_CLEAN = 3;
    /**
     * The AM/PM marker is drawn only on lesson rows whose zero-based position is a multiple of
     * this, e.g. the 1st, 5th and 9th rows.
     */
    private static final int AM_PM_LABEL_INTERVAL = 4;

    /**
     * Null until applyTimetable runs. After that, removeUnusedPeriods may shrink this list in
     * place, and layoutRanges writes each entry's Y offset.
     */
    public ArrayList<TimeRange> timeRanges;

    // data
    private SortedMap<Integer, ArrayList<SubjectUIResource>> subjectsByDay = new TreeMap<>();

    // resource
    private final Context context;
    /**
     * Stroke and fill paints are created once in initPaints and reused for every block and line,
     * so any colour or shadow set on them carries over to later draws.
     */
    private Paint linePaint;
    private Paint blockPaint;
    private Paint strokePaint;
    private Paint basePaint;
    private Paint titlePaint = null;
    private Paint placePaint = null;
    private Paint memoPaint = null;
    private Paint backgroundPaint = null;
    private Paint labelPaint = null;
    /**
     * Starts as the theme line colour; setUpWidgetLayout replaces it with the widget skin colour
     * through setLineColor.
     */
    private int lineColor;
    /**
     * Screen density, used to convert every dp value from the style into pixels.
     */
    private float density;
    private float cornerRadius;

    // option
    private int timeOffset;
    /**
     * Set in setUpLayout. It enables period trimming and switches block heights from one full row
     * to the real event duration.
     */
    private boolean isUniversity;
    /**
     * Chooses a row height that fits the given height instead of the fixed dimension, and allows
     * the full-bleed rounded block.
     */
    private boolean isWidget = false;
    /**
     * Canvas offsets recorded by draw and added to nearly every coordinate the draw helpers
     * compute.
     */
    private float originX = 0;
    private float originY = 0;

    // widget
    private int opacity;
    /**
     * Text sizes, colours and spacings, in dp where they are multiplied by density; the widget
     * replaces this with a font-size preset.
     */
    private TimetableStyle style = TimetableStyle.getDefault();
    /**
     * May stay null; notifyRefresh checks for null before calling it.
     */
    RefreshListener refreshListener;


    public TimetableDrawer(Context context) {
        this(context, false);
    }

    /**
     * initMetrics must run before initPaints, because the line and stroke paints take lineColor
     * when they are created.
     */
    public TimetableDrawer(Context context, boolean isWidget) {
        this.context = context;
        this.isWidget = isWidget;
        initMetrics();
        initPaints();
    }

    /**
     * Reads density, the corner radius and the themed line colour once; later style changes do not
     * affect these.
     */
    private void initMetrics() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;

        cornerRadius = ResourceUtils.getDimensionPixelSize2(R.dimen.rectangle_radius);
        lineColor = ThemeResourceUtils.getColor(context, R.color.theme_line_sub_info_alpha_40);
    }

    /**
     * Safe to call repeatedly: each paint is built only while null. Title, place and memo text
     * sizes are reapplied on every call so a style swapped in by setUpWidgetLayout takes effect on
     * the next draw. The label paint's size is fixed when it is first created.
     */
    private void initPaints() {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
        }
        if (blockPaint == null) {
            blockPaint = new Paint();
            blockPaint.setStyle(Paint.Style.FILL);
            blockPaint.setDither(true);
        }
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setColor(lineColor);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        if (basePaint == null) {
            basePaint = new Paint();
            basePaint.setAntiAlias(true);
            basePaint.setDither(true);
        }

        // Text paints copy basePaint so they inherit its anti-alias and dither flags.
        if (titlePaint == null) {
            titlePaint = new Paint(basePaint);
        }
        titlePaint.setTextSize(style.getSubjectTextSize() * density);

        if (placePaint == null) {
            placePaint = new Paint(basePaint);
        }
        placePaint.setTextSize(style.getPlaceTextSize() * density);

        if (memoPaint == null) {
            memoPaint = new Paint(basePaint);
        }
        memoPaint.setTextSize(style.getTeacherTextSize() * density);

        if (backgroundPaint == null) {
            int color = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_15);
            backgroundPaint = new Paint(blockPaint);
            backgroundPaint.setColor(color);
        }

        if (labelPaint == null) {
            int color = ThemeResourceUtils.getColor(context, R.color.theme_sub_info);
            labelPaint = new Paint(basePaint);
            labelPaint.setTextSize(style.getPlaceTextSize() * density);
            labelPaint.setColor(color);
        }
    }

    /**
     * Fixed row height used outside the widget, where the grid scrolls instead of fitting a given
     * height.
     */
    public float getRowHeight() {
        return ResourceUtils.getDimensionPixelSize2(R.dimen.time_table_row_height);
    }

    /**
     * Splits the space left after the lunch and clean-up bands evenly across lesson periods. For
     * example, a height of 600 with a 30 lunch band and a 20 clean band gives 550 / 5 periods =
     * 110 per row.
     */
    public float calculateRowHeight(@NonNull Timetable timetable, float height) {
        if (timetable.lunchMinute > 0) {
            height -= getLunchHeight();
        }
        if (timetable.cleanMinute > 0) {
            height -= getCleanHeight();
        }
        return height / timetable.getLessonPeriodCount();
    }

    /**
     * Inverse of calculateRowHeight: band heights plus rowHeight for each type-0 range in the
     * list. Band heights accumulate in an int, so each is truncated to whole pixels before the
     * rows are added.
     */
    public float calculateTotalHeight(@NonNull Timetable timetable, float rowHeight, ArrayList<TimeRange> ranges) {
        int height = 0;

        if (timetable.lunchMinute > 0) {
            height += getLunchHeight();
        }

        if (timetable.cleanMinute > 0) {
            height += getCleanHeight();
        }

        int rangeCount = 0;
        for (TimeRange range : ranges) {
            if (range.getType() == 0) {
                rangeCount++;
            }
        }

        return (height + rangeCount * rowHeight);
    }

    public ArrayList<TimeRange> getTimeRanges() {
        return timeRanges;
    }

    public SortedMap<Integer, ArrayList<SubjectUIResource>> getSubjectsByDay() {
        return subjectsByDay;
    }

    /**
     * isUniversity must already be set, as setUpLayout does first; otherwise trimming is skipped.
     */
    public void applyTimetable(@NonNull Timetable timetable, SortedMap<Integer, ArrayList<UIEventResource>> events,
                               boolean showOnlyEventPeriod) {

        timeRanges = timetable.getTimeRanges();

        if (showOnlyEventPeriod && isUniversity) {
            removeUnusedPeriods(timeRanges, timetable, events);
        }
    }

    /**
     * Order matters. Ranges are fetched and trimmed, then positioned by layoutRanges, and only
     * then built into subjects, because buildSubjectMap reads each range's Y to place events.
     */
    public void setUpLayout(@NonNull SortedMap<Integer, ArrayList<UIEventResource>> events,
                            @NonNull Timetable timetable, @NonNull ArrayList<VisibleDayOfWeek> visibleDays,
                            boolean showOnlyEventPeriod, float height) {

        isUniversity = timetable.timetableType == TimetableType.UNIVERSITY;
        timeOffset = timetable.restMinute;

        applyTimetable(timetable, events, showOnlyEventPeriod);
        // The widget fits all rows into the given height; the app uses a fixed row height and
        // ignores height.
        float rowHeight = isWidget ? calculateRowHeight(timetable, height) : getRowHeight();

        layoutRanges(timeRanges, rowHeight);
        subjectsByDay = buildSubjectMap(events, visibleDays, rowHeight, timeRanges);
    }

    public void setUpWidgetLayout(@NonNull SortedMap<Integer, ArrayList<UIEventResource>> events,
                                  @NonNull Timetable timetable, @NonNull ArrayList<VisibleDayOfWeek> visibleDays, float height,
                                  @NonNull WidgetStyle style, int opacity) {
        this.isWidget = true;
        // Any value outside 0..100 falls back to fully opaque; for example 150 or -5 both become
        // 100.
        this.opacity = (opacity > 100 || opacity < 0) ? 100 : opacity;

        this.style = TimetableStyle.fromWidgetFontSize(style.getTimetableFontSize());
        this.setLineColor(style.getSkin().getLineColor());

        // Widgets always show every period, whatever the timetable's settings.
        setUpLayout(events, timetable, visibleDays, false, height);
    }

    public void setRefreshListener(final RefreshListener listener) {
        this.refreshListener = listener;
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Returns a non-zero value only when drawSticker would actually draw a sticker, i.e. a
     * non-default sticker on a block at least as wide as the sticker in pixels.
     */
    private float getStickerOffset(@NonNull SubjectUIResource resource) {
        int stickerId = resource.getStickerId();
        if (!StickerUtils.isDefaultSticker(stickerId)
                && resource.getRight() >= (style.getStickerWidth() * density)) {
            /// 스티커가 있을 경우 스티커 높이만큼 밀어 저장한다.
            return style.getStickerHeight();
        }
        return 0.0f;
    }

    private float getLunchHeight() {
        return style.getLunchTimeRowHeight() * density;
    }

    private float getCleanHeight() {
        return style.getCleanTimeRowHeight() * density;
    }

    /**
     * labelWidth sizes the divider lines and break bands, while width is what period labels are
     * centred in. rowHeight here only positions label text; block geometry comes from setUpLayout.
     */
    public void draw(Canvas canvas, float x, float y, float labelWidth, boolean loadSticker, float width, float rowHeight) {
        originX = x;
        originY = y;

        // Reapplies style text sizes in case the style changed since construction.
        initPaints();

        drawDividers(labelWidth, timeRanges, canvas);

        drawRanges(labelWidth, width, rowHeight, timeRanges, canvas);

        // Subjects go last so blocks paint over the grid lines.
        drawSubjects(subjectsByDay, loadSticker, canvas);
    }

    /**
     * Minutes since midnight, e.g. 13:45 becomes 825.
     */
    private static int toMinuteOfDay(@NonNull Datetime datetime) {
        return datetime.getHour() * MINUTES_PER_HOUR + datetime.getMinute();
    }

    /**
     * Same as toMinuteOfDay plus the timetable's restMinute, e.g. 10:50 with a 10-minute offset
     * becomes 660.
     */
    private int toAdjustedMinute(@NonNull Datetime datetime) {
        return datetime.getHour() * MINUTES_PER_HOUR + datetime.getMinute() + timeOffset;
    }

    /**
     * The rowHeight argument is the per-minute height from buildSubjectMap. The end time is
     * shifted by the rest offset, so a 9:00–9:50 event with a 10-minute offset spans 60 minutes,
     * one full hour row.
     */
    private float getEventHeight(UIEventResource calendarUIEvent, float rowHeight) {
        // 레인을 겹치지 않게 하기 위해 최소 30분 이상으로 처리한다.
        int duration = toAdjustedMinute(calendarUIEvent.getEnd()) - toMinuteOfDay(calendarUIEvent.getStart());

        if (duration < MIN_DURATION_MINUTES) {
            duration = MIN_DURATION_MINUTES;
        }
        return (duration * rowHeight);
    }

    /**
     * Finds the last range in list order whose start is at or before the event start. It returns
     * that range's Y plus the minutes past its start times the per-minute height. For example, a
     * range starting 10:00 at Y 120 with an event at 10:15 and 2px per minute gives 150. An event
     * before every range gets 0.
     */
    private float getEventOffset(float rowHeight, UIEventResource event, ArrayList<TimeRange> ranges) {
        float offset = 0;
        int offsetMinute = 0;
        for (TimeRange range : ranges) {
            int hour = range.getRange().getStart().getHour();
            int minute = range.getRange().getStart().getMinute();
            if (event.getStart().isAtTime(hour, minute) || event.getStart().isAfterTime(hour, minute)) {
                offset = range.getY();
                offsetMinute = toMinuteOfDay(event.getStart()) - (hour * MINUTES_PER_HOUR + minute);
            }
        }
        return (offset + (offsetMinute * rowHeight));
    }

    /**
     * Colours come from the TIMELINE theme so blocks match the schedule timeline.
     */
    @ColorInt
    private int resolveCategoryColor(@Nullable SubjectUIResource resource) {
        return AppThemeColorSupport.forTheme(context, ScheduleUiThemeType.TIMELINE)
                .getCategoryColor(resource);
    }

    @ColorInt
    private int resolveTextColor(@Nullable SubjectUIResource resource) {
        return AppThemeColorSupport.forTheme(context, ScheduleUiThemeType.TIMELINE)
                .getTextColor(resource);
    }

    /**
     * The AM/PM marker is repeated on the end time only when it differs from the start, so a
     * morning-only range shows it once and a range crossing noon shows it twice.
     */
    private String formatTimeRange(@NonNull TimeRange range) {
        StringBuilder line = new StringBuilder();
        DatetimeRange datetimeRange = range.getRange();
        line.append(datetimeRange.getStart().toString("a hh:mm"));
        line.append(" ~ ");
        String startYFString = datetimeRange.getStart().getAmPmString();
        if (startYFString.equals(datetimeRange.getEnd().getAmPmString())) {
            line.append(datetimeRange.getEnd().toString("hh:mm"));
        } else {
            line.append(datetimeRange.getEnd().toString("a hh:mm"));
        }
        return line.toString();
    }

    /**
     * Break bands get their line at the band's bottom edge, period rows at their top, all spanning
     * the label column only.
     */
    private void drawDividers(float labelWidth, ArrayList<TimeRange> ranges, Canvas canvas) {
        float maxRight = labelWidth;
        for (TimeRange range : ranges) {
            float dividerY;
            if (range.getType() == TYPE_CLEAN) {
                dividerY = range.getY() + getCleanHeight();
            } else if (range.getType() == 2) {
                dividerY = range.getY() + getLunchHeight();
            } else {
                dividerY = range.getY();
            }
            canvas.drawLine(originX, originY + dividerY, originX + maxRight, originY + dividerY, linePaint);
        }
    }

    /**
     * period counts lesson rows only, so breaks do not shift the AM/PM interval in
     * drawPeriodLabel.
     */
    private void drawRanges(float labelWidth, float width, float rowHeight, ArrayList<TimeRange> ranges, Canvas canvas) {

        int period = 0;

        for (TimeRange range : ranges) {
            if (range.getType() == 0) {
                drawPeriodLabel(width, rowHeight, canvas, period++, range);
            } else {
                drawBreakRange(labelWidth, canvas, range);
            }
        }
    }

    /**
     * Any non-lesson type other than 2 is treated as a clean-up band, taking its height and label
     * string.
     */
    private void drawBreakRange(float labelWidth, Canvas canvas, TimeRange range) {
        int stringRes = R.string.format_timetable_lunch;
        int typeHeight = (int) getLunchHeight();
        if (range.getType() != 2) {
            stringRes = R.string.format_timetable_clean;
            typeHeight = (int) getCleanHeight();
        }
        String rangeString = String.format(context.getString(stringRes), formatTimeRange(range));

        canvas.drawRect(originX, (originY + range.getY()), originX + labelWidth,
                originY + range.getY() + typeHeight, backgroundPaint);
        // Text is centred horizontally by measured width; the baseline sits half a text size below
        // the band's middle, which roughly centres it vertically.
        canvas.drawText(rangeString, originX + (labelWidth / 2) - (labelPaint.measureText(rangeString) / 2),
                originY + range.getY() + typeHeight / 2 + labelPaint.getTextSize() / 2, labelPaint);

        canvas.drawLine(originX, originY + range.getY(), originX + labelWidth, originY + range.getY(), linePaint);
    }

    /**
     * Greedy per-character wrap. The substring grows one char at a time, and when its bounds
     * exceed maxWidth the text before the last char becomes a line and the next line starts at
     * that char. Output stops after maxLine lines, dropping the rest. For example, with "ABCDE",
     * two chars per line and maxLine 2, the result is ["AB","CD"]. Null or empty text returns
     * null; maxLine 0 returns an empty list.
     */
    private ArrayList<String> splitText(String text, int maxWidth, int maxLine, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<String> splitList = new ArrayList<>();
        int startIndex = 0;
        int lineCount = 0;

        for (int i = 1; i <= text.length(); i++) {
            Rect rect = new Rect();
            paint.getTextBounds(text, startIndex, i, rect);
            if (rect.width() > maxWidth) {
                char[] chArr = text.toCharArray();
                splitList.add(String.copyValueOf(chArr, startIndex, (i - 1) - startIndex));
                startIndex = i - 1;
                lineCount++;
            }
            // Checked before the tail append so text past the line limit is never added.
            if (lineCount == maxLine) {
                break;
            }
            // Flushes the remaining characters once the end is reached without hitting the limit.
            if (i == text.length()) {
                splitList.add(String.copyValueOf(text.toCharArray(), startIndex, i - startIndex));
            }
        }
        return splitList;
    }

    /**
     * labelWidth here is the width passed to draw, and labels centre on half of it. The period
     * number, AM/PM marker and start time stack vertically; lessonTitlePaint is created per call
     * because its size and colour differ from the subject paints.
     */
    private void drawPeriodLabel(float labelWidth, float rowHeight, Canvas canvas, int period, TimeRange range) {
        int right = (int) labelWidth / 2;
        int centerY = (int) (originY + range.getY() + rowHeight / 2);

        Paint lessonTitlePaint = new Paint(basePaint);
        lessonTitlePaint.setColor(style.getTextColor());
        lessonTitlePaint.setTextSize((int) (style.getLessonTitleTextSize() * density));

        Paint lessonTimePaint = new Paint(basePaint);
        Paint lessonSubTextPaint = new Paint(basePaint);
        lessonTimePaint.setTextSize(style.getLessonSubTextSize() * density);
        lessonTimePaint.setColor(style.getDimColor());
        lessonSubTextPaint.setTextSize(style.getLessonSubTextSize() * density);
        lessonSubTextPaint.setColor(style.getDimColor());

        float lessonTitleHeight = lessonTitlePaint.getTextSize();
        // Both sub-line heights add the style's max-lines value in dp as extra spacing.
        float lessonTimeHeight = lessonSubTextPaint.getTextSize() + (style.getMaxLines() * density);
        float lessonYFHeight = lessonSubTextPaint.getTextSize() + (style.getMaxLines() * density);
        float spaceYF = lessonTitleHeight + lessonTimeHeight;
        float spaceTotal = spaceYF + lessonYFHeight;
        float offsetYF = lessonYFHeight;
        float offsetTime = lessonTimeHeight;

        // The marker is dropped on rows off the AM/PM interval and whenever all three lines would
        // not fit the row.
        if ((period % AM_PM_LABEL_INTERVAL != 0) || spaceTotal > rowHeight) {
            offsetYF = 0;
            spaceTotal -= lessonYFHeight;
        }

        // If even the number plus the time overflow the row, only the number remains.
        if (spaceYF > rowHeight) {
            offsetTime = 0;
            spaceTotal -= lessonTimeHeight;
        }

        // Baseline of the number, chosen so the remaining stack is centred on the row. For
        // example, a title of 40, sub-lines of 30, row 120 and period 4 put the baselines at 50,
        // 80 and 110 from the row top. Period 1 drops the marker and gives 65 and 95.
        float currentHeight = (centerY - (spaceTotal / 2)) + lessonTitleHeight;
        float timeTextY = currentHeight + offsetYF + offsetTime;

        String titleText = String.valueOf(range.getPeriod());
        String yfText = String.valueOf(range.getRange().getStart().getAmPmString());
        String timeText = String.valueOf(range.getRange().getStart().toString("h:mm"));

        canvas.drawText(titleText, (originX + right) - (lessonTitlePaint.measureText(titleText) / 2), currentHeight,
                lessonTitlePaint);
        if (offsetYF > 0) {
            canvas.drawText(yfText, (originX + right) - (lessonTimePaint.measureText(yfText) / 2), currentHeight + offsetYF,
                    lessonTimePaint);
        }

        if (offsetTime > 0) {
            canvas.drawText(timeText, originX
                            + right - (lessonTimePaint.measureText(timeText) / 2), timeTextY,
                    lessonTimePaint);
        }
    }

    /**
     * Days are drawn in key order; within a day, list order decides which overlapping block paints
     * on top.
     */
    private void drawSubjects(SortedMap<Integer, ArrayList<SubjectUIResource>> subjectsByDay,
                              boolean loadSticker, Canvas canvas) {
        if (subjectsByDay == null) {
            return;
        }
        for (Map.Entry<Integer, ArrayList<SubjectUIResource>> entry : subjectsByDay.entrySet()) {
            ArrayList<SubjectUIResource> subjects = entry.getValue();
            if (CollectionUtils.isNotEmpty(subjects)) {
                for (SubjectUIResource resource : subjects) {
                    drawSubject(canvas, resource, loadSticker);
                }
            }
        }
    }

    /**
     * Recolours both line and stroke paints; initPaints will not undo this because it sets colours
     * only when creating a paint.
     */
    private void setLineColor(int color) {
        lineColor = color;
        if (linePaint == null) {
            linePaint = new Paint();
        }
        linePaint.setColor(lineColor);
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        strokePaint.setColor(lineColor);
    }

    /**
     * Stacks ranges top to bottom in list order. For example, 100px rows with a 40px lunch after
     * two periods give Y values 0, 100, 200 (lunch), 240 and so on.
     */
    private void layoutRanges(ArrayList<TimeRange> ranges, float rowHeight) {
        float top = 0;
        float defaultRowHeight = rowHeight;
        float height;

        for (TimeRange range : ranges) {
            if (range.getType() == 2) {
                range.setY(top);
                height = getLunchHeight();
            } else if (range.getType() == TYPE_CLEAN) {
                range.setY(top);
                height = getCleanHeight();
            } else {
                range.setY(top);
                height = defaultRowHeight;
            }
            top += height;
        }
    }

    /**
     * The candidate uses plain clock minutes stretched to at least 30, while existing subjects use
     * offset-adjusted minutes. Ranges that only touch do not overlap: with no offset, 9:00–9:50
     * and 9:50–10:40 give 540 < 640 but 590 > 590 is false. An empty list returns false.
     */
    private boolean overlapsAny(ArrayList<SubjectUIResource> subjects, SubjectUIResource candidate) {
        int candidateStart = toMinuteOfDay(candidate.getStart());
        int candidateEnd = toMinuteOfDay(candidate.getEnd());
        for (SubjectUIResource subject : subjects) {
            // 겹쳐지는 교시를 표시하기 위해 최소 30분 이상으로 처리한다.
            if (candidateEnd - candidateStart < MIN_DURATION_MINUTES) {
                candidateEnd = candidateStart + MIN_DURATION_MINUTES;
            }

            int subjectStart = toAdjustedMinute(subject.getStart());
            int subjectEnd = toAdjustedMinute(subject.getEnd());
            // Half-open interval test: start before the other's end and end after the other's
            // start.
            if (subjectStart < candidateEnd && subjectEnd > candidateStart) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups subjects into overlap clusters in list order: each subject joins every existing
     * cluster it overlaps, or starts a new one if it overlaps none. The clusters then share the
     * day column width in layoutColumns.
     */
    private void arrangeSubjects(ArrayList<SubjectUIResource> subjects) {
        if (CollectionUtils.isNullOrEmpty(subjects)) {
            return;
        }
        ArrayList<ArrayList<SubjectUIResource>> columns = new ArrayList<>();

        for (SubjectUIResource subject : subjects) {
            if (columns.isEmpty()) {
                ArrayList<SubjectUIResource> column = new ArrayList<>();
                column.add(subject);
                columns.add(column);
            } else {
                int size = columns.size();
                boolean appended = false;
                for (int i = 0; i < size; i++) {
                    ArrayList<SubjectUIResource> column = columns.get(i);
                    // There is no break, so one subject can join several clusters.
                    if (overlapsAny(column, subject)) {
                        column.add(subject);
                        appended = true;
                    }
                }
                if (!appended) {
                    ArrayList<SubjectUIResource> column = new ArrayList<>();
                    column.add(subject);
                    columns.add(column);
                }
            }
        }

        layoutColumns(columns);
    }

    /**
     * Each block in a cluster of n takes 1/n of its width and shifts right by its index times that
     * share. For example, three blocks 90 wide at left 10 become 30 wide at lefts 10, 40 and 70.
     */
    private void layoutColumns(ArrayList<ArrayList<SubjectUIResource>> columns) {
        for (ArrayList<SubjectUIResource> list : columns) {
            int index = 0;
            for (SubjectUIResource event : list) {
                event.setRight(event.getRight() / list.size());
                event.setLeft(event.getLeft() + event.getRight() * index);
                index++;
            }
        }
    }

    /**
     * Keeps only ranges whose period overlaps at least one event; if no day has events, every
     * range is kept. Days are read by integer keys 1 through the map's size, so other keys are not
     * scanned. The list is trimmed in place.
     */
    private void removeUnusedPeriods(ArrayList<TimeRange> timeRanges, @NonNull Timetable timetable,
                                     SortedMap<Integer, ArrayList<UIEventResource>> events) {

        int dayOfWeekLength = events.size();
        ArrayList<Integer> eventPeriodList = new ArrayList<>();
        boolean eventExist = false;

        for (int dayOfWeek = 1; dayOfWeek <= dayOfWeekLength; dayOfWeek++) {
            if (CollectionUtils.isNotEmpty(events.get(dayOfWeek))) {
                ArrayList<UIEventResource> eventsByDay = events.get(dayOfWeek);

                for (int i = 0, size = eventsByDay.size(); i < size; i++) {
                    UIEventResource event = eventsByDay.get(i);
                    if (event == null) {
                        continue;
                    }
                    eventPeriodList.addAll(timetable.getOverlappingPeriods(event.getStart(), event.getEnd()));
                }

                eventExist = true;
            }
        }
        // The LinkedHashSet removes duplicate periods reported by several events, keeping
        // first-seen order.
        Set<Integer> eventPeriods = new LinkedHashSet<>();
        for (Integer period : eventPeriodList) {
            Timber.d("timetable remove period :" + period);
            eventPeriods.add(period);
        }

        if (eventExist) {
            ArrayList<TimeRange> removedPeriodRanges = new ArrayList<>();
            for (TimeRange range : timeRanges) {
                if (!eventPeriods.contains(range.getPeriod())) {
                    removedPeriodRanges.add(range);
                }
            }
            if (!removedPeriodRanges.isEmpty()) {
                timeRanges.removeAll(removedPeriodRanges);
            }
        }
    }

    /**
     * Turns each day's events into positioned blocks. Every event must actually be a
     * SubjectUIResource, since it is cast and mutated in place. Each day key reached in the loop
     * gets an entry, empty when none of its events fall on a visible column.
     */
    private SortedMap<Integer, ArrayList<SubjectUIResource>> buildSubjectMap(@NonNull SortedMap<Integer, ArrayList<UIEventResource>> events,
                                                                             @NonNull ArrayList<VisibleDayOfWeek> visibleDays,
                                                                             float rowHeight, ArrayList<TimeRange> ranges) {
        SortedMap<Integer, ArrayList<SubjectUIResource>> subjectsMap = new TreeMap<>();

        // rowHeight stands for one hour, so 120px rows give 2px per minute for offsets and
        // durations.
        float minuteHeight = rowHeight / MINUTES_PER_HOUR;

        if (!isUniversity) {
            for (TimeRange range : ranges) {
                if (range.getType() == 2) {
                    continue;
                }
                range.getType();
            }
        }

        int eventLength = events.size();

        // Loop indices run from 1 to the map's size and are also the keys stored in the result.
        for (int loopIndex = 1; loopIndex <= eventLength; loopIndex++) {
            ArrayList<UIEventResource> eventsByDay = events.get(loopIndex);
            if (CollectionUtils.isNullOrEmpty(eventsByDay)) {
                continue;
            }
            ArrayList<SubjectUIResource> subjectsByDay = new ArrayList<>();
            for (UIEventResource event : eventsByDay) {
                // Index 1 maps to day 2 and so on up to index 6 mapping to day 7, while index 7
                // wraps to day 1 to match VisibleDayOfWeek numbering.
                int day = loopIndex + 1 == 8 ? 1 : loopIndex + 1;
                VisibleDayOfWeek visibleDay = findVisibleDay(visibleDays, day);
                float offsetY = getEventOffset(minuteHeight, event, ranges);
                SubjectUIResource resource = (SubjectUIResource) event;
                if (visibleDay != null) {
                    resource.setLeft(visibleDay.columnLeft);
                    resource.setTop(offsetY);
                    resource.setRight(visibleDay.columnWidth);
                    // University blocks follow real duration; others fill exactly one row.
                    resource.setBottom(isUniversity ? getEventHeight(event, minuteHeight) : rowHeight);
                    subjectsByDay.add(resource);
                }
            }
            // Width splitting needs left and width already set to the full day column.
            arrangeSubjects(subjectsByDay);
            subjectsMap.put(loopIndex, subjectsByDay);
        }
        return subjectsMap;
    }

    /**
     * Linear search by day number; returns null when that day is hidden, and the caller then skips
     * the event.
     */
    private VisibleDayOfWeek findVisibleDay(ArrayList<VisibleDayOfWeek> visibleDays, int loopIndex) {
        for (VisibleDayOfWeek day : visibleDays) {
            if (day.dayOfWeek == loopIndex) {
                return day;
            }
        }
        return null;
    }

    /**
     * Background first, so text and sticker paint over it.
     */
    private void drawSubject(Canvas canvas, SubjectUIResource resource, boolean loadSticker) {
        drawBlockBackground(canvas, resource);
        drawSubjectText(canvas, resource);
        drawStickerIcon(canvas, resource, loadSticker);
    }

    private void drawBlockBackground(Canvas canvas, @NonNull SubjectUIResource resource) {
        int color = resolveCategoryColor(resource);

        blockPaint.setColor(color);

        // The widget uses the rounded-corner drawable only for a block that reaches within 2dp of
        // both the right and bottom canvas edges.
        if (isWidget && exceedsCanvasWidth(canvas, resource) && exceedsCanvasHeight(canvas, resource)) {
            drawRoundedBlock(canvas, resource);
        } else {
            // Other blocks are inset 2dp on the right and half a dp top and bottom, leaving a gap
            // between neighbouring blocks and rows.
            float padding = DisplayUtils.dpToPx(PADDING_DP);
            float lineOffset = DisplayUtils.dpToPx(0.5f);
            float right = (originX + resource.getLeft() + resource.getRight()) - padding;
            float top = originY + lineOffset + resource.getTop();
            float bottom = originY + -lineOffset + resource.getTop() + resource.getBottom();
            RectF rect = new RectF(originX + resource.getLeft(), top, right, bottom);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, blockPaint);
        }
    }

    /**
     * Uses block coordinates without the origin, against the canvas height less 2dp; for example,
     * a 500px canvas at density 2 gives a 496px threshold.
     */
    private boolean exceedsCanvasHeight(Canvas canvas, SubjectUIResource resource) {
        return resource.getTop() + resource.getBottom() > canvas.getHeight() - PADDING_DP * density;
    }

    private boolean exceedsCanvasWidth(Canvas canvas, SubjectUIResource resource) {
        return resource.getLeft() + resource.getRight() > canvas.getWidth() - PADDING_DP * density;
    }

    /**
     * Fills with the block's theme colour rather than the category colour. Bounds come from the
     * block's own coordinates without originX/originY. The drawable must be a shape so the
     * GradientDrawable cast holds.
     */
    private void drawRoundedBlock(Canvas canvas, SubjectUIResource resource) {
        GradientDrawable bgDrawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.shape_timetable_round_right_bottom, null);
        bgDrawable.setColor(resource.getThemeColor());
        bgDrawable.setDither(true);
        bgDrawable.setBounds((int) resource.getLeft(), (int) resource.getTop(),
                (int) (resource.getLeft() + resource.getRight()),
                (int) (resource.getTop() + resource.getBottom()));
        bgDrawable.draw(canvas);
    }

    /**
     * A sticker is drawn only on blocks taller than the sticker plus its border, and only for a
     * non-default id that StickerManager can resolve.
     */
    private void drawStickerIcon(Canvas canvas, SubjectUIResource resource, boolean loadSticker) {
        float stickerAreaHeight = style.getStickerHeight() * density + (style.getBorderWidth() * density);

        if (resource.getBottom() - stickerAreaHeight > 0) {
            int stickerId = resource.getStickerId();
            if (StickerUtils.isDefaultSticker(stickerId)) {
                return;
            }

            NeoSticker s = StickerManager.getInstance().getSticker(stickerId);
            if (s == null) {
                return;
            }

            // loadSticker draws the bitmap from loadBitmap directly. Otherwise a StickerDecoder
            // sized to the sticker's pixel height decodes it, draws its result on this canvas, and
            // is handed notifyRefresh.
            if (loadSticker) {
                drawSticker(canvas, resource, s.loadBitmap());
            } else {
                StickerDecoder decoder = new StickerDecoder((int) (style.getStickerHeight() * density), this::notifyRefresh);
                decoder.decode(s, bitmap -> drawStickerBitmap(canvas, resource, bitmap));
            }
        }
    }

    private void drawStickerBitmap(Canvas canvas, SubjectUIResource resource, Bitmap bitmap) {
        drawSticker(canvas, resource, bitmap);
    }

    /**
     * Splits the block's text height between title, place and memo (the teacher text from
     * getSubject), then wraps each with splitText and draws them top-down.
     */
    private void drawSubjectText(Canvas canvas, @NonNull SubjectUIResource resource) {
        String title = resource.getContent();
        String place = resource.getPlace();
        String teacher = resource.getSubject();
        int textColor = resolveTextColor(resource);

        titlePaint.setColor(textColor);
        placePaint.setColor(textColor);
        memoPaint.setColor(textColor);

        // opacity stays 0 outside the widget, so only widgets at 40 or more get shadows and a bold
        // title. Once set, these persist on the shared paints.
        if (opacity >= 40) {
            titlePaint.setShadowLayer(1, 0, 1, 0x1AFFFFFF);
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            placePaint.setShadowLayer(1, 0, 1, 0x1AFFFFFF);
            memoPaint.setShadowLayer(1, 0, 1, 0x1AFFFFFF);
        }

        // Usable text width is the block width less the title inset on both sides.
        int lineWidth = (int) (resource.getRight() - (int) (style.getTitleLineSpacing() * density) * 2);

        // In the app, space for a sticker at the block bottom is reserved; the widget keeps the
        // full height.
        float textHeight = isWidget ? resource.getBottom() : resource.getBottom() - getStickerOffset(resource);

        float titleLineHeight = titlePaint.getFontSpacing();
        float placeLineHeight = placePaint.getFontSpacing();
        float memoLineHeight = memoPaint.getFontSpacing();

        float titleHeight = 0;
        float paceHeight = 0;
        float memoHeight = 0;

        int titleLineCount = 0;
        if (title != null) {
            float titleTextWidth = titlePaint.measureText(title);
            // Lines needed if unwrapped, e.g. a 250px title in a 100px line needs 3. The memo is
            // capped at one line.
            titleLineCount = (int) Math.ceil(titleTextWidth / lineWidth);
        }
        int placeLineCount = 0;
        if (place != null) {
            float placeTextWidth = placePaint.measureText(place);
            placeLineCount = (int) Math.ceil(placeTextWidth / lineWidth);
        }
        int memoLineCount = 0;
        if (teacher != null) {
            float memoTextWidth = memoPaint.measureText(teacher);
            memoLineCount = Math.min(1, (int) Math.ceil(memoTextWidth / lineWidth));
        }

        titleHeight = (titleLineHeight * titleLineCount) + style.getSubLineSpacing() * density;
        paceHeight = (placeLineHeight * placeLineCount) + style.getStrokeWidth() * density;
        memoHeight = (memoLineHeight * memoLineCount) + style.getDividerWidth() * density;

        // With a memo, the title is held to at most a third of the height unless it is already
        // smaller. Place and memo then split the rest the same way, at most half each. For
        // example, height 150 and title 40 (<50) give a 110 budget; place 30 (<55) leaves memo 80.
        if (memoLineCount != 0) {
            float maxPlaceMemoHeight = paceHeight + memoHeight;
            if (titleHeight < textHeight / 3) {
                maxPlaceMemoHeight = textHeight - titleHeight;
            } else if (maxPlaceMemoHeight < textHeight / 3 * 2) {
                titleHeight = textHeight - maxPlaceMemoHeight;
            } else {
                maxPlaceMemoHeight = textHeight / 3 * 2;
                titleHeight = textHeight / 3;
            }

            if (paceHeight < maxPlaceMemoHeight / 2) {
                memoHeight = maxPlaceMemoHeight - paceHeight;
            } else if (memoHeight < maxPlaceMemoHeight / 2) {
                paceHeight = maxPlaceMemoHeight - memoHeight;
            } else {
                paceHeight = maxPlaceMemoHeight / 2;
                memoHeight = maxPlaceMemoHeight / 2;
            }
        } else {
            // Without a memo, title and place split the height at up to half each, and the smaller
            // one keeps its natural size.
            if (titleHeight < textHeight / 2) {
                paceHeight = textHeight - titleHeight;
            } else if (paceHeight < textHeight / 2) {
                titleHeight = textHeight - paceHeight;
            } else {
                titleHeight = textHeight / 2;
                paceHeight = textHeight / 2;
            }
        }

        // Turns each allotted height back into whole lines after removing its spacing.
        int titleLine = (int) ((titleHeight - style.getSubLineSpacing() * density) / titleLineHeight);
        int placeLine = (int) ((paceHeight - style.getStrokeWidth() * density) / placeLineHeight);
        int memoLine = (int) ((memoHeight - style.getDividerWidth() * density) / memoLineHeight);

        // When the memo is due but neither place nor memo gets a line, half the memo's space is
        // given to both title and place to recover a line.
        if (placeLine == 0 && memoLineCount != 0 && memoLine == 0) {
            titleLine = (int) ((titleHeight + memoHeight / 2 - style.getSubLineSpacing() * density) / titleLineHeight);
            placeLine = (int) ((paceHeight + memoHeight / 2 - style.getStrokeWidth() * density) / placeLineHeight);
        }


        // The title always gets at least one line.
        if (titleLine <= 0) {
            titleLine = 1;
        }

        // Heights are recomputed from the chosen line counts so place and memo sit right under the
        // lines actually drawn.
        titleHeight = (titleLineHeight * titleLine) + style.getSubLineSpacing() * density;
        paceHeight = (placeLineHeight * placeLine) + style.getStrokeWidth() * density;

        ArrayList<String> multiTitle = splitText(title, lineWidth, titleLine, titlePaint);

        if (multiTitle != null) {
            for (int i = 0; i < multiTitle.size(); i++) {
                // Each title line's baseline is one text size below the previous, after the
                // sub-line spacing from the block top.
                canvas.drawText(StringUtils.identity(multiTitle.get(i)),
                        originX + resource.getLeft()
                                + (int) (style.getTitleLineSpacing() * density),
                        originY + resource.getTop()
                                + (int) (style.getSubLineSpacing() * density)
                                + (titlePaint.getTextSize() * (i + 1)), titlePaint);
            }
        }

        ArrayList<String> multiPlace = splitText(place, lineWidth, placeLine, placePaint);
        if (multiPlace != null) {
            for (int i = 0; i < multiPlace.size(); i++) {
                canvas.drawText(multiPlace.get(i),
                        originX + resource.getLeft()
                                + (int) (style.getGapSize() * density),
                        originY + resource.getTop()
                                + titleHeight
                                + (placePaint.getTextSize() * (i + 1)), placePaint);
            }
        }

        // At most the first memo line is drawn, under the place section.
        ArrayList<String> multiMemo = splitText(teacher, lineWidth, memoLine, memoPaint);
        if (multiMemo != null && multiMemo.size() != 0) {
            canvas.drawText(multiMemo.get(0),
                    originX + resource.getLeft()
                            + (int) (style.getPaddingSize() * density),
                    originY + resource.getTop()
                            + titleHeight
                            + paceHeight + memoPaint.getTextSize(), memoPaint);
        }
    }

    /**
     * Silently skips null input and blocks narrower than the sticker.
     */
    private void drawSticker(Canvas canvas, SubjectUIResource resource, @Nullable Bitmap sticker) {
        if (canvas == null || sticker == null || resource == null) {
            return;
        }

        if (resource.getRight() < (style.getStickerWidth() * density)) {
            return;
        }

        Rect rect = new Rect();
        // Centres the sticker horizontally in the block.
        int left = (int) (originX
                + resource.getLeft()
                + (resource.getRight() / 2f)
                - (style.getStickerWidth() * density / 2));


        // Bottom-aligns the sticker, leaving the border width below it.
        int top = (int) (originY
                + resource.getTop()
                + resource.getBottom()
                - ((style.getStickerHeight() * density) + (style.getBorderWidth() * density)));

        // The rectangle is square with side equal to the sticker width; drawBitmap scales the
        // whole bitmap into it.
        rect.set(left, top,
                (int) left + (int) (style.getStickerWidth() * density),
                top + (int) (style.getStickerWidth() * density));

        canvas.drawBitmap(sticker, null, rect, basePaint);
    }


}
