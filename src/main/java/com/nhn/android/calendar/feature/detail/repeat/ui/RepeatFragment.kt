/*
 * Shows the repeat settings of an event being edited and keeps the view and RepeatViewModel in
 * step. User input reaches the layout, comes back through the Listener callback, and goes to the
 * view model. The view model then sends layout states back to be rendered and one-shot UI events
 * to act on. Those events can open a nested repeat-end screen, pass the edited repeat to the
 * shared viewModel, or leave the screen. The view model is initialized in onViewCreated, after
 * onCreateView has built the layout that its observers render into.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.R
import com.nhn.android.calendar.databinding.FragmentScheduleDetailRepeatBinding
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatViewModel
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class RepeatFragment : Hilt_RepeatFragment(), RepeatLayout.Listener {
    private lateinit var repeatLayout: RepeatLayout

    private val repeatViewModel by viewModels<RepeatViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentScheduleDetailRepeatBinding.inflate(
            layoutInflater,
            container,
            false,
        )
        repeatLayout = RepeatLayoutImpl(binding)
        repeatLayout.setListener(this)
        return repeatLayout.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        repeatLayout.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeRepeat()
        observeViewModel()
    }

    /**
     * Needs viewModel's event: without one there is nothing to edit, so the screen backs out and
     * the view model stays uninitialized.
     */
    private fun initializeRepeat() {
        val color = this.getUiColor(true)
        val event = viewModel.event
        if (event == null) {
            callActivityBackPressed()
            return
        }

        repeatViewModel.initialize(color, event)
    }

    private fun isRepeatEndShowing(): Boolean =
        FragmentUtils.isFragmentAddedByClass(childFragmentManager, RepeatEndFragment::class.java)

    private fun observeViewModel() {
        repeatViewModel.layoutState.observe(viewLifecycleOwner) {
            renderLayoutState(it)
        }

        repeatViewModel.uiEvents.observe(viewLifecycleOwner) {
            handleUiEvent(it)
        }
    }

    private fun renderLayoutState(layoutState: RepeatLayoutState?) {
        layoutState ?: return
        repeatLayout.setState(layoutState)
    }

    /**
     * Handles the event, then clears it, because LiveData hands the last value to every new
     * observer and a recreated view would otherwise act on it again.
     */
    private fun handleUiEvent(event: RepeatViewModel.UiEvent?) {
        event ?: return
        when (event) {
            is RepeatViewModel.UiEvent.ShowRepeatEndScreen -> showRepeatEndScreen()
            is RepeatViewModel.UiEvent.CommitEditedRepeat -> {
                viewModel.updateRepeat(event.repeatUiModel, event.repeatEndOption)
            }

            is RepeatViewModel.UiEvent.NavigateUp -> callActivityBackPressed()
        }
        repeatViewModel.clearUiEvent()
    }

    private fun showRepeatEndScreen() {
        // Repeated ShowRepeatEndScreen events would otherwise stack a second RepeatEndFragment in
        // the container.
        if (isRepeatEndShowing()) {
            return
        }

        FragmentUtils.addFragmentWithAnimators(
            childFragmentManager,
            repeatLayout.fragmentContainer.id,
            RepeatEndFragment(),
            R.anim.right_in,
            R.anim.right_out,
            R.anim.right_in,
            R.anim.right_out,
        )
    }

    /**
     * An open repeat-end screen is closed first and the press is consumed. Otherwise the view
     * model settles the edit before the default back handling runs.
     */
    override fun consumeBackPressed(): Boolean {
        if (isRepeatEndShowing()) {
            childFragmentManager.popBackStack()
            return true
        }

        repeatViewModel.confirmOrCancelEdit()
        return super.consumeBackPressed()
    }

    override fun onEvent(repeatLayoutEvent: RepeatLayoutEvent) {
        repeatViewModel.onEvent(repeatLayoutEvent)
    }
}
