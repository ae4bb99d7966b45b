/*
 * Base for list-style widget RemoteViews. It holds handles for the shared header, list, empty-view
 * and background views, and bindWidget styles and wires them from a Widget in a fixed sequence.
 * Subclasses supply the provider class, the title, the logged-in empty message, the list adapter
 * intent and the text size. They may also override the background, empty-view skin and click-state
 * hooks. Login state decides both which click intents the header buttons get and which message the
 * empty view shows.
 */
package com.nhn.android.calendar.ui.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.legacy.ui.widget.headerLineColor
import com.nhn.android.calendar.legacy.ui.widget.listBackgroundColor
import com.nhn.android.calendar.legacy.ui.widget.scheduleNameTextColor
import com.nhn.android.calendar.ui.widget.preview.PreviewRemoteViews
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import kotlinx.coroutines.CoroutineScope

abstract class BaseListRemoteViews(
    context: Context,
    layoutId: Int
) : PreviewRemoteViews(
    context,
    layoutId
) {

    /**
     * One handle per view id, created once at construction and reused by every bind.
     */
    val listView: SupportRemoteView = createView(R.id.list)
    val layout: SupportRemoteView = createView(R.id.layout)
    val emptyView: SupportRemoteView = createView(R.id.empty_view)
    val settingButton: SupportRemoteView = createView(R.id.setting_btn)
    val addButton: SupportRemoteView = createView(R.id.add_btn)
    val background: SupportRemoteView = createView(R.id.background)
    val headerTitleLayer: SupportRemoteView = createView(R.id.header_title_layer)
    val widgetName: SupportRemoteView = createView(R.id.widget_name)
    val title: SupportRemoteView = createView(R.id.title)
    val listBackground: SupportRemoteView = createView(R.id.list_background)
    val headerLine: SupportRemoteView = createView(R.id.header_line)

    /**
     * Subclasses overriding this must call super, or the shared header, list and empty view stay
     * unstyled and unwired.
     */
    @CallSuper
    override suspend fun bindWidget(widget: Widget) {
        bindHeaderButtons(widget)
        applyBackground(widget)
        bindClickIntents(widget)
        updateEmptyView(widget)
        styleWidgetName(widget.style)
        styleTitle(widget.style)
        applyHeaderLineStyle(widget.style)
    }

    private fun bindHeaderButtons(model: Widget) {
        SupportRemoteViewItemBinder.bindSettingIcon(settingButton, model.style)
        SupportRemoteViewItemBinder.bindWriteIcon(addButton, model.style)
    }

    open fun applyBackground(widget: Widget) {
        SupportRemoteViewItemBinder.applyStyleBackground(background, widget.style)
        SupportRemoteViewItemBinder.applyStyleBackground(
            listBackground,
            widget.style,
            widget.style.skin.listBackgroundColor
        )
    }

    /**
     * The list's item content comes from the subclass's adapter intent. Item clicks rely on the
     * template broadcast targeting providerClass, which BaseListWidgetProvider decodes by its
     * listClickEvent extra.
     */
    private fun bindClickIntents(model: Widget) {
        setListIntent(createItemIntent(model.appWidgetId))
        setListPendingIntent(
            WidgetIntents.listClickBroadcast(
                context,
                providerClass,
                model.appWidgetId
            )
        )

        // When logged out, the setting and add buttons only open the app instead of the configure
        // and write intents. The title and empty-view intents are the same in both states.
        if (LoginSupport.isLoggedIn()) {
            updateStateViews(model.appWidgetId)
        } else {
            updateEmptyState(model.appWidgetId)
        }
    }

    private fun updateEmptyView(model: Widget) {
        emptyView.setTextResource(emptyMessageResId)
        applyEmptyViewSkin(model)
        // The list shows empty_view whenever its adapter reports no items.
        listView.setEmptyView(R.id.empty_view)
    }

    open fun applyEmptyViewSkin(widget: Widget) {
        emptyView.setTextColor(widget.style.skin.scheduleNameTextColor)
    }

    open fun updateStateViews(appWidgetId: Int) {
        settingButton.setOnClickPendingIntent(getConfigureIntent(appWidgetId))
        addButton.setOnClickPendingIntent(getClickIntent(appWidgetId))
        emptyView.setOnClickPendingIntent(getViewIntent(appWidgetId))
        headerTitleLayer.setOnClickPendingIntent(getTitleIntent(appWidgetId))
    }

    open fun updateEmptyState(appWidgetId: Int) {
        settingButton.setOnClickPendingIntent(openAppIntent)
        addButton.setOnClickPendingIntent(openAppIntent)
        headerTitleLayer.setOnClickPendingIntent(getTitleIntent(appWidgetId))
        emptyView.setOnClickPendingIntent(getViewIntent(appWidgetId))
    }

    /**
     * Re-evaluated on each read, so the message reflects login state at bind time.
     */
    private val emptyMessageResId: Int
        get() = if (LoginSupport.isLoggedIn()) loggedInMessageResId else R.string.widget_login_failed_message

    private fun setListIntent(intent: Intent) {
        listView.setRemoteAdapter(intent)
    }

    private fun setListPendingIntent(intent: PendingIntent?) {
        // A null PendingIntent leaves any existing template in place rather than clearing it.
        intent?.let(listView::setPendingIntentTemplate)
    }

    private fun applyHeaderLineStyle(style: WidgetStyle) {
        headerLine.setBackgroundColor(style.skin.headerLineColor)
    }

    /**
     * The widget name and the title use the same skin color and the subclass's text size.
     */
    private fun styleWidgetName(style: WidgetStyle) {
        widgetName.setTextColor(
            ThemeResourceUtils.getColor(context, style.skin.scheduleNameTextColorResId)
        )
        widgetName.setTextSize(getTextSize(style))
    }

    private fun styleTitle(style: WidgetStyle) {
        title.setText(titleText)
        title.setTextColor(
            ThemeResourceUtils.getColor(context, style.skin.scheduleNameTextColorResId)
        )
        title.setTextSize(getTextSize(style))
    }

    abstract val providerClass: Class<*>

    abstract val titleText: String

    abstract val loggedInMessageResId: Int

    abstract fun createItemIntent(appWidgetId: Int): Intent

    abstract fun getTextSize(style: WidgetStyle): Float

    /**
     * The scope is unused, and binding runs to completion within this call.
     */
    override suspend fun bindWidgetAsync(widget: Widget, scope: CoroutineScope) {
        bindWidget(widget)
    }
}
