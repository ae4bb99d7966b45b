/*
 * A header view that shows an icon, a title and an optional description, and animates between a
 * collapsed state and an expanded one. In the expanded state the title shrinks, moves to a smaller
 * top margin and the description fades in. showDescription and hideDescription each start a title
 * animator (expand or collapse) together with a description alpha animator (show or hide). Each
 * new animator starts from the current value of the one it replaces, so a reversal mid-way
 * continues smoothly. The isExpanded, isExpanding and isCollapsing flags decide which requests are
 * acted on. The description's visibility survives configuration changes through SavedState.
 */
package com.nhn.android.calendar.feature.views.ui

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.updateLayoutParams
import databinding.IconTitleViewBinding
import com.nhn.android.calendar.AppResource

internal class IconTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only one animator of each opposing pair is meant to drive the view. Each start function
     * pauses the other animator of its pair, reads that animator's value and then cancels it.
     */
    private var descriptionShowAnimator: ValueAnimator? = null
    private var descriptionHideAnimator: ValueAnimator? = null
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null

    /**
     * isExpanded is set only when the description show animator ends, or by the no-animation path.
     * It is cleared when the hide animator ends.
     */
    var isExpanded: Boolean = false
        private set
    /**
     * isExpanding is set when the expand animator is built. It is cleared only by markExpanded,
     * not by the expand animator itself.
     */
    var isExpanding: Boolean = false
        private set
    var isCollapsing: Boolean = false
        private set

    var titleExpandAnimationDuration: Long = 300L
    var titleCollapseAnimationDuration: Long = 300L

    var titleExpandInterpolator: Interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
    var titleCollapseInterpolator: Interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)

    var descriptionShowAnimationDuration: Long = 300L
    /**
     * The default of 0 means the hide animator adds no fade of its own. Fading the description out
     * then depends on the collapse animator, which also writes alpha.
     */
    var descriptionHideAnimationDuration: Long = 0L

    var descriptionShowInterpolator: Interpolator? = null
    var descriptionHideInterpolator: Interpolator? = null

    var descriptionShowAnimationDelay: Long = 200L
    var descriptionHideAnimationDelay: Long = 0L

    private lateinit var binding: IconTitleViewBinding

    /**
     * These four pixel values are the two end points of the title's interpolation. Animation value
     * 0 gives titleMarginTop and titleTextSize. Value 1 gives the values with description.
     */
    private val titleMarginTop =
        resources.getDimensionPixelSize(AppResource.DimenRes.icon_title_view_title_margin_top)

    private val titleMarginTopWithDescription =
        resources.getDimensionPixelSize(AppResource.DimenRes.icon_title_view_title_margin_top_with_description)

    private val titleTextSize =
        resources.getDimension(AppResource.DimenRes.icon_title_view_title_text_size)

    private val titleTextSizeWithDescription =
        resources.getDimension(AppResource.DimenRes.icon_title_view_title_text_size_with_description)

    /**
     * Inflation must come first, because every attribute reader writes into the binding.
     */
    init {
        inflateBinding(context)
        readAttributes(attrs)
    }

    fun setDescription(description: CharSequence) {
        binding.description.text = description
    }

    fun setDescription(resId: Int) {
        binding.description.setText(resId)
    }

    fun setCompoundDrawables(
        left: Drawable? = null,
        top: Drawable? = null,
        right: Drawable? = null,
        bottom: Drawable? = null
    ) {
        binding.description.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    /**
     * withStyledAttributes recycles the TypedArray after the block, so the array must not be kept
     * past it.
     */
    private fun readAttributes(attrs: AttributeSet?): Unit = context.withStyledAttributes(
        set = attrs,
        attrs = AppResource.Styleable.IconTitleView
    ) {
        applyTitle(this)
        applyDescriptionText(this)
        applyIcon(this)

        // Durations and delays are read before applyDescriptionVisibility. A showDescription
        // attribute of true therefore animates with the XML timings.
        readAnimationDurations(this)
        readDescriptionDelays(this)

        applyDescriptionVisibility(this)
    }

    /**
     * getInteger falls back to the current property value, so a missing attribute keeps the
     * default declared above. Values go through Int, so a duration above Int.MAX_VALUE cannot come
     * from XML.
     */
    private fun readAnimationDurations(array: TypedArray) = with(array) {
        titleExpandAnimationDuration = getInteger(
            AppResource.Styleable.IconTitleView_titleExpandAnimationDuration,
            titleExpandAnimationDuration.toInt()
        ).toLong()

        titleCollapseAnimationDuration = getInteger(
            AppResource.Styleable.IconTitleView_titleCollapseAnimationDuration,
            titleCollapseAnimationDuration.toInt()
        ).toLong()

        descriptionShowAnimationDuration = getInteger(
            AppResource.Styleable.IconTitleView_descriptionShowAnimationDuration,
            descriptionShowAnimationDuration.toInt()
        ).toLong()

        descriptionHideAnimationDuration = getInteger(
            AppResource.Styleable.IconTitleView_descriptionHideAnimationDuration,
            descriptionHideAnimationDuration.toInt()
        ).toLong()
    }

    private fun readDescriptionDelays(array: TypedArray) = with(array) {
        descriptionShowAnimationDelay = getInteger(
            AppResource.Styleable.IconTitleView_descriptionShowAnimationDelay,
            descriptionShowAnimationDelay.toInt()
        ).toLong()

        descriptionHideAnimationDelay = getInteger(
            AppResource.Styleable.IconTitleView_descriptionHideAnimationDelay,
            descriptionHideAnimationDelay.toInt()
        ).toLong()
    }

    private fun applyIcon(array: TypedArray) = with(array) {
        binding.icon.setImageDrawable(
            getDrawable(AppResource.Styleable.IconTitleView_iconSrc)
        )
    }

    private fun applyTitle(array: TypedArray) = with(array) {
        // A missing title or description attribute yields an empty string instead of null.
        binding.title.text = getString(AppResource.Styleable.IconTitleView_title).orEmpty()
    }

    private fun applyDescriptionText(array: TypedArray) = with(array) {
        binding.description.text =
            getString(AppResource.Styleable.IconTitleView_description).orEmpty()
    }

    private fun applyDescriptionVisibility(array: TypedArray) = with(array) {
        // With false on a fresh view, hideDescription's guard fails because nothing is expanded,
        // so this branch does nothing.
        val show = getBoolean(AppResource.Styleable.IconTitleView_showDescription, false)

        when {
            show -> showDescription()
            !show -> hideDescription()
        }
    }

    private fun inflateBinding(context: Context) {
        // Passing this as the parent attaches the inflated layout directly to this
        // ConstraintLayout.
        binding = IconTitleViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun showDescription() {
        // The body runs when the view is idle-collapsed or is collapsing. It is skipped when the
        // view is already expanded or expanding, so a repeated call does not restart the
        // animation.
        if (isExpandedOrExpanding.not() || isCollapsing) {
            startExpandAnimation()
            startDescriptionShowAnimation()
        }
    }

    /**
     * The guard is the same as in showDescription. The body jumps straight to the end state of the
     * expand animation and cancels any running collapse or hide animator, so those cannot
     * overwrite the values set here.
     */
    fun showDescriptionWithoutAnimation() {
        if (isExpandedOrExpanding.not() || isCollapsing) {
            collapseAnimator?.cancel()
            descriptionHideAnimator?.cancel()
            binding.description.visibility = View.VISIBLE
            binding.description.alpha = 1f
            binding.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = titleMarginTopWithDescription
            }
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizeWithDescription)
            markExpanded()
            invalidate()
        }
    }

    fun hideDescription() {
        // The body runs when the view is fully expanded and not already collapsing, or while it is
        // expanding. A collapsed view ignores the call.
        if ((isExpanded && isCollapsing.not()) || isExpanding) {
            startCollapseAnimation()
            startDescriptionHideAnimation()
        }
    }

    fun hideDescriptionWithoutAnimation() {
        if ((isExpanded && isCollapsing.not()) || isExpanding) {
            expandAnimator?.cancel()
            descriptionShowAnimator?.cancel()
            // The description stays VISIBLE at alpha 0, unlike the animated path, which ends with
            // GONE.
            binding.description.visibility = View.VISIBLE
            binding.description.alpha = 0f
            binding.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = titleMarginTop
            }
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            markCollapsed()
            invalidate()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that this view did not write is passed to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)

        // The description is restored without animation, so it appears in its final state. The
        // call only has an effect if the current state differs from the saved one.
        setDescriptionVisibilityWithoutAnimation(state.descriptionVisible)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass saves nothing, no description state is saved either.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            // Saves the description's visibility, not isExpanded. A description hidden without
            // animation is VISIBLE at alpha 0 and is saved as hidden.
            descriptionVisible = binding.description.visibility == View.VISIBLE &&
                binding.description.alpha > 0f
        }
    }

    fun setCompoundDrawablePadding(padding: Int) {
        binding.description.compoundDrawablePadding = padding
    }

    /**
     * The choice is on show alone, so exactly one branch runs.
     */
    fun setDescriptionVisibility(show: Boolean) {
        when {
            show -> showDescription()
            show.not() -> hideDescription()
        }
    }

    fun setDescriptionVisibilityWithoutAnimation(show: Boolean) {
        when {
            show -> showDescriptionWithoutAnimation()
            show.not() -> hideDescriptionWithoutAnimation()
        }
    }

    fun setIconRes(@DrawableRes res: Int) {
        binding.icon.setImageResource(res)
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    private fun startExpandAnimation() {
        // The opposite animator is paused before its animatedValue is read, so the value cannot
        // move between the read and the cancel below. Example: collapse paused at 0.3 gives a new
        // expand animation from 0.3 to 1 over the full duration.
        collapseAnimator?.pause()

        val expandAnimationStart = expandAnimatorStartValue
        val expandAnimationEnd = 1f

        expandAnimator = ValueAnimator.ofFloat(expandAnimationStart, expandAnimationEnd).apply {
            // The flag is set while the animator is built, before start. The guard in
            // showDescription sees it at once.
            isExpanding = true
            duration = titleExpandAnimationDuration
            interpolator = titleExpandInterpolator
        }
        collapseAnimator?.cancel()
        // A new animator is created on each call, so listeners are never added twice to the same
        // instance.
        expandAnimator?.addUpdateListener { valueAnimator ->
            val animationValue = valueAnimator.animatedValue as Float
            applyTitleTopMargin(animationValue)
            applyTitleTextSize(animationValue)
        }

        expandAnimator?.start()
    }

    private fun startCollapseAnimation() {
        expandAnimator?.pause()

        val collapseAnimationStart = collapseAnimatorStartValue
        val collapseAnimationEnd = 0f

        collapseAnimator = ValueAnimator.ofFloat(collapseAnimationStart, collapseAnimationEnd)
            .apply {
                isCollapsing = true
                duration = titleCollapseAnimationDuration
                interpolator = titleCollapseInterpolator
            }
        expandAnimator?.cancel()
        // Unlike expand, collapse also writes the description's alpha. With the default hide
        // duration of 0, this is what fades the description out.
        collapseAnimator?.addUpdateListener { valueAnimator ->
            val animationValue = valueAnimator.animatedValue as Float
            applyTitleTopMargin(animationValue)
            applyTitleTextSize(animationValue)
            setDescriptionAlpha(animationValue)
        }

        collapseAnimator?.start()
    }

    private fun startDescriptionShowAnimation() {
        // This pause/read/cancel sequence mirrors the title animators. Example: hide paused at
        // alpha 0.4 gives a show animation from 0.4 to 1.
        descriptionHideAnimator?.pause()

        val descriptionAlphaAnimationStart = descriptionShowAnimatorStartValue
        val descriptionAlphaAnimationEnd = 1f

        descriptionShowAnimator =
            ValueAnimator.ofFloat(descriptionAlphaAnimationStart, descriptionAlphaAnimationEnd)
                .apply {
                    // The 200 ms default delay lets the title start moving before the description
                    // fades in.
                    startDelay = descriptionShowAnimationDelay
                    duration = descriptionShowAnimationDuration
                    interpolator = descriptionShowInterpolator
                }

        descriptionShowAnimator?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The visibility is restored here because a completed hide animation leaves the
                // description GONE.
                binding.description.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // Empty
            }

            override fun onAnimationCancel(animation: Animator) {
                // Empty
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Empty
            }
        })

        descriptionShowAnimator?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Empty
            }

            override fun onAnimationEnd(animation: Animator) {
                // The expanded state is committed only when the description fade ends, not when
                // the title animation ends.
                markExpanded()
            }

            override fun onAnimationCancel(animation: Animator) {
                // Empty
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Empty
            }
        })

        // Cancelling an animator that has started also delivers its onAnimationEnd. The hide
        // listener therefore runs markCollapsed and sets the description GONE before this show
        // animator's start listener makes it VISIBLE again.
        descriptionHideAnimator?.cancel()
        descriptionShowAnimator?.addUpdateListener { valueAnimator ->
            setDescriptionAlpha(valueAnimator.animatedValue as Float)
        }

        descriptionShowAnimator?.start()
    }

    private fun startDescriptionHideAnimation() {
        descriptionShowAnimator?.pause()

        val descriptionAlphaAnimationStart = descriptionHideAnimatorStartValue
        val descriptionAlphaAnimationEnd = 0f

        descriptionHideAnimator =
            ValueAnimator.ofFloat(descriptionAlphaAnimationStart, descriptionAlphaAnimationEnd)
                .apply {
                    startDelay = descriptionHideAnimationDelay
                    duration = descriptionHideAnimationDuration
                    interpolator = descriptionHideInterpolator
                }

        descriptionHideAnimator?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Empty
            }

            override fun onAnimationEnd(animation: Animator) {
                // Clearing isCollapsing here re-enables showDescription's normal path.
                markCollapsed()
                binding.description.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                // Empty
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Empty
            }
        })

        // Cancelling the show animator likewise fires its end listener, so markExpanded runs
        // briefly before the collapse completes.
        descriptionShowAnimator?.cancel()
        descriptionHideAnimator?.addUpdateListener { valueAnimator ->
            setDescriptionAlpha(valueAnimator.animatedValue as Float)
        }

        descriptionHideAnimator?.start()
    }

    private val isExpandedOrExpanding: Boolean
        get() = isExpanded || isExpanding

    // Each animation resumes from the current value of the opposite one, if any
    private val descriptionShowAnimatorStartValue: Float
        get() = (descriptionHideAnimator?.animatedValue as? Float) ?: 0f

    private val descriptionHideAnimatorStartValue: Float
        get() = (descriptionShowAnimator?.animatedValue as? Float) ?: 1f

    /**
     * If no expand animator exists, the view is treated as fully expanded, so collapse runs 1 to
     * 0.
     */
    private val collapseAnimatorStartValue: Float
        get() = (expandAnimator?.animatedValue as? Float) ?: 1f

    private val expandAnimatorStartValue: Float
        get() = (collapseAnimator?.animatedValue as? Float) ?: 0f

    private fun setDescriptionAlpha(animationValue: Float) {
        binding.description.alpha = animationValue
    }

    /**
     * Example with sizes of 20px plain and 16px with description: value 0.5 gives a delta of (20 −
     * 16) × 0.5 = 2, so 18px. The size is set in pixels, so no further density scaling applies.
     */
    private fun applyTitleTextSize(animationValue: Float) {
        binding.title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            titleTextSize - getTitleTextSizeDelta(animationValue)
        )
    }

    private fun getTitleTextSizeDelta(animationValue: Float): Float =
        (titleTextSize - titleTextSizeWithDescription) * animationValue

    private fun applyTitleTopMargin(animationValue: Float) {
        binding.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The result is truncated by toInt. With margins of 24 and 10, value 0.5 gives 24 − 7
            // = 17, and value 0.3 gives 24 − 4.2 = 19.8, which becomes 19.
            topMargin = (titleMarginTop - getTitleTopMarginDelta(animationValue)).toInt()
        }
    }

    private fun getTitleTopMarginDelta(animationValue: Float): Float =
        (titleMarginTop - titleMarginTopWithDescription) * animationValue

    /**
     * Clearing isExpanding releases the guard in hideDescription's second branch. isCollapsing is
     * not touched here.
     */
    private fun markExpanded() {
        isExpanded = true
        isExpanding = false
    }

    private fun markCollapsed() {
        isExpanded = false
        isCollapsing = false
    }

    /**
     * The Parcel holds the superclass state, then a single int. Reading and writing must keep that
     * order.
     */
    internal class SavedState : BaseSavedState {

        var descriptionVisible: Boolean = false

        private constructor(inParcel: Parcel) : super(inParcel) {
            // Any value other than 1 reads as false.
            descriptionVisible = inParcel.readInt() == 1
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(if (descriptionVisible) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {

            override fun createFromParcel(inParcel: Parcel): SavedState = SavedState(inParcel)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
