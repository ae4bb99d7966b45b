/*
 * Paints one left-aligned string at (textX, textY), where textY is the baseline, in the color
 * taken from the attributions' getCount. The caller sets the text, the size and the position
 * before draw, and the alpha and color-filter hooks are ignored.
 */
package com.nhn.android.calendar.feature.main.month.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthViewAttributions;

public class HideCountDrawable extends Drawable {

    private TextPaint textPaint;

    /**
     * Stays null until setText runs, and drawText passes it to Canvas.drawText without a check, so
     * setText must be called before draw.
     */
    private String text;
    private float textX;
    private float textY;

    public HideCountDrawable(MonthViewAttributions.HideCount attributions) {
        initPaint(attributions);
    }


    private void drawText(Canvas canvas) {
        canvas.drawText(text, textX, textY, textPaint);
    }

    private void initPaint(MonthViewAttributions.HideCount attributions) {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(false);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Density is copied once from the app resources' display metrics.
        textPaint.density = AppComponents.getResources().getDisplayMetrics().density;

        textPaint.setColor(attributions.getCount());
    }


    public void setText(String text) {
        // Null becomes an empty string, so after one call the drawn text is never null.
        this.text = text == null ? "" : text;
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawText(canvas);
    }

    /**
     * Ignored; the alpha of the attributions color is what gets painted.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    public void setTextX(float x){
        this.textX = x;
    }

    /**
     * Baseline y passed to Canvas.drawText, not the top of the text.
     */
    public void setTextY(float y){
        this.textY = y;
    }
}
