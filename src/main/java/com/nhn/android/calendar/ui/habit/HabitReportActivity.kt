/*
 * Shows one habit's report screen: its name, sticker, info chips, a month grid of stamps, a
 * completion percentage and completion dialogs, all driven by flows from HabitReportViewModel.
 * onCreate wires the views, starts collecting the view model's flows and only then loads the habit
 * from the intent's event id and target date. Edit, copy and template actions launch the habit
 * editor through one result launcher, and an OK result reloads the habit with the returned id. A
 * list dialog offers the menu actions, and the delete confirmation comes back through the
 * DialogCallback methods using a request code. Sharing captures the report layout to an image and
 * sends its URI through a chooser.
 */
package com.nhn.android.calendar.ui.habit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction.CANCEL
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction.DELETE
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction.MORE
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction.MORE_COPY
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction.MORE_DELETE
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction.MORE_EDIT
import com.nhn.android.calendar.common.nds.NdsCodes.NdsAction.MORE_SHARE
import com.nhn.android.calendar.common.nds.NdsCodes.NdsEventCategory.ALERT
import com.nhn.android.calendar.common.nds.NdsCodes.NdsEventCategory.HEADER
import com.nhn.android.calendar.common.nds.NdsCodes.NdsEventCategory.VIEW
import com.nhn.android.calendar.common.nds.NdsCodes.NdsEventScreen.HABIT_DETAIL
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.common.permission.PermissionType
import com.nhn.android.calendar.core.common.support.extension.collectWhenStarted
import com.nhn.android.calendar.date.CalendarDates
import com.nhn.android.calendar.domain.habit.model.Habit
import com.nhn.android.calendar.support.extensions.isNightMode
import com.nhn.android.calendar.support.sticker.StickerManager
import com.nhn.android.calendar.support.util.StatusBarUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import com.nhn.android.calendar.ui.detail.views.StickerViewHelper
import com.nhn.android.calendar.ui.dialog.DialogBuilder
import com.nhn.android.calendar.ui.dialog.DialogListeners
import com.nhn.android.calendar.ui.support.StickerImageLoader
import com.nhn.android.calendar.ui.views.HabitInfoChip
import com.nhn.android.calendar.ui.views.ReminderPickerView
import com.nhn.android.calendar.ui.write.FlowLayout
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import databinding.HabitReportBinding
import databinding.ShareTargetBinding
import dialog.DialogEvents
import java.time.LocalDate
import java.time.LocalTime

class HabitReportActivity : ComposeBaseActivity(), DialogEvents.DialogCallback {

    private lateinit var binding: HabitReportBinding
    private lateinit var shareTargetBinding: ShareTargetBinding
    /**
     * Kept so that a new message reuses the toast already shown and replaces its text, instead of
     * stacking another toast.
     */
    private var currentToast: Toast? = null
    private val viewModelDelegate by viewModels<HabitReportViewModel>()
    private val viewModel get() = viewModelDelegate

    private val textFormatter = HabitTextFormatter(this)
    private val layoutObserver = LayoutChangeObserver(this)
    private val habitAdapter = HabitActionAdapter()
    /**
     * The order of this array sets both the order of the menu labels and the mapping from a
     * clicked position back to an action.
     */
    private val menuActions = HabitMenuAction.values()

    private val menuListener = DialogListeners.ItemClickListener { position, _ ->
        onMenuAction(position)
    }

