/*
 * Shows the timetable the widget is set to use and lets the user tap the row to open a dialog to
 * choose another. The view is built in onCreateView. onViewCreated then wires the click listener,
 * gets the view model shared through the activity, observes its current and new timetable, and
 * only then asks it to load. Because viewModel is assigned in initViewModel, loadTimetable has to
 * run after it. An empty current timetable turns the row into a disabled "no timetable" label. An
 * empty new timetable triggers a reload instead.
 */
package com.nhn.android.calendar.ui.widget.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.databinding.FragmentWidgetTimetableSettingBinding
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.ui.widget.WidgetNdsSender

class WidgetTimetableSettingFragment : BaseFragment() {

    private lateinit var binding: FragmentWidgetTimetableSettingBinding
    private lateinit var viewModel: WidgetConfigurationViewModel

    private fun initEventListeners() {
        with(binding) {
            layout.setOnClickListener {
                openChoiceDialog(it)
            }

            setArrowInitialState()
        }
    }

    private fun openChoiceDialog(view: View) {
        // The stats event goes out before the dialog is shown, so every tap that reaches here is
        // counted.
        WidgetNdsSender.sendTimetableChoiceClick()
        // The dialog gets the id stored in the view model's widget setting, which showTimetable
        // keeps up to date.
        showDialog(
            WidgetTimetableChoiceDialogFragment.newInstance(
                viewModel.getWidgetSetting().getTimetableId().toLong()
            )
        )
    }

    private fun setArrowInitialState() {
        activity?.let {
            binding.downArrow.setImageDrawable(
                WidgetConfigUtils.getArrowIcon(it)
            )
        }
    }

    private fun initViewModel() {
        activity?.let {
            // Scoping the provider to the activity returns the same view model instance to the
            // other fragments and dialogs of that activity.
            viewModel =
                ViewModelProvider(it).get(WidgetConfigurationViewModel::class.java)

            viewModel.getNewTimetable().observe(viewLifecycleOwner) {
                showNewTimetable(it)
            }

            viewModel.getCurrentTimetable().observe(viewLifecycleOwner) {
                showTimetable(it)
            }
        }
    }

    private fun showTimetable(timetable: WidgetTimetable) {
        if (timetable.isEmpty()) {
            showNotExistTimetable()
            return
        }

        // Writing the shown id back into the view model makes the next choice dialog open with
        // this timetable preselected.
        viewModel.setTimetableId(timetable.getId())
        binding.timetableName.text = timetable.getName()
    }

    private fun showNewTimetable(timetable: WidgetTimetable) {
        if (timetable.isEmpty()) {
            // A blank name is never shown here; the view model is asked to reload instead.
            viewModel.reloadTimetable()
            return
        }
        binding.timetableName.text = timetable.getName()
    }

    private fun showNotExistTimetable() {
        binding.timetableName.setText(R.string.setting_not_exist_timetable)

        // A disabled view does not perform clicks, so openChoiceDialog cannot run while no
        // timetable exists.
        binding.layout.isEnabled = false
        binding.downArrow.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment attaches the returned root itself, so the binding must not attach it to
        // container.
        binding = FragmentWidgetTimetableSettingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initEventListeners()
        initViewModel()

        // The observers are registered before loading, so the loaded result reaches showTimetable
        // and showNewTimetable.
        viewModel.loadTimetable()
    }
}
