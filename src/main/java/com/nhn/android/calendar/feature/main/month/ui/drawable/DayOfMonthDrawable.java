/*
 * Paints one day cell: the day-of-month number, with a filled circle behind it when the day is
 * selected or matches the latest selected date-time from GlobalAppDateHandler. Sizes, colors and
 * typefaces are copied once from DayOfMonthAttributions in the constructor, and the caller
 * positions and configures the cell through the setters before each draw. setDate must be called
 * before draw, because drawText and getTextColor read the date with no null check. Each draw
 * restyles the text paint, reloads the font metrics for that style, paints the selected circle and
 * then the other circle, and finally paints the number on top.
 */
package com.nhn.android.calendar.feature.main.month.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextPaint;

import androidx.annotation.ColorInt;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.core.datetime.extension.LocalDateExtKt;
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler;
import com.nhn.android.calendar.feature.main.month.ui.attribution.DayOfMonthAttributions;
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeExtKt;

import java.time.LocalDate;

// 날짜 하나의 숫자와 오늘/선택 표시 원을 그리는 Drawable.
public class DayOfMonthDrawable extends ShapeDrawable {

    private TextPaint textPaint;

    private Paint circlePaint;

    /**
     * Alpha used for the text when no override is set; 255 is fully opaque.
     */
    public static int MAX_ALPHA = 255;
    public static int DIM_ALPHA = 76;
    public static int NO_COLOR = -1;
    /**
     * Horizontal center of both the number and the circles, because the text paint is
     * center-aligned.
     */
    private float textX;
    /**
     * Top of the circle area; the circle center and the text baseline are both derived from it by
     * adding half the diameter.
     */
    private float textY;
    /**
     * Multiplied by scale; minTextSize replaces it when scale is exactly 0.
     */
    private float baseTextSize;

    private float minTextSize;

    /**
     * Multiplied by scale; circleRadiusMin replaces it when scale is exactly 0.
     */
    private float circleRadiusBase;
    private float circleRadiusMin;
    private int selectedTextColor;
    private int weekdayTextColor;
    private int weekendTextColor;
    private int holidayTextColor;
    private int selectedCircleColor;
    private int todayCircleColor;
    private int circleColor;
    /**
     * Multiplied by scale; circleDiameterBase replaces it when scale is exactly 0.
     */
    private float circleHeightBase;
    private float circleDiameterBase;
    private boolean selected;
    private LocalDate date;
    private boolean emphasized;
    private Typeface normalTypeface;
    private Typeface emphasizedTypeface;
    /**
     * Reused buffer that loadFontMetrics refills on every draw, so draw allocates no metrics
     * object.
     */
    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * 1 means unscaled; exactly 0 does not shrink anything but switches sizes to the fixed
     * alternative values.
     */
    private float scale = 1.0f;
    /**
     * -1 means no override, and getTextAlpha then returns MAX_ALPHA.
     */
    private int alphaOverride = -1;

    // 날짜에 맞춰 각각의 Drawable 설정을 초기화한다.
    public DayOfMonthDrawable(DayOfMonthAttributions attributions) {
        // Fields are filled before the paints are built; initCirclePaint reads circleColor, which
        // is still 0 here because no setter has run yet.
        applyAttributions(attributions);
        initPaints();
    }

    private void drawText(Canvas canvas) {
        String day = String.valueOf(date.getDayOfMonth());

        float drawX = textX;
        // Moves the baseline so that the middle of the glyphs sits on the circle center. Example:
        // with a diameter of 40, ascent -30 and descent 8, drawY = textY + 20 + 11.
        float drawY = textY + (getCircleDiameter() / 2) - (fontMetrics.ascent + fontMetrics.descent) / 2;
        canvas.drawText(day, drawX, drawY, textPaint);
    }