    /**
     * Only RESULT_OK leads to a reload. A cancelled editor leaves the screen as it is.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadHabitOrFinish(result)
        }
    }

    override fun getScreenName(): NdsCodes.NdsEventScreen = NdsCodes.NdsEventScreen.HABIT_DETAIL

    /**
     * The bindings are lateinit, so initBinding must run before any step that touches views.
     * Collection of the flows is set up before load is called on the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupHabitAdapter()
        applyStatusBarTheme()
        setupActionButtons()
        setupShareButtons()
        bindCreateNewHabitCheck()
        observeUiState()
        loadArguments()
        restoreTemplateDialog(savedInstanceState)
    }

    private fun initBinding() {
        binding = HabitReportBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // The share-target views are bound from the same root view, so both bindings point at one
        // view hierarchy.
        shareTargetBinding = ShareTargetBinding.bind(binding.root)
    }

    private fun setupHabitAdapter() {
        shareTargetBinding.habitMonthView.adapter = habitAdapter
    }

    private fun applyStatusBarTheme() {
        StatusBarUtils.setStatusBarColor(
            activity = this,
            statusBarColor = getColor(R.color.theme_background),
            isLightStatusBarIcons = !resources.isNightMode()
        )
    }

    private fun setupActionButtons() {
        binding.closeButton.setOnClickListener {
            // The screen finishes first and the header cancel event is logged after.
            finish()
            NdsLogger.send(HABIT_DETAIL, HEADER, CANCEL)
        }
        binding.moreButton.setOnClickListener {
            showMenuDialog()
            NdsLogger.send(HABIT_DETAIL, HEADER, MORE)
        }
    }

    private fun setupShareButtons() {
        shareTargetBinding.apply {
            stampButton.setOnClickListener {
                viewModel.onStampClick()
            }
            previousButton.setOnClickListener {
                viewModel.onPreviousClick()
                NdsLogger.send(HABIT_DETAIL, VIEW, NdsAction.PREVIOUS)
            }
            nextButton.setOnClickListener {
                viewModel.onNextClick()
                NdsLogger.send(HABIT_DETAIL, VIEW, NdsAction.NEXT)
            }
            // A tap on a day in the month grid goes through onDateSelected, which forwards it to
            // the view model and logs a stamp event.
            habitMonthView.onDateSelected = this@HabitReportActivity::onDateSelected
        }
    }

    private fun onDateSelected(date: LocalDate) {
        viewModel.onDateSelected(date)
        NdsLogger.send(HABIT_DETAIL, VIEW, NdsAction.STAMP)
    }

    private fun bindCreateNewHabitCheck() {
        HabitDialogs.bindCreateNewHabit(supportFragmentManager, this, ::createNewHabitIfNeedTo)
    }

    private fun observeUiState() {
        val state = Lifecycle.State.STARTED
        viewModel.habit.collectWhenStarted(this, state) { habit ->
            renderHabit(habit)
        }
        viewModel.uiState.collectWhenStarted(this, state) { habitUiState ->
            renderHabitState(habitUiState)
        }
        // Each month state emitted by events feeds the grid adapter and also sets the header date
        // text from its baseDate.
        viewModel.events.collectWhenStarted(this, state) { monthState ->
            submitAction(monthState)
            updateDateText(monthState.baseDate)
        }
        viewModel.selectedDate.collectWhenStarted(this, state) { selectedDate ->
            updateSelectedDate(selectedDate)
        }
        viewModel.loadState.collectWhenStarted(this, state) { loadState ->
            finishOnLoadState(loadState)
        }
        viewModel.messages.collectWhenStarted(this, state) { message ->
            showMessage(message)
        }
    }

    /**
     * A missing event id reads as DEFAULT_EVENT_ID (-1), and a missing or wrong-typed date extra
     * reads as null. Either one closes the screen without loading.
     */
    private fun loadArguments() {
        val habitEventId = intent.getLongExtra(EXTRA_HABIT_EVENT_ID, DEFAULT_EVENT_ID)
        val selectedDate = intent.getSerializableExtra(EXTRA_TARGET_DATE) as? LocalDate
        if (habitEventId == DEFAULT_EVENT_ID || selectedDate == null) {
            finish()
        } else {
            viewModel.load(habitEventId, selectedDate)
        }
    }

    private fun onMenuAction(position: Int) {
        // The position indexes menuActions, the same array that supplied the labels in
        // showMenuDialog. For example, position 0 is the first enum constant. Any constant not
        // listed here does nothing.
        when (menuActions[position]) {
            HabitMenuAction.EDIT -> editHabit()
            HabitMenuAction.COPY -> copyHabit()
            HabitMenuAction.SHARE_REPORT -> shareReport()
            HabitMenuAction.REMOVE -> showDeleteDialog()
            else -> Unit
        }
    }

