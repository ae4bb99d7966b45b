/*
 * Lays out two children in a column and animates the height between "first view only" and "first
 * plus second view". Each child names its role through a layout attribute that the nested
 * LayoutParams reads, and measuring fails unless there are exactly two children. expand and
 * collapse each start two animators together. One drives a 0–1 fraction that sets currentHeight
 * and calls requestLayout so that onMeasure picks it up; the other fades the second view's alpha.
 * The flags expanded, expanding and collapsing decide how measure and layout treat the second
 * view, and each new animator starts from the current value of the one it replaces, so a reversal
 * continues from where the motion stopped.
 */
package com.nhn.android.calendar.feature.views.ui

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
import com.nhn.android.calendar.support.extensions.measuredHeightOf
import com.nhn.android.calendar.support.extensions.measuredWidthOf
import kotlin.math.max
import kotlin.math.min

/**
 * Container whose second child is shown, sized and laid out only while expanded or animating; the
 * first child is always shown.
 */
@Suppress("ViewConstructor")
internal class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {

    /**
     * With collapsing and expanding, forms the state: at rest collapsed is all false, at rest
     * expanded is only this true. expanding lasts until the fade-in ends, and collapsing lasts
     * until the collapse height animation ends.
     */
    private var expanded = false

    private var expanding = false

    private var collapsing = false

    /**
     * Receives the height fraction on every frame and the end value (0 or 1) from the no-animation
     * paths.
     */
    private var onExpandingValueChangeListener: ((Float) -> Unit)? = null

    /**
     * Cached by onMeasure and reused by updateHeight on each animation frame.
     */
    @Px
    private var firstViewHeight: Int = 0

    /**
     * Measured even while collapsed, so the first expand frame already knows the full height to
     * grow into; 0 when the second view is GONE.
     */
    @Px
    private var secondViewHeight: Int = 0

    /**
     * Only read by resolveHeightSpec while expanding or collapsing; at rest the height comes from
     * the measured children instead.
     */
    @Px
    private var currentHeight: Int = 0

    /**
     * Kept after it ends so a later collapse can start from its last value.
     */
    private var expandAnimator: ValueAnimator? = null

    private var collapseAnimator: ValueAnimator? = null

    private var showSecondViewAnimator: ValueAnimator? = null

    private var hideSecondViewAnimator: ValueAnimator? = null

    var expandAnimationDuration: Long = DefaultExpandAnimationDuration

    var collapseAnimationDuration: Long = DefaultCollapseAnimationDuration

    var expandInterpolator: Interpolator =
        PathInterpolator(0.4f, 0f, 0.2f, 1f) // cubic-bezier(0.4, 0.0, 0.2, 1)

    var collapseInterpolator: Interpolator =
        PathInterpolator(0.4f, 0f, 0.2f, 1f) // cubic-bezier(0.4, 0.0, 0.2, 1)

    var showSecondViewAnimationDuration: Long = DefaultShowSecondViewAnimationDuration

    var hideSecondViewAnimationDuration: Long = DefaultHideSecondViewAnimationDuration

    var showSecondViewAnimationDelay: Long = DefaultShowSecondViewAnimationDelay

    var showSecondViewInterpolator: Interpolator =
        PathInterpolator(0.2f, 0f, 0f, 1f) // cubic-bezier(0.2, 0.0, 0, 1.0)

    var hideSecondViewInterpolator: Interpolator =
        PathInterpolator(0.2f, 0f, 0f, 1f) // cubic-bezier(0.2, 0.0, 0, 1.0)

    var hideSecondViewAnimationDelay: Long = DefaultHideSecondViewAnimationDelay

    /**
     * Runs after the property initializers above, so each attribute read falls back to those
     * defaults; moved above them, the initializers would overwrite the XML values.
     */
    init {
        readAttributes(attrs)
    }

    private fun startCollapse() {
        // Runs from expanded-at-rest or mid-expand, and is ignored when already collapsed or
        // collapsing.
        if ((expanded && !collapsing) || expanding) {
            startCollapseAnimation()
            startHideSecondViewAnimation()
        }
    }

