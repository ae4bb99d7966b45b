/*
 * Captures every argument of renderWidgetDirectSelectionRow in final fields, so the call can be
 * replayed later as a Function2 taking a Composer and an Integer. The constructor stores the
 * fourteen values unchanged. invoke passes them back in the same order, followed by its own two
 * arguments cast to Composer and Integer, and returns whatever the render method returns.
 */
package com.nhn.android.calendar.ui.widget.config.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WidgetDirectSelectionRowLambda implements Function2 {
    public final String $summary;
    public final String $subtitle;
    public final String $label;
    public final boolean $selected;
    public final String $description;
    public final Function0 $onSelect;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Modifier $modifier;
    public final String $suffix;
    public final boolean $enabled;
    public final int $style;
    public final int $changed;
    public final int $defaultMask;

    public WidgetDirectSelectionRowLambda(String summary, String subtitle, String label, boolean selected, String description, Function0 onSelect, Function0 onClick, Function0 onLongClick, Modifier modifier, String suffix, boolean enabled, int style, int changed, int defaultMask) {
        this.$summary = summary;
        this.$subtitle = subtitle;
        this.$label = label;
        this.$selected = selected;
        this.$description = description;
        this.$onSelect = onSelect;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$modifier = modifier;
        this.$suffix = suffix;
        this.$enabled = enabled;
        this.$style = style;
        this.$changed = changed;
        this.$defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj and obj2 are cast without checks, so anything other than a Composer and an Integer
        // throws ClassCastException. A null obj2 is passed on as null.
        return WidgetDirectSelectionRowKt.renderWidgetDirectSelectionRow(this.$summary, this.$subtitle, this.$label, this.$selected, this.$description, this.$onSelect, this.$onClick, this.$onLongClick, this.$modifier, this.$suffix, this.$enabled, this.$style, this.$changed, this.$defaultMask, (Composer) obj, (Integer) obj2);
    }
}
