package com.nhn.android.calendar.ui.widget.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.databinding.FragmentWidgetTodoSettingBinding
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.ui.widget.WidgetNdsSender

class WidgetTodoSettingFragment : BaseFragment() {

    private lateinit var binding: FragmentWidgetTodoSettingBinding
    /**
     * Assigned only in observeViewModel when an activity is attached; the listeners and
     * refreshViews read it, so using them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WidgetConfigurationViewModel

    private val onCompleteFilterToggle = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        WidgetNdsSender.sendCompleteFilterToggle()
        ViewUtils.setVisibility(binding.completeFilterSelectLayout, isChecked)
        viewModel.setCompleteFilterEnabled(isChecked)
    }

    private val onCompleteFilterTitleClick = View.OnClickListener {
        WidgetNdsSender.sendCompleteFilterSelectClick()
        // The dialog is seeded with the filter currently held in the view model's config.
        WidgetTodoFilterDialogFragment.newInstance(viewModel.widgetConfig().todoFilter())
            .also { showDialog(it) }
    }

    private val composedConfig = Observer<WidgetConfigUpdateModel> {
        refreshViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWidgetTodoSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on before observeViewModel runs refreshViews. refreshViews detaches
        // onCompleteFilterToggle while it sets isChecked programmatically.
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        activity?.let {
            // Keyed on the activity, so this fragment shares one view model instance with anything
            // else in that activity asking for the same class.
            viewModel = ViewModelProvider(it)[WidgetConfigurationViewModel::class.java].apply {
                configUpdateLiveData().observe(viewLifecycleOwner, composedConfig)
            }
            // Draws the stored state at once instead of waiting for the observer's first delivery.
            refreshViews()
        }
    }

    private fun setupListeners() {
        binding.completeFilterCheck.setOnCheckedChangeListener(onCompleteFilterToggle)
        binding.completeFilterSelectLayout.setOnClickListener(onCompleteFilterTitleClick)
        updateBackground()
    }

    private fun updateBackground() {
        activity?.let {
            binding.downArrow.setImageDrawable(WidgetConfigUtils.getArrowIcon(it))
        }
    }

    private fun refreshViews() {
        binding.completeFilterCheck.setOnCheckedChangeListener(null)
        // Without the detach above, this programmatic change would fire onCompleteFilterToggle,
        // calling WidgetNdsSender again and writing the same value back to the view model.
        binding.completeFilterCheck.isChecked = viewModel.isCompleteFilterEnabled
        binding.completeFilterCheck.setOnCheckedChangeListener(onCompleteFilterToggle)
        ViewUtils.setVisibility(binding.completeFilterSelectLayout, viewModel.isCompleteFilterEnabled)
        updateTitle()
    }

    private fun updateTitle() {
        binding.completeFilterSelect.text = viewModel.completeFilterTitle()
    }
}
