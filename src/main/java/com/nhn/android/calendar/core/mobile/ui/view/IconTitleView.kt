/*
 * Lays out an icon, a title and an optional description line, and animates between two states:
 * title only, and title with description. Each transition runs two animators at once. One
 * interpolates the title's top margin and text size from 0 (no description) to 1 (with
 * description). The other fades the description's alpha. The expanding, collapsing and
 * descriptionShown flags gate repeated calls, and they let a transition reverse midway. A reversed
 * animator starts from the value the other one last reached. XML attributes set the text, the
 * icon, the timings and the initial state. Saved state keeps only whether the description is
 * visible.
 */
package com.nhn.android.calendar.core.mobile.ui.view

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
import androidx.core.animation.addListener
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.databinding.ViewIconTitleBinding

/**
 * 타이틀 및 아이콘이 표시되는 뷰
 */
class IconTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned by inflateBinding in the init block, so every other member that reads it must run
     * only after construction has reached that point.
     */
    private lateinit var binding: ViewIconTitleBinding
    /**
     * Each of these four animator fields holds the latest animator of its kind and is replaced on
     * every new transition. Its last animatedValue becomes the start value of the opposite
     * animator.
     */
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null
    private var descriptionShowAnimator: ValueAnimator? = null
    private var descriptionHideAnimator: ValueAnimator? = null
    /**
     * Turns true only when the description fade-in ends, or on the immediate path. It does not
     * turn true when the title expansion ends.
     */
    private var descriptionShown = false
    val isExpanding
        get() = expanding
    val isDescriptionShown
        get() = descriptionShown
    val isCollapsing
        get() = collapsing
    /**
     * Set when a title expansion begins and cleared only by markDescriptionShown. It therefore
     * stays true through the description's start delay and fade, with defaults 200 + 300 ms, even
     * though the title finishes after 300 ms.
     */
    private var expanding = false
    private var collapsing = false
    /**
     * These defaults act as fallbacks when readAttributes reads the XML values. That works because
     * property initializers run before the init block.
     */
    var titleExpandAnimationDuration: Long = 300
    var titleCollapseAnimationDuration: Long = 300
    var titleExpandInterpolator: Interpolator =
        PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F)
    var titleCollapseInterpolator: Interpolator =
        PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F)
    var descriptionShowAnimationDuration: Long = 300
    /**
     * A zero duration with zero delay makes the alpha fade effectively instant. The collapse
     * animator also writes the alpha on each frame.
     */
    var descriptionHideAnimationDuration: Long = 0
    var descriptionShowAnimationDelay: Long = 200
    var descriptionHideAnimationDelay: Long = 0
    /**
     * A null interpolator gives the ValueAnimator linear interpolation.
     */
    var descriptionShowInterpolator: Interpolator? = null
    var descriptionHideInterpolator: Interpolator? = null
    /**
     * The two margins and two text sizes are the endpoints for interpolation 0 (no description)
     * and interpolation 1 (with description).
     */
    private val titleMarginTop: Int =
        resources.getDimensionPixelSize(R.dimen.icon_title_view_title_margin_top)
    private val titleMarginTopWithDescription: Int =
        resources.getDimensionPixelSize(R.dimen.icon_title_view_title_margin_top_with_description)
    private val titleTextSize: Float =
        resources.getDimension(R.dimen.icon_title_view_title_text_size)
    private val titleTextSizeWithDescription: Float =
        resources.getDimension(R.dimen.icon_title_view_title_text_size_with_description)

    /**
     * Inflation must come before readAttributes, because the attribute readers write into binding
     * and may start a show animation.
     */
    init {
        inflateBinding(context)
        readAttributes(attrs)
    }

    /**
     * The drawables are attached to the description text, not the title.
     */
    fun setCompoundDrawables(
        left: Drawable? = null,
        top: Drawable? = null,
        right: Drawable? = null,
        bottom: Drawable? = null,
    ) {
        binding.description.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    fun setDescription(description: CharSequence) {
        binding.description.text = description
    }

    fun setDescription(resId: Int) {
        binding.description.setText(resId)
    }

    /**
     * 설명 텍스트를 보여준다.
     */
    fun showDescription() {
        // Runs when the description is hidden and no expansion is already under way. It also runs
        // during a collapse, so a pending hide can be reversed from its current progress.
        if ((!descriptionShown && !expanding) || collapsing) {
            animateTitleExpand()
            animateDescriptionShow()
        }
    }

    /**
     * 설명 텍스트를 애니메이션 없이 보여준다.
     */
    fun showDescriptionWithoutAnimation() {
        if ((!descriptionShown && !expanding) || collapsing) {
            // Stops any running hide. The expand and show animators are dropped so that a later
            // collapse and fade-out start from their default 1, which matches the fully shown
            // layout set below.
            collapseAnimator?.cancel()
            descriptionHideAnimator?.cancel()
            expandAnimator = null
            descriptionShowAnimator = null
            binding.description.visibility = VISIBLE
            binding.description.alpha = 1F
            val titleLayoutParams = (binding.title.layoutParams as ViewGroup.MarginLayoutParams)
            titleLayoutParams.topMargin = titleMarginTopWithDescription
            binding.title.layoutParams = titleLayoutParams
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizeWithDescription)
            // Comes after the cancels above. If a cancelled animator has started, it still runs
            // its end listener, and marking here makes the final flags reflect the shown state.
            markDescriptionShown()
            invalidate()
        }
    }

    /**
     * 설명 텍스트를 숨긴다.
     */
    fun hideDescription() {
        // The mirror of showDescription's guard. It hides a shown, non-collapsing description, or
        // it reverses an expansion in progress.
        if ((descriptionShown && !collapsing) || expanding) {
            animateTitleCollapse()
            animateDescriptionHide()
        }
    }

    /**
     * 설명 텍스트를 애니메이션 없이 숨긴다.
     */
    fun hideDescriptionWithoutAnimation() {
        if ((descriptionShown && !collapsing) || expanding) {
            // If the show animator has started, cancelling it fires its end listener, which marks
            // the description shown. markDescriptionHidden below runs afterwards and overrides
            // that.
            expandAnimator?.cancel()
            descriptionShowAnimator?.cancel()
            collapseAnimator = null
            descriptionHideAnimator = null
            binding.description.visibility = GONE
            binding.description.alpha = 0F
            val titleLayoutParams = (binding.title.layoutParams as ViewGroup.MarginLayoutParams)
            titleLayoutParams.topMargin = titleMarginTop
            binding.title.layoutParams = titleLayoutParams
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            markDescriptionHidden()
            invalidate()
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState carries the flag. The description is restored without animation, so
        // the view reappears already in its final layout.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            setDescriptionVisibilityWithoutAnimation(state.isDescriptionVisible)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass saves nothing, this returns null and the description flag is dropped
        // as well.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            // Any state where the description is VISIBLE counts as shown, including midway through
            // a show fade.
            isDescriptionVisible = binding.description.visibility == View.VISIBLE
        }
    }

    fun setCompoundDrawablePadding(size: Int) {
        binding.description.compoundDrawablePadding = size
    }

    fun setDescriptionVisibility(visible: Boolean) {
        if (visible) {
            showDescription()
        } else {
            hideDescription()
        }
    }

    fun setDescriptionVisibilityWithoutAnimation(visible: Boolean) {
        if (visible) {
            showDescriptionWithoutAnimation()
        } else {
            hideDescriptionWithoutAnimation()
        }
    }

    fun setIconRes(@DrawableRes resId: Int) {
        binding.iconImage.setImageResource(resId)
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    /**
     * Pausing first freezes the show animator's value before descriptionHideAnimatorStartValue
     * reads it. For example, a fade-in stopped at alpha 0.7 continues as a fade-out from 0.7 to 0.
     */
    private fun animateDescriptionHide() {
        descriptionShowAnimator?.pause()
        val descriptionHideAnimator = ValueAnimator.ofFloat(
            descriptionHideAnimatorStartValue, 0F
        ).apply {
            startDelay = descriptionHideAnimationDelay
            duration = descriptionHideAnimationDuration
            interpolator = descriptionHideInterpolator
            addListener(
                onEnd = {
                    markDescriptionHidden()
                    binding.description.visibility = GONE
                }
            )
            // The show animator is cancelled only after its value has been captured as this
            // animator's start point.
            descriptionShowAnimator?.cancel()
            this@IconTitleView.descriptionHideAnimator = this
            addUpdateListener { applyDescriptionAlpha(it.animatedValue as Float) }
        }
        // The end listener sets the view to GONE and marks it hidden only after the fade finishes.
        // It also clears collapsing, even though the title animator may still be running.
        descriptionHideAnimator?.start()
    }

    private fun animateDescriptionShow() {
        descriptionHideAnimator?.pause()
        val descriptionShowAnimator = ValueAnimator.ofFloat(
            descriptionShowAnimatorStartValue, 1F
        ).apply {
            startDelay = descriptionShowAnimationDelay
            duration = descriptionShowAnimationDuration
            interpolator = descriptionShowInterpolator
            // The description is made visible only when this animator starts, so a view left GONE
            // stays out of the layout until the fade begins.
            addListener(onStart = { binding.description.visibility = VISIBLE })
            addListener(onEnd = { markDescriptionShown() })
            descriptionHideAnimator?.cancel()
            this@IconTitleView.descriptionShowAnimator = this
            addUpdateListener { applyDescriptionAlpha(it.animatedValue as Float) }
        }
        descriptionShowAnimator?.start()
    }

    /**
     * Interpolation runs from the expand animator's last value down to 0. Unlike expansion, each
     * frame also drives the description alpha.
     */
    private fun animateTitleCollapse() {
        expandAnimator?.pause()
        val collapseAnimator = ValueAnimator.ofFloat(collapseAnimatorStartValue, 0F).apply {
            // Set before the animator starts, so a hideDescription call in the meantime sees the
            // collapse and does nothing more.
            collapsing = true
            duration = titleCollapseAnimationDuration
            interpolator = titleCollapseInterpolator
            expandAnimator?.cancel()
            this@IconTitleView.collapseAnimator = this
            addUpdateListener {
                val interpolation = it.animatedValue as Float
                applyTitleMargin(interpolation)
                applyTitleTextSize(interpolation)
                applyDescriptionAlpha(interpolation)
            }
        }
        collapseAnimator?.start()
    }

    /**
     * The mirror of animateTitleCollapse. It resumes from the collapse animator's last value, or
     * from 0, up to 1, and it leaves the alpha to animateDescriptionShow.
     */
    private fun animateTitleExpand() {
        collapseAnimator?.pause()
        val expandAnimator = ValueAnimator.ofFloat(expandAnimatorStartValue, 1F).apply {
            expanding = true
            duration = titleExpandAnimationDuration
            interpolator = titleExpandInterpolator
            collapseAnimator?.cancel()
            this@IconTitleView.expandAnimator = this
            addUpdateListener {
                val interpolation = it.animatedValue as Float
                applyTitleMargin(interpolation)
                applyTitleTextSize(interpolation)
            }
        }
        expandAnimator?.start()
    }

    private fun applyDescriptionAlpha(alpha: Float) {
        binding.description.alpha = alpha
    }

    /**
     * The size is in pixels because the endpoints come from getDimension. For example, with sizes
     * 16 and 14 at interpolation 0.5, the size is 16 − 2 × 0.5 = 15.
     */
    private fun applyTitleTextSize(interpolation: Float) {
        binding.title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, titleTextSize - titleTextSizeDelta(interpolation)
        )
    }

    /**
     * For example, with margins 20 and 8 at interpolation 0.25, the margin is 20 − 12 × 0.25 = 17.
     * The result is truncated toward zero by toInt.
     */
    private fun applyTitleMargin(interpolation: Float) {
        val titleLayoutParams = (binding.title.layoutParams as ViewGroup.MarginLayoutParams)
        titleLayoutParams.topMargin = titleMarginTop.minus(titleMarginDelta(interpolation)).toInt()
        binding.title.layoutParams = titleLayoutParams
    }

    /**
     * Clearing collapsing here is what allows a new hide, or blocks a reversing show, after the
     * fade-out ends.
     */
    private fun markDescriptionHidden() {
        descriptionShown = false
        collapsing = false
    }

    private fun markDescriptionShown() {
        descriptionShown = true
        expanding = false
    }

    /**
     * A missing animator gives the value of the settled state: 1 for the shown side and 0 for the
     * hidden side. A finished animator keeps its final value.
     */
    private val collapseAnimatorStartValue: Float
        get() = expandAnimator?.animatedValue as? Float ?: 1F

    private val descriptionHideAnimatorStartValue: Float
        get() = descriptionShowAnimator?.animatedValue as? Float ?: 1F

    private val descriptionShowAnimatorStartValue: Float
        get() = descriptionHideAnimator?.animatedValue as? Float ?: 0F

    private val expandAnimatorStartValue: Float
        get() = collapseAnimator?.animatedValue as? Float ?: 0F

    /**
     * Scales the gap between the two endpoints by the interpolation. At 1, subtracting this delta
     * from titleTextSize yields exactly titleTextSizeWithDescription.
     */
    private fun titleTextSizeDelta(interpolation: Float): Float {
        return (titleTextSize - titleTextSizeWithDescription) * interpolation
    }

    private fun titleMarginDelta(interpolation: Float): Float {
        return (titleMarginTop - titleMarginTopWithDescription) * interpolation
    }

    private fun readAnimationDelays(typedArray: TypedArray) {
        descriptionShowAnimationDelay = typedArray.getInteger(
            R.styleable.IconTitleView_descriptionShowAnimationDelay,
            descriptionShowAnimationDelay.toInt()
        ).toLong()
        descriptionHideAnimationDelay = typedArray.getInteger(
            R.styleable.IconTitleView_descriptionHideAnimationDelay,
            descriptionHideAnimationDelay.toInt()
        ).toLong()
    }

    private fun readAnimationDurations(typedArray: TypedArray) {
        titleExpandAnimationDuration = typedArray.getInteger(
            R.styleable.IconTitleView_titleExpandAnimationDuration,
            titleExpandAnimationDuration.toInt()
        ).toLong()
        titleCollapseAnimationDuration = typedArray.getInteger(
            R.styleable.IconTitleView_titleCollapseAnimationDuration,
            titleCollapseAnimationDuration.toInt()
        ).toLong()
        descriptionShowAnimationDuration = typedArray.getInteger(
            R.styleable.IconTitleView_descriptionShowAnimationDuration,
            descriptionShowAnimationDuration.toInt()
        ).toLong()
        descriptionHideAnimationDuration = typedArray.getInteger(
            R.styleable.IconTitleView_descriptionHideAnimationDuration,
            descriptionHideAnimationDuration.toInt()
        ).toLong()
    }

    /**
     * The timings are read before the visibility flag, so an initial animated show uses the
     * durations and delays set in XML. The array is recycled only after every reader has finished.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.IconTitleView, 0, 0
        )
        readTitleText(typedArray)
        readDescriptionText(typedArray)
        readIconSource(typedArray)
        readAnimationDurations(typedArray)
        readAnimationDelays(typedArray)
        readDescriptionVisibility(typedArray)
        typedArray.recycle()
    }

    private fun inflateBinding(context: Context) {
        binding = ViewIconTitleBinding.inflate(
            /* inflater = */ LayoutInflater.from(context),
            /* parent = */ this
        )
    }

    private fun readDescriptionText(typedArray: TypedArray) {
        binding.description.text = typedArray.getString(
            /* index = */ R.styleable.IconTitleView_description
        ) ?: ""
    }

    /**
     * This runs during construction. If the flag is true, it starts the animated show. If it is
     * false, hideDescription finds nothing shown and does nothing.
     */
    private fun readDescriptionVisibility(typedArray: TypedArray) {
        val descriptionVisibility = typedArray.getBoolean(
            /* index = */ R.styleable.IconTitleView_showDescription,
            /* defValue = */ false
        )
        if (descriptionVisibility) {
            showDescription()
        } else {
            hideDescription()
        }
    }

    private fun readIconSource(typedArray: TypedArray) {
        binding.iconImage.setImageDrawable(
            typedArray.getDrawable(R.styleable.IconTitleView_iconSrc)
        )
    }

    private fun readTitleText(typedArray: TypedArray) {
        binding.title.text = typedArray.getString(
            R.styleable.IconTitleView_title
        ) ?: ""
    }

    /**
     * The parcel constructor must read the values in the same order that writeToParcel writes
     * them: the superclass state first, then the flag stored as 1 or 0.
     */
    class SavedState : View.BaseSavedState {
        var isDescriptionVisible: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            isDescriptionVisible = parcel.readInt() == 1
        }

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeInt(if (isDescriptionVisible) 1 else 0)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
         * mechanism looks up to rebuild this state.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
