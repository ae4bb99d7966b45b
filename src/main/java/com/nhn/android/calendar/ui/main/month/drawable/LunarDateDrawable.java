/*
 * Draws a lunar date string as one left-aligned line at a settable baseline point, in the
 * attributions' sub-info color and the default typeface. Callers set the text, size and position
 * before each draw. Alpha and color filter requests are ignored.
 */
package com.nhn.android.calendar.ui.main.month.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.ui.main.month.attribution.MonthViewAttributions;

public class LunarDateDrawable extends Drawable {

    private TextPaint textPaint;
    private float textX;
    private float textY;
    private String text;

    public LunarDateDrawable(MonthViewAttributions.LunarDate attributions) {
        initPaint(attributions);
    }

    /**
     * Draw lunar date Text.
     */
    private void drawText(Canvas canvas) {
        // textY is the baseline; text starts as null, so setText must be called before the first
        // draw.
        canvas.drawText(text, textX, textY, textPaint);
    }

    private void initPaint(MonthViewAttributions.LunarDate attributions) {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.density = AppComponents.getResources().getDisplayMetrics().density;
        // Color is fixed here; no setter changes it later.
        textPaint.setColor(attributions.getSubInfoColor());
    }

    public void setText(String text) {
        // Maps null to the empty string, which draws nothing.
        this.text = text != null ? text : "";
    }

    public void setTextSize(float size) {
        this.textPaint.setTextSize(size);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawText(canvas);
    }

    public void setTextX(float textX) {
        this.textX = textX;
    }

    public void setTextY(float textY) {
        this.textY = textY;
    }
}
