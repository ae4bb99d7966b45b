/*
 * Stacks two tagged children vertically and animates the space below the first one to reveal or
 * hide the second, fading the second in or out at the same time. Height is driven by a 0..1
 * fraction from expandAnimator or collapseAnimator, which applyExpandingHeight turns into
 * totalHeight and measureHeight reads back on the next measure pass; onLayout then clips the
 * second view to whatever height was measured. Three flags, expanded, expanding and collapsing,
 * decide which calls act, and animator listeners settle them when an animation ends or is
 * cancelled. Reversing mid-way starts the new animator from the old one's current value, so
 * nothing jumps.
 */
package com.nhn.android.calendar.ui.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.annotation.Px
import androidx.core.view.children
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.extensions.measuredHeightWithMargins
import com.nhn.android.calendar.support.extensions.measuredWidthWithMargins
import kotlin.math.max
import kotlin.math.min

/**
 * Needs exactly two children, each tagged with expandableLayoutViewType in XML; measuring throws
 * otherwise.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Durations and delays are in milliseconds, as ValueAnimator takes them; readAttributes may
     * replace these defaults from XML.
     */
    var expandAnimationDuration = 400L

    var collapseAnimationDuration = 300L

    var expandInterpolator: Interpolator = PathInterpolator(0.4F, 0F, 0.2F, 1F)

    var collapseInterpolator: Interpolator = PathInterpolator(0.4F, 0F, 0.2F, 1F)

    var showSecondViewAnimationDuration = 300L

    var hideSecondViewAnimationDuration = 200L

    /**
     * With the defaults the fade-in runs from 200 to 500 ms and so outlasts the 400 ms height
     * animation; since markExpanded hangs on the fade, expanded turns true only at about 500 ms.
     */
    var showSecondViewAnimationDelay = 200L

    var hideSecondViewAnimationDelay = 0L

    var showSecondViewInterpolator: Interpolator = PathInterpolator(0.2F, 0F, 0F, 1F)

    var hideSecondViewInterpolator: Interpolator = PathInterpolator(0.2F, 0F, 0F, 1F)

    /**
     * Gets the current fraction, 0 collapsed to 1 expanded, on every height animation frame, and
     * exactly 0F or 1F from the non-animated calls.
     */
    var onExpandingValueChangeListener: ((value: Float) -> Unit)? = null

    /**
     * Set from XML at construction; after that only markExpanded and markCollapsed change it.
     */
    var expanded = false
        private set

    /**
     * Set when the height animation starts but cleared only by markExpanded, that is when the
     * fade-in ends or is cancelled, or by expandWithoutAnimation.
     */
    var expanding = false
        private set

    /**
     * Set when the collapse animator is built; cleared by markCollapsed when that animator ends or
     * is cancelled, or by collapseWithoutAnimation.
     */
    var collapsing = false
        private set

    /**
     * Natural heights cached by the last onMeasure; secondViewHeight is 0 while the second view is
     * GONE.
     */
    @Px
    private var firstViewHeight = 0

    @Px
    private var secondViewHeight = 0

    /**
     * Animated height including vertical padding; measureHeight reads it only while expanding or
     * collapsing is set.
     */
    @Px
    private var totalHeight = 0

    /**
     * Animators are kept after they end so their last animatedValue can seed an animation in the
     * opposite direction.
     */
    private var expandAnimator: ValueAnimator? = null

    private var collapseAnimator: ValueAnimator? = null

    private var showSecondViewAnimator: ValueAnimator? = null

    private var hideSecondViewAnimator: ValueAnimator? = null

    /**
     * Must stay below the property initializers: those run in textual order, so the defaults are
     * in place as attribute fallbacks and do not run again over the values read here.
     */
    init {
        readAttributes(attrs)
    }

    private fun onExpandUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        applyExpandingHeight(value)

        onExpandingValueChangeListener?.invoke(value)
    }

    /**
     * && binds tighter than ||, so this acts when fully expanded and not already collapsing, or
     * while an expansion runs, which it then reverses.
     */
    private fun startCollapse() {
        if (expanded && !collapsing || expanding) {
            // Height goes first because it sets collapsing; cancelling the fade-in in the next
            // call fires markExpanded, which clears expanding before the collapse's end listener
            // clears the rest.
            startChangeHeightToCollapseAnimation()
            startHideSecondViewAnimation()
        }
    }

    private fun startExpand() {
        // Acts when fully collapsed and not already expanding, or while a collapse runs.
        if (!expanded && !expanding || collapsing) {
            // Cancelling collapseAnimator inside this call runs markCollapsed through its
            // listener, so only expanding stays set.
            startChangeHeightToExpandAnimation()
            startShowSecondViewAnimation()
        }
    }

    private fun startHideSecondViewAnimation() {
        // Pausing stops the fade-in from changing alpha before its current value is read as the
        // new start; it is cancelled only after the new animator exists.
        showSecondViewAnimator?.pause()
        // Applied now because of the start delay, so the view holds this alpha until the fade
        // begins instead of jumping.
        setSecondViewAlpha(getHideSecondViewAnimatorStartValue())
        // A fade-in cut at 0.6 makes this run 0.6 to 0; if no fade-in ever ran it runs 1 to 0.
        hideSecondViewAnimator = ValueAnimator.ofFloat(getHideSecondViewAnimatorStartValue(), 0F)
            .apply {
                startDelay = hideSecondViewAnimationDelay
                duration = hideSecondViewAnimationDuration
                interpolator = hideSecondViewInterpolator
            }
        // Cancelling a started animator also delivers onAnimationEnd, so this runs markExpanded;
        // startCollapse relies on that to clear expanding.
        showSecondViewAnimator?.cancel()
        hideSecondViewAnimator?.addUpdateListener(::onHideSecondViewUpdate)
        hideSecondViewAnimator?.start()
    }

    private fun onHideSecondViewUpdate(animator: ValueAnimator) {
        setSecondViewAlpha(animator.animatedValue as Float)
    }

    private fun startShowSecondViewAnimation() {
        hideSecondViewAnimator?.pause()
        setSecondViewAlpha(getShowSecondViewAnimatorStartValue())
        // A fade-out stopped at 0.3 makes this run 0.3 to 1; with no earlier fade-out it runs 0 to
        // 1.
        showSecondViewAnimator = ValueAnimator.ofFloat(getShowSecondViewAnimatorStartValue(), 1F)
            .apply {
                startDelay = showSecondViewAnimationDelay
                duration = showSecondViewAnimationDuration
                interpolator = showSecondViewInterpolator

                addListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The height animator has no end listener, so expansion is marked complete
                        // here; this also fires when a collapse cancels the fade.
                        markExpanded()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
        // The fade-out has no listener, so cancelling it changes no flag.
        hideSecondViewAnimator?.cancel()
        showSecondViewAnimator?.addUpdateListener(::onShowSecondViewUpdate)
        showSecondViewAnimator?.start()
    }

    private fun onShowSecondViewUpdate(animator: ValueAnimator) {
        setSecondViewAlpha(animator.animatedValue as Float)
    }

    private fun setSecondViewAlpha(value: Float) {
        // secondView throws if no child is tagged SECOND_VIEW.
        secondView.alpha = value
    }

    private fun applyExpandingHeight(value: Float) {
        // Example: paddings 8 and 8, firstViewHeight 100, secondViewHeight 200 and value 0.25 give
        // 50 added pixels (truncated by toInt) and totalHeight 216.
        val heightAddedBySecondView = (value * secondViewHeight).toInt()
        totalHeight = paddingTop + paddingBottom + firstViewHeight + heightAddedBySecondView

        // Only schedules a pass; measureHeight uses totalHeight there because a height animation
        // flag is set.
        requestLayout()
    }

    /**
     * Leaves expanding alone; callers cancel the expand side first.
     */
    private fun markCollapsed() {
        expanded = false
        collapsing = false
    }

    private fun markExpanded() {
        expanded = true
        expanding = false
    }

    /**
     * Runs from onMeasure, so a wrong child count surfaces at the first measure pass.
     */
    private fun ensureTwoChildren() {
        if (childCount != 2) {
            throw IllegalStateException(
                "Expandable Layout must have two child " +
                    "(firstView, secondView), but current has $childCount child"
            )
        }
    }

    /**
     * Each start value reads the opposite animator's last animatedValue, falling back to that
     * side's resting value when the animator was never created or was nulled.
     */
    private fun getShowSecondViewAnimatorStartValue() = hideSecondViewAnimator?.animatedValue as? Float ?: 0F

    private fun getHideSecondViewAnimatorStartValue() = showSecondViewAnimator?.animatedValue as? Float ?: 1F

    /**
     * expandWithoutAnimation nulls expandAnimator so a later collapse starts from 1 rather than
     * from a stale mid value.
     */
    private fun getCollapseAnimatorStartValue() = expandAnimator?.animatedValue as? Float ?: 1F

    private fun getExpandAnimatorStartValue() = collapseAnimator?.animatedValue as? Float ?: 0F

    /**
     * Scans children on every access; children whose params are not this class's LayoutParams
     * never match.
     */
    private val firstView: View
        get() = children.firstOrNull {
            val layoutParams = it.layoutParams as? LayoutParams
            layoutParams?.getViewType() == ExpandableViewType.FIRST_VIEW
        } ?: throw IllegalStateException("A First View of Expandable Layout doesn't exist")

    /**
     * With two FIRST_VIEW children firstView finds the first one and this getter throws.
     */
    private val secondView: View
        get() = children.firstOrNull {
            val layoutParams = it.layoutParams as? LayoutParams
            layoutParams?.getViewType() == ExpandableViewType.SECOND_VIEW
        } ?: throw IllegalStateException("A Second View of Expandable Layout doesn't exist")

    /**
     * At rest heightUsed holds the second view only when shown, and padding is added here; while
     * animating totalHeight already includes padding.
     */
    private fun measureHeight(heightUsed: Int, heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)

        // While animating, the height follows the animated total height
        return when {
            // EXACTLY keeps the parent's size, so the animation cannot change it; AT_MOST caps the
            // animated height, e.g. totalHeight 216 under a 150 limit gives 150; UNSPECIFIED takes
            // totalHeight as is.
            expanding || collapsing -> if (mode == MeasureSpec.EXACTLY) {
                resolveSize(
                    heightUsed + paddingTop + paddingBottom,
                    heightMeasureSpec
                )
            } else if (mode == MeasureSpec.AT_MOST) {
                min(totalHeight, size)
            } else {
                totalHeight
            }
            else -> resolveSize(
                heightUsed + paddingTop + paddingBottom,
                heightMeasureSpec
            )
        }
    }

    private fun measureWidth(widthUsed: Int, widthMeasureSpec: Int): Int {
        return resolveSize(widthUsed + paddingStart + paddingEnd, widthMeasureSpec)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Attributes are read with no default style; the TypedArray is recycled after all three
        // readers, so none may run later.
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, 0, 0)
            .apply {
                readExpandedAttribute()
                readAnimationDurations()
                readShowHideDelays()

                recycle()
            }
    }

    private fun TypedArray.readExpandedAttribute() {
        expanded = getBoolean(
            R.styleable.ExpandableLayout_expandableLayoutExpanded,
            false
        )
    }

    /**
     * Values come through getInteger and are widened to Long; the current value, narrowed to Int,
     * is the fallback.
     */
    private fun TypedArray.readAnimationDurations() {
        expandAnimationDuration = getInteger(
            R.styleable.ExpandableLayout_expandableLayoutExpandDuration,
            expandAnimationDuration.toInt()
        ).toLong()

        collapseAnimationDuration = getInteger(
            R.styleable.ExpandableLayout_expandableLayoutCollapseDuration,
            collapseAnimationDuration.toInt()
        ).toLong()

        showSecondViewAnimationDuration = getInteger(
            R.styleable.ExpandableLayout_expandableLayoutShowSecondViewDuration,
            showSecondViewAnimationDuration.toInt()
        ).toLong()

        hideSecondViewAnimationDuration = getInteger(
            R.styleable.ExpandableLayout_expandableLayoutHideSecondViewDuration,
            hideSecondViewAnimationDuration.toInt()
        ).toLong()
    }

    private fun TypedArray.readShowHideDelays() {
        showSecondViewAnimationDelay = getInteger(
            R.styleable.ExpandableLayout_expandableLayoutShowSecondViewDelay,
            showSecondViewAnimationDelay.toInt()
        ).toLong()

        hideSecondViewAnimationDelay = getInteger(
            R.styleable.ExpandableLayout_expandableLayoutHideSecondViewDelay,
            hideSecondViewAnimationDelay.toInt()
        ).toLong()
    }

    /**
     * Horizontal padding and the child's side margins count as used space, so a MATCH_PARENT child
     * gets the width left inside them.
     */
    private fun getChildWidthMeasureSpec(child: View, parentWidthMeasureSpec: Int): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return getChildMeasureSpec(
            parentWidthMeasureSpec,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin,
            lp.width
        )
    }

    private fun startChangeHeightToCollapseAnimation() {
        expandAnimator?.pause()

        // An expansion paused at 0.7 makes this run 0.7 to 0.
        collapseAnimator = ValueAnimator.ofFloat(getCollapseAnimatorStartValue(), 0F)
            .apply {
                collapsing = true
                duration = collapseAnimationDuration
                interpolator = collapseInterpolator

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Also reached when an expand cancels this animator, which is how expand
                    // clears collapsing.
                    override fun onAnimationEnd(animation: Animator) {
                        markCollapsed()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }

        // expandAnimator has no listeners, so this changes no flag; expanding is cleared by the
        // fade-out step.
        expandAnimator?.cancel()

        collapseAnimator?.addUpdateListener(::onCollapseUpdate)
        collapseAnimator?.start()
    }

    private fun onCollapseUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        applyExpandingHeight(value)

        onExpandingValueChangeListener?.invoke(value)
    }

    private fun startChangeHeightToExpandAnimation() {
        collapseAnimator?.pause()

        // A collapse paused at 0.4 makes this run 0.4 to 1.
        expandAnimator = ValueAnimator.ofFloat(getExpandAnimatorStartValue(), 1F)
            .apply {
                expanding = true
                duration = expandAnimationDuration
                interpolator = expandInterpolator
            }

        collapseAnimator?.cancel()

        expandAnimator?.addUpdateListener(::onExpandUpdate)
        expandAnimator?.start()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        // Children inflated from XML get this class's params, which read and require the view type
        // tag.
        return LayoutParams(context, attrs)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    /**
     * These set the flags at once and cancel an animation running the other way. totalHeight is
     * left as is; measureHeight ignores it once no animation flag is set.
     */
    fun collapseWithoutAnimation() {
        // Same guard as startCollapse. Cancelling showSecondViewAnimator fires markExpanded, so
        // markCollapsed must come after it for the final state to be collapsed.
        if (expanded && !collapsing || expanding) {
            expandAnimator?.cancel()
            showSecondViewAnimator?.cancel()
            markCollapsed()
            onExpandingValueChangeListener?.invoke(0F)
            // Alpha is left as is; with no flag set, onLayout skips the second view and onMeasure
            // leaves its height out.
            requestLayout()
        }
    }

    fun expandWithoutAnimation() {
        if (!expanded && !expanding || collapsing) {
            // Cancelling collapseAnimator runs markCollapsed through its listener; markExpanded
            // runs last so the final state is expanded.
            collapseAnimator?.cancel()
            hideSecondViewAnimator?.cancel()
            expandAnimator = null
            // The fade-in may never have run, so full alpha is set directly.
            setSecondViewAlpha(1F)
            markExpanded()
            onExpandingValueChangeListener?.invoke(1F)
            requestLayout()
        }
    }

    fun collapse() {
        startCollapse()
    }

    fun expand() {
        startExpand()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Read once into a local because the getter scans children on each access.
        val firstView = firstView
        val firstViewLayoutParams = firstView.layoutParams as? MarginLayoutParams

        val rightAfterPadding =
            measuredWidth - paddingRight - (firstViewLayoutParams?.rightMargin ?: 0)
        val bottomAfterPadding =
            measuredHeight - paddingBottom - (firstViewLayoutParams?.bottomMargin ?: 0)
        // Each edge is clamped inside padding and margin, so a measured height smaller than the
        // content gives the child a shortened frame rather than one spilling out.
        val left = (paddingLeft + (firstViewLayoutParams?.leftMargin ?: 0)).coerceAtMost(
            rightAfterPadding
        )
        val top = (paddingTop + (firstViewLayoutParams?.topMargin ?: 0)).coerceAtMost(
            bottomAfterPadding
        )
        val right = (left + firstView.measuredWidth).coerceAtMost(rightAfterPadding)
        val bottom = (top + firstView.measuredHeight).coerceAtMost(bottomAfterPadding)

        firstView.layout(left, top, right, bottom)

        // The second view starts below the first view's bottom margin.
        val secondViewBottom = bottom + (firstViewLayoutParams?.bottomMargin ?: 0)

        val secondView = secondView
        // Laid out while shown or animating; when fully collapsed it gets no layout call at all.
        val secondViewFullState =
            (expanded || expanding || collapsing) && secondView.visibility != GONE

        if (secondViewFullState) {
            val secondViewLayoutParams = secondView.layoutParams as? MarginLayoutParams
            val secondViewRightAfterPadding =
                measuredWidth - paddingRight - (secondViewLayoutParams?.rightMargin ?: 0)
            val secondViewBottomAfterPadding =
                measuredHeight - paddingBottom - (secondViewLayoutParams?.bottomMargin ?: 0)
            val secondViewLeft = (paddingLeft + (secondViewLayoutParams?.leftMargin ?: 0))
                .coerceAtMost(secondViewRightAfterPadding)
            val secondViewTop = (secondViewBottom + (secondViewLayoutParams?.topMargin ?: 0))
                .coerceAtMost(secondViewBottomAfterPadding)
            val secondViewRight = (secondViewLeft + secondView.measuredWidth).coerceAtMost(
                secondViewRightAfterPadding
            )
            // Clamping clips the second view during animation: with measuredHeight 216,
            // paddingBottom 8, no margins and the first view ending at 108, the bottom becomes
            // min(308, 208) = 208, so 100 of its 200 px get a frame.
            val secondViewBottomFinal =
                (secondViewTop + secondView.measuredHeight).coerceAtMost(secondViewBottomAfterPadding)

            secondView.layout(secondViewLeft, secondViewTop, secondViewRight, secondViewBottomFinal)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ensureTwoChildren()

        val firstView = firstView
        val secondView = secondView
        // UNSPECIFIED height lets each child report its full natural height whatever the current
        // animated size.
        val unspecifiedSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        firstView.measure(
            getChildWidthMeasureSpec(
                firstView, widthMeasureSpec
            ),
            unspecifiedSize
        )

        firstViewHeight = firstView.measuredHeightWithMargins

        val isSecondViewShown =
            (expanded || expanding || collapsing) && secondView.visibility != GONE

        // The second view is always measured so its height is known when expanding starts
        secondView.measure(
            getChildWidthMeasureSpec(
                secondView, widthMeasureSpec
            ),
            unspecifiedSize
        )
        secondViewHeight =
            if (secondView.visibility == GONE) {
                0
            } else {
                secondView.measuredHeightWithMargins
            }

        // Padding is left out here and added by measureHeight.
        val newHeight = firstViewHeight +
            (if (isSecondViewShown) secondViewHeight else 0)
        // The second view only widens the layout while shown.
        val newWidth = max(
            firstView.measuredWidthWithMargins,
            if (isSecondViewShown) secondView.measuredWidthWithMargins else 0
        )

        setMeasuredDimension(measureWidth(newWidth, widthMeasureSpec), measureHeight(newHeight, heightMeasureSpec))
    }

    /**
     * Both calls do nothing when their guards find the layout already at or heading to that state.
     */
    fun setExpandState(expandState: Boolean) {
        if (expandState) {
            expand()
        } else {
            collapse()
        }
    }

    fun setExpandStateWithoutAnimation(expandState: Boolean) {
        if (expandState) {
            expandWithoutAnimation()
        } else {
            collapseWithoutAnimation()
        }
    }

    internal class LayoutParams(
        context: Context,
        attrs: AttributeSet?,
    ) : MarginLayoutParams(context, attrs) {

        private var viewType: ExpandableViewType? = null

        init {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ExpandableLayout_Layout,
                0,
                0
            )
                .apply {
                    readViewType()
                    recycle()
                }
        }

        private fun TypedArray.readViewType() {
            // A missing attribute reads as -1 and throws, so every XML child must carry it; the
            // XML enum values must equal ExpandableViewType ordinals, and reordering its constants
            // would swap the tags.
            val viewTypeCode = getInt(
                R.styleable.ExpandableLayout_Layout_expandableLayoutViewType,
                -1
            )

            viewType = when (viewTypeCode) {
                ExpandableViewType.FIRST_VIEW.ordinal -> ExpandableViewType.FIRST_VIEW
                ExpandableViewType.SECOND_VIEW.ordinal -> ExpandableViewType.SECOND_VIEW
                else -> throw IllegalStateException(
                    "Child of ExpandableLayout must have " +
                        "expandableLayoutViewType attribute"
                )
            }
        }

        fun getViewType() = viewType

        /**
         * Retags a child after construction; null makes it match neither firstView nor secondView,
         * so the next measure throws.
         */
        fun setViewType(type: ExpandableViewType?) {
            viewType = type
        }
    }
}
