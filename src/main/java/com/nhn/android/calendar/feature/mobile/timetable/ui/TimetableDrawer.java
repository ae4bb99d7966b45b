/*
 * Lays out and paints a weekly class timetable onto an Android Canvas, either for an in-app screen
 * or for a widget. A layout call (updateLayout, or applyWidgetStyle for widgets) loads the period
 * time ranges, sets the row height, stacks the ranges into vertical offsets, and turns each day's
 * events into positioned SubjectUIResource boxes, splitting the width among boxes that overlap in
 * time. draw then paints range dividers, period labels and lunch/clean bands, and finally each
 * subject's background, text and sticker, all shifted by the origin it is given. Paints, style,
 * origin and the last subject's text height are shared mutable fields, so draw must follow a
 * layout call and sticker callbacks restore the values captured for their subject.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.mobile.data.ext.TimetableExtKt;
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType;
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle;
import com.nhn.android.calendar.core.mobile.sticker.StickerDecoder;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils;
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.feature.mobile.timetable.R;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource;
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource;
import com.nhn.android.calendar.legacy.model.ui.TimeRange;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;
import com.nhn.android.calendar.legacy.ui.widget.WidgetSkinExtKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import timber.log.Timber;

public class TimetableDrawer {

    /**
     * Range type used for the clean-up period band; elsewhere type 2 is the lunch band and type 0
     * is an ordinary numbered period.
     */
    private static final int TYPE_CLEAN = 3;

    private static final float DEFAULT_SCALE = 2f;

    private static final int MINUTES_PER_HOUR = 60;

    /**
     * Shortest duration a subject is laid out with, both for its box height and for overlap
     * checks.
     */
    private static final int MIN_DURATION_MINUTES = 30;

    /**
     * Period labels whose running index is a multiple of this get the extra AM/PM line, so with 4
     * the labels at indexes 0, 4, 8 show it.
     */
    private static final int PERIODS_PER_GROUP = 4;

    private static final int ZERO_OFFSET = 0;

    /**
     * Positioned subjects keyed by the day key of the incoming events map; rebuilt by every layout
     * call and read by draw.
     */
    private SortedMap<Integer, ArrayList<SubjectUIResource>> subjectsByDay = new TreeMap<>();

    private final Context context;

    private float density;

    private int lineColor;

    private Paint basePaint;

    private Paint linePaint;

    private Paint fillPaint;

    private Paint strokePaint;

    private float cornerRadius;

    /**
     * Ranges in top-to-bottom order, each carrying the y offset that assignOffsets stored; null
     * until loadTimeRanges has run.
     */
    public ArrayList<TimeRange> timeRanges;

    private Paint titlePaint = null;

    private Paint memoPaint = null;

    private Paint locationPaint = null;

    private Paint lunchFillPaint = null;

    private Paint lunchTextPaint = null;

    /**
     * Chooses a fitted row height instead of the fixed dimension, and allows the corner-shape
     * background for subjects touching the canvas edges.
     */
    private boolean isWidget = false;

    /**
     * Percentage in 0..100 set by applyWidgetStyle; at 40 or more the subject text turns bold with
     * a faint shadow.
     */
    private int backgroundAlpha;

    /**
     * Origin of the current draw call, added to every drawn coordinate; overwritten by each draw
     * and restored inside sticker callbacks.
     */
    private float originX = 0;

    private float originY = 0;

    /**
     * Bottom of the text block of the subject drawn most recently, relative to its top;
     * drawStickerImage uses it to keep the sticker clear of the text.
     */
    private float contentHeight;

    /**
     * Minutes taken from the timetable's restMinute and added to times converted by
     * toMinutesWithOffset, which lengthens subject end times.
     */
    private int timeOffset;

    private boolean isUniversity;

    /**
     * Starts with the default style; applyWidgetStyle replaces it according to the widget font
     * size, and initPaints reapplies its text sizes on the next draw.
     */
    private TimetableStyle style = TimetableStyle.getDefault();

    public TimetableDrawer(Context context) {
        this(context, false);
    }

    /**
     * Dimensions and colors are resolved before the paints are built because initPaints reads
     * lineColor.
     */
    public TimetableDrawer(Context context, boolean isWidget) {
        this.context = context;
        this.isWidget = isWidget;

        initDimensions();
        initPaints();
    }

    /**
     * Converts each day's events into subject boxes: y comes from the matching range offset plus
     * minutes past that range's start, height is the duration for university tables and one row
     * otherwise, and overlapping boxes share the column width.
     */
    private SortedMap<Integer, ArrayList<SubjectUIResource>> buildSubjectMap(
        SortedMap<Integer, ArrayList<UIEventResource>> events,
        ArrayList<VisibleDayOfWeek> days,
        float rowHeight,
        ArrayList<TimeRange> timeRanges) {

        TreeMap<Integer, ArrayList<SubjectUIResource>> subjectMap = new TreeMap<>();
        float heightPerMinute = rowHeight / MINUTES_PER_HOUR;

        if (!isUniversity) {
            for (TimeRange tr : timeRanges) {
                if (tr.getRangeType() == TYPE_CLEAN) {
                }
            }
        }

        // Days are read by key from 1 up to the map's size, so the keys are expected to run 1..n;
        // a key outside that span is never read.
        int count = events.size();
        for (int i = 1; i <= count; i++) {
            ArrayList<UIEventResource> dayEvents = events.get(i);
            if (CollectionUtils.isEmpty(dayEvents)) {
                continue;
            }

            ArrayList<SubjectUIResource> daySubjects = new ArrayList<>();

            for (UIEventResource event : dayEvents) {
                // 다음 요일 값으로 옮기고 8은 1로 되돌림 (1~7).
                int currentDay = (i + 1) == 8 ? 1 : i + 1;
                // Events whose shifted day has no visible column are dropped from the layout
                // entirely.
                VisibleDayOfWeek column = findDayOfWeek(days, currentDay);
                if (column == null) {
                    continue;
                }
                float weight = calcSubjectOffset(heightPerMinute, event, timeRanges);

                // The cast requires that every event handed in is really a SubjectUIResource; the
                // same object is positioned in place, not copied.
                SubjectUIResource subject = (SubjectUIResource) event;
                subject.setX(column.right);
                subject.setY(weight);
                subject.setWidth(column.left);
                // Example for a university table with rowHeight 120: heightPerMinute is 2, so a
                // 50-minute class with no rest minutes becomes 100 pixels tall.
                subject.setHeight(isUniversity ? calcSubjectHeight(event, heightPerMinute) : rowHeight);
                daySubjects.add(subject);
            }

            // Column splitting must run after all of the day's boxes have their base x and width,
            // because it divides and shifts those values.
            arrangeSubjectColumns(daySubjects);
            subjectMap.put(i, daySubjects);
        }

        return subjectMap;
    }

    /**
     * True when the box's bottom edge lies within 2dp of the canvas bottom or beyond it; the
     * origin offset is not added here.
     */
    private boolean exceedsCanvasHeight(Canvas canvas, SubjectUIResource eachSubject) {
        return eachSubject.getY() + eachSubject.getHeight() > canvas.getHeight() - density * 2;
    }

    @ColorInt
    private int getSubjectTextColor(SubjectUIResource subjectUIResource) {
        return AppThemeColorSupport.getWidgetScheduleThemeColor(context, ScheduleUiThemeType.TIMETABLE)
            .getTextColor(subjectUIResource);
    }

    /**
     * Checks whether eachSubject overlaps any member of a group, treating a subject shorter than
     * 30 minutes as 30 minutes long. Example: 9:00 to 9:10 gives start 540 and lastId 570, so a
     * member overlaps when it begins before 570 and ends after 540 (member times include
     * timeOffset).
     */
    private boolean overlapsAny(ArrayList<SubjectUIResource> daySubjects, SubjectUIResource eachSubject) {
        boolean result = false;

        int start = toMinutes(eachSubject.getStart());
        int end = toMinutes(eachSubject.getEnd());

        for (ScheduleUIResource subject : daySubjects) {
            int lastId = end - start < MIN_DURATION_MINUTES ? start + MIN_DURATION_MINUTES : end;
            int daySubjectStart = toMinutesWithOffset(subject.getStart());
            int daySubjectEnd = toMinutesWithOffset(subject.getEnd());
            if (daySubjectStart < lastId && daySubjectEnd > start) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Same 2dp edge test as exceedsCanvasHeight, applied to the box's right edge.
     */
    private boolean exceedsCanvasWidth(Canvas canvas, SubjectUIResource eachSubject) {
        return eachSubject.getX() + eachSubject.getWidth() > canvas.getWidth() - density * 2;
    }

    /**
     * Passed to StickerDecoder as its refresh callback; does nothing until a listener has been
     * set.
     */
    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Builds the band's time text, repeating the AM/PM marker for the end time only when it
     * differs from the start; a band that starts and ends on the same side of noon shows the
     * marker once at the front.
     */
    private String formatTimeRange(TimeRange range) {
        StringBuilder sb = new StringBuilder();
        DatetimeRange datetimeRange = range.getRange();
        sb.append(datetimeRange.getStart().toString("a hh:mm"));
        sb.append(" ~ ");
        if (datetimeRange.getStart().getAmPmText().equals(datetimeRange.getEnd().getAmPmText())) {
            sb.append(datetimeRange.getEnd().toString("hh:mm"));
        } else {
            sb.append(datetimeRange.getEnd().toString("a hh:mm"));
        }
        return sb.toString();
    }

    private void drawStickerBitmap(Canvas canvas, SubjectUIResource eachSubject, Bitmap stickerBitmap) {
        drawStickerImage(canvas, eachSubject, stickerBitmap);
    }

    /**
     * Greedy wrap: grows a substring one character at a time and, when its measured width exceeds
     * maxWidth, cuts it before the last character and starts the next line there. Returns null for
     * empty text; stops once lineCount cuts have been made, dropping the rest of the text.
     */
    private ArrayList<String> splitTextLines(String text, int maxWidth, int lineCount, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        ArrayList<String> result = new ArrayList<>();
        int lastIndex = 0;
        int refreshCount = 0;

        for (int i = 1; i <= text.length(); i++) {
            Rect fontBounds = new Rect();
            // A fresh Rect per character makes this loop linear in measurements per line; the
            // bounds come from the paint's current text size.
            paint.getTextBounds(text, lastIndex, i, fontBounds);
            if (fontBounds.width() > maxWidth) {
                // Example: if "abcd" is the first prefix wider than maxWidth, "abc" is added and
                // the next line starts at "d".
                result.add(String.copyValueOf(text.toCharArray(), lastIndex, i - 1 - lastIndex));
                lastIndex = i - 1;
                refreshCount++;
            }
            // With lineCount 0 this is already true on the first character, so an empty list comes
            // back and nothing is drawn for that field.
            if (refreshCount == lineCount) {
                break;
            }

            // The tail is only added when the loop reaches the end of the text without hitting the
            // line limit.
            if (i == text.length()) {
                result.add(String.copyValueOf(text.toCharArray(), lastIndex, i - lastIndex));
            }
        }

        return result;
    }

    /**
     * Linear search returning the first column with the requested day number, or null when that
     * day is not shown.
     */
    private VisibleDayOfWeek findDayOfWeek(ArrayList<VisibleDayOfWeek> localDays, int dayWeekIndex) {
        VisibleDayOfWeek column = null;
        for (VisibleDayOfWeek localDay : localDays) {
            if (localDay.dayOfWeek == dayWeekIndex) {
                column = localDay;
                break;
            }
        }
        return column;
    }

    /**
     * density converts the style's dp values into pixels throughout; the line color starts from
     * the theme and is replaced by applyLineColor for widgets.
     */
    private void initDimensions() {
        density = context.getResources().getDisplayMetrics().density;
        cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.rectangle_radius);
        lineColor = ThemeResourceUtils.getColor(context, R.color.theme_line_sub_info_alpha_40);
    }

    /**
     * Creates each paint only once, so colors set later by applyLineColor survive, but re-applies
     * the three subject text sizes on every call so a style change takes effect on the next draw.
     */
    private void initPaints() {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
        }

        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setDither(true);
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

        if (titlePaint == null) {
            titlePaint = new Paint(basePaint);
        }
        titlePaint.setTextSize(style.getSubjectTextSize() * density);

        if (memoPaint == null) {
            memoPaint = new Paint(basePaint);
        }
        memoPaint.setTextSize(style.getTeacherTextSize() * density);

        if (locationPaint == null) {
            locationPaint = new Paint(basePaint);
        }
        locationPaint.setTextSize(style.getPlaceTextSize() * density);

        // Unlike the subject paints above, the two lunch paints get their color and text size only
        // when first created.
        if (lunchFillPaint == null) {
            int color = ThemeResourceUtils.getColor(context, R.color.theme_sub_info_alpha_15);
            lunchFillPaint = new Paint(fillPaint);
            lunchFillPaint.setColor(color);
        }

        if (lunchTextPaint == null) {
            int color = ThemeResourceUtils.getColor(context, R.color.theme_sub_info);
            lunchTextPaint = new Paint(basePaint);
            lunchTextPaint.setTextSize(style.getLunchTimeTextSize() * density);
            lunchTextPaint.setColor(color);
        }
    }

    private void drawSubject(Canvas canvas, SubjectUIResource eachSubject, boolean immediately) {
        drawSubjectBackground(canvas, eachSubject);
        drawSubjectText(canvas, eachSubject);
        drawSticker(canvas, eachSubject, immediately);
    }

    /**
     * Draws the days in ascending key order; within a day, later subjects paint over earlier ones
     * where they overlap.
     */
    private void drawSubjects(
        SortedMap<Integer, ArrayList<SubjectUIResource>> localEventItems,
        boolean immediately,
        Canvas canvas) {

        if (localEventItems == null) {
            return;
        }

        for (Map.Entry<Integer, ArrayList<SubjectUIResource>> entry : localEventItems.entrySet()) {
            ArrayList<SubjectUIResource> itemList = entry.getValue();
            if (CollectionUtils.isEmpty(itemList)) {
                continue;
            }

            for (SubjectUIResource eachSubject : itemList) {
                drawSubject(canvas, eachSubject, immediately);
            }
        }
    }

    /**
     * Lunch and clean bands get their line at the band's bottom edge, every other range at its top
     * edge, so a band is closed off from the period below it.
     */
    private void drawRangeDividers(float columnWidth, ArrayList<TimeRange> timeRanges, Canvas canvas) {
        for (TimeRange eachTimeRange : timeRanges) {
            float rangeOffset;
            if (eachTimeRange.getRangeType() == TYPE_CLEAN) {
                rangeOffset = eachTimeRange.getOffset() + getCleanPeriodHeight();
            } else if (eachTimeRange.getRangeType() == 2) {
                rangeOffset = eachTimeRange.getOffset() + getLunchHeight();
            } else {
                rangeOffset = eachTimeRange.getOffset();
            }

            canvas.drawLine(
                originX,
                originY + rangeOffset,
                originX + columnWidth,
                originY + rangeOffset,
                linePaint
            );
        }
    }

    /**
     * Only type 0 ranges advance the label index, so the AM/PM grouping counts numbered periods
     * and ignores lunch and clean bands.
     */
    private void drawRanges(
        float columnWidth,
        float numberColumnWidth,
        float rowHeight,
        ArrayList<TimeRange> timeRanges,
        Canvas canvas) {
        int index = ZERO_OFFSET;

        for (TimeRange timeRange : timeRanges) {
            if (timeRange.getRangeType() == 0) {
                drawPeriodLabel(numberColumnWidth, rowHeight, canvas, index++, timeRange);
            } else {
                drawLunchRange(columnWidth, canvas, timeRange);
            }
        }
    }

    /**
     * Type 2 draws the lunch band and every other non-period type draws the clean band; each band
     * is filled, labeled with its formatted time span and given a top line.
     */
    private void drawLunchRange(float columnWidth, Canvas canvas, TimeRange timeRange) {
        int resId;
        float rangeHeight;
        if (timeRange.getRangeType() == 2) {
            rangeHeight = getLunchHeight();
            resId = R.string.format_timetable_lunch;
        } else {
            rangeHeight = getCleanPeriodHeight();
            resId = R.string.format_timetable_clean;
        }
        int height = (int) rangeHeight;
        // The resource string is a format pattern receiving the time span built by
        // formatTimeRange.
        String text = String.format(context.getString(resId), formatTimeRange(timeRange));

        canvas.drawRect(originX,
            originY + timeRange.getOffset(),
            originX + columnWidth,
            originY + timeRange.getOffset() + height,
            lunchFillPaint
        );

        // Horizontally centered by measured width; vertically the baseline sits half a text size
        // below the band center, which approximately centers the glyphs.
        canvas.drawText(text,
            originX + (columnWidth / 2) - (lunchTextPaint.measureText(text) / 2),
            originY + timeRange.getOffset() + (height / 2) + (lunchTextPaint.getTextSize() / 2),
            lunchTextPaint
        );

        canvas.drawLine(originX,
            originY + timeRange.getOffset(),
            originX + columnWidth,
            originY + timeRange.getOffset(),
            linePaint);
    }

    /**
     * Draws up to three centered lines in the number column: the period index, the AM/PM marker
     * and the start time. Lines that do not fit in rowHeight are dropped, and the local
     * contentHeight here does not touch the field of the same name.
     */
    private void drawPeriodLabel(float numberColumnWidth, float rowHeight, Canvas canvas, int index,
                                 TimeRange timeRange) {
        int halfColumn = (int) (numberColumnWidth / 2);
        int verticalCenter = (int) (originY + timeRange.getOffset() + rowHeight / 2);

        Paint numberPaint = new Paint(basePaint);
        numberPaint.setColor(style.getGray55Color());
        numberPaint.setTextSize((int) (style.getLessonTitleTextSize() * density));

        Paint dimPaint = new Paint(basePaint);

        Paint hintPaint = new Paint(basePaint);
        dimPaint.setTextSize(style.getLessonSubTextSize() * density);
        dimPaint.setColor(style.getGray7fOpacity90Color());
        hintPaint.setTextSize(style.getLessonSubTextSize() * density);
        hintPaint.setColor(style.getGray7fOpacity90Color());

        float numberLineHeight = numberPaint.getTextSize();
        float secondLineHeight = hintPaint.getTextSize() + (style.getLessonSubTextLineSpacing() * density);
        float thirdLineHeight = hintPaint.getTextSize() + (style.getLessonSubTextLineSpacing() * density);
        float contentHeight = numberLineHeight + secondLineHeight + thirdLineHeight;

        // The AM/PM line is kept only on every fourth labeled period and only when all three lines
        // fit in the row.
        if (index % PERIODS_PER_GROUP != 0 || contentHeight > rowHeight) {
            contentHeight -= thirdLineHeight;
            thirdLineHeight = 0;
        }
        // If even the number plus the start-time line exceed the row, only the number is drawn.
        if (numberLineHeight + secondLineHeight > rowHeight) {
            contentHeight -= secondLineHeight;
            secondLineHeight = 0;
        }

        // Centers the remaining lines on the row: startY is the number's baseline, endY the AM/PM
        // baseline (equal to startY when that line is dropped), and the start time sits one line
        // below endY.
        float startY = verticalCenter - (contentHeight / 2) + numberLineHeight;
        float marginY = thirdLineHeight;
        float endY = startY + marginY;
        float paddingY = secondLineHeight;

        String paddingText = String.valueOf(timeRange.getIndex());
        String marginText = String.valueOf(timeRange.getRange().getStart().getAmPmText());
        String paddingText1 = String.valueOf(timeRange.getRange().getStart().toString("h:mm"));

        canvas.drawText(paddingText,
            originX + halfColumn - (numberPaint.measureText(paddingText) / 2),
            startY,
            numberPaint
        );
        if (marginY > 0) {
            canvas.drawText(marginText,
                originX + halfColumn - (dimPaint.measureText(marginText) / 2),
                endY,
                dimPaint);
        }
        if (paddingY > 0) {
            canvas.drawText(paddingText1,
                originX + halfColumn - (dimPaint.measureText(paddingText1) / 2),
                endY + paddingY,
                dimPaint
            );
        }
    }

    /**
     * Widget-only background that uses a drawable resource tinted with the subject's category
     * color and stretched to the subject's bounds.
     */
    private void drawCornerShape(Canvas canvas, SubjectUIResource eachSubject) {
        GradientDrawable shape =
            (GradientDrawable) ResourcesCompat.getDrawable(
                context.getResources(), R.drawable.shape_timetable_round_right_bottom, null);
        shape.setColor(AppThemeColorSupport.getCategoryColorSupport().getCategoryColor(eachSubject.getColorIndex()));
        shape.setDither(true);
        shape.setBounds(
            (int) eachSubject.getX(),
            (int) eachSubject.getY(),
            (int) (eachSubject.getX() + eachSubject.getWidth()),
            (int) (eachSubject.getY() + eachSubject.getHeight())
        );
        shape.draw(canvas);
    }

    /**
     * The fill color is set on the shared fillPaint before every subject, so the order of these
     * calls matters.
     */
    private void drawSubjectBackground(Canvas canvas, SubjectUIResource eachSubject) {
        fillPaint.setColor(getSubjectBackgroundColor(eachSubject));

        // 기기의 크기와 일정의 윈도우 사이즈에 따라 우측 모서리를 둥글게 처리
        if (isWidget && exceedsCanvasWidth(canvas, eachSubject) && exceedsCanvasHeight(canvas, eachSubject)) {
            drawCornerShape(canvas, eachSubject);
        } else {
            // Insets the rounded rectangle by 0.5dp at top and bottom and 2dp at the right so
            // adjacent boxes show a gap.
            canvas.drawRoundRect(new RectF(
                originX + eachSubject.getX(),
                originY + DisplayUtils.dpToPx(0.5f) + eachSubject.getY(),
                originX + eachSubject.getX() + eachSubject.getWidth() - DisplayUtils.dpToPx(2f),
                originY + -DisplayUtils.dpToPx(0.5f) + eachSubject.getY() + eachSubject.getHeight()
            ), cornerRadius, cornerRadius, fillPaint);
        }
    }

    @ColorInt
    private int getSubjectBackgroundColor(SubjectUIResource eachSubject) {
        return AppThemeColorSupport.getWidgetScheduleThemeColor(context, ScheduleUiThemeType.TIMETABLE)
            .getBackgroundColor(eachSubject);
    }

    /**
     * Skips boxes too short for the sticker plus its margin and subjects with a default sticker or
     * no known sticker; otherwise draws the bitmap at once or through StickerDecoder.
     */
    private void drawSticker(Canvas canvas, SubjectUIResource eachSubject, boolean immediately) {
        if (eachSubject.getHeight() - (style.getStickerHeight() * density + style.getStickerMargin() * density) <= 0) {
            return;
        }
        int calendarId = eachSubject.getStickerId();
        if (StickerUtils.isDefaultSticker(calendarId)) {
            return;
        }
        NeoStickerResponse sticker = StickerManager.getInstance().findSticker(calendarId);
        if (sticker == null) {
            return;
        }
        if (immediately) {
            // The sticker id is a string in the response and is parsed as an integer here; a
            // non-numeric id would throw NumberFormatException.
            final Bitmap bitmap = StickerUtils.getBitmap(Integer.parseInt(sticker.getStickerId()));
            drawStickerImage(canvas, eachSubject, bitmap);
        } else {
            // These shared fields are captured here and restored in the callback so the sticker is
            // placed with this subject's origin and text height even if the callback runs after
            // other subjects have overwritten them.
            final float subjectContentHeight = contentHeight;
            final float subjectOriginX = originX;
            final float subjectOriginY = originY;
            new StickerDecoder((int) (style.getStickerHeight() * density), this::notifyRefresh)
                .decode(sticker, (stickerBitmap) -> {
                    contentHeight = subjectContentHeight;
                    originX = subjectOriginX;
                    originY = subjectOriginY;
                    drawStickerBitmap(canvas, eachSubject, stickerBitmap);
                });
        }
    }

    /**
     * Shares the box height among title (content), memo (location) and a third one-line field
     * (subject name), wraps each into that many lines, draws them top to bottom, and records the
     * final text height in contentHeight for sticker placement.
     */
    private void drawSubjectText(Canvas canvas, SubjectUIResource eachSubject) {
        String title = eachSubject.getContent();
        String second = eachSubject.getLocation();
        String third = eachSubject.getSubjectName();

        int textColor = getSubjectTextColor(eachSubject);

        titlePaint.setColor(textColor);
        memoPaint.setColor(textColor);
        locationPaint.setColor(textColor);

        // The shadow and bold face are set on the shared paints and are not reset in this method.
        if (backgroundAlpha >= 40) {
            titlePaint.setShadowLayer(1.0f, 0.0f, 1.f, 0x1affffff);
            titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            memoPaint.setShadowLayer(1.0f, 0.0f, 1.f, 0x1affffff);
            locationPaint.setShadowLayer(1.0f, 0.0f, 1.f, 0x1affffff);
        }

        // Text width is the box width minus twice the title padding, each padding truncated to
        // whole pixels.
        int textWidth = (int) (eachSubject.getWidth() - (int) (style.getLessonTitleLineSpacing() * density) * 2);

        float availableHeight = eachSubject.getHeight();
        float titleSpacing = titlePaint.getFontSpacing();
        float memoSpacing = memoPaint.getFontSpacing();
        float localeSpacing = locationPaint.getFontSpacing();

        // Estimated line counts come from total text width divided by the usable width, rounded
        // up; the third field is capped at one line.
        int titleLines = title != null ? (int) Math.ceil(titlePaint.measureText(title) / textWidth) : 0;
        int memoLines = second != null ? (int) Math.ceil(memoPaint.measureText(second) / textWidth) : 0;
        int locationLines = third != null ? Math.min(1, (int) Math.ceil(locationPaint.measureText(third) / textWidth)) : 0;

        float titleTextHeight = titleLines * titleSpacing + style.getSubjectLineSpacing() * density;
        float memoTextHeight = memoLines * memoSpacing + style.getMemoSpacing() * density;
        float locationTextHeight = locationLines * localeSpacing + style.getLocationSpacing() * density;

        // With a third field, the title is offered a third of the height unless it needs less, or
        // unless memo plus third fit in two thirds, in which case the title takes what they leave;
        // the remaining share is then split between memo and third the same way.
        if (locationLines != 0) {
            float maxTotalHeight = availableHeight / 3;
            float descriptorHeight = memoTextHeight + locationTextHeight;
            float mferHeight;
            float sferHeight;

            // Example: availableHeight 90 gives a limit of 30; a title needing 20 keeps 20 and the
            // other two fields share 70.
            if (titleTextHeight < maxTotalHeight) {
                mferHeight = titleTextHeight;
                sferHeight = availableHeight - titleTextHeight;
            } else if (descriptorHeight < maxTotalHeight * 2) {
                mferHeight = availableHeight - descriptorHeight;
                sferHeight = descriptorHeight;
            } else {
                mferHeight = maxTotalHeight;
                sferHeight = maxTotalHeight * 2;
            }

            // Whichever of memo and third needs less than half of their share keeps its need and
            // the other gets the rest; if both need more, each gets half.
            float sferHeight2 = sferHeight / 2;
            if (memoTextHeight < sferHeight2) {
                locationTextHeight = sferHeight - memoTextHeight;
            } else if (locationTextHeight < sferHeight2) {
                memoTextHeight = sferHeight - locationTextHeight;
            } else {
                memoTextHeight = sferHeight2;
                locationTextHeight = sferHeight2;
            }

            titleTextHeight = mferHeight;
        } else {
            // Without a third field the box is split between title and memo: the smaller need is
            // kept and the other field gets the remainder, or each gets half when both need more.
            float halfHeight = availableHeight / 2;
            if (titleTextHeight < halfHeight) {
                memoTextHeight = availableHeight - titleTextHeight;
            } else if (memoTextHeight < halfHeight) {
                titleTextHeight = availableHeight - memoTextHeight;
            } else {
                titleTextHeight = halfHeight;
                memoTextHeight = halfHeight;
            }
        }

        // Allotted heights are turned back into whole line counts after removing each field's
        // spacing; truncation means a field can end up with 0 lines.
        int maxTitleLines = (int) ((titleTextHeight - style.getSubjectLineSpacing() * density) / titleSpacing);
        int maxMemoLines = (int) ((memoTextHeight - style.getMemoSpacing() * density) / memoSpacing);
        int maxLocationLines = (int) ((locationTextHeight - style.getLocationSpacing() * density) / localeSpacing);

        // When both memo and third end up with no room although a third field exists, the third
        // field's share is split evenly between title and memo.
        if (maxMemoLines == 0 && locationLines != 0 && maxLocationLines == 0) {
            maxTitleLines = (int) ((titleTextHeight + locationTextHeight / 2 - style.getSubjectLineSpacing() * density) / titleSpacing);
            maxMemoLines = (int) ((memoTextHeight + locationTextHeight / 2 - style.getMemoSpacing() * density) / memoSpacing);
        }

        float verticalOffset = style.getSubjectLineSpacing() * density;
        // The title always gets at least one line, even in a box too short for it.
        int drawTitleLines = maxTitleLines > 0 ? maxTitleLines : 1;

        ArrayList<String> titleTextArr = splitTextLines(title, textWidth, drawTitleLines, titlePaint);

        if (titleTextArr != null) {
            for (int i = 0; i < titleTextArr.size(); i++) {
                String text = titleTextArr.get(i);
                // Line feeds are replaced with spaces after wrapping, so they still count toward
                // the measured width of each title line.
                text = StringUtils.convertLinefeedToSpace(text);

                float xPos = originX + eachSubject.getX() + (int) (style.getLessonTitleLineSpacing() * density);
                float yPos = originY + eachSubject.getY() + verticalOffset + (titlePaint.getTextSize() * (i + 1));

                canvas.drawText(text, xPos, yPos, titlePaint);
            }
            // Each block advances by its text size per drawn line plus its spacing, so the next
            // block starts below it.
            verticalOffset += titlePaint.getTextSize() * titleTextArr.size() + style.getSubjectLineSpacing() * density;
        }

        ArrayList<String> memoTextArr = splitTextLines(second, textWidth, maxMemoLines, memoPaint);
        if (memoTextArr != null) {
            for (int i = 0; i < memoTextArr.size(); i++) {
                String text = memoTextArr.get(i);
                canvas.drawText(text,
                    originX + eachSubject.getX() + (int) (style.getMemoHorizontalPadding() * density),
                    originY + eachSubject.getY() + verticalOffset + (memoPaint.getTextSize() * (i + 1)),
                    memoPaint);
            }
            verticalOffset += memoPaint.getTextSize() * memoTextArr.size() + style.getMemoSpacing() * density;
        }

        // Only the first wrapped line of the third field is drawn, matching its one-line cap.
        ArrayList<String> locationTextArr = splitTextLines(third, textWidth, maxLocationLines, locationPaint);
        if (locationTextArr != null && locationTextArr.size() != 0) {
            canvas.drawText(locationTextArr.get(0),
                originX + eachSubject.getX() + (int) (style.getLocationHorizontalPadding() * density),
                originY + eachSubject.getY() + verticalOffset + locationPaint.getTextSize(),
                locationPaint);

            verticalOffset += locationPaint.getTextSize() + style.getLocationSpacing() * density;
        }
        // Stored as an offset from the box top; drawStickerImage compares it with the box height.
        contentHeight = verticalOffset;
    }

    /**
     * Places the sticker centered horizontally and clipped to the box. It sits one margin above
     * the bottom when text, sticker and margin all fit; otherwise it hangs half below the bottom
     * edge, or is skipped when the text reaches past the box height minus half the sticker.
     */
    private void drawStickerImage(Canvas canvas, SubjectUIResource eachSubject, @Nullable Bitmap bitmap) {
        if (canvas == null || bitmap == null || eachSubject == null) {
            return;
        }

        // Boxes narrower than the sticker get no sticker.
        if (eachSubject.getWidth() < style.getStickerWidth() * density) {
            return;
        }

        float dpSize = style.getStickerWidth() * density;
        float dpMargin = style.getStickerMargin() * density;
        float startY = originY + eachSubject.getY();
        float endY = originY + eachSubject.getY() + eachSubject.getHeight();
        float maxOffset = contentHeight + dpSize + dpMargin;
        int left = (int) (originX + eachSubject.getX() + eachSubject.getWidth() / 2 - dpSize / 2);
        int drawY;

        // Example: box height 100, sticker 24, margin 4 and text height 60 give 88, so the
        // sticker's top lands 28 pixels above the box bottom.
        if (maxOffset <= eachSubject.getHeight()) {
            drawY = (int) (endY - dpSize - dpMargin);
        } else {
            if (contentHeight > eachSubject.getHeight() - dpSize / 2) {
                return;
            }
            drawY = (int) (endY - dpSize / 2);
        }

        Rect dst = new Rect();
        int size = (int) dpSize;
        dst.set(left, drawY, left + size, size + drawY);
        // save and restore keep the clip limited to this bitmap, so later drawing is not clipped
        // to the box.
        canvas.save();
        canvas.clipRect(originX + eachSubject.getX(), startY,
            originX + eachSubject.getX() + eachSubject.getWidth(), endY);
        canvas.drawBitmap(bitmap, null, dst, basePaint);
        canvas.restore();
    }

    /**
     * Within each group, every box's width is divided by the group size and it is shifted right by
     * its position times the new width. Example: three boxes of width 90 become 30 wide at x
     * offsets 0, 30 and 60.
     */
    private void layoutColumns(ArrayList<ArrayList<SubjectUIResource>> groupedEvents) {
        for (ArrayList<SubjectUIResource> list : groupedEvents) {
            int id = 0;
            for (SubjectUIResource event : list) {
                // A subject that landed in several groups is divided and shifted once per group it
                // belongs to.
                event.setWidth(event.getWidth() / list.size());
                event.setX(event.getX() + event.getWidth() * id);
                id++;
            }
        }
    }

    /**
     * Groups the day's subjects in list order: a subject joins every existing group that has a
     * member overlapping it, or starts a new group when none does.
     */
    private void arrangeSubjectColumns(ArrayList<SubjectUIResource> daySubjects) {
        if (CollectionUtils.isEmpty(daySubjects)) {
            return;
        }

        ArrayList<ArrayList<SubjectUIResource>> groupedEvents = new ArrayList<>();
        for (SubjectUIResource eachSubject : daySubjects) {
            if (groupedEvents.isEmpty()) {
                ArrayList<SubjectUIResource> arrayList = new ArrayList<>();
                arrayList.add(eachSubject);
                groupedEvents.add(arrayList);
            } else {
                boolean isOverlap = false;

                for (int i = 0, size = groupedEvents.size(); i < size; i++) {
                    ArrayList<SubjectUIResource> dayScheduleList = groupedEvents.get(i);
                    if (overlapsAny(dayScheduleList, eachSubject)) {
                        dayScheduleList.add(eachSubject);
                        isOverlap = true;
                    }
                }
                if (!isOverlap) {
                    ArrayList<SubjectUIResource> arrayList = new ArrayList<>();
                    arrayList.add(eachSubject);
                    groupedEvents.add(arrayList);
                }
            }
        }

        layoutColumns(groupedEvents);
    }

    /**
     * Minutes since midnight plus timeOffset; used for the compared members in overlapsAny and for
     * end times in calcSubjectHeight.
     */
    private int toMinutesWithOffset(Datetime time) {
        return (time.getHourOfDay() * MINUTES_PER_HOUR) + time.getMinute() + timeOffset;
    }

    /**
     * Minutes since midnight without the rest offset; 10:15 gives 615.
     */
    private int toMinutes(Datetime time) {
        return (time.getHourOfDay() * MINUTES_PER_HOUR) + time.getMinute();
    }

    /**
     * Shifts ids below 500 up by 500 and returns the style's sticker height, in dp, when the
     * resulting id exceeds 1 and the box is at least as wide as a sticker; otherwise 0.
     */
    private float getStickerSpacing(SubjectUIResource eachSubject) {
        int calendarId = eachSubject.getStickerId();
        if (calendarId < 500) {
            calendarId += 500;
        }

        if (calendarId > 1 && eachSubject.getWidth() >= style.getStickerWidth() * density) {
            return style.getStickerHeight();
        } else {
            return 0;
        }
    }

    /**
     * Duration from start to the offset end time, raised to at least 30 minutes, times pixels per
     * minute; a class with a negative span still gets the 30-minute height.
     */
    private float calcSubjectHeight(UIEventResource event, float heightPerMinute) {
        int start = toMinutesWithOffset(event.getEnd()) - toMinutes(event.getStart());
        if (start < MIN_DURATION_MINUTES) {
            start = MIN_DURATION_MINUTES;
        }
        return start * heightPerMinute;
    }

    /**
     * Finds the range the event starts in and returns that range's offset plus the minutes from
     * the range start scaled to pixels.
     */
    private float calcSubjectOffset(
        float heightPerMinute,
        UIEventResource event,
        ArrayList<TimeRange> timeRanges) {

        int minutes = ZERO_OFFSET;
        float weight = ZERO_OFFSET;

        // Every range is checked, so the last range whose start is at or before the event start
        // wins; this assumes the ranges are in time order.
        for (TimeRange range : timeRanges) {
            int rangeStartHour = range.getRange().getStart().getHourOfDay();
            int rangeStartMinute = range.getRange().getStart().getMinute();
            boolean starts = event.getStart().isAtTime(rangeStartHour, rangeStartMinute);
            boolean after = event.getStart().isAfterTime(rangeStartHour, rangeStartMinute);

            // Example: a range starting at 10:00 with offset 200, an event at 10:15 and
            // heightPerMinute 1 give 200 + 15 = 215.
            if (starts || after) {
                weight = range.getOffset();
                minutes = Math.abs(event.getStart().getHourOfDay() - rangeStartHour);
                minutes = MINUTES_PER_HOUR * minutes + (event.getStart().getMinute() - rangeStartMinute);
            }
        }

        // An event that starts before every range gets offset 0 and sits at the top.
        return weight + minutes * heightPerMinute;
    }

    private float getCleanPeriodHeight() {
        return style.getCleanTimeRowHeight() * density;
    }

    private float getLunchHeight() {
        return style.getLunchTimeRowHeight() * density;
    }

    public SortedMap<Integer, ArrayList<SubjectUIResource>> getSubjectsByDay() {
        return subjectsByDay;
    }

    public ArrayList<TimeRange> getTimeRanges() {
        return timeRanges;
    }

    /**
     * Sums the lunch and clean band heights, each counted once when its minute setting is
     * positive, plus one rowHeight per type 0 range. The band heights are added to an int, so
     * their fractions are dropped.
     */
    public float calcTotalHeight(Timetable localTable, float rowHeight, ArrayList<TimeRange> timeRanges) {
        int height = 0;

        if (localTable.lunchMinute > 0) {
            height += getLunchHeight();
        }

        if (localTable.cleanMinute > 0) {
            height += getCleanPeriodHeight();
        }

        int rangeHeight = 0;
        for (TimeRange range : timeRanges) {
            if (range.getRangeType() == 0) {
                rangeHeight += 1;
            }
        }

        return height + (rangeHeight * rowHeight);
    }

    /**
     * Rebuilds timeRanges from the timetable; hidden periods are removed only in diff mode for
     * university tables, using the isUniversity value set by the latest updateLayout.
     */
    public void loadTimeRanges(
        Timetable table,
        SortedMap<Integer, ArrayList<UIEventResource>> events,
        boolean isDiffMode) {

        timeRanges = TimetableExtKt.getPeriodTimeRanges(table);

        if (isDiffMode && isUniversity) {
            removeHiddenPeriods(timeRanges, table, events);
        }
    }

    /**
     * Keeps only the ranges whose index is a period overlapped by at least one event this week,
     * and removes the rest from the list in place.
     */
    private void removeHiddenPeriods(
        ArrayList<TimeRange> timeRanges,
        Timetable table,
        SortedMap<Integer, ArrayList<UIEventResource>> events) {

        // Like buildSubjectMap, days are read by key from 1 to the map's size.
        int dayCount = events.size();
        ArrayList<Integer> periods = new ArrayList<>();
        boolean hasEvents = false;
        for (int i = 1; i <= dayCount; i++) {
            ArrayList<UIEventResource> dayEvents = events.get(i);

            if (CollectionUtils.isEmpty(dayEvents)) {
                continue;
            }

            hasEvents = true;
            for (int e = 0, size = dayEvents.size(); e < size; e++) {
                UIEventResource event = dayEvents.get(e);
                if (event == null) {
                    continue;
                }

                ArrayList<Integer> dayPeriods = TimetableExtKt.getOverlappingPeriods(table,
                    event.getStart(),
                    event.getEnd()
                );
                periods.addAll(dayPeriods);
            }
        }

        // The set removes duplicates when several events cover the same period.
        Set<Integer> showPeriods = new LinkedHashSet<>();
        for (Integer period : periods) {
            Timber.d("timetable remove period :" + period);
            showPeriods.add(period);
        }

        // 본 주차에 등록된 일정이 없는 경우 전체 시간대를 보여줌.
        if (hasEvents) {
            ArrayList<TimeRange> hidePeriods = new ArrayList<>();
            for (TimeRange timeRange : timeRanges) {
                if (!(showPeriods.contains(timeRange.getIndex()))) {
                    hidePeriods.add(timeRange);
                }
            }

            if (!hidePeriods.isEmpty()) {
                timeRanges.removeAll(hidePeriods);
            }
        }
    }

    /**
     * Stacks the ranges from 0 in list order: lunch and clean bands take their fixed heights and
     * every other range one rowHeight. Example: with rowHeight 60 and a 40-pixel lunch after two
     * periods, offsets are 0, 60, 120 and then 160.
     */
    private void assignOffsets(ArrayList<TimeRange> timeRanges, float rowHeight) {
        float offset = 0;
        for (TimeRange timeRange : timeRanges) {
            if (timeRange.getRangeType() == 2) {
                timeRange.setOffset(offset);
                offset += getLunchHeight();
            } else if (timeRange.getRangeType() == TYPE_CLEAN) {
                timeRange.setOffset(offset);
                offset += getCleanPeriodHeight();
            } else {
                timeRange.setOffset(offset);
                offset += rowHeight;
            }
        }
    }

    /**
     * Order matters: the table type and rest minutes are stored first because range loading and
     * subject layout read them, and offsets are assigned before subjects are built because
     * calcSubjectOffset reads each range's offset.
     */
    public void updateLayout(
        SortedMap<Integer, ArrayList<UIEventResource>> events,
        Timetable table,
        ArrayList<VisibleDayOfWeek> days,
        boolean isDiffMode,
        float availableHeight) {

        isUniversity = table.timetableType == TimetableType.UNIVERSITY;
        timeOffset = table.restMinute;

        // 교시 시간대를 불러오고, 필요하면 일정이 없는 교시를 숨김.
        loadTimeRanges(table, events, isDiffMode);
        // 화면 높이에 맞게 시간대의 높이를 조절 (행 간격).
        float rowHeight;
        if (isWidget) {
            rowHeight = calcRowHeight(table, availableHeight);
        } else {
            rowHeight = getDefaultRowHeight();
        }

        assignOffsets(timeRanges, rowHeight);
        // 사용자 일정과 시간대에 따라 일정 위젯의 가로, 세로 위치를 결정함.
        subjectsByDay = buildSubjectMap(events, days, rowHeight, timeRanges);
    }

    /**
     * Updates the stored color and both line paints, creating them if needed, so the dividers and
     * strokes use the widget skin's color.
     */
    private void applyLineColor(int color) {
        lineColor = color;
        if (linePaint == null) {
            linePaint = new Paint();
        }
        linePaint.setColor(color);

        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
        }
        strokePaint.setColor(color);
    }

    /**
     * Switches the drawer into widget mode, stores the transparency level, applies the font-size
     * style and skin line color, and then lays out again without diff mode.
     */
    public void applyWidgetStyle(
        SortedMap<Integer, ArrayList<UIEventResource>> events,
        Timetable table,
        ArrayList<VisibleDayOfWeek> days,
        float availableHeight,
        WidgetStyle widgetStyle,
        int alpha) {

        isWidget = true;

        // Any level outside 0..100 is treated as fully opaque, 100.
        if (alpha > 100 || alpha < 0) {
            alpha = 100;
        }

        backgroundAlpha = alpha;
        // The new text sizes reach the subject paints only on the next draw, when initPaints runs
        // again.
        style = TimetableStyle.create(widgetStyle.getTimetableFontSize());

        int lineColor = WidgetSkinExtKt.getLineColor(widgetStyle.getSkin());
        applyLineColor(lineColor);
        updateLayout(events, table, days, false, availableHeight);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Notified through notifyRefresh when StickerDecoder asks for a refresh.
     */
    RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Paints everything shifted by (left, top): range dividers first, then labels and bands, and
     * subjects last so they sit on top. A layout call must have run first, since timeRanges is
     * read here.
     */
    public void draw(Canvas canvas, float left, float top, float localColumnWidth, boolean immediately,
                     float numberColumnWidth, float localTimeRowHeight) {
        originX = left;
        originY = top;

        initPaints();

        drawRangeDividers(localColumnWidth, timeRanges, canvas);
        drawRanges(localColumnWidth, numberColumnWidth, localTimeRowHeight, timeRanges, canvas);
        drawSubjects(subjectsByDay, immediately, canvas);
    }

    /**
     * Fixed row height from a dimension resource, used outside widget mode.
     */
    public float getDefaultRowHeight() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.time_table_row_height);
    }

    /**
     * Fits the periods into the given height: the lunch and clean bands, each when its minute
     * setting is positive, are subtracted and the rest is divided evenly. Example: 600 minus 40
     * and 30 leaves 530, which over 7 periods gives about 75.7.
     */
    public float calcRowHeight(Timetable table, float height) {
        float lunchHeight = 0;
        float extraHeight = 0;
        float contentHeight = height;

        if (table.lunchMinute > 0) {
            lunchHeight = getLunchHeight();
            contentHeight -= lunchHeight;
        }

        if (table.cleanMinute > 0) {
            extraHeight = getCleanPeriodHeight();
            contentHeight -= extraHeight;
        }

        // Float division, so a period count of 0 yields infinity or NaN rather than an exception.
        int visibleCount = TimetableExtKt.getPeriodNumber(table);
        return contentHeight / visibleCount;
    }
}
