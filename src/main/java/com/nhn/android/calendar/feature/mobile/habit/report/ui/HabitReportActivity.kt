/*
 * Shows the report screen for one habit. It loads the habit named by an event id and target date
 * in the launching intent, then renders its title, sticker, info chips, achievement percentage and
 * a month calendar the user can stamp. HabitReportViewModel owns all state, and the activity
 * collects its flows while STARTED and binds views from them, finishing when the habit is removed
 * or fails to load. A more-menu maps picker positions onto HabitReportOptionMenu to edit, copy,
 * delete or share the report as a PNG. Edit, copy and new-habit screens all report back through
 * one result launcher, which reloads the habit or closes this screen.
 */
package com.nhn.android.calendar.feature.mobile.habit.report.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.extension.getSerializableExtraCompat
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.habit.HabitMonthSchedule
import com.nhn.android.calendar.core.mobile.model.habit.toLocalizedHabitTemplate
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.core.mobile.ui.layout.FlowLayout
import com.nhn.android.calendar.core.mobile.ui.view.IconChipView
import com.nhn.android.calendar.core.mobile.ui.view.ReminderPickerView
import com.nhn.android.calendar.core.mobile.uilogic.AccessibilityBinder
import com.nhn.android.calendar.feature.mobile.habit.R
import com.nhn.android.calendar.feature.mobile.habit.databinding.ActivityHabitReportBinding
import com.nhn.android.calendar.feature.mobile.habit.databinding.HabitSharableAreaLayoutBinding
import com.nhn.android.calendar.feature.mobile.habit.detail.ui.HabitActivity
import com.nhn.android.calendar.feature.mobile.habit.detail.ui.HabitDetailUiTextMaker
import com.nhn.android.calendar.feature.mobile.habit.interaction.ui.HabitCompleteDialogFragment
import com.nhn.android.calendar.feature.mobile.habit.interaction.ui.HabitCompletePercentageInteraction
import com.nhn.android.calendar.feature.mobile.habit.interaction.ui.HabitHalfCompleteDialogFragment
import com.nhn.android.calendar.feature.mobile.habit.report.logic.HabitReportViewModel
import com.nhn.android.calendar.feature.mobile.habit.template.ui.HabitTemplateFragment
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalTime

@AndroidEntryPoint
class HabitReportActivity : Hilt_HabitReportActivity(), AlertDialogFragment.OnButtonClickListener {
    override fun getNdsScreen(): Screen = Screen.HABIT_DETAIL

    private lateinit var binding: ActivityHabitReportBinding
    /**
     * Bound to the same root as binding, so it reaches the calendar area views that live inside
     * the inflated activity layout.
     */
    private lateinit var shareTargetBinding: HabitSharableAreaLayoutBinding

    /**
     * Kept so that repeated errors replace the text of one Toast instead of queuing a new Toast
     * each time.
     */
    private var toast: Toast? = null

    private val viewModel: HabitReportViewModel by viewModels()
    private val uiTextMaker = HabitDetailUiTextMaker(this)
    /**
     * One adapter instance serves the month view for the whole activity life; setupShareAdapter
     * attaches it and bindMonthSchedule feeds it.
     */
    private val monthViewAdapter: HabitMonthViewAdapter = HabitMonthViewAdapter()

