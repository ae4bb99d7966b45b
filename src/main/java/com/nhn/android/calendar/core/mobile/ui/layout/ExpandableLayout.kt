/*
 * Lays out two children, a first view that is always shown and a second view stacked below it, and
 * animates between a collapsed height showing only the first view and an expanded height showing
 * both. Each expand or collapse starts two animators: one drives a 0..1 height fraction through
 * setCurrentHeight, requestLayout and the listener, and the other fades the second view's alpha.
 * While either flag is set, onMeasure reports currentHeight rather than content height, and
 * onLayout clips the second view to those bounds. Each new animator pauses its opposite and starts
 * from that animator's current value.
 */
package com.nhn.android.calendar.core.mobile.ui.layout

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
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.extension.heightWithMargins
import com.nhn.android.calendar.core.mobile.ui.extension.widthWithMargins
import kotlin.math.max
import kotlin.math.min

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * expanded is the settled state, and expanding and collapsing mark a running transition. An
     * animated expand is cleared by the fade-in's end, not the height animator's. With defaults
     * that is 200 ms delay plus 300 ms, 500 ms in all, past the 400 ms height growth.
     */
    private var expanded = false
    private var expanding = false
    private var collapsing = false

    /**
     * Delays and durations are in milliseconds. With defaults the fade-in waits 200 ms into the
     * height growth, while the fade-out begins at once alongside the 300 ms shrink.
     */
    var showSecondViewAnimationDelay = 200L
    var hideSecondViewAnimationDelay = 0L

    /**
     * Receives the height fraction, 0 collapsed and 1 expanded, on every frame of either height
     * animator, and once with 0 or 1 from the no-animation methods.
     */
    private var onExpandingValueChangeListener: ((expandingValue: Float) -> Unit)? = null

    /**
     * Includes the child's vertical margins; refreshed on each onMeasure and read by
     * setCurrentHeight on every animation frame.
     */
    @Px
    private var firstViewHeight = 0

    @Px
    private var secondViewHeight = 0

    /**
     * Total height including padding, used by resolveHeight only while expanding or collapsing.
     */
    @Px
    private var currentHeight = 0

    /**
     * The last animator of each kind is kept so the opposite animator can pause it, read its
     * current value as a start value, then cancel it.
     */
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null
    private var showSecondViewAnimator: ValueAnimator? = null
    private var hideSecondViewAnimator: ValueAnimator? = null

    var expandAnimationDuration = 400L
    var collapseAnimationDuration = 300L
    var showSecondViewAnimationDuration = 300L
    var hideSecondViewAnimationDuration = 200L

    /**
     * Each new animator reads these properties when it is created, so a changed interpolator or
     * duration applies from the next expand or collapse.
     */
    var expandInterpolator: Interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
    var collapseInterpolator: Interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
    var showSecondViewInterpolator: Interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
    var hideSecondViewInterpolator: Interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)

    /**
     * Attributes absent from XML keep the property defaults above, and expanded set here becomes
     * the initial state with no animation.
     */
    init {
        readAttributes(attrs)
    }

    fun setOnExpandingValueChangeListener(listener: ((expandingValue: Float) -> Unit)?) {
        onExpandingValueChangeListener = listener
    }

    /**
     * Runs when settled expanded and not already collapsing, or mid-expand, which reverses it. The
     * collapse animator starts first so collapsing is true before the hide animator cancels the
     * show animator, whose end callback sets expanded back to true until the shrink ends.
     */
    private fun collapseWithAnimation() {
        if ((expanded && collapsing.not()) || expanding) {
            startCollapseAnimator()
            startHideSecondViewAnimator()
        }
    }

    /**
     * Runs when settled collapsed and not already expanding, or mid-collapse. Starting the expand
     * animator cancels a running collapse animator, whose end callback clears collapsing before
     * the fade-in starts.
     */
    private fun expandWithAnimation() {
        if ((expanded.not() && expanding.not()) || collapsing) {
            startExpandAnimator()
            startShowSecondViewAnimator()
        }
    }

    /**
     * Pausing the show animator freezes its animatedValue, so the fade-out begins from the alpha
     * reached: a fade-in stopped at 0.7 fades from 0.7 to 0. With no show animator yet it starts
     * from 1.
     */
    private fun startHideSecondViewAnimator() {
        showSecondViewAnimator?.pause()
        setSecondViewAlpha(getHideSecondViewAnimatorStartValue())
        ValueAnimator.ofFloat(getHideSecondViewAnimatorStartValue(), 0f).apply {
            startDelay = hideSecondViewAnimationDelay
            duration = hideSecondViewAnimationDuration
            interpolator = hideSecondViewInterpolator
            hideSecondViewAnimator = this
            // Cancelling a running show animator also runs its end listener, which calls
            // onExpandFinished.
            showSecondViewAnimator?.cancel()
            addUpdateListener {
                val alphaValue = it.animatedValue as Float
                setSecondViewAlpha(alphaValue)
            }
            start()
        }
    }

    /**
     * Mirrors the hide path, starting from the hide animator's current alpha or from 0. Its end
     * listener is where an animated expand finishes.
     */
    private fun startShowSecondViewAnimator() {
        hideSecondViewAnimator?.pause()
        setSecondViewAlpha(getShowSecondViewAnimatorStartValue())
        ValueAnimator.ofFloat(getShowSecondViewAnimatorStartValue(), 1f).apply {
            startDelay = showSecondViewAnimationDelay
            duration = showSecondViewAnimationDuration
            interpolator = showSecondViewInterpolator
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // no-op
                    }

                    // Android calls onAnimationEnd after onAnimationCancel, so this also runs when
                    // the fade-in is cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        onExpandFinished()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // no-op
                    }
                },
            )
            showSecondViewAnimator = this
            hideSecondViewAnimator?.cancel()
            addUpdateListener {
                val alphaValue = it.animatedValue as Float
                setSecondViewAlpha(alphaValue)
            }
            start()
        }
    }

    /**
     * Throws through findSecondView if no child is tagged as the second view.
     */
    private fun setSecondViewAlpha(alpha: Float) {
        findSecondView().alpha = alpha
    }

    /**
     * value is the fraction of the second view shown. Example: padding 8 and 8, first view 100,
     * second view 200, value 0.5 gives 8 + 8 + 100 + 100 = 216 px; requestLayout makes onMeasure
     * use it.
     */
    private fun setCurrentHeight(value: Float) {
        currentHeight = paddingTop + paddingBottom + firstViewHeight +
            (secondViewHeight * value).toInt()
        requestLayout()
    }

    /**
     * Both finishers also run from cancelled animators, so any state a caller sets afterwards must
     * come after its cancels.
     */
    private fun onCollapseFinished() {
        expanded = false
        collapsing = false
    }

    private fun onExpandFinished() {
        expanded = true
        expanding = false
    }

    /**
     * Checks only the count; two children with the same type pass here and make findFirstView or
     * findSecondView throw.
     */
    private fun checkChildCount() {
        if (childCount != 2) {
            throw IllegalStateException(
                "Expandable Layout must have two child (firstView, secondView), " +
                    "but current has $childCount child",
            )
        }
    }

    /**
     * The expand animator has just been paused, so this is where it stopped; with none it is 1, so
     * a collapse starts fully open. An ended expand animator keeps its end value of 1.
     */
    private fun getCollapseAnimatorStartValue(): Float {
        return (expandAnimator?.animatedValue as? Float ?: 1f)
    }

    private fun getExpandAnimatorStartValue(): Float {
        return (collapseAnimator?.animatedValue as? Float ?: 0f)
    }

    /**
     * Same pattern for alpha: the fade-out starts from the fade-in's current alpha, or from fully
     * opaque when none exists.
     */
    private fun getHideSecondViewAnimatorStartValue(): Float {
        return (showSecondViewAnimator?.animatedValue as? Float ?: 1f)
    }

    private fun getShowSecondViewAnimatorStartValue(): Float {
        return (hideSecondViewAnimator?.animatedValue as? Float ?: 0f)
    }

    /**
     * Returns the first child tagged FIRST_VIEW; children whose params are not this LayoutParams
     * never match.
     */
    private fun findFirstView(): View {
        return children
            .find {
                (it.layoutParams as? LayoutParams)?.viewType == ExpandableLayoutViewType.FIRST_VIEW
            } ?: throw IllegalStateException("A First View of Expandable Layout doesn't exist")
    }

    private fun findSecondView(): View {
        return children
            .find {
                (it.layoutParams as? LayoutParams)?.viewType == ExpandableLayoutViewType.SECOND_VIEW
            } ?: throw IllegalStateException("A Second View of Expandable Layout doesn't exist")
    }

    /**
     * While animating under a spec other than EXACTLY, the height is currentHeight, capped under
     * AT_MOST: 216 with AT_MOST 150 gives 150. Otherwise content height plus padding goes through
     * resolveSize. currentHeight already holds padding, so none is added in the animated branch.
     */
    private fun resolveHeight(contentHeight: Int, heightMeasureSpec: Int): Int {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val resolvedHeight = if ((expanding || collapsing) && heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                min(currentHeight, heightSize)
            } else {
                currentHeight
            }
        } else {
            resolveSize(
                contentHeight + paddingTop + paddingBottom,
                heightMeasureSpec,
            )
        }
        return resolvedHeight
    }

    /**
     * Unlike childMeasureSpec, this uses start and end padding.
     */
    private fun measureWidth(contentWidth: Int, widthMeasureSpec: Int): Int {
        return resolveSize(contentWidth + paddingStart + paddingEnd, widthMeasureSpec)
    }

    private fun readShowDelays(array: TypedArray) {
        showSecondViewAnimationDelay = array.getInteger(
            R.styleable.ExpandableLayout_showSecondViewAnimationDelay,
            showSecondViewAnimationDelay.toInt(),
        ).toLong()
        hideSecondViewAnimationDelay = array.getInteger(
            R.styleable.ExpandableLayout_hideSecondViewAnimationDelay,
            hideSecondViewAnimationDelay.toInt(),
        ).toLong()
    }

    private fun readDurations(array: TypedArray) {
        expandAnimationDuration = array.getInteger(
            R.styleable.ExpandableLayout_expandAnimationDuration,
            expandAnimationDuration.toInt(),
        ).toLong()
        collapseAnimationDuration = array.getInteger(
            R.styleable.ExpandableLayout_collapseAnimationDuration,
            collapseAnimationDuration.toInt(),
        ).toLong()
        showSecondViewAnimationDuration = array.getInteger(
            R.styleable.ExpandableLayout_showSecondViewAnimationDuration,
            showSecondViewAnimationDuration.toInt(),
        ).toLong()
        hideSecondViewAnimationDuration = array.getInteger(
            R.styleable.ExpandableLayout_hideSecondViewAnimationDuration,
            hideSecondViewAnimationDuration.toInt(),
        ).toLong()
    }

    /**
     * Each getter gets the current property value as its fallback, and the TypedArray is recycled
     * after the reads.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, 0, 0).apply {
            readExpanded(this)
            readDurations(this)
            readShowDelays(this)
            recycle()
        }
    }

    private fun readExpanded(array: TypedArray) {
        expanded = array.getBoolean(R.styleable.ExpandableLayout_expanded, false)
    }

    /**
     * Constrains only width, by padding and horizontal margins; onMeasure pairs it with an
     * UNSPECIFIED height spec. The cast throws if the child's params are not MarginLayoutParams.
     */
    private fun childMeasureSpec(view: View, parentSpec: Int): Int {
        val params = view.layoutParams as MarginLayoutParams
        return getChildMeasureSpec(
            parentSpec,
            paddingLeft + paddingRight + params.leftMargin + params.rightMargin,
            params.width,
        )
    }

    /**
     * collapsing is set before the animator starts. Its end listener clears collapsing and
     * expanded once the fraction reaches 0, or when a later expand cancels it.
     */
    private fun startCollapseAnimator() {
        expandAnimator?.pause()
        ValueAnimator.ofFloat(getCollapseAnimatorStartValue(), 0f).apply {
            collapsing = true
            duration = collapseAnimationDuration
            interpolator = collapseInterpolator
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onCollapseFinished()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // no-op
                    }
                },
            )
            collapseAnimator = this
            expandAnimator?.cancel()
            addUpdateListener {
                val heightValue = it.animatedValue as Float
                setCurrentHeight(heightValue)
                onExpandingValueChangeListener?.invoke(heightValue)
            }
            start()
        }
    }

    /**
     * No end listener is attached, so expanding is cleared by the fade-in's end. Cancelling the
     * collapse animator runs its end listener, clearing collapsing.
     */
    private fun startExpandAnimator() {
        collapseAnimator?.pause()
        ValueAnimator.ofFloat(getExpandAnimatorStartValue(), 1f).apply {
            expanding = true
            duration = expandAnimationDuration
            interpolator = expandInterpolator
            expandAnimator = this
            collapseAnimator?.cancel()
            addUpdateListener {
                val heightValue = it.animatedValue as Float
                setCurrentHeight(heightValue)
                onExpandingValueChangeListener?.invoke(heightValue)
            }
            start()
        }
    }

    /**
     * Only this class's LayoutParams pass, so each child carries the viewType that findFirstView
     * and findSecondView match on.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    fun collapse() {
        collapseWithAnimation()
    }

    fun expand() {
        expandWithAnimation()
    }

    /**
     * 애니메이션 없이 뷰 접기
     */
    fun collapseWithoutAnimation() {
        // Same guard as the animated collapse. Cancelling a running show animator fires
        // onExpandFinished, so onCollapseFinished must follow the cancels for the flags to end
        // collapsed. With both transient flags false, the next measure drops the second view from
        // the height.
        if ((expanded && collapsing.not()) || expanding) {
            expandAnimator?.cancel()
            showSecondViewAnimator?.cancel()
            onCollapseFinished()
            onExpandingValueChangeListener?.invoke(0f)
            requestLayout()
        }
    }

    /**
     * 애니메이션 없이 뷰 펼치기
     */
    fun expandWithoutAnimation() {
        // Clearing expandAnimator makes a later collapse start from 1 instead of a stale fraction.
        // Cancelling the collapse animator fires onCollapseFinished, and onExpandFinished
        // afterwards leaves expanded true.
        if ((expanded.not() && expanding.not()) || collapsing) {
            collapseAnimator?.cancel()
            hideSecondViewAnimator?.cancel()
            expandAnimator = null
            setSecondViewAlpha(1f)
            onExpandFinished()
            onExpandingValueChangeListener?.invoke(1f)
            requestLayout()
        }
    }

    /**
     * Children are clamped to the padded, margin-adjusted bounds. Example: measuredHeight 216,
     * paddingBottom 8, no margins: b2 is 208, so a second view at top 108 with height 200 is laid
     * out only to 208 and its lower part is cut off mid-animation.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val firstView = findFirstView()
        val firstViewLp = firstView.layoutParams as? MarginLayoutParams
        val maxRight = measuredWidth - paddingRight - (firstViewLp?.rightMargin ?: 0)
        val maxBottom = measuredHeight - paddingBottom - (firstViewLp?.bottomMargin ?: 0)
        val l1 = min(paddingLeft + (firstViewLp?.leftMargin ?: 0), maxRight)
        val t1 = min(paddingTop + (firstViewLp?.topMargin ?: 0), maxBottom)
        val r1 = min(l1 + firstView.measuredWidth, maxRight)
        val b1 = min(t1 + firstView.measuredHeight, maxBottom)
        firstView.layout(l1, t1, r1, b1)

        val secondView = findSecondView()
        // When settled collapsed, or when the second view is GONE, it is not laid out at all.
        if ((expanded || expanding || collapsing) && secondView.visibility != GONE) {
            val secondViewLp = secondView.layoutParams as? MarginLayoutParams
            val r2 = measuredWidth - paddingRight - (secondViewLp?.rightMargin ?: 0)
            val b2 = measuredHeight - paddingBottom - (secondViewLp?.bottomMargin ?: 0)
            val l2 = min(paddingLeft + (secondViewLp?.leftMargin ?: 0), r2)
            // The second view starts below the first view's bottom margin plus its own top margin.
            val t2 = min(
                b1 + (firstViewLp?.bottomMargin ?: 0) + (secondViewLp?.topMargin ?: 0),
                b2,
            )
            secondView.layout(
                l2,
                t2,
                min(l2 + secondView.measuredWidth, r2),
                min(t2 + secondView.measuredHeight, b2),
            )
        }
    }

    /**
     * Throws unless there are exactly two children tagged with both types.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        checkChildCount()

        // 자식 뷰는 높이 제한 없이 측정해 전체 높이를 구한다
        val firstView = findFirstView()
        val secondView = findSecondView()
        val unspecifiedSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        firstView.measure(childMeasureSpec(firstView, widthMeasureSpec), unspecifiedSpec)
        firstViewHeight = firstView.heightWithMargins
        val secondViewVisible =
            (expanded || expanding || collapsing) && secondView.visibility != GONE
        // The second view is measured even while collapsed so secondViewHeight is ready when an
        // expand starts; it counts toward content size only when it is visible in the current
        // state.
        secondView.measure(childMeasureSpec(secondView, widthMeasureSpec), unspecifiedSpec)
        // A GONE second view contributes 0, so animating the fraction then leaves the height at
        // the first view plus padding.
        secondViewHeight = if (secondView.visibility != GONE) {
            secondView.heightWithMargins
        } else {
            0
        }
        val contentHeight = firstViewHeight + (if (secondViewVisible) secondViewHeight else 0)
        val contentWidth = max(
            firstView.widthWithMargins,
            if (secondViewVisible) {
                secondView.widthWithMargins
            } else {
                0
            },
        )
        setMeasuredDimension(
            measureWidth(contentWidth, widthMeasureSpec),
            resolveHeight(contentHeight, heightMeasureSpec),
        )
    }

    /**
     * Routes to the animated methods, whose guards make repeated calls in the same direction do
     * nothing.
     */
    fun setExpandState(expand: Boolean) {
        if (expand) expand() else collapse()
    }

    fun setExpandStateWithoutAnimation(expand: Boolean) {
        if (expand) expandWithoutAnimation() else collapseWithoutAnimation()
    }

    /**
     * During an animated expand isExpanded stays false until the fade-in ends.
     */
    fun isCollapsing(): Boolean = collapsing

    fun isExpanded(): Boolean = expanded

    fun isExpanding(): Boolean = expanding

    /**
     * Reads the child's expandableLayoutViewType from the ExpandableLayout_Layout styleable when
     * constructed from XML attributes.
     */
    class LayoutParams(context: Context, attrs: AttributeSet?) :
        MarginLayoutParams(context, attrs) {
        var viewType: ExpandableLayoutViewType? = null

        init {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ExpandableLayout_Layout,
                0,
                0,
            ).apply {
                readViewType(this)
                recycle()
            }
        }

        private fun readViewType(array: TypedArray) {
            // The integer attribute is matched against enum ordinals, so the XML values must
            // follow the enum's declaration order; the -1 default, used when the attribute is
            // absent, throws.
            when (
                array.getInt(
                    R.styleable.ExpandableLayout_Layout_expandableLayoutViewType,
                    -1,
                )
            ) {
                ExpandableLayoutViewType.FIRST_VIEW.ordinal -> {
                    viewType = ExpandableLayoutViewType.FIRST_VIEW
                }
                ExpandableLayoutViewType.SECOND_VIEW.ordinal -> {
                    viewType = ExpandableLayoutViewType.SECOND_VIEW
                }
                else -> {
                    throw IllegalStateException(
                        "Child of ExpandableLayout must have expandableLayoutViewType attribute",
                    )
                }
            }
        }
    }
}
