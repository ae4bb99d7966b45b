/*
 * Builds the Intents and PendingIntents that the calendar's app widgets attach to their taps. Most
 * taps open CalendarDelegatorActivity with a widgetMode string, the widget's type and an NDS
 * category/action pair. The month back, next and today buttons instead broadcast to
 * CalendarMonthScheduleWidgetProvider. List rows get LIST_CLICK intents with no component. Most
 * public create...PendingIntent methods pair a private create...Intent builder with a code from
 * computeRequestCode. Every PendingIntent here uses FLAG_UPDATE_CURRENT, so rebuilding a widget
 * rewrites the extras of its earlier PendingIntent instead of adding a new one.
 */
package com.nhn.android.calendar.ui.widget.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.common.nds.NdsEvents.Action
import com.nhn.android.calendar.common.nds.NdsEvents.Category
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity
import com.nhn.android.calendar.db.model.Todo
import com.nhn.android.calendar.model.type.NavigatorType
import com.nhn.android.calendar.model.type.ScheduleType
import com.nhn.android.calendar.ui.schedule.UIEventResource
import com.nhn.android.calendar.ui.widget.CalendarMonthScheduleWidgetProvider
import com.nhn.android.calendar.ui.widget.WidgetType
import com.nhn.android.calendar.ui.widget.config.WidgetConfigurationActivity
import com.nhn.android.calendar.ui.widget.dday.DdayItem

/**
 * Builds the Intents and PendingIntents for every widget type. Every PendingIntent except the
 * D-day, list-click and empty ones uses a code of widget id * 1000 + base. The public
 * REQUEST_CODE_* values are the bases that callers pass in.
 */
object WidgetIntents {
    /**
     * Bases for computeRequestCode must stay below 1000, because the widget id fills the
     * thousands: 900 on widget 2 gives 2900, but a base of 1142 on widget 1 would equal base 142
     * on widget 2.
     */
    const val REQUEST_CODE_BASE = 96
    private const val REQUEST_CODE_TODAY = 200
    /**
     * Callers pass 300, 600 and 700 in as bases. In createMonthChangePendingIntent, any of them
     * maps to Action.TODAY, since only 400 and 500 have their own actions.
     */
    const val REQUEST_CODE_300 = 300
    const val REQUEST_CODE_BACK = 400
    const val REQUEST_CODE_NEXT = 500
    const val REQUEST_CODE_600 = 600
    const val REQUEST_CODE_700 = 700
    const val REQUEST_CODE_WRITE_SCHEDULE = 800

    /**
     * These private bases differ from each other and from the public ones. Two fixed taps on the
     * same widget therefore never share a code.
     */
    private const val REQUEST_CODE_SCHEDULE = 130
    private const val REQUEST_CODE_TODO = 128
    private const val REQUEST_CODE_TIMETABLE_ADD = 146
    private const val REQUEST_CODE_TIMETABLE_SUBJECT = 145
    private const val REQUEST_CODE_TIMETABLE_TITLE = 144
    private const val REQUEST_CODE_CONFIGURATION = 142
    private const val REQUEST_CODE_TODO_TITLE = 137
    private const val REQUEST_CODE_MINI_MONTH = 900
    private const val REQUEST_CODE_TODO_WRITE = 136

    /**
     * Config
     */