    /**
     * The enum order fixes both the item order shown in showOptionMenuDialog and the position
     * lookup in onOptionMenuSelected, so the two stay aligned only while both use this array.
     */
    private val optionMenus = HabitReportOptionMenu.values()
    private val moreMenuItemClickListener = object : ItemPickerDialogFragment.OnItemClickListener {
        override fun onItemSelected(position: Int, dialogId: Int) {
            onOptionMenuSelected(position)
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires. Edit, copy and template-based write screens all return
     * here, and any result other than RESULT_OK leaves the screen unchanged.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult

        onEditResult(result)
    }

    private fun onOptionMenuSelected(position: Int) {
        when (optionMenus[position]) {
            HabitReportOptionMenu.EDIT -> startEditHabit()
            HabitReportOptionMenu.COPY -> startCopyHabit()
            HabitReportOptionMenu.REMOVE -> showDeleteDialog()
            HabitReportOptionMenu.SHARE_REPORT -> onShareMenuClick()
        }
    }

    private fun handleState(state: HabitReportState) {
        when (state) {
            HabitReportState.REMOVED, HabitReportState.LOAD_FAILED -> finish()
            else -> Unit
        }
    }

    private fun onEditResult(result: ActivityResult) {
        // eventId is null when the result carries no data intent and -1 when the extra is absent;
        // either case closes the screen below.
        val eventId = result.data?.getLongExtra("EditedHabitEventId", -1L)
        // The date comes from the intent that opened this screen, not from the result, so an
        // edited or copied habit is reloaded at the original target date.
        val targetDate = intent.getSerializableExtraCompat(EXTRA_TARGET_DATE, LocalDate::class.java)
        if (eventId != null && eventId != -1L && targetDate != null) {
            viewModel.loadHabitDetail(eventId, targetDate)
        } else {
            finish()
        }
    }

    private fun restoreTemplateFragment(savedInstanceState: Bundle?) {
        // Only a recreated activity can hold a previously shown template fragment, so a fresh
        // start skips the lookup.
        savedInstanceState ?: return

        val templateFragment = supportFragmentManager.findFragmentByTag(TAG_HABIT_TEMPLATE_FRAGMENT)
        if (templateFragment is HabitTemplateFragment) {
            // The selection callback captures this activity instance and the fragment, so it is
            // registered again for the recreated activity.
            setTemplateSelectListener(templateFragment)
        }
    }

    private fun updateHeaderTitle(percent: Int) {
        binding.habitPercentText.text = uiTextMaker.buildAchievementText(percent, binding.habitPercentText.paint)
    }

    private fun bindHabit(habit: Habit) {
        // Clears the chips from a previous emission; without this every habit update would append
        // a duplicate set.
        binding.habitDetailFlowLayout.removeAllViews()

        bindTime(habit.startLocalTime, habit.endLocalTime)
        bindRepeat(habit)
        bindDateRange(habit.repeatRange)
        // Chips appear in the order time, repeat, date range, reminder. The safe cast yields null
        // for any other reminder type, and bindReminder then adds no chip.
        bindReminder(habit.reminderOptionValue as? ReminderPickerView.ReminderOptionValue)

        binding.habitDetailFlowLayout.postInvalidate()
    }

    private fun bindMonthSchedule(monthSchedule: HabitMonthSchedule) {
        monthViewAdapter.setCurrentSchedule(monthSchedule)
    }

    private fun bindShareDate(date: LocalDate) {
        shareTargetBinding.monthText.text = uiTextMaker.formatMonthTitle(date)
    }

    private fun setTemplateSelectListener(templateFragment: HabitTemplateFragment) {
        HabitTemplateFragment.setOnHabitTemplateSelectListener(supportFragmentManager, this) { template ->
            activityLauncher.launch(HabitActivity.getHabitWriteStartIntent(this, LocalDateSupport.today(), template))
            templateFragment.dismiss()
        }
    }

    private fun bindMemo(memo: String) {
        val memoText = memo.ifBlank { getString(R.string.content_empty) }
        binding.habitTitle.text = memoText
    }

    private fun setupShareAdapter() {
        shareTargetBinding.habitMonthView.adapter = monthViewAdapter
    }

    private fun setShareSelectedDate(date: LocalDate) {
        shareTargetBinding.habitMonthView.selectedDate = date
    }

    private fun loadStickerImage(stickerId: Int) {
        val sticker = StickerManager.getInstance().findSticker(stickerId)
        // Only the header image uses this id: an id unknown to StickerManager, say 42, loads
        // sticker 501 in the header.
        val DefaultStickerId = if (sticker == null) 501 else stickerId
        // 스티커가 없거나 501이면 달력에는 1270 스티커를 대신 표시
        val datePickerStickerId = if (sticker == null || stickerId == 501) {
            1270
        } else {
            stickerId
        }
        // For 501 the header image is cleared; any other id loads DefaultStickerId, which is the
        // id itself when the sticker exists.
        if (stickerId != 501) {
            StickerImageLoader.loadSticker(Glide.with(this), binding.habitSticker, DefaultStickerId)
        } else {
            binding.habitSticker.setImageDrawable(null)
        }

        // The month view always receives datePickerStickerId, never the header's id.
        StickerImageLoader.loadSticker(
            Glide.with(this),
            HabitMonthViewTargetForSticker(shareTargetBinding.habitMonthView),
            datePickerStickerId
        )

        // 접근성 라벨 바인딩
        AccessibilityBinder.applyStickerDescription(binding.habitSticker, datePickerStickerId)
    }

    private fun applyEdgeToEdgeInsets() {
        binding.root.applyInsetsAsPadding()
    }

    private fun shareHabitReportImage() {
        // The view model renders habitReportLayout to an image and calls back with its Uri, which
        // is then offered to other apps.
        viewModel.shareViewAsImage(binding.habitReportLayout) { uri ->
            shareSavedImageFile(uri)
        }
    }

    private fun onShareMenuClick() {
        Nds.sendEvent(Screen.HABIT_DETAIL, Category.HEADER, Action.MORE_SHARE)

        // Sharing starts only through requestPermission with the report capture permission; the
        // lambda runs once that request succeeds.
        requestPermission(
            { shareHabitReportImage() },
            AppPermission.HABIT_REPORT_CAPTURE,
        )
    }

    private fun shareSavedImageFile(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag the receiving app could not open the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = MIME_TYPE_PNG
        }
        // The chooser lets the user pick the target app on every share rather than using a
        // default.
        startActivity(Intent.createChooser(intent, "Share Image via chooser"))
    }

