/*
 * Renders one all-day entry of the time view as a rounded box holding its name and an optional
 * check button, with a line drawn across the name. setItem stores the UIEventResource and pushes
 * its colors, text, alpha and check state into the inflated binding. dispatchDraw then paints the
 * box under the children and the line over them, reading the stored resource and the paints that
 * applyColor set. Taps on the box or the check button go to the TimeViewItemClickListener set
 * through setItemClickListener and are logged through Nds. The check handler then refreshes the
 * view from the resource.
 */
package com.nhn.android.calendar.feature.main.day.ui.time

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.domain.habit.HabitUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.databinding.TimeAllDayItemBinding
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.legacy.model.ui.DayUIEventResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.ui.model.getContentText
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.TintUtils

class TimeAllDayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = TimeAllDayItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val uiTheme = AppThemeColorSupport.getScheduleThemeColor(this, ScheduleUiThemeType.TIMELINE_ALL_DAY)

    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val linePaint = Paint()
    /**
     * Holds the last color given to applyColor; drawBackground reads it to pick between the
     * outline paint and the fill paint.
     */
    private var backgroundColor = 0
    private var viewBounds: RectF? = null
    private var uiEventResource: UIEventResource? = null
    /**
     * Corner radius in pixels for the background box, loaded from a dimension resource in init.
     */
    var radius: Int = 0

    private var itemClickListener: TimeViewItemClickListener? = null

    init {
        fillPaint.run {
            isAntiAlias = true
            // FILL_AND_STROKE covers the whole rounded box in fillPaint's color.
            style = Paint.Style.FILL_AND_STROKE
        }
        strokePaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dpToPx(1f)
        }
        linePaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // Width is in raw pixels, unlike strokePaint's width, which is converted from 1dp.
            strokeWidth = 3f
        }
        radius = resources
            .getDimensionPixelSize(R.dimen.time_all_day_item_radius)
        bindClickListeners()
    }

    /**
     * Bounds are cached and reused while the view size stays the same, and rebuilt when it changes.
     */
    private fun getBounds(): RectF {
        return viewBounds?.takeIf { it.width() == width.toFloat() && it.height() == height.toFloat() }
            ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
            .also { viewBounds = it }
    }

    private fun drawBackground(canvas: Canvas) {
        val paint = when (backgroundColor) {
            // A white background is drawn as an outline only, because applyColor put the category
            // color on strokePaint and left fillPaint unchanged.
            Color.WHITE -> strokePaint
            else -> fillPaint
        }
        canvas.drawRoundRect(getBounds(), radius.toFloat(), radius.toFloat(), paint)
    }

    private fun drawScheduleLine(canvas: Canvas) {
        val schedule = uiEventResource ?: return
        // The line is drawn only when isAllDay is true, the same flag that dims the text and
        // selects the check button.
        if (schedule.isAllDay.not()) return
        // Before the TextView is laid out it has no layout yet, so nothing is drawn.
        val itemName = binding.scheduleName.layout ?: return

        // Only the first text line is measured, so the line spans at most the width of the first
        // line.
        val measuredWidth = itemName.getLineWidth(0)
        val left = binding.scheduleName.left + binding.scheduleName.paddingStart
        // Converts the baseline to parent coordinates, then goes up half the text size and down
        // one stroke width. This places the line around the middle of the glyphs.
        val top = (
            binding.scheduleName.top + binding.scheduleName.baseline
                - (binding.scheduleName.textSize / 2) + linePaint.strokeWidth
            )
        linePaint.color = uiTheme.getTextColor(schedule)

        canvas.drawLine(
            left.toFloat(),
            top,
            (measuredWidth + left.toFloat()).coerceAtMost(binding.scheduleName.right - binding.scheduleName.paddingEnd.toFloat()),
            top,
            linePaint,
        )
    }

    fun bindClickListeners() {
        // A tap on the box is passed to onEventLongClick with the stored resource, if there is
        // one, and is logged whether or not a resource is set.
        binding.container.setOnClickListener {
            uiEventResource?.let {
                itemClickListener?.onEventLongClick(it)
            }
            Nds.sendEvent(
                NdsEvents.Screen.EVENT_TIME_VIEW,
                NdsEvents.Category.VIEW_ALL_DAY,
                NdsEvents.Action.SELECT_EVENT,
            )
        }

        binding.todoCheck.setOnClickListener {
            val schedule = (uiEventResource ?: return@setOnClickListener)

                // The log action comes from isAllDay before any toggle, so an item that is already
                // set is logged as an uncheck.
                sendCheckEvent(schedule.type?.isHabit() == true, schedule.isAllDay)
                if (schedule.type?.isTodo() == true) {
                    (schedule as? DayUIEventResource)?.toggleSelected()
                    notifyTaskCheck(schedule, schedule.isAllDay)
                }
                if (schedule.type?.isHabit() == true) {
                    val start = schedule.start
                    // type!! cannot fail here, because isHabit() just returned true on a non-null
                    // type.
                    if (start != null && HabitUtils.isFutureHabitCompletion(start, schedule.type!!)) {
                        // A future habit completion is only reported; the item is not toggled and
                        // its alpha and check button stay as they were.
                        notifyFutureHabitCompletion()
                        return@setOnClickListener
                    }

                    (schedule as? DayUIEventResource)?.toggleSelected()
                    // isAllDay is read after toggleSelected and passed as the checked state.
                    notifyHabitCheck(schedule, schedule.isAllDay)
                }
                // Redraws the dimming and the check button from the resource's state after the
                // toggle.
                setTextAlpha(schedule.isAllDay)
                setCheckView(schedule)
            }
    }

    private fun notifyHabitCheck(habitEvent: UIEventResource, isChecked: Boolean) {
        itemClickListener?.onEventClick(habitEvent, isChecked)
    }

    private fun notifyTaskCheck(scheduleEvent: UIEventResource, isChecked: Boolean) {
        itemClickListener?.onEventCheckChanged(scheduleEvent, isChecked)
    }

    private fun notifyFutureHabitCompletion() {
        itemClickListener?.onEmptySpaceClick()
    }

    private fun sendCheckEvent(isHabit: Boolean, isChecked: Boolean) {
        val action = when {
            isHabit -> if (isChecked) NdsEvents.Action.HABIT_UNCHECK else NdsEvents.Action.HABIT_CHECK
            else -> if (isChecked) NdsEvents.Action.TASK_UNCHECK else NdsEvents.Action.TASK_CHECK
        }
        val screen = MainNdsScreen.resolveDualOrDayScreen()
        Nds.sendEvent(
            screen,
            NdsEvents.Category.VIEW_ALL_DAY,
            action,
        )
    }

    private fun setCheckView(schedule: UIEventResource) {
        val isCheckableType = schedule.type == ScheduleType.TODO || schedule.type == ScheduleType.HABIT_ALLDAY
        if (isCheckableType) {
            binding.todoCheck.isSelected = schedule.isAllDay
            TintUtils.applyColorFilter(binding.todoCheck.drawable, uiTheme.getTextColor(schedule))
        }
        ViewUtils.setVisibility(binding.todoCheck, isCheckableType)
    }

    private fun setText(schedule: UIEventResource) {
        binding.scheduleName.setTextColor(uiTheme.getTextColor(schedule))
        binding.scheduleName.text = schedule.getContentText()
    }

    private fun setTextAlpha(isChecked: Boolean) {
        val alpha = when (isChecked) {
            // A checked item's name is drawn at half opacity.
            true -> 0.5f
            else -> 1.0f
        }
        binding.scheduleName.alpha = alpha
    }

    fun applyColor(schedule: UIEventResource?, color: Int) {
        backgroundColor = color
        // white draws only an outline in the category color
        when (color) {
            // schedule may be null here and is passed through unchanged to getCategoryColor.
            Color.WHITE -> strokePaint.color = uiTheme.getCategoryColor(schedule)
            else -> fillPaint.color = color
        }
    }

    fun setItem(schedule: UIEventResource) {
        uiEventResource = schedule

        // applyColor must run before invalidate so that the next dispatchDraw uses the new paint
        // colors.
        applyColor(schedule, uiTheme.getBackgroundColor(schedule))
        setText(schedule)
        setTextAlpha(schedule.isAllDay)
        setCheckView(schedule)
        invalidate()
    }

    fun setItemClickListener(listener: TimeViewItemClickListener?) {
        itemClickListener = listener
    }

    fun setTodoCheck(value: Boolean) {
        // Changes only the button's selected state; the stored resource and the text alpha stay as
        // they are.
        binding.todoCheck.isSelected = value
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The background is painted before the children so it sits under them.
        drawBackground(canvas)
        super.dispatchDraw(canvas)
        // The line is painted after the children so it shows on top of the name text.
        drawScheduleLine(canvas)
    }
}
