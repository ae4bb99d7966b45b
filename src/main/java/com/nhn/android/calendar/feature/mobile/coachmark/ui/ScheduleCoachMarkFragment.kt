/*
 * Runs the two-step schedule coach mark inside a dialog, advancing on a root tap or back press.
 * ScheduleCoachMarkViewModel holds the step. Advancing from the initial step swaps in the dual
 * coach mark and moves to step 1. Advancing from any later step moves to step 2 and dismisses.
 * finish persists the step through the view model and logs a finish event only when step 2 was
 * reached.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.enableEdgeToEdge
import com.nhn.android.calendar.feature.mobile.coachmark.R
import com.nhn.android.calendar.feature.mobile.coachmark.databinding.FragmentScheduleCoachMarkBinding
import com.nhn.android.calendar.feature.mobile.coachmark.logic.ScheduleCoachMarkViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ScheduleCoachMarkFragment : Hilt_ScheduleCoachMarkFragment() {

    private lateinit var viewModel: ScheduleCoachMarkViewModel
    private lateinit var binding: FragmentScheduleCoachMarkBinding

    override fun applyEdgeToEdge(window: Window) {
        window.enableEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar is shown, and the coach mark dialog theme is applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.coachmark_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back is redirected to advanceCoachMark, so it moves through the steps instead of closing
        // the dialog at once.
        return object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                advanceCoachMark()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScheduleCoachMarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before updateVisibility and the click handler read it.
        initViewModel()
        updateVisibility()
        setupRootClick()
    }

    override fun finish() {
        // The step is persisted before the check below, and both read the same step.
        viewModel.completeCoachMark()

        if (viewModel.isSecondStep()) {
            AppModuleConnectors.DEFAULT.log(CoachMarkFinishEvent(coachMark))
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so its saved step outlives configuration
        // changes.
        viewModel = ViewModelProvider(this)[ScheduleCoachMarkViewModel::class.java]
    }

    private fun updateVisibility() {
        // A restore at step 1 shows the dual layout directly. At other steps the inflated
        // visibility is left as it is.
        if (viewModel.isFirstStep()) {
            binding.scheduleCoachMark.isVisible = false
            binding.dualCoachMark.isVisible = true
        }
    }

    private fun setupRootClick() {
        binding.root.setOnClickListener { advanceCoachMark() }
    }

    /**
     * Trace: step 0, first tap, step 1 with the dual layout shown. Second tap, step 2 and dismiss.
     * Any step of 1 or more takes the second branch.
     */
    private fun advanceCoachMark() {
        when {
            viewModel.isInitialStep() -> {
                viewModel.moveToFirstStep()
                binding.scheduleCoachMark.isVisible = false
                binding.dualCoachMark.isVisible = true
                Nds.sendEvent(NdsEvents.Screen.COACH_MARK, NdsEvents.Category.GUIDE_MONTHLY_1, NdsEvents.Action.CANCEL)
            }
            else -> {
                viewModel.moveToSecondStep()
                Nds.sendEvent(NdsEvents.Screen.COACH_MARK, NdsEvents.Category.GUIDE_MONTHLY_2, NdsEvents.Action.CANCEL)
                dismissFragment()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = BaseCoachMarkFragment.putCoachMark(
            ScheduleCoachMarkFragment(), CoachMarkManager.CoachMark.SCHEDULE
        )
    }
}