    private fun showError(errorState: HabitReportErrorUiState) {
        // Only the first queued message is shown per emission; an empty list shows nothing and
        // returns early.
        val errorMessage = errorState.errorMessages.firstOrNull() ?: return

        val text = errorMessage.asString(this)
        // Reuses the existing Toast by swapping its text, or creates one on the first error, then
        // shows whichever it holds.
        toast = (toast?.apply { setText(text) } ?: Toast.makeText(this, text, Toast.LENGTH_SHORT))
            .apply {
                show()
            }

        viewModel.addErrorMessage(errorMessage)
    }

    private fun showCompleteDialog() {
        val habit = viewModel.habitFlow.value
        HabitCompleteDialogFragment.showDialog(supportFragmentManager, habit.title, viewModel.habitCalendar.categoryColorId)
        // Resets the interaction after showing, so a later emission or re-collection of
        // completePercentFlow does not open the same dialog again.
        viewModel.clearCompleteInteraction()
    }

    private fun showHalfCompleteDialog() {
        val habit = viewModel.habitFlow.value
        HabitHalfCompleteDialogFragment.showDialog(supportFragmentManager, habit.title)
        viewModel.clearCompleteInteraction()
    }

    private fun handleCompleteInteraction(interaction: HabitCompletePercentageInteraction) {
        when (interaction) {
            HabitCompletePercentageInteraction.FULL_COMPLETE -> showCompleteDialog()
            HabitCompletePercentageInteraction.HALF_COMPLETE -> showHalfCompleteDialog()
            HabitCompletePercentageInteraction.NONE -> Unit
        }
    }

    private fun showOptionMenuDialog() {
        val options = optionMenus
            .map { option -> getString(option.stringResId) }
            .toTypedArray()
        // Dialog id 0 differs from DELETE_DIALOG_ID, so onButtonPositive ignores this picker; its
        // clicks arrive through moreMenuItemClickListener instead.
        DialogFactory.ofActivity(this, 0).createBasicItemPicker()
            .setTitle(R.string.habit)
            .setItems(options)
            .setItemClickListener(moreMenuItemClickListener)
            .show()
    }

    override fun onButtonPositive(dialogId: Int, value: String?) {
        // Only the delete confirmation removes the habit; the screen then closes when
        // reportStateFlow emits REMOVED.
        if (dialogId == DELETE_DIALOG_ID) {
            viewModel.removeHabit()
            Nds.sendEvent(Screen.HABIT_DETAIL, Category.ALERT, Action.DELETE)
        }
    }

    private fun showDeleteDialog() {
        Nds.sendEvent(Screen.HABIT_DETAIL, Category.HEADER, Action.MORE_DELETE)

        val message = getString(R.string.alert_delete_habit)
        DialogFactory.ofActivity(this, DELETE_DIALOG_ID).createDialogBuilder()
            .setTitleRes(R.string.btn_remove_schedule)
            .setMessage(message)
            .setConfirmCancel()
            .show()
    }

    override fun onButtonNeutral(dialogId: Int) = Unit

