/*
 * Mutable holder passed from WidgetDrawManager to a DrawTask: the widget id, its drawable and
 * target views, plus whether render reported an update.
 */
package com.nhn.android.calendar.ui.widget;

import android.widget.RemoteViews;

public class WidgetDrawRequest {

    public int widgetId;

    public WidgetDrawable drawable;

    public RemoteViews views;

    public boolean updated;

    public WidgetDrawRequest(final int widgetId, final WidgetDrawable drawRequest, final RemoteViews updateViews) {
        this.widgetId = widgetId;
        this.drawable = drawRequest;
        this.views = updateViews;
    }
}
