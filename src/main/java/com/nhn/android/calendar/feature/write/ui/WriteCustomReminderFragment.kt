/*
 * Runs a screen for picking a custom reminder time with a wheel picker, a popup or mail type
 * switch and a remove button. Its state lives in a WriteCustomReminderViewModel scoped to the host
 * activity. Clicks and picker changes are sent to the view model as commands, and LiveData
 * observers push its state back into the views. When bottomBarVisible becomes true, the fragment
 * pops itself off the back stack.
 */
package com.nhn.android.calendar.feature.write.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.databinding.FragmentWriteCustomReminderBinding
import com.nhn.android.calendar.feature.write.logic.WriteCustomReminderViewModel
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScrollDateTimePickerView
import com.nhn.android.calendar.support.util.ReminderUtils
import java.time.LocalDateTime

/**
 * 일정 등록 - 사용자 설정 알림 등록
 */
private const val KEY_VIEW_COLOR_ID = "viewColorID"

/**
 * Argument keys written by newInstance and read back in onCreate, so both sides must use the same
 * constant.
 */
private const val KEY_WRITE_TYPE = "writeType"

class WriteCustomReminderFragment : Fragment() {

    private lateinit var binding: FragmentWriteCustomReminderBinding

    private lateinit var wheelDateTimePicker: ScrollDateTimePickerView

    private lateinit var viewModel: WriteCustomReminderViewModel

    private var viewColor = 0

    private var writeType: WriteType? = null

    /**
     * Both colors stay 0 until loadThemeColors runs in onViewCreated, so updatePromptColor must
     * not run before then.
     */
    private var promptColor = 0

    private var customAlarmColor = 0

    private var saveIcon: Drawable? = null

    private var backIcon: Drawable? = null

    private fun updatePromptColor(hasReminder: Boolean) {
        val color = if (hasReminder) customAlarmColor else promptColor
        binding.reminderCustomTimeText.setTextColor(color)
    }