    override fun onButtonNegative(dialogId: Int) = Unit

    private fun startCopyHabit() {
        Nds.sendEvent(Screen.HABIT_DETAIL, Category.HEADER, Action.MORE_COPY)

        // The copy starts at the date currently selected in the calendar, not at the target date
        // from the intent.
        val selectedDate = viewModel.selectedDateFlow.value
        val habitTemplate = viewModel.habitFlow.value.toLocalizedHabitTemplate()
        activityLauncher.launch(
            HabitActivity.getHabitCopyStartIntent(this, selectedDate, habitTemplate)
        )
    }

    private fun startEditHabit() {
        Nds.sendEvent(Screen.HABIT_DETAIL, Category.HEADER, Action.MORE_EDIT)

        val eventId = viewModel.habitFlow.value.eventId
        // An event id of -1 means no loaded habit, so no edit screen is launched.
        if (eventId == -1L) return

        val edit = HabitActivity.getHabitEditStartIntent(this, eventId)
        activityLauncher.launch(edit)
    }

    private fun bindReminder(option: ReminderPickerView.ReminderOptionValue?) {
        option ?: return

        val reminderText = uiTextMaker.formatReminder(option)
        addInfoChip(
            text = reminderText,
            iconResId = R.drawable.routine_icon_bell,
        )
    }

    private fun bindDateRange(dateRange: LocalDateRange) {
        val dateRangeText = uiTextMaker.formatDateRange(dateRange.start, dateRange.end)
        addInfoChip(
            text = dateRangeText,
            iconResId = R.drawable.routine_icon_calendar,
        )
    }

    private fun bindRepeat(habit: Habit) {
        val repeatText = uiTextMaker.formatRepeat(habit)
        addInfoChip(
            text = repeatText,
            iconResId = R.drawable.routine_icon_repeat,
        )
    }

    private fun bindTime(startLocalTime: LocalTime?, endLocalTime: LocalTime?) {
        // Both times are needed for a range; if either is null the chip shows the not-selected
        // text instead.
        val text = when {
            startLocalTime != null && endLocalTime != null ->
                uiTextMaker.formatTimeRange(startLocalTime, endLocalTime)

            else -> getString(R.string.not_selected_habit)
        }

        addInfoChip(
            text = text,
            iconResId = R.drawable.routine_icon_clock,
        )
    }