    fun createConfigurationPendingIntent(context: Context, widgetType: WidgetType, appWidgetId: Int): PendingIntent {
        // With widget 7 the code is 7142, so each widget instance opens configuration with its own
        // appWidgetId and widget type.
        val configurationIntent =
            WidgetConfigurationActivity.newInstance(context, appWidgetId, widgetType)

        return PendingIntent.getActivity(
            context,
            computeRequestCode(REQUEST_CODE_CONFIGURATION, appWidgetId),
            configurationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Title
     */

    private fun createTodoTitleIntent(context: Context): Intent {
        return createNavigatorTargetIntent(
            context,
            WidgetType.TODO,
            NavigatorType.TODO,
            -1L,
            0L,
            Category.HEADER,
            Action.TITLE
        )
    }

    fun createTodoTitlePendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(REQUEST_CODE_TODO_TITLE, appWidgetId),
            createTodoTitleIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createTimetableIntent(
        context: Context,
        calendarId: String,
        category: Category,
        action: Action
    ): Intent {
        // calendarId arrives as a String and is parsed with toLong(), so a non-numeric id throws
        // NumberFormatException while the widget is being built.
        return createNavigatorTargetIntent(
            context,
            WidgetType.TIME_TABLE,
            NavigatorType.TIMETABLE,
            calendarId.toLong(),
            0L,
            category,
            action
        )
    }

    /**
     * Unlike the timetable title and subject intents, this uses widgetMode addSubject and carries
     * no targetNavigatorType. It sends the calendar id as a Long and logs HEADER/ADD.
     */
    private fun createAddSubjectIntent(context: Context, calendarId: Long): Intent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java)

        // SINGLE_TOP together with CLEAR_TOP reuses a delegator activity already in the task,
        // clearing anything above it, instead of stacking a new one. The navigator, write and
        // add-subject builders all set these three flags.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        )
        intent.putExtra("calendarId", calendarId)
        intent.putExtra("widgetMode", "addSubject")
        intent.putExtra("widgetType", WidgetType.TIME_TABLE.type)
        intent.putExtra("ndsCategory", Category.HEADER.eventName)
        intent.putExtra("ndsAction", Action.ADD.eventName)

        return intent
    }

    fun createTimetableTitlePendingIntent(context: Context, calendarId: String, appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(REQUEST_CODE_TIMETABLE_TITLE, appWidgetId),
            createTimetableIntent(context, calendarId, Category.HEADER, Action.TITLE),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * This intent has the same component and no action, like the title intent, so the two are
     * equal apart from extras. Only the different base (145 against 144) keeps FLAG_UPDATE_CURRENT
     * from writing one's NDS extras over the other's.
     */
    fun createSelectSubjectPendingIntent(
        context: Context,
        calendarId: String,
        appWidgetId: Int
    ): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(REQUEST_CODE_TIMETABLE_SUBJECT, appWidgetId),
            createTimetableIntent(context, calendarId, Category.VIEW, Action.SELECT_SUBJECT),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun createAddSubjectPendingIntent(context: Context, calendarId: String, appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(REQUEST_CODE_TIMETABLE_ADD, appWidgetId),
            createAddSubjectIntent(context, calendarId.toLong()),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The mini month tap opens the schedule navigator with no calendar and no date, and logs
     * VIEW/TAP_WIDGET.
     */
    private fun createMiniMonthIntent(context: Context): Intent {
        return createNavigatorTargetIntent(
            context,
            WidgetType.MINI_MONTH,
            NavigatorType.SCHEDULE,
            -1L,
            0L,
            Category.VIEW,
            Action.TAP_WIDGET
        )
    }

    fun createMiniMonthPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(REQUEST_CODE_MINI_MONTH, appWidgetId),
            createMiniMonthIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createMonthChangeIntent(
        context: Context,
        widgetId: Int,
        timeInMills: Long,
        ndsAction: Action
    ): Intent {
        // This is an explicit broadcast to the month widget provider rather than an activity
        // start. The provider recomputes the month from selectedDate and logs the action picked by
        // actionForRequestCode.
        return Intent(context, CalendarMonthScheduleWidgetProvider::class.java)
            .apply {
                // The custom action string is what lets the provider tell a month change apart
                // from its other broadcasts.
                action = "android.appwidget.action.MONTH_CHANGE"
                putExtra(
                    "widgetId", widgetId
                )
                putExtra("selectedDate", timeInMills)
                putExtra("ndsCategory", Category.HEADER.eventName)
                putExtra("ndsAction", ndsAction.eventName)
            }
    }

    fun createMonthChangePendingIntent(
        context: Context,
        requestCode: Int,
        widgetId: Int,
        timeInMills: Long
    ): PendingIntent {
        // requestCode does two jobs here: it picks the NDS action and it is the base of the
        // PendingIntent code. Back (400) and next (500) on widget 3 therefore become 3400 and
        // 3500, so the two buttons stay separate.
        val action = actionForRequestCode(requestCode)
        return PendingIntent.getBroadcast(
            context,
            computeRequestCode(requestCode, widgetId),
            createMonthChangeIntent(context, widgetId, timeInMills, action),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * A header tap on the month widget opens the SCHEDULE navigator. selectedDate is added only
     * when timeInMills is positive.
     */
    private fun createMonthScheduleIntent(context: Context, timeInMills: Long): Intent {
        val widgetType = WidgetType.MONTH
        val navigatorType = NavigatorType.SCHEDULE
        val category = Category.HEADER
        val action = Action.TITLE

        return createNavigatorTargetIntent(
            context,
            widgetType,
            navigatorType,
            -1L,
            timeInMills,
            category,
            action
        )
    }

    /**
     * A day cell opens SCHEDULE_DUAL at that day, logged as VIEW/SELECT_DAY.
     */
    private fun createMonthDayIntent(context: Context, timeInMills: Long): Intent {
        val widgetType = WidgetType.MONTH
        val navigatorType = NavigatorType.SCHEDULE_DUAL
        val category = Category.VIEW
        val action = Action.SELECT_DAY
        return createNavigatorTargetIntent(
            context,
            widgetType,
            navigatorType,
            -1L,
            timeInMills,
            category,
            action
        )
    }

    private fun createWriteTodoIntent(context: Context): Intent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java)

        intent.setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        )
        intent.putExtra("isTodo", true)
        intent.putExtra("widgetMode", "writeTodo")
        intent.putExtra("widgetType", WidgetType.TODO.type)
        intent.putExtra("ndsCategory", Category.HEADER.eventName)
        intent.putExtra("ndsAction", Action.ADD.eventName)

        return intent
    }

    /**
     * Unlike createNavigatorTargetIntent, this always puts selectedDate, even when timeInMills is
     * 0 or negative.
     */
    private fun createWriteScheduleForDateIntent(context: Context, widgetType: WidgetType, timeInMills: Long): Intent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java)

