/*
 * Computes how much taller a string's measured bounds become when the paint's text size is
 * multiplied by a factor. The public getTextHeightDifference only delegates to the private
 * measurement.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.FloatRange;

public final class HabitDetailUiTextMakerKt {
   public static final int getTextHeightDifference(TextPaint paint, String text, float scale) {
      return measureTextHeightDifference(paint, text, scale);
   }

   // Height difference of the text bounds between the paint's size and the size scaled by the factor
   private static final int measureTextHeightDifference(TextPaint paint, String text, @FloatRange(
      from = 0.0
   ) float scale) {
      Rect originalBounds = new Rect();
      paint.getTextBounds(text, 0, text.length(), originalBounds);
      // The paint is copied so the caller's paint keeps its text size, and only the copy is
      // rescaled.
      Paint scaledPaint = new TextPaint(paint);
      scaledPaint.setTextSize(scaledPaint.getTextSize() * scale);
      Rect scaledBounds = new Rect();
      scaledPaint.getTextBounds(text, 0, text.length(), scaledBounds);
      // The result is positive above scale 1, zero at 1 and negative below it. For example, bounds
      // 20 px high at scale 1.5 measure about 30 px, giving about 10.
      return scaledBounds.height() - originalBounds.height();
   }
}
