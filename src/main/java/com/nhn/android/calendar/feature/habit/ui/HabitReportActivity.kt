/*
 * Shows a report for one habit: the habit is loaded by event id and date from the launching intent
 * into HabitViewModel, and the title, sticker, info chips, month calendar, messages and completion
 * dialogs are drawn from the view model's flows while the activity is at least started. Stamp,
 * month paging and date taps are forwarded to the view model and logged through NdsLogger. The
 * overflow menu leads to edit, copy, share or delete. Edit, copy and template creation all launch
 * HabitActivity through one result launcher, and an OK result reloads the report. Sharing captures
 * the report layout through CaptureHelper and sends it with an ACTION_SEND chooser.
 */
package com.nhn.android.calendar.feature.habit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import databinding.HabitReportBinding
import databinding.ShareTargetBinding
import dialog.DialogContract
import com.bumptech.glide.Glide
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsEvents.EventAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsAction
import com.nhn.android.calendar.common.nds.NdsEvents.NdsEventScreen
import com.nhn.android.calendar.common.nds.NdsLogger
import com.nhn.android.calendar.common.permission.AppPermission
import com.nhn.android.calendar.core.common.support.extension.collectWhenStarted
import com.nhn.android.calendar.core.datetime.range.DateRange
import com.nhn.android.calendar.feature.base.ui.BaseActivity
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.detail.views.ui.DetailStickerHelper
import com.nhn.android.calendar.feature.dialog.ui.DialogBuilder
import com.nhn.android.calendar.feature.dialog.ui.ListDialog
import com.nhn.android.calendar.feature.habit.logic.HabitTextFormatter
import com.nhn.android.calendar.feature.habit.logic.HabitViewModel
import com.nhn.android.calendar.feature.views.ui.InfoChipView
import com.nhn.android.calendar.feature.views.ui.ReminderPickerView
import com.nhn.android.calendar.feature.write.ui.FlowLayout
import com.nhn.android.calendar.support.extensions.isNightMode
import com.nhn.android.calendar.support.sticker.StickerManager
import com.nhn.android.calendar.support.util.StatusBarUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import imageloader.StickerImageLoader
import datetime.CalendarDate
import model.HabitDetail
import java.time.LocalDate
import java.time.LocalTime

class HabitReportActivity : BaseActivity(), DialogContract.Callback {

    /**
     * Dagger module that puts HabitViewModel into the multibound ViewModel map under its class
     * key, which is where the viewModels() delegate below resolves it from.
     */
    @Module
    abstract class HabitModule {

        @Binds
        @IntoMap
        @ViewModelKey(HabitViewModel::class)
        abstract fun bindHabitViewModel(viewModel: HabitViewModel): ViewModel
    }

    /**
     * Assigned in initBinding; any access before that throws, so initBinding has to run before
     * every other setup step in onCreate.
     */
    private lateinit var binding: HabitReportBinding
    /**
     * Bound to the same root view as binding, so both bindings reference one view tree; the month
     * view, stamp and paging buttons and date text are reached through this one.
     */
    private lateinit var shareTargetBinding: ShareTargetBinding

    private val viewModel: HabitViewModel by viewModels()
    private val textFormatter = HabitTextFormatter(this)
    /**
     * Kept between messages so showReportMessage can reuse a single Toast and replace its text
     * instead of creating a new one for each message.
     */
    private var toast: Toast? = null

    private val captureHelper = CaptureHelper(this)
    private val monthAdapter = HabitMonthAdapter()

