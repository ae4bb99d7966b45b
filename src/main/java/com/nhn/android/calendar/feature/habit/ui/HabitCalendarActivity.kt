/*
 * Runs the habit calendar settings screen, with an on/off switch, a color button, and confirm and
 * cancel buttons. onCreate sets the binding first, because both initView and observeUiState use
 * it. initView sends switch changes, clicks and saves to the view model. observeUiState then draws
 * each state the view model emits. A color picked in CategoryColorFragment comes back through
 * onColorSelected and reaches the screen only through the next emitted state.
 */
package com.nhn.android.calendar.feature.habit.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import categorycolor.CategoryColor
import com.nhn.android.calendar.AppResource
import com.nhn.android.calendar.common.nds.NdsEvents.EventAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsEventScreen
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.core.common.support.extension.collectWithLifecycle
import com.nhn.android.calendar.core.common.support.util.DrawableTintUtil
import com.nhn.android.calendar.feature.base.ui.BaseActivity
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.color.ui.CategoryColorFragment
import com.nhn.android.calendar.feature.habit.logic.HabitCalendarViewModel
import com.nhn.android.calendar.support.theme.ThemeUtils
import com.nhn.android.calendar.support.util.StatusBarUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import dagger.Binds
import dagger.Module
import databinding.ActivityHabitCalendarBinding
import fragments.FragmentReplacer
import palette.ColorTarget

/**
 * 습관 캘린더 설정 화면(스위치·색 변경·저장/취소).
 * 표시/저장은 [HabitCalendarViewModel]이, 상태 렌더([bindHabitCalendarUiState])와 버튼 리스너는 본 액티비티가 담당한다.
 * [onCreate]에서 [initView]로 버튼 리스너를, [observeUiState]로 상태 렌더를 연다.
 */
class HabitCalendarActivity : BaseActivity(), CategoryColorFragment.OnColorSelectedListener {

    private lateinit var binding: ActivityHabitCalendarBinding

    private val viewModel: HabitCalendarViewModel by viewModels()

    // 한 번만 inflate 해 두고 색만 바꿔 쓴다.
    private val writeColorShape by lazy {
        // mutate() gives this activity its own drawable state, so recoloring it does not change
        // other users of the same shape resource; the cast requires the resource to be a
        // GradientDrawable.
        ResourcesCompat.getDrawable(resources, AppResource.DrawableRes.shape_write_color, null)?.mutate() as GradientDrawable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHabitCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        observeUiState()
    }

    // --- Rendering ---

    // 로드 상태에 따라 화면을 갱신하거나 종료한다.
    private fun bindHabitCalendarUiState(uiState: HabitCalendarUiState) {
        // Any load state not listed here leaves the screen as it is.
        when (uiState.loadState) {
            HabitCalendarLoadState.LOADED,
            HabitCalendarLoadState.EDITED,
            HabitCalendarLoadState.SAVING -> applyLoadedState(uiState)
            // These states close the screen without setting a result, so a caller sees the same
            // outcome for a successful save and a failed one.
            HabitCalendarLoadState.LOAD_FAILED,
            HabitCalendarLoadState.SAVED,
            HabitCalendarLoadState.SAVE_FAILED -> finish()
            else -> Unit
        }
    }

    /** 테마 색·버튼 tint·배경을 [themeColor]로 적용한다. */
    private fun applyThemeColor(themeColor: Int) {
        // The option theme derived from themeColor supplies a matching foreground and background
        // pair, and every tint below uses one of the two.
        val optionColorTheme = ThemeUtils.getOptionColorTheme(this, themeColor)

        binding.cancelButton.setImageDrawable(
            DrawableTintUtil.tintDrawable(binding.cancelButton.drawable, optionColorTheme.getForegroundColor()),
        )
        binding.toolbarConfirm.setImageDrawable(
            DrawableTintUtil.tintDrawable(binding.toolbarConfirm.drawable, optionColorTheme.getForegroundColor()),
        )

        // setColor changes the cached shape in place before it is assigned as the header
        // background.
        writeColorShape.setColor(optionColorTheme.getBackgroundColor())
        binding.headerBackground.background = writeColorShape
        binding.title.setTextColor(optionColorTheme.getForegroundColor())
        binding.toolbar.setBackgroundColor(optionColorTheme.getBackgroundColor())
        binding.switchButton.setTintColor(optionColorTheme.getBackgroundColor())

        setToolbarColor(optionColorTheme.getBackgroundColor())
        // The last flag is true whenever the foreground is any color other than white, so only a
        // white foreground gives false.
        StatusBarUtils.applyStatusBarColor(
            this,
            optionColorTheme.getBackgroundColor(),
            optionColorTheme.getForegroundColor() != Color.WHITE,
        )
    }