    private fun loadIcons() {
        saveIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_top_save, null)
        backIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_top_back, null)
    }

    private fun loadThemeColors() {
        promptColor = ThemeResourceUtils.getColor(this, R.color.theme_reminder_select_time_prompt)
        customAlarmColor = ThemeResourceUtils.getColor(this, R.color.theme_reminder_custom_alarm)
    }

    private fun initViewModel() {
        // Scoping to the activity shares one instance with other screens of that activity, and its
        // state outlives this fragment's popBackStack.
        viewModel = ViewModelProvider(requireActivity())[WriteCustomReminderViewModel::class.java]
    }

    private fun observeViewModel() {
        // setReminderText runs before updatePicker, so the first non-null time arrives while
        // customTimeSet is false: the picker moves and the flag is set, but the text stays
        // unchanged. Later emissions update the text as well.
        viewModel.dateTime.observe(viewLifecycleOwner) { dateTime ->
            dateTime?.let {
                val dateTimeText = ReminderUtils.getReminderTextForList(requireContext(), it)
                setReminderText(dateTimeText)
                updatePicker(it)
            }
        }

        // A false value hides the remove button, switches to the prompt color and shows the hint
        // text.
        viewModel.alarmEnabled.observe(viewLifecycleOwner) { hasReminder ->
            hasReminder?.let {
                setRemoveVisibility(it)
                updateReminderEnabled(it)
            }
        }

        viewModel.applyEnabled.observe(viewLifecycleOwner) { enabled ->
            enabled?.let {
                updateSaveVisibility(it)
            }
        }

        viewModel.reminderType.observe(viewLifecycleOwner) { type ->
            type?.let {
                updateTypeSelection(it)
            }
        }

        // Only true closes the screen; null and false are ignored.
        viewModel.bottomBarVisible.observe(viewLifecycleOwner) { visible ->
            if (visible == true) {
                parentFragmentManager.popBackStack()
                viewModel.dismiss()
            }
        }
    }

    private fun updateReminderEnabled(hasReminder: Boolean) {
        updatePromptColor(hasReminder)
        // The hint passes through setReminderText, so it only appears once customTimeSet is true;
        // the color changes regardless.
        if (!hasReminder) {
            val hintText = requireContext().getString(R.string.write_reminder_hint)
            setReminderText(hintText)
        }
    }

    private fun setClickListeners() {
        binding.writeBackButton.setOnClickListener {
            viewModel.showPopup()
        }
        binding.writeConfirmButton.setOnClickListener {
            viewModel.showList()
            viewModel.trackSaveClick()
        }
        binding.reminderSwitchPopup.setOnClickListener {
            viewModel.selectReminderType(ReminderType.POPUP)
            viewModel.trackReminderTypeSelected(ReminderType.POPUP)
        }
        binding.reminderSwitchMail.setOnClickListener {
            viewModel.selectReminderType(ReminderType.MAIL)
            viewModel.trackReminderTypeSelected(ReminderType.MAIL)
        }
        binding.removeButton.setOnClickListener {
            viewModel.disableAlarm()
            viewModel.trackAlarmClear()
        }
    }

    private fun updateSaveVisibility(visible: Boolean) {
        // The flag is negated because setInvisibility takes "hide", while applyEnabled means
        // "show".
        ViewUtils.setInvisibility(binding.writeConfirmButton, !visible)
    }

    private fun updatePicker(dateTime: LocalDateTime) {
        wheelDateTimePicker.updateDateTime(
            dateTime.year,
            dateTime.monthValue,
            dateTime.dayOfMonth,
            dateTime.hour,
            dateTime.minute,
            false,
            LunarType.NOT_LUNAR,
        )
        // This flag gates setReminderText, which drops text until the picker has been moved at
        // least once.
        viewModel.customTimeSet = true
    }

    private fun setReminderText(dateTime: String) {
        // Until customTimeSet is true, every text update, including the hint, is ignored.
        if (viewModel.customTimeSet) {
            binding.reminderCustomTimeText.text = dateTime
        }
    }

    private fun setRemoveVisibility(visible: Boolean) {
        ViewUtils.setVisibility(binding.removeButton, visible)
    }

    private fun setupPicker() {
        binding.wheelDatePicker.apply {
            wheelDateTimePicker = this
            // The picker is fixed to solar dates: the leap toggle is hidden and lunar is off,
            // which matches the false and NOT_LUNAR that updatePicker passes.
            setLeapVisibility(View.GONE)
            setLunar(LunarType.NOT_LUNAR)
            // Picker changes go straight to the view model's listener. Because of this,
            // initViewModel must run before setupPicker.
            setOnDateTimeChangeListener(viewModel.dateTimeChangeListener)
        }
    }

    private fun updateTypeSelection(type: ReminderType) {
        // Exactly one of the two switches is selected for each type.
        when (type) {
            ReminderType.POPUP -> {
                binding.reminderSwitchPopup.isSelected = true
                binding.reminderSwitchMail.isSelected = false
            }
            ReminderType.MAIL -> {
                binding.reminderSwitchPopup.isSelected = false
                binding.reminderSwitchMail.isSelected = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, viewColor stays 0 and writeType stays null.
        arguments?.let {
            viewColor = it.getInt(KEY_VIEW_COLOR_ID)
            // writeType is stored as an ordinal and turned back into a WriteType here.
            writeType = WriteType.get(it.getInt(KEY_WRITE_TYPE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is not attached to container because the fragment manager adds it.
        binding = FragmentWriteCustomReminderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the view model is needed by the picker listener, the click handlers and
        // the observers. The colors must be loaded before any observer calls updatePromptColor.
        initViewModel()
        loadThemeColors()
        loadIcons()
        setupPicker()
        setClickListeners()
        observeViewModel()
    }

    companion object {
        @JvmField
        val TAG: String = WriteCustomReminderFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(viewColorId: Int, writeType: WriteType): WriteCustomReminderFragment {
            val fragment = WriteCustomReminderFragment()

            val bundle = Bundle()
            bundle.putInt(KEY_VIEW_COLOR_ID, viewColorId)
            // Only the ordinal is stored, so reordering WriteType would change what saved
            // arguments decode to.
            bundle.putInt(KEY_WRITE_TYPE, writeType.ordinal)
            fragment.arguments = bundle

            return fragment
        }
    }
}
