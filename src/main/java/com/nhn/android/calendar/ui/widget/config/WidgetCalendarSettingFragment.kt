/*
 * Shows the calendar section of a widget's settings: a row with the number of calendars and a
 * down-arrow that opens a calendar choice dialog. The widget type comes from the arguments built
 * by newInstance and is read in onCreate. Once the view exists, the fragment gets a view model
 * scoped to the activity, observes its calendar count and asks it to load calendars. The view
 * model is shared with the other fragments of the same activity, so the dialog and this row see
 * the same selection.
 */
package com.nhn.android.calendar.ui.widget.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.databinding.FragmentWidgetSettingBinding
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.ui.widget.WidgetNdsSender

@StabilityInferred(parameters = 0)
class WidgetCalendarSettingFragment : BaseFragment() {

    private lateinit var binding: FragmentWidgetSettingBinding

    private lateinit var viewModel: WidgetConfigurationViewModel

    private lateinit var widgetType: WidgetType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always stores the type as an Int under ARG_WIDGET_TYPE, and this line maps
        // it back to a WidgetType.
        widgetType = WidgetType.of(getNonNullArguments().getInt(ARG_WIDGET_TYPE))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWidgetSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here. initViewModel must run before observeCount and loadSettings, because
        // both use the lateinit viewModel. setupViews only registers a listener that reads
        // viewModel later, so it can run first.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initViewModel()
        observeCount()
        loadSettings()
    }

    private fun loadSettings() {
        viewModel.loadCalendars()
    }

    private fun formatCount(count: Int): String {
        // The count and the localized suffix are joined with no space, so a count of 3 gives "3"
        // followed by the widget_setting_count text.
        return "$count${getString(R.string.widget_setting_count)}"
    }

    private fun initViewModel() {
        activity?.let {
            // This is keyed to the activity, not the fragment, so every fragment in the activity
            // gets the same WidgetConfigurationViewModel instance.
            viewModel = ViewModelProvider(it)[WidgetConfigurationViewModel::class.java]
        }
    }

    private fun setupViews() {
        // When no user is logged in, the row is disabled, so the choice dialog cannot be opened.
        binding.container.isEnabled = LoginSupport.isLoggedIn()
        binding.container.setOnClickListener(::onChoiceClicked)

        setupPreviewIcon()
    }

    private fun onChoiceClicked(view: View) {
        WidgetNdsSender.sendCalendarChoiceClick(widgetType)
        // The dialog starts from the ids currently held by the shared view model.
        val timelineTypes = viewModel.getSelectedCalendarIds().value
        showDialogFragment(WidgetCalendarChoiceDialogFragment.newInstance(timelineTypes, widgetType.type))
    }

    private fun observeCount() {
        viewModel.getCalendarCount().observe(viewLifecycleOwner) {
            binding.calendarCount.text = formatCount(it!!)
        }
    }

    private fun setupPreviewIcon() {
        activity?.let {
            binding.downArrow.setImageDrawable(WidgetConfigUtils.getArrowIcon(it))
        }
    }

    companion object {

        private const val ARG_WIDGET_TYPE = "widgetType"

        @JvmStatic
        fun newInstance(widgetType: Int): WidgetCalendarSettingFragment {
            return WidgetCalendarSettingFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putInt(ARG_WIDGET_TYPE, widgetType)
                        }
                }
        }
    }
}
