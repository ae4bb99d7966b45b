/*
 * Hosts the screen that shows and edits one schedule. onCreate inflates the binding and wires the
 * toolbar, window insets, floating remove button and back handling. Unless ScheduleDetailSupport
 * rejects the intent, it then builds ScheduleDetailLayout, subscribes to the view models and asks
 * ScheduleDetailViewModel to load from the intent's action and extras. State flows back through
 * LiveData: schedule data is bound to the layout, one-shot UiEvents open fragments, dialogs or
 * activities and are then cleared, and a successful save finishes the activity. Results from
 * sticker, file and upload activities, and buttons from alert dialogs, come back through request
 * codes and are forwarded to the view model.
 */
package com.nhn.android.calendar.feature.detail.base.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.getParcelableArrayListExtraCompat
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.file.image.Image
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.applyEdgeToEdgeInsets
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.databinding.ActivityScheduleDetailBinding
import com.nhn.android.calendar.domain.event.CheckScheduleUiDataUseCase
import com.nhn.android.calendar.domain.event.SaveScheduleUseCase
import com.nhn.android.calendar.feature.common.ui.ActivityStartSupport
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatMainViewModel
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryViewModel
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeatFragment
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel.UiEvent
import com.nhn.android.calendar.feature.detail.calendar.ui.CalendarListFragment
import com.nhn.android.calendar.feature.detail.color.ui.ColorFragment
import com.nhn.android.calendar.feature.detail.complete.logic.CompleteViewModel
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.dday.logic.DDayViewModel
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeFragment
import com.nhn.android.calendar.feature.detail.place.ui.PlaceSearchFragment
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventFragment
import com.nhn.android.calendar.feature.detail.reminder.ui.ReminderFragment
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatFragment
import com.nhn.android.calendar.feature.detail.respond.logic.RespondInviteeViewModel
import com.nhn.android.calendar.feature.detail.share.ui.ShareFragment
import com.nhn.android.calendar.feature.detail.sticker.ui.StickerActivity
import com.nhn.android.calendar.feature.detail.timezone.ui.TimeZoneFragment
import com.nhn.android.calendar.feature.detail.views.ui.ScheduleDetailActivityRequest
import com.nhn.android.calendar.feature.dialog.ui.ProfileDialogFragment
import com.nhn.android.calendar.feature.invitee.ui.InviteeGroupContactActivity
import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import com.nhn.android.calendar.feature.mobile.file.document.logic.FilePickerImpl
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadActivity
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import com.nhn.android.calendar.feature.write.ui.MapViewFragment
import com.nhn.android.calendar.feature.write.ui.WriteNdsScreen
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.base.BaseActivity
import com.nhn.android.calendar.legacy.ui.base.ScheduleDetailSupport
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.ListDialogFragment
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Acts as the ScheduleDetailActivityDelegate for the shared detail code, and as the listener for
 * alert dialog buttons and the map view fragment.
 */
