/*
 * Draws one schedule bar: a rounded background rectangle with the schedule text cut to fit the
 * bar's width, plus an optional strike line. The bar is either solid, or split into a left block
 * of splitWidth at full alpha and a faint remainder. Every alpha is multiplied by alphaScale, so
 * the caller must set it, along with text, width, position, colors and size, before drawing.
 * Vertical extent follows the text paint's font metrics around the baseline given by setTop.
 */
package com.nhn.android.calendar.ui.main.month.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.ui.main.month.attribution.MonthViewAttributions;

public class ScheduleRectDrawable extends Drawable {

    private static final int fullAlpha = 255;
    /**
     * Alpha for a dimmed solid bar, before alphaScale.
     */
    private static final int dimAlpha = 13;
    /**
     * Alpha for the right part of a split bar, before alphaScale.
     */
    private static final int faintAlpha = 13;
    /**
     * Text and strike-line alpha when strikeThrough is on, before alphaScale.
     */
    private static final int secondaryAlpha = 178;

    protected boolean strikeThrough;

    /**
     * Starts at 0, which makes every scaled alpha 0 until setAlphaScale is called.
     */
    private float alphaScale;
    private float left;
    private float top;
    /**
     * top is the text baseline; the background spans top plus the font's top (negative) to top
     * plus its bottom.
     */
    private TextPaint textPaint;
    private String text;
    private boolean solid;
    private boolean dimmed;

    private int width;
    private float paddingX;
    private float splitWidth;
    private float textPaddingStart;
    private float textPaddingEnd;
    private float cornerRadius;

    private Paint fillPaint;
    private RectF rect;
    private RectF secondRect;

    private Paint strokePaint; // 취소선 paint

    public ScheduleRectDrawable(MonthViewAttributions.RectSchedule attributions, Typeface typeface) {
        applySchedule(attributions);
        init(typeface);
    }

    /**
     * draw padding rect
     */
    private void drawBackground(Canvas canvas) {
        if (fillPaint == null || rect == null || secondRect == null) {
            return;
        }

        Paint.FontMetrics fi = textPaint.getFontMetrics();

        // Horizontal padding is taken from both ends: left 0, width 100 and paddingX 2 give a bar
        // from 2 to 98.
        float paddingLeft = left + paddingX;
        float rectTop = top + fi.top;
        float paddingRight = left + width - paddingX;
        float rectBottom = top + fi.bottom;
        float cornerRadius = this.cornerRadius;

        // rect must hold the full bar before drawSplit, because each split segment clips this
        // whole rounded rectangle.
        rect.set(paddingLeft, rectTop, paddingRight, rectBottom);
        if (solid) {
            drawSolid(canvas, paddingLeft, rectTop, paddingRight, rectBottom, cornerRadius);
        } else {
            drawSplit(canvas, paddingLeft, rectTop, paddingRight, rectBottom, cornerRadius);
        }
    }

    private void drawSegment(
            Canvas canvas,
            RectF rectOutter,
            RectF rectInnerClip,
            float radius
    ) {
        // save/restore keeps the clip from affecting later drawing such as the text.
        canvas.save();
        canvas.clipRect(rectInnerClip);
        // Clipping the full rounded rectangle rounds only the bar's outer corners; the edge where
        // the two parts meet stays square.
        canvas.drawRoundRect(rectOutter, radius, radius, fillPaint);
        canvas.restore();
    }

    private void drawSolid(Canvas canvas, float left, float top, float right, float bottom, float radius) {
        // Example: dimmed with alphaScale 1 gives alpha 13, undimmed gives 255.
        if (dimmed) {
            fillPaint.setAlpha(scaleAlpha(dimAlpha));
        } else {
            fillPaint.setAlpha(scaleAlpha(fullAlpha));
        }
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }

    private void drawSplitLeft(Canvas canvas, float left, float top, float right, float bottom, float radius) {
        fillPaint.setAlpha(scaleAlpha(fullAlpha));
        secondRect.set(left, top, right, bottom);
        drawSegment(canvas, rect, secondRect, radius);
    }

