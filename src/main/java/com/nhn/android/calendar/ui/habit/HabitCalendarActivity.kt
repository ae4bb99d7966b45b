/*
 * Lets the user edit a calendar's color and color switch, then save or cancel, while the whole
 * screen is repainted from one view-model state. onCreate inflates the binding, wires listeners
 * that forward user actions to the view model, then collects its uiState. Each state is either
 * rendered (theme, confirm button, switch) or closes the activity. A color is chosen in a
 * ColorPickerFragment whose onColorSelected callback hands the color back to the view model.
 * HabitModule puts the view model into an injection map keyed by its class.
 */
package com.nhn.android.calendar.ui.habit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.core.common.support.extension.collectWhenStarted
import com.nhn.android.calendar.core.common.support.util.tintDrawable
import com.nhn.android.calendar.support.theme.themeColor
import com.nhn.android.calendar.support.util.applyStatusBar
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import com.nhn.android.calendar.ui.color.ColorPickerFragment
import com.nhn.android.calendar.ui.support.replaceFragment
import com.nhn.android.calendar.ui.write.WriteType
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import databinding.HabitCalendarBinding
import model.CategoryColor

class HabitCalendarActivity : ComposeBaseActivity(), ColorPickerFragment.ColorPickerListener {

    private val viewModel: HabitCalendarViewModel by viewModels()
    private lateinit var binding: HabitCalendarBinding
    /**
     * mutate() gives this instance its own state, so setColor in applyTheme does not recolor other
     * users of the same drawable resource.
     */
    private val writeColorDrawable: GradientDrawable by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.shape_write_color,
            null,
        )?.mutate() as GradientDrawable
    }

    /**
     * Derives text and background colors from the state color via themeColor and applies them to
     * the toolbar icons and title, the color circle, the switch tint, the screen background and
     * the status bar.
     */
    private fun applyTheme(color: Int) {
        val categoryTheme = themeColor(this, color)

        binding.toolbarCancel.drawable.tintDrawable(tintColor = categoryTheme.textColor)
            .also { binding.toolbarCancel.setImageDrawable(it) }
        binding.toolbarConfirm.drawable.tintDrawable(tintColor = categoryTheme.textColor)
            .also { binding.toolbarConfirm.setImageDrawable(it) }
        writeColorDrawable.setColor(categoryTheme.backgroundColor)
        binding.colorCircle.background = writeColorDrawable
        binding.toolbarTitle.setTextColor(categoryTheme.textColor)

        binding.toolbar.setBackgroundColor(categoryTheme.backgroundColor)
        binding.calendarSwitch.setTintColor(categoryTheme.backgroundColor)
        applyBackgroundColor(categoryTheme.backgroundColor)

        // Light status-bar mode is chosen whenever the text color is anything but pure white, e.g.
        // dark text on a pale background gives true.
        val isLightMode = (categoryTheme.textColor != Color.WHITE)
        applyStatusBar(this, categoryTheme.backgroundColor, isLightMode)
    }

    private fun setConfirmVisible(isVisible: Boolean) {
        binding.toolbarConfirm.isVisible = isVisible
    }

    /**
     * Runs for every loaded, edited or saving state, so no view keeps a value from an older state.
     */
    private fun renderUiState(uiState: HabitCalendarUiState) {
        applyTheme(color = uiState.color)
        setConfirmVisible(isVisible = uiState.confirmVisible)
        bindColorSwitch(
            isChecked = uiState.colorChecked,
            isEnabled = uiState.colorEnabled,
        )
    }

    private fun bindColorSwitch(isChecked: Boolean, isEnabled: Boolean) {
        binding.calendarSwitch.isChecked = isChecked
        binding.calendarSwitch.isEnabled = isEnabled
    }

    private fun openColorPicker(color: Int) {
        // The same colorEnabled flag that disables the switch also blocks opening the picker.
        if (!viewModel.uiState.value.colorEnabled) {
            return
        }
        val colorPickerFragment = ColorPickerFragment.newInstance(WriteType.CALENDAR, color)
        replaceFragment(
            supportFragmentManager,
            binding.fragmentContainer.id,
            colorPickerFragment,
            "colorGridFragment",
            R.anim.right_in,
            R.anim.right_out,
            R.anim.right_in,
            R.anim.right_out,
        )
    }

    private fun initView() {
        binding.calendarSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setColorChecked(isChecked)
        }
        binding.colorLayout.setOnClickListener {
            NdsLogger.sendLog(
                screen = NdsCodes.NdsEventScreen.MENU_HABIT_MANAGEMENT,
                action = NdsCodes.NdsCategory.MENU,
                on = NdsCodes.NdsAction.COLOR,
            )
            // The color is read from the current state at click time, so the picker starts from
            // the latest selection.
            openColorPicker(viewModel.uiState.value.color)
        }
        binding.toolbarConfirm.setOnClickListener {
            NdsLogger.sendLog(
                screen = NdsCodes.NdsEventScreen.MENU_HABIT_MANAGEMENT,
                action = NdsCodes.NdsCategory.HEADER,
                on = NdsCodes.NdsAction.SAVE,
            )
            viewModel.save()
        }
        binding.toolbarCancel.setOnClickListener {
            NdsLogger.sendLog(
                screen = NdsCodes.NdsEventScreen.MENU_HABIT_MANAGEMENT,
                action = NdsCodes.NdsCategory.HEADER,
                on = NdsCodes.NdsAction.CANCEL,
            )
            // Cancel closes the screen without calling save.
            finish()
        }
    }

    private fun bindHabitCalendarUiState(uiState: HabitCalendarUiState) {
        // Loaded, edited and saving states are drawn. Load failure, saved and save failure all
        // close the screen. Any other status is ignored.
        when (uiState.status) {
            HabitCalendarStatus.LOADED,
            HabitCalendarStatus.EDITED,
            HabitCalendarStatus.SAVING,
                -> renderUiState(uiState = uiState)
            HabitCalendarStatus.LOAD_FAILED,
            HabitCalendarStatus.SAVED,
            HabitCalendarStatus.SAVE_FAILED,
                -> finish()
            else -> Unit
        }
    }

    private fun observeUiState() {
        // Collection runs only while the activity is at least STARTED, so views are not touched
        // while it is stopped.
        viewModel.uiState.collectWhenStarted(
            lifecycleOwner = this,
            minActiveState = Lifecycle.State.STARTED,
            collector = ::bindHabitCalendarUiState,
        )
    }

    /**
     * The picked color is not drawn here; it reaches the views only through the next uiState
     * emission.
     */
    override fun onColorSelected(selectedCategoryColor: CategoryColor) {
        viewModel.selectColor(selectedCategoryColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and used by initView and the collector, so it must be assigned
        // before either runs.
        binding = HabitCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observeUiState()
    }

    /**
     * Lets the shared viewModels() factory look up HabitCalendarViewModel by its class key.
     */
    @Module
    abstract class HabitModule {
        @Binds
        @IntoMap
        @ViewModelKey(HabitCalendarViewModel::class)
        abstract fun bindViewModel(viewModel: HabitCalendarViewModel): ViewModel
    }
}
