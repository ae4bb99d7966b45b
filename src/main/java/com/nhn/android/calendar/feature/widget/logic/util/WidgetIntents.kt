/*
 * Produces the Intents the widgets hand to the launcher, in three kinds: activity PendingIntents
 * aimed at CalendarDelegatorActivity, broadcast PendingIntents aimed at widget providers, and bare
 * LIST_CLICK intents used as list-row fill-ins. Most app-opening taps start from delegatorIntent,
 * which sets launch flags and the tracking extras, and navigatorIntent, which adds the target
 * screen. The public builders then add their own extras and wrap the intent through
 * activityPendingIntent. Row intents carry no component or request code, because the platform
 * merges their extras into the per-widget template built by listClickBroadcast.
 */
package com.nhn.android.calendar.feature.widget.logic.util

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.model.schedule.NavigatorType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.ui.widget.AppWidgetConstants
import com.nhn.android.calendar.ui.widget.CalendarMonthScheduleWidgetProvider
import com.nhn.android.calendar.ui.widget.dday.DdayItem

/**
 * Builds the Intents and PendingIntents of the home-screen widgets. Taps that open the app go to
 * CalendarDelegatorActivity with a widgetMode extra; list rows carry fill-in intents that the list
 * provider receives as LIST_CLICK (listClickEvent 0 open, 1 complete, 2 important). Request codes
 * are widget id * 1000 + base, so each widget keeps its own PendingIntents.
 */
object WidgetIntents {
    /**
     * Bases for computeRequestCode; each is below 1000, so it sits beside the widget id without
     * overlapping it. monthChangeBroadcast also compares the caller's requestCode to BACK and NEXT
     * to choose its tracking action.
     */
    private const val REQUEST_CODE_TODAY = 200
    private const val REQUEST_CODE_BACK = 400
    private const val REQUEST_CODE_NEXT = 500
    private const val REQUEST_CODE_WRITE_SCHEDULE = 800
    private const val REQUEST_CODE_SCHEDULE = 130
    private const val REQUEST_CODE_TODO = 128
    private const val REQUEST_CODE_TODO_WRITE = 136
    private const val REQUEST_CODE_TODO_TITLE = 137
    private const val REQUEST_CODE_CONFIGURATION = 142
    private const val REQUEST_CODE_TIMETABLE_TITLE = 144
    private const val REQUEST_CODE_TIMETABLE_SUBJECT = 145
    private const val REQUEST_CODE_TIMETABLE_ADD = 146
    private const val REQUEST_CODE_DIARY = 147
    private const val REQUEST_CODE_HABIT_WRITE = 148
    private const val REQUEST_CODE_AI_WRITE = 149
    private const val REQUEST_CODE_IMAGE_CALENDAR = 150

    /**
     * Action shared by the list template and every row fill-in; the LIST_CLICK_* values go into
     * the listClickEvent extra so the provider can tell open, complete and important apart.
     */
    private const val ACTION_LIST_CLICK = "android.appwidget.action.LIST_CLICK"
    private const val LIST_CLICK_OPEN = 0
    private const val LIST_CLICK_COMPLETE = 1
    private const val LIST_CLICK_IMPORTANT = 2

    /**
     * Example: widget 42 with REQUEST_CODE_TODO (128) gives 42128. PendingIntents that differ only
     * in extras count as the same one, so distinct codes keep one widget's taps from overwriting
     * another's under FLAG_UPDATE_CURRENT.
     */
    private fun computeRequestCode(requestCode: Int, widgetId: Int): Int = widgetId * 1000 + requestCode

    /**
     * FLAG_UPDATE_CURRENT puts the new extras into a matching PendingIntent that already exists,
     * so redrawing a widget refreshes its dates and ids; FLAG_IMMUTABLE stops the holder from
     * changing the intent.
     */
    private fun activityPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    /**
     * Base of the taps that open the app: widgetMode tells the delegator what to do, and
     * ndsCategory and ndsAction carry the event names passed in.
     */
    private fun delegatorIntent(
        context: Context,
        widgetMode: String,
        widgetType: WidgetType,
        category: Category,
        action: Action,
    ): Intent = Intent(context, CalendarDelegatorActivity::class.java).apply {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing delegator instance and drops the
        // activities above it, instead of stacking a new one.
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        putExtra("widgetMode", widgetMode)
        putExtra("widgetType", widgetType.type)
        putExtra("ndsCategory", category.eventName)
        putExtra("ndsAction", action.eventName)
    }