    private void drawToday(Canvas canvas) {
        // Without a recorded selection there is nothing to compare against, so no circle is drawn.
        Datetime selectedDatetime = GlobalAppDateHandler.getLatestSelectedDatetime();
        if (selectedDatetime == null) {
            return;
        }

        // A selected day already has its circle from drawSelected, which runs first; returning
        // here keeps the two fills from stacking.
        if (selected) {
            // 위에서 표시할거다.
            return;
        }
        // Only the calendar date is compared, so the time part of the selected date-time has no
        // effect.
        LocalDate today = DatetimeExtKt.toLocalDate3(selectedDatetime);

        boolean isToday = today.isEqual(date);

        float radius = getCircleRadius();
        float height = getCircleDiameter();

        if (isToday) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(todayCircleColor);

            // The center lies half a diameter below textY, the same point that drawText centers
            // the number on.
            float cy = textY + (height / 2);
            float cx = textX;

            canvas.drawCircle(cx, cy, radius, circlePaint);
        }
    }

    private void drawSelected(Canvas canvas) {
        float radius = getCircleRadius();
        float height = getCircleDiameter();

        if (selected) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(selectedCircleColor);

            float cy = textY + (height / 2);
            float cx = textX;

            canvas.drawCircle(cx, cy, radius, circlePaint);
        }
    }

    private float getCircleDiameter() {
        // Example: with circleHeightBase 40 and scale 0.5 the diameter is 20; at scale 0 the fixed
        // circleDiameterBase is returned instead of 0.
        if (scale == 0) {
            return circleDiameterBase;
        }
        return (circleHeightBase * scale);
    }

    private float getCircleRadius() {
        if (scale == 0) {
            return circleRadiusMin;
        }
        return (circleRadiusBase * scale);
    }

    private int getTextAlpha() {
        if (alphaOverride == -1) {
            return MAX_ALPHA;
        }

        return alphaOverride;
    }

    // 생성자에서 attributions 값을 세팅한다.
    private void applyAttributions(DayOfMonthAttributions attributions) {
        // Sizes come in pairs: the first value of each pair is scaled, and the second is the fixed
        // value used when scale is 0.
        baseTextSize = attributions.getTextSmallSize();
        minTextSize = attributions.getTextBigSize();

        circleRadiusBase = attributions.getTodayCircleRadius();
        circleRadiusMin = attributions.getTodayCircleBigRadius();

        // Colors are copied as ints, so later changes to the attributions object do not reach this
        // drawable.
        selectedCircleColor = attributions.getTodayBackgroundColor();
        todayCircleColor = attributions.getSelectedDateBackgroundColor();
        selectedTextColor = attributions.getTodayTextColor();
        weekendTextColor = attributions.getSaturdayBackgroundColor();
        holidayTextColor = attributions.getHolidayColor();
        weekdayTextColor = attributions.getDateTextColor();

        normalTypeface = attributions.getTypeface();
        emphasizedTypeface = attributions.getTypefaceBold();

        circleHeightBase = attributions.getAreaHeight();
        circleDiameterBase = attributions.getAreaBigHeight();
    }

    private void initCirclePaint() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(circleColor);
        circlePaint.setAlpha(textPaint.getAlpha());
    }

    private void initPaints() {
        initTextPaint();
        initCirclePaint();
    }

    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Density is copied once at construction from the app resources' display metrics.
        textPaint.density = AppComponents.getResources().getDisplayMetrics().density;
    }

    /**
     * Saturdays get weekendTextColor only while this setting is on; otherwise they fall through to
     * the weekday color.
     */
    private boolean isHolidayHighlightEnabled() {
        return Settings.getInstance().isBlueSaturday();
    }

    private void applyTextStyle() {
        textPaint.setColor(getTextColor());
        textPaint.setAlpha(getTextAlpha());
        textPaint.setTextSize(getTextSize());
        // Selected or emphasized days use the bold typeface; all other days use the normal one.
        if (selected || emphasized) {
            textPaint.setTypeface(emphasizedTypeface);
        } else {
            textPaint.setTypeface(normalTypeface);
        }
    }

    private void loadFontMetrics() {
        textPaint.getFontMetrics(fontMetrics);
    }

    @Override
    public void draw(Canvas canvas) {
        // Styling must come first: the font metrics depend on the text size and typeface set here,
        // and drawText reads those metrics.
        applyTextStyle();
        loadFontMetrics();
        // Circles are painted before the number so the text stays on top.
        drawSelected(canvas);
        drawToday(canvas);
        drawText(canvas);
    }

    public float getTextSize() {
        // Example: baseTextSize 12 and scale 1.5 give 18; scale 0 returns minTextSize.
        if (scale == 0) {
            return minTextSize;
        } else {
            return (baseTextSize * scale);
        }
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    public int getTextColor() {
        int textColor;
        // Checks run in priority order: selection first, then a Sunday or an AnnualEventApp
        // holiday, then a Saturday with the setting on, and finally the weekday color.
        if (selected) {
            textColor = selectedTextColor;
        } else if (LocalDateExtKt.isSunday(date) || AnnualEventApp.isHoliday(date)) {
            textColor = holidayTextColor;
        } else if (LocalDateExtKt.isSaturday(date) && isHolidayHighlightEnabled()) {
            textColor = weekendTextColor;
        } else {
            textColor = weekdayTextColor;
        }
        return textColor;
    }

    public void setCircleColor(@ColorInt int color){
        circleColor = color;
    }

    public void setAlphaOverride(int alpha) {
        // Pass -1 to clear the override; any other value becomes the text alpha at the next draw.
        this.alphaOverride = alpha;
    }

    // 그리기 대상 날짜를 설정한다.
    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setScale(float scale) {
        // A value of 0 switches text and circle sizes to the fixed alternatives instead of scaling
        // them to nothing.
        this.scale = scale;
    }

    @Override
    public void setAlpha(int alpha) {
        // draw later sets the text alpha again from getTextAlpha, so the value painted is
        // controlled by setAlphaOverride.
        this.textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The set is skipped when the same filter instance is already applied.
        if (textPaint.getColorFilter() != colorFilter) {
            textPaint.setColorFilter(colorFilter);
        }
    }

    public void setEmphasized(boolean emphasized){
        this.emphasized = emphasized;
    }

    public void setSelected(boolean selected){
        // A selected day gets the selected circle, the selected text color and the bold typeface,
        // and never gets the other circle.
        this.selected = selected;
    }

    public void setTextX(float x){
        this.textX = x;
    }
    /**
     * Top of the circle area, not the text baseline.
     */
    public void setTextY(float y){
        this.textY = y;
    }

}
