/*
 * Shows a non-cancelable dialog after a habit is completed and reports whether the user chose to
 * create a new habit. showDialog stores the title and category colour id in the arguments. When
 * the view is ready, the dialog colours the status bar, plays one of two Lottie animations picked
 * at random, shows the title and tints the create button. Each button posts a boolean fragment
 * result to the FragmentManager that showed the dialog and then dismisses it.
 * setOnButtonClickListener must be registered on that same manager with the shared request key to
 * receive the choice.
 */
package com.nhn.android.calendar.feature.mobile.habit.interaction.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.nhn.android.calendar.core.common.support.util.DrawableUtils
import com.nhn.android.calendar.core.mobile.ui.extension.applyStatusBarColor
import com.nhn.android.calendar.core.mobile.ui.extension.isNightMode
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorUtils
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.FragmentHabitCompleteDialogBinding
import com.nhn.android.calendar.legacy.ui.dialog.BaseDialogFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments

class HabitCompleteDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHabitCompleteDialogBinding

    private val lottieAnimationIds = listOf(
        R.raw.lottie_habit_complete_1,
        R.raw.lottie_habit_complete_2,
    )

    /**
     * A new pick is made on every call, so a recreated dialog may play a different animation than
     * before.
     */
    @RawRes
    private fun pickRandomLottieRes(): Int = lottieAnimationIds.random()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.HabitDialog)
        // Back presses and outside touches do not close the dialog, so in this class it closes
        // only through the two buttons, and each one posts a result first.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHabitCompleteDialogBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has assigned binding, which every step below reads.
        setupStatusBarColor()
        playLottieAnimation()
        bindHabitTitle()
        bindClickListeners()
    }

    private fun setupStatusBarColor() {
        // The colour matches the dialog's background, and the flag passed is true only when the
        // resources are not in night mode.
        applyStatusBarColor(
            dialogWindow,
            requireContext().getColor(R.color.theme_habit_dialog_background),
            !resources.isNightMode()
        )
    }

    private fun playLottieAnimation() {
        binding.lottieView.apply {
            setAnimation(pickRandomLottieRes())
            playAnimation()
        }
    }

    private fun bindHabitTitle() {
        // If the argument is missing, an empty title is shown rather than null.
        val title = getNonNullArguments().getString(ARG_HABIT_TITLE).orEmpty()
        binding.habitTitle.text = title
    }

    private fun bindClickListeners() {
        // This caller ignores the drawable returned by applyCategoryTint; the tint is applied
        // before any listener is set, so it is in place before the first click.
        applyCategoryTint()

        // The result is posted before dismiss, so the listener gets it even though the dialog goes
        // away right after.
        binding.createNewHabitButton.setOnClickListener {
            sendCreateNewHabitResult()
            dismiss()
        }

        binding.rejectButton.setOnClickListener {
            sendSkipNewHabitResult()
            dismiss()
        }
    }

    private fun applyCategoryTint(): Drawable {
        // When no colour id was passed, CategoryColorType.COLOR_DEFAULT_ID is used, so the button
        // still gets a tint.
        val colorId = getNonNullArguments().getInt(ARG_HABIT_CATEGORY_COLOR_ID, CategoryColorType.COLOR_DEFAULT_ID)
        val categoryColor = CategoryColorUtils.getColorIntForCategory(colorId)
        val normalBackground = binding.createNewHabitButton.background
        return DrawableUtils.wrapTint(normalBackground, categoryColor)
    }

    private fun sendCreateNewHabitResult() {
        // parentFragmentManager is the manager given to show in showDialog, so the result reaches
        // the listener set on that manager.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            Bundle().apply { putBoolean(RESULT_KEY_NEED_TO_CREATE_NEW_HABIT, true) }
        )
    }

    private fun sendSkipNewHabitResult() {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            Bundle().apply { putBoolean(RESULT_KEY_NEED_TO_CREATE_NEW_HABIT, false) }
        )
    }

    /**
     * 완료 처리된 습관의 카테고리 색상을 기준으로 다이얼로그를 출력합니다.
     */
    companion object {
        /**
         * The sender and the listener both read these keys, so changing one side without the other
         * breaks delivery.
         */
        private const val REQUEST_KEY = "HabitCompleteDialogRequestKey"
        private const val RESULT_KEY_NEED_TO_CREATE_NEW_HABIT = "ResultKeyNeedToCreateNewHabit"
        private const val DIALOG_TAG = "HabitCompleteDialogTag"

        private const val ARG_HABIT_TITLE = "ArgHabitTitle"
        private const val ARG_HABIT_CATEGORY_COLOR_ID = "ArgHabitCategoryColorId"

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, habitTitle: String, categoryColorId: Int) {
            createInstance(habitTitle, categoryColorId).show(fragmentManager, DIALOG_TAG)
        }

        /**
         * FragmentManager keeps only one listener per request key, so a second call replaces the
         * first. Results arrive while lifecycleOwner is at least STARTED, and a result posted
         * earlier is held until then. A bundle without the key reads as false, meaning skip.
         */
        @JvmStatic
        fun setOnButtonClickListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onClickHabitCompleteDialogButton: (Boolean) -> Unit,
        ) {
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
                val needToCreateNewHabit = bundle.getBoolean(RESULT_KEY_NEED_TO_CREATE_NEW_HABIT, false)
                onClickHabitCompleteDialogButton.invoke(needToCreateNewHabit)
            }
        }

        /**
         * Title and colour travel in the arguments because those survive fragment recreation,
         * while plain fields would not.
         */
        private fun createInstance(habitTitle: String, categoryColorId: Int): HabitCompleteDialogFragment {
            return HabitCompleteDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HABIT_TITLE, habitTitle)
                    putInt(ARG_HABIT_CATEGORY_COLOR_ID, categoryColorId)
                }
            }
        }
    }
}
