package com.nhn.android.calendar.ui.widget.today

import android.app.PendingIntent
import android.content.Context

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView

internal class TodayPreviewRemoteViews(
    context: Context,
) : TodayRemoteViews(context) {

    val background: SupportRemoteView = createView(R.id.background)

    /**
     * The preview ignores appWidgetId, and a tap only opens the app.
     */
    override fun createPendingIntent(appWidgetId: Int): PendingIntent {
        return openAppIntent
    }

    override suspend fun bindWidget(widget: Widget) {
        super.bindWidget(widget)
    }

    /**
     * The first item of the pair is the bitmap that drawBackground paints (drawBackground) using the second
     * item; only the bitmap is kept.
     */
    override fun bindBackground(widget: Widget) {
        val bitmap = TodayBitmapCreator.createBitmapAndArea(context, widget)
            .also { TodayBitmapCreator.drawBackground(context, it.first, widget, it.second) }
            .first

        background.run {
            show()
            setImageBitmap(bitmap)
        }
    }
}
