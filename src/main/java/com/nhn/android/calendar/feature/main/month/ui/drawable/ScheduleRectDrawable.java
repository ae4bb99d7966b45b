/*
 * Paints one schedule block in a month cell: a rounded background, then its title cut to the
 * characters that fit. The background follows the ScheduleBlockStyle. A fill block is one rounded
 * rect whose alpha depends on the background mode; otherwise a solid strip of leftWidth is drawn
 * at the left and the rest gets the style's unfilled color. The text can be centered in a
 * condensed size and struck through. Every alpha is multiplied by alphaScale, which starts at 0,
 * so callers set it along with the position, size, text and style before draw.
 */
package com.nhn.android.calendar.feature.main.month.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthViewAttributions;
import com.nhn.android.calendar.legacy.ui.theme.ScheduleBlockStyle;

public class ScheduleRectDrawable extends Drawable {

    /**
     * Base alphas before alphaScale is applied: 0, 255, 13 for subtle backgrounds and 178 for
     * struck-through text.
     */
    private static final int ALPHA_TRANSPARENT = 0x00;
    private static final int ALPHA_OPAQUE = 0xff;
    private static final int ALPHA_SUBTLE = 0x0d;
    private static final int ALPHA_STRIKE = 0xb2;
    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    protected boolean strikeThrough;
    /**
     * Subtracted from both the left and the right edge of the block in getRect.
     */
    public float horizontalInset;
    private Paint fillPaint;
    private TextPaint textPaint;
    private float cornerRadius;
    private int width;
    private float height;
    private String text;
    private boolean centerText;
    private float textPaddingStart;
    private float textPaddingEnd;
    /**
     * Width of the solid strip at the left edge when the block is not a fill block.
     */
    private float leftWidth;
    /**
     * Text size used while the text is centered.
     */
    private float condensedTextSize;
    /**
     * Default style; its colors reach the paints only through setBlockStyle.
     */
    @NonNull
    private ScheduleBlockStyle style = ScheduleBlockStyle.defaultStyle;

    private float top;
    private float left;
    private RectF rect;
    private RectF clipRect; // 클립 영역 계산용 Rect

    private Paint strikePaint;
    /**
     * Multiplier for every alpha. It defaults to 0, which makes the whole block invisible until it
     * is set.
     */
    private float alphaScale;

    /**
     * True when fontMetrics may not match the text paint's current size and must be reloaded
     * before use.
     */
    private boolean fontMetricsDirty = true;


    public ScheduleRectDrawable(MonthViewAttributions.RectSchedule scheduleAttributions, Typeface typeface) {
        applyScheduleAttributes(scheduleAttributions);
        initPaints(typeface);
    }

    private void drawBackground(Canvas canvas) {
        // Skips drawing when the paint and rects from the constructor are missing.
        if (fillPaint == null || rect == null || clipRect == null) {
            return;
        }
        // The block rect is rebuilt from left, top, width and height on every draw, with the
        // horizontal inset applied.
        RectF rect = getRect();
        this.rect = rect;

        float radius = cornerRadius;
        boolean fillBlock = style.isFillBlock();
        // Fill mode draws a single rounded rect; otherwise the block is split into a solid left
        // strip and the remaining part.
        if (fillBlock) {
            drawWithStyle(canvas, rect.left, rect.top, rect.right, rect.bottom, radius);
        } else {
            drawSplitBlock(canvas, rect.left, rect.top, rect.right, rect.bottom, radius);
        }
    }


    private void drawClippedRoundRect(Canvas canvas, RectF rect, RectF clipRect, float radius) {
        // Save and restore keep the clip from affecting the text or anything drawn later on the
        // same canvas.
        canvas.save();
        canvas.clipRect(clipRect);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        canvas.restore();
    }

