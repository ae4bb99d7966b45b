/*
 * Builds state-dependent colors and drawables for buttons, toggles and images, and applies them to
 * views. The public apply*Style methods pair a text ColorStateList with a StateListDrawable
 * background and a background tint list. All three use the same five state specs: pressed,
 * focused, selected, checked, and a catch-all default. The private builders resolve shape
 * drawables and gray or toggle colors from the view's theme through ThemeResourceUtils, and
 * buildStateDrawable wraps them with DrawableUtils.wrapTint. Passing NO_COLOR (-1) as the checked
 * color makes tintBackground and the apply*Style methods return without changing the view.
 */
package com.nhn.android.calendar.legacy.ui.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.nhn.android.calendar.core.common.support.util.DrawableUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.mobile.ui.R;

public class TintUtils {
    /**
     * Sentinel checked by tintBackground and the apply*Style methods. As a packed ARGB int, -1 is
     * also opaque white, so opaque white passed as the checked color is treated as no color.
     */
    private static final int NO_COLOR = -1;
    // Leaves the default-state drawable untinted
    private static final int KEEP_COLOR = -2;

    /**
     * Resolves the round shape twice, once per state entry. One copy is tinted with pressedColor
     * and the other with defaultColor.
     */
    private static StateListDrawable buttonRoundDrawable(View view, @ColorInt int pressedColor, @ColorInt int defaultColor) {
        return buildStateDrawable(
                ThemeResourceUtils.getDrawable(view, R.drawable.shape_button_round),
                ThemeResourceUtils.getDrawable(view, R.drawable.shape_button_round),
                pressedColor,
                defaultColor
        );
    }

