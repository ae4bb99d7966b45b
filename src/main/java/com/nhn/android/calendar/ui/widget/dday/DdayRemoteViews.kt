/*
 * Builds the remote views for the D-Day widget from its layout. It loads at most one item, then
 * either fills the D-Day texts, background and sticker, or shows an empty message. bindWidget runs
 * a fixed sequence in which the loaded item, or its absence, decides the padding, click intents,
 * visibility and empty text, while the login state also picks the click targets and the message.
 * Open hooks for loading, stickers, content intents and backgrounds let a subclass replace the
 * data source and side effects without changing that sequence.
 */
package com.nhn.android.calendar.ui.widget.dday

import android.app.PendingIntent
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.widget.logic.dday.DdayLoader
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.theme.isPaletteColor
import com.nhn.android.calendar.ui.widget.theme.toWidgetColor
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
open class DdayRemoteViews(
    context: Context,
) : PreviewRemoteViews(context, R.layout.widget_dday) {

    /**
     * View handles are created once per instance; the public ones, such as backgroundView and
     * stickerView, are also used by the preview subclass and the background loader.
     */
    private val layoutView = createView(R.id.layout)
    private val settingButtonView = createView(R.id.settingButton)
    private val settingButtonPaddingTopView = createView(R.id.settingButtonPaddingTop)
    private val settingButtonPaddingEndView = createView(R.id.settingButtonPaddingEnd)
    val settingView = createView(R.id.setting)
    val backgroundView = createView(R.id.background)
    private val ddayView = createView(R.id.dday)
    private val ddayContentView = createView(R.id.dday_content)
    val stickerView = createView(R.id.sticker)
    private val emptyView = createView(R.id.empty)
    private val ddayDateView = createView(R.id.dday_date)

    /**
     * Public so subclasses can call it with their own arguments, as the preview does with
     * forAppWidget = false.
     */
    val ddayLoader = DdayLoader()

    override val widgetType: WidgetType
        get() = WidgetType.DDAY

    /**
     * Evaluated on each access, so the message follows the login state at bind time.
     */
    private val emptyMessageResId: Int
        get() = if (LoginSupport.isLoggedIn()) {
            R.string.widget_dday_empty_msg
        } else {
            R.string.widget_login_failed_message
        }

    private fun updateSettingView(widget: Widget) {
        SupportRemoteViewItemBinder.bindSettingIcon(
            settingView = settingView,
            theme = widget.style,
        )

        val widgetColor = widget.toWidgetColor(context)
        // Only palette colors tint the setting icon with the date color; other colors keep the
        // icon as bound above.
        if (widgetColor.isPaletteColor) {
            settingView.setColorFilter(widgetColor.date)
        }
    }

    private fun updateSettingPadding(isEmpty: Boolean) {
        // The padding views are hidden only when there is no item; with an item they stay as the
        // layout defines them.
        if (!isEmpty) return

        settingButtonPaddingTopView.hide()
        settingButtonPaddingEndView.hide()
    }

    private fun isNotLoggedIn(): Boolean {
        return !LoginSupport.isLoggedIn()
    }

    private fun updateEmptyView(widget: Widget) {
        emptyView.setTextResource(emptyMessageResId)

        val widgetColor = widget.toWidgetColor(context)
        emptyView.setTextColor(widgetColor.scheduleName)
        emptyView.setTextSize(widget.style.ddayFontSize.emptyTextSize)
    }

    private fun toggleEmptyState(hasItem: Boolean) {
        layoutView.setVisible(hasItem)
        emptyView.setVisible(!hasItem)
    }

    /**
     * One item load drives every later step: padding, click intents and visibility are set before
     * the texts, background and sticker. With a null item, the texts and sticker are skipped and
     * the background takes its fallback.
     */
    override suspend fun bindWidget(widget: Widget) {
        updateSettingView(widget)

        val item = loadItem(widget)
        updateSettingPadding(item == null)

        updateButtons(widget, item)

        toggleEmptyState(item != null)
        updateEmptyIfNoItem(widget, item)

        updateDdayViews(widget, item)
        updateBackground(widget, item)
        updateStickerIfPresent(widget, item)
    }

    /**
     * The scope is unused; async binding is the same as the plain bind.
     */
    override suspend fun bindWidgetAsync(widget: Widget, scope: CoroutineScope) {
        bindWidget(widget)
    }

    private fun updateDdayViews(widget: Widget, item: DdayItem?) {
        item?.let {
            // All three binders share one style and one color set, computed here once per bind.
            val theme = widget.style
            val widgetColor = widget.toWidgetColor(context)

            SupportRemoteViewItemBinder.bindDdayText(
                remoteView = ddayView,
                item = it,
                style = theme,
                colors = widgetColor,
            )

            SupportRemoteViewItemBinder.bindDdayContent(
                remoteView = ddayDateView,
                item = it,
                style = theme,
                colors = widgetColor,
            )

            SupportRemoteViewItemBinder.bindDdayLabel(
                remoteView = ddayContentView,
                item = it,
                style = theme,
                colors = widgetColor,
            )
        }
    }

    private fun updateStickerIfPresent(widget: Widget, item: DdayItem?) {
        item?.let {
            updateSticker(it, widget)
        }
    }

    /**
     * Tap intent used for the empty message, tagged with the view category and the tap-widget
     * action.
     */
    private fun createWidgetTapIntent(widget: Widget): PendingIntent {
        return createPendingIntent(
            widgetId = widget.appWidgetId,
            category = NdsEvents.Category.VIEW,
            action = NdsEvents.Action.TAP_WIDGET,
        )
    }

    /**
     * The cases are checked in order. When logged out, the layout and setting button open the app,
     * even if an item loaded. When logged in with no item, the setting button opens configuration.
     * With an item, the layout opens the item's content intent. In both empty cases the empty view
     * gets the tracked tap intent.
     */
    private fun updateButtons(widget: Widget, item: DdayItem?) {
        when {
            isNotLoggedIn() -> {
                layoutView.setOnClickPendingIntent(openAppIntent)
                settingButtonView.setOnClickPendingIntent(openAppIntent)
                emptyView.setOnClickPendingIntent(createWidgetTapIntent(widget))
            }
            item == null -> {
                layoutView.setOnClickPendingIntent(openAppIntent)
                settingButtonView.setOnClickPendingIntent(
                    getConfigureIntent(widget.appWidgetId),
                )
                emptyView.setOnClickPendingIntent(createWidgetTapIntent(widget))
            }
            else -> {
                emptyView.setOnClickPendingIntent(openAppIntent)
                layoutView.setOnClickPendingIntent(createContentIntent(widget, item))
                settingButtonView.setOnClickPendingIntent(
                    getConfigureIntent(widget.appWidgetId),
                )
            }
        }
    }

    private fun updateEmptyIfNoItem(widget: Widget, item: DdayItem?) {
        if (item == null) {
            updateEmptyView(widget)
        }
    }

    /**
     * Default sticker binding by event type and widget id; the preview overrides it with a Glide
     * load.
     */
    open fun updateSticker(item: DdayItem, widget: Widget) {
        SupportRemoteViewItemBinder.bindSticker(
            stickerView = stickerView,
            eventType = item.getEventType(),
            appWidgetId = widget.appWidgetId,
        )
    }

    /**
     * Loads the item for the app widget with the loader's defaults; the preview passes
     * forAppWidget = false instead.
     */
    open fun loadItem(widget: Widget): DdayItem? {
        return ddayLoader.loadWidgetItem(widget)
    }

    /**
     * Intent that opens this item from the widget, built from the item and the widget id.
     */
    open fun createContentIntent(widget: Widget, item: DdayItem): PendingIntent {
        return WidgetIntents.ddayPendingIntent(context, item, widget.appWidgetId)
    }

    /**
     * Delegates background loading to the binder; the preview replaces this with the blocking
     * worker load.
     */
    open fun updateBackground(widget: Widget, item: DdayItem?) {
        SupportRemoteViewItemBinder.loadDdayBackground(backgroundView, widget, item)
    }
}