        intent.setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        )
        intent.putExtra("widgetMode", "writeSchedule")
        intent.putExtra("widgetType", widgetType.type)
        intent.putExtra("selectedDate", timeInMills)
        intent.putExtra("ndsCategory", Category.HEADER.eventName)
        intent.putExtra("ndsAction", Action.ADD.eventName)

        return intent
    }

    /**
     * This matches the date variant but adds no selectedDate at all.
     */
    private fun createWriteScheduleIntent(context: Context, widgetType: WidgetType): Intent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java)

        intent.setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        )
        intent.putExtra("widgetMode", "writeSchedule")
        intent.putExtra("widgetType", widgetType.type)
        intent.putExtra("ndsCategory", Category.HEADER.eventName)
        intent.putExtra("ndsAction", Action.ADD.eventName)

        return intent
    }

    /**
     * This is the shared builder for targetExecute taps. The receiver reads the navigator to open,
     * the calendar id (-1 when none is meant), the widget type and the NDS pair from these extras.
     */
    private fun createNavigatorTargetIntent(
        context: Context,
        widgetType: WidgetType,
        navigatorType: NavigatorType,
        calendarId: Long,
        timeInMills: Long,
        category: Category,
        action: Action
    ): Intent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java)

        intent.setFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        )
        intent.putExtra("widgetMode", "targetExecute")
        intent.putExtra("widgetType", widgetType.type)
        intent.putExtra("targetNavigatorType", navigatorType)
        intent.putExtra("calendarId", calendarId)
        intent.putExtra("ndsCategory", category.eventName)
        intent.putExtra("ndsAction", action.eventName)
        // Only positive times are added. The title intents pass 0, so the receiver finds no
        // selectedDate key rather than epoch 0, and a negative time is dropped in the same way.
        if (timeInMills > 0L) {
            intent.putExtra("selectedDate", timeInMills)
        }

        return intent
    }

    /**
     * The caller picks the base. Widget 4 with REQUEST_CODE_300 gives 4300, and that base must
     * differ from the widget's other taps or one set of extras replaces another.
     */
    fun createMonthSchedulePendingIntent(
        context: Context,
        requestCode: Int,
        widgetId: Int,
        timeInMills: Long
    ): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(requestCode, widgetId),
            createMonthScheduleIntent(context, timeInMills),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Every day cell on one widget gets the same component and no action. Two days built with the
     * same base on widget 2 both get code 2000+base, and the date built last is the one every cell
     * sends, so each cell needs its own base.
     */
    fun createMonthDayPendingIntent(context: Context, requestCode: Int, appWidgetId: Int, timeInMills: Long): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(requestCode, appWidgetId),
            createMonthDayIntent(context, timeInMills),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Widget 3 gets 3136.
     */
    fun createWriteTodoPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(REQUEST_CODE_TODO_WRITE, appWidgetId),
            createWriteTodoIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The caller supplies the base, just as it does for the month methods, so several dated write
     * buttons on one widget can stay apart.
     */
    fun createWriteScheduleForDatePendingIntent(
        context: Context, requestCode: Int, widgetType: WidgetType, timeInMills: Long, appWidgetId: Int
    ): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(requestCode, appWidgetId),
            createWriteScheduleForDateIntent(context, widgetType, timeInMills),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Uses the fixed base 800, so widget 1 gets 1800.
     */
    fun createWriteSchedulePendingIntent(context: Context, widgetType: WidgetType, appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            computeRequestCode(REQUEST_CODE_WRITE_SCHEDULE, appWidgetId),
            createWriteScheduleIntent(context, widgetType),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun createScheduleTargetPendingIntent(
        context: Context,
        widgetType: WidgetType,
        appWidgetId: Int,
        category: Category,
        action: Action
    ): PendingIntent {
        val intent = createScheduleTargetIntent(
            context, widgetType, NavigatorType.SCHEDULE, category, action, -1L
        )
        return PendingIntent.getActivity(
            context,
            computeRequestCode(requestCodeFor(widgetType), appWidgetId),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createTodoClickIntent(item: UIEventResource, widgetType: WidgetType): Intent {
        return Intent().apply {
            putExtra("todoId", item.key)
            putExtra("widgetMode", "viewTodo")
            putExtra("widgetType", widgetType.type)
            putExtra("ndsCategory", Category.VIEW.eventName)
            putExtra("ndsAction", Action.SELECT_EVENT.eventName)
            action = "android.appwidget.action.LIST_CLICK"
        }
    }

    /**
     * listClickEvent 0, 1 and 2 separate view, delete and complete. All three share the LIST_CLICK
     * action, so the receiver must branch on this extra.
     */
    fun createTodoViewIntent(widgetType: WidgetType, item: Todo): Intent {
        return Intent().apply {
            putExtra("todoId", item.todoId)
            putExtra("widgetMode", "viewTodo")
            putExtra("widgetType", widgetType.type)
            putExtra("listClickEvent", 0)
            action = "android.appwidget.action.LIST_CLICK"
            putExtra("ndsCategory", Category.VIEW.eventName)
            putExtra("ndsAction", Action.SELECT_EVENT.eventName)
        }
    }

    fun createTodoDeleteIntent(widgetType: WidgetType, todoId: Long): Intent {
        return Intent().apply {
            putExtra("todoId", todoId)
            putExtra("widgetType", widgetType.type)
            putExtra("listClickEvent", 1)
            action = "android.appwidget.action.LIST_CLICK"
        }
    }

    fun createTodoCompleteIntent(widgetType: WidgetType, todoId: Long): Intent {
        return Intent().apply {
            putExtra("todoId", todoId)
            putExtra("widgetType", widgetType.type)
            putExtra("listClickEvent", 2)
            action = "android.appwidget.action.LIST_CLICK"
        }
    }

    /**
     * List
     */

    private fun requestCodeFor(widgetType: WidgetType): Int {
        return when (widgetType) {
            WidgetType.TODO -> REQUEST_CODE_TODO
            WidgetType.TODAY -> REQUEST_CODE_TODAY
            else -> REQUEST_CODE_SCHEDULE
        }
    }

    /**
     * This mirrors createNavigatorTargetIntent but never adds selectedDate, whatever the caller
     * wants.
     */
    private fun createScheduleTargetIntent(
        context: Context,
        widgetType: WidgetType,
        navigatorType: NavigatorType,
        category: Category,
        action: Action,
        calendarId: Long
    ): Intent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            putExtra("widgetMode", "targetExecute")
            putExtra("widgetType", widgetType.type)
            putExtra("targetNavigatorType", navigatorType)
            putExtra("calendarId", calendarId)
            putExtra("ndsCategory", category.eventName)
            putExtra("ndsAction", action.eventName)
        }
        return intent
    }

    /**
     * Only SINGLE_TOP and BROUGHT_TO_FRONT are set, without CLEAR_TOP. widgetMode is execute
     * rather than targetExecute, so no navigator or calendar extras are sent.
     */
    private fun createTodayIntent(context: Context): Intent {
        val intent = Intent(context, CalendarDelegatorActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            putExtra("widgetMode", "execute")
            putExtra("widgetType", WidgetType.TODAY.type)
            putExtra("ndsCategory", Category.VIEW.eventName)
            putExtra("ndsAction", Action.TAP_WIDGET.eventName)
        }
        return intent
    }

    fun createTodayPendingIntent(context: Context, widgetId: Int): PendingIntent {
        val intent = createTodayIntent(context)
        // Widget 5 gives 5200.
        val todayCode = computeRequestCode(REQUEST_CODE_TODAY, widgetId)
        return PendingIntent.getActivity(context, todayCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Every row built here is tagged as WidgetType.LIST, whatever widget shows it.
     */
    fun createListClickIntent(item: UIEventResource, calendarId: Long): Intent {
        return createListItemIntent(item, calendarId)
    }

    private fun createListItemIntent(item: UIEventResource, calendarId: Long): Intent {
        val widgetType = WidgetType.LIST
        return if (isTodoItem(item)) {
            createTodoClickIntent(item, widgetType)
        } else {
            createScheduleViewIntent(item, widgetType, calendarId)
        }
    }

    private fun createScheduleViewIntent(item: UIEventResource, widgetType: WidgetType, calendarId: Long): Intent {
        return Intent().apply {
            action = "android.appwidget.action.LIST_CLICK"
            putExtra("eventId", item.key)
            putExtra("selectedDate", item.originStart.toString())
            putExtra("widgetMode", "viewSchedule")
            putExtra("widgetType", widgetType.type)
            putExtra("scheduleType", item.type.code)
            putExtra("viewSubject", item.isSubject)
            putExtra("calendarId", calendarId)
            putExtra("ndsCategory", Category.VIEW.eventName)
            putExtra("ndsAction", Action.SELECT_EVENT.eventName)
        }
    }

    private fun createDdayViewIntent(context: Context, item: DdayItem, appWidgetId: Int): Intent {
        return Intent(context, CalendarDelegatorActivity::class.java).apply {
            // Only CLEAR_TOP is set here, unlike the three flags of the navigator builders.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("eventId", item.event.eventId)
            putExtra("selectedDate", item.date.toString())
            putExtra("widgetMode", "viewSchedule")
            putExtra("widgetType", WidgetType.DDAY.type)
            putExtra("appWidgetId", appWidgetId)
            putExtra("scheduleType", item.event.scheduleType.code)
            putExtra("ndsCategory", Category.VIEW.eventName)
            putExtra("ndsAction", Action.TAP_WIDGET.eventName)
        }
    }

    fun createDdayViewPendingIntent(context: Context, item: DdayItem, appWidgetId: Int): PendingIntent {
        // The code is the bare widget id, with no base. Building this for several items on one
        // widget yields one PendingIntent holding the last item's extras.
        return PendingIntent.getActivity(
            context,
            appWidgetId,
            createDdayViewIntent(context, item, appWidgetId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Code 0, an implicit action and no component mean every call returns the same PendingIntent,
     * usable where a view needs a click target that does nothing specific.
     */
    fun createEmptyPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context, 0, Intent("android.appwidget.action.EMPTY"), PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * The code is the bare widget id with an explicit provider class. The action matches the one
     * on the row intents built above.
     */
    fun createListClickPendingIntent(context: Context, provider: Class<*>, appWidgetId: Int): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            Intent(context, provider).apply { action = "android.appwidget.action.LIST_CLICK" },
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    // Combines the base code with the widget id so each widget instance gets its own PendingIntent
    private fun computeRequestCode(requestCode: Int, widgetId: Int): Int {
        // Android treats two PendingIntents as the same when their request code and Intent match,
        // ignoring extras, and FLAG_UPDATE_CURRENT then overwrites the extras. Multiplying the
        // widget id by 1000 and adding the base gives each widget its own slot, so one widget's
        // extras do not replace another's. For example, REQUEST_CODE_CONFIGURATION 142 with widget
        // 7 gives 7142.
        return widgetId * 1000 + requestCode
    }

    /**
     * For example, REQUEST_CODE_300 or REQUEST_CODE_600 falls through to Action.TODAY.
     */
    private fun actionForRequestCode(requestCode: Int): Action {
        return when (requestCode) {
            REQUEST_CODE_BACK -> Action.BACK
            REQUEST_CODE_NEXT -> Action.NEXT
            else -> Action.TODAY
        }
    }

    /**
     * Only the item's type decides this; the key is not checked.
     */
    private fun isTodoItem(item: UIEventResource): Boolean {
        return ScheduleType.TODO == item.type
    }
}
