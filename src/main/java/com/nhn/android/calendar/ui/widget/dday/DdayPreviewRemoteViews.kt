/*
 * A preview variant of the D-Day widget views that keeps the parent's bind sequence but replaces
 * the parts tied to a live app widget. Items load with forAppWidget = false, and stickers load
 * through Glide into the sticker view. The background is decoded synchronously on a worker thread,
 * and every click, content and configure intent is the plain open-app intent.
 */
package com.nhn.android.calendar.ui.widget.dday

import android.app.PendingIntent
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.ui.widget.support.SupportWidgetStickerLoader

@StabilityInferred(parameters = 0)
class DdayPreviewRemoteViews(
    context: Context,
) : DdayRemoteViews(context) {

    /**
     * Glide request manager bound to the given context; here it is used only to load stickers.
     */
    private val glideManager: RequestManager = Glide.with(context)

    override fun loadItem(widget: Widget): DdayItem? {
        return ddayLoader.loadWidgetItem(widget, forAppWidget = false)
    }

    override fun updateSticker(item: DdayItem, widget: Widget) {
        SupportWidgetStickerLoader.loadSticker(
            requestManager = glideManager,
            target = stickerView,
            stickerId = item.getEventType(),
        )
    }

    override fun createContentIntent(widget: Widget, item: DdayItem): PendingIntent {
        return openAppIntent
    }

    override fun updateBackground(widget: Widget, item: DdayItem?) {
        // Blocks until the bitmap is decoded, so binding a preview must not run on the main
        // thread.
        DdayBackgroundLoader.updateBackgroundOnWorker(backgroundView, widget, item)
    }

    override fun createPendingIntent(
        appWidgetId: Int,
        category: NdsEvents.Category,
        action: NdsEvents.Action,
    ): PendingIntent {
        return openAppIntent
    }

    override fun getConfigureIntent(appWidgetId: Int): PendingIntent {
        return openAppIntent
    }
}
