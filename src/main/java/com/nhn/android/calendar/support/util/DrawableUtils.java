/*
 * Builds a StateListDrawable that shows a tinted copy of one drawable when focused, checked,
 * selected, pressed or activated, and another drawable otherwise. The tinted copy comes from
 * tintDrawable, which runs the source through DrawableCompat and mutate() before returning it.
 */
package com.nhn.android.calendar.support.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    public static Drawable createSelector(final Drawable defaultStateDrawable, Drawable selectedDrawble, @ColorInt final int tintColor) {
        Drawable stateDrawable = tintDrawable(selectedDrawble, tintColor);
        StateListDrawable drawable = new StateListDrawable();

        // Each state gets its own entry, so any one of these states alone selects the tinted
        // drawable. All five entries share one drawable instance.
        drawable.addState(new int[] { android.R.attr.state_focused }, stateDrawable);
        drawable.addState(new int[] { android.R.attr.state_checked }, stateDrawable);
        drawable.addState(new int[] { android.R.attr.state_selected }, stateDrawable);
        drawable.addState(new int[] { android.R.attr.state_pressed }, stateDrawable);
        drawable.addState(new int[] { android.R.attr.state_activated }, stateDrawable);

        // An empty state set matches every state, and StateListDrawable uses the first entry that
        // matches. This fallback must stay last, or it would hide the entries above it.
        drawable.addState(new int[] {}, defaultStateDrawable);

        return drawable;
    }

    public static Drawable tintDrawable(@NonNull Drawable sourceDrawable, @ColorInt int color) {
        // mutate() keeps the tint from reaching other drawables that share the same constant
        // state.
        Drawable drawable = DrawableCompat.r(sourceDrawable).mutate();
        DrawableCompat.n(drawable, color);
        return drawable;
    }


}