    /**
     * The list dialog reports a position, and that position indexes this same array, because
     * showMenuDialog builds its labels from menuItems in the same order.
     */
    private val menuItems = ReportMenuItem.values()
    private val menuClickListener = object : ListDialog.OnItemClickListener {
        override fun onItemClick(index: Int, flag: Int) {
            performMenuAction(selectedIndex = index)
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts; the template, copy and edit flows all share this launcher.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // Only RESULT_OK results get here; cancelled or failed results leave the current report as
        // it is.
        handleEditedResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: every later step reads binding or shareTargetBinding.
        initBinding()
        bindMonthAdapter()
        applyStatusBarStyle()
        setupToolbarClicks()
        setupClickListeners()
        observeDialogs()
        observeUiState()
        readIntentExtras()
        // Runs last so the template callback is attached after the bindings and observers exist.
        restoreTemplatePicker(savedInstanceState)
    }

    private fun initBinding() {
        binding = HabitReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        shareTargetBinding = ShareTargetBinding.bind(binding.root)
    }

    private fun bindMonthAdapter() {
        // The month view gets its adapter before any calendarState emission calls submit on it.
        shareTargetBinding.habitMonthView.adapter = monthAdapter
    }

    private fun applyStatusBarStyle() {
        StatusBarUtils.applyStatusBarColor(
            activity = this,
            color = getColor(R.color.theme_background),
            lightStatusBar = !isNightMode(resources),
        )
    }

    private fun setupToolbarClicks() {
        // The event is logged after finish(); finish only schedules the close, so the logging call
        // still runs.
        binding.closeButton.setOnClickListener {
            finish()
            NdsLogger.logEvent(
                screen = NdsEventScreen.HABIT_DETAIL,
                action = EventAction.HEADER,
                label = NdsAction.CANCEL,
            )
        }
        binding.moreButton.setOnClickListener {
            showMenuDialog()
            NdsLogger.logEvent(
                screen = NdsEventScreen.HABIT_DETAIL,
                action = EventAction.HEADER,
                label = NdsAction.MORE,
            )
        }
    }

    private fun setupClickListeners() {
        shareTargetBinding.stampButton.setOnClickListener {
            viewModel.onStampClick()
        }
        shareTargetBinding.previousButton.setOnClickListener {
            viewModel.onPreviousClick()
            NdsLogger.logEvent(
                screen = NdsEventScreen.HABIT_DETAIL,
                action = EventAction.VIEW,
                label = NdsAction.PREVIOUS,
            )
        }
        shareTargetBinding.nextButton.setOnClickListener {
            viewModel.onNextClick()
            NdsLogger.logEvent(
                screen = NdsEventScreen.HABIT_DETAIL,
                action = EventAction.VIEW,
                label = NdsAction.NEXT,
            )
        }
        // Date taps in the month view are forwarded to the view model; the new selection comes
        // back through the selectedDate flow, not from this lambda.
        shareTargetBinding.habitMonthView.onDateSelected = { date ->
            viewModel.onDateSelected(date)
            NdsLogger.logEvent(
                screen = NdsEventScreen.HABIT_DETAIL,
                action = EventAction.VIEW,
                label = NdsAction.STAMP,
            )
        }
    }

    private fun observeDialogs() {
        HabitDialogs.showCreateHabit(
            fragmentManager = supportFragmentManager,
            lifecycleOwner = this,
            onCreate = ::createNewHabitIfNeedTo,
        )
    }

    /**
     * All six collectors share the STARTED state, so UI updates only happen while the activity is
     * at least started.
     */
    private fun observeUiState() {
        val lifecycleState = Lifecycle.State.STARTED
        // Every habitState emission redraws the title, the sticker and the whole chip row.
        collectWhenStarted(viewModel.habitState, this, lifecycleState) { habit ->
            setTitleText(habit.title)
            updateSticker(habit.stickerId)
            renderHabit(habit = habit)
        }
        // Completion states from reportState decide whether a half or full completion dialog is
        // shown.
        collectWhenStarted(viewModel.reportState, this, lifecycleState) { state ->
            updateTitleText(index = state.titleIndex)
            handleCompletion(state = state.completion)
        }
        collectWhenStarted(viewModel.calendarState, this, lifecycleState) { state ->
            monthAdapter.submit(state = state)
            setDateText(date = state.date)
        }
        collectWhenStarted(viewModel.selectedDate, this, lifecycleState) { date ->
            setSelectedDate(date = date)
        }
        collectWhenStarted(viewModel.loadState, this, lifecycleState) { state ->
            handleLoadState(state = state)
        }
        collectWhenStarted(viewModel.messageState, this, lifecycleState) { state ->
            showReportMessage(state = state)
        }
    }

    private fun readIntentExtras() {
        // -1L is the default for a missing extra; if either the id or the date is missing or of
        // the wrong type, the screen closes without loading anything.
        val eventId = intent.getLongExtra(EXTRA_HABIT_EVENT_ID, -1L)
        val date = intent.getSerializableExtra(EXTRA_TARGET_DATE) as? LocalDate
        if (eventId == -1L || date == null) {
            finish()
        } else {
            viewModel.load(eventId = eventId, date = date)
        }
    }

    private fun restoreTemplatePicker(savedInstanceState: Bundle?) {
        // On recreation, a template dialog restored under TEMPLATE_FRAGMENT_TAG gets its template
        // handler registered again; on first creation, or when no such fragment exists, nothing
        // happens.
        if (savedInstanceState != null) {
            val dialog = supportFragmentManager
                .findFragmentByTag(TEMPLATE_FRAGMENT_TAG)
                as? HabitTemplateDialog ?: return
            showTemplatePicker(dialog = dialog)
        }
    }

    private fun performMenuAction(selectedIndex: Int) {
        // Items without a branch here do nothing when tapped.
        when (menuItems[selectedIndex]) {
            ReportMenuItem.EDIT -> editHabit()
            ReportMenuItem.COPY -> copyHabit()
            ReportMenuItem.SHARE_REPORT -> shareReport()
            ReportMenuItem.REMOVE -> showDeleteDialog()
            else -> {
                /* no-op */
            }
        }
    }

    private fun handleLoadState(state: LoadState) {
        // Any other load state keeps the screen open.
        if (state == LoadState.LOAD_FAILED || state == LoadState.REMOVED) {
            finish()
        }
    }

    private fun handleEditedResult(result: ActivityResult) {
        // A null result intent makes eventId null, which closes the screen the same way as a -1L
        // id.
        val eventId = result.data?.getLongExtra(
            "EditedHabitEventId",
            -1L,
        )
        // The date comes from this activity's launching intent, not from the result, so the reload
        // uses the original target date even after an edit.
        val date = intent.getSerializableExtra(EXTRA_TARGET_DATE) as? LocalDate

        if (eventId == null ||
            eventId == -1L ||
            date == null
        ) {
            finish()
        } else {
            viewModel.load(eventId = eventId, date = date)
        }
    }

    private fun createNewHabitIfNeedTo(isCreate: Boolean) {
        // A false flag returns right away, and no template dialog is shown.
        if (isCreate.not()) return

        val dialog = HabitTemplateDialog()
        dialog.show(supportFragmentManager, TEMPLATE_FRAGMENT_TAG)
        // The dialog is shown first and then given its handler, the same handler
        // restoreTemplatePicker registers after recreation.
        showTemplatePicker(dialog = dialog)
    }

    private fun showTemplatePicker(dialog: HabitTemplateDialog) {
        // When a template is picked, a HabitActivity intent for today's date is launched through
        // activityLauncher and the template dialog is dismissed.
        HabitTemplateDialog.show(
            fragmentManager = supportFragmentManager,
            lifecycleOwner = this,
        ) { template ->
            val intent = HabitActivity.createTemplateIntent(
                context = this,
                date = CalendarDate.today(),
                template = template,
            )
            activityLauncher.launch(input = intent)
            dialog.dismiss()
        }
    }

    private fun shareReport() {
        NdsLogger.logEvent(
            screen = NdsEventScreen.HABIT_DETAIL,
            action = EventAction.HEADER,
            label = NdsAction.MORE_SHARE,
        )
        // The capture is passed as the action to runWithPermission together with the
        // HABIT_REPORT_CAPTURE permission.
        runWithPermission(
            { captureReport() },
            AppPermission.HABIT_REPORT_CAPTURE,
        )
    }

    private fun captureReport() {
        // Only habitReportLayout is captured; the Uri of the saved image is handed to
        // shareSavedImageFile.
        captureHelper.capture(
            binding.habitReportLayout,
            ::shareSavedImageFile,
        )
    }

    private fun shareSavedImageFile(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content Uri for the image.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/png"
        }
        startActivity(Intent.createChooser(intent, "Share Image via chooser"))
    }

