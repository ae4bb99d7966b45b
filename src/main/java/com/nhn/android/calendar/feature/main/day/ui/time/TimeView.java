/*
 * Draws the day view's hour grid: one row line and one right-aligned hour label per row, with all
 * positions taken from the TimeViewCoordinate that initialize creates. The view sets its own
 * height from the coordinate's total height, both in its layout params and in onMeasure, and
 * ignores the height spec it is given. All labels share one width, the widest label line, so their
 * right edges line up. updateBottomProtrusion works out the bottom padding from how far the last
 * label hangs below its row, and it relayouts only when that value changes.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import java.util.List;

public class TimeView extends View {
    /**
     * Gap in pixels between a label's right edge and the label's anchor x, read from resources in
     * initialize.
     */
    int timeRightPadding;
    int lineColor;
    int textSize;
    int textColor;
    /**
     * Holds all row geometry; created in initialize and shared with subclasses and, through
     * getCoordinate, with callers.
     */
    protected TimeViewCoordinate coordinate;
    private Paint linePaint;
    private TextPaint textPaint;

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Lays out a label in a box of the given width. ALIGN_OPPOSITE puts each line of left-to-right
     * text against the box's right edge. Turning off include-pad leaves the extra top and bottom
     * font padding out of the height used for centring.
     */
    private StaticLayout createTextLayout(String text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setIncludePad(false)
                .setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                .build();
    }

    private void drawLines(Canvas canvas) {
        // The coordinate's array holds four floats per row, a start point and an end point, in the
        // layout Canvas.drawLines expects.
        canvas.drawLines(coordinate.getLinePoints(), linePaint);
    }

    private void drawTimeTexts(Canvas canvas) {
        List<TimeViewCoordinate.TimeTextPoint> timeTextPoints = coordinate.getTimeTextPoints();
        // One width serves every label: the widest line any label produces when wrapped at the
        // canvas width.
        int textWidth = measureTextWidth(canvas.getWidth(), timeTextPoints);
        for (TimeViewCoordinate.TimeTextPoint timeTextPoint : timeTextPoints) {
            String text = TimeViewFilter.formatHour(timeTextPoint.hour);
            StaticLayout textLayout = createTextLayout(text, textWidth);
            // The layout's width is the textWidth passed in, so the label box ends
            // timeRightPadding to the left of the anchor x. Example: anchor 60, width 30 and
            // padding 8 give x = 22 and a right edge at 52.
            float x = timeTextPoint.x - textLayout.getWidth() - timeRightPadding;
            // Subtracting half the layout height centres the label on the row's top y.
            float y = timeTextPoint.y - textLayout.getHeight() / 2.0f;
            // Save and restore stop the translate from building up across labels or carrying into
            // later drawing.
            canvas.save();
            canvas.translate(x, y);
            textLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Lays out every label at the given width and keeps the longest line in whole pixels; the cast
     * truncates. A label that wraps at that width has each of its lines measured on its own.
     */
    private int measureTextWidth(int width, List<TimeViewCoordinate.TimeTextPoint> timeTextPoints) {
        int textWidth = 0;
        for (TimeViewCoordinate.TimeTextPoint timeTextPoint : timeTextPoints) {
            String text = TimeViewFilter.formatHour(timeTextPoint.hour);
            StaticLayout textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                    .setIncludePad(false)
                    .build();
            for (int index = 0; index < textLayout.getLineCount(); index++) {
                if (textWidth < textLayout.getLineWidth(index)) {
                    textWidth = (int) textLayout.getLineWidth(index);
                }
            }
        }
        // Zero means there are no labels or only empty ones, so a 22dp default is used.
        if (textWidth == 0) {
            return (int) DisplayUtils.dpToPx(22f);
        }
        return textWidth;
    }

    // How far the last hour label reaches below its line, so the bottom padding can make room for it.
    private int getLastTimeTextProtrusion() {
        List<TimeViewCoordinate.TimeTextPoint> timeTextPoints = coordinate.getTimeTextPoints();
        if (textPaint == null || timeTextPoints.isEmpty()) {
            return 0;
        }
        TimeViewCoordinate.TimeTextPoint lastPoint = timeTextPoints.get(timeTextPoints.size() - 1);
        String text = TimeViewFilter.formatHour(lastPoint.hour);
        // A very large limit lets each label measure on one line unless its text has explicit line
        // breaks.
        int textWidth = measureTextWidth(Integer.MAX_VALUE / 2, timeTextPoints);
        StaticLayout textLayout = createTextLayout(text, textWidth);
        int lastLineIndex = textLayout.getLineCount() - 1;
        // Labels are centred on the row line, so the last text line's baseline sits baseline -
        // height/2 below it, plus 1dp. With height 40, baseline 30 and 1dp as 3px this gives 30 -
        // 20 + 3 = 13.
        float baseline = textLayout.getLineBaseline(lastLineIndex);
        float halfHeight = textLayout.getHeight() / 2.0f;
        float protrusion = baseline - halfHeight + DisplayUtils.dpToPx(1f);
        // Rounded up and never negative, so a label that stays above its line adds no padding.
        return Math.max(0, (int) Math.ceil(protrusion));
    }

    /**
     * Order matters here. The coordinate must exist before the layout params and the line stroke,
     * which read its total height and lineHeight. Colors must be loaded before the paints copy
     * them.
     */
    void initialize() {
        coordinate = new TimeViewCoordinate(this);

        loadColors();

        // Width fills a FrameLayout parent; height is the coordinate's fixed total.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, coordinate.getTotalHeight()));

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        // Stroke width equals the row line height loaded by the coordinate.
        linePaint.setStrokeWidth(coordinate.lineHeight);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        timeRightPadding = getResources().getDimensionPixelSize(R.dimen.time_view_time_right_padding);

        // The coordinate's left edge for lines and cells is the schedule start margin, the same
        // dimension its padding.left uses as the label anchor.
        float scheduleStartMargin = ResourceUtils.getDimensionPixelSize(R.dimen.time_view_schedule_start_margin);
        coordinate.setStartX(scheduleStartMargin);
    }

    /**
     * Subclasses may override this to change colors or text size but must call through, since
     * initialize reads all three fields right after.
     */
    @CallSuper
    protected void loadColors() {
        lineColor = ThemeResourceUtils.getColor(this, R.color.greenNeutralStrokeDivider);
        textSize = getResources().getDimensionPixelSize(R.dimen.time_view_time_text_size);
        textColor = ThemeResourceUtils.getColor(this, R.color.greenNeutralForegroundSubtle3);
    }

    /**
     * Rereads the display range and empties the row data. Until rows are laid out again, the line
     * array is all zeros and there are no labels.
     */
    public void resetCoordinate() {
        coordinate.resetRange();
    }

    public TimeViewCoordinate getCoordinate() {
        return coordinate;
    }

    /**
     * With the override flag, the bottom padding is only the label protrusion. Otherwise the
     * theme's bottom clearance and the caller's extra clearance are added: clearance 48,
     * protrusion 13 and fallback 20 give 81.
     */
    public void updateBottomProtrusion(boolean needOverrideTimeBottomPadding, int fallbackContentBottomClearance) {
        int lastTimeTextProtrusion = getLastTimeTextProtrusion();
        int bottomPadding = needOverrideTimeBottomPadding
                ? lastTimeTextProtrusion
                : getResources().getDimensionPixelSize(R.dimen.theme_content_bottom_clearance)
                + lastTimeTextProtrusion
                + fallbackContentBottomClearance;
        // An unchanged value returns early, so repeated calls trigger no layout passes.
        if (coordinate.getPadding().bottom == bottomPadding) {
            return;
        }
        // The new bottom changes the coordinate's total height, so the view must be measured again
        // and redrawn.
        coordinate.setBottomPadding(bottomPadding);
        requestLayout();
        invalidate();
    }

    @Override
    @CallSuper
    protected void onDraw(Canvas canvas) {
        // Lines come first so the labels paint over them.
        drawLines(canvas);
        drawTimeTexts(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes only from the coordinate; heightMeasureSpec is not consulted.
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                coordinate.getTotalHeight()
        );
    }
}
