/*
 * Fragment for editing when a repeating schedule ends. It wraps the inflated binding in
 * RepeatEndLayoutImpl and passes every layout event to RepeatEndViewModel, whose state it draws
 * back into the layout. After the view is created it seeds the editor from the parent fragment's
 * RepeatViewModel and then starts observing. A commit event writes the edited end option back to
 * that parent view model. onCreateView must run first, because the observers use repeatEndLayout.
 */
package com.nhn.android.calendar.feature.detail.repeat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.databinding.FragmentScheduleDetailRepeatEndBinding
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatEndViewModel
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RepeatEndFragment :
    Hilt_RepeatEndFragment(),
    RepeatEndLayout.Listener {
    private val viewModelDelegate: RepeatEndViewModel by viewModels()
    private lateinit var repeatViewModel: RepeatViewModel
    private lateinit var repeatEndLayout: RepeatEndLayout
    private val repeatEndViewModel: RepeatEndViewModel
        get() = viewModelDelegate

    private fun bindRepeatViewModel() {
        // Scoping this to the parent fragment shares the instance with the hosting screen, so an
        // end option committed here reaches that screen.
        repeatViewModel = ViewModelProvider(requireParentFragment())[RepeatViewModel::class.java]
        // If the parent has no layout state yet, initialize is skipped and the editor starts
        // unseeded.
        repeatViewModel.layoutState.value?.let {
            repeatEndViewModel.initialize(
                this.getUiColor(),
                it.repetitionUiModel?.repeatType,
                it.repeatStartDatetime,
                it.repeatEndOption,
                it.isLunar,
            )
        }
    }

    private fun observeViewModel() {
        repeatEndViewModel.stateLiveData.observe(viewLifecycleOwner) {
            // Null states are skipped, so the layout keeps its last drawn state.
            it ?: return@observe
            repeatEndLayout.setState(it)
        }
        repeatEndViewModel.eventLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                is RepeatEndViewModel.UiEvent.CommitEditedRepeatEndOption -> {
                    repeatViewModel.changeRepeatEndOption(it.repeatEndOption)
                }
                is RepeatEndViewModel.UiEvent.NavigateUp -> {
                    callActivityBackPressed()
                }
            }
            // Together with the null skip above, clearing after handling keeps one event from
            // running twice when LiveData redelivers its latest value.
            repeatEndViewModel.clearUiEvent()
        }
    }

    override fun onEvent(event: RepeatEndLayoutEvent) {
        repeatEndViewModel.onEvent(event)
    }

    override fun consumeBackPressed(): Boolean {
        // The edit completion is tracked before the base class decides whether it consumes the
        // back press.
        repeatEndViewModel.trackEditCompletion()
        return super.consumeBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentScheduleDetailRepeatEndBinding.inflate(layoutInflater, container, false)
        repeatEndLayout = RepeatEndLayoutImpl(binding)
        repeatEndLayout.setListener(this)
        return repeatEndLayout.view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This order sets repeatViewModel before any commit event can reach the observer that uses
        // it.
        bindRepeatViewModel()
        observeViewModel()
    }
}
