package com.nhn.android.calendar.ui.widget.todo

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.nhn.android.calendar.core.mobile.nds.NdsEvents

class TodoPreviewRemoteViews(context: Context) : TodoRemoteViews(context) {

    /**
     * Ignores appWidgetId; the preview intent always carries the preview id -10.
     */
    override fun createItemIntent(appWidgetId: Int): Intent {
        return TodoListWidgetService.createPreviewIntent(context)
    }

    override fun createPendingIntent(
        appWidgetId: Int,
        eventCategory: NdsEvents.Category,
        eventAction: NdsEvents.Action
    ): PendingIntent {
        return openAppIntent
    }

    override fun getConfigureIntent(appWidgetId: Int): PendingIntent {
        return openAppIntent
    }

    override fun getTitleIntent(appWidgetId: Int): PendingIntent {
        return openAppIntent
    }

    override fun getClickIntent(appWidgetId: Int): PendingIntent {
        return openAppIntent
    }
}
