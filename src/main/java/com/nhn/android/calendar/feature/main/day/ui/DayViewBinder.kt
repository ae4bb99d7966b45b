package com.nhn.android.calendar.feature.main.day.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType
import com.nhn.android.calendar.core.mobile.ui.view.RoundView
import com.nhn.android.calendar.core.mobile.ui.view.TodoCheckedLottieView
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.support.ui.ViewBinder
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.model.utils.toggleDone
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter
import com.nhn.android.calendar.support.util.HabitUtils

/**
 * Day 화면 목록 UI 에 필요한 뷰 - 데이터 바인딩 담당하는 Binder
 */
object DayViewBinder {

    /** 클릭 이벤트 디스패치 */
    private fun dispatchClick(item: UIEventResource, checked: Boolean, listener: DayItemClickListener) {
        // Any other UIEventResource subtype matches no branch, so no listener callback fires for
        // it.
        when (item) {
            is TodoUIResource -> listener.onTodoClick(item, checked)
            is ScheduleUIResource -> listener.onScheduleClick(item, checked)
        }
    }

    /** 투두 체크 뷰 바인딩 */
    private fun bindTodoCheck(lottieView: TodoCheckedLottieView, item: UIEventResource) {
        lottieView.apply {
            setTintColor(CategoryColorSupport.resolveColor(item.categoryColor(), false))
            // Binding passes false here, while onItemClick passes true after a tap, so the second
            // argument separates the plain bound state from the user-toggle case.
            setChecked(item.isDone(), false)
        }
    }

    /** 라운드 색상 바인딩 */
    fun bindRoundColor(item: UIEventResource, view: RoundView) {
        // Dimmed items take a fixed 40% alpha sub-info color instead of the day theme color for
        // the item.
        if (item.isDimmed()) {
            view.setColor(ResourceUtils.getColor(R.color.theme_sub_info_alpha_40))
        } else {
            view.setColor(
                AppThemeColorSupport
                    .getScheduleThemeColor(view, ScheduleUiThemeType.DAY)
                    .getColor(item)
            )
        }
        view.requestLayout()
    }

    /** 습관 아이콘 바인딩 */
    fun bindHabitIcon(item: UIEventResource, icon: ImageView) {
        icon.visibility = if (item.scheduleCategory().isHabit()) View.VISIBLE else View.GONE
        // Alpha is set even when the icon is hidden, so a done habit still shows at half opacity.
        icon.alpha = if (item.isDone()) 0.5f else 1f
    }

    /** 아이콘 표시 여부 바인딩 */
    fun bindIconVisibility(item: UIEventResource, icon: ImageView) {
        icon.visibility =
            if (item is ScheduleUIResource && item.isRepeated()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /** 할일 유형 바인딩 */
    fun bindTodoCheckbox(item: UIEventResource, todoCheckedLottieView: TodoCheckedLottieView, startPadding: View) {
        val isTodoType = (item.type == ScheduleType.TODO)
        if (isTodoType) {
            // Color and checked state are bound before the view is made visible.
            bindTodoCheck(todoCheckedLottieView, item)
            todoCheckedLottieView.visibility = View.VISIBLE
        } else {
            todoCheckedLottieView.visibility = View.GONE
        }
        startPadding.visibility = if (isTodoType) View.GONE else View.VISIBLE
    }

    /** 할일 그룹 / 습관 캘린더 이름 바인딩 */
    fun bindTitle(item: UIEventResource, textView: TextView) {
        textView.text = when {
            item.scheduleCategory().isTodo() -> {
                ScheduleUiFilter.getTodoGroupName(item, true)
            }

            item.scheduleCategory().isHabit() -> {
                ResourceUtils.getString(R.string.habit_calendar_title)
            }

            else -> {
                ""
            }
        }
    }

    /** 클릭 처리 */
    fun onItemClick(
        lottieView: TodoCheckedLottieView,
        content: TextView,
        item: UIEventResource,
        listener: DayItemClickListener,
    ) {
        // A habit completion dated in the future is refused: the listener gets onEmptyClick and
        // the done state stays as it was.
        if (item.scheduleCategory().isHabit() && HabitUtils.isFutureHabitCompletion(item.start, item.scheduleCategory())) {
            listener.onEmptyClick()
            return
        }
        toggleDone(item)
        lottieView.setChecked(item.isDone(), true)
        ViewBinder.bindDoneState(item, content)
        dispatchClick(item, item.isDone(), listener)
    }
}
