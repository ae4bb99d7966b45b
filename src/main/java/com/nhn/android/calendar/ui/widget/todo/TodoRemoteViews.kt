package com.nhn.android.calendar.ui.widget.todo

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.legacy.ui.widget.backgroundColor
import com.nhn.android.calendar.ui.widget.BaseListRemoteViews
import com.nhn.android.calendar.ui.widget.CalendarTodoListWidgetProvider
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder

open class TodoRemoteViews(
    context: Context,
) : BaseListRemoteViews(context, R.layout.widget_todo_list) {

    val titleView: SupportRemoteView = createView(R.id.title)

    /**
     * Goes through getTitleIntent rather than calling WidgetIntents directly, so a subclass that
     * overrides getTitleIntent also changes where the title leads.
     */
    private fun applyTitleIntent(widgetId: Int) {
        titleView.setOnClickPendingIntent(getTitleIntent(widgetId))
    }

    override fun updateStateViews(widgetId: Int) {
        // The base state update runs first, and the title click intent is set afterwards on top of
        // it.
        super.updateStateViews(widgetId)
        applyTitleIntent(widgetId)
    }

    /**
     * This is the intent for the list's adapter service, which supplies the rows for this widget
     * id.
     */
    override fun createItemIntent(widgetId: Int): Intent = TodoListWidgetService.createIntent(context, widgetId)

    override val loggedInMessageResId: Int get() = R.string.todo_empty_list

    override fun getTextSize(style: WidgetStyle) = style.todoListFontSize.headerTextSize

    /**
     * Recomputed on each read, so the title shows the date as of the moment the views are built,
     * in M.d plus weekday form, such as 3.5 followed by the short day name.
     */
    override val titleText: String get() = LocalDateSupport.today().formatWithPattern("M.d E")

    override val providerClass: Class<*> get() = CalendarTodoListWidgetProvider::class.java

    override fun applyEmptyViewSkin(widget: Widget) {
        // no-op
    }

    override val widgetType: WidgetType get() = WidgetType.TODO

    override fun getTitleIntent(widgetId: Int): PendingIntent {
        return WidgetIntents.todoHomePendingIntent(context, widgetId)
    }

    override fun getClickIntent(widgetId: Int): PendingIntent {
        return WidgetIntents.todoWritePendingIntent(
            context = context,
            widgetId = widgetId,
            widgetType = WidgetType.TODO,
            eventCategory = NdsEvents.Category.HEADER,
            eventAction = NdsEvents.Action.ADD,
        )
    }

    /**
     * Styles two layers: the outer background from the style alone, and the list background with
     * the skin's background color passed in as well.
     */
    override fun applyBackground(widget: Widget) {
        SupportRemoteViewItemBinder.applyStyleBackground(background, widget.style)
        SupportRemoteViewItemBinder.applyStyleBackground(
            listBackground,
            widget.style,
            widget.style.skin.backgroundColor
        )
    }


    override fun updateEmptyState(widgetId: Int) {
        super.updateEmptyState(widgetId)

        /**
         * Empty 상태 여부와 관계없이 title 영역에 Intent가 전달되도록 설정함.
         */
        applyTitleIntent(widgetId)
    }
}
