/*
 * Runs the photo album screen, which pairs a month calendar pager with a draggable photo feed
 * bottom sheet and an attach flow, and closes at once when the album feature is off. The XML
 * binding holds the calendar pager and the feed sheet, and Compose content is set into its areas,
 * with the activity passed to those content classes. A pre-draw listener sizes the calendar
 * container, and a layout listener then sizes the feed sheet and its peek height from what
 * remains. Commands from the attach view model are turned into pickers, uploads, dialogs and
 * snackbars. Their results go back to that view model through activity result launchers and the
 * legacy onActivityResult.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.extension.getParcelableArrayListExtraCompat
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.domain.album.usecase.AlbumScheduleCacheMonitor
import com.nhn.android.calendar.core.mobile.domain.album.usecase.IsAlbumEnabledUseCase
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.devicephoto.DevicePhotoLinkPanel
import com.nhn.android.calendar.feature.mobile.album.R
import com.nhn.android.calendar.feature.mobile.album.attach.logic.AlbumAttachViewModel
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AlbumAttachCommand
import com.nhn.android.calendar.feature.mobile.album.databinding.ActivityPhotoAlbumBinding
import com.nhn.android.calendar.feature.mobile.album.logic.AlbumCalendarViewModel
import com.nhn.android.calendar.feature.mobile.album.logic.PhotoAlbumViewModel
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumFeedTransitionSource
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.month.logic.AlbumMonthPages
import com.nhn.android.calendar.feature.mobile.album.month.logic.AlbumMonthlyHeight
import com.nhn.android.calendar.feature.mobile.album.month.ui.PhotoAlbumMonthPagerAdapter
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingViewModel
import com.nhn.android.calendar.feature.mobile.album.setting.ui.AlbumSettingSheet
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl
import com.nhn.android.calendar.feature.mobile.file.image.picker.ui.ImagePickerCompat
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadActivity
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailDialog
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadFailType
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.RepeatDialog
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The class also acts as the AlertDialogFragment button listener, so button clicks from dialogs
 * opened through DialogFactory.ofActivity(this, ...) reach onButtonPositive by dialog id.
 */
@AndroidEntryPoint
class PhotoAlbumActivity : Hilt_PhotoAlbumActivity(), AlertDialogFragment.OnButtonClickListener {

    /**
     * This is set in onCreate only after the album-enabled check passes, and every bind and adjust
     * method reads it.
     */
    private lateinit var binding: ActivityPhotoAlbumBinding
    /**
     * This is the behavior of feedArea. Its peekHeight is the free space below the calendar
     * container, and its settled states are reported to photoAlbumViewModel as feed visibility.
     */
    private lateinit var feedBehavior: BottomSheetBehavior<LinearLayout>

    @Inject
    lateinit var navigator: CalendarNavigator

    /**
     * Started from onCreate with lifecycleScope, so the monitoring is tied to this activity's
     * lifecycle.
     */
    @Inject
    lateinit var albumScheduleCacheMonitor: AlbumScheduleCacheMonitor

    /**
     * Invoked as a function at the start of onCreate to decide whether the screen opens at all.
     */
    @Inject
    lateinit var isAlbumEnabled: IsAlbumEnabledUseCase

    /**
     * These are internal so the Compose content classes, which receive this activity, can read the
     * same view model instances.
     */
    internal val photoAlbumViewModel by viewModels<PhotoAlbumViewModel>()
    internal val attachViewModel by viewModels<AlbumAttachViewModel>()
    internal val calendarViewModel by viewModels<AlbumCalendarViewModel>()
    internal val onboardingViewModel by viewModels<AlbumOnboardingViewModel>()