    private fun showReportMessage(state: HabitMessageState) {
        // Only the first pending message is shown for each emission, and an empty list returns
        // without showing anything.
        val message = state.messages.firstOrNull() ?: return
        val text = message.toText(context = this)
        // Reuses the stored toast with new text if there is one, otherwise creates it; either way
        // the result is stored and shown.
        toast = (toast?.apply { setText(text) } ?: Toast.makeText(this, text, Toast.LENGTH_SHORT)).also { toast ->
            toast.show()
        }
        // Consuming the message reports to the view model that it was displayed.
        viewModel.consumeMessage(message = message)
    }

    private fun showDeleteDialog() {
        NdsLogger.logEvent(
            screen = NdsEventScreen.HABIT_DETAIL,
            action = EventAction.HEADER,
            label = NdsAction.MORE_DELETE,
        )
        // DELETE_ALERT_ID is the request code that onDialogItemSelected checks before it deletes.
        DialogBuilder.create(this, DELETE_ALERT_ID)
            .setConfirm()
            .setPositive(R.string.btn_remove_schedule)
            .setMessage(getString(R.string.alert_delete_habit))
            .withCancel()
            .show()
    }

    private fun showMenuDialog() {
        val items = menuItems
            .map { item -> getString(item.stringResId) }
            .toTypedArray()
        // Request code 0 never matches DELETE_ALERT_ID, so a callback carrying it does nothing;
        // menu taps are handled by menuClickListener instead.
        DialogBuilder.create(this, 0)
            .setList()
            .setTitle(R.string.habit)
            .setItems(items)
            .setItemClickListener(menuClickListener)
            .show()
    }