    /**
     * Specs are matched in order and the first match wins, so the empty spec must stay last as the
     * fallback. Any of pressed, focused, selected or checked maps to pressedColor. For example, a
     * focused but unpressed view gets pressedColor, and a view in none of the four states gets
     * defaultColor.
     */
    public static ColorStateList buildColorStateList(
            @ColorInt int pressedColor,
            @ColorInt int defaultColor
    ) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{
                pressedColor,
                pressedColor,
                pressedColor,
                pressedColor,
                defaultColor
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Unlike the round button, the toggle uses different shapes for its two sides: the selected
     * shape is tinted with pressedColor and the unselected shape with defaultColor.
     */
    private static StateListDrawable toggleRoundDrawable(View view, @ColorInt int pressedColor,
                                                         @ColorInt int defaultColor) {
        return buildStateDrawable(
                ThemeResourceUtils.getDrawable(view, R.drawable.shape_round_toggle_selected),
                ThemeResourceUtils.getDrawable(view, R.drawable.shape_round_toggle_unselected),
                pressedColor,
                defaultColor
        );
    }

    /**
     * Uses the same state order and color mapping as buildColorStateList; it supplies the text
     * colors for the round button and round toggle styles.
     */
    private static ColorStateList buildTextColorStateList(
            int pressedColor,
            int defaultColor
    ) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{
                pressedColor,
                pressedColor,
                pressedColor,
                pressedColor,
                defaultColor
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Works like buildColorStateList, but the default color is the theme's R.color.gray_a3a3a3
     * resolved through the view, so only the pressed-side color is chosen by the caller.
     */
    public static ColorStateList grayDefaultColorStateList(View view, @ColorInt int pressedColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{
                pressedColor,
                pressedColor,
                pressedColor,
                pressedColor,
                ThemeResourceUtils.getColor(view, R.color.gray_a3a3a3)
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Returns an empty StateListDrawable when either drawable is missing, so nothing is drawn
     * instead of failing. StateListDrawable picks the first added entry whose states all match, so
     * the empty catch-all must be added last; added earlier, it would match every state and hide
     * the pressed entry. The four non-default states share one tinted drawable.
     */
    private static StateListDrawable buildStateDrawable(
            Drawable pressedDrawable,
            Drawable defaultDrawable,
            @ColorInt int pressedColor,
            @ColorInt int defaultColor
    ) {
        if (pressedDrawable == null || defaultDrawable == null) {
            return new StateListDrawable();
        }

        Drawable pressedDr = DrawableUtils.wrapTint(pressedDrawable, pressedColor);
        // KEEP_COLOR leaves the default drawable as the theme resolved it. Any other value,
        // NO_COLOR included, tints it.
        Drawable defaultDr = defaultColor != KEEP_COLOR ? DrawableUtils.wrapTint(defaultDrawable, defaultColor) : defaultDrawable;

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_focused}, pressedDr);
        drawable.addState(new int[]{android.R.attr.state_checked}, pressedDr);
        drawable.addState(new int[]{android.R.attr.state_selected}, pressedDr);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDr);
        drawable.addState(new int[]{}, defaultDr);
        return drawable;
    }

    /**
     * The default entry keeps the bold default shape's own color; only the pressed shape is
     * tinted.
     */
    private static StateListDrawable boldButtonDrawable(View view, @ColorInt int pressedColor) {
        return buildStateDrawable(
                ThemeResourceUtils.getDrawable(view, R.drawable.shape_button_ff8b48dc_small_pressed),
                ThemeResourceUtils.getDrawable(view, R.drawable.shape_button_bold_a3a3a4_small_default),
                pressedColor,
                KEEP_COLOR
        );
    }

    /**
     * The four pressed-side states get pressedColor, and the default state gets the theme's
     * R.color.toggle_text_color.
     */
    private static ColorStateList toggleTextColorStateList(View view, int pressedColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{
                pressedColor,
                pressedColor,
                pressedColor,
                pressedColor,
                ThemeResourceUtils.getColor(view, R.color.toggle_text_color)
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Does nothing when the view has no background. Otherwise it replaces the background with the
     * tinted wrapper returned by DrawableUtils.wrapTint.
     */
    public static void tintBackground(View view, @ColorInt int color) {
        if (view == null || color == NO_COLOR || view.getBackground() == null) {
            return;
        }

        view.setBackground(DrawableUtils.wrapTint(view.getBackground(), color));
    }

    /**
     * ColorStateList.valueOf gives the same color for every state. NO_COLOR is not treated
     * specially here, so -1 is applied as a real color.
     */
    public static void setBackgroundTint(View view, @ColorInt int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * SRC_IN keeps the drawable's alpha shape and paints it entirely in the given color. A null
     * drawable is ignored.
     */
    public static void applyColorFilter(Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return;
        }

        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Replaces the image with a tinted wrapper of the current drawable. A view without a drawable
     * is left alone.
     */
    public static void tintImage(ImageView view, @ColorInt int color) {
        if (view == null || view.getDrawable() == null) {
            return;
        }

        view.setImageDrawable(DrawableUtils.wrapTint(view.getDrawable(), color));
    }

    /**
     * Sets three layers: text colors, the round background drawable, then a background tint list
     * with the same pressed and default colors. The tint list is applied after setBackground so it
     * targets the new drawable. Only bgPressedColor is checked against NO_COLOR.
     */
    public static void applyRoundButtonStyle(
            TextView view,
            @ColorInt int bgPressedColor,
            @ColorInt int bgDefaultColor,
            @ColorInt int textPressedColor,
            @ColorInt int textDefaultColor
    ) {
        if (view == null || bgPressedColor == NO_COLOR) {
            return;
        }

        view.setTextColor(buildTextColorStateList(textPressedColor, textDefaultColor));
        view.setBackground(buttonRoundDrawable(view, bgPressedColor, bgDefaultColor));
        ViewCompat.setBackgroundTintList(view, buildColorStateList(bgPressedColor, bgDefaultColor));
    }

    /**
     * Follows the same sequence as applyRoundButtonStyle, but uses the selected and unselected
     * toggle shapes as the background.
     */
    public static void applyRoundToggleStyle(
            TextView view,
            @ColorInt int bgPressedColor,
            @ColorInt int bgDefaultColor,
            @ColorInt int textPressedColor,
            @ColorInt int textDefaultColor
    ) {
        if (view == null || bgPressedColor == NO_COLOR) {
            return;
        }

        view.setTextColor(buildTextColorStateList(textPressedColor, textDefaultColor));
        view.setBackground(toggleRoundDrawable(view, bgPressedColor, bgDefaultColor));
        ViewCompat.setBackgroundTintList(view, buildColorStateList(bgPressedColor, bgDefaultColor));
    }

    /**
     * defaultTextColor becomes the text color for the pressed, focused, selected and checked
     * states, while the default state takes toggle_text_color from the theme. The background's
     * default entry stays untinted. The tint list then maps the default state to gray_a3a3a3 and
     * the other states to pressedColor.
     */
    public static void applyBoldButtonStyle(TextView view, @ColorInt int pressedColor, @ColorInt int defaultTextColor) {
        if (view == null || pressedColor == NO_COLOR) {
            return;
        }
        view.setTextColor(toggleTextColorStateList(view, defaultTextColor));
        view.setBackground(boldButtonDrawable(view, pressedColor));
        ViewCompat.setBackgroundTintList(view, grayDefaultColorStateList(view, pressedColor));
    }

    /**
     * Changes only the text color and the background tint, keeping the existing background
     * drawable. textDefaultColor goes to the pressed-side text states, and the tint list pairs
     * textPressedColor with the gray default.
     */
    public static void applyToggleTextStyle(TextView view, @ColorInt int textPressedColor, @ColorInt int textDefaultColor) {
        if (view == null || textPressedColor == NO_COLOR) {
            return;
        }

        view.setTextColor(toggleTextColorStateList(view, textDefaultColor));
        ViewCompat.setBackgroundTintList(view, grayDefaultColorStateList(view, textPressedColor));
    }
}