    /**
     * Adds the targetExecute mode and the name of the screen to open. calendarId is always
     * written, as -1 when none is given; selectedDate is written only for a positive time, so the
     * default 0 leaves it out.
     */
    private fun navigatorIntent(
        context: Context,
        widgetType: WidgetType,
        navigatorType: NavigatorType,
        category: Category,
        action: Action,
        calendarId: Long = -1L,
        timeInMillis: Long = 0L,
    ): Intent = delegatorIntent(context, "targetExecute", widgetType, category, action).apply {
        putExtra("targetNavigatorType", navigatorType.name)
        putExtra("calendarId", calendarId)
        if (timeInMillis > 0L) {
            putExtra("selectedDate", timeInMillis)
        }
    }

    /**
     * Config
     */
    fun widgetConfigPendingIntent(context: Context, widgetType: WidgetType, widgetId: Int): PendingIntent {
        // The configure action is implicit, so setPackage limits it to this app; the widget id
        // extra tells the configuration screen which widget to edit.
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).apply {
            setPackage(context.packageName)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            putExtra("widgetType", widgetType.type)
        }
        return activityPendingIntent(context, computeRequestCode(REQUEST_CODE_CONFIGURATION, widgetId), intent)
    }

    /**
     * Opens the app on the main screen, as the widget's title or body tap.
     */
    fun clickPendingIntent(context: Context, widgetType: WidgetType, widgetId: Int): PendingIntent =
        schedulePendingIntent(context, widgetType, widgetId, Category.HEADER, Action.TITLE)

    fun schedulePendingIntent(
        context: Context,
        widgetType: WidgetType,
        widgetId: Int,
        category: Category,
        action: Action,
    ): PendingIntent {
        val navigatorType = if (widgetType == WidgetType.TODO) NavigatorType.TODO_HOME else NavigatorType.SCHEDULE
        val requestCode = when (widgetType) {
            WidgetType.TODO -> REQUEST_CODE_TODO
            WidgetType.TODAY -> REQUEST_CODE_TODAY
            else -> REQUEST_CODE_SCHEDULE
        }
        return activityPendingIntent(
            context,
            computeRequestCode(requestCode, widgetId),
            navigatorIntent(context, widgetType, navigatorType, category, action),
        )
    }

    /**
     * Unlike the other app-opening taps, this one sends the plain execute mode with no target
     * screen and leaves out CLEAR_TOP, so activities above an existing delegator stay.
     */
    fun todayPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            putExtra("widgetMode", "execute")
            putExtra("widgetType", WidgetType.TODAY.type)
            putExtra("ndsCategory", Category.VIEW.eventName)
            putExtra("ndsAction", Action.TAP_WIDGET.eventName)
        }
        return activityPendingIntent(context, computeRequestCode(REQUEST_CODE_TODAY, appWidgetId), intent)
    }

    /**
     * The widget id goes into an extra and also into the request code, so each image-calendar
     * widget opens with its own id.
     */
    fun imageCalendarPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = navigatorIntent(context, WidgetType.IMAGE_CALENDAR, NavigatorType.SCHEDULE, Category.VIEW, Action.TAP_WIDGET)
            .putExtra("widgetId", appWidgetId)
        return activityPendingIntent(context, computeRequestCode(REQUEST_CODE_IMAGE_CALENDAR, appWidgetId), intent)
    }

    /**
     * Month
     */
    fun dayViewPendingIntent(context: Context, requestCode: Int): PendingIntent =
        activityPendingIntent(
            context,
            requestCode,
            navigatorIntent(context, WidgetType.MINI_MONTH, NavigatorType.SCHEDULE, Category.VIEW, Action.TAP_WIDGET),
        )

    /**
     * The caller's requestCode is the base, so one month widget can hold several PendingIntents as
     * long as their bases differ. timeInMillis becomes selectedDate only when it is positive.
     */
    fun monthPendingIntent(context: Context, requestCode: Int, appWidgetId: Int, timeInMillis: Long): PendingIntent =
        activityPendingIntent(
            context,
            computeRequestCode(requestCode, appWidgetId),
            navigatorIntent(context, WidgetType.MONTH, NavigatorType.SCHEDULE, Category.HEADER, Action.TITLE, timeInMillis = timeInMillis),
        )

    /**
     * Uses the same request-code scheme as monthPendingIntent, but opens the dual schedule screen
     * and is tracked as a day selection.
     */
    fun dualSchedulePendingIntent(context: Context, requestCode: Int, appWidgetId: Int, timeInMillis: Long): PendingIntent =
        activityPendingIntent(
            context,
            computeRequestCode(requestCode, appWidgetId),
            navigatorIntent(context, WidgetType.MONTH, NavigatorType.SCHEDULE_DUAL, Category.VIEW, Action.SELECT_DAY, timeInMillis = timeInMillis),
        )

    /**
     * Does not open the app: it is a broadcast to the month provider carrying the widget id and
     * the date to move to. Example: widget 7 with base 500 gets request code 7500 and the NEXT
     * action; any base other than 400 or 500 is tracked as TODAY.
     */
    fun monthChangeBroadcast(context: Context, requestCode: Int, appWidgetId: Int, timeInMillis: Long): PendingIntent {
        val ndsAction = when (requestCode) {
            REQUEST_CODE_BACK -> Action.BACK
            REQUEST_CODE_NEXT -> Action.NEXT
            else -> Action.TODAY
        }
        val intent = Intent(context, CalendarMonthScheduleWidgetProvider::class.java).apply {
            action = AppWidgetConstants.ACTION_MONTH_CHANGE
            putExtra(AppWidgetConstants.EXTRA_WIDGET_ID, appWidgetId)
            putExtra(AppWidgetConstants.EXTRA_SELECTED_DATE, timeInMillis)
            putExtra("ndsCategory", Category.HEADER.eventName)
            putExtra("ndsAction", ndsAction.eventName)
        }
        return PendingIntent.getBroadcast(
            context,
            computeRequestCode(requestCode, appWidgetId),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * Write
     */
    fun writeSchedulePendingIntent(
        context: Context,
        requestCode: Int,
        widgetType: WidgetType,
        timeInMillis: Long,
        appWidgetId: Int,
    ): PendingIntent {
        // Carries the tapped date as a Long under the caller's base. scheduleWritePendingIntent
        // sends the same mode with no date under the fixed base 800.
        val intent = delegatorIntent(context, "writeSchedule", widgetType, Category.HEADER, Action.ADD)
            .putExtra("selectedDate", timeInMillis)
        return activityPendingIntent(context, computeRequestCode(requestCode, appWidgetId), intent)
    }

    /**
     * Forwards its arguments unchanged to scheduleWritePendingIntent.
     */
    fun writePendingIntent(
        context: Context,
        widgetType: WidgetType,
        appWidgetId: Int,
        category: Category,
        action: Action,
    ): PendingIntent = scheduleWritePendingIntent(context, widgetType, appWidgetId, category, action)

    fun scheduleWritePendingIntent(
        context: Context,
        widgetType: WidgetType,
        widgetId: Int,
        eventCategory: Category,
        eventAction: Action,
    ): PendingIntent = activityPendingIntent(
        context,
        computeRequestCode(REQUEST_CODE_WRITE_SCHEDULE, widgetId),
        delegatorIntent(context, "writeSchedule", widgetType, eventCategory, eventAction),
    )

    fun todoWritePendingIntent(
        context: Context,
        widgetId: Int,
        widgetType: WidgetType,
        eventCategory: Category,
        eventAction: Action,
    ): PendingIntent = activityPendingIntent(
        context,
        computeRequestCode(REQUEST_CODE_TODO_WRITE, widgetId),
        delegatorIntent(context, "writeTodo", widgetType, eventCategory, eventAction).putExtra("isTodo", true),
    )

    /**
     * Opens the diary through the target-screen path; like the other navigator taps, it sends
     * calendarId -1 and no date.
     */
    fun diaryPendingIntent(
        context: Context,
        widgetId: Int,
        widgetType: WidgetType,
        eventCategory: Category,
        eventAction: Action,
    ): PendingIntent = activityPendingIntent(
        context,
        computeRequestCode(REQUEST_CODE_DIARY, widgetId),
        navigatorIntent(context, widgetType, NavigatorType.DIARY, eventCategory, eventAction),
    )

    /**
     * Same path as diaryPendingIntent, with the habit write screen as the target and its own base.
     */
    fun habitWritePendingIntent(
        context: Context,
        widgetId: Int,
        widgetType: WidgetType,
        eventCategory: Category,
        eventAction: Action,
    ): PendingIntent = activityPendingIntent(
        context,
        computeRequestCode(REQUEST_CODE_HABIT_WRITE, widgetId),
        navigatorIntent(context, widgetType, NavigatorType.HABIT_WRITE, eventCategory, eventAction),
    )

    /**
     * inputType is "keyboard" or "voice", read by the main screen as aiWriteMode.
     */
    fun aiWritePendingIntent(
        context: Context,
        widgetId: Int,
        eventCategory: Category,
        eventAction: Action,
        inputType: String,
    ): PendingIntent {
        val intent = navigatorIntent(context, WidgetType.QUICK_ADD, NavigatorType.AI_WRITE, eventCategory, eventAction)
            .putExtra("aiWriteMode", inputType)
        // Keyboard and voice share the widget, so the input type keeps their request codes apart.
        val requestCode = computeRequestCode(REQUEST_CODE_AI_WRITE, widgetId) * 2 + if (inputType == "voice") 1 else 0
        // Example: widget 3 gives 3149, so keyboard uses 6298 and voice uses 6299; any inputType
        // other than "voice" takes the keyboard code.
        return activityPendingIntent(context, requestCode, intent)
    }

    /**
     * Todo
     */
    fun todoHomePendingIntent(context: Context, widgetId: Int): PendingIntent =
        activityPendingIntent(
            context,
            computeRequestCode(REQUEST_CODE_TODO_TITLE, widgetId),
            navigatorIntent(context, WidgetType.TODO, NavigatorType.TODO_HOME, Category.HEADER, Action.TITLE),
        )

    fun todoListIntent(widgetType: WidgetType, id: Long): Intent = Intent(ACTION_LIST_CLICK).apply {
        putExtra("todoId", id)
        putExtra("widgetMode", "viewTodo")
        putExtra("widgetType", widgetType.type)
        putExtra("listClickEvent", LIST_CLICK_OPEN)
        putExtra("ndsCategory", Category.VIEW.eventName)
        putExtra("ndsAction", Action.SELECT_EVENT.eventName)
    }

    fun todoItemIntent(widgetType: WidgetType, id: Long): Intent = Intent(ACTION_LIST_CLICK).apply {
        putExtra("todoId", id)
        putExtra("widgetType", widgetType.type)
        putExtra("listClickEvent", LIST_CLICK_COMPLETE)
    }

    fun todoToggleIntent(widgetType: WidgetType, id: Long): Intent = Intent(ACTION_LIST_CLICK).apply {
        putExtra("todoId", id)
        putExtra("widgetType", widgetType.type)
        putExtra("listClickEvent", LIST_CLICK_IMPORTANT)
    }

    /**
     * Lists
     */
    fun listClickBroadcast(context: Context, providerClass: Class<*>, appWidgetId: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            appWidgetId,
            Intent(context, providerClass).apply { action = ACTION_LIST_CLICK },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )

    /**
     * The fill-in intent of a list row: a todo opens the todo, anything else the event view.
     */
    fun itemIntent(resource: UIEventResource, timeInMillis: Long, widgetType: WidgetType): Intent {
        if (resource.type == ScheduleType.TODO) {
            return todoListIntent(widgetType, resource.key)
        }
        return Intent(ACTION_LIST_CLICK).apply {
            putExtra("eventId", resource.key)
            // selectedDate is sent as a String: the start's toString when a start is present,
            // otherwise the row's millis written as decimal digits.
            putExtra("selectedDate", (resource.start?.toString() ?: timeInMillis.toString()))
            putExtra("widgetMode", "viewSchedule")
            putExtra("widgetType", widgetType.type)
            // A null type is sent as GENERAL's code. viewSubject is true only for
            // SubjectUIResource rows.
            putExtra("scheduleType", (resource.type ?: ScheduleType.GENERAL).code)
            putExtra("viewSubject", resource is SubjectUIResource)
            putExtra("calendarId", resource.calendarId.toLong())
            putExtra("listClickEvent", LIST_CLICK_OPEN)
            putExtra("ndsCategory", Category.VIEW.eventName)
            putExtra("ndsAction", Action.SELECT_EVENT.eventName)
        }
    }

    /**
     * The fill-in intent of an empty row or a date header: opens the app on the main screen.
     */
    fun scheduleEmptyIntent(widgetType: WidgetType): Intent = Intent(ACTION_LIST_CLICK).apply {
        // Repeats navigatorIntent's mode and target extras as a fill-in, but without calendarId or
        // selectedDate.
        putExtra("widgetMode", "targetExecute")
        putExtra("widgetType", widgetType.type)
        putExtra("targetNavigatorType", NavigatorType.SCHEDULE.name)
        putExtra("listClickEvent", LIST_CLICK_OPEN)
        putExtra("ndsCategory", Category.VIEW.eventName)
        putExtra("ndsAction", Action.TAP_WIDGET.eventName)
    }

    /**
     * Request code 0 and a fixed action make this a single PendingIntent shared by every caller;
     * setPackage keeps the broadcast inside the app.
     */
    fun emptyBroadcast(context: Context): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            0,
            Intent("android.appwidget.action.EMPTY").setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    /**
     * D-day and timetable
     */
    fun ddayPendingIntent(context: Context, item: DdayItem, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java).apply {
            // Only CLEAR_TOP is set here; SINGLE_TOP and BROUGHT_TO_FRONT are not.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("eventId", item.event.eventId)
            // The item's date is sent as its String form, as itemIntent does with the start.
            putExtra("selectedDate", item.date.toString())
            putExtra("widgetMode", "viewSchedule")
            putExtra("widgetType", WidgetType.DDAY.type)
            putExtra("appWidgetId", appWidgetId)
            putExtra("scheduleType", item.event.scheduleType.code)
            putExtra("ndsCategory", Category.VIEW.eventName)
            putExtra("ndsAction", Action.TAP_WIDGET.eventName)
        }
        // The bare widget id is the request code, so each D-day widget keeps one PendingIntent,
        // and a later call for the same widget replaces the earlier item's extras.
        return activityPendingIntent(context, appWidgetId, intent)
    }

    /**
     * calendarId arrives as a String and is parsed with toLong, which throws NumberFormatException
     * for text that is not a whole number.
     */
    fun titlePendingIntent(context: Context, calendarId: String, appWidgetId: Int): PendingIntent =
        activityPendingIntent(
            context,
            computeRequestCode(REQUEST_CODE_TIMETABLE_TITLE, appWidgetId),
            navigatorIntent(context, WidgetType.TIME_TABLE, NavigatorType.TIMETABLE, Category.HEADER, Action.TITLE, calendarId.toLong()),
        )

    /**
     * Opens the same timetable screen as titlePendingIntent, under its own base and tracked as a
     * subject selection; the same parse rule applies.
     */
    fun selectSubjectPendingIntent(context: Context, calendarId: String, appWidgetId: Int): PendingIntent =
        activityPendingIntent(
            context,
            computeRequestCode(REQUEST_CODE_TIMETABLE_SUBJECT, appWidgetId),
            navigatorIntent(context, WidgetType.TIME_TABLE, NavigatorType.TIMETABLE, Category.VIEW, Action.SELECT_SUBJECT, calendarId.toLong()),
        )

    /**
     * Uses the addSubject mode with the parsed calendar id, under the same toLong rule as
     * titlePendingIntent.
     */
    fun addSubjectPendingIntent(context: Context, calendarId: String, appWidgetId: Int): PendingIntent {
        val intent = delegatorIntent(context, "addSubject", WidgetType.TIME_TABLE, Category.HEADER, Action.ADD)
            .putExtra("calendarId", calendarId.toLong())
        return activityPendingIntent(context, computeRequestCode(REQUEST_CODE_TIMETABLE_ADD, appWidgetId), intent)
    }
}
