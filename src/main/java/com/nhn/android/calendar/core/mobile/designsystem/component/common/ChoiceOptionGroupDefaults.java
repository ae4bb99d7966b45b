/*
 * Singleton holding the default look of a choice option group: a stroke width read once from
 * Dimens, Fill as the default style, and five composable getters that read text colors, stroke
 * color and text styles from CalendarTheme. Each getter opens with K and its own key, optionally
 * starts a trace, and reads one field from getCalendarColors or getCalendarTypography. It then
 * ends the trace and calls G before returning. The theme is read again on every call, while
 * strokeWidth and defaultStyle are fixed when the class loads.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.TextStyle;

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme;
import com.nhn.android.calendar.designsystem.dimen.Dimens;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ChoiceOptionGroupDefaults {
    public static final int $stable;

    @NotNull
    public static final ChoiceOptionGroupDefaults INSTANCE;

    @NotNull
    private static final ChoiceOptionGroupStyle.Fill defaultStyle;
    /**
     * Holds the float exactly as Dimens returns it; no unit conversion is applied here.
     */
    private static final float strokeWidth;

    private ChoiceOptionGroupDefaults() {
    }

    static {
        // INSTANCE is assigned before the other fields. strokeWidth is copied from Dimens at this
        // point, once per class load.
        ChoiceOptionGroupDefaults choiceOptionGroupDefaults = new ChoiceOptionGroupDefaults();
        INSTANCE = choiceOptionGroupDefaults;
        strokeWidth = Dimens.INSTANCE.getStrokeWidth();
        // The default is the Fill singleton, so comparing it with
        // ChoiceOptionGroupStyle.Fill.INSTANCE is true.
        defaultStyle = ChoiceOptionGroupStyle.Fill.INSTANCE;
        $stable = 0;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    @NotNull
    public final ChoiceOptionGroupStyle.Fill getDefaultStyle() {
        return defaultStyle;
    }

    @Composable
    public final long selectedTextColor(@Nullable Composer composer, int i) {
        // Keep the K call first and the G call last: every path through the method runs both, with
        // the theme read between them.
        composer.K(-1060612790);
        // The trace start and ComposerKt.o0() are each guarded by a c0() check, so tracing costs
        // nothing when that check is false.
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(-1060612790, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupDefaults.selectedTextColor (ChoiceOptionGroup.kt:279)");
        }
        // Reads the color from getCalendarColors on each call, so the result follows whatever
        // theme the composer currently provides.
        long color = CalendarTheme.INSTANCE.getCalendarColors(composer, 6).getSelectedTextColor();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return color;
    }

    @Composable
    @NotNull
    public final TextStyle selectedTextStyle(@Nullable Composer composer, int i) {
        // Same shape as selectedTextColor, but it reads from the typography object and returns a
        // TextStyle.
        composer.K(901463703);
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(901463703, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupDefaults.selectedTextStyle (ChoiceOptionGroup.kt:285)");
        }
        TextStyle style = CalendarTheme.INSTANCE.getCalendarTypography(composer, 6).getSelectedTextStyle();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return style;
    }

    @Composable
    public final long strokeColor(@Nullable Composer composer, int i) {
        // Same K, trace, read, G sequence, here returning the stroke color from getCalendarColors.
        composer.K(640697594);
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(640697594, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupDefaults.strokeColor (ChoiceOptionGroup.kt:288)");
        }
        long color = CalendarTheme.INSTANCE.getCalendarColors(composer, 6).getStrokeColor();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return color;
    }

    @Composable
    public final long textColor(@Nullable Composer composer, int i) {
        // Same sequence as the other getters, returning the unselected text color.
        composer.K(132153509);
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(132153509, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupDefaults.textColor (ChoiceOptionGroup.kt:276)");
        }
        long color = CalendarTheme.INSTANCE.getCalendarColors(composer, 6).getTextColor();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return color;
    }

    @Composable
    @NotNull
    public final TextStyle textStyle(@Nullable Composer composer, int i) {
        // Same sequence, returning the unselected TextStyle from getCalendarTypography.
        composer.K(-1815591822);
        if (ComposerKt.c0()) {
            ComposerKt.traceEventStart(-1815591822, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupDefaults.textStyle (ChoiceOptionGroup.kt:282)");
        }
        TextStyle style = CalendarTheme.INSTANCE.getCalendarTypography(composer, 6).getTextStyle();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return style;
    }
}
