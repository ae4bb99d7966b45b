/*
 * Applies theme colors to views and drawables. It offers one-shot tints for a background, drawable
 * or image, plus composite styles for text buttons and toggles. Each composite style combines a
 * state-dependent text color, usually a state-list background built from tinted theme drawables,
 * and a background tint list. The four apply methods return without touching the view when the
 * view or the key color is missing. Otherwise they set the text color, then (all but
 * applyTextStyle) a new background, then the tint list. The private builders share one state
 * order: pressed, focused, selected and checked are active, and the empty set is the default, so
 * background and text change together.
 */
package com.nhn.android.calendar.ui.support;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;

/**
 * All members are static and the class holds no state, so calls do not depend on one another.
 */
public class TintUtils {
    // Default-state color value that keeps the default drawable untinted
    private static final int USE_ORIGINAL = -2;
    // Color value that disables styling
    private static final int NO_COLOR = -1;

    public static void tintViewBackground(View view, @ColorInt int color) {
        // Returns early on a missing view, a missing background or the NO_COLOR sentinel. Because
        // -1 is also the int form of opaque white (0xFFFFFFFF), a request for white takes the same
        // early return.
        if (view == null || color == NO_COLOR || view.getBackground() == null) {
            return;
        }
        // The drawable returned by DrawableUtils.tintDrawable is installed as the new background,
        // so the view shows whatever object that helper hands back.
        view.setBackground(DrawableUtils.tintDrawable(view.getBackground(), color));
    }

