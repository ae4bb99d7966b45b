/*
 * Dialog that lets the user choose one calendar for a timetable widget, starting from the calendar
 * id passed to newInstance. It shares the activity-scoped WidgetConfigurationViewModel, asks it to
 * load calendars, and feeds every list it emits into a WidgetTimetableChoiceAdapter. Confirm
 * writes the adapter's current pick back through setCalendarId. Cancel closes the dialog without
 * writing anything.
 */
package com.nhn.android.calendar.ui.widget.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.databinding.DialogCalendarChoiceBinding
import com.nhn.android.calendar.legacy.ui.dialog.TransparentDialogFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments

class WidgetTimetableChoiceDialogFragment : TransparentDialogFragment() {

    companion object {

        private const val KEY_CALENDAR_ID = "calendarId"

        @JvmStatic
        fun newInstance(calendarId: Long): WidgetTimetableChoiceDialogFragment {
            return WidgetTimetableChoiceDialogFragment().apply {
                arguments = Bundle().apply { putLong(KEY_CALENDAR_ID, calendarId) }
            }
        }
    }

    private lateinit var binding: DialogCalendarChoiceBinding

    private lateinit var viewModel: WidgetConfigurationViewModel
    private lateinit var choiceAdapter: WidgetTimetableChoiceAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCalendarChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer set up here uses choiceAdapter, which setupRecyclerView creates next;
        // LiveData delivers only once the fragment is started, which happens after onViewCreated
        // returns.
        setupViewModel()
        setupRecyclerView()
        requestCalendars()
        setupClickListeners()
    }

    private fun requestCalendars() {
        viewModel.loadCalendars()
    }

    private fun getCalendarId(): Long {
        // Falls back to -10L when the argument is missing; the adapter then receives that value as
        // the preselected id.
        return getNonNullArguments().getLong(KEY_CALENDAR_ID, -10L)
    }

    private fun setupRecyclerView() {
        choiceAdapter = WidgetTimetableChoiceAdapter()

        binding.calendarList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = choiceAdapter
        }
    }

    private fun setupViewModel() {
        activity?.let {
            viewModel = ViewModelProvider(it)
                .get(WidgetConfigurationViewModel::class.java)
                .apply {
                    calendars().observe(this@WidgetTimetableChoiceDialogFragment) { calendars ->
                        choiceAdapter.updateCalendars(calendars, getCalendarId())
                    }
                }
        }

        binding.title.setText(R.string.timetable_select)
    }

    private fun setupClickListeners() {
        binding.confirmButton.setOnClickListener {
            // Writes whatever the adapter holds, which is the original argument id if the user
            // tapped nothing.
            viewModel.setCalendarId(choiceAdapter.getSelectedCalendarId())
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

}
