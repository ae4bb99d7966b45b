/*
 * Shows an icon, a title and a description that can be shown or hidden, and animates the title
 * between two sizes and top margins as the description fades. Either the styled XML attributes
 * read during init or the public calls enter through the expand and collapse methods. These pick
 * the animated or the instant path. The animated path runs a title animator and a description
 * alpha animator side by side. The descriptionShown, expanding and collapsing flags decide whether
 * a new request is ignored or reverses one still running. The visible state survives recreation
 * through SavedState and is restored without animation.
 */
package com.nhn.android.calendar.ui.views

import android.animation.Animator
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
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import annotations.ViewConstructor
import com.nhn.android.calendar.AppResources
import com.nhn.android.calendar.R
import databinding.IconTitleBinding

/**
 * Animator progress maps the title layout: 0 gives the larger text and larger top margin used
 * without a description, and 1 gives the smaller values used with one. Reversing a running
 * animation continues from the other animator's current progress rather than restarting from an
 * end.
 */
class IconTitleView
@ViewConstructor
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
        // Both margins are whole pixels from resources; the animated margin between them is
        // truncated to Int in applyTitleMargin.
        private val titleMarginTop =
            context.resources.getDimensionPixelSize(R.dimen.icon_title_view_title_margin_top)
        private val titleMarginTopWithDescription =
            context.resources.getDimensionPixelSize(
                R.dimen.icon_title_view_title_margin_top_with_description,
            )

        // Text sizes are raw pixel values, so every setTextSize call below passes COMPLEX_UNIT_PX
        // to avoid scaling them a second time.
        private val titleTextSize =
            context.resources.getDimension(R.dimen.icon_title_view_title_text_size)
        private val titleTextSizeWithDescription =
            context.resources.getDimension(
                R.dimen.icon_title_view_title_text_size_with_description,
            )

        // Assigned by inflateBinding in init before any attribute is applied, so every binding
        // access in this class comes after that point.
        private lateinit var binding: IconTitleBinding
        // Durations and delays are in milliseconds. These defaults are the fallbacks passed to
        // TypedArray.getInteger, so an XML attribute overrides them. A null interpolator leaves
        // the ValueAnimator default in place.
        var descriptionHideAnimationDuration: Long = 0
        var descriptionHideInterpolator: Interpolator? = null
        var descriptionShowInterpolator: Interpolator? = null
        var descriptionHideAnimationDelay: Long = 0
        var descriptionShowAnimationDelay: Long = 200
        var descriptionShowAnimationDuration: Long = 300
        var titleExpandAnimationDuration: Long = 300
        var titleCollapseAnimationDuration: Long = 300
        // Cubic-bezier control points (0.4, 0) and (0.2, 1), shared by expand and collapse unless
        // a caller replaces them.
        var titleExpandInterpolator: Interpolator = PathInterpolator(.4f, 0f, .2f, 1f)
        var titleCollapseInterpolator: Interpolator = PathInterpolator(.4f, 0f, .2f, 1f)

        // Reads title, description and icon first, then timings, and only then the visibility
        // flag. This order matters because expandWithAnimation or collapseWithAnimation copies the
        // timing fields into new animators when it runs.
        private fun initAttributes(attrs: AttributeSet?) {
            val a =
                context.obtainStyledAttributes(
                    attrs,
                    AppResources.ResourceStyleable.IconTitleView,
                    0,
                    0,
                )

            applyTitle(a)
            applyDescription(a)
            applyIcon(a)
            readAnimationTiming(a)
            readDescriptionTiming(a)
            applyDescriptionVisibility(a)

            // The TypedArray must not be used after recycle, so every read happens in the helper
            // calls above.
            a.recycle()
        }

        // getInteger returns Int, so each Long default is narrowed to Int for the fallback and
        // widened back afterward.
        private fun readAnimationTiming(a: TypedArray) {
            titleExpandAnimationDuration =
                a
                    .getInteger(
                        R.styleable.IconTitleView_titleExpandAnimationDuration,
                        titleExpandAnimationDuration.toInt(),
                    ).toLong()
            titleCollapseAnimationDuration =
                a
                    .getInteger(
                        R.styleable.IconTitleView_titleCollapseAnimationDuration,
                        titleCollapseAnimationDuration.toInt(),
                    ).toLong()
            descriptionShowAnimationDuration =
                a
                    .getInteger(
                        R.styleable.IconTitleView_descriptionShowAnimationDuration,
                        descriptionShowAnimationDuration.toInt(),
                    ).toLong()
            descriptionHideAnimationDuration =
                a
                    .getInteger(
                        R.styleable.IconTitleView_descriptionHideAnimationDuration,
                        descriptionHideAnimationDuration.toInt(),
                    ).toLong()
        }

        // Delays offset only the description alpha animators; the title animators start at once.
        private fun readDescriptionTiming(a: TypedArray) {
            descriptionShowAnimationDelay =
                a
                    .getInteger(
                        R.styleable.IconTitleView_descriptionShowAnimationDelay,
                        descriptionShowAnimationDelay.toInt(),
                    ).toLong()
            descriptionHideAnimationDelay =
                a
                    .getInteger(
                        R.styleable.IconTitleView_descriptionHideAnimationDelay,
                        descriptionHideAnimationDelay.toInt(),
                    ).toLong()
        }

        // Absent the attribute, false is used, which goes to collapseWithAnimation. Its guard
        // skips work on a fresh view because nothing is shown or expanding yet.
        private fun applyDescriptionVisibility(a: TypedArray) {
            a.getBoolean(R.styleable.IconTitleView_isDescriptionShown, false).let { shown ->
                if (shown) {
                    expandWithAnimation()
                } else if (!shown) {
                    collapseWithAnimation()
                }
            }
        }

        private fun applyIcon(a: TypedArray) {
            binding.icon.setImageDrawable(a.getDrawable(R.styleable.IconTitleView_icon))
        }

        private fun applyTitle(a: TypedArray) {
            // A missing attribute yields null from getString, replaced by an empty string so the
            // text is never null.
            binding.title.text = a.getString(R.styleable.IconTitleView_title) ?: ""
        }

        private fun applyDescription(a: TypedArray) {
            binding.description.text = a.getString(R.styleable.IconTitleView_description) ?: ""
        }

        private fun inflateBinding(context: Context) {
            // Passing this as root attaches the inflated views directly to this ConstraintLayout.
            binding = IconTitleBinding.inflate(LayoutInflater.from(context), this)
        }

        // Set true only by markExpandFinished and false only by markCollapseFinished, so it
        // reflects the last completed transition rather than one in progress.
        private var descriptionShown = false
        // Raised when startExpand builds its animator. It is cleared only when the description
        // show animator ends, which by default is 200 + 300 = 500 ms, not when the 300 ms title
        // animation ends.
        private var expanding = false
        private var collapsing = false

        // Animators are kept after they end so their last animatedValue can seed the opposite
        // animation.
        private var collapseAnimator: ValueAnimator? = null

        private var expandAnimator: ValueAnimator? = null
        private var descriptionShowAnimator: ValueAnimator? = null
        private var descriptionHideAnimator: ValueAnimator? = null

        // Fades description alpha toward 1. When it ends, markExpandFinished records the expand as
        // done.
        private fun showDescription() {
            // Pausing first freezes the hide animator, so the start value read next is stable. It
            // is cancelled only after the new animator is built.
            descriptionHideAnimator?.pause()
            // Example: a hide animation paused at alpha 0.3 makes this run 0.3 to 1 over the full
            // show duration.
            descriptionShowAnimator =
                ValueAnimator
                    .ofFloat(getDescriptionShowAnimatorStartValue(), 1f)
                    .apply {
                        startDelay = descriptionShowAnimationDelay
                        duration = descriptionShowAnimationDuration
                        interpolator = descriptionShowInterpolator
                        addListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                // Makes the description visible before alpha rises, since a
                                // finished hide leaves it GONE.
                                override fun onAnimationStart(animation: Animator) {
                                    binding.description.visibility = View.VISIBLE
                                }
                            },
                        )
                        addListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                // Ending, not cancelling, clears expanding. A show animator
                                // cancelled by a collapse therefore leaves the flags to the
                                // collapse path.
                                override fun onAnimationEnd(animation: Animator) {
                                    markExpandFinished()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            },
                        )
                    }
            // Cancelling the hide animator means its end listener does not run, so it cannot set
            // GONE or mark a collapse finished mid-expand.
            descriptionHideAnimator?.cancel()
            descriptionShowAnimator?.addUpdateListener {
                setDescriptionAlpha(it.animatedValue as Float)
            }
            descriptionShowAnimator?.start()
        }

        // Mirror of showDescription that fades alpha toward 0. Its end is the only animated place
        // that clears collapsing and hides the view.
        private fun hideDescription() {
            descriptionShowAnimator?.pause()
            descriptionHideAnimator =
                ValueAnimator
                    .ofFloat(getDescriptionHideAnimatorStartValue(), 0f)
                    .apply {
                        startDelay = descriptionHideAnimationDelay
                        duration = descriptionHideAnimationDuration
                        interpolator = descriptionHideInterpolator
                        addListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {
                                }

                                // GONE is applied only after a full fade. A cancelled hide keeps
                                // the view laid out.
                                override fun onAnimationEnd(animation: Animator) {
                                    markCollapseFinished()
                                    binding.description.visibility = View.GONE
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationStart(animation: Animator) {
                                }
                            },
                        )
                    }
            // Cancelling the show animator keeps its end listener from calling markExpandFinished
            // during a collapse.
            descriptionShowAnimator?.cancel()
            descriptionHideAnimator?.addUpdateListener {
                setDescriptionAlpha(it.animatedValue as Float)
            }
            descriptionHideAnimator?.start()
        }

        // Called at the end of an animated or instant collapse. It does not touch expanding, which
        // callers of the collapse paths cancel through its animator.
        private fun markCollapseFinished() {
            descriptionShown = false
            collapsing = false
        }

        private fun markExpandFinished() {
            descriptionShown = true
            expanding = false
        }

        // Drives the title back toward progress 0 and sets description alpha to the same value.
        // Together with hideDescription, two animators write alpha while both run.
        private fun startCollapse() {
            expandAnimator?.pause()
            collapseAnimator =
                ValueAnimator
                    .ofFloat(getCollapseAnimatorStartValue(), 0f)
                    .apply {
                        // Set inside apply, so the flag is already true when startCollapse
                        // returns, before any frame runs.
                        collapsing = true
                        duration = titleCollapseAnimationDuration
                        interpolator = titleCollapseInterpolator
                    }
            expandAnimator?.cancel()
            // Each frame rewrites layoutParams, which requests a new layout of the title.
            collapseAnimator?.addUpdateListener {
                val value = it.animatedValue as Float
                applyTitleMargin(value)
                applyTitleTextSize(value)
                setDescriptionAlpha(value)
            }
            collapseAnimator?.start()
        }

        // Drives the title toward progress 1. Unlike startCollapse it leaves alpha to
        // showDescription alone.
        private fun startExpand() {
            collapseAnimator?.pause()
            expandAnimator =
                ValueAnimator.ofFloat(getExpandAnimatorStartValue(), 1f).apply {
                    expanding = true
                    duration = titleExpandAnimationDuration
                    interpolator = titleExpandInterpolator
                }
            collapseAnimator?.cancel()
            // Example: with defaults this covers 300 ms from the collapse animator's last
            // progress, or from 0 if none exists.
            expandAnimator?.addUpdateListener {
                val value = it.animatedValue as Float
                applyTitleMargin(value)
                applyTitleTextSize(value)
            }
            expandAnimator?.start()
        }

        // Reassigning layoutParams is needed because changing the margin field alone does not
        // request a new layout.
        private fun applyTitleMargin(value: Float) {
            binding.title.apply {
                (layoutParams as MarginLayoutParams).also {
                    // Example: margins of 40 and 24 px at progress 0.5 give a delta of 8, so
                    // topMargin becomes 32. Progress 0 gives 40, and 1 gives 24.
                    it.topMargin = (titleMarginTop - titleMarginDelta(value)).toInt()
                    layoutParams = it
                }
            }
        }

        // Example: sizes of 20 and 16 px at progress 0.25 give 20 - 1 = 19 px.
        private fun applyTitleTextSize(value: Float) {
            binding.title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                titleTextSize - titleTextSizeDelta(value),
            )
        }

        private fun setDescriptionAlpha(value: Float) {
            binding.description.alpha = value
        }

        // Linear in progress: 0 adds nothing, and 1 subtracts the whole gap between the two sizes.
        private fun titleTextSizeDelta(animationValue: Float): Float {
            val diff = titleTextSize - titleTextSizeWithDescription
            return diff * animationValue
        }

        // Computed in Int and then scaled as Float, so any fraction is dropped only when
        // applyTitleMargin truncates.
        private fun titleMarginDelta(animationValue: Float): Float {
            val marginDiff = titleMarginTop - titleMarginTopWithDescription
            return marginDiff * animationValue
        }

        // Each animation resumes from the current value of its opposite animator, if any.
        private fun getExpandAnimatorStartValue(): Float = (collapseAnimator?.animatedValue as? Float) ?: 0f

        // Falls back to 0, fully transparent, when no hide animator exists yet.
        private fun getDescriptionShowAnimatorStartValue() =
            (descriptionHideAnimator?.animatedValue as? Float) ?: 0f

        // Falls back to 1, fully opaque, when no show animator exists. After a completed show its
        // stored value is also 1.
        private fun getDescriptionHideAnimatorStartValue() =
            (descriptionShowAnimator?.animatedValue as? Float) ?: 1f

        // After a completed expand the stored value is 1, so a later collapse runs the full 1 to 0
        // range.
        private fun getCollapseAnimatorStartValue(): Float = (expandAnimator?.animatedValue as? Float) ?: 1f

        fun setCompoundDrawablePadding(padding: Int) {
            binding.description.compoundDrawablePadding = padding
        }

        fun setDescription(description: CharSequence) {
            binding.description.text = description
        }

        fun setDescription(descriptionRes: Int) {
            binding.description.setText(descriptionRes)
        }

        // Public entry for the animated path. The guards inside expandWithAnimation and
        // collapseWithAnimation make repeated calls with the same value ignored.
        fun setDescriptionVisibility(visible: Boolean) {
            if (visible) {
                expandWithAnimation()
            } else if (!visible) {
                collapseWithAnimation()
            }
        }

        // Used by onRestoreInstanceState to jump straight to an end state.
        fun setDescriptionVisibilityWithoutAnimation(visible: Boolean) {
            if (visible) {
                expandWithoutAnimation()
            } else if (!visible) {
                collapseWithoutAnimation()
            }
        }

        fun setIconRes(
            @DrawableRes resId: Int,
        ) {
            binding.icon.setImageResource(resId)
        }

        fun setTitle(title: CharSequence) {
            binding.title.text = title
        }

        fun setCompoundDrawables(
            left: Drawable? = null,
            top: Drawable? = null,
            right: Drawable? = null,
            bottom: Drawable? = null,
        ) {
            binding.description.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }

        fun isCollapsing(): Boolean = collapsing

        fun isExpanding(): Boolean = expanding

        fun isDescriptionShown(): Boolean = descriptionShown

        // Starts the title and description animators together. Each one reads the other
        // direction's current value as its start.
        fun expandWithAnimation() {
            // Runs when nothing is shown and no expand is under way, or to reverse a running
            // collapse. A second call during an expand, or once shown, does nothing.
            if ((!descriptionShown && !expanding) || collapsing) {
                startExpand()
                showDescription()
            }
        }

        // Cancels opposite animators instead of pausing them, because no start value is needed.
        // The final layout is then set directly.
        fun expandWithoutAnimation() {
            if ((!descriptionShown && !expanding) || collapsing) {
                collapseAnimator?.cancel()
                descriptionHideAnimator?.cancel()
                // Sets visibility and alpha explicitly, since a finished hide may have left the
                // view GONE.
                binding.description.apply {
                    visibility = View.VISIBLE
                    alpha = 1f
                }
                binding.title.apply {
                    (layoutParams as MarginLayoutParams).also {
                        it.topMargin = titleMarginTopWithDescription
                        layoutParams = it
                    }
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizeWithDescription)
                }
                markExpandFinished()
                invalidate()
            }
        }

        // Same structure as expandWithAnimation with the flags swapped. It runs when shown and not
        // already collapsing, or to reverse a running expand.
        fun collapseWithAnimation() {
            // On a fresh view with descriptionShown and expanding both false, this guard skips, so
            // an initial collapse request has no effect.
            if ((descriptionShown && !collapsing) || expanding) {
                startCollapse()
                hideDescription()
            }
        }

        // Leaves the flags as markCollapseFinished sets them. Because the cancelled animators' end
        // listeners do not run, no stale flag is written afterward.
        fun collapseWithoutAnimation() {
            if ((descriptionShown && !collapsing) || expanding) {
                expandAnimator?.cancel()
                descriptionShowAnimator?.cancel()
                // The description stays VISIBLE with alpha 0 here. The animated path sets it GONE
                // instead.
                binding.description.apply {
                    visibility = View.VISIBLE
                    alpha = 0f
                }
                binding.title.apply {
                    (layoutParams as MarginLayoutParams).let {
                        it.topMargin = titleMarginTop
                        layoutParams = it
                    }
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
                }
                markCollapseFinished()
                invalidate()
            }
        }

        // A state not produced by this class is passed straight to the superclass.
        override fun onRestoreInstanceState(state: Parcelable?) {
            if (state !is SavedState) {
                super.onRestoreInstanceState(state)
                return
            }

            super.onRestoreInstanceState(state.superState)
            // Init may already have started an animation from XML attributes. The instant path
            // cancels it, since the expanding or collapsing flag satisfies the guard.
            setDescriptionVisibilityWithoutAnimation(state.isDescriptionVisible)
        }

        // Returns null when the superclass has no state to save, so nothing of this view is stored
        // in that case.
        override fun onSaveInstanceState(): Parcelable? {
            val parcelable = super.onSaveInstanceState() ?: return null
            return SavedState(parcelable).also {
                // Counts the description as visible only when it is VISIBLE with alpha above 0. An
                // instant collapse, which leaves VISIBLE with alpha 0, therefore saves false.
                it.isDescriptionVisible = binding.description.visibility == View.VISIBLE &&
                    binding.description.alpha > 0f
            }
        }

        // Placed after every property declaration. Kotlin runs initializers in textual order, so
        // the flags, animator fields and timing defaults exist before initAttributes may start
        // animations.
        init {
            inflateBinding(context)
            initAttributes(attrs)
        }

        // Adds one boolean, whether the description is visible, to the superclass view state.
        class SavedState : BaseSavedState {
            private var _isDescriptionVisible = false

            var isDescriptionVisible: Boolean
                get() = _isDescriptionVisible
                set(value) {
                    _isDescriptionVisible = value
                }

            constructor(superState: Parcelable) : super(superState)

            /**
             * Reads the field in the same position writeToParcel wrote it, directly after the
             * superclass data. Any nonzero value other than 1 reads as false.
             */
            private constructor(inParcel: Parcel) : super(inParcel) {
                _isDescriptionVisible = inParcel.readInt() == 1
            }

            override fun writeToParcel(
                outParcel: Parcel,
                flags: Int,
            ) {
                super.writeToParcel(outParcel, flags)
                // Stored as an Int, 1 or 0, since the write order must match the read in the
                // Parcel constructor.
                outParcel.writeInt(if (isDescriptionVisible) 1 else 0)
            }

            /**
             * Android looks up a static CREATOR field by reflection, which JvmField exposes from
             * the companion.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
            }

            /**
             * Nested inside SavedState so it can call the private Parcel constructor.
             */
            class SavedStateCreator : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
