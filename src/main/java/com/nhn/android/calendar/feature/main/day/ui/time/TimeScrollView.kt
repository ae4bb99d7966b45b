/*
 * A ScrollView that hosts an inflated time-line schedule view, tells an enclosing nested scroller
 * during each touch gesture whether it may scroll, and scrolls to hours, date-times or offsets. On
 * touch down, and on moves past the touch slop, it reports an enabled flag to the nested scroll
 * listener, and on up or cancel it re-enables the outer scroller. Scrolls made through
 * scrollToSilently set a flag so onScrollChanged does not report them, while other vertical
 * changes reach the user scroll listener in content coordinates, which exclude the top margin.
 */
package com.nhn.android.calendar.feature.main.day.ui.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ScrollView
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.databinding.TimeLineViewBinding
import com.nhn.android.calendar.feature.main.day.ui.DayNestedScrollView
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import kotlin.math.abs
import kotlin.math.max

class TimeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {
    private val binding = TimeLineViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val timeTextSize = resources.getDimensionPixelSize(R.dimen.time_view_time_text_size)

    /**
     * Y of the ACTION_DOWN, used as the baseline for each move's dy and reset to 0 when the
     * gesture ends.
     */
    private var downY = 0f
    private var nestedScrollListener: DayNestedScrollView.ScrollListener? = null
    private var userScrollListener: OnUserScrollChangedListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var pagePosition = 0
    /**
     * True only while scrollToSilently runs scrollTo, because View.scrollTo calls onScrollChanged
     * synchronously.
     */
    private var programmaticScroll = false

    val timeView: TimeScheduleView get() = binding.timeLineView

    private fun resetTouchState() {
        downY = 0f
        nestedScrollListener?.onScrollEnabledChanged(true)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // At gesture start the outer scroller is enabled only when this view is already at its
            // top.
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                val isTop = isScrolledToTop()
                if (isDayViewType()) {
                    nestedScrollListener?.onScrollEnabledChanged(isTop)
                } else {
                    nestedScrollListener?.onScrollEnabledChanged(isTop)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // Moves within the touch slop leave the outer scroller's state unchanged.
                if (abs(dy) <= touchSlop) return super.onInterceptTouchEvent(ev)

                val isTop = isScrolledToTop()
                val isScrollDown = dy > 0
                // For the day type, the outer scroller may scroll only at the top with the finger
                // moving down; with scrollY 0 and slop 8, dy 30 gives true and dy -30 gives false.
                if (isDayViewType()) {
                    nestedScrollListener?.onScrollEnabledChanged(isTop && isScrollDown)
                } else {
                    // For other types, the outer scroller is enabled at the top in either
                    // direction, and below the top only for upward drags; scrollY 200 with dy -30
                    // gives true.
                    nestedScrollListener?.onScrollEnabledChanged(if (isTop) true else !isScrollDown)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> resetTouchState()
        }
        // Interception itself is left to ScrollView, and only the listener is informed.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Once this view has intercepted, the end of the gesture arrives here instead.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> resetTouchState()
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // An unchanged t means a horizontal-only change, which is not reported.
        if (programmaticScroll || t == oldt) return
        userScrollListener?.onUserScrolled(toContentY(t))
    }

    private fun isDayViewType(): Boolean = DualViewType.DAY == AppComponents.getSettings().getLastDualViewType()

    private fun isScrolledToTop(): Boolean = scrollY == 0

    /**
     * Any layout params other than FrameLayout.LayoutParams give an offset of 0.
     */
    private fun getTopOffset(): Int = (layoutParams as? FrameLayout.LayoutParams)?.topMargin ?: 0

    /**
     * With topMargin 40, contentY 100 maps to scrollY 140, and contentY -60 is clamped to 0.
     */
    private fun toScrollY(contentY: Int): Int = (contentY + getTopOffset()).coerceAtLeast(0)

    /**
     * Not clamped, so a scrollY below the margin yields a negative content y.
     */
    private fun toContentY(scrollY: Int): Int = scrollY - getTopOffset()

    fun scrollByOffset(offset: Int) {
        // Offset is applied to raw scrollY, not content y, and the result is clamped at 0.
        scrollToSilently((scrollY + offset).coerceAtLeast(0))
    }

    fun scrollToOffset(contentY: Int) {
        val target = toScrollY(contentY)
        if (scrollY == target) return
        scrollToSilently(target)
    }

    fun scrollToDateTime(dateTime: Datetime, height: Int): Int {
        // Places the time of dateTime `height` pixels below the visible top, and returns the
        // content position before the margin is added.
        val positionMark = (binding.timeLineView.coordinate.getTimeY(dateTime) - height).toInt().coerceAtLeast(0)
        scrollToSilently(toScrollY(positionMark))
        return positionMark
    }

    fun scrollToHour(hour: Int, minHour: Int = DEFAULT_HOUR_SPAN): Int {
        // Hour 3 with the default minHour of 8 scrolls to row 8, and subtracting timeTextSize
        // keeps that row's label visible.
        val standardHour = max(minHour, hour)
        val positionMark = (binding.timeLineView.coordinate.getRowOffset(standardHour) - timeTextSize).toInt()
            .coerceAtLeast(0)
        scrollToSilently(toScrollY(positionMark))
        return positionMark
    }

    // Scrolls without reporting the change to the user scroll listener.
    fun scrollToSilently(y: Int) {
        programmaticScroll = true
        scrollTo(0, y)
        programmaticScroll = false
    }

    fun setDate(datetime: Datetime?) {
        binding.timeLineView.setDate(datetime)
    }

    fun setItemAndNotifyDataSetChanged(items: List<UIEventResource>?) {
        binding.timeLineView.setItems(items)
    }

    fun setNestedScrollListener(listener: DayNestedScrollView.ScrollListener?) {
        nestedScrollListener = listener
    }

    fun setOnHourClickListener(listener: TimeScheduleView.OnHourClickListener?) {
        binding.timeLineView.setOnHourClickListener(listener)
    }

    fun setOnItemClickListener(listener: TimeViewItemClickListener?) {
        binding.timeLineView.setOnItemClickListener(listener)
    }

    fun setOnUserScrollChangedListener(listener: OnUserScrollChangedListener?) {
        userScrollListener = listener
    }

    fun interface OnUserScrollChangedListener {
        fun onUserScrolled(contentY: Int)
    }

    companion object {
        /**
         * Default lower bound for the hour used by scrollToHour.
         */
        const val DEFAULT_HOUR_SPAN = 8
    }
}