    // [왼쪽, 위쪽, 오른쪽, 아래쪽]
    private void drawWithStyle(Canvas canvas, float l, float t, float r, float b, float radius) {
        // Example: SUBTLE with alphaScale 0.5 gives 13 * 0.5 = 6 after truncation.
        switch (style.getBackgroundMode()) {
            case TRANSPARENT:
                fillPaint.setAlpha(scaleAlpha(ALPHA_TRANSPARENT));
                break;
            case SUBTLE:
                fillPaint.setAlpha(scaleAlpha(ALPHA_SUBTLE));
                break;
            default:
                fillPaint.setAlpha(scaleAlpha(ALPHA_OPAQUE));
                break;
        }
        rect.set(l, t, r, b);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }

    private void drawPlainBlock(Canvas canvas, float l, float t, float r, float b, float radius) {
        fillPaint.setAlpha(scaleAlpha(ALPHA_OPAQUE));
        // The full block rect is drawn but clipped to the given edges, so only the corners inside
        // the clip come out rounded. The cut edge stays straight.
        clipRect.set(l, t, r, b);
        drawClippedRoundRect(canvas, rect, clipRect, radius);
    }

    private void drawStrikeLine(Canvas canvas, int advanceCount, float x, int alpha) {
        // The line follows the current text color, and the alpha is set after it because setColor
        // replaces the alpha too.
        strikePaint.setColor(textPaint.getColor());
        strikePaint.setAlpha(alpha);
        // The line spans only the visible characters and starts at the same x as the text.
        float advance = textPaint.measureText(text, 0, advanceCount);
        float y = top + (height / 2);
        canvas.drawLine(x, y, x + advance, y, strikePaint);
    }

    private void drawText(Canvas canvas) {
        if (textPaint == null) {
            return;
        }
        if (StringUtils.isEmpty(text)) {
            return;
        }

        // By default the text is left-aligned after the start padding.
        float x = left + textPaddingStart;
        int alpha;

        // breakText counts how many characters fit in the width minus both paddings, measured with
        // the paint's current size, and the drawn text is cut to that many.
        int countOfEllipsisCharacters = getVisibleCharCount();
        int textLength = StringUtils.length(text) <= countOfEllipsisCharacters ? StringUtils.length(text) : countOfEllipsisCharacters;

        // Centered text switches to the condensed size, so the cached metrics are marked for
        // reload before the baseline is computed. Example: width 100 and a measured width of 40
        // give x = left + 30 + 2.
        if (centerText) {
            textPaint.setTextSize(condensedTextSize);
            fontMetricsDirty = true;
            // 중앙정렬
            x = left + (width - measureTextWidth(text.substring(0, textLength), textPaint)) / 2.0f + 2.0f;
        }

        // Struck-through text uses the fixed strike alpha for both the line and the text.
        // Otherwise the style decides between the text color's own alpha and full opacity.
        if (strikeThrough) {
            alpha = scaleAlpha(ALPHA_STRIKE);
            drawStrikeLine(canvas, textLength, x, alpha);
        } else {
            alpha = scaleAlpha(style.getUseTextColorAlpha() ? Color.alpha(textPaint.getColor()) : ALPHA_OPAQUE);
        }

        textPaint.setAlpha(alpha);

        loadFontMetrics();
        // Centers the glyphs vertically in the block. Ascent is negative, so subtracting the
        // average of ascent and descent moves the baseline below the middle.
        float centerY = (fontMetrics.ascent + fontMetrics.descent) / 2;
        float drawY = top + (height / 2) - centerY;
        canvas.drawText(text, 0, textLength, x, drawY, textPaint);
    }

    private void drawSplitBlock(Canvas canvas, float l, float t, float r, float b, float radius) {
        // Example: with left 10, right 110 and leftWidth 4, the strip is clipped to 10..14 and the
        // rest to 14..110.
        drawPlainBlock(canvas, l, t, l + leftWidth, b, radius);
        drawOutline(canvas, l + leftWidth, t, r, b, radius);
    }

    private void drawOutline(Canvas canvas, float l, float t, float r, float b, float radius) {
        Integer unfilledOutlineColor = style.getUnfilledBackgroundColor();
        // Without an unfilled color, only the left strip is painted.
        if (unfilledOutlineColor == null) {
            return;
        }

        // The previous color, alpha included, is restored so that fillPaint keeps the style's
        // background color for later draws.
        int previousColor = fillPaint.getColor();
        fillPaint.setColor(unfilledOutlineColor);
        fillPaint.setAlpha(scaleAlpha(Color.alpha(unfilledOutlineColor)));
        clipRect.set(l, t, r, b);
        drawClippedRoundRect(canvas, rect, clipRect, radius);
        fillPaint.setColor(previousColor);
    }

