/*
 * Shows the D-day widget settings: which schedule the widget counts toward, and a "D-day start"
 * checkbox. It shares the activity-scoped WidgetConfigurationViewModel with
 * WidgetDdayChoiceDialogFragment, which opens when the chooser row is tapped and is given the
 * current schedule id. onViewCreated runs three steps in order: wire the listeners, get the view
 * model and fill in its state, then either show the empty state or ask the view model for the
 * selected schedule, whose title the observer then displays.
 */
package com.nhn.android.calendar.ui.widget.config

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.databinding.FragmentWidgetDdaySettingBinding
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.ui.widget.WidgetNdsSender

@StabilityInferred(parameters = 0)
class WidgetDdaySettingFragment : BaseFragment() {

    private lateinit var binding: FragmentWidgetDdaySettingBinding

    private lateinit var viewModel: WidgetConfigurationViewModel

    private fun updateDdayState() {
        // With no D-day schedules, the label becomes a link to the schedule screen. The chooser is
        // disabled and its arrow hidden, so the empty selection dialog can't be opened.
        if (viewModel.isDdayScheduleEmpty()) {
            binding.scheduleName.setText(R.string.widget_setting_empty_dday)
            binding.scheduleName.setOnClickListener {
                launchScheduleScreen()
            }
            binding.scheduleChoiceLayout.isEnabled = false
            binding.downArrow.hide()
        } else {
            // Nothing is set here directly. The title appears when getSelectedDdayEvent, observed
            // in observeViewModel, emits.
            viewModel.loadSelectedDdaySchedule()
        }
    }

    private fun observeViewModel() {
        activity?.let {
            viewModel = ViewModelProvider(it)[WidgetConfigurationViewModel::class.java].apply {
                // This uses viewLifecycleOwner, so the observer is removed when the view is
                // destroyed.
                getSelectedDdayEvent().observe(viewLifecycleOwner) {
                    showEventTitle(it)
                }
            }

            // The checked-change listener is already in place when this line runs. If the stored
            // value changes the checkbox state, setDdayStartChecked is called again with that same
            // value.
            binding.dDayStartCheck.isChecked = viewModel.getWidgetSetting().isDdayStartChecked()
        }
    }

    private fun showEventTitle(event: Event) {
        binding.scheduleName.text = event.title
    }

    // region Click Listeners
    private fun setupListeners() {
        binding.scheduleChoiceLayout.setOnClickListener {
            onChoiceLayoutClicked()
        }

        binding.dDayStartCheck.apply {
            // This fires on both user and programmatic changes, and it keeps the view model's
            // setting in sync.
            setOnCheckedChangeListener { _, isCheck ->
                onDdayCheckChanged(isCheck)
            }
            // This fires only on a tap, so the analytics event is not sent when the initial state
            // is set.
            setOnClickListener {
                onDdayCheckClicked()
            }
        }

        loadWidgetIcon()
    }

    private fun onChoiceLayoutClicked() {
        WidgetNdsSender.sendDdayChoiceClick()
        // The currently stored schedule id is passed on, so the dialog can mark it as chosen.
        showDialogFragment(WidgetDdayChoiceDialogFragment.newInstance(viewModel.getWidgetSetting().getScheduleId()))
    }

    private fun onDdayCheckChanged(isCheck: Boolean) {
        viewModel.setDdayStartChecked(isCheck)
    }

    private fun onDdayCheckClicked() {
        WidgetNdsSender.sendDdayStartCheckClick()
    }

    // endregion

    private fun loadWidgetIcon() {
        activity?.run {
            binding.downArrow.setImageDrawable(WidgetConfigUtils.getArrowIcon(this))
        }
    }

    private fun launchScheduleScreen() {
        // Opens the delegator activity with the widget-mode and target-navigator extras.
        val intent = Intent(context, CalendarDelegatorActivity::class.java).apply {
            putExtra(
                "widgetMode",
                "targetExecute"
            )
            putExtra(
                "targetNavigatorType",
                "SCHEDULE"
            )
        }

        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWidgetDdaySettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        observeViewModel()
        // This must come after observeViewModel, because it reads viewModel.
        updateDdayState()
    }
}
