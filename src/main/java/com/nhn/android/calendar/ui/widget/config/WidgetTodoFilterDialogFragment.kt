package com.nhn.android.calendar.ui.widget.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.databinding.DialogCalendarChoiceBinding
import com.nhn.android.calendar.legacy.ui.dialog.TransparentDialogFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments

class WidgetTodoFilterDialogFragment : TransparentDialogFragment() {

    private lateinit var binding: DialogCalendarChoiceBinding

    private lateinit var choiceAdapter: WidgetTodoFilterAdapter

    private lateinit var viewModel: WidgetConfigurationViewModel

    private fun getSelectedFilters(): List<WidgetTodoCompleteFilter> {
        // If the argument is missing, it falls back to the id of ALL written as a string, so
        // decoding always receives a value.
        val filterIds = getNonNullArguments().getString(
            FILTER_IDS_ARG,
            WidgetTodoCompleteFilter.ALL.id.toString()
        )

        return WidgetTodoCompleteFilter.fromFilterIds(filterIds)
    }

    private fun setupRecyclerView() {
        choiceAdapter = WidgetTodoFilterAdapter()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = choiceAdapter
        }
    }

    private fun initViewModel() {
        activity?.let {
            // The same activity-scoped instance as the configuration screen, so setTodoFilterIds
            // updates what that screen observes.
            viewModel = ViewModelProvider(it).get(WidgetConfigurationViewModel::class.java)
        }
    }

    private fun bindButtons() {
        binding.title.setText(R.string.todo_widget_view_option)

        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }

        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        // The ids come from the adapter's multi-choice, not from the checkbox views.
        viewModel.setTodoFilterIds(choiceAdapter.getCheckedIds())
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun loadFilters() {
        choiceAdapter.setCheckedItems(getSelectedFilters())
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
        // setupRecyclerView must run before loadFilters, because choiceAdapter is lateinit and is
        // assigned here.
        setupRecyclerView()
        loadFilters()
        bindButtons()
    }

    companion object {
        private const val FILTER_IDS_ARG = "filterIds"

        /**
         * The ids are kept in the arguments bundle, which the fragment framework restores when the
         * dialog is recreated. getSelectedFilters reads them back from there.
         */
        @JvmStatic
        fun newInstance(filterIds: String): WidgetTodoFilterDialogFragment {
            val dialog = WidgetTodoFilterDialogFragment()
            val arg = Bundle()
            arg.putString(FILTER_IDS_ARG, filterIds)
            dialog.arguments = arg

            return dialog
        }
    }
}
