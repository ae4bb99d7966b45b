package com.nhn.android.calendar.ui.widget.day

import android.content.Context
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews

/**
 * One row of the day-list widget: the date header on the first row of each date, then the
 * schedule with its check box (todos and habits), description, file count and habit icon.
 */
internal class DayListItemRemoteViews(
    context: Context,
) : SupportRemoteViews(
    context = context,
    layoutId = R.layout.item_widget_day_list,
) {
    private val dateHeader = createView(R.id.date_header)
    private val date = createView(R.id.date)
    private val lunarDate = createView(R.id.lunar_date)
    private val annualEvent = createView(R.id.annual_event)
    private val scheduleRow = createView(R.id.schedule_row)
    private val scheduleBackground = createView(R.id.schedule_background)
    private val content = createView(R.id.content)
    private val description = createView(R.id.description)
    private val fileCount = createView(R.id.file_count)
    private val habitIcon = createView(R.id.habit_icon)
    private val todoCheckImage = createView(R.id.todo_check_image)
    private val todoCheckButton = createView(R.id.todo_check_button)
    private val todoCheckImageAlignGuide = createView(R.id.todo_check_image_align_guide)

    /**
     * Rows after the first of a date (viewType 0) hide the whole header and stop here. Rows with
     * viewType 1 bind the date. They bind the lunar date only when lunar display is on and hide it
     * otherwise. The annual event is always passed to the binder.
     */
    private fun bindDateHeader(item: DayListItemUiModel) {
        dateHeader.setVisible(item.isDateVisible)
        if (!item.isDateVisible) return
        SupportRemoteViewItemBinder.bindDateHeader(item, date)
        if (item.lunarEnabled) {
            SupportRemoteViewItemBinder.bindLunarDate(item, lunarDate)
        } else {
            lunarDate.hide()
        }
        SupportRemoteViewItemBinder.bindAnnualEvent(item, annualEvent)
    }

    /**
     * Preview rows (viewType -10) get no click intents.
     */
    private fun bindClicks(item: DayListItemUiModel) {
        // The row intent carries the schedule's resource and start time. The header's intent is
        // the empty-schedule one and is set even though the header may be hidden.
        if (item.viewType == -10) return
        val resource = item.eventResource
        scheduleRow.setOnClickFillInIntent(WidgetIntents.itemIntent(resource, item.timeInMillis, WidgetType.LIST))
        dateHeader.setOnClickFillInIntent(WidgetIntents.scheduleEmptyIntent(WidgetType.LIST))
        if (resource.type == ScheduleType.TODO) {
            todoCheckButton.setOnClickFillInIntent(WidgetIntents.todoItemIntent(WidgetType.LIST, resource.key))
        }
    }

    /**
     * This order binds every view before the click targets are set.
     */
    fun bindItem(item: DayListItemUiModel) {
        bindDateHeader(item)
        SupportRemoteViewItemBinder.bindScheduleBackground(scheduleBackground, item)
        SupportRemoteViewItemBinder.bindScheduleContent(content, item)
        SupportRemoteViewItemBinder.bindDescription(item, description)
        SupportRemoteViewItemBinder.bindFileCount(item, fileCount)
        SupportRemoteViewItemBinder.bindHabitIcon(item, habitIcon)
        SupportRemoteViewItemBinder.bindTodoCheckRow(item, todoCheckImage, todoCheckButton, todoCheckImageAlignGuide)
        bindClicks(item)
    }
}
