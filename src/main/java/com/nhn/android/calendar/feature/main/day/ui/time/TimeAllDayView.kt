/*
 * Shows a day's all-day events as a collapsible block: the collapsed view holds the first event, a
 * "+N" count and a toggle icon, and the expanded view holds a scrollable list of every event.
 * setItems stores the list, rebuilds the list rows and updates the count. A toggle click only
 * reports the requested state to the owner, which must call setCollapsed to apply it. setCollapsed
 * swaps the two child views, either directly or by animating this view's layout height, and
 * reports every height to OnHeightAnimationFrameListener. While the day dual view is active, touch
 * interception tells a DayNestedScrollView listener whether the parent may take the drag; the
 * collapsed flag survives recreation through SavedState.
 */
package com.nhn.android.calendar.feature.main.day.ui.time

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.animation.easeOutCubicInterpolator
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.databinding.TimeAllDayViewBinding
import com.nhn.android.calendar.feature.main.day.ui.DayNestedScrollView
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.util.Locale
import kotlin.math.abs

class TimeAllDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives this view's height in pixels on every animation frame and after each posted layout
     * pass.
     */
    fun interface OnHeightAnimationFrameListener {
        fun onHeightChanged(height: Int)
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this
     * FrameLayout.
     */
    private val binding = TimeAllDayViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var items: List<UIEventResource> = emptyList()

    private var itemTopMargin = 0
    private var bottomPadding = 0
    private var maxHeight = 0

    private var itemClickListener: TimeViewItemClickListener? = null
    private var nestedScrollListener: DayNestedScrollView.ScrollListener? = null
    private var heightAnimationFrameListener: OnHeightAnimationFrameListener? = null

    private var collapseToggleListener: ((Boolean) -> Unit)? = null

    /**
     * Kept so that a new collapse change or a detach can cancel the running height animation;
     * onAnimationEnd resets it to null.
     */
    private var heightAnimator: ValueAnimator? = null

    /**
     * The Y of the last ACTION_DOWN; ACTION_MOVE measures drag distance from it and compares that
     * distance against touchSlop.
     */
    private var touchDownY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Changes only through setCollapsed, which init, onAttachedToWindow and onRestoreInstanceState
     * all call.
     */
    var isCollapsed: Boolean = true
        private set

    /**
     * The view stays hidden until setItems receives a non-empty list.
     */
    init {
        loadDimensions()
        setupToggleClick()
        setCollapsed(isCollapsed, animate = false)
        ViewUtils.setVisibility(this, false)
    }

    /**
     * With 3 items the label reads "+2" and the count and icon are shown. With 1 item both are
     * hidden and the text is "+0". An empty list hides the whole view, and the first-item view
     * keeps its previous content.
     */
    fun setItems(items: List<UIEventResource>) {
        this.items = items
        ViewUtils.setVisibility(this, items.isNotEmpty())
        ViewUtils.setVisibility(binding.allDayOverCount, items.size > 1)
        ViewUtils.setVisibility(binding.allDayMoreIcon, items.size > 1)
        binding.allDayOverCount.text = String.format(Locale.getDefault(), "+%d", items.size - 1)

        items.firstOrNull()?.let {
            binding.allDayFirstItem.setItem(it)
            // Item views take the listener stored at this moment, so a listener set later reaches
            // only views built by the next setItems.
            binding.allDayFirstItem.setItemClickListener(itemClickListener)
        }

        rebuildItemViews()

        invalidate()

        // Posted so that height is read after the new content has been laid out; an empty list
        // reports 0 rather than the stale height of the now hidden view.
        post {
            if (items.isEmpty()) {
                notifyHeightChanged(0)
            } else {
                notifyHeightChanged(height)
            }
        }
    }

    fun setNestedScrollListener(listener: DayNestedScrollView.ScrollListener?) {
        nestedScrollListener = listener
    }

    fun setOnCollapseToggleRequested(listener: ((Boolean) -> Unit)?) {
        collapseToggleListener = listener
    }

    fun setOnHeightAnimationFrameListener(listener: OnHeightAnimationFrameListener?) {
        heightAnimationFrameListener = listener
        // Gives a newly set listener the current height once layout has run.
        post {
            notifyHeightChanged(height)
        }
    }

    fun setOnItemClickListener(listener: TimeViewItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * The posted repeat runs after pending layout, so the list is still at the top after newly
     * added rows are measured.
     */
    fun scrollDetailToTop() {
        binding.allDayScrollView.scrollTo(0, 0)
        binding.allDayScrollView.post {
            binding.allDayScrollView.scrollTo(0, 0)
        }
    }

    /**
     * The height is animated only when the state actually changes and animate is true; otherwise
     * the state is applied at once. The icon animates whenever animate is true, even with no
     * change, and the content description is always updated.
     */
    fun setCollapsed(collapsed: Boolean, animate: Boolean) {
        val oldCollapsed = isCollapsed
        isCollapsed = collapsed

        if (oldCollapsed != collapsed && animate) {
            scrollDetailToTop()
            animateCollapseChange(oldCollapsed, collapsed)
        } else {
            applyCollapsedState(collapsed)
        }

        if (animate) {
            rotateToggleIcon(collapsed)
        } else {
            setRotationImmediate(collapsed)
        }

        updateToggleDescription(collapsed)
    }

    /**
     * The click never changes isCollapsed itself: it logs and hands the opposite of the current
     * state to collapseToggleListener. It does nothing with 0 or 1 item.
     */
    fun setupToggleClick() {
        binding.allDayMoreLayout.setOnClickListener {
            if (items.size <= 1) return@setOnClickListener

            val next = !isCollapsed
            logToggleEvent(next)
            collapseToggleListener?.invoke(next)
        }
    }

    /**
     * Reapplies the state without animation so that visibilities and icon rotation match
     * isCollapsed, for example after a restore before attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setCollapsed(isCollapsed, animate = false)
    }

    /**
     * Stops both animations so that no frame updates layoutParams or rotation after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        heightAnimator?.cancel()
        heightAnimator = null
        binding.allDayMoreIcon.animate().cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Never intercepts by itself: every branch returns false or super's result. The method only
     * switches parent scrolling on or off through nestedScrollListener.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = ev.y

                if (!isDayDualView()) {
                    nestedScrollListener?.onScrollEnabledChanged(true)
                    return false
                }

                val canListScroll = isListScrollable()
                val atTop = isScrolledToTop()

                // When the list is expanded and already scrolled away from the top, the list
                // claims the gesture from its very first event.
                if (!isCollapsed && canListScroll && !atTop) {
                    nestedScrollListener?.onScrollEnabledChanged(false)
                } else {
                    nestedScrollListener?.onScrollEnabledChanged(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - touchDownY

                // Moves within touchSlop are not treated as a drag, so the choice made on
                // ACTION_DOWN stays in force.
                if (abs(dy) <= touchSlop) {
                    return super.onInterceptTouchEvent(ev)
                }

                // A positive dy means the finger moved down: with a slop of 8 px, dy = 12 gives
                // movingDown.
                val movingDown = dy > 0
                val movingUp = dy < 0

                if (!isDayDualView()) {
                    nestedScrollListener?.onScrollEnabledChanged(true)
                    return false
                }

                val canListScroll = isListScrollable()
                val atTop = isScrolledToTop()

                if (!isCollapsed && canListScroll) {
                    // 열린 상태에서:
                    // 1) 목록 맨 위 + 아래로 드래그 -> 부모 드래그
                    // 2) 나머지 상황 -> 목록 우선
                    if (atTop && movingDown) {
                        nestedScrollListener?.onScrollEnabledChanged(true)
                    } else {
                        nestedScrollListener?.onScrollEnabledChanged(false)
                    }
                } else {
                    // 접힌 상태 또는 목록 스크롤 불가:
                    // 아래로 드래그하면 부모 드래그, 위로 드래그하면 목록 우선
                    if (movingDown) {
                        nestedScrollListener?.onScrollEnabledChanged(true)
                    } else if (movingUp) {
                        nestedScrollListener?.onScrollEnabledChanged(false)
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // At the end of each gesture parent scrolling is switched back on, so a list-first
                // decision never outlives it.
                touchDownY = 0f
                nestedScrollListener?.onScrollEnabledChanged(true)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Only the collapsed flag is saved; items must be supplied again through setItems.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.collapsed = isCollapsed
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        setCollapsed(state.collapsed, false)
    }

    /**
     * Resets the height to WRAP_CONTENT because animateCollapseChange pins it to fixed pixel
     * values, then reports the settled height once layout has run.
     */
    private fun applyCollapsedState(collapsed: Boolean) {
        ViewUtils.setVisibility(binding.allDayCollapseView, collapsed)
        ViewUtils.setVisibility(binding.allDayScrollView, !collapsed)

        layoutParams?.let { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }

        post {
            notifyHeightChanged(height)
        }
    }

    /**
     * Both children stay visible during the animation, so content is revealed or clipped as the
     * height moves over 300 ms with ease-out cubic. Every frame resizes the view and notifies the
     * listener, and the end applies the target state, which hides the other child.
     */
    private fun animateCollapseChange(fromCollapsed: Boolean, toCollapsed: Boolean) {
        // ValueAnimator.cancel also fires onAnimationEnd, so an interrupted animation first
        // applies its own target state.
        heightAnimator?.cancel()

        val startHeight = measureHeight(fromCollapsed)
        val endHeight = measureHeight(toCollapsed)

        val toView: View = if (toCollapsed) {
            binding.allDayCollapseView
        } else {
            binding.allDayScrollView
        }

        val fromView: View = if (fromCollapsed) {
            binding.allDayCollapseView
        } else {
            binding.allDayScrollView
        }

        toView.setVisibility(VISIBLE)
        fromView.setVisibility(VISIBLE)

        // With equal heights there is nothing to animate, so the final visibilities are applied
        // directly.
        if (startHeight == endHeight) {
            applyCollapsedState(toCollapsed)
            return
        }

        val initialParams = layoutParams ?: return
        initialParams.height = startHeight
        layoutParams = initialParams

        heightAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = 300L
            interpolator = easeOutCubicInterpolator

            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                val params = layoutParams ?: return@addUpdateListener
                params.height = animatedValue
                layoutParams = params
                notifyHeightChanged(animatedValue)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    applyCollapsedState(toCollapsed)
                    heightAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            start()
        }
    }

    /**
     * Temporarily sets the child visibilities for the requested state, measures with an exact
     * width and an unspecified height, then restores them. Before the first layout, when width is
     * 0, the screen width is used instead.
     */
    private fun measureHeight(collapsed: Boolean): Int {
        val originalCollapseVisibility = binding.allDayCollapseView.getVisibility()
        val originalScrollVisibility = binding.allDayScrollView.getVisibility()

        binding.allDayCollapseView.setVisibility(if (collapsed) VISIBLE else GONE)
        binding.allDayScrollView.setVisibility(if (collapsed) GONE else VISIBLE)

        val widthSpec =
            MeasureSpec.makeMeasureSpec(if (width > 0) width else resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        measure(widthSpec, heightSpec)
        val measuredHeight = measuredHeight

        binding.allDayCollapseView.setVisibility(originalCollapseVisibility)
        binding.allDayScrollView.setVisibility(originalScrollVisibility)

        return measuredHeight
    }

    private fun createItemLayoutParams(index: Int): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                // Only the first row has no top margin, so spacing appears only between rows.
                topMargin = if (index == 0) 0 else itemTopMargin
            }
    }

    /**
     * The list view shows every item, including the first, which allDayFirstItem also shows in the
     * collapsed view.
     */
    private fun rebuildItemViews() {
        binding.allDayScrollLayout.removeAllViews()

        items.forEachIndexed { index, item ->
            val itemView = TimeAllDayItemView(context).apply {
                setItem(item)
                setItemClickListener(itemClickListener)
            }

            binding.allDayScrollLayout.addView(itemView, createItemLayoutParams(index))
        }
    }

    private fun loadDimensions() {
        itemTopMargin = resources.getDimensionPixelSize(R.dimen.time_all_day_view_item_top_margin)
        bottomPadding = resources.getDimensionPixelSize(R.dimen.time_all_day_view_bottom_padding)
        maxHeight = resources.getDimensionPixelSize(R.dimen.time_all_day_view_max_height)
    }

    private fun notifyHeightChanged(height: Int) {
        heightAnimationFrameListener?.onHeightChanged(height)
    }

    private fun isScrolledToTop(): Boolean {
        // A scrollY of 0 counts as the top.
        return binding.allDayScrollView.scrollY == 0
    }

    private fun updateToggleDescription(collapsed: Boolean) {
        binding.allDayMoreLayout.contentDescription = if (collapsed) {
            "종일 일정 더보기"
        } else {
            "종일 일정 접기"
        }
    }

    private fun rotateToggleIcon(collapsed: Boolean) {
        // 0 degrees when collapsed and 180 degrees when expanded; cancelling first makes a new
        // rotation start from the icon's current angle.
        val targetRotation = if (collapsed) 0f else 180f

        binding.allDayMoreIcon.animate().cancel()
        binding.allDayMoreIcon.animate()
            .rotation(targetRotation)
            .setDuration(300L)
            .setInterpolator(easeOutCubicInterpolator)
            .start()
    }

    private fun setRotationImmediate(collapsed: Boolean) {
        binding.allDayMoreIcon.animate().cancel()
        binding.allDayMoreIcon.rotation = if (collapsed) 0f else 180f
    }

    /**
     * Receives the requested next state, so a request to collapse logs LAYER_CLOSE.
     */
    private fun logToggleEvent(collapsed: Boolean) {
        Nds.sendEvent(
            NdsEvents.Screen.EVENT_TIME_VIEW,
            NdsEvents.Category.VIEW_ALL_DAY,
            if (collapsed) {
                NdsEvents.Action.LAYER_CLOSE
            } else {
                NdsEvents.Action.LAYER_OPEN
            },
        )
    }

    private fun isListScrollable(): Boolean {
        // The list counts as scrollable when it can move in either direction, which means its
        // content is taller than the scroll view.
        return binding.allDayScrollView.canScrollVertically(1) || binding.allDayScrollView.canScrollVertically(-1)
    }

    private fun isDayDualView(): Boolean {
        // Read from the settings on every intercepted down and move event, so the check follows
        // the current setting.
        return DualViewType.DAY == AppComponents.getSettings().getLastDualViewType()
    }

    /**
     * Writes the collapsed flag as 1 or 0 after the superclass state; it defaults to true, which
     * matches the view's initial state.
     */
    private class SavedState : BaseSavedState {
        var collapsed: Boolean = true

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            collapsed = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (collapsed) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
