/*
 * Shows a non-cancelable dialog with the habit's title while a Lottie animation plays, and closes
 * itself once the animation ends. It has no buttons and sends no result. showDialog is the only
 * entry, and it puts the title into the arguments. onCreate sets the style, onCreateView inflates
 * the binding, and onViewCreated colours the status bar, binds the title and starts the animation
 * in that order.
 */
package com.nhn.android.calendar.feature.mobile.habit.interaction.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.nhn.android.calendar.core.common.lottie.extension.runOnAnimationEnd
import com.nhn.android.calendar.core.mobile.ui.extension.applyStatusBarColor
import com.nhn.android.calendar.core.mobile.ui.extension.isNightMode
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.FragmentHabitHalfComplteDialogBinding
import com.nhn.android.calendar.legacy.ui.dialog.BaseDialogFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments

/**
 * 습관 진행률이 50%가 되었을 때 표시되는 다이얼로그입니다.
 */
class HabitHalfCompleteDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView and read by every step in onViewCreated.
     */
    private lateinit var binding: FragmentHabitHalfComplteDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.HabitDialog)
        // Back presses and outside touches are ignored, so the animation's end is the only path in
        // this class that closes the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHabitHalfComplteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupStatusBarColor()
        bindHabitTitle()
        playAnimationThenDismiss()
    }

    private fun bindHabitTitle() {
        // A missing title argument shows as an empty string.
        val habitTitle = getNonNullArguments().getString(ARG_HABIT_TITLE).orEmpty()
        binding.habitTitle.text = habitTitle
    }

    /**
     * setAnimation is not called here, so the animation played is whatever the layout gives
     * lottieView.
     */
    private fun playAnimationThenDismiss() {
        binding.lottieView.apply {
            playAnimation()
            // dismiss runs from the end callback, so the dialog stays on screen for the whole
            // length of the animation.
            runOnAnimationEnd {
                dismiss()
            }
        }
    }

    private fun setupStatusBarColor() {
        applyStatusBarColor(
            dialogWindow,
            requireContext().getColor(R.color.theme_habit_dialog_background),
            !resources.isNightMode()
        )
    }

    companion object {
        /**
         * Every instance is added under this one tag.
         */
        private const val TAG = "HabitHalfCompleteDialogTag"
        private const val ARG_HABIT_TITLE = "ArgHabitTitle"

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, habitTitle: String) {
            createInstance(habitTitle).show(fragmentManager, TAG)
        }

        /**
         * The title goes into the arguments so that it survives fragment recreation.
         */
        private fun createInstance(habitTitle: String): HabitHalfCompleteDialogFragment {
            return HabitHalfCompleteDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HABIT_TITLE, habitTitle)
                }
            }
        }
    }
}