    public static void tintDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return;
        }
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the given one, so
        // an icon becomes a solid silhouette. The passed drawable itself is changed, and any color
        // is applied, including the -1 of NO_COLOR.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Tints with whatever color is given, including -1. tintImageViewIfEnabled is the variant
     * where NO_COLOR means leave the image unchanged.
     */
    public static void tintImageView(ImageView imageView, @ColorInt int color) {
        if (imageView == null || imageView.getDrawable() == null) {
            return;
        }
        imageView.setImageDrawable(DrawableUtils.tintDrawable(imageView.getDrawable(), color));
    }

    public static void tintImageViewIfEnabled(ImageView imageView, @ColorInt int color) {
        if (imageView == null || color == NO_COLOR) {
            return;
        }

        if (imageView.getDrawable() != null) {
            imageView.setImageDrawable(DrawableUtils.tintDrawable(imageView.getDrawable(), color));
        }
    }

    public static void applyButtonStyle(TextView textView,
                                        @ColorInt int backgroundColor,
                                        @ColorInt int backgroundDefaultColor,
                                        @ColorInt int textColor,
                                        @ColorInt int textDefaultColor) {
        if (textView == null || backgroundColor == NO_COLOR) {
            return;
        }

        // Order is text color, then a freshly built state-list background, then the tint list over
        // that background.
        textView.setTextColor(createTextColorList(textColor, textDefaultColor));
        textView.setBackground(buildButtonDrawable(textView, backgroundColor, backgroundDefaultColor));
        // The tint list repeats the active/default pair of the state drawable. For example, with
        // backgroundColor 0xFF00AA00 and default 0xFFCCCCCC, a pressed button is green and an idle
        // one grey in both layers.
        ViewCompat.setBackgroundTintList(textView, createStateColorList(backgroundColor, backgroundDefaultColor));
    }

    public static void applyToggleStyle(TextView textView,
                                        @ColorInt int backgroundColor,
                                        @ColorInt int backgroundTextColor,
                                        @ColorInt int textColor,
                                        @ColorInt int textDefaultColor) {
        if (textView == null || backgroundColor == NO_COLOR) {
            return;
        }

        textView.setTextColor(createTextColorList(textColor, textDefaultColor));
        // backgroundTextColor serves as the unselected background color here, for both the toggle
        // drawable and the tint list.
        textView.setBackground(buildToggleDrawable(textView, backgroundColor, backgroundTextColor));
        ViewCompat.setBackgroundTintList(textView, createStateColorList(backgroundColor, backgroundTextColor));
    }

    public static void applyButtonTextStyle(TextView textView,
                                            @ColorInt int textColor,
                                            @ColorInt int backgroundTextColor) {
        if (textView == null || textColor == NO_COLOR) {
            return;
        }

        // The roles are swapped: textColor drives the background shape and its tint, while
        // backgroundTextColor is the active text color. The idle text color comes from the
        // toggle_text_color resource.
        textView.setTextColor(createToggleTextColorList(textView, backgroundTextColor));
        textView.setBackground(buildSmallButtonDrawable(textView, textColor));
        ViewCompat.setBackgroundTintList(textView, createTintedColorList(textView, textColor));
    }

    public static void applyTextStyle(TextView textView,
                                      @ColorInt int colorPrimary,
                                      @ColorInt int defaultColor) {
        if (textView == null || colorPrimary == NO_COLOR) {
            return;
        }

        // No new background is set. Only the existing background gets a tint list with
        // colorPrimary for active states and the grey resource when idle.
        textView.setTextColor(createToggleTextColorList(textView, defaultColor));
        ViewCompat.setBackgroundTintList(textView, createTintedColorList(textView, colorPrimary));
    }

    /**
     * Builds a StateListDrawable whose four active states share one tinted drawable and whose
     * empty state set holds the default. StateListDrawable picks the first entry whose states all
     * match, and an empty set matches anything, so the default must stay last or it would hide the
     * active entries. If either drawable is null, an empty StateListDrawable is returned and the
     * view gets a background that draws nothing.
     */
    private static StateListDrawable buildStateDrawable(Drawable activeDrawable,
                                                        Drawable defaultDrawable,
                                                        @ColorInt int activeColor,
                                                        @ColorInt int defaultColor) {
        if (activeDrawable == null || defaultDrawable == null) {
            return new StateListDrawable();
        }

        Drawable stateActive = DrawableUtils.tintDrawable(activeDrawable, activeColor);
        // USE_ORIGINAL skips tinting the default drawable entirely.
        Drawable stateDefault = defaultColor == USE_ORIGINAL
                ? defaultDrawable
                : DrawableUtils.tintDrawable(defaultDrawable, defaultColor);

        StateListDrawable stateList = new StateListDrawable();
        stateList.addState(new int[]{android.R.attr.state_focused}, stateActive);
        stateList.addState(new int[]{android.R.attr.state_checked}, stateActive);
        stateList.addState(new int[]{android.R.attr.state_selected}, stateActive);
        stateList.addState(new int[]{android.R.attr.state_pressed}, stateActive);
        stateList.addState(new int[]{}, stateDefault);
        return stateList;
    }

    private static StateListDrawable buildButtonDrawable(View view,
                                                         @ColorInt int activeColor,
                                                         @ColorInt int defaultColor) {
        // Both states use the same rounded shape, fetched twice, so only the tint colors tell them
        // apart.
        Drawable active = ThemeResourceUtils.getDrawableFromView(view, R.drawable.shape_button_round);
        Drawable defaultDrawable = ThemeResourceUtils.getDrawableFromView(view, R.drawable.shape_button_round);
        return buildStateDrawable(active, defaultDrawable, activeColor, defaultColor);
    }

    private static StateListDrawable buildSmallButtonDrawable(View view, @ColorInt int color) {
        Drawable active = ThemeResourceUtils.getDrawableFromView(view, R.drawable.shape_button_ff8b48dc_small_pressed);
        Drawable defaultDrawable = ThemeResourceUtils.getDrawableFromView(view, R.drawable.shape_button_bold_a3a3a4_small_default);
        // Only the pressed shape is tinted; via USE_ORIGINAL the default shape keeps its own
        // colors.
        return buildStateDrawable(active, defaultDrawable, color, USE_ORIGINAL);
    }

    private static StateListDrawable buildToggleDrawable(View view, @ColorInt int activeColor, @ColorInt int defaultColor) {
        Drawable active = ThemeResourceUtils.getDrawableFromView(view, R.drawable.shape_round_toggle_selected);
        Drawable defaultDrawable = ThemeResourceUtils.getDrawableFromView(view, R.drawable.shape_round_toggle_unselected);
        return buildStateDrawable(active, defaultDrawable, activeColor, defaultColor);
    }

    /**
     * ColorStateList also takes the first matching spec, so the empty default spec stays last. A
     * view that is both pressed and checked, for example, gets activeColor from the first row.
     */
    private static ColorStateList createTextColorList(@ColorInt int activeColor, @ColorInt int defaultColor) {
        return new ColorStateList(
                new int[][]{
                        {android.R.attr.state_pressed},
                        {android.R.attr.state_focused},
                        {android.R.attr.state_selected},
                        {android.R.attr.state_checked},
                        {}
                },
                new int[]{
                        activeColor,
                        activeColor,
                        activeColor,
                        activeColor,
                        defaultColor
                }
        );
    }

    /**
     * Same state layout as createTextColorList, but the idle color is resolved from the view's
     * theme through toggle_text_color on each call.
     */
    private static ColorStateList createToggleTextColorList(View view, @ColorInt int activeColor) {
        return new ColorStateList(
                new int[][]{
                        {android.R.attr.state_pressed},
                        {android.R.attr.state_focused},
                        {android.R.attr.state_selected},
                        {android.R.attr.state_checked},
                        {}
                },
                new int[]{
                        activeColor,
                        activeColor,
                        activeColor,
                        activeColor,
                        ThemeResourceUtils.getColorFromView(view, R.color.toggle_text_color)
                }
        );
    }

    /**
     * Public variant whose idle color is the gray_a3a3a3 resource, resolved from the view.
     */
    public static ColorStateList createTextColorListWithDefault(View view, @ColorInt int activeColor) {
        return new ColorStateList(
                new int[][]{
                        {android.R.attr.state_pressed},
                        {android.R.attr.state_focused},
                        {android.R.attr.state_selected},
                        {android.R.attr.state_checked},
                        {}
                },
                new int[]{
                        activeColor,
                        activeColor,
                        activeColor,
                        activeColor,
                        ThemeResourceUtils.getColorFromView(view, R.color.gray_a3a3a3)
                }
        );
    }

    /**
     * Same states and idle grey as createTextColorListWithDefault. applyButtonTextStyle and
     * applyTextStyle use it as a background tint list.
     */
    public static ColorStateList createTintedColorList(View view, @ColorInt int activeColor) {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.state_checked},
                        new int[]{},
                },
                new int[]{
                        activeColor,
                        activeColor,
                        activeColor,
                        activeColor,
                        ThemeResourceUtils.getColorFromView(view, R.color.gray_a3a3a3)
                }
        );
    }

    /**
     * Used by applyButtonStyle and applyToggleStyle so the background tint follows the same
     * active/default pair as their state drawables.
     */
    public static ColorStateList createStateColorList(@ColorInt int activeColor, @ColorInt int defaultColor) {

        return new ColorStateList(
                new int[][]{
                        {android.R.attr.state_pressed},
                        {android.R.attr.state_focused},
                        {android.R.attr.state_selected},
                        {android.R.attr.state_checked},
                        {}
                },
                new int[]{
                        activeColor,
                        activeColor,
                        activeColor,
                        activeColor,
                        defaultColor
                }
        );
    }
}
