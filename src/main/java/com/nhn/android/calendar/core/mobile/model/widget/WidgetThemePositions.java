/*
 * Collects the string keys naming parts of a widget theme: point color, widget and list background
 * colors, image and thumbnail.
 */
package com.nhn.android.calendar.core.mobile.model.widget;

import org.jetbrains.annotations.NotNull;

public final class WidgetThemePositions {
    @NotNull
    public static final String pointKey = "point";
    @NotNull
    public static final String widgetBackgroundColorKey = "widgetBackgroundColor";
    @NotNull
    public static final String widgetImageKey = "widgetImage";
    @NotNull
    public static final String widgetListBackgroundColorKey = "widgetListBackgroundColor";
    @NotNull
    public static final String widgetThumbnailKey = "widgetThumbnail";

    /**
     * The one shared instance; the private constructor stops others from being made, and the keys
     * themselves are reached statically.
     */
    @NotNull
    public static final WidgetThemePositions INSTANCE = new WidgetThemePositions();

    private WidgetThemePositions() {
    }
}
