/*
 * Dialog that lets the user pick which calendars a widget shows. It reads the widget type and
 * preselected ids from its arguments and loads the calendar list through the activity-scoped
 * WidgetConfigurationViewModel. It then hands each emitted list, with those ids, to the adapter.
 * Confirm writes the adapter's checked ids back into the same view model and closes; cancel closes
 * without writing.
 */
package com.nhn.android.calendar.ui.widget.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetCalendarIds
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.databinding.DialogCalendarChoiceBinding
import com.nhn.android.calendar.legacy.ui.dialog.TransparentDialogFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments

class WidgetCalendarChoiceDialogFragment: TransparentDialogFragment() {

    private lateinit var binding: DialogCalendarChoiceBinding
    private lateinit var viewModel: WidgetConfigurationViewModel
    private lateinit var choiceAdapter: WidgetCalendarChoiceAdapter
    private lateinit var widgetType: WidgetType

    /**
     * Parsed from the arguments again on every read; when no ids were passed, it falls back to the
     * string "-10".
     */
    private val calendarIds: List<Long>
        get() {
            val calendarIds = getNonNullArguments().getString(ARG_CALENDAR_ID, "-10")
            return WidgetCalendarIds.stringToLong(calendarIds)
        }

    private fun setupRecyclerView() {
        choiceAdapter = WidgetCalendarChoiceAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = choiceAdapter
        }
    }

    private fun observeViewModel() {
        activity?.let {
            // Scoped to the host activity, so the list loaded here and the ids set on confirm are
            // shared with anything else in that activity that uses this view model.
            viewModel = ViewModelProvider(it)[WidgetConfigurationViewModel::class.java]
            // Lists are delivered only once this fragment is started. By then setupRecyclerView
            // has created choiceAdapter, so registering the observer first never touches an
            // uninitialized adapter.
            viewModel.calendarChoices.observe(this) { calendars ->
                choiceAdapter.updateCalendars(calendars, calendarIds)
            }
        }
    }

    private fun setupClickListeners() {
        binding.confirmButton.setOnClickListener {
            viewModel.setSelectedCalendarIds(choiceAdapter.getCheckedCalendarIds())
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun loadData() {
        // Month widgets load their own calendar set; every other type uses the general list.
        if (widgetType == WidgetType.MONTH) {
            viewModel.loadMonthCalendars()
        } else {
            viewModel.loadCalendars()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so widgetType is already set when onViewCreated calls loadData.
        widgetType = WidgetType.of(getNonNullArguments().getInt(ARG_WIDGET_TYPE))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCalendarChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerView()
        loadData()
        setupClickListeners()
    }

    companion object {

        private const val ARG_CALENDAR_ID = "calendarId"
        private const val ARG_WIDGET_TYPE = "widgetType"

        /**
         * @param calendarId calendar ids as a string, parsed by [WidgetCalendarIds.stringToLong]
         * @param widgetType Int value of [WidgetType]
         * @return WidgetCalendarChoiceDialogFragment
         */
        @JvmStatic
        fun newInstance(calendarId: String, widgetType: Int): WidgetCalendarChoiceDialogFragment {
            val f = WidgetCalendarChoiceDialogFragment()
            val args = Bundle().apply {
                putString(ARG_CALENDAR_ID, calendarId)
                putInt(ARG_WIDGET_TYPE, widgetType)
            }
            // Passing values through arguments lets the framework restore them when it recreates
            // the dialog.
            f.arguments = args
            return f
        }
    }
}