    private fun finishOnLoadState(state: HabitLoadState) {
        if (state == HabitLoadState.LOAD_FAILED || state == HabitLoadState.REMOVED) finish()
    }

    /**
     * The habit id comes from the editor's result, but the date is read again from this activity's
     * original intent. A missing result intent, a missing id or a missing date finishes the
     * screen.
     */
    private fun reloadHabitOrFinish(result: ActivityResult) {
        val editedHabitId = result.data?.getLongExtra(EXTRA_EDITED_HABIT_EVENT_ID, DEFAULT_EVENT_ID)
        val selectedDate = intent.getSerializableExtra(EXTRA_TARGET_DATE) as? LocalDate

        if (editedHabitId == null || editedHabitId == DEFAULT_EVENT_ID || selectedDate == null) {
            finish()
        } else {
            viewModel.load(editedHabitId, selectedDate)
        }
    }

    /**
     * Runs only when the activity is being recreated. If the template fragment survived under its
     * tag, the picker callback is set up again against that same fragment.
     */
    private fun restoreTemplateDialog(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }

        val fragment = supportFragmentManager.findFragmentByTag(TEMPLATE_FRAGMENT_TAG) as? HabitTemplateFragment
            ?: return

        showTemplatePicker(fragment)
    }

    private fun renderHabitState(habitUiState: HabitReportViewModel.HabitUiState) {
        updatePercentText(habitUiState.percent)
        handleCompletion(habitUiState.completion)
    }

    private fun updatePercentText(percent: Int) {
        binding.habitPercentText.text = textFormatter.formatPercent(percent, binding.habitPercentText.paint)
    }

    /**
     * Clearing the container first keeps repeated habit emissions from piling up chips. The chips
     * are added in the order time, repeat, period, reminder.
     */
    private fun renderHabit(habit: Habit) {
        updateContentText(habit.name)
        updateSticker(habit.stickerId)

        binding.infoContainer.apply {
            removeAllViews()
            showTime(habit.startTime, habit.endTime)
            showRepeat(habit)
            showPeriod(habit.startDate, habit.endDate)
            showReminder(habit.reminder)
            postInvalidate()
        }
    }

    private fun updateContentText(name: String) {
        // A blank or whitespace-only name shows the empty-content placeholder.
        binding.contentText.text = name.ifBlank { getString(R.string.content_empty) }
    }

    private fun updateSticker(stickerId: Int) {
        // Unknown stickers fall back to the default sticker; the icon then uses its own fallback.
        val resolvedStickerId = StickerManager.getInstance().findSticker(stickerId)
            ?.let { stickerId } ?: DEFAULT_STICKER_ID
        // For example, if stickerId is 42 and known, both the resolved id and the icon id are 42.
        // If 42 is unknown, the resolved id becomes 501 and the icon id becomes 1270.
        val iconStickerId = if (resolvedStickerId != DEFAULT_STICKER_ID) resolvedStickerId else FALLBACK_ICON_STICKER_ID

        // This test uses the raw stickerId, not the resolved one. An unknown id therefore still
        // loads an image (the resolved default), while only the exact default id clears the image.
        if (stickerId != DEFAULT_STICKER_ID) {
            StickerImageLoader.load(Glide.with(this), binding.habitSticker, resolvedStickerId)
        } else {
            binding.habitSticker.setImageDrawable(null)
        }

        // The month grid gets the icon sticker through a Glide target rather than an ImageView.
        StickerImageLoader.loadInto(
            Glide.with(this),
            HabitMonthStickerTarget(shareTargetBinding.habitMonthView),
            iconStickerId
        )

        StickerViewHelper.bind(binding.habitSticker, iconStickerId)
    }

    private fun showReminder(reminderValue: ReminderPickerView.ReminderOptionValue?) {
        // With no reminder, no bell chip is added, so the container holds three chips instead of
        // four.
        if (reminderValue == null) return
        addInfoChip(textFormatter.formatReminder(reminderValue), R.drawable.routine_icon_bell)
    }

    private fun showPeriod(startDate: LocalDate, endDate: LocalDate) {
        addInfoChip(textFormatter.formatPeriod(startDate, endDate), R.drawable.routine_icon_calendar)
    }

    private fun showRepeat(habit: Habit) {
        addInfoChip(textFormatter.formatRepeat(habit), R.drawable.routine_icon_repeat)
    }

    private fun showTime(startTime: LocalTime?, endTime: LocalTime?) {
        // The time chip shows a range only when both ends are set. If either one is null, it shows
        // the not-selected text.
        val text = if (startTime == null || endTime == null) {
            getString(R.string.not_selected_habit)
        } else {
            textFormatter.formatTime(startTime, endTime)
        }
        addInfoChip(text, R.drawable.routine_icon_clock)
    }

    private fun addInfoChip(text: CharSequence, @DrawableRes iconResId: Int) {
        binding.infoContainer.addView(
            HabitInfoChip(this).also {
                // Each chip takes FlowLayout params that wrap its content in both width and
                // height.
                it.layoutParams = FlowLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                it.setText(text)
                it.setIconImage(iconResId)
            }
        )
    }

    private fun submitAction(monthState: HabitMonthState) {
        habitAdapter.submit(monthState)
    }

    private fun updateDateText(date: LocalDate) {
        shareTargetBinding.dateText.text = textFormatter.formatDate(date)
    }

    private fun updateSelectedDate(date: LocalDate) {
        shareTargetBinding.habitMonthView.selectedDate = date
    }

    /**
     * Does nothing when the flag is false. Otherwise it shows the template fragment under
     * TEMPLATE_FRAGMENT_TAG, which restoreTemplateDialog looks up after recreation.
     */
    private fun createNewHabitIfNeedTo(isShow: Boolean) {
        if (!isShow) return
        val fragment = HabitTemplateFragment()
        fragment.show(supportFragmentManager, TEMPLATE_FRAGMENT_TAG)
        showTemplatePicker(fragment)
    }

    private fun showTemplatePicker(fragment: HabitTemplateFragment) {
        // When a template is picked, the editor is launched for today's date with that template,
        // and the template fragment is then dismissed.
        HabitTemplateFragment.showPicker(
            supportFragmentManager,
            this
        ) { template ->
            activityLauncher.launch(HabitActivity.createTemplateIntent(this, CalendarDates.today(), template))
            fragment.dismiss()
        }
    }

    private fun editHabit() {
        NdsLogger.send(HABIT_DETAIL, HEADER, MORE_EDIT)
        val eventId = viewModel.habit.value.id
        // -1 matches DEFAULT_EVENT_ID. A habit with no id does not open the editor.
        if (eventId == -1L) return
        val intent = HabitActivity.createEventIdIntent(this, eventId)
        activityLauncher.launch(intent)
    }

    private fun copyHabit() {
        NdsLogger.send(HABIT_DETAIL, HEADER, MORE_COPY)
        val date = viewModel.selectedDate.value
        // The copy opens the editor on the currently selected date, prefilled from a template made
        // from the current habit.
        val intent = HabitActivity.createDateIntent(this, date, HabitTemplateMapper.toLocalizedTemplate(viewModel.habit.value))
        activityLauncher.launch(intent)
    }

    private fun shareReport() {
        NdsLogger.send(HABIT_DETAIL, HEADER, MORE_SHARE)
        // The report is captured only through the callback that requestStoragePermissions
        // receives.
        requestStoragePermissions({ captureReport() }, PermissionType.HABIT_REPORT_CAPTURE)
    }

    private fun captureReport() {
        // The layout observer produces a URI for the saved image of habitReportLayout, and that
        // URI is handed to the share intent.
        layoutObserver.observe(binding.habitReportLayout) { imageUri -> shareSavedImageFile(imageUri) }
    }

    private fun shareSavedImageFile(imageUri: Uri) {
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // Lets the app chosen to receive the share read the content URI without holding
            // storage permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/png"
        }.let {
            startActivity(Intent.createChooser(it, "Share Image via chooser"))
        }
    }

    private fun showMessage(message: HabitMessage) {
        // Only the first queued message is shown per emission. A message with an empty list
        // returns without showing anything.
        val message = message.messages.firstOrNull() ?: return
        val text = message.toText(this)
        val toast = currentToast?.apply { setText(text) } ?: Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toast?.show()
        currentToast = toast
        // The view model is told which message was shown once the toast is up.
        viewModel.onMessageShown(message)
    }

    private fun handleCompletion(type: HabitCompletionType) {
        // Only FULL_COMPLETE and HALF_COMPLETE open a dialog. After either dialog is shown, the
        // view model is notified through onCompletionShown.
        when (type) {
            HabitCompletionType.FULL_COMPLETE -> showFullCompleteDialog()
            HabitCompletionType.HALF_COMPLETE -> showHalfCompleteDialog()
            else -> Unit
        }
    }

    private fun showFullCompleteDialog() {
        HabitDialogs.showFullComplete(
            supportFragmentManager,
            viewModel.habit.value.name,
            viewModel.completionState.completionStickerId
        )
        viewModel.onCompletionShown()
    }

    private fun showHalfCompleteDialog() {
        HalfCompleteDialog.show(supportFragmentManager, viewModel.habit.value.name)
        viewModel.onCompletionShown()
    }

    private fun showMenuDialog() {
        // Labels are resolved from each action's string resource in array order, matching the
        // positions used by onMenuAction.
        val labels = menuActions
            .map { getString(it.stringResId) }
            .toTypedArray<CharSequence>()

        DialogBuilder
            .create(this, 0)
            .asList()
            .setTitle(R.string.habit)
            .setItems(labels)
            .setItemClickListener(menuListener)
            .show()
    }

    private fun showDeleteDialog() {
        NdsLogger.send(HABIT_DETAIL, HEADER, MORE_DELETE)
        // Request code 1 equals DELETE_DIALOG_CODE, so a button click in this dialog reaches
        // deleteHabit in onDialogButtonClick. The menu dialog uses 0.
        DialogBuilder.create(this, 1)
            .asMessage()
            .setTitle(R.string.btn_remove_schedule)
            .setMessage(getString(R.string.alert_delete_habit))
            .addDefaultButtons()
            .show()
    }

    override fun onDialogDismiss(requestCode: Int) = Unit

    override fun onDialogButtonClick(requestCode: Int, result: String?) {
        // Only the delete dialog's code deletes the habit. Any other request code does nothing
        // here.
        if (requestCode == DELETE_DIALOG_CODE) {
            viewModel.deleteHabit()
            NdsLogger.send(HABIT_DETAIL, ALERT, DELETE)
        }
    }

    override fun onDialogCancel(requestCode: Int) = Unit

    @Module
    abstract class ViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(HabitReportViewModel::class)
        abstract fun bindViewModel(viewModel: HabitReportViewModel): ViewModel
    }

    companion object {
        private const val EXTRA_HABIT_EVENT_ID = "HabitEventId"
        private const val EXTRA_TARGET_DATE = "TargetDate"
        private const val EXTRA_EDITED_HABIT_EVENT_ID = "EditedHabitEventId"
        /**
         * Both intent readers use this as the missing-id sentinel, and editHabit compares against
         * the same -1.
         */
        private const val DEFAULT_EVENT_ID = -1L
        private const val DELETE_DIALOG_CODE = 1
        private const val TEMPLATE_FRAGMENT_TAG = "habitTemplateFragment"
        private const val DEFAULT_STICKER_ID = 501
        private const val FALLBACK_ICON_STICKER_ID = 1270

        @JvmStatic
        fun createIntent(context: Context, habitEventId: Long, selectedDate: String): Intent {
            return createIntentWithDate(context, habitEventId, CalendarDates.parse(selectedDate))
        }

        @JvmStatic
        fun createIntentWithDate(context: Context, habitEventId: Long, targetDate: LocalDate): Intent {
            return Intent(context, HabitReportActivity::class.java).apply {
                putExtra(EXTRA_HABIT_EVENT_ID, habitEventId)
                putExtra(EXTRA_TARGET_DATE, targetDate)
            }
        }
    }
}