    /**
     * Shared with the Compose attach area and driven by showAttachSnackbar. Calls to showSnackbar
     * queue, so a second snackbar waits until the first is dismissed.
     */
    internal val snackbarHostState = SnackbarHostState()
    /**
     * The Activity Result API requires launchers to be registered during construction, before the
     * activity is started, which is why they are field initializers.
     */
    private val uploadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onUploadResult(result)
    }
    /**
     * Diary writing launched by openDiaryWrite returns here, and onScheduleResult notifies the
     * view model whatever the result code is.
     */
    private val scheduleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onScheduleResult(result)
    }
    /**
     * Kept as fields so launchImagePicker can read the limit and schedule id that
     * requestImagePicker stored just before it.
     */
    private var pendingPickerLimit = 0
    private var pendingPickerScheduleId: Long? = null
    /**
     * Set on ACTION_DOWN by the feed touch listeners and reset to NONE once the sheet settles. A
     * sheet move with no touch first, such as collapseFeedSheet, reports NONE.
     */
    private var feedTransitionSource: AlbumFeedTransitionSource = AlbumFeedTransitionSource.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the window is set up for edge-to-edge before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Returning here skips inflation, so none of the bindings, listeners or the cache monitor
        // below are set up for a disabled album.
        if (!isAlbumEnabled()) {
            finish()
            return
        }
        binding = ActivityPhotoAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        propagateRootInsets(binding.root)
        // This must run before addFeedSheetCallback and before the first layout pass, because
        // adjustBottomSheetHeights writes to feedBehavior.
        feedBehavior = BottomSheetBehavior.from(binding.feedArea)
        bindTopBar()
        bindMonthPickerAndDayOfWeek()
        bindCalendarPager()
        // The pre-draw listener sizes the calendar container first. The resulting layout change
        // then fires the root layout listener, which sizes the feed sheet.
        bindPreDrawListener()
        observeRootLayout()
        bindFeedArea()
        bindAttachArea()
        setFeedTouchListeners()
        bindOnboarding()
        bindTodayButtonArea()
        addFeedSheetCallback()
        observeAttachCommands()
        // Started last, after all views and collectors are bound.
        albumScheduleCacheMonitor.start(lifecycleScope)
    }

    private fun bindTopBar() {
        // The ComposeView area hosts the top bar. TopBarContent gets the activity so it can reach
        // the view models and actions.
        binding.topBarArea.setContent {
            CalendarTheme {
                TopBarContent(this).renderTopBar()
            }
        }
    }

    private fun bindMonthPickerAndDayOfWeek() {
        binding.monthPickerAndDayOfWeek.setContent {
            CalendarTheme {
                PhotoAlbumMonthPickerContent(this).MonthPickerContent()
            }
        }
    }

    private fun bindCalendarPager() {
        // The adapter receives the activity, and page positions map to months through
        // AlbumMonthPages.
        binding.calendarArea.adapter = PhotoAlbumMonthPagerAdapter(this)
        binding.calendarArea.registerOnPageChangeCallback(PageChangeCallback())
        // Each emitted month is turned into a page index. The equality check stops a jump to the
        // page already shown. onPageSelected reports positions back to the view model, so the
        // check keeps the two-way sync from setting a page twice.
        photoAlbumViewModel.visibleYearMonth.collectLatestInLifecycle(this) { month ->
            val targetPage = AlbumMonthPages.pageIndexOf(month)
            if (binding.calendarArea.currentItem == targetPage) return@collectLatestInLifecycle
            // smoothScroll is false, so the pager jumps to the month without animating through the
            // pages in between.
            binding.calendarArea.setCurrentItem(targetPage, false)
        }
    }

    private fun bindPreDrawListener() {
        // The listener's return value decides the frame. True lets it draw, and false cancels it
        // so layout runs again with the new calendar height. It is never removed, so it runs
        // before every draw.
        binding.root.viewTreeObserver.addOnPreDrawListener {
            adjustMonthlyHeight()
        }
    }

    private fun observeRootLayout() {
        // Recomputes sheet heights after every layout of the root, including changes caused by
        // adjustMonthlyHeight.
        binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            adjustBottomSheetHeights()
        }
    }

    private fun bindFeedArea() {
        // The drag handle and the feed grid are separate ComposeViews, so each can get its own
        // touch listener in setFeedTouchListeners.
        binding.feedHandleArea.setContent {
            CalendarTheme {
                PhotoAlbumFeedDragHandleContent(this).FeedDragHandleContent()
            }
        }
        binding.albumFeedView.setContent {
            CalendarTheme {
                PhotoAlbumFeedScreenContent(this).FeedScreenContent()
            }
        }
    }

    private fun bindAttachArea() {
        binding.attachSnackbarArea.setContent {
            CalendarTheme {
                PhotoAlbumAttachAreaContent(this).AttachAreaContent()
            }
        }
    }

    private fun observeAttachCommands() {
        // collectLatest cancels a handler that is still running when a new command arrives. The
        // snackbar cases launch their own coroutine in lifecycleScope, so a newer command does not
        // cut them short.
        attachViewModel.commands.collectLatestInLifecycle(this) { command ->
            when (command) {
                is AlbumAttachCommand.OpenImagePicker -> {
                    // The command's maxCount and focusAtMillis are stored as the pending limit and
                    // schedule id before the picker is launched.
                    requestImagePicker(command.maxCount, command.focusAtMillis)
                }

                is AlbumAttachCommand.StartUpload -> startFileUpload(command)

                is AlbumAttachCommand.OpenDiaryWrite -> openDiaryWrite(command.date)

                is AlbumAttachCommand.ShowFileLimitAlert -> {
                    FileUploadFailDialog.show(
                        this,
                        FileUploadFailType.FILE_LIMIT_OVER,
                    )
                }

                is AlbumAttachCommand.ShowRepeatEditDialog -> {
                    // The edit option chosen is delivered to an AttachCommandListener built on
                    // this activity, not to this class's own button callbacks.
                    RepeatDialog.showEditOptionDialog(
                        supportFragmentManager,
                        command.isRepeatFirstDate,
                        false,
                        RepeatDialog.MODE_DEFAULT,
                        AttachCommandListener(this),
                    )
                }

                is AlbumAttachCommand.ShowRemoveRecurringExceptionAlert -> {
                    // This id is matched in onButtonPositive. Only a confirm reaches the view
                    // model, and cancel is ignored because onButtonNegative does nothing.
                    DialogFactory.ofActivity(this, 5600)
                        .createDialogBuilder()
                        .setMessage(R.string.repeat_delete)
                        .setConfirmCancel()
                        .show()
                }

                is AlbumAttachCommand.ShowUploadResultSnackbar -> {
                    // The message is formatted with both counts, for example 3 succeeded out of 5
                    // sent. The action opens the event's detail with the selected date as an ISO
                    // year-month-day string.
                    showAttachSnackbar(
                        getString(
                            R.string.file_upload_complete_message,
                            command.successCount,
                            command.totalCount,
                        ),
                        actionText = getString(R.string.album_toast_uploadfail_btn),
                        onAction = {
                            navigator.startScheduleDetail(
                                this,
                                command.eventId,
                                0,
                                command.selectedDate.format(DateTimeFormatter.ISO_LOCAL_DATE),
                            )
                        },
                    )
                }

                is AlbumAttachCommand.ShowNewScheduleAddedSnackbar -> {
                    // Unlike the upload snackbar, this opens the new event's detail without a date
                    // argument.
                    showAttachSnackbar(
                        getString(R.string.album_toast_newevent_success),
                        actionText = getString(R.string.album_toast_newevent_success_btn),
                        onAction = {
                            navigator.startScheduleDetail(
                                this,
                                command.eventId,
                                0,
                            )
                        },
                    )
                }

                is AlbumAttachCommand.ShowNewScheduleFailedSnackbar -> {
                    // The failure snackbar has no action label, so showAttachSnackbar's default
                    // no-op onAction never runs.
                    showAttachSnackbar(getString(R.string.album_toast_newevent_fail))
                }
            }
        }
    }

    private fun onUploadResult(result: ActivityResult) {
        // Cancelled or failed uploads return here without telling the view model.
        if (result.resultCode != RESULT_OK) return
        val data = result.data
        // Null data or a missing extra gives an empty list, never null.
        val uploadResult = data?.getParcelableArrayListExtraCompat(
            "uploadResult",
            FileUploadResult::class.java,
        ).orEmpty()
        // The total falls back to the number of returned results. For example, if 3 results come
        // back and the extra says 5, the view model gets 3 of 5. Without the extra it gets 3 of 3.
        val totalCount = data?.getIntExtra("uploadTotalCount", uploadResult.size) ?: uploadResult.size
        attachViewModel.onUploadFinished(uploadResult, totalCount)
    }

    private fun onScheduleResult(result: ActivityResult) {
        // The result is not inspected, so the view model is told that diary writing finished even
        // when it was cancelled.
        attachViewModel.onDiaryWriteFinished()
    }

    private fun bindTodayButtonArea() {
        binding.todayButtonArea.setContent {
            CalendarTheme {
                // The explicit this@PhotoAlbumActivity names the activity instead of an inner
                // receiver.
                TodayButtonContent(activity = this@PhotoAlbumActivity).renderTodayButton()
            }
        }
    }

    /**
     * Onboarding is started only when the attach view model signals an attach.
     */
    private fun bindOnboarding() {
        // Each attachedEvents emission calls start with allowIntro set to true, and whether
        // anything is shown is left to the onboarding view model.
        attachViewModel.attachedEvents.collectLatestInLifecycle(this) {
            onboardingViewModel.start(allowIntro = true)
        }
        binding.onboardingArea.setContent {
            CalendarTheme {
                OnboardingContent(this).renderOnboarding()
            }
        }
    }

    private fun setFeedTouchListeners() {
        // The listener returns false, so the touch is not consumed and the bottom sheet drag still
        // gets the event. Only the origin of the gesture is recorded.
        binding.feedHandleArea.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                feedTransitionSource = AlbumFeedTransitionSource.HANDLE
            }
            false
        }
        // Touches that begin on the feed grid are tagged CONTENT, while those on the handle above
        // are tagged HANDLE.
        binding.albumFeedView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                feedTransitionSource = AlbumFeedTransitionSource.CONTENT
            }
            false
        }
    }

    private fun addFeedSheetCallback() {
        feedBehavior.addBottomSheetCallback(FeedPositionCallback())
    }

    private fun adjustBottomSheetHeights() {
        // Both heights are measured from the root's bottom edge. With root 2000px, top bar bottom
        // 200 and calendar bottom 1200, baseHeight is 1800 and calendarHeight is 800.
        val rootHeight = binding.root.height
        val topBarHeight = maxOf(rootHeight - binding.topBarArea.bottom, 0)
        val calendarHeight = maxOf(rootHeight - binding.calendarContainer.bottom, 0)
        val baseHeight = topBarHeight

        // Before the first measure, or when the calendar reaches the bottom, a height is zero and
        // nothing changes.
        if (baseHeight <= 0 || calendarHeight <= 0) return

        // The expanded feed fills everything below the top bar, while the collapsed peek fills
        // only the space below the calendar.
        setFeedSheetHeight(baseHeight)
        // The view model gets the calendar container's span between the two edges, 1000 in the
        // example above.
        photoAlbumViewModel.setPageIndex(baseHeight - calendarHeight)
        // peekHeight is only reassigned when it differs, which avoids extra sheet relayouts on
        // every root layout.
        if (feedBehavior.peekHeight != calendarHeight) {
            feedBehavior.peekHeight = calendarHeight
        }
    }

    private fun setFeedSheetHeight(height: Int) {
        val params = binding.feedArea.layoutParams
        // Assigning layoutParams requests a new layout, which would fire the root layout listener
        // again. The early return stops that loop.
        if (params.height == height) return
        params.height = height
        binding.feedArea.layoutParams = params
    }

    private fun adjustMonthlyHeight(): Boolean {
        val rootWidth = binding.root.width
        // Returning true lets the frame draw unchanged until the root has been measured.
        if (rootWidth <= 0) return true

        // The header is the container's top padding plus the month picker row. It stays zero until
        // the Compose picker has been measured.
        val headerHeight = binding.calendarContainer.paddingTop + binding.monthPickerAndDayOfWeek.height
        if (headerHeight <= 0) return true
        // Pixel sizes are converted to dp for AlbumMonthlyHeight together with the min and max
        // dimens. At density 3, a 1080px root width becomes 360dp.
        val density = resources.displayMetrics.density
        val monthlyHeight =
            AlbumMonthlyHeight
                .clampRowHeight(
                    Dp(rootWidth / density),
                    Dp(headerHeight / density),
                    getDimensionDp(R.dimen.album_monthly_height_min),
                    getDimensionDp(R.dimen.album_monthly_height_max),
                )
        // The clamped dp value goes back to pixels, so a 400dp result at density 3 becomes 1200px.
        val calculatedHeight = (monthlyHeight.value * density).roundToInt()
        val layoutParams = binding.calendarContainer.layoutParams
        // An unchanged height lets the frame draw. Otherwise the new height is applied and false
        // cancels this frame.
        if (layoutParams.height == calculatedHeight) return true
        layoutParams.height = calculatedHeight
        binding.calendarContainer.layoutParams = layoutParams
        return false
    }

    /**
     * getDimension returns pixels, so 600px at density 3 becomes 200dp.
     */
    private fun getDimensionDp(@DimenRes id: Int): Dp =
        Dp(resources.getDimension(id) / resources.displayMetrics.density)

    /**
     * These are read only from composables because the window size class must be calculated in
     * composition.
     */
    internal val feedColumnCount: Int
        @Composable get() = getFeedColumnCount()

    internal val feedHorizontalPadding: Dp
        @Composable get() = getFeedHorizontalPadding()

    /**
     * The property getter feedColumnCount already compiles to a JVM method named
     * getFeedColumnCount. JvmName gives this function a different JVM name so the two do not
     * clash.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    @JvmName("feedColumnCountOf")
    private fun getFeedColumnCount(): Int {
        val widthSizeClass = calculateWindowSizeClass(this).widthSizeClass
        // Compact widths get 3 columns and Medium gets 4. Expanded, and any other class, gets 5.
        return when (widthSizeClass) {
            WindowWidthSizeClass.Compact -> 3
            WindowWidthSizeClass.Medium -> 4
            else -> 5
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    private fun getFeedHorizontalPadding(): Dp =
        if (calculateWindowSizeClass(this).widthSizeClass == WindowWidthSizeClass.Compact) {
            // Compact windows use edgeMargin once, and every wider class doubles it.
            edgeMargin
        } else {
            edgeMargin * 2
        }

    override fun onButtonPositive(id: Int, tag: String?) {
        // 5600 is the id of the recurring exception removal alert
        if (id == 5600) {
            attachViewModel.onRemoveRecurringExceptionConfirmed()
        }
    }

    /**
     * Negative and neutral clicks are no-ops for every dialog this activity listens to.
     */
    override fun onButtonNegative(id: Int) {}

    override fun onButtonNeutral(id: Int) {}

    @Deprecated(message = "deprecated ActivityResult api")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This legacy result path handles picked images. Only request code 43 with RESULT_OK
        // reaches the view model, and every other result only reaches super.
        val filePicker = FilePickerImpl
        if (requestCode == 43 && resultCode == RESULT_OK) {
            attachViewModel.onImagesPicked(filePicker.getPickedItems(requestCode, data))
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // BottomSheetBehavior restores its own state, so the view model's visibility is re-synced
        // from it. It is true only when the sheet is fully expanded.
        photoAlbumViewModel.setVisible(feedBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onResume() {
        super.onResume()
        // The view model is notified first, so the screen-view event reads the feed visibility
        // after onResumed runs.
        photoAlbumViewModel.onResumed()
        AlbumNds.sendViewScreen(photoAlbumViewModel.visibleFlow.value)
    }

    private inner class FeedPositionCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Only the two settled states report visibility. Each reports the gesture source
                // recorded at touch-down and then resets it, so a later move without a touch
                // reports NONE.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    photoAlbumViewModel.onFeedVisibilityChanged(
                        visible = true,
                        source = feedTransitionSource,
                    )
                    feedTransitionSource = AlbumFeedTransitionSource.NONE
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    photoAlbumViewModel.onFeedVisibilityChanged(
                        visible = false,
                        source = feedTransitionSource,
                    )
                    feedTransitionSource = AlbumFeedTransitionSource.NONE
                }

                // Any drag or settle calls dismissVisible. Other states, such as hidden or
                // half-expanded, fall through without a call.
                BottomSheetBehavior.STATE_DRAGGING,
                BottomSheetBehavior.STATE_SETTLING,
                -> {
                    photoAlbumViewModel.dismissVisible()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // For a sheet between collapsed and expanded, the offset runs from 0 to 1, and it is
            // passed on unchanged as the zoom level.
            photoAlbumViewModel.setZoomLevel(slideOffset)
        }
    }

    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // This is the pager-to-view-model half of the month sync. The visibleYearMonth
            // collector in bindCalendarPager handles the other direction.
            photoAlbumViewModel.onMonthPageSelected(position)
        }
    }

    internal fun handleBack() {
        // Back closes the open feed first, and only finishes the activity when the feed is already
        // collapsed.
        if (photoAlbumViewModel.visibleFlow.value) {
            collapseFeedSheet()
        } else {
            finish()
        }
    }

    // ⭐️ 앨범 필터 openBottomSheet
    internal fun openAlbumSettingSheet(filterSheetState: CalendarSheetState, settingSheetState: CalendarSheetState) {
        val albumSetting = filterSheetState
        val devicePhoto = settingSheetState
        // Calendars start loading before the sheet is shown. The sheet content collects uiState,
        // so it updates when the load completes.
        calendarViewModel.loadCalendars()
        albumSetting.showCustom(
            CalendarSheetItem.Custom {
                val state by calendarViewModel.uiState.collectAsStateWithLifecycle()
                AlbumSettingSheet(
                    uiState = state,
                    modifier = Modifier
                        .background(
                            color = BonUiTheme.colorScheme.green.neutral.background.default,
                        ),
                    onCalendarSelected = calendarViewModel::toggleCalendar,
                    onSelectAllClick = calendarViewModel::toggleAllCalendars,
                    onCloseClick = {
                        calendarViewModel.logCancelClick()
                        albumSetting.dismiss()
                    },
                    onDevicePhotoLinkClick = {
                        calendarViewModel.logDevicePhotoMenuClick()
                        openDevicePhotoSheet(albumSetting, devicePhoto)
                    },
                )
            },
        )

        // The screen event is sent before show is called, so it is sent each time the sheet is
        // opened.
        AlbumNds.sendScreen(NdsEvents.Screen.ALBUM_SETTINGS)
        albumSetting.show()
    }

    // ⭐️ 기기사진연동 bottomSheet
    private fun openDevicePhotoSheet(albumSetting: CalendarSheetState, devicePhoto: CalendarSheetState) {
        // The settings sheet is dismissed first, so only the device photo sheet is open.
        albumSetting.dismiss()
        devicePhoto.showCustom(
            CalendarSheetItem.Custom {
                val state by calendarViewModel.uiState.collectAsStateWithLifecycle()
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = BonUiTheme.colorScheme.green.neutral.background.default),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TopBar(
                        topBarType = TopBarType.Basic,
                        title = UiText.StringResource(resId = R.string.photosync_title),
                        leadingIcon = CalendarIcons.topbarCloseIcon,
                        leadingContentDescription = stringResource(id = R.string.accessibility_close),
                        onLeadingClick = devicePhoto::dismiss,
                    )
                    // The panel reflects devicePhotoLinked from the shared calendar uiState.
                    // weight(1f) fills the column's height left below the top bar.
                    DevicePhotoLinkPanel(
                        linked = state.devicePhotoLinked,
                        onLinkedChange = calendarViewModel::setDevicePhotoLinked,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    )
                }
            },
        )
        devicePhoto.show()
    }

    internal fun collapseFeedSheet() {
        // Setting the state animates the sheet, and FeedPositionCallback then reports visible as
        // false with the recorded source.
        feedBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun requestImagePicker(limit: Int, scheduleId: Long?) {
        pendingPickerLimit = limit
        pendingPickerScheduleId = scheduleId
        launchImagePicker()
    }

    /**
     * This reads the pending fields, not parameters, so it depends on requestImagePicker having
     * set them first.
     */
    private fun launchImagePicker() {
        ImagePickerCompat.launch(
            this,
            pendingPickerLimit,
            pendingPickerScheduleId,
        )
    }

    private fun openDiaryWrite(date: LocalDate) {
        // Launching through scheduleLauncher sends the return to onScheduleResult.
        scheduleLauncher.launch(DiaryDetailActivity.getDiaryStartWithDateIntent(this, date))
    }

    private fun startFileUpload(upload: AlbumAttachCommand.StartUpload) {
        val intent = FileUploadActivity.create(
            context = this@PhotoAlbumActivity,
            calendarId = upload.calendarId,
            ownerId = upload.ownerId,
            items = upload.items,
            screen = if (photoAlbumViewModel.visibleFlow.value) NdsEvents.Screen.ALBUM_FEED_VIEW else NdsEvents.Screen.ALBUM_DUAL_VIEW,
            showCompletedToast = false,
            photoProgressStyle = true,
        )
        uploadLauncher.launch(intent)
    }

    // snackbar
    private fun showAttachSnackbar(
        message: String,
        actionText: String? = null,
        onAction: () -> Unit = {},
    ) {
        // showSnackbar suspends until the snackbar is dismissed or its action is tapped, so it
        // runs in lifecycleScope. With Long duration it stays up for a while, and onAction runs
        // only on ActionPerformed.
        lifecycleScope.launch {
            val result = snackbarHostState.showSnackbar(
                message = message,
                actionLabel = actionText,
                duration = SnackbarDuration.Long,
            )
            if (result == SnackbarResult.ActionPerformed) {
                onAction()
            }
        }
    }
}
