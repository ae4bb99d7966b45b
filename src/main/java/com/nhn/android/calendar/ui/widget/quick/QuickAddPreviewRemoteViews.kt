/*
 * Preview version of the quick-add widget. It keeps the same layout, colors and binding, but it
 * points all six buttons at the base class's openAppIntent instead of the real write actions.
 * Those buttons cover AI input and voice input as well as the others.
 */
package com.nhn.android.calendar.ui.widget.quick

import android.app.PendingIntent
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class QuickAddPreviewRemoteViews(
    context: Context,
) : QuickAddRemoteViews(context) {

    override fun getDiaryIntent(widgetId: Int): PendingIntent = openAppIntent

    override fun getHabitIntent(widgetId: Int): PendingIntent = openAppIntent

    override fun getEventIntent(widgetId: Int): PendingIntent = openAppIntent

    override fun getTaskIntent(widgetId: Int): PendingIntent = openAppIntent

    override fun getAiInputIntent(widgetId: Int): PendingIntent = openAppIntent

    override fun getVoiceInputIntent(widgetId: Int): PendingIntent = openAppIntent
}