    private fun handleCompletion(state: CompletionState) {
        // States other than half or full completion show nothing.
        when (state) {
            CompletionState.HALF_COMPLETE -> showHalfCompleteDialog()
            CompletionState.FULL_COMPLETE -> showFullCompleteDialog()
            else -> {
                /* no-op */
            }
        }
    }

    private fun showFullCompleteDialog() {
        // Reads the current habit and completion info directly from the view model rather than
        // from the emitted state.
        val habit = viewModel.habitState.value as HabitDetail
        val info = viewModel.completionInfo
        HabitDialogs.showFullComplete(
            fragmentManager = supportFragmentManager,
            title = habit.title,
            totalCount = info.count,
        )
        // The view model is told right after the dialog is shown.
        viewModel.onCompletionDialogShown()
    }

    private fun showHalfCompleteDialog() {
        val habit = viewModel.habitState.value as HabitDetail
        HalfCompleteDialog.show(
            fragmentManager = supportFragmentManager,
            title = habit.title,
        )
        viewModel.onCompletionDialogShown()
    }

    private fun copyHabit() {
        NdsLogger.logEvent(
            screen = NdsEventScreen.HABIT_DETAIL,
            action = EventAction.HEADER,
            label = NdsAction.MORE_COPY,
        )
        // The copy uses the currently selected date and a habit passed through
        // HabitTemplateLocalizer.localize, not the raw HabitDetail.
        val date = viewModel.selectedDate.value
        val habit = viewModel.habitState.value as HabitDetail
        val intent = HabitActivity.createCopyIntent(
            context = this,
            date = date,
            habitDetail = HabitTemplateLocalizer.localize(habit = habit),
        )
        activityLauncher.launch(intent)
    }

    private fun editHabit() {
        NdsLogger.logEvent(
            screen = NdsEventScreen.HABIT_DETAIL,
            action = EventAction.HEADER,
            label = NdsAction.MORE_EDIT,
        )
        val habit = viewModel.habitState.value as HabitDetail
        // A habit id of -1L returns without launching the editor.
        if (habit.id == -1L) return

        val intent = HabitActivity.createEventIntent(
            context = this,
            habitEventId = habit.id,
        )
        activityLauncher.launch(intent)
    }

    /**
     * List and cancel callbacks need no handling on this screen.
     */
    override fun onItemSelected(requestCode: Int) = Unit

    override fun onDialogItemSelected(requestCode: Int, tag: String?) {
        // Only the delete confirmation triggers an action; every other request code is ignored.
        if (requestCode == DELETE_ALERT_ID) {
            viewModel.onDeleteConfirmed()
            NdsLogger.logEvent(
                screen = NdsEventScreen.HABIT_DETAIL,
                action = EventAction.ALERT,
                label = NdsAction.DELETE,
            )
        }
    }

    override fun onCancel(requestCode: Int) = Unit

    private fun setSelectedDate(date: LocalDate) {
        shareTargetBinding.habitMonthView.setSelectedDate(date)
    }

    private fun updateTitleText(index: Int) {
        // The countText paint is passed so the formatter can work with that view's text metrics.
        binding.countText.text = textFormatter.formatTitle(index, binding.countText.paint)
    }

    private fun setTitleText(title: String) {
        // A blank or whitespace-only title is shown as the content_empty string.
        binding.titleText.text = title.ifBlank { getString(R.string.content_empty) }
    }

