/*
 * Base class for widget RemoteViews that can also be drawn as previews. Subclasses supply the
 * widget type and the binding, and the base builds their PendingIntents from that type through
 * WidgetIntents. Title and view taps go through createPendingIntent with an analytics category and
 * action, so a subclass that overrides it changes both. openAppIntent is a plain empty broadcast
 * that preview subclasses can use in place of real actions.
 */
package com.nhn.android.calendar.ui.widget.preview

import android.app.PendingIntent
import android.content.Context
import android.graphics.Point
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
abstract class PreviewRemoteViews(
    context: Context,
    layoutId: Int
) : SupportRemoteViews(context, layoutId) {

    var isEnabled: Boolean = false

    abstract val widgetType: WidgetType

    abstract suspend fun bindWidget(widget: Widget)

    abstract suspend fun bindWidgetAsync(widget: Widget, scope: CoroutineScope)

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun getWidgetSize(widget: Widget): Point? = null

    open fun getConfigureIntent(widgetId: Int): PendingIntent =
        WidgetIntents.widgetConfigPendingIntent(context, widgetType, widgetId)

    open fun getTitleIntent(widgetId: Int): PendingIntent =
        createPendingIntent(widgetId, NdsEvents.Category.HEADER, NdsEvents.Action.TITLE)

    open fun getClickIntent(widgetId: Int): PendingIntent =
        WidgetIntents.clickPendingIntent(context, widgetType, widgetId)

    /**
     * Not open itself, but it still goes through the overridable createPendingIntent.
     */
    fun getViewIntent(widgetId: Int): PendingIntent =
        createPendingIntent(widgetId, NdsEvents.Category.VIEW, NdsEvents.Action.EMPTY)

    open fun createPendingIntent(
        widgetId: Int,
        category: NdsEvents.Category,
        action: NdsEvents.Action,
    ): PendingIntent {
        return WidgetIntents.schedulePendingIntent(
            context,
            widgetType,
            widgetId,
            category,
            action,
        )
    }

    /**
     * This is a getter, so WidgetIntents.emptyBroadcast is called again on every read.
     */
    val openAppIntent: PendingIntent get() = WidgetIntents.emptyBroadcast(context)
}
