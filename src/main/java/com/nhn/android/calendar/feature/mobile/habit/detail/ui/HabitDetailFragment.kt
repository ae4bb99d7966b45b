/*
 * Runs the screen for creating or editing a habit, linking the title, time, repeat-day, date-range
 * and reminder pickers to HabitDetailViewModel. Taps and picker events become view model calls.
 * The view model publishes a whole-screen uiState, one-shot uiEvents and per-field subModels
 * flows, and the fragment collects all of them against the view lifecycle and draws them back onto
 * the pickers. Stickers are picked in a child StickerMainFragment, and the choice comes back
 * through the activity-scoped StickerSelectionViewModel. onCreateView must assign binding before
 * onViewCreated sets up views and then observers, and navigation goes to the activity only when it
 * implements HabitFragmentHost.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.ui.extension.gone
import com.nhn.android.calendar.core.mobile.ui.extension.visible
import com.nhn.android.calendar.core.mobile.ui.extension.setVisible
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorUtils
import com.nhn.android.calendar.core.mobile.uilogic.viewmodel.ContentViewModel
import com.nhn.android.calendar.core.ui.compose.extension.moveCursorToEnd
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.FragmentHabitDetailBinding
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailErrorMessage
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiEvent
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.HabitDetailUiModel
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.LoadFailed
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel.HabitDetailUiState.Saved
import com.nhn.android.calendar.feature.mobile.sticker.StickerMainFragment
import com.nhn.android.calendar.feature.mobile.sticker.StickerStartRoute
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerSelectionViewModel
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.SupportDateTime
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.util.StickerAnimationUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edit-alert dialog buttons come back through the listener methods below, which ignore any request
 * code other than CODE_EDIT_ALERT.
 */
