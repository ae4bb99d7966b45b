/*
 * Sends NDS analytics events from the widgets and their settings screens. Each widget type maps to
 * two screens: the private screenId extension gives the widget's own screen, and toSettingScreenId
 * gives its settings screen. Each sending method picks one of these, or a fixed screen such as the
 * D-day, time-table or to-do settings, pairs it with a Category and Action, and forwards to
 * Nds.sendEvent. The send method reads the category and action strings from a Bundle. The image
 * methods build an action string with the theme uuid appended. The object holds no state, so its
 * methods can be called in any order.
 */
package com.nhn.android.calendar.ui.widget

import android.os.Bundle
import com.nhn.android.calendar.core.mobile.database.todo.model.Todo
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import timber.log.Timber

object WidgetNdsSender {
    /**
     * The when is exhaustive over the WidgetType enum, so adding a widget type fails to compile
     * until it is mapped here.
     */
    private val WidgetType.screenId: Screen
        get() = when (this) {
            WidgetType.TODAY -> Screen.WIDGET_TODAY
            WidgetType.MINI_MONTH -> Screen.WIDGET_MONTHLY_MINI
            WidgetType.MONTH -> Screen.WIDGET_MONTHLY
            WidgetType.LIST -> Screen.WIDGET_LIST
            WidgetType.TODO -> Screen.WIDGET_TODO
            WidgetType.DDAY -> Screen.WIDGET_DDAY
            WidgetType.TIME_TABLE -> Screen.WIDGET_TIME_TABLE
            WidgetType.QUICK_ADD -> Screen.WIDGET_QUICK_ACTION
            WidgetType.IMAGE_CALENDAR -> Screen.WIDGET_IMAGE_CALENDAR
        }

    @JvmStatic
    fun send(widgetType: WidgetType, bundle: Bundle) {
        // Bundle.getString with a default returns "" when the key is missing or maps to null, so
        // both values are empty strings rather than null in those cases.
        val category = bundle.getString("ndsCategory", "")
        val action = bundle.getString("ndsAction", "")

        Timber.d("nds $category $action")
        // The event is skipped only when both values are empty. For example, a category of "VIEW"
        // with no action key is still sent, with an empty action.
        if (category.isNullOrEmpty() && action.isNullOrEmpty()) {
            return
        }
        val screenId = widgetType.screenId
        Nds.sendEvent(screenId, category, action)
    }

    @JvmStatic
    fun sendSettingNds(type: WidgetType?) {
        // A null type sends nothing.
        if (type == null) {
            return
        }

        val screenId = type.screenId
        Nds.sendEvent(screenId, Category.HEADER, Action.SETTINGS)
    }

    /**
     * Public counterpart of screenId that maps each widget type to its settings screen. The back,
     * save, style and selection events below are logged against this screen.
     */
    fun toSettingScreenId(widgetType: WidgetType): Screen = when (widgetType) {
        WidgetType.TODAY -> Screen.WIDGET_TODAY_SETTING
        WidgetType.MINI_MONTH -> Screen.WIDGET_MONTHLY_MINI_SETTING
        WidgetType.MONTH -> Screen.WIDGET_MONTHLY_SETTING
        WidgetType.LIST -> Screen.WIDGET_LIST_SETTING
        WidgetType.TODO -> Screen.WIDGET_TODO_SETTING
        WidgetType.DDAY -> Screen.WIDGET_DDAY_SETTING
        WidgetType.TIME_TABLE -> Screen.WIDGET_TIME_TABLE_SETTING
        WidgetType.QUICK_ADD -> Screen.WIDGET_QUICK_ACTION_SETTING
        WidgetType.IMAGE_CALENDAR -> Screen.WIDGET_IMAGE_CALENDAR_SETTING
    }