    private fun setConfirmVisible(visible: Boolean) {
        binding.toolbarConfirm.isVisible = visible
    }

    // UiState 기반 분기(applyThemeColor / setConfirmVisible / updateSwitch).
    private fun applyLoadedState(uiState: HabitCalendarUiState) {
        // SAVING is drawn the same way as LOADED and EDITED, so the screen stays visible and fully
        // painted while the save is running.
        applyThemeColor(uiState.themeColor)
        setConfirmVisible(uiState.confirmVisible)
        updateSwitch(uiState.switchChecked, uiState.switchEnabled)
    }

    /** 스위치의 체크/활성 상태를 [switchChecked]/[switchEnabled]로 맞춘다. */
    private fun updateSwitch(switchChecked: Boolean, switchEnabled: Boolean) {
        binding.switchButton.isChecked = switchChecked
        binding.switchButton.isEnabled = switchEnabled
    }

    private fun showColorPicker(themeColor: Int) {
        // 스위치가 비활성이면 색을 고를 수 없다.
        if (!viewModel.uiState.value.switchEnabled) return
        FragmentReplacer.replaceWithAnimation(
            manager = supportFragmentManager,
            containerViewId = binding.container.id,
            fragment = CategoryColorFragment.newInstance(ColorTarget.CALENDAR, themeColor),
            tag = "colorGridFragment",
            enter = AppResource.AnimResIds.right_in,
            exit = AppResource.AnimResIds.right_out,
            popEnter = AppResource.AnimResIds.right_in,
            popExit = AppResource.AnimResIds.right_out,
        )
    }

    // --- UI setup ---

    private fun initView() {
        // Each check change is forwarded at once; whether confirm then shows depends on the
        // confirmVisible value in the state that comes back.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked -> viewModel.onSwitchChanged(isChecked) }

        binding.colorButton.setOnClickListener {
            NdsLogger.log(
                NdsEventScreen.MENU_HABIT_MANAGEMENT,
                EventAction.MENU,
                NdsAction.COLOR,
            )
            // The current theme color is passed so the picker opens with that color selected.
            showColorPicker(viewModel.uiState.value.themeColor)
        }
        binding.toolbarConfirm.setOnClickListener {
            NdsLogger.log(
                NdsEventScreen.MENU_HABIT_MANAGEMENT,
                EventAction.HEADER,
                NdsAction.SAVE,
            )
            // The outcome comes back only through uiState: SAVING keeps the screen open, and SAVED
            // or SAVE_FAILED finish it.
            viewModel.save()
        }
        binding.cancelButton.setOnClickListener {
            NdsLogger.log(
                NdsEventScreen.MENU_HABIT_MANAGEMENT,
                EventAction.HEADER,
                NdsAction.CANCEL,
            )
            // Cancel finishes without calling save, so edits held in the view model are not saved.
            finish()
        }
    }

    private fun observeUiState() {
        // Collection pauses below STARTED; when the activity starts again, the latest state is
        // drawn, so changes made while stopped still reach the views.
        viewModel.uiState.collectWithLifecycle(this, Lifecycle.State.STARTED) { bindHabitCalendarUiState(it) }
    }

    override fun onColorSelected(selectedCategoryColor: CategoryColor) {
        // The new color is not drawn here; applyThemeColor repaints the screen when the view model
        // emits the updated themeColor.
        viewModel.selectColor(selectedCategoryColor)
    }

    @Module
    abstract class HabitCalendarModule {
        @bh.d_2
        @ViewModelKey(HabitCalendarViewModel::class)
        @Binds
        abstract fun bindViewModel(viewModel: HabitCalendarViewModel): ViewModel
    }
}