    private fun addInfoChip(text: CharSequence, @DrawableRes iconResId: Int) {
        val chipView = IconChipView(this).apply {
            val flexboxLayoutParams = FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT, // height
            )
            layoutParams = flexboxLayoutParams
            setText(text)
            this.setIconImage(iconResId)
        }
        binding.habitDetailFlowLayout.addView(chipView)
    }

    private fun createNewHabitIfNeedTo(saved: Boolean) {
        // Runs only when the completion dialog is confirmed; a declined dialog adds nothing.
        if (!saved) return

        val templateFragment = HabitTemplateFragment()
        templateFragment.show(supportFragmentManager, TAG_HABIT_TEMPLATE_FRAGMENT)

        // Selecting a template launches the write screen dated today through activityLauncher and
        // dismisses the picker.
        setTemplateSelectListener(templateFragment)
    }

    private fun initBinding() {
        binding = ActivityHabitReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView's inflation, because bind looks up the sharable area's views
        // inside binding.root.
        shareTargetBinding = HabitSharableAreaLayoutBinding.bind(binding.root)
    }

    private fun initHabitDialogListener() {
        HabitCompleteDialogFragment.setOnButtonClickListener(supportFragmentManager, this) { isConfirmed ->
            createNewHabitIfNeedTo(isConfirmed)
        }
    }

    private fun bindShareClickListeners() {
        // Tapping the today button returns the calendar to the current month.
        shareTargetBinding.todayButton.setOnClickListener { viewModel.loadMonthOfTodaySchedule() }
        shareTargetBinding.prevMonthButton.setOnClickListener {
            viewModel.loadPrevMonthSchedule()
            Nds.sendEvent(Screen.HABIT_DETAIL, Category.VIEW, Action.PREVIOUS)
        }
        shareTargetBinding.nextMonthButton.setOnClickListener {
            viewModel.loadNextMonthSchedule()
            Nds.sendEvent(Screen.HABIT_DETAIL, Category.VIEW, Action.NEXT)
        }
        // Tapping a date toggles that day's completion state; the month view is redrawn when
        // monthScheduleFlow emits again.
        shareTargetBinding.habitMonthView.onDateSelected = { date ->
            viewModel.toggleHabitCompleteState(date)
            Nds.sendEvent(Screen.HABIT_DETAIL, Category.VIEW, Action.STAMP)
        }
    }

    private fun bindButtons() {
        binding.toolbarBack.setOnClickListener {
            finish()
            Nds.sendEvent(Screen.HABIT_DETAIL, Category.HEADER, Action.CANCEL)
        }

        binding.toolbarMoreMenu.setOnClickListener {
            showOptionMenuDialog()
            Nds.sendEvent(Screen.HABIT_DETAIL, Category.HEADER, Action.MORE)
        }
    }

    private fun handleIntentExtras() {
        val habitEventId = intent.getLongExtra(EXTRA_HABIT_EVENT_ID, -1L)
        val targetDate = intent.getSerializableExtraCompat(EXTRA_TARGET_DATE, LocalDate::class.java)
        // Either missing extra makes the screen unusable, so it closes before anything is loaded.
        if (habitEventId == -1L || targetDate == null) {
            finish()
            return
        }
        viewModel.loadHabitDetail(habitEventId, targetDate)
    }

    private fun observeUiState() {
        viewModel.habitFlow.collectLatestInLifecycle(this, Lifecycle.State.STARTED) { habit ->
            bindMemo(habit.title)
            loadStickerImage(habit.stickerId)
            bindHabit(habit)
        }
        viewModel.completePercentFlow.collectLatestInLifecycle(this, Lifecycle.State.STARTED) { state ->
            updateHeaderTitle(state.completePercentage)
            handleCompleteInteraction(state.interactionToShow)
        }
        viewModel.monthScheduleFlow.collectLatestInLifecycle(this, Lifecycle.State.STARTED) { schedule ->
            bindMonthSchedule(schedule)
            bindShareDate(schedule.targetMonthFirstDate)
        }
        viewModel.selectedDateFlow.collectLatestInLifecycle(this, Lifecycle.State.STARTED) { date ->
            setShareSelectedDate(date)
        }
        viewModel.reportStateFlow.collectLatestInLifecycle(this, Lifecycle.State.STARTED) { state ->
            handleState(state)
        }
        viewModel.errorStateFlow.collectLatestInLifecycle(this, Lifecycle.State.STARTED) { state ->
            showError(state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before any content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Must run first, because every following step uses the lateinit bindings.
        initBinding()
        setupShareAdapter()
        bindButtons()
        bindShareClickListeners()
        initHabitDialogListener()
        // Collectors are registered before loading starts, so they receive the loaded habit
        // through the flows.
        observeUiState()
        handleIntentExtras()
        // Runs after the listeners and observers exist and only matters when savedInstanceState is
        // non-null.
        restoreTemplateFragment(savedInstanceState)

        // Needs binding.root, so it runs after initBinding; the insets become padding on the root
        // view.
        applyEdgeToEdgeInsets()
    }

    companion object {
        private const val EXTRA_HABIT_EVENT_ID = "HabitEventId"
        private const val EXTRA_TARGET_DATE = "TargetDate"

        @JvmStatic
        fun getHabitReportStartIntent(context: Context, habitEventId: Long, selectedDate: String): Intent {
            // The string is turned into a LocalDate by LocalDateSupport.parseDate, and the result
            // is delegated to the LocalDate overload.
            return getHabitReportStartIntent(context, habitEventId, LocalDateSupport.parseDate(selectedDate))
        }

        @JvmStatic
        fun getHabitReportStartIntent(context: Context, habitEventId: Long, targetDate: LocalDate): Intent {
            return Intent(context, HabitReportActivity::class.java).apply {
                putExtra(EXTRA_HABIT_EVENT_ID, habitEventId)
                // LocalDate is Serializable, so it travels as a serializable extra and is read
                // back with getSerializableExtraCompat.
                putExtra(EXTRA_TARGET_DATE, targetDate)
            }
        }

        private const val DELETE_DIALOG_ID = 1
        private const val TAG_HABIT_TEMPLATE_FRAGMENT = "habitTemplateFragment"
        private const val MIME_TYPE_PNG = "image/png"
    }
}