    // 501 means no sticker; 1270 is the fallback used for the month view and layout.
    private fun updateSticker(stickerId: Int) {
        // The lookup result decides which id each target gets. Example: stickerId 42 with no
        // sticker found gives id 501 and detailId 1270, and since 42 is not 501, habitSticker is
        // loaded with 501.
        val sticker = StickerManager.getInstance().findSticker(stickerId)
        val id = when {
            sticker == null -> 501
            else -> stickerId
        }
        // Example: stickerId 501 gives detailId 1270 whether or not a sticker is found; a found
        // sticker 42 gives 42 for every target.
        val detailId = when {
            sticker == null || stickerId == 501 -> 1270
            else -> stickerId
        }
        // The header image is cleared only when the requested id is 501 itself, and the raw
        // stickerId decides this, not id.
        when (stickerId) {
            501 -> binding.habitSticker.setImageDrawable(null)
            else -> StickerImageLoader.loadSticker(
                Glide.with(this),
                binding.habitSticker,
                id,
            )
        }
        // The month view always receives a drawable, either the found sticker or 1270.
        StickerImageLoader.loadDrawable(
            Glide.with(this),
            MonthViewStickerTarget(shareTargetBinding.habitMonthView),
            detailId,
        )
        // The sticker view's layout follows detailId, so it matches what the month view shows.
        DetailStickerHelper.applyStickerLayout(binding.habitSticker, detailId)
    }

    private fun renderHabit(habit: HabitDetail) {
        // Cleared first because renderHabit runs on every habitState emission; chips are then
        // added in the order time, repeat, date range, reminder.
        binding.chipContainer.removeAllViews()
        showTimeRange(
            startTime = habit.startTime,
            endTime = habit.endTime,
        )
        showRepeat(
            habit = habit,
        )
        showDateRange(
            dateRange = habit.dateRange,
        )
        showReminder(
            reminder = habit.reminder as? ReminderPickerView.ReminderOptionValue,
        )
        // Schedules a redraw of the chip row after its children were replaced.
        binding.chipContainer.postInvalidate()
    }

    private fun showReminder(reminder: ReminderPickerView.ReminderOptionValue?) {
        reminder ?: return
        addInfoChip(
            text = textFormatter.formatReminder(reminder),
            iconRes = R.drawable.routine_icon_bell,
        )
    }

    private fun showDateRange(dateRange: DateRange) {
        addInfoChip(
            text = textFormatter.formatDateRange(
                startDate = dateRange.start,
                endDate = dateRange.end,
            ),
            iconRes = R.drawable.routine_icon_calendar,
        )
    }

    private fun showRepeat(habit: HabitDetail) {
        addInfoChip(
            text = textFormatter.formatRepeat(habit = habit),
            iconRes = R.drawable.routine_icon_repeat,
        )
    }

    private fun showTimeRange(startTime: LocalTime?, endTime: LocalTime?) {
        val text = when {
            // If either end is missing, the not_selected_habit text is shown instead of a partial
            // range.
            startTime == null || endTime == null -> {
                getString(R.string.not_selected_habit)
            }

            else -> textFormatter.formatTimeRange(startTime = startTime, endTime = endTime)
        }

        addInfoChip(
            text = text,
            iconRes = R.drawable.routine_icon_clock,
        )
    }

    private fun setDateText(date: LocalDate) {
        shareTargetBinding.dateText.text = textFormatter.formatDate(date)
    }

    private fun addInfoChip(text: CharSequence, @DrawableRes iconRes: Int) {
        // Each chip gets FlowLayout params with wrap-content size so chipContainer can wrap them
        // across rows.
        val view = InfoChipView(this).apply {
            layoutParams = FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setText(text)
            setIconImage(iconRes)
        }

        binding.chipContainer.addView(view)
    }

    override fun getEventScreen(): NdsEventScreen = NdsEventScreen.HABIT_DETAIL

    companion object {
        private const val DELETE_ALERT_ID = 1
        private const val TEMPLATE_FRAGMENT_TAG = "habitTemplateFragment"
        private const val EXTRA_HABIT_EVENT_ID = "HabitEventId"
        private const val EXTRA_TARGET_DATE = "TargetDate"

        /**
         * Parses the date string with CalendarDate.parse and delegates to the LocalDate overload.
         */
        @JvmStatic
        fun createIntent(context: Context, habitId: Long, selectedDate: String): Intent = createIntent(
            context = context,
            habitId = habitId,
            targetDate = CalendarDate.parse(selectedDate),
        )

        /**
         * 습관 리포트 화면을 열기 위한 Intent 를 생성합니다.
         *
         * @param habitId 습관 모델의 pk id
         * @param targetDate 선택된 날짜를 전달
         */
        @JvmStatic
        fun createIntent(context: Context, habitId: Long, targetDate: LocalDate): Intent {
            // The extras use the same keys readInt entExtras reads; the LocalDate is stored as a
            // Serializable, which is why it is read back with getSerializableExtra.
            return Intent(context, HabitReportActivity::class.java).apply {
                putExtra(EXTRA_HABIT_EVENT_ID, habitId)
                putExtra(EXTRA_TARGET_DATE, targetDate)
            }
        }

    }
}