@AndroidEntryPoint
class HabitDetailFragment :
    Hilt_HabitDetailFragment(),
    AlertDialogFragment.OnButtonClickListener {

    /**
     * Assigned in onCreateView. hideStickerPickerIfVisible checks isInitialized because back
     * presses can arrive before a view exists.
     */
    private lateinit var binding: FragmentHabitDetailBinding

    /**
     * Uptime in milliseconds of the last confirm tap, or 0 before the first one. Only
     * isDuplicateClick reads and writes it.
     */
    private var lastConfirmClickTime = 0L

    /**
     * One Toast is reused so that repeated time errors replace the text on screen instead of
     * queueing new toasts.
     */
    private var toast: Toast? = null

    /**
     * Activity-scoped, so every fragment in the same activity that asks for it gets this same
     * instance and its state.
     */
    private val viewModel: HabitDetailViewModel by activityViewModels()

    /**
     * Activity-scoped, so a selection published to it from elsewhere in the activity reaches
     * observeStickerSelection.
     */
    private val stickerViewModel: StickerSelectionViewModel by activityViewModels()

    /**
     * Fragment-scoped; it only supplies the title length limit used by observeContentLimit.
     */
    private val contentViewModel: ContentViewModel by viewModels()

    override fun getNdsScreen(): Screen =
        Screen.HABIT_ADD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here (false) because the fragment manager attaches it.
        binding = FragmentHabitDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views and listeners are set up before observers start, so the first collected state
        // lands on pickers that are already configured.
        setupViews()
        observeViewModel()
    }

    /**
     * Back first closes an open sticker picker. Otherwise it asks the host to go back. It returns
     * true in every case, so back is consumed even when the activity is not a HabitFragmentHost.
     */
    override fun consumeBackPressed(): Boolean {
        return if (hideStickerPickerIfVisible()) {
            true
        } else {
            (activity as? HabitFragmentHost)?.navigateBack()
            true
        }
    }

    /**
     * Cancelling the edit alert only clears it in the view model, and nothing is saved.
     */
    override fun onButtonNegative(requestCode: Int) {
        if (requestCode != CODE_EDIT_ALERT) return
        viewModel.dismissEditAlert()
    }

    /**
     * Confirming the edit alert saves. The resulting Saved state is handled in observeUiState.
     */
    override fun onButtonPositive(requestCode: Int, data: String?) {
        if (requestCode != CODE_EDIT_ALERT) return
        viewModel.saveHabitChanges()
    }

    /**
     * Neutral buttons are not used by the edit alert.
     */
    override fun onButtonNeutral(requestCode: Int) { }

    private fun setupViews() {
        setupToolbar()
        setupStickerButtons()
        setupTitleInput()
        setupTimePicker()
        setupRepeatDayPicker()
        setupDatePicker()
        setupReminderPicker()
        setupNextButton()
    }

    private fun observeViewModel() {
        observeUiState()

        observeUiEvents()

        observeStickerSelection()

        observeUiModels()

        observeContentLimit()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_close)
        // Close follows the same path as back, so an open sticker picker is closed first instead
        // of leaving the screen.
        binding.toolbar.setNavigationOnClickListener {
            clearFocusAndHideKeyboard()
            consumeBackPressed()
            Nds.sendEvent(Screen.HABIT_ADD, Category.HEADER, Action.CANCEL)
        }
        binding.toolbarConfirm.setOnClickListener {
            clearFocusAndHideKeyboard()
            // Rapid repeat taps are dropped. The outcome of updateHabit comes back only through
            // uiState: Saved, an edit alert or error messages.
            if (isDuplicateClick()) return@setOnClickListener
            viewModel.updateHabit()
        }
    }

    private fun setupTimePicker() {
        binding.timeStartEndPicker.ndsEventScreen = Screen.HABIT_ADD
        // Tapping a picker header collapses the other pickers and tells the view model to confirm
        // this field.
        binding.timeStartEndPicker.setOnClickListener {
            clearFocusAndHideKeyboard()
            collapsePickersExcept(it)
            viewModel.confirmTime()
            Nds.sendEvent(Screen.HABIT_ADD, Category.EDIT, Action.SLOT_TIME)
        }
        // Raw picker events go straight to the view model, which then drives timeUiState.
        binding.timeStartEndPicker.setOnTimeStartEndPickerViewEventListener { event ->
            viewModel.onTimeStartEndPickerEvent(event)
        }
    }

    private fun setupTitleInput() {
        binding.title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke pushes the whole title. The title collector skips setText when the
            // text is equal, which stops an endless loop.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.changeTitle(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The border's activated look follows the title's focus. clearFocusAndHideKeyboard turns
        // it off by moving focus to the root.
        binding.title.setOnFocusChangeListener { _, hasFocus ->
            binding.border.isActivated = hasFocus
        }
        binding.title.setOnClickListener {
            Nds.sendEvent(Screen.HABIT_ADD, Category.EDIT, Action.TITLE)
        }
    }

    private fun setupDatePicker() {
        // The week start comes from the app settings, and selectable dates are bounded by
        // SupportDateTime's min and max.
        binding.dateStartEndPicker.setWeekStartDay(Settings.getInstance().weekStartDay)
        binding.dateStartEndPicker.setMinLocalDate(SupportDateTime.minLocalDate)
        binding.dateStartEndPicker.setMaxLocalDate(SupportDateTime.maxLocalDate)
        binding.dateStartEndPicker.setNdsEventScreen(Screen.HABIT_ADD)
        binding.dateStartEndPicker.setOnClickListener {
            clearFocusAndHideKeyboard()
            collapsePickersExcept(it)
            viewModel.confirmTargetPeriod()
            Nds.sendEvent(Screen.HABIT_ADD, Category.EDIT, Action.SLOT_PERIOD)
        }
        binding.dateStartEndPicker.setOnDateStartEndPickerViewEventListener { event ->
            viewModel.onDateStartEndPickerEvent(event)
        }
    }

    private fun setupRepeatDayPicker() {
        binding.repeatDayPicker.ndsEventScreen = Screen.HABIT_ADD
        binding.repeatDayPicker.setOnClickListener {
            clearFocusAndHideKeyboard()
            collapsePickersExcept(it)
            viewModel.confirmRepeatDays()
            Nds.sendEvent(Screen.HABIT_ADD, Category.EDIT, Action.SLOT_REPEAT)
        }
        binding.repeatDayPicker.setOnRepeatDaysChangeListener { repeatDays ->
            viewModel.changeRepeatDays(repeatDays)
        }
    }

    private fun setupReminderPicker() {
        binding.reminderPicker.ndsEventScreen = Screen.HABIT_ADD
        // Unlike the other pickers, tapping the reminder only collapses the others and makes no
        // view model call.
        binding.reminderPicker.setOnClickListener {
            clearFocusAndHideKeyboard()
            collapsePickersExcept(it)
        }
        // Any reminder change hides the keyboard and is forwarded as an event.
        binding.reminderPicker.setOnDataChangedListener { event ->
            clearFocusAndHideKeyboard()
            viewModel.onReminderPickerEvent(event)
        }
        // The toggle listener gets no view, so reminderPicker itself is passed as the one to keep
        // open.
        binding.reminderPicker.setOnToggleSwitchClickListener {
            clearFocusAndHideKeyboard()
            collapsePickersExcept(binding.reminderPicker)
        }
    }

    private fun setupNextButton() {
        binding.nextButton.setOnClickListener {
            clearFocusAndHideKeyboard()
            viewModel.navigateToHabitPreview()
            Nds.sendEvent(Screen.HABIT_ADD, Category.FOOTER, Action.NEXT)
        }
    }

    private fun setupStickerButtons() {
        // The child sticker fragment is created up front with the default id, so the container has
        // content before the picker first opens.
        showStickerMainFragment()

        binding.sticker.setOnClickListener {
            // Opening does nothing until the detail model has loaded; see showStickerPicker.
            showStickerPicker()
            clearFocusAndHideKeyboard()
            Nds.sendEvent(Screen.HABIT_ADD, Category.EDIT, Action.STICKER)
        }

        // Tapping the empty area outside the picker closes it.
        binding.emptySpacerForSticker.setOnClickListener {
            hideStickerPickerIfVisible()
        }
    }

    private fun observeUiEvents() {
        // NavigateToPreview is the only event handled, and it hands off to the host's preview.
        viewModel.uiEvent.collectLatestInLifecycle(viewLifecycleOwner) {
            when (it) {
                HabitDetailUiEvent.NavigateToPreview -> notifyHostFinished()
            }
        }
    }

    private fun observeUiState() {
        // Each emission replaces the one before it. States other than the three listed are
        // ignored.
        viewModel.uiState.collectLatestInLifecycle(viewLifecycleOwner) {
            when (it) {
                is HabitDetailUiModel -> updateUi(it)
                is LoadFailed -> showLoadFailed(it)
                is Saved -> navigateBackWithId(it.editedEventId)
                else -> {}
            }
        }
    }

    private fun observeUiModels() {
        val models = viewModel.subModels

        models.title.collectLatestInLifecycle(viewLifecycleOwner) { state ->
            binding.title.apply {
                // setText is skipped when the text is unchanged, because it would fire
                // onTextChanged again and reset the cursor.
                if (text.toString() != state.title) {
                    setText(state.title)
                }
                // A snapshot of the current state; it is null if the detail has not loaded, which
                // makes the condition false.
                val model = viewModel.uiState.value as? HabitDetailUiModel
                // Show the keyboard only once the detail has loaded
                if (state.isHabitWriteMode && state.isFirstUpdate && model?.haveKeyboardShownOnStart == false) {
                    // markKeyboardShown is called right after so the keyboard opens only on the
                    // first update in write mode.
                    SoftKeyBoardUtils.showKeyboardWithDelayed(this)
                    moveCursorToEnd()
                    viewModel.markKeyboardShown()
                }
            }
        }

        models.sticker.collectLatestInLifecycle(viewLifecycleOwner) { stickerId ->
            if (stickerId == DEFAULT_STICKER_ID) {
                // Id 501 shows the bundled drawable tinted with the decorative color. Any other id
                // clears that tint and loads through Glide only if StickerManager knows the id;
                // otherwise the previous image stays.
                binding.sticker.setImageResource(R.drawable.sticker_501)
                // When the fragment is detached, context is null and the tint is skipped.
                context?.also { safeContext ->
                    binding.sticker.setColorFilter(
                        safeContext.getColor(R.color.greenNeutralForegroundDecorative2)
                    )
                }
            } else {
                binding.sticker.clearColorFilter()
                if (StickerManager.getInstance().findSticker(stickerId) != null) {
                    StickerImageLoader.loadSticker(Glide.with(binding.sticker), binding.sticker, stickerId)
                }
            }
        }

        models.timeUiState.collectLatestInLifecycle(viewLifecycleOwner) { state ->
            binding.timeStartEndPicker.apply {
                // Start and end times are set on every emission. The header is expanded when the
                // flag asks for it, but this code never collapses it.
                setStartTime(state.startTime, state.isFirstUpdate)
                setEndTime(state.endTime, state.isFirstUpdate)
                setAllTimeSelectState(state.isAllTimeSelected)

                if (state.isNeedToShowDescription) {
                    expandHeader()
                }
            }
        }

        models.repeatDaysUiState.collectLatestInLifecycle(viewLifecycleOwner) { state ->
            if (binding.repeatDayPicker.getSelectedRepeatDays() != state.repeatDays) {
                binding.repeatDayPicker.setSelectedRepeatDays(state.repeatDays)
            }

            if (state.isNeedToShowDescription) {
                binding.repeatDayPicker.showIconTitleDescription()
            }
        }

        models.periodUiState.collectLatestInLifecycle(viewLifecycleOwner) { state ->
            binding.dateStartEndPicker.apply {
                // Dates are set on every emission. The duration view is set up only when the
                // description flag is on.
                setStartDate(state.startDate, state.isFirstUpdate)
                setEndDate(state.endDate, state.isFirstUpdate)

                if (state.isNeedToShowDescription) {
                    setupDurationView()
                }
            }
        }

        models.reminderUiState.collectLatestInLifecycle(viewLifecycleOwner) { state ->
            binding.reminderPicker.apply {
                // Animation is off for the first update and on after that. shouldApply passes
                // needToRefresh through unchanged.
                setReminderOn(state.isHabitReminderExist, suppress = true)
                setReminderOptionValue(
                    state.reminderOptionValue,
                    animate = !state.isFirstUpdate,
                    suppress = true,
                    shouldApply = state.needToRefresh,
                )
            }
        }
    }

    private fun observeStickerSelection() {
        // A null selection is ignored. LiveData hands its last value to a new observer, so a
        // recreated view receives the previous selection again and calls selectSticker a second
        // time.
        stickerViewModel.getSelectionLiveData().observe(viewLifecycleOwner) { selectedStickerInfo ->
            if (selectedStickerInfo == null) return@observe

            // The sticker goes to the view model, and the subModels sticker collector then redraws
            // the button.
            viewModel.selectSticker(selectedStickerInfo.getStickerData())
            hideStickerPickerIfVisible()
        }
    }

    private fun observeContentLimit() {
        // Each new limit replaces all of the title's input filters with one LengthFilter.
        contentViewModel.summaryMaxLength.observe(viewLifecycleOwner) { limit ->
            binding.title.filters = arrayOf(InputFilter.LengthFilter(limit))
        }
        // The limit starts at the default and follows the stored setting once it has loaded.
        contentViewModel.loadSummaryMaxLength()
    }

    private fun showStickerMainFragment(stickerId: Int = DEFAULT_STICKER_ID) {
        // replace keeps a single StickerMainFragment in the container. commit runs asynchronously.
        childFragmentManager.beginTransaction()
            .replace(
                binding.stickerFragmentContainerView.id,
                StickerMainFragment.newInstance(StickerStartRoute.DIARY_WRITE, stickerId)
            )
            .commit()
    }

    private fun showStickerPicker() {
        // The picker opens with the sticker currently in subModels. That value is only meaningful
        // once the model has loaded.
        if (viewModel.uiState.value !is HabitDetailUiModel) return
        binding.stickerPickerContainer.visible()
        showStickerMainFragment(viewModel.subModels.sticker.value)

        // The content slides in from one full height of offset, starting from the position that
        // hideStickerPickerIfVisible slides to.
        StickerAnimationUtils.slideInFromOffset(
            binding.stickerMainContentContainer,
            binding.stickerMainContentContainer.height
        )
    }

    private fun hideStickerPickerIfVisible(): Boolean {
        // Returns false when there is no view or the picker is already gone, which lets the back
        // press go on to the host.
        if (!::binding.isInitialized) return false
        if (binding.stickerPickerContainer.visibility == View.GONE) return false

        // The container is hidden only in the animation's end callback. True is returned at once,
        // so the back press counts as handled while the slide is still running.
        StickerAnimationUtils.slideToPositionY(
            binding.stickerMainContentContainer,
            binding.stickerMainContentContainer.height
        ) {
            binding.stickerPickerContainer.gone()
        }

        return true
    }

    /**
     * Views are compared by identity against the tapped picker. The reminder picker is deactivated
     * instead of collapsed.
     */
    private fun collapsePickersExcept(except: View) {
        binding.apply {
            if (timeStartEndPicker != except) {
                timeStartEndPicker.collapseWithoutTimes()
            }
            if (repeatDayPicker != except) {
                repeatDayPicker.collapse()
            }
            if (dateStartEndPicker != except) {
                dateStartEndPicker.collapse()
            }
            if (reminderPicker != except) {
                reminderPicker.deactivate()
            }
        }
    }

    /**
     * The error message is optional, and the screen navigates back whether or not one is shown.
     */
    private fun showLoadFailed(state: LoadFailed) {
        state.errorMessage?.also { reason ->
            AppToast.show(reason.text.asString(requireContext()))
        }
        (activity as? HabitFragmentHost)?.navigateBack()
    }

    private fun notifyHostFinished() {
        (activity as? HabitFragmentHost)?.showPreview()
    }

    /**
     * Handles the Saved state by asking the host to open the habit with the edited id.
     */
    private fun navigateBackWithId(recordId: Long) {
        (activity as? HabitFragmentHost)?.openHabit(recordId)
    }

    /**
     * True when the previous confirm click came less than a second ago, so a double tap saves
     * once.
     */
    private fun isDuplicateClick(): Boolean {
        // Example: taps at 5000 and 5600 give 600 < 1000, so the second tap is dropped. A third
        // tap at 6400 is compared with 5600, giving 800, so it is dropped too, because the
        // timestamp updates on every tap. On the first tap the gap from 0 is the full uptime.
        val now = SystemClock.elapsedRealtime()
        val isDuplicate = now - lastConfirmClickTime < 1000L
        lastConfirmClickTime = now
        return isDuplicate
    }

    private fun clearFocusAndHideKeyboard() {
        // The keyboard is hidden for the title. Moving focus to the root clears the title's focus,
        // and with it the border highlight.
        SoftKeyBoardUtils.hideKeyboard(binding.title)
        binding.root.requestFocus()
    }

    /**
     * Runs on every HabitDetailUiModel emission. Error messages and the edit alert are consumed at
     * the end so a later emission does not show them again.
     */
    private fun updateUi(state: HabitDetailUiModel) {
        updateTitleText(state)
        updateColors(state)
        updateNextButtonVisibility(state)
        updateButtonConstraints(state)
        updateNextButtonEnabled(state)
        updateConfirmButton(state)
        handleErrorMessages(state)
        handleEditAlert(state)
    }

    private fun updateTitleText(state: HabitDetailUiModel) {
        // A persisted habit gets the edit title; a new one gets the plain habit title.
        binding.toolbarTitle.text = if (state.isPersisted) {
            getString(R.string.habit_edit)
        } else {
            getString(R.string.habit)
        }
    }

    private fun updateColors(state: HabitDetailUiModel) {
        // One color is derived from the habit's calendar index and used to tint all four pickers.
        val resolvedColor = CategoryColorUtils.getColorIntForCategory(state.habitCalendarIndex)
        binding.timeStartEndPicker.setTintColor(resolvedColor)
        binding.repeatDayPicker.setTintColor(resolvedColor)
        binding.dateStartEndPicker.setTintColor(resolvedColor)
        binding.reminderPicker.setTintColor(resolvedColor)

        // The next button uses the category color when enabled and the theme routine button color
        // when disabled.
        val buttonTintColor = requireContext().getColor(R.color.theme_routine_button)
        val colorStateList = createColorStateList(resolvedColor, buttonTintColor)
        ViewCompat.setBackgroundTintList(binding.nextButton, colorStateList)
    }

    private fun updateNextButtonVisibility(state: HabitDetailUiModel) {
        // The next button is shown only for habits that are not yet persisted.
        binding.nextButton.setVisible(!state.isPersisted)
    }

    /**
     * The constraints are rebuilt from the current layout on every emission. When persisted, the
     * content's bottom constraint is cleared because the next button is hidden. Otherwise the
     * content's bottom is tied to the top of the next button.
     */
    private fun updateButtonConstraints(state: HabitDetailUiModel) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.scrollContainer)

        if (state.isPersisted) {
            constraintSet.clear(binding.contentContainer.id, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(
                binding.contentContainer.id,
                ConstraintSet.BOTTOM,
                binding.nextButton.id,
                ConstraintSet.TOP
            )
        }
        constraintSet.applyTo(binding.scrollContainer)
    }

    private fun updateNextButtonEnabled(state: HabitDetailUiModel) {
        // isValidForNewHabit controls whether the next button is enabled, and with it which tint
        // updateColors' color list shows.
        binding.nextButton.isEnabled = state.isValidForNewHabit
    }

    private fun updateConfirmButton(state: HabitDetailUiModel) {
        // The toolbar confirm button appears only while the view model reports the edit as valid.
        binding.toolbarConfirm.setVisible(state.isValidForUpdate)
    }

    private fun handleErrorMessages(state: HabitDetailUiModel) {
        // Returns early so that nothing is consumed when there are no messages.
        if (state.errorMessages.isEmpty()) return

        state.errorMessages.forEach { errorMessage ->
            showErrorMessage(errorMessage)
        }
        // The exact list that was shown is passed back so the view model drops just those
        // messages.
        viewModel.consumeErrorMessages(state.errorMessages)
    }

    private fun showErrorMessage(errorMessage: HabitDetailErrorMessage) {
        when (errorMessage) {
            // The two time errors go through the reusable toast so repeats replace each other.
            // Every other message uses AppToast.
            HabitDetailErrorMessage.InvalidTimeError,
            HabitDetailErrorMessage.InvalidDateTimeError -> {
                showToast(errorMessage.text.asString(requireContext()))
            }

            else -> {
                AppToast.show(errorMessage.text.asString(requireContext()))
            }
        }
    }

    private fun handleEditAlert(state: HabitDetailUiModel) {
        // A null value means there is no alert to show.
        val alertDialogType = state.habitEditAlertToShow ?: return

        HabitEditAlertDialog.showAlertDialog(this, alertDialogType)
        // The alert is cleared right after it is shown so the next uiState emission does not open
        // it again. Its buttons later call onButtonPositive or onButtonNegative.
        viewModel.dismissEditAlert()
    }

    private fun showToast(message: String) {
        // The toast is created once from the view's context. Later messages only swap its text
        // before show.
        if (toast == null) {
            toast = Toast.makeText(binding.root.context, message, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(message)
        }
        toast?.show()
    }

    private fun createColorStateList(
        @ColorInt backgroundColor: Int,
        @ColorInt disabledColor: Int
    ): ColorStateList {
        // The first matching state wins. An enabled view gets backgroundColor, and the empty set
        // matches every other view, so a disabled view gets disabledColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )

        val colors = intArrayOf(
            backgroundColor,
            disabledColor
        )

        return ColorStateList(states, colors)
    }

    companion object {
        /**
         * Request code for the edit alert's button callbacks, and the sticker id drawn from the
         * bundled drawable instead of loaded.
         */
        private const val CODE_EDIT_ALERT = 101
        private const val DEFAULT_STICKER_ID = 501
    }
}