@AndroidEntryPoint
class ScheduleDetailActivity :
    Hilt_ScheduleDetailActivity(),
    AlertDialogFragment.OnButtonClickListener,
    MapViewFragment.MapViewFragmentInterface,
    ScheduleDetailActivityDelegate {

    /**
     * Opens calendar detail through calendarResultLauncher and is exposed to the delegate through
     * getCalendarNavigator().
     */
    @Inject
    @get:JvmName("calendarNavigatorField")
    lateinit var calendarNavigator: CalendarNavigator

    /**
     * Created only in init(), so code that runs when isInvalidIntent() returned true never gets an
     * initialized layout.
     */
    private lateinit var layout: ScheduleDetailLayout

    /**
     * Assigned in onCreate before anything else touches the views; the delegate reads it through
     * getBinding().
     */
    @get:JvmName("bindingField")
    lateinit var binding: ActivityScheduleDetailBinding

    /**
     * The view models below are scoped to this activity, so fragments using activity-scoped view
     * models of the same class share these instances.
     */
    private val respondInviteeViewModel: RespondInviteeViewModel by viewModels()
    private val anniversaryViewModel: AnniversaryViewModel by viewModels()
    private val dDayViewModel: DDayViewModel by viewModels()
    private val anniversaryRepeatViewModel: AnniversaryRepeatMainViewModel by viewModels()
    private val completeViewModel: CompleteViewModel by viewModels()
    @get:JvmName("viewModelField")
    val viewModel: ScheduleDetailViewModel by viewModels()

    /**
     * Keeps the sync-fail dialog to at most one showing per activity instance, even though
     * schedule data can be delivered many times.
     */
    private val syncFailShown: AtomicBoolean = AtomicBoolean(false)

    /**
     * Any result from the calendar detail screen, whatever its code, only triggers a schedule
     * reload in onActivityResultHandled.
     */
    private val calendarResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResultHandled,
    )

    /**
     * Registered in onCreate with this activity as owner, so it is active only while the activity
     * is at least started.
     */
    private val detailBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    override val writeType: WriteType = WriteType.EVENT
    override fun getLifecycleOwner(): LifecycleOwner = this@ScheduleDetailActivity
    override fun getActivity(): BaseActivity = this@ScheduleDetailActivity
    override fun getCalendarNavigator(): CalendarNavigator = calendarNavigator
    override fun getBinding(): ActivityScheduleDetailBinding = binding
    override fun getViewModel(): ScheduleDetailViewModel = viewModel
    /**
     * True while a fragment tagged "TimeZone" is added to this activity's fragment manager.
     */
    override fun isActive(): Boolean = FragmentUtils.isFragmentAddedByTag(supportFragmentManager, "TimeZone")

    /**
     * Dispatches the positive button by the dialog's request code; a code not listed here is
     * ignored.
     */
    override fun onButtonPositive(requestCode: Int, text: String?) {
        when (requestCode) {
            // Posts a REJECT reply for the loaded event, with the text typed in the dialog as the
            // message; a null eventData passes a null event.
            1130 -> respondInviteeViewModel.postReply(
                viewModel.eventData?.event,
                ReplyStatus.REJECT,
                text,
            )

            // Applies the remove option the view model is holding for this confirmation.
            5498 -> viewModel.applyPendingRemoveOption()
            5499 -> {
                // finish() runs before onFinish(), so the view model is told after the activity
                // has already been marked as finishing.
                finish()
                viewModel.onFinish()
            }

            // Saves even after the user was asked to confirm, so this code is the confirmed path
            // into save().
            5500 -> viewModel.save()
        }
    }

    override fun onButtonNegative(requestCode: Int) {
        when (requestCode) {
            // Setting the LiveData to its own current value notifies its observers again, which
            // makes views bound to the reply status show the unchanged status after the cancel.
            1130 -> respondInviteeViewModel.replyStatusLiveData.value = respondInviteeViewModel.replyStatusLiveData.value
            // A cancelled remove confirmation drops the edit-type choice the user had started.
            5498 -> viewModel.clearEditTypeOptions()
        }
    }

    override fun onButtonNeutral(requestCode: Int) {
    }

    override fun onClose() {
    }

    override fun onViewDestroyed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate so the window is set up before content
        // is attached; setupEdgeToEdge then pads the root by hand.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupEdgeToEdge()
        setupFloatingButton()
        // The back callback is registered before the intent check, so it also exists when init()
        // is skipped.
        registerBackPressedCallback()

        ViewModelProvider(this, SavedStateViewModelFactory(application, this))

        // When ScheduleDetailSupport finishes the activity because of an unsynced state, loading
        // is skipped: no layout, no observers and no load request.
        if (isInvalidIntent()) {
            return
        }

        init()
    }

    @Deprecated("deprecated ActivityResult api")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The first matching branch wins, so the order of these checks decides which handler gets
        // a request code that more than one check accepts.
        when {
            ScheduleDetailActivityRequest.INSTANCE.isPrimaryRequest(requestCode) -> {
                intent?.run {
                    // Reads the sticker id chosen in StickerActivity, which showStickerPicker
                    // starts with request code 1; 501 is used when the extra is missing.
                    val stickerId = getIntExtra("key_sticker_id", 501)
                    viewModel.setColorId(stickerId)
                }
            }

            ScheduleDetailActivityRequest.INSTANCE.isSecondaryRequest(requestCode) -> handleActivityResult(requestCode, resultCode, intent)

            // This check also looks at the result code, so it runs before the plain request check
            // below, which handles the other outcomes of the same kind of request.
            ScheduleDetailActivityRequest.INSTANCE.isFileDocumentResult(requestCode, resultCode) -> uploadPickedFiles(
                requestCode,
                intent,
            )

            ScheduleDetailActivityRequest.INSTANCE.isFileDocumentRequest(requestCode) -> {
                // A cancelled or failed pick clears the pending attachments; a successful one
                // uploads the image the layout is holding, if there is one.
                if (resultCode != RESULT_OK) {
                    layout.clearAttachments()
                } else {
                    layout.getAttachedImage()?.run { uploadImage(this) }
                }
            }
        }
    }

    override fun showKeyboard(view: View) {
        SoftKeyBoardUtils.showKeyboard(view)
    }

    override fun getNdsScreen(): NdsEvents.Screen = NdsEvents.Screen.EVENT_ADD

    override fun pushFragment(depthFragmentInfo: DepthFragmentInfo) {
        // Routes a request for a deeper screen. Invitee, InviteeGroup, InviteeProfile, MapImage
        // and Calendar only call the view model; the activity opens those screens only from the
        // matching UiEvent cases in handleUiEvent.
        when (depthFragmentInfo) {
            // 시간대
            DepthFragmentInfo.TimeZone -> showTimeZone()
            // Map 이미지
            is DepthFragmentInfo.MapImage -> onMapImageClick(depthFragmentInfo)
            // MapDetail
            is DepthFragmentInfo.MapDetail -> showPlaceSearch(depthFragmentInfo.place)
            // color
            is DepthFragmentInfo.Color -> showColorPicker(depthFragmentInfo.fromTitle)
            // 참석자
            is DepthFragmentInfo.Invitee -> showInvitee()
            is DepthFragmentInfo.InviteeGroup -> showInviteeGroup(depthFragmentInfo)
            // 참석자 프로필
            is DepthFragmentInfo.InviteeProfile -> showInviteeProfile(depthFragmentInfo)
            // 알림
            is DepthFragmentInfo.Reminder -> showReminder()
            // 기념일 반복
            is DepthFragmentInfo.AnniversaryRepeat -> showAnniversaryRepeat()
            // 스티커
            is DepthFragmentInfo.Sticker -> showStickerPicker(depthFragmentInfo)
            // 추천 일정
            is DepthFragmentInfo.RecommendEvent -> showRecommendEvent()
            // 반복 선택 창
            is DepthFragmentInfo.RepeatDialog -> showRepeatDialog(depthFragmentInfo)
            // 반복
            is DepthFragmentInfo.Repeat -> showRepeat()
            // 달력 선택
            is DepthFragmentInfo.Calendar -> onCalendarClickSet()
        }
    }

    override fun refresh() {
        // Called through the delegate; it reloads in the same way as a calendar detail result
        // does.
        viewModel.refreshSchedule()
    }

    private fun onActivityResultHandled(result: ActivityResult) {
        viewModel.refreshSchedule()
    }

    private fun handleBack() {
        // Goes on only when layout.handleBackPressed() returns true; otherwise this back press
        // ends here.
        if (layout.handleBackPressed()) {
            when {
                // In edit mode with no pushed fragments, back would leave the screen, so a confirm
                // dialog is shown first and nothing is popped.
                isEditMode() && supportFragmentManager.backStackEntryCount == 0 -> {
                    ScheduleDetailDialogs.showDeleteContentsDialog(this)
                }

                else -> {
                    // With no fragment on the back stack, this back press leaves the activity, so
                    // the view model is told first; with fragments on the stack, only the top one
                    // is popped.
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        viewModel.onFinish()
                    }
                    // Disabling this callback for the nested dispatch makes the dispatcher use the
                    // next callback or its default behavior instead of calling handleBack again;
                    // it is re-enabled right after.
                    detailBackPressedCallback.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    detailBackPressedCallback.isEnabled = true
                }
            }
        }
    }

    private fun init() {
        // The layout must exist before observers run, because onScheduleDataChanged binds into it.
        createLayout()
        initObserver()
        // The load request runs after all observers are attached, and it passes the intent's
        // action and extras unchanged.
        viewModel.onLoadRequested(intent.action, intent.extras)
    }

    private fun initObserver() {
        viewModel.anniversaryLabelLiveData.observe(this@ScheduleDetailActivity) { titleId ->
            setToolbarTitle(titleId)
        }

        viewModel.scheduleUiDataLiveData.observe(this@ScheduleDetailActivity) { scheduleUiData ->
            onScheduleDataChanged(scheduleUiData)
        }

        viewModel.resultLiveData.observe(this@ScheduleDetailActivity) { result ->
            onCheckResult(result)
        }

        // The !! here and in the d-day and complete observers require the emitted Boolean to be
        // non-null; a null value throws.
        anniversaryViewModel.booleanLiveData.observe(this@ScheduleDetailActivity) { editable ->
            onEditableChanged(editable!!)
        }

        viewModel.saveResultLiveData.observe(this@ScheduleDetailActivity) { saveResult ->
            onSaveResult(saveResult)
        }

        // Each event is cleared after it is handled, because LiveData hands its last value to any
        // new observer and would otherwise replay it after a recreation.
        viewModel.uiEventLiveData.observe(
            this@ScheduleDetailActivity,
        ) { event -> handleUiEvent(event) }

        // The d-day visibility flag does not change views directly; the view model decides which
        // toast, if any, to emit through ddayToastLiveData.
        dDayViewModel.visible.observe(this@ScheduleDetailActivity) { ddayFlag ->
            viewModel.requestDdayToast(ddayFlag!!)
        }

        viewModel.ddayToastLiveData.observe(this@ScheduleDetailActivity) { resId ->
            showErrorToast(resId)
        }

        // The more menu button is visible only when the list of options is non-empty.
        viewModel.moreMenuItemsLiveData.observe(this@ScheduleDetailActivity) { removeOptions ->
            updateMoreMenuVisibility(removeOptions)
        }

        viewModel.modifiedToastLiveData.observe(this@ScheduleDetailActivity) { messageResId ->
            showToast(messageResId)
        }

        completeViewModel.completeState.observe(this@ScheduleDetailActivity) { isComplete ->
            viewModel.requestModifiedCompletedToast(isComplete!!)
        }

        viewModel.removeButtonVisibilityLiveData.observe(this@ScheduleDetailActivity) { visibility ->
            updateFloatingButtons(visibility)
        }
    }

    private fun showColorPicker(isTitle: Boolean) {
        // Only the logged action differs between opening from the title and opening from the
        // category row; both open the same ColorFragment.
        if (isTitle) {
            viewModel.logClickAction(NdsEvents.Action.TITLE_CATEGORY)
        } else {
            viewModel.logClickAction(NdsEvents.Action.CATEGORY)
        }
        showColorFragment()
    }

    private fun showInvitee() {
        viewModel.showInviteeFragment()
    }

    /**
     * Reached from the ShowInviteeFragment UiEvent, which carries the edit type and appointment
     * type.
     */
    private fun showInviteeFragment(type: EditType, status: AppointmentType) {
        val fragment = InviteeFragment.newInstance(type, status)
        showFragment(fragment)
    }

    private fun showInviteeGroup(depth: DepthFragmentInfo.InviteeGroup) {
        viewModel.showInviteeGroupContactActivity(depth.type)
    }

    private fun showInviteeGroupContact(
        sendType: InviteeGroupContactActivity.GroupContactType,
        contacts: ArrayList<SparseArray<String>>,
        content: String?,
        memo: String?,
    ) {
        // An empty contact list starts nothing.
        if (contacts.isEmpty()) {
            return
        }
        startActivity(
            Intent(this, InviteeGroupContactActivity::class.java).apply {
                putExtra("sendType", sendType.toString())
                putExtra("sendContacts", contacts)
                putExtra("content", content)
                putExtra("memo", memo)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
        )
    }

    private fun showInviteeProfile(depth: DepthFragmentInfo.InviteeProfile) {
        viewModel.showInviteeProfileDialog(depth.invitee)
    }

    private fun showInviteeProfileDialog(
        inviteeInfo: SparseArray<String>,
        schedule: EventData,
        creatorId: String?,
        contactSignature: String?,
    ) {
        // Reached from the ShowInviteeProfileDialog UiEvent, whose myEmail and myName are passed
        // as creatorId and contactSignature.
        val profileDialogFragment = ProfileDialogFragment.newInstance(inviteeInfo, schedule, creatorId, contactSignature)
        profileDialogFragment.show(supportFragmentManager, "ProfileDialogFragment")
    }

    private fun showRecommendEvent() {
        // A fragment commit after the state is saved throws IllegalStateException, so the
        // recommendation fragment is skipped when the activity is finishing, destroyed or has
        // saved its state.
        if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.recommend_layout, RecommendEventFragment(), RecommendEventFragment::class.java.simpleName)
                .commit()
        }
    }

    private fun isEditMode(): Boolean {
        val scheduleUiData = viewModel.scheduleUiDataLiveData.value
        // False while no schedule data has been delivered yet, because the value is still null.
        return scheduleUiData?.editStatus == EditStatus.EDIT
    }

    private fun updateEditState(editable: Boolean) {
        viewModel.setAnniversaryLabel(editable)
    }

    private fun showMapView(event: UiEvent.ShowMapViewFragment) {
        // The map fragment is tinted with the category color that the theme maps from the event's
        // background color id.
        val color: UiColor = AppThemeColorSupport.getUiColor(this, event.backgroundColorId)
        showFragment(MapViewFragment.newInstance(event.placeInfo, event.isReadOnly, color.categoryColor, this))
    }

    private fun finishIfRemoved(data: ScheduleUiData): Boolean {
        val argument = data.argument
        val mode = argument.createMode
        // Data without a create mode cannot be shown, so the activity finishes and returns true,
        // as it does for a schedule whose status is REMOVED.
        if (mode == null) {
            finish()
            return true
        }
        if (data.editStatus == EditStatus.REMOVED) {
            finish()
            return true
        }
        return false
    }

    /**
     * Only an empty non-null refresh list returns false: null asks for every section, an empty
     * list (an edit the screen already shows, such as typed text) for none.
     */
    private fun hasFieldsToRefresh(data: ScheduleUiData): Boolean {
        val fields = data.refreshFields
        // For example, a list of one section returns true, and an empty list returns false.
        return fields == null || fields.isNotEmpty()
    }

    private fun setupEdgeToEdge() {
        // Pads the root instead of letting children consume the insets. The bottom padding is the
        // keyboard height while the keyboard is visible, otherwise the navigation bar height; the
        // top padding is always the status bar height.
        binding.root.applyEdgeToEdgeInsets { v, windowInsets, _, _ ->
            val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val inputMethodInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            val isImeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            // The floating remove button is hidden while the keyboard is showing, through the view
            // model's visibility LiveData observed in initObserver.
            viewModel.setRemoveButtonVisible(!isImeVisible)
            v.setPadding(
                v.paddingLeft,
                statusBarInsets.top,
                v.paddingRight,
                if (isImeVisible) inputMethodInsets.bottom else windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
            )
            // The status bar's top and bottom are zeroed in the insets passed on, so child views
            // do not add the status bar padding a second time.
            WindowInsetsCompat.Builder(windowInsets)
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(statusBarInsets.left, 0, statusBarInsets.right, 0))
                .build()
        }
    }

    /**
     * 클릭 리스너 작업
     */
    private fun setupFloatingButton() {
        // Both calls run on each tap, deleteClick first, then removeClicked.
        binding.removeFloatingButton.setOnClickListener {
            viewModel.onScheduleDeleteClick()
            viewModel.onRemoveClicked()
        }
    }

    private fun setupScrollListener() {
        val scrollView: CustomScrollView = binding.scrollView
        // The thin line under the toolbar is shown only when the content is scrolled past its top,
        // for example when scrollY is 1 or more, and hidden again at scrollY 0.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            val hasScrolled = scrollView.scrollY > 0
            binding.toolbarBottomLine.visibility = if (hasScrolled) View.VISIBLE else View.GONE
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The back arrow goes through the dispatcher, so it runs the same handleBack path,
        // including the edit-mode confirm dialog, as the system back.
        binding.toolbarBack.setOnClickListener {
            viewModel.onCancelClick()
            onBackPressedDispatcher.onBackPressed()
        }

        // confirm button click
        binding.toolbarConfirm.setOnClickListener {
            // While the date-time picker is expanded, the first tap only scrolls to the top; the
            // user must tap again to save.
            if (layout.isDateTimeExpanded()) {
                layout.scrollToTop()
            } else {
                viewModel.onBackClick()
                // The install-attribution event is sent only for a new schedule that is not an AI
                // schedule edit, and it is sent before save() runs.
                if (viewModel.editType == EditType.NEW && !viewModel.isAiScheduleEdit) {
                    // 일정 등록
                    Appsflyer.sendAppEvent(this, "af_event_submit")
                }
                viewModel.save()
            }
        }

        // more menu button click
        binding.toolbarMoreMenu.setOnClickListener {
            // Like the confirm button, this tap only collapses the view by scrolling while the
            // date-time picker is expanded.
            if (layout.isDateTimeExpanded()) {
                layout.scrollToTop()
            } else {
                viewModel.onMoreClick()
                viewModel.showMoreMenu()
            }
        }

        setupScrollListener()
    }

    private fun showToast(@StringRes messageResId: Int?) {
        // Callers must pass a non-null resource id; !! throws on null.
        AppToast.showToast(messageResId!!)
    }

    private fun showErrorToast(@StringRes errorResId: Int?) {
        AppToast.showToast(errorResId!!)
    }

    private fun showAnniversaryRepeat() {
        // Nothing opens when the anniversary repeat view model has no repeat data yet.
        val value = anniversaryRepeatViewModel.repeatData.value
        if (value != null) {
            showFragment(
                AnniversaryRepeatFragment.newInstance(value.anniversaryRepeat, value.isLunar, value.startDate, value.until),
            )
        }
    }

    private fun showRepeat() {
        val fragment = RepeatFragment()
        showFragment(fragment)
    }

    private fun showStickerPicker(info: DepthFragmentInfo.Sticker) {
        val intent = StickerActivity.createIntent(this, info.stickerId)
        // Request code 1 is the code used for the sticker picker; its result is read in
        // onActivityResult through the key_sticker_id extra.
        startActivityForResult(intent, 1)
        viewModel.onWriteClick()
    }

    private fun showTimeZone() {
        showTimeZone(viewModel.scheduleId)
    }

    /**
     * The delegate's scheduleId is the schedule's start time zone id.
     */
    fun showTimeZone(tzId: String) {
        // Pushed through showFragment like the other depth screens; its tag comes from
        // ScheduleDetailFragments.
        val fragment = TimeZoneFragment.newInstance(tzId)
        showFragment(fragment)
    }

    fun showColorFragment() {
        val colorFragment = ColorFragment()
        showFragment(colorFragment)
    }

    private fun showFragment(fragment: Fragment) {
        // The keyboard is hidden before each push so it does not stay over the new screen. Each
        // fragment is added to contentLayout under its tag, with right-in and right-out animations
        // for showing and for popping.
        SoftKeyBoardUtils.hideKeyboard(this)
        val tag = ScheduleDetailFragments.getFragmentTag(fragment)
        FragmentUtils.addFragmentWithTagAndAnimators(
            supportFragmentManager,
            R.id.contentLayout,
            fragment,
            tag,
            R.anim.right_in,
            R.anim.right_out,
            R.anim.right_in,
            R.anim.right_out,
        )
    }

    private fun showShare() {
        val fragment = ShareFragment()
        showFragment(fragment)
    }

    private fun showReminder() {
        val fragment = ReminderFragment()
        showFragment(fragment)
    }

    /**
     * Returns true when the activity has been finished because of its sync state; onCreate then
     * stops.
     */
    private fun isInvalidIntent() = ScheduleDetailSupport.finishActivityIfUnsynced(this)

    private fun createLayout() {
        layout = ScheduleDetailLayout(this)
    }

    private fun bindArgument(argument: ScheduleDetailArgument) {
        layout.applyArgument(argument)
    }

    /**
     * Order matters here. Nulls are ignored. Removed or mode-less data finishes before anything is
     * bound. The sync-fail dialog check runs before the layout is bound. Schedule data binds only
     * when hasFieldsToRefresh allows it.
     */
    private fun onScheduleDataChanged(scheduleUiData: ScheduleUiData?) {
        if (scheduleUiData == null) {
            return
        }
        if (finishIfRemoved(scheduleUiData)) {
            return
        }

        showSyncFailDialog(scheduleUiData)
        bindArgument(scheduleUiData.argument)
        updateEditState(scheduleUiData.isAnniversary)
        updateConfirmVisibility(scheduleUiData.editStatus)

        if (hasFieldsToRefresh(scheduleUiData)) {
            showScheduleData(scheduleUiData)
        }
    }

    private fun showScheduleData(scheduleUiData: ScheduleUiData) {
        layout.bindSchedule(scheduleUiData)
    }

    private fun setToolbarTitle(titleId: Int?) {
        // Requires a non-null string resource id from anniversaryLabelLiveData; !! throws on null.
        binding.toolbarTitle.setText(titleId!!)
    }

    private fun onCheckResult(result: CheckScheduleUiDataUseCase.Result) {
        // Any result other than Success shows its message and leaves through the back dispatcher,
        // so handleBack still runs.
        if (result !is CheckScheduleUiDataUseCase.Result.Success) {
            AppToast.showToast(result.messageResId)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onSaveResult(result: SaveScheduleUseCase.SaveResult) {
        when (result) {
            is SaveScheduleUseCase.SaveResult.Failed -> {
                // A failure with an empty message shows nothing and keeps the screen open for
                // another try.
                if (result.message.isNotEmpty()) {
                    AppToast.showToastText(result.message)
                }
            }

            is SaveScheduleUseCase.SaveResult.Success -> {
                // A success always finishes the activity; the invitation message is shown first,
                // and only when it is not blank.
                if (!result.invitationMessage.isNullOrBlank()) {
                    AppToast.showToastText(result.invitationMessage)
                }
                finish()
            }
        }
    }

    private fun handleUiEvent(event: UiEvent?) {
        if (event == null) {
            return
        }
        when (event) {
            is UiEvent.StartManagerCalendar -> calendarNavigator.startCalendarDetailWithLauncher(
                this,
                calendarResultLauncher,
                calendarId = event.calendarId,
            )
            is UiEvent.ShowMoreMenu -> showMoreMenu(event.itemList, event.eventId, event.selectedDate)
            is UiEvent.ShowRemoveOptionDialog -> showRemoveOptionDialog(event.optionArrayResId)
            is UiEvent.ShowRemoveConfirmDialog -> showRemoveConfirm(event.typeResId)
            is UiEvent.ShowInviteeFragment -> {
                showInviteeFragment(event.editType, event.appointmentType)
            }
            is UiEvent.ShowInviteeGroupContactActivity -> showInviteeGroupContact(
                event.type,
                event.items,
                event.content,
                event.memoContent,
            )
            is UiEvent.ShowInviteeProfileDialog -> showInviteeProfileDialog(
                event.inviteeItem,
                event.eventData,
                event.myEmail,
                event.myName,
            )
            is UiEvent.ShowMapViewFragment -> showMapView(event)
            is UiEvent.ShowCalendarFragment -> showFragment(CalendarListFragment.newInstanceFromEvent(event))
            is UiEvent.ShowPlaceSearchFragment -> showPlaceSearch(event.place)
            is UiEvent.ShowRepeatFragment -> showRepeat()
            is UiEvent.ShowRemoveRecurringExceptionConfirmDialog -> {
                ScheduleDetailDialogs.showRepeatDeleteDialog(this)
            }
        }
        // Runs after every handled event, whichever branch was taken.
        viewModel.clearUiEvent()
    }

    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, this.detailBackPressedCallback)
    }

    private fun showPlaceSearch(query: String) {
        val fragment = PlaceSearchFragment.newInstance(query)
        showFragment(fragment)
    }

    private fun showRemoveOptionDialog(@ArrayRes optionResId: Int) {
        // Uses the same fragment tag as the more menu, so showMoreMenu does nothing while this
        // dialog is open.
        val fragment = ListDialogFragment.newInstance(writeType, R.string.remove_schedule, resources.getStringArray(optionResId))

        // Unlike the 5498 confirmation path, a list pick sets the edit type and then applies the
        // remove option immediately, with no extra confirm step.
        fragment.setItemClickListener { _, _, position, _ ->
            viewModel.selectEditType(position)
            viewModel.applyPendingRemoveOption()
        }
        fragment.show(supportFragmentManager, "ListDialogFragment")
    }

    private fun showRepeatDialog(info: DepthFragmentInfo.RepeatDialog) {
        // Nothing happens, and the action is not run, while eventData is null.
        viewModel.eventData?.let {
            val isAllDay = it.event.isAllDay()
            val isAnniversary = it.event.scheduleType == ScheduleType.ANNIVERSARY
            // Only timed, non-anniversary events ask for a scope. All-day and anniversary events
            // always edit with scope ALL and run the action straight away.
            if (!isAllDay && !isAnniversary) {
                RepeatDialog.showEditOptionDialog(
                    supportFragmentManager,
                    viewModel.isRepeatException,
                    TextUtils.equals(
                        it.event.start.formatIsoDate(),
                        viewModel.selectedDate?.let { date ->
                            DatetimeSupport.fromLocalDate(date).formatIsoDate()
                        },
                    ),
                    info.repeatDialogType,
                    object : RepeatDialog.ItemClickListener {
                        override fun onEditTypeSelected(editType: EditType) {
                            // The dialog can answer after the activity is gone, so the scope is
                            // updated and the action run only while the activity is alive.
                            if (!isFinishing && !isDestroyed) {
                                viewModel.updateEditScope(editType)
                                info.action.invoke()
                            }
                        }
                    },
                )
            } else {
                viewModel.updateEditScope(EditType.ALL)
                info.action.invoke()
            }
        }
    }

    private fun onMapImageClick(event: DepthFragmentInfo.MapImage) {
        viewModel.showMapView(event.placeInfo)
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Code 2 needs RESULT_OK and a non-null intent. Code 3, the code uploadFiles starts with,
        // is handled whenever an intent comes back, whatever its result code.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            intent?.run {
                handleImageFiles(this)
            }
        } else if (requestCode == 3 && intent != null) {
            handleUploadResult(intent)
        }
    }

    private fun showMoreMenu(items: List<Int>, eventId: Long, selectedDate: LocalDate) {
        val manager = supportFragmentManager
        // A second tap while a list dialog with this tag is showing opens nothing.
        if (manager.findFragmentByTag("ListDialogFragment") != null) {
            return
        }
        // The resource ids are turned into labels once, and a click is matched by comparing the
        // label at its position with the copy and share strings.
        val itemsStr = items.map { getString(it) }.toTypedArray()
        val newFragment = ListDialogFragment.newInstance(
            WriteType.EVENT,
            R.string.schedule_text,
            itemsStr,
        )
        newFragment.setItemClickListener { _, _, position, _ ->
            if (!isFinishing && !isDestroyed) {
                // Labels other than copy and share do nothing here, so the positions in the list
                // are not meaningful; only the label text is.
                when {
                    getString(R.string.copy) == itemsStr[position] -> {
                        viewModel.onCopyClick()
                        // The copy starts a new write screen for the same eventId, on the date
                        // that was selected when the menu was shown.
                        ActivityStartSupport.startCopyScheduleWrite(
                            this,
                            eventId,
                            DatetimeSupport.fromLocalDate(selectedDate),
                        )
                    }

                    getString(R.string.event_share) == itemsStr[position] -> {
                        viewModel.onInviteClick()
                        showShare()
                    }
                }
            }
        }
        newFragment.show(manager, "ListDialogFragment")
    }

    private fun uploadImage(image: Image) {
        uploadFiles(mutableListOf(FilePickerImpl.toFilePickerItem(image)))
    }

    private fun uploadPickedFiles(requestCode: Int, intent: Intent?) {
        uploadFiles(FilePickerImpl.getPickedItems(requestCode, intent))
    }

    private fun uploadFiles(pickedFileList: List<FilePickerItem>) {
        // Nothing is uploaded while the view model has no calendar. A null path or name is sent as
        // an empty string.
        val calendar: Calendar = viewModel.calendar ?: return
        // Request code 3 routes the upload outcome to handleUploadResult through
        // handleActivityResult.
        startActivityForResult(
            FileUploadActivity.create(
                this,
                CalDavPathUtils.getCalendarId(calendar.path ?: ""),
                calendar.name ?: "",
                ArrayList(pickedFileList),
                WriteNdsScreen.getScreen(viewModel.writeType),
            ),
            3,
        )
    }

    private fun handleImageFiles(data: Intent) {
        // A missing extra becomes an empty list, so updateFiles is always called with a non-null
        // list.
        val images = data.getParcelableArrayListExtraCompat(
            "key_image_file_list",
            File::class.java,
        ) ?: ArrayList()

        viewModel.updateFiles(images)
    }

    private fun handleUploadResult(data: Intent) {
        val uploadResults = data.getParcelableArrayListExtraCompat(
            "uploadResult",
            FileUploadResult::class.java,
        ) ?: ArrayList()
        viewModel.updateUploadedFiles(uploadResults)
    }

    private fun updateConfirmVisibility(visibility: EditStatus) {
        // The confirm button's visibility is decided entirely by the edit status, on every data
        // delivery.
        binding.toolbarConfirm.visibility = if (
            visibility.isAddButtonVisible()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun updateFloatingButtons(isVisible: Boolean?) {
        // A null value leaves all three views as they are.
        if (isVisible == null) {
            return
        }
        // The remove button uses INVISIBLE so it keeps its space, and the two spacer views swap so
        // exactly one of them is visible in either state.
        binding.removeFloatingButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        binding.emptyViewForFabVisible.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.emptyViewForFabGone.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun onEditableChanged(isEditable: Boolean) {
        // The layout is switched first, then the anniversary label is recalculated for the same
        // editable flag.
        layout.setEditMode(isEditable)
        updateEditState(isEditable)
    }

    private fun updateMoreMenuVisibility(options: List<Int>?) {
        binding.toolbarMoreMenu.visibility = if (options.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun onCalendarClickSet() {
        viewModel.showCalendarFragment()
    }

    private fun showSyncFailDialog(scheduleUiData: ScheduleUiData) {
        // getAndSet runs only when the sync has failed, so data without a failure never uses up
        // the one allowed showing.
        val shouldShow = scheduleUiData.isSyncFailed && !syncFailShown.getAndSet(true)
        if (shouldShow) {
            // The view model is told before the dialog is built, on the single delivery that shows
            // it.
            viewModel.onSyncErrorShown()
            DialogFactory.ofActivity(this, 0).createDialogBuilder()
                .setPositiveConfirm()
                .setTitle(R.string.sync_fail_event_title)
                .setMessage(R.string.sync_fail_event_desc)
                .show()
        }
    }

    private fun showRemoveConfirm(@StringRes messageId: Int) {
        // The message id is turned into text here; the dialog's answer comes back through
        // onButtonPositive and onButtonNegative by request code.
        ScheduleDetailDialogs.showDeleteScheduleDialog(getString(messageId), this)
    }

    companion object {
        /**
         * Extra key under which an anniversary flag is passed.
         */
        const val IS_ANNIVERSARY_KEY: String = "isAnniversary"
    }
}
