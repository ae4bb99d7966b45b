/*
 * A singleton that holds one PathInterpolator, built once in the static initializer. Every call to
 * getInterpolator returns that same instance.
 */
package com.nhn.android.calendar.feature.detail.animation;

import android.view.animation.PathInterpolator;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class CurveUtils {
   @NotNull
   public static final CurveUtils INSTANCE = new CurveUtils();
   @NotNull
   private static final PathInterpolator interpolator;
   public static final int $stable = 8;

   private CurveUtils() {
   }

   @NotNull
   public final PathInterpolator getInterpolator() {
      return interpolator;
   }

   static {
      // A cubic Bézier from (0,0) to (1,1) with control points (0.33,1) and (0.68,1). Both control
      // points sit at y=1, so the output rises quickly and levels off toward the end.
      interpolator = new PathInterpolator(0.33F, 1.0F, 0.68F, 1.0F);
   }
}