    fun sendBackEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.HEADER, Action.BACK)
    }

    fun sendCheckOnOffEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.CHECK_ON_OFF)
    }

    fun sendDdaySetFirstDayEvent() {
        // The screen is fixed to the D-day settings screen, so no widget type is needed.
        val screenId = Screen.WIDGET_DDAY_SETTING
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.SET_FIRST_DAY)
    }

    fun sendDdaySelectEvent() {
        val screenId = Screen.WIDGET_DDAY_SETTING
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.SELECT_EVENT)
    }

    fun sendFontSizeEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_STYLE, Action.FONT_SIZE)
    }

    fun sendMirroringEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.IS_MIRRORING)
    }

    fun sendSaveEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.HEADER, Action.SAVE)
    }

    fun sendViewSelectEvent(widgetType: WidgetType) {
        // Logged against the widget's own screen, not its settings screen.
        val screenId = widgetType.screenId
        Nds.sendEvent(screenId, Category.VIEW, Action.SELECT_EVENT)
    }

    fun sendSelectAllEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.SELECT_ALL)
    }

    fun sendSelectCalendarEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.SELECT_CALENDAR)
    }

    fun sendSelectImageEvent(widgetType: WidgetType, themeUuid: String) {
        val screenId = toSettingScreenId(widgetType)
        // The action is a free-form string with the theme uuid appended, e.g. SELECT_IMAGE's
        // eventName followed by "_" and the uuid. That is why the String-action sendEvent is used here.
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, "${Action.SELECT_IMAGE.eventName}_$themeUuid")
    }

    /**
     * Uses the same uuid-suffixed action form as sendSelectImageEvent, built from
     * SELECT_TO_DOWNLOAD's eventName.
     */
    fun sendSelectToDownloadEvent(widgetType: WidgetType, themeUuid: String) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, "${Action.SELECT_TO_DOWNLOAD.eventName}_$themeUuid")
    }

    fun sendSelectedCalendarNameEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.SELECTED_CALENDAR_NAME)
    }

    fun sendStyleEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_STYLE, Action.STYLE)
    }

    fun sendTransparentEvent(widgetType: WidgetType) {
        val screenId = toSettingScreenId(widgetType)
        Nds.sendEvent(screenId, Category.WIDGET_STYLE, Action.TRANSPARENT)
    }

    fun sendTimeTableSelectEvent() {
        val screenId = Screen.WIDGET_TIME_TABLE_SETTING
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.SELECT_TIME_TABLE)
    }

    fun sendTodoCheckEvent(todo: Todo, widgetType: WidgetType) {
        val action = if (todo.isDone) {
            Action.TASK_UNCHECK
        } else {
            Action.TASK_CHECK
        }
        val screenId = widgetType.screenId
        Nds.sendEvent(screenId, Category.VIEW, action)
    }

    fun sendDueDateSelectEvent() {
        val screenId = Screen.WIDGET_TODO_SETTING
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.SELECT_DUE_DATE)
    }

    fun sendTodoFilterEvent(filter: WidgetTodoCompleteFilter) {
        val action = when (filter) {
            // OFF returns from the whole function, so no event is sent. The other filters map by
            // name, except LATER, which logs DUE_DATE_NEXT, and NO_COMPLETED, which logs
            // DUE_DATE_OFF.
            WidgetTodoCompleteFilter.OFF -> return
            WidgetTodoCompleteFilter.ALL -> Action.DUE_DATE_ALL
            WidgetTodoCompleteFilter.PAST -> Action.DUE_DATE_PAST
            WidgetTodoCompleteFilter.TODAY -> Action.DUE_DATE_TODAY
            WidgetTodoCompleteFilter.LATER -> Action.DUE_DATE_NEXT
            WidgetTodoCompleteFilter.NO_COMPLETED -> Action.DUE_DATE_OFF
        }
        val screenId = Screen.WIDGET_TODO_SETTING
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, action)
    }

    fun sendViewDueDateEvent() {
        val screenId = Screen.WIDGET_TODO_SETTING
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.VIEW_DUE_DATE)
    }

    fun sendStarOnOffEvent() {
        // Always logged on the to-do widget screen itself, not on a settings screen.
        val screenId = Screen.WIDGET_TODO
        Nds.sendEvent(screenId, Category.VIEW, Action.STAR_ON_OFF)
    }

    fun sendSelectedDueNameEvent() {
        val screenId = Screen.WIDGET_TODO_SETTING
        Nds.sendEvent(screenId, Category.WIDGET_SETTING, Action.SELECTED_DUE_NAME)
    }
}
