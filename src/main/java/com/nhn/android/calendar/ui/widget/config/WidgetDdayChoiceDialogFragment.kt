/*
 * Shows a dialog where the user picks one D-day schedule for the widget, using the activity-scoped
 * WidgetConfigurationViewModel that the settings screen also uses. The list comes from that view
 * model's D-day schedules LiveData, and the row matching the schedule id passed in the arguments
 * is marked. Apply sends the adapter's current selection back to the view model and then closes
 * the dialog; cancel just closes it.
 */
package com.nhn.android.calendar.ui.widget.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.databinding.DialogCalendarChoiceBinding
import com.nhn.android.calendar.legacy.ui.dialog.TransparentDialogFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments

@StabilityInferred(parameters = 0)
class WidgetDdayChoiceDialogFragment : TransparentDialogFragment() {

    private lateinit var binding: DialogCalendarChoiceBinding

    private lateinit var viewModel: WidgetConfigurationViewModel

    private lateinit var choiceAdapter: WidgetDdayChoiceAdapter

    /**
     * Returns -1 when the arguments have no schedule id, so the adapter receives an id that
     * matches no row.
     */
    private fun getScheduleId(): Long {
        return getNonNullArguments().getLong(
            KEY_SCHEDULE_ID,
            -1
        )
    }

    private fun initViewModel() {
        activity?.run {
            // The view model is scoped to the host activity, not to this dialog, so the choice
            // made here reaches the settings fragment that opened it.
            viewModel = ViewModelProvider(this)[WidgetConfigurationViewModel::class.java]

            // The observer uses the fragment as owner, so LiveData waits until the fragment is
            // STARTED before it delivers a value. By then setupRecyclerView has already assigned
            // choiceAdapter, even though this runs first.
            viewModel.getDdaySchedules().observe(this@WidgetDdayChoiceDialogFragment) { layers ->
                choiceAdapter.updateItems(
                    layers,
                    getScheduleId()
                )
            }
        }

        binding.titleText.setText(R.string.dday_widget_select_layer_title)
    }

    private fun setupRecyclerView() {
        choiceAdapter = WidgetDdayChoiceAdapter()
        binding.layerRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = choiceAdapter
        }
    }

    private fun setupClickListeners() {
        binding.applyButton.setOnClickListener {
            // Forwards whatever selectedId the adapter holds when Apply is tapped.
            viewModel.selectDdaySchedule(choiceAdapter.selectedId)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun loadLayers() {
        viewModel.loadDdaySchedules()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCalendarChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
        setupRecyclerView()
        // This needs viewModel, so it must run after initViewModel. The result arrives through the
        // observer registered above.
        loadLayers()
        setupClickListeners()
    }

    companion object {
        private const val KEY_SCHEDULE_ID = "scheduleId"

        @JvmStatic
        fun newInstance(scheduleId: Long): WidgetDdayChoiceDialogFragment {
            return WidgetDdayChoiceDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_SCHEDULE_ID, scheduleId)
                }
            }
        }
    }
}