    private fun startExpand() {
        // Runs from collapsed-at-rest or mid-collapse, and is ignored when already expanded or
        // expanding.
        if ((!expanded && !expanding) || collapsing) {
            startExpandAnimation()
            startShowSecondViewAnimation()
        }
    }

    private fun startHideSecondViewAnimation() {
        // Pausing freezes the fade-in so its current alpha can be read as the fade-out start value
        // before it is canceled.
        showSecondViewAnimator?.pause()

        setSecondViewAlpha(getHideSecondViewAnimatorStartValue())

        hideSecondViewAnimator = ValueAnimator.ofFloat(
            getHideSecondViewAnimatorStartValue(),
            AnimationValueFadeOut
        ).apply {
            startDelay = hideSecondViewAnimationDelay
            duration = hideSecondViewAnimationDuration
            interpolator = hideSecondViewInterpolator
        }
        // Canceling also delivers onAnimationEnd to the fade-in's listener, which calls
        // markExpanded. An interrupted expand therefore ends up with expanded true and expanding
        // false while collapsing is true.
        showSecondViewAnimator?.cancel()
        hideSecondViewAnimator?.addUpdateListener { onHideSecondViewAnimationUpdate(it) }
        hideSecondViewAnimator?.start()
    }

    private fun startShowSecondViewAnimation() {
        hideSecondViewAnimator?.pause()

        setSecondViewAlpha(getShowSecondViewAnimatorStartValue())

        showSecondViewAnimator = ValueAnimator.ofFloat(
            getShowSecondViewAnimatorStartValue(),
            AnimationValueFadeIn
        ).apply {
            startDelay = showSecondViewAnimationDelay
            duration = showSecondViewAnimationDuration
            interpolator = showSecondViewInterpolator
            // The expanded state is reached when the fade-in finishes, not when the height does.
            // With the defaults that is 200 + 300 = 500 ms, against 400 ms for the height.
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) { /*no-op*/ }
                    override fun onAnimationEnd(animation: Animator) {
                        onExpandAnimationEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) { /*no-op*/ }
                    override fun onAnimationRepeat(animation: Animator) { /*no-op*/ }
                }
            )
        }
        hideSecondViewAnimator?.cancel()
        showSecondViewAnimator?.addUpdateListener { onShowSecondViewAnimationUpdate(it) }
        showSecondViewAnimator?.start()
    }

    private fun setSecondViewAlpha(alpha: Float) {
        getSecondView().alpha = alpha
    }

    /**
     * Padding and first view are always counted, and the second view is scaled by the fraction.
     * For example, padding 8+8, first 100, second 200 and fraction 0.25 give 16 + 100 + 50 = 166
     * px.
     */
    private fun updateHeight(expandingValue: Float) {
        currentHeight = paddingTop + paddingBottom + firstViewHeight +
            (secondViewHeight * expandingValue).toInt()

        requestLayout()
    }

    private fun markCollapsed() {
        expanded = false
        collapsing = false
    }

    private fun markExpanded() {
        expanded = true
        expanding = false
    }

    /**
     * Called first in onMeasure, so a wrong child count fails before any child lookup.
     */
    private fun ensureTwoChildren() {
        if (childCount != TwoChildren) {
            throw IllegalStateException(
                "Expandable Layout must have two child (firstView, secondView), " +
                    "but current has $childCount child"
            )
        }
    }

    /**
     * A collapse that interrupts an expand at 0.6 animates 0.6→0 rather than 1→0. With no expand
     * animator (never run, or cleared by expandWithoutAnimation), it starts from fully expanded.
     */
    private fun getCollapseAnimatorStartValue(): Float =
        (expandAnimator?.animatedValue as? Float) ?: AnimationValueFadeIn

    private fun getExpandAnimatorStartValue(): Float =
        (collapseAnimator?.animatedValue as? Float) ?: AnimationValueFadeOut

    private fun getHideSecondViewAnimatorStartValue(): Float =
        (showSecondViewAnimator?.animatedValue as? Float) ?: AnimationValueFadeIn

    private fun getShowSecondViewAnimatorStartValue(): Float =
        (hideSecondViewAnimator?.animatedValue as? Float) ?: AnimationValueFadeOut

    private fun getFirstView(): View = children.firstOrNull {
        marginsOfViewType(it) == ExpandableViewType.FIRST_VIEW
    } ?: throw IllegalStateException("A First View of Expandable Layout doesn't exist")

    private fun getSecondView(): View = children.firstOrNull {
        marginsOfViewType(it) == ExpandableViewType.SECOND_VIEW
    } ?: throw IllegalStateException("A Second View of Expandable Layout doesn't exist")

    /**
     * Children whose params are not this class's LayoutParams have no type, so getFirstView and
     * getSecondView will not find them.
     */
    private fun marginsOfViewType(view: View): ExpandableViewType? =
        (view.layoutParams as? LayoutParams)?.viewType

    /**
     * At rest, the natural content height is used. While animating, an EXACTLY spec still wins;
     * otherwise currentHeight is used, capped by an AT_MOST limit. So the frame-by-frame height
     * only takes effect when the parent does not fix it.
     */
    private fun resolveHeightSpec(
        sizeHeightUsed: Int,
        heightMeasureSpec: Int,
    ): Int = if (!expanding && !collapsing) {
        resolveSize(
            sizeHeightUsed + paddingTop + paddingBottom,
            heightMeasureSpec,
        )
    } else {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (heightMode) {
            MeasureSpec.EXACTLY -> resolveSize(
                sizeHeightUsed + paddingTop + paddingBottom,
                heightMeasureSpec,
            )
            MeasureSpec.AT_MOST -> min(currentHeight, heightSize)
            else -> currentHeight
        }
    }

    private fun resolveWidthSpec(
        sizeWidthUsed: Int,
        widthMeasureSpec: Int,
    ) = resolveSize(
        sizeWidthUsed + paddingStart + paddingEnd,
        widthMeasureSpec,
    )

    /**
     * Missing attributes return the passed default, so the current field values stay as they are.
     */
    private fun readDelayAttributes(array: TypedArray) {
        showSecondViewAnimationDelay = array.getInteger(
            R.styleable.ExpandableLayout_showSecondViewAnimationDelay,
            showSecondViewAnimationDelay.toInt()
        ).toLong()

        hideSecondViewAnimationDelay = array.getInteger(
            R.styleable.ExpandableLayout_hideSecondViewAnimationDelay,
            hideSecondViewAnimationDelay.toInt()
        ).toLong()
    }

    /**
     * Durations are read as integers (milliseconds) and widened back to Long.
     */
    private fun readDurationAttributes(array: TypedArray) {
        expandAnimationDuration = array.getInteger(
            R.styleable.ExpandableLayout_expandAnimationDuration,
            expandAnimationDuration.toInt()
        ).toLong()
        collapseAnimationDuration = array.getInteger(
            R.styleable.ExpandableLayout_collapseAnimationDuration,
            collapseAnimationDuration.toInt()
        ).toLong()

        showSecondViewAnimationDuration = array.getInteger(
            R.styleable.ExpandableLayout_showSecondViewAnimationDuration,
            showSecondViewAnimationDuration.toInt()
        ).toLong()
        hideSecondViewAnimationDuration = array.getInteger(
            R.styleable.ExpandableLayout_hideSecondViewAnimationDuration,
            hideSecondViewAnimationDuration.toInt()
        ).toLong()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableLayout,
            0,
            0
        ).apply {
            readExpandedAttribute(this)
            readDurationAttributes(this)
            readDelayAttributes(this)

            recycle()
        }
    }

    /**
     * Only the starting state is set. No animation runs, and the flags stay at rest.
     */
    private fun readExpandedAttribute(array: TypedArray) {
        expanded = array.getBoolean(R.styleable.ExpandableLayout_expanded, false)
    }

    /**
     * Width is limited to the parent spec minus this layout's horizontal padding and the child's
     * side margins, while honoring the child's own layout_width. The hard cast holds because
     * checkLayoutParams only accepts LayoutParams, a MarginLayoutParams.
     */
    private fun getChildWidthSpec(childView: View, widthMeasureSpec: Int): Int {
        val lp = childView.layoutParams as MarginLayoutParams
        return getChildMeasureSpec(
            widthMeasureSpec,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin,
            lp.width
        )
    }

    private fun startCollapseAnimation() {
        expandAnimator?.pause()
        collapseAnimator = ValueAnimator.ofFloat(
            getCollapseAnimatorStartValue(),
            AnimationValueFadeOut
        ).apply {
            // Set before the expand animator is canceled below, so the flags already show a
            // collapse while both animators are being swapped.
            collapsing = true
            duration = collapseAnimationDuration
            interpolator = collapseInterpolator
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) { /*no-op*/ }
                    override fun onAnimationEnd(animation: Animator) {
                        // Only the height animation clears collapsing. With the defaults it takes
                        // 300 ms, and the fade-out takes 200 ms with no delay.
                        onCollapseAnimationEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) { /*no-op*/ }
                    override fun onAnimationRepeat(animation: Animator) { /*no-op*/ }
                }
            )
        }
        // The expand animator has no end listener, so canceling it changes no flags. The expanding
        // flag is cleared by the fade-in cancel in startHideSecondViewAnimation.
        expandAnimator?.cancel()
        collapseAnimator?.addUpdateListener { onCollapseAnimationUpdate(it) }
        collapseAnimator?.start()
    }

    private fun startExpandAnimation() {
        collapseAnimator?.pause()
        expandAnimator = ValueAnimator.ofFloat(
            getExpandAnimatorStartValue(),
            AnimationValueFadeIn,
        ).apply {
            expanding = true
            duration = expandAnimationDuration
            interpolator = expandInterpolator
        }
        // Canceling fires onCollapseAnimationEnd, so markCollapsed clears collapsing and expanded,
        // leaving only expanding true.
        collapseAnimator?.cancel()
        expandAnimator?.addUpdateListener { onExpandAnimationUpdate(it) }
        expandAnimator?.start()
    }

    private fun onCollapseAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Float
        updateHeight(currentValue)

        onExpandingValueChangeListener?.invoke(currentValue)
    }

    private fun onCollapseAnimationEnd() {
        markCollapsed()
    }

    /**
     * Used together with generateLayoutParams, so children inflated from XML get LayoutParams
     * carrying their view type.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        LayoutParams(context, attrs)

    fun collapse() {
        startCollapse()
    }

    fun collapseWithoutAnimation() {
        // Proceeds while expanding, or when expanded and not already collapsing; otherwise it
        // returns without doing anything.
        if ((!expanded || collapsing) && !expanding) return

        expandAnimator?.cancel()
        // Canceling the fade-in runs its end listener, which marks the layout expanded.
        // markCollapsed must therefore come after these cancels, or that listener would undo it.
        showSecondViewAnimator?.cancel()
        markCollapsed()
        onExpandingValueChangeListener?.invoke(AnimationValueFadeOut)

        // currentHeight is not touched: with all flags at rest, measuring ignores it and uses the
        // first view only.
        requestLayout()
    }

    fun expand() {
        startExpand()
    }

    fun expandWithoutAnimation() {
        // Proceeds while collapsing, or when collapsed and not expanding.
        if ((expanded || expanding) && !collapsing) return

        // This cancel fires markCollapsed through the collapse end listener, so markExpanded below
        // must run after it.
        collapseAnimator?.cancel()
        hideSecondViewAnimator?.cancel()
        // Cleared so the next collapse starts from a full 1 instead of a stale expand value.
        expandAnimator = null
        setSecondViewAlpha(AnimationValueFadeIn)
        markExpanded()
        onExpandingValueChangeListener?.invoke(AnimationValueFadeIn)

        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val firstView = getFirstView()

        // Each edge is clamped to the measured size minus padding and the child's far margin, so a
        // child larger than this layout, such as during a shrinking animation, is cut off at the
        // bounds instead of drawn past them.
        val maxRight = measuredWidth - paddingRight - firstView.layoutParams
            .let { it as? MarginLayoutParams }
            ?.rightMargin
            .orZero()
        val maxBottom = measuredHeight - paddingBottom - firstView.layoutParams
            .let { it as? MarginLayoutParams }
            ?.bottomMargin
            .orZero()

        val startLeft = (paddingLeft + (firstView.layoutParams as? MarginLayoutParams)?.leftMargin.orZero())
            .coerceAtMost(maxRight)
        val startTop = (paddingTop + (firstView.layoutParams as? MarginLayoutParams)?.topMargin.orZero())
            .coerceAtMost(maxBottom)
        val firstBottom = (startTop + firstView.measuredHeight).coerceAtMost(maxBottom)

        firstView.layout(
            startLeft,
            startTop,
            (startLeft + firstView.measuredWidth).coerceAtMost(maxRight),
            firstBottom
        )

        var usedHeight = 0

        // The second view starts below the first view's bottom margin.
        usedHeight += firstBottom + firstView.layoutParams
            .let { it as? MarginLayoutParams }
            ?.bottomMargin
            .orZero()

        val secondView = getSecondView()
        // Same condition as in onMeasure: the second view is placed only when it was counted in
        // the measured size.
        if ((expanded || expanding || collapsing) && secondView.visibility != GONE) {
            val secondMaxRight = measuredWidth - paddingRight - secondView.layoutParams
                .let { it as? MarginLayoutParams }
                ?.rightMargin
                .orZero()
            val secondMaxBottom = measuredHeight - paddingBottom - secondView.layoutParams
                .let { it as? MarginLayoutParams }
                ?.bottomMargin
                .orZero()

            val secondStartLeft = (paddingLeft + (secondView.layoutParams as? MarginLayoutParams)?.leftMargin.orZero())
                .coerceAtMost(secondMaxRight)
            val secondStartTop = (usedHeight + (secondView.layoutParams as? MarginLayoutParams)?.topMargin.orZero())
                .coerceAtMost(secondMaxBottom)

            secondView.layout(
                secondStartLeft,
                secondStartTop,
                (secondStartLeft + secondView.measuredWidth).coerceAtMost(secondMaxRight),
                (secondStartTop + secondView.measuredHeight).coerceAtMost(secondMaxBottom)
            )
        }
    }

    private fun Int?.orZero(): Int = this ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ensureTwoChildren()

        val firstView = getFirstView()
        val secondView = getSecondView()

        // Children get an unbounded height, so each reports its natural height no matter how tall
        // this layout currently is.
        val unspecifiedSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED
        )

        firstView.measure(
            getChildWidthSpec(firstView, widthMeasureSpec),
            unspecifiedSpec
        )

        firstViewHeight = firstView.measuredHeightOf

        var sizeHeightUsed = firstViewHeight
        var sizeWidthUsed = 0
        val shouldMeasureSecondChild =
            (expanded || expanding || collapsing) && secondView.visibility != GONE

        // Measured even when it will not be shown, to keep secondViewHeight ready for the next
        // expand.
        secondView.measure(
            getChildWidthSpec(secondView, widthMeasureSpec),
            unspecifiedSpec
        )

        secondViewHeight = if (secondView.visibility == GONE) {
            0
        } else {
            secondView.measuredHeightOf
        }

        // Collapsing still counts the full second view here, but resolveHeightSpec uses
        // currentHeight instead while animating, unless the spec is EXACTLY.
        sizeHeightUsed += if (shouldMeasureSecondChild) secondViewHeight else 0

        // The width fits the wider of the two children, but the second one only counts while it is
        // shown.
        val maxWidth = max(
            firstView.measuredWidthOf,
            if (shouldMeasureSecondChild) secondView.measuredWidthOf else 0
        )

        sizeWidthUsed += maxWidth

        setMeasuredDimension(
            resolveWidthSpec(sizeWidthUsed, widthMeasureSpec),
            resolveHeightSpec(sizeHeightUsed, heightMeasureSpec)
        )
    }

    /**
     * Fade-in and fade-out both write the animated value straight to alpha, so a reversal
     * continues from the current opacity.
     */
    private fun onShowSecondViewAnimationUpdate(animation: ValueAnimator) {
        setSecondViewAlpha(animation.animatedValue as Float)
    }

    private fun onHideSecondViewAnimationUpdate(animation: ValueAnimator) {
        setSecondViewAlpha(animation.animatedValue as Float)
    }

    /**
     * Same per-frame work as a collapse; only the direction of the fraction differs.
     */
    private fun onExpandAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Float
        updateHeight(currentValue)

        onExpandingValueChangeListener?.invoke(currentValue)
    }

    private fun onExpandAnimationEnd() {
        markExpanded()
    }

    /**
     * Goes through the same guards as expand and collapse, so asking for the current state again
     * does nothing.
     */
    fun setExpandState(isExpanded: Boolean) {
        if (isExpanded) {
            expand()
        } else {
            collapse()
        }
    }

    fun setExpandStateWithoutAnimation(isExpanded: Boolean) {
        if (isExpanded) {
            expandWithoutAnimation()
        } else {
            collapseWithoutAnimation()
        }
    }

    fun setOnExpandingValueChangeListener(listener: ((Float) -> Unit)?) {
        onExpandingValueChangeListener = listener
    }

    fun isCollapsing(): Boolean = collapsing

    fun isExpanded(): Boolean = expanded

    fun isExpanding(): Boolean = expanding

    /**
     * Read at inflation, so a child without a valid expandableLayoutViewType fails as soon as it
     * is inflated.
     */
    class LayoutParams(context: Context, attrs: AttributeSet?) : MarginLayoutParams(context, attrs) {

        internal var viewType: ExpandableViewType? = null

        init {
            /**
             * layout_*** attr를 읽기 위해서
             * context.obtainStyledAttributes(attrs, R.styleable..., 0, 0)를 선언
             */
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ExpandableLayout_Layout,
                0,
                0
            ).apply {
                readViewType(this)
                recycle()
            }
        }

        private fun readViewType(array: TypedArray) {
            // XML values are matched against enum ordinals, so the attribute's integer values must
            // follow the declaration order of ExpandableViewType. The -1 default catches a missing
            // attribute.
            when (array.getInt(R.styleable.ExpandableLayout_Layout_expandableLayoutViewType, -1)) {
                ExpandableViewType.FIRST_VIEW.ordinal -> {
                    viewType = ExpandableViewType.FIRST_VIEW
                }
                ExpandableViewType.SECOND_VIEW.ordinal -> {
                    viewType = ExpandableViewType.SECOND_VIEW
                }
                else -> {
                    throw IllegalStateException(
                        "Child of ExpandableLayout must " +
                            "have expandableLayoutViewType attribute"
                    )
                }
            }
        }
    }

    companion object {

        private const val TwoChildren = 2

        /**
         * Used both as the fully expanded height fraction and as full opacity; FadeOut likewise
         * means collapsed and transparent.
         */
        private const val AnimationValueFadeIn = 1f

        private const val AnimationValueFadeOut = 0f

        /**
         * All durations and delays below are in milliseconds, the unit ValueAnimator uses.
         */
        @Suppress("MagicNumber")
        private const val DefaultExpandAnimationDuration = 400L

        @Suppress("MagicNumber")
        private const val DefaultCollapseAnimationDuration = 300L

        @Suppress("MagicNumber")
        private const val DefaultShowSecondViewAnimationDuration = 300L

        @Suppress("MagicNumber")
        private const val DefaultHideSecondViewAnimationDuration = 200L

        @Suppress("MagicNumber")
        private const val DefaultHideSecondViewAnimationDelay = 0L

        /**
         * Delays the fade-in so the second view starts appearing only after the height has partly
         * grown.
         */
        @Suppress("MagicNumber")
        private const val DefaultShowSecondViewAnimationDelay = 200L
    }
}
