package com.nhn.android.calendar.feature.mobile.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nhn.android.calendar.core.mobile.domain.habit.HabitUtils
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType
import com.nhn.android.calendar.core.mobile.ui.view.RoundView
import com.nhn.android.calendar.core.mobile.ui.view.TodoCheckedLottieView
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.model.utils.resetResource
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter

internal object DayViewBinder {

    private fun dispatchItemClick(resource: UIEventResource, isAllDay: Boolean, listener: DayItemClickListener) {
        when (resource) {
            is TodoUIResource -> listener.onTodoClick(resource, isAllDay)
            is ScheduleUIResource -> listener.onScheduleClick(resource, isAllDay)
        }
    }

    /**
     * Sets the check state from isAllDay without animation, unlike the animated call in bindItem.
     */
    private fun bindTodoCheck(view: TodoCheckedLottieView, resource: UIEventResource) {
        view.setTintColor(CategoryColorSupport.getCategoryColor(resource.color, false))
        view.setChecked(resource.isAllDay, false)
    }

    fun bindColor(item: UIEventResource, view: RoundView) {
        // Light-theme items get one fixed alpha color whatever their category; the rest take their
        // category color from the DAY schedule theme resolved for this view.
        if (item.isLightTheme) {
            view.setColor(
                ResourceUtils.getColor(R.color.theme_sub_info_alpha_40)
            )
        } else {
            view.setColor(
                AppThemeColorSupport.getScheduleThemeColor(view, ScheduleUiThemeType.DAY).getCategoryColor(
                    item
                )
            )
        }
        view.requestLayout()
    }

    fun bindHabitIcon(item: UIEventResource, icon: ImageView) {
        icon.visibility = if (item.scheduleType.isHabit()) View.VISIBLE else View.GONE
        // All-day items dim the icon to half opacity, and the alpha is set even while the icon is
        // hidden.
        icon.alpha = if (item.isAllDay) 0.5f else 1.0f
    }

    fun bindStateIcon(item: UIEventResource, icon: ImageView) {
        val visible = if (item is ScheduleUIResource) {
            item.hasRepeatRule()
        } else {
            false
        }

        icon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun bindTodoView(
        item: UIEventResource,
        todoCheckedLottieView: TodoCheckedLottieView,
        startPadding: View
    ) {
        val isTodo = item.type == ScheduleType.TODO
        if (isTodo) {
            bindTodoCheck(todoCheckedLottieView, item)
            todoCheckedLottieView.visibility = View.VISIBLE
        } else {
            todoCheckedLottieView.visibility = View.GONE
        }
        startPadding.visibility = if (isTodo) View.GONE else View.VISIBLE
    }

    fun bindTitleText(
        item: UIEventResource,
        textView: TextView
    ) {
        textView.text = when {
            item.scheduleType.isTodo() -> {
                ScheduleUiFilter.getTodoGroupName(item, true)
            }

            item.scheduleType.isHabit() -> {
                ResourceUtils.getString(R.string.habit_calendar_title)
            }

            else -> {
                ""
            }
        }
    }

    fun bindItem(
        lottieView: TodoCheckedLottieView,
        content: TextView,
        item: UIEventResource,
        listener: DayItemClickListener
    ) {
        val start = item.start
        // A future habit completion cannot be toggled here, so the tap goes to onMoreClick and the
        // item and views stay unchanged; a null start skips this check.
        if (item.scheduleType.isHabit() && start != null && HabitUtils.isFutureHabitCompletion(start, item.scheduleType)) {
            listener.onMoreClick()
            return
        }

        // The item is reset before the check and text are redrawn, and the listener is called last
        // so it receives the updated item.
        item.resetResource()
        lottieView.setChecked(item.isAllDay, true)
        ViewBinder.bindCompletionState(item, content)
        dispatchItemClick(item, item.isAllDay, listener)
    }
}