    /**
     * 취소선을 그린다.
     */
    private void drawStrikeLine(Canvas canvas, int textCount, float textLeft, int alpha) {
        strokePaint.setColor(textPaint.getColor());
        strokePaint.setAlpha(alpha);

        Paint.FontMetrics fi = textPaint.getFontMetrics();
        // The line covers only the characters actually drawn.
        float textWidth = textPaint.measureText(text, 0, textCount);
        float rectTop = top + fi.top;
        float rectBottom = top + fi.bottom;
        // The line sits halfway between the font's top and bottom, not halfway up the glyphs.
        float yPos = rectTop + (rectBottom - rectTop) / 2f;
        canvas.drawLine(textLeft, yPos, textLeft + textWidth, yPos, strokePaint);
    }

    /**
     * draw text
     */
    private void drawText(Canvas canvas) {
        if (textPaint == null) {
            return;
        }

        if (StringUtils.isEmpty(text)) {
            return;
        }

        // breakText counts the leading characters that fit; the rest are dropped without an
        // ellipsis.
        int fitCount = fitTextCount();

        float textLeft = left + textPaddingStart;
        int alpha;
        int textCount;

        if (StringUtils.length(text) <= fitCount) {
            textCount = StringUtils.length(text);
        } else {
            textCount = fitCount;
        }

        if (strikeThrough) {
            // Example: alphaScale 0.5 gives (int) 89.0 = 89 for both the line and the text.
            alpha = scaleAlpha(secondaryAlpha);
            drawStrikeLine(canvas, textCount, textLeft, alpha);
        } else {
            alpha = scaleAlpha(fullAlpha);
        }

        textPaint.setAlpha(alpha);
        // top is used directly as the baseline.
        canvas.drawText(text, 0, textCount, textLeft, top, textPaint);
    }

    private void drawSplit(Canvas canvas, float left, float top, float right, float bottom, float radius) {
        // The right part starts where the left block ends; the rectangles passed in only clip, the
        // shape itself comes from rect.
        drawSplitLeft(canvas, left, top, left + splitWidth, bottom, radius);
        drawSplitRight(canvas, left + splitWidth, top, right, bottom, radius);
    }

    private void drawSplitRight(Canvas canvas, float left, float top, float right, float bottom, float radius) {
        fillPaint.setAlpha(scaleAlpha(faintAlpha));
        secondRect.set(left, top, right, bottom);
        drawSegment(canvas, rect, secondRect, radius);
    }

    private int scaleAlpha(int alpha) {
        // Truncates: 255 at scale 0.5 gives 127.
        return (int) (alpha * alphaScale);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawBackground(canvas);
        drawText(canvas);
    }

    private int fitTextCount() {
        // Example: width 100 with paddings 4 and 6 leaves 90 pixels for the text.
        int width = (int) (this.width - textPaddingStart - textPaddingEnd);
        return textPaint.breakText(text, true, width, null);
    }

    @Override
    public void setAlpha(int alpha) {
        // Both alphas are overwritten during draw from scaleAlpha, so this call does not change
        // the drawn result.
        textPaint.setAlpha(alpha);
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    // --------------------------------------------------
    // Initialize
    // --------------------------------------------------

    private void applySchedule(MonthViewAttributions.RectSchedule attributions) {
        paddingX = attributions.getCellPadding();
        splitWidth = attributions.getLeftRectWidth();

        textPaddingStart = attributions.getTextStartMargin();
        textPaddingEnd = attributions.getTextEndMargin();
        cornerRadius = attributions.getBackgroundEdgeRadius();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // Transparent until setFillColor; draw overrides the alpha but keeps the RGB.
        fillPaint.setColor(0);

        rect = new RectF();
        secondRect = new RectF();
    }

    private void init(Typeface typeface) {
        initPaints();
        initTextPaint(typeface);
        initStrokePaint();
    }

    private void initStrokePaint() {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        // Width is 3 pixels whatever the screen density.
        strokePaint.setStrokeWidth(3);
    }

    private void initTextPaint(Typeface typeface) {
        textPaint = new TextPaint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        // Color and size are set later through setTextColor and setTextSize.
        textPaint.density = AppComponents.getResources().getDisplayMetrics().density;
    }

    // --------------------------------------------------
    // Setters
    // --------------------------------------------------

    public void setAlphaScale(float alphaScale) {
        this.alphaScale = alphaScale;
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
    }

    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setText(String text) {
        this.text = text != null ? text : "";
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setTextSize(float size) {
        this.textPaint.setTextSize(size);
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