    private void loadFontMetrics() {
        if (fontMetricsDirty) {
            textPaint.getFontMetrics(fontMetrics);
            fontMetricsDirty = false;
        }
    }

    private int scaleAlpha(int alpha) {
        // Truncates: 255 with alphaScale 0.5 gives 127.
        return (int) (alpha * alphaScale);
    }

    private static int measureTextWidth(CharSequence text, TextPaint textPaint) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        int textLength = text.length();
        float[] widths = new float[textLength];

        int measured = textPaint.getTextWidths(text, 0, textLength, widths);
        int width = 0;

        // Each width is rounded after adding 0.5, so every character counts at least its width
        // rounded up. For example, 7.2 counts as 8, and a whole 7 also counts as 8.
        for (int i = 0; i < measured; ++i) {
            width += Math.round(widths[i] + 0.5f);
        }

        return width;
    }

    private int getVisibleCharCount() {
        // The available width is truncated to an int; with width 100 and paddings 6 and 4, 90 px
        // are offered.
        return textPaint.breakText(text, true, (int) (width - textPaddingStart - textPaddingEnd), null);
    }

    private void applyScheduleAttributes(MonthViewAttributions.RectSchedule scheduleAttributes) {

        this.horizontalInset = scheduleAttributes.getCellPadding();
        this.leftWidth = scheduleAttributes.getLeftRectWidth();
        this.textPaddingStart = scheduleAttributes.getTextStartMargin();
        this.textPaddingEnd = scheduleAttributes.getTextEndMargin();
        this.cornerRadius = scheduleAttributes.getBackgroundEdgeRadius();

        this.condensedTextSize = scheduleAttributes.getLunarTextSize();
    }

    private void initFillPaint() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);
        rect = new RectF();
        clipRect = new RectF();
    }

    private void initPaints(Typeface typeface) {
        initFillPaint();
        initTextPaint(typeface);
        initStrokePaint();
    }

    private void initStrokePaint() {
        strikePaint = new Paint();
        strikePaint.setStyle(Paint.Style.STROKE);
        // The strike line is 3 px wide; its color and alpha are set on each draw.
        strikePaint.setStrokeWidth(3.0f);
    }

    private void initTextPaint(Typeface typeface) {
        textPaint = new TextPaint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        // Density is copied once from the app resources' display metrics.
        textPaint.density = AppComponents.getResources().getDisplayMetrics().density;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawBackground(canvas);
        drawText(canvas);
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public RectF getRect() {
        // As a side effect, this reloads the cached font metrics when they are marked dirty.
        loadFontMetrics();

        // Example: left 10, width 100 and inset 2 give a rect from 12 to 108 horizontally, and
        // from top to top + height vertically.
        float left = this.left + horizontalInset;
        float top = this.top;
        float right = this.left + width - horizontalInset;
        float bottom = this.top + height;
        // A new RectF is returned on each call.
        return new RectF(left, top, right, bottom);
    }

    public void setAlphaScale(float alphaScale) {
        this.alphaScale = alphaScale;
    }

    @Override
    public void setAlpha(int alpha) {

        // draw later sets both alphas again from alphaScale and the style.
        textPaint.setAlpha(alpha);
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setBlockStyle(@NonNull ScheduleBlockStyle style) {
        this.style = style;
        // The paint colors come only from here; until this is called, the fill is transparent and
        // the text keeps the paint's default color.
        textPaint.setColor(style.getTextColor());
        fillPaint.setColor(style.getBackgroundColor());
    }

    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }

    public void setCenterText(boolean centerText) {
        this.centerText = centerText;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setTextSize(float textSize) {
        // Skipping an unchanged size keeps the cached font metrics valid.
        if (textPaint.getTextSize() == textSize) {
            return;
        }
        textPaint.setTextSize(textSize);
        fontMetricsDirty = true;
    }
}
