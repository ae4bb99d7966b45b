/*
 * Hosts the schedule detail screen: it inflates the view binding, sets up the toolbar and window
 * insets, then, unless DetailRedirectChecker sends the user elsewhere, builds a
 * ScheduleDetailLayout and observes ScheduleDetailViewModel and a few helper view models.
 * View-model events are turned into fragment replacements inside R.id.contentLayout, list and
 * profile dialogs, or other activities, and dialog and activity results are sent back to the view
 * models. The layout is created in init(), which runs after the redirect check, so toolbar and
 * back handlers that touch it depend on init() having run. A nested Dagger module binds the
 * screen's view models into a map keyed by class.
 */
package com.nhn.android.calendar.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.NdsCodes
import com.nhn.android.calendar.core.common.support.util.DrawableUtils
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.date.toCalendarDate
import com.nhn.android.calendar.db.model.ScheduleEntity
import com.nhn.android.calendar.domain.event.EventActionUseCase.EventActionResult
import com.nhn.android.calendar.domain.event.EventUseCase.EventMessage
import com.nhn.android.calendar.model.type.EditType
import com.nhn.android.calendar.support.PathUtils
import com.nhn.android.calendar.support.theme.ThemeColors
import com.nhn.android.calendar.support.theme.UiColor
import com.nhn.android.calendar.support.util.KeyboardUtils
import com.nhn.android.calendar.support.util.SystemBarUtils
import com.nhn.android.calendar.support.viewmodel.activityViewModels
import com.nhn.android.calendar.ui.base.ActivityHelper
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import com.nhn.android.calendar.ui.common.AppLog
import com.nhn.android.calendar.ui.common.CalendarNavigation
import com.nhn.android.calendar.ui.detail.ScheduleDetailViewModel.Navigation
import com.nhn.android.calendar.ui.detail.anniversary.AnniversaryViewModel
import com.nhn.android.calendar.ui.detail.anniversary.repeat.AnniversaryRepeatFragment
import com.nhn.android.calendar.ui.detail.anniversary.repeat.RepeatViewModel
import com.nhn.android.calendar.ui.detail.calendar.CalendarDetailFragment
import com.nhn.android.calendar.ui.detail.color.ColorFragment
import com.nhn.android.calendar.ui.detail.complete.CompleteViewModel
import com.nhn.android.calendar.ui.detail.content.ContentViewModel
import com.nhn.android.calendar.ui.detail.date.DateViewModel
import com.nhn.android.calendar.ui.detail.dday.DdayViewModel
import com.nhn.android.calendar.ui.detail.invitee.EditorDialogFragment
import com.nhn.android.calendar.ui.detail.invitee.InviteeViewModel
import com.nhn.android.calendar.ui.detail.memo.MemoViewModel
import com.nhn.android.calendar.ui.detail.place.PlaceFragment
import com.nhn.android.calendar.ui.detail.recommend.RecommendFragment
import com.nhn.android.calendar.ui.detail.recommend.RecommendViewModel
import com.nhn.android.calendar.ui.detail.reminder.ReminderFragment
import com.nhn.android.calendar.ui.detail.repeat.RepeatEditViewModel
import com.nhn.android.calendar.ui.detail.repeat.RepeatFragment
import com.nhn.android.calendar.ui.detail.respond.RespondViewModel
import com.nhn.android.calendar.ui.detail.share.ShareFragment
import com.nhn.android.calendar.ui.detail.sticker.StickerActivity
import com.nhn.android.calendar.ui.detail.timezone.TimezoneFragment
import com.nhn.android.calendar.ui.detail.views.ResultCodes
import com.nhn.android.calendar.ui.dialog.DialogFactory
import com.nhn.android.calendar.ui.dialog.ListDialogFragment
import com.nhn.android.calendar.ui.dialog.ProfileDialogFragment
import com.nhn.android.calendar.ui.invitee.InviteeGroupContactActivity
import com.nhn.android.calendar.ui.main.write.getScreen
import com.nhn.android.calendar.ui.support.FragmentNavigator
import com.nhn.android.calendar.ui.support.ViewInsetsHelper
import com.nhn.android.calendar.ui.write.CalendarType
import com.nhn.android.calendar.ui.write.WriteCalendarActivity
import com.nhn.android.calendar.ui.write.WriteEditor
import com.nhn.android.calendar.ui.write.file.FilePickerItem
import com.nhn.android.calendar.ui.write.file.FilePickerItemFactory
import com.nhn.android.calendar.ui.write.file.FileUploadActivity
import com.nhn.android.calendar.ui.write.file.image.Image
import databinding.ScheduleDetailBinding
import dialog.DialogHost
import invitee.InviteeEditInfo
import response.ResponseType
import uimodel.ScheduleUiData
import uimodel.ScheduleUiStatus
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements the host and listener interfaces so that fragments and dialogs on this screen report
 * back through onDepthChanged, onDialogResult, onDialogDismiss and onDetailChanged instead of
 * holding the view models themselves.
 */
class ScheduleDetailActivity : ComposeBaseActivity(),
    ScheduleDetailHost,
    DialogHost.Listener,
    WriteEditor.Listener {

    private val respondViewModel: RespondViewModel by activityViewModels()
    private val anniversaryViewModel: AnniversaryViewModel by activityViewModels()
    private val ddayViewModel: DdayViewModel by activityViewModels()
    private val repeatViewModel: RepeatViewModel by activityViewModels()
    private val completeViewModel: CompleteViewModel by activityViewModels()
    /**
     * Main view model for this screen: it receives every user action and emits the LiveData
     * streams observed in initObserver.
     */
    override val viewModel: ScheduleDetailViewModel by activityViewModels()

    /**
     * Set by getAndSet in showSyncFailDialog, so the sync-failure dialog appears at most once per
     * activity instance, however many times scheduleUiData emits a sync-failed state.
     */
    private val isSyncFailShown = AtomicBoolean(false)
    /**
     * Only assigned in createLayout(), which init() calls after the redirect check, so code that
     * reads it must not run when onCreate returned early.
     */
    private lateinit var layout: ScheduleDetailLayout
    override lateinit var binding: ScheduleDetailBinding
    /**
     * Last colorId seen in scheduleUiData. It stays null until the first emission, which makes
     * hasColorChanged report a change on that first emission.
     */
    private var cachedColorId: Int? = null

    override fun getScreenType() = NdsCodes.Screen.EVENT_ADD
    override fun getCalendarType(): CalendarType = CalendarType.EVENT
    override val fragmentManagerHost: FragmentActivity get() = this
    /**
     * True while a TimezoneFragment is currently shown by the support fragment manager.
     */
    override fun isTimezoneShown(): Boolean {
        return FragmentNavigator.isShown(supportFragmentManager, TimezoneFragment::class.java)
    }

    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getActivityHelper(): ActivityHelper = super.getBaseActivityHelper()
    override fun showKeyboard(view: View) {
        KeyboardUtils.show(view)
    }
    /**
     * Android calls this after setContentView, so binding must already be inflated by then. That
     * is why onCreate inflates before calling setContentView.
     */
    override fun onContentChanged() {
        contentRoot = binding.root
    }

    /**
     * The steps run in order: binding and content view, then toolbar, insets and click listeners,
     * then the redirect check, and last init(). If the check redirects, no layout or observers are
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScheduleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setWindowInsets()
        setListeners()

        ViewModelProvider(
            this,
            SavedStateViewModelFactory(application, this),
        )

        // Returns before init(), so no layout, observers or intent handling exist for a redirected
        // launch.
        if (DetailRedirectChecker.shouldRedirect(this)) return

        init()
    }

    /**
     * Left empty, so page count changes have no effect on this screen.
     */
    override fun onPageChanged(count: Int) {
    }

    override fun onEditorClosed() {
    }

    /**
     * Forwards detail edits from child views to the view model, which owns all schedule state.
     */
    override fun onDetailChanged() {
        viewModel.onDetailChanged()
    }

    /**
     * Handles dialogs closed without a result. Cancelling the invitee rejection dialog puts the
     * respond selection back in the layout, so the rejection is not shown as chosen.
     */
    override fun onDialogDismiss(dialogId: Int) {
        when (dialogId) {
            5498 -> {
                viewModel.onDialogCancel()
            }
            // invitee response rejection dialog
            1130 -> {
                layout.restoreRespond()
            }
        }
    }

    /**
     * The first argument is matched against the same numeric ids as onDialogDismiss. For the
     * rejection dialog, tag is passed to respondViewModel as the third argument of respond with
     * ResponseType.REJECT.
     */
    override fun onDialogResult(result: Int, tag: String?) {
        when (result) {
            // invitee response rejection dialog
            1130 -> {
                respondViewModel.respond(viewModel.currentSchedule()?.detail, ResponseType.REJECT, tag)
            }
            5498 -> {
                viewModel.onDialogConfirm()
            }
        }
    }

    /**
     * The confirm and more-menu buttons first collapse an expanded layout. They only save or open
     * the menu when the layout is already collapsed, so one tap never does both.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_top_cancel)
            setNavigationContentDescription(R.string.accessibility_close)

            // Hides the keyboard and notifies the view model before going back. The final
            // onBackPressed still passes through the layout.canExit() check in this class's
            // override.
            setNavigationOnClickListener {
                hideKeyboard()
                viewModel.onBack()
                onBackPressed()
            }
        }
        supportActionBar?.run {
            d0(false)
        }
        binding.toolbarConfirm.setOnClickListener {
            if (layout.isExpanded) {
                layout.collapse()
            } else {
                // onConfirm comes before saveSchedule, so the view model registers the confirm
                // action before the save starts.
                viewModel.onConfirm()
                viewModel.saveSchedule()
            }
        }
        binding.toolbarMoreMenu.setOnClickListener {
            if (layout.isExpanded) {
                layout.collapse()
            } else {
                // onMoreMenu comes before showMoreMenu, so the view model registers the tap before
                // it emits the menu.
                viewModel.onMoreMenu()
                viewModel.showMoreMenu()
            }
        }
    }

    /**
     * The layout must exist before observers are registered, because the scheduleUiData observer
     * writes to it. The intent is handled last, so its first emissions reach observers that are
     * already attached.
     */
    private fun init() {
        createLayout()
        initObserver()

        viewModel.handleIntent(intent.action, intent.extras)
    }

    private fun setListeners() {
        // The floating remove button reports the tap and then asks the view model to confirm
        // removal. The dialog that may follow comes back through navigationEvents.
        binding.removeFloatingButton.setOnClickListener {
            viewModel.onRemoveFloating()
            viewModel.confirmRemove()
        }
    }

    /**
     * Draws edge to edge and pads the root view by hand. For example, with a status bar of 63px, a
     * navigation bar of 126px and a visible keyboard of 900px, the padding is top 63 and bottom
     * 900. Once the keyboard hides, the bottom padding becomes 126.
     */
    private fun setWindowInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewInsetsHelper.setOnApplyWindowInsetsListener(binding.root) { v, insets, _, _ ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeBars = insets.getInsets(WindowInsetsCompat.Type.ime())
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // Keyboard visibility goes to the view model on every insets pass, not just when it
            // changes.
            viewModel.setKeyboardVisibility(imeVisible)
            v.setPadding(
                v.paddingLeft,
                systemBars.top,
                v.paddingRight,
                if (imeVisible) imeBars.bottom else systemBars.bottom,
            )
            // The returned insets keep only the left and right system-bar values. Top and bottom
            // were already applied as padding here and are handed on as zero.
            WindowInsetsCompat.Builder(insets)
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(systemBars.left, 0, systemBars.right, 0),
                )
                .build()
        }
    }

    /**
     * Registers every LiveData observer for this activity's lifecycle. Observers only forward
     * values to views, other view models or navigation helpers, and never change schedule data
     * directly.
     */
    private fun initObserver() {
        viewModel.titleResId.observe(this) {
            binding.toolbarTitle.setText(it)
        }
        viewModel.scheduleUiData.observe(this) { scheduleData ->
            if (scheduleData == null) return@observe
            // A schedule with no owner, or one marked REMOVED, finishes the activity, and the rest
            // of this emission is skipped.
            if (handleFinishIfRemoved(scheduleData)) return@observe
            showSyncFailDialog(scheduleData)
            applyLayoutState(scheduleData.detail)
            updateAllDayState(scheduleData.isAllDay)
            updateConfirmButton(scheduleData.status)
            // The toolbar is retinted only when colorId differs from the previous emission, so an
            // emission with the same color leaves it alone.
            if (hasColorChanged(scheduleData)) applyTheme(ThemeColors.resolve(this, scheduleData.colorId))
            // hasAttachments returns true when invitees is null or non-empty. Only an empty
            // invitee list skips rebinding the layout.
            if (hasAttachments(scheduleData)) bindScheduleUi(scheduleData)
        }
        // Only a non-success result shows its message and leaves the screen. A Success result is
        // ignored here.
        viewModel.finishEvents.observe(this) { result ->
            if (result !is EventActionResult.Success) {
                AppLog.showToast(result.messageResId)
                onBackPressed()
            }
        }
        viewModel.timezoneEvents.observe(this) { timeZoneId ->
            showTimezoneFragment(timeZoneId)
        }
        anniversaryViewModel.loading.observe(this) { loading ->
            setLoading(loading)
        }
        // A Toast event shows non-empty text and stays on the screen. An Error event shows any
        // non-blank text and then calls super.onBackPressed, which skips this class's canExit
        // check.
        viewModel.errorEvents.observe(this) { event ->
            when (event) {
                is EventMessage.Toast -> {
                    if (event.msg.isNotEmpty()) {
                        AppLog.showToastMessage(event.msg)
                    }
                }
                is EventMessage.Error -> {
                    if (!event.msg.isNullOrBlank()) {
                        AppLog.showToastMessage(event.msg)
                    }
                    super.onBackPressed()
                }
            }
        }
        // Each navigation value is handled once and then cleared, so a LiveData replay to a
        // re-attached observer does not reopen the same screen or dialog.
        viewModel.navigationEvents.observe(this) { navigation ->
            if (navigation == null) return@observe
            when (navigation) {
                is Navigation.ShowToast -> showToast(navigation.resId)
                is Navigation.ShowCalendarDetail -> replaceFragment(
                    CalendarDetailFragment.newInstance(navigation),
                )
                is Navigation.ShowEditorDialog -> openEditorDialog(navigation.type, navigation.depth)
                is Navigation.ShowListDialog -> showListDialog(
                    navigation.itemResIds,
                    navigation.startTimeMilliseconds,
                    navigation.date,
                )
                is Navigation.ShowRepeat -> showRepeatFragment()
                is Navigation.ShowPlace -> showPlaceFragment(navigation.query)
                is Navigation.ShowRemoveDialog -> showRemoveDialog(navigation.resId)
                is Navigation.ShowProfileDialog -> showProfileDialog(
                    navigation.typesMap,
                    navigation.schedule,
                    navigation.title,
                    navigation.id,
                )
                is Navigation.ShowThemedFragment -> openThemedFragment(navigation)
                is Navigation.ShowInviteeContacts -> openInviteeContacts(
                    navigation.sendType,
                    navigation.contacts,
                    navigation.colorId,
                    navigation.content,
                    navigation.memo,
                )
                is Navigation.OpenWriteCalendar -> WriteCalendarActivity.start(
                    this,
                    navigation.scheduleId,
                    4,
                )
            }
            viewModel.clearNavigation()
        }
        // Unlike anniversaryViewModel, whose loading flag goes straight to the layout, the dday
        // loading flag is sent to the main view model.
        ddayViewModel.loading.observe(this) { loading ->
            viewModel.setLoading(loading)
        }
        viewModel.toastEvents.observe(this) { toastResId ->
            AppLog.showToast(toastResId)
        }
        // The more-menu button is visible only when at least one menu item exists. Both null and
        // an empty list hide it.
        viewModel.moreMenuItems.observe(this) { menuItems ->
            val visible = !menuItems.isNullOrEmpty()
            binding.toolbarMoreMenu.isVisible = visible
        }
        viewModel.completedEvents.observe(this) { completedResId ->
            AppLog.showToast(completedResId)
        }
        // The loading value of completeViewModel is passed unchanged to setComplete.
        completeViewModel.loading.observe(this) { isComplete ->
            viewModel.setComplete(isComplete)
        }
        viewModel.removeFloatingVisible.observe(this) { visible ->
            if (visible == null) return@observe
            // INVISIBLE rather than GONE keeps the button's space in the layout while hidden.
            binding.removeFloatingButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Returns true after calling finish(), so the caller stops handling this emission. The owner
     * check comes first, so a missing owner finishes the screen whatever the status is.
     */
    private fun handleFinishIfRemoved(scheduleData: ScheduleUiData): Boolean {
        return when {
            scheduleData.detail.owner == null -> {
                finish()
                true
            }
            scheduleData.status === ScheduleUiStatus.REMOVED -> {
                finish()
                true
            }
            else -> false
        }
    }

    private fun showRepeatFragment() {
        replaceFragment(RepeatFragment())
    }

    fun showTimezoneFragment(tzId: String) {
        replaceFragment(TimezoneFragment.newInstance(tzId))
    }

    fun showColorFragment() {
        replaceFragment(ColorFragment())
    }

    /**
     * The WriteEditor takes the navigation bar color of the schedule's color id, and this activity
     * as its listener for page and close callbacks.
     */
    private fun openThemedFragment(navigation: Navigation.ShowThemedFragment) {
        val themeColors = ThemeColors.resolve(this@ScheduleDetailActivity, navigation.colorId)
        replaceFragment(
            WriteEditor.newInstance(
                navigation.title,
                navigation.action,
                themeColors.naviColor,
                this,
            ),
        )
    }

    private fun openEditorDialog(type: EditType, depth: InviteeEditInfo) {
        replaceFragment(EditorDialogFragment.newInstance(type, depth))
    }

    /**
     * Does nothing when repeatViewModel has no repeat data yet. Otherwise the repeat start, unit,
     * end date and end count are passed to the anniversary repeat fragment.
     */
    private fun openRepeatDialog() {
        with(repeatViewModel.repeatData.value ?: return) {
            replaceFragment(
                AnniversaryRepeatFragment.newInstance(
                    startDate,
                    repeatUnit,
                    endDate,
                    endCount,
                ),
            )
        }
    }

    private fun showPlaceFragment(query: String) {
        replaceFragment(PlaceFragment.newInstance(query))
    }

    /**
     * Uses its own container, R.id.recommend_layout, rather than replaceFragment. This path does
     * not hide the keyboard or apply the slide animations, and the fragment's tag is its simple
     * class name.
     */
    private fun showRecommendFragment() {
        supportFragmentManager.beginTransaction()
            .c(
                R.id.recommend_layout,
                RecommendFragment(),
                RecommendFragment::class.java.simpleName,
            ).m()
    }

    private fun showReminderFragment() {
        replaceFragment(ReminderFragment())
    }

    private fun showShareFragment() {
        replaceFragment(ShareFragment())
    }

    override fun onClickDelete() {
        viewModel.onDelete()
    }

    /**
     * Every in-screen fragment goes through here: the keyboard is hidden first, then the fragment
     * replaces R.id.contentLayout under the tag from FragmentTags, with right_in and right_out as
     * both the forward and back animations.
     */
    private fun replaceFragment(fragment: Fragment) {
        KeyboardUtils.hide(this@ScheduleDetailActivity)
        val tag = FragmentTags.tagOf(fragment)
        FragmentNavigator.replace(
            fragmentManager = supportFragmentManager,
            container = R.id.contentLayout,
            fragment = fragment,
            tag = tag,
            enter = R.anim.right_in,
            exit = R.anim.right_out,
            popEnter = R.anim.right_in,
            popExit = R.anim.right_out,
        )
    }

    /**
     * Uses request code 1 and tells the view model the sticker screen was opened. The chosen
     * sticker arrives in the sticker branch of onActivityResult.
     */
    private fun openStickerScreen(depth: Depth.Sticker) {
        val themeColors = ThemeColors.resolve(this, viewModel.currentColorId())
        startActivityForResult(
            StickerActivity.newIntent(this, depth.scheduleId, themeColors),
            1,
        )
        viewModel.onStickerOpened()
    }

    private fun openInviteeContacts(
        sendType: InviteeGroupContactActivity.SendType,
        contacts: ArrayList<SparseArray<String>>,
        colorId: Int,
        content: String?,
        memo: String?,
    ) {
        // An empty contact list starts nothing. Otherwise the theme colors, send type as a string,
        // contacts, content and memo travel as intent extras.
        if (contacts.isEmpty()) return
        val themeColors = ThemeColors.resolve(this, colorId)
        val intent = Intent(this, InviteeGroupContactActivity::class.java)
        intent.putExtra("calendarColor", themeColors.naviColor)
        intent.putExtra("componentColor", themeColors.componentColor)
        intent.putExtra("sendType", sendType.toString())
        intent.putExtra("sendContacts", contacts)
        intent.putExtra("content", content)
        intent.putExtra("memo", memo)
        // FLAG_ACTIVITY_NEW_TASK starts the contacts screen in a new task, so it returns no result
        // to this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * A second tap while the dialog is open is ignored, because a fragment tagged
     * "ListDialogFragment" already exists.
     */
    private fun showListDialog(itemResIds: List<Int>, startTimeMilliseconds: Long, selectedDate: LocalDate) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("ListDialogFragment") != null) return

        val menuStringItems = itemResIds.map(::getString).toTypedArray()
        val dialog = ListDialogFragment.newInstance(
            CalendarType.EVENT,
            R.string.schedule_text,
            *menuStringItems,
        )
        dialog.setOnItemClickListener { _, _, position, _ ->
            if (isFinishing || isDestroyed) return@setOnItemClickListener
            // The tapped row is identified by comparing its label with resource strings, not by
            // position. If itemResIds holds only R.string.event_share, position 0 opens the share
            // fragment. Labels that match neither string do nothing.
            when (menuStringItems[position]) {
                getString(R.string.copy) -> {
                    viewModel.onCopyClicked()
                    // The selected LocalDate is converted to a calendar date, and the copy editor
                    // opens with the original start time in milliseconds.
                    val date = selectedDate.toCalendarDate()
                    CalendarNavigation.openCopyEditor(
                        context = this,
                        startTimeMillis = startTimeMilliseconds,
                        startDate = date,
                    )
                }
                getString(R.string.event_share) -> {
                    viewModel.onShareClicked()
                    showShareFragment()
                }
            }
        }
        dialog.show(fragmentManager, "ListDialogFragment")
    }

    private fun showProfileDialog(
        typesMap: SparseArray<String>,
        schedule: ScheduleEntity,
        title: String?,
        id: String?,
    ) {
        ProfileDialogFragment.newInstance(typesMap, schedule, title, id)
            .show(supportFragmentManager, "ProfileDialogFragment")
    }

    /**
     * The position of the tapped option is recorded in the view model before removal starts, so
     * removeSchedule sees the chosen option. This dialog uses the same tag as the schedule menu,
     * but nothing checks for a duplicate first.
     */
    private fun showRemoveDialog(@ArrayRes arrayResId: Int) {
        val dialog = ListDialogFragment.newInstance(
            getCalendarType(),
            R.string.remove_schedule,
            *resources.getStringArray(arrayResId),
        )
        dialog.setOnItemClickListener { _, _, position, _ ->
            viewModel.onRemoveOption(position)
            viewModel.removeSchedule()
        }
        dialog.show(supportFragmentManager, "ListDialogFragment")
    }

    /**
     * Central dispatcher for depth changes reported by child fragments. Each Depth subtype maps to
     * exactly one action, such as a fragment, a dialog, an activity or a view-model call.
     */
    override fun onDepthChanged(depth: Depth) {
        when (depth) {
            Depth.Root -> resetDepth()
            is Depth.Tag -> onTagChanged(depth)
            is Depth.Place -> showPlaceFragment(depth.query)
            is Depth.Close -> onCloseRequested()
            is Depth.Reset -> reloadSchedule()
            is Depth.Time -> onTimeSet(depth)
            is Depth.Menu -> onMenuItemSelected(depth)
            is Depth.Reminder -> showReminderFragment()
            is Depth.RepeatDialog -> openRepeatDialog()
            is Depth.Sticker -> openStickerScreen(depth)
            is Depth.Recommend -> showRecommendFragment()
            is Depth.Edit -> showEditTypeDialog(depth)
            is Depth.Repeat -> showRepeatFragment()
            is Depth.Deleted -> onEventDeleted()
        }
    }

    /**
     * Does nothing when no schedule is loaded. The selection callback on depth runs only after the
     * view model holds the chosen EditType, in both the direct path and the dialog path.
     */
    private fun showEditTypeDialog(depth: Depth.Edit) {
        val schedule = viewModel.currentSchedule() ?: return
        val isRepeat = schedule.detail.isRepeat
        val isAnniversary = schedule.detail.scheduleType == ScheduleType.ANNIVERSARY
        // Schedules that do not repeat, and anniversaries, skip the dialog and are always edited
        // with EditType.ALL.
        if (!isRepeat || isAnniversary) {
            viewModel.setEditType(EditType.ALL)
            depth.onEditTypeSelected()
            return
        }
        // The second argument is true when the schedule's formatted start date equals the
        // formatted selected date. For example, a start of 3 March with 3 March selected gives
        // true, and a selected 10 March gives false. A null selected date compares as null and
        // gives false.
        EditTypeDialog.show(
            supportFragmentManager,
            viewModel.isRecurring(),
            TextUtils.equals(schedule.detail.startDate.format(), viewModel.selectedDate()?.toCalendarDate()?.format()),
            depth.isEnd,
            object : EditTypeDialog.Listener {
                override fun onEditTypeSelected(editType: EditType) {
                    // A choice that arrives after the activity started finishing or was destroyed
                    // is dropped.
                    if (isFinishing || isDestroyed) return
                    viewModel.setEditType(editType)
                    depth.onEditTypeSelected()
                }
            },
        )
    }

    private fun resetDepth() {
        viewModel.resetDepth()
    }

    /**
     * Closes the current depth in the view model, then shows the color fragment.
     */
    private fun onCloseRequested() {
        viewModel.closeDepth()
        showColorFragment()
    }

    /**
     * Back navigation is blocked while the layout reports that it cannot exit, for example while a
     * nested view still needs to consume the back press.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!layout.canExit()) return
        super.onBackPressed()
    }

    private fun onMenuItemSelected(depth: Depth.Menu) {
        viewModel.onMenuSelected(depth.menuId)
        viewModel.finishMenu()
    }

    private fun onTagChanged(depth: Depth.Tag) {
        viewModel.setTag(depth.keyword)
    }

    private fun onTimeSet(depth: Depth.Time) {
        viewModel.setTime(depth.time)
    }

    /**
     * A missing "uploadResult" extra becomes an empty list, so the view model always receives a
     * non-null list.
     */
    private fun onUploadResult(data: Intent) {
        val results = data.getParcelableArrayListExtra<FilePickerItem>(
            "uploadResult",
        ) ?: arrayListOf()
        viewModel.setUploadResults(results)
    }

    private fun onImageListResult(data: Intent) {
        val images = data.getParcelableArrayListExtra<FilePickerItem>(
            "key_image_file_list",
        ) ?: arrayListOf()
        viewModel.addImages(images)
    }

    /**
     * Request 2 is handled only with RESULT_OK and non-null data. Request 3 is handled whenever
     * data is present, whatever the result code.
     */
    private fun handleFilePickResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) onImageListResult(data)
        } else if (requestCode == 3 && data != null) {
            onUploadResult(data)
        }
    }

    private fun hasAttachments(scheduleData: ScheduleUiData): Boolean {
        return scheduleData.invitees == null || scheduleData.invitees.isNotEmpty()
    }

    /**
     * For example, successive colorIds null, 3, 3, 5 give true, false, true. The cache is updated
     * on every call, so each call compares with the value from the call before.
     */
    private fun hasColorChanged(scheduleData: ScheduleUiData): Boolean {
        val changed = cachedColorId == null || cachedColorId != scheduleData.colorId
        cachedColorId = scheduleData.colorId
        return changed
    }

    /**
     * The first matching branch wins. The sticker, image and file branches return at once, while a
     * successful capture upload falls through to the request-4 check below.
     */
    @Deprecated("deprecated ActivityResult api")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            ResultCodes.isStickerRequest(requestCode) -> {
                if (data != null) {
                    // A missing sticker extra falls back to the default given here and still calls
                    // onStickerSelected. Null data selects nothing.
                    viewModel.onStickerSelected(data.getIntExtra("key_sticker_id", 501))
                }
                return
            }
            ResultCodes.isImageRequest(requestCode) -> {
                handleFilePickResult(requestCode, resultCode, data)
                return
            }
            ResultCodes.isFileRequest(requestCode, resultCode) -> {
                uploadFromResult(requestCode, data)
                return
            }
            ResultCodes.isCaptureRequest(requestCode) -> {
                // A cancelled or failed capture clears the pending image in the layout. On
                // success, only a non-null pending image is uploaded.
                if (resultCode != Activity.RESULT_OK) {
                    layout.clearPendingImage()
                    return
                } else {
                    val image = layout.getPendingImage()
                    if (image != null) uploadImage(image)
                }
            }
        }
        // returning from WriteCalendarActivity
        if (requestCode == 4) {
            viewModel.onBackFromEditor()
        }
    }

    private fun createLayout() {
        layout = ScheduleDetailLayout(this)
    }

    private fun applyLayoutState(state: ScheduleDetailState) {
        layout.applyState(state)
    }

    /**
     * Tints the navigation, confirm and more-menu icons and the title with componentColor, and
     * paints the toolbar and status bar with naviColor. Icons that have no drawable keep no tint.
     */
    private fun applyTheme(colors: UiColor) {
        val navigationIcon = binding.toolbar.navigationIcon
        if (navigationIcon != null) {
            binding.toolbar.navigationIcon = DrawableUtils.tint(navigationIcon, colors.componentColor)
        }
        val confirmDrawable = binding.toolbarConfirm.drawable
        if (confirmDrawable != null) {
            binding.toolbarConfirm.setImageDrawable(DrawableUtils.tint(confirmDrawable, colors.componentColor))
        }
        val moreMenuDrawable = binding.toolbarMoreMenu.drawable
        if (moreMenuDrawable != null) {
            binding.toolbarMoreMenu.setImageDrawable(DrawableUtils.tint(moreMenuDrawable, colors.componentColor))
        }
        binding.toolbarTitle.setTextColor(colors.componentColor)
        binding.toolbar.setBackgroundColor(colors.naviColor)
        applyStatusBarColor(colors.naviColor)
        // -1 is white
        val isLightStatusBar = colors.componentColor != -1
        // The light status-bar flag is true for every componentColor except -1.
        SystemBarUtils.setStatusBarColor(this, colors.naviColor, isLightStatusBar)
    }

    private fun updateConfirmButton(status: ScheduleUiStatus) {
        binding.toolbarConfirm.isVisible = status.isAddButtonVisible
    }

    /**
     * Returns early unless the data reports a sync failure and this activity instance has not yet
     * shown the dialog. Because getAndSet is evaluated second, the flag is only set for
     * sync-failed data.
     */
    private fun showSyncFailDialog(scheduleUiData: ScheduleUiData) {
        if (!scheduleUiData.isSyncFail || isSyncFailShown.getAndSet(true)) return
        viewModel.markSyncFailShown()
        DialogFactory.create(this, 0)
            .builder()
            .title(R.string.sync_fail_event_title)
            .description(R.string.sync_fail_event_desc)
            .positiveButton()
            .show()
    }

    private fun bindScheduleUi(scheduleData: ScheduleUiData) {
        layout.bindScheduleData(scheduleData)
    }

    private fun onEventDeleted() {
        viewModel.onDeleted()
    }

    private fun showToast(@StringRes resId: Int) {
        ScheduleToast.show(getString(resId), this)
    }

    private fun updateAllDayState(isAllDay: Boolean) {
        viewModel.setAllDay(isAllDay)
    }

    private fun reloadSchedule() {
        viewModel.reload()
    }

    private fun setLoading(loading: Boolean) {
        layout.setLoading(loading)
    }

    private fun uploadFromResult(requestCode: Int, data: Intent?) {
        val uploadFiles = FilePickerItemFactory.fromIntent(requestCode, data)
        uploadFiles(uploadFiles)
    }

    private fun uploadImage(image: Image) {
        val item = FilePickerItemFactory.fromImage(image)
        uploadFiles(listOf(item))
    }

    /**
     * Does nothing when the view model has no current calendar. The upload screen gets the
     * calendar's upload path and owner id, and its result comes back under request code 3.
     */
    private fun uploadFiles(files: List<FilePickerItem>) {
        val calendar = viewModel.currentCalendar() ?: return
        startActivityForResult(
            FileUploadActivity.newIntent(
                context = this,
                calendarPath = PathUtils.toUploadPath(calendar.calendarPath),
                ownerId = calendar.ownerId,
                fileList = ArrayList(files),
                screen = getScreen(viewModel.getWriteType()),
            ),
            3,
        )
    }

    companion object {
        const val IS_ANNIVERSARY_KEY = "isAnniversary"
    }

    @Module
    abstract class ViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(RepeatViewModel::class)
        abstract fun bindRepeatViewModel(viewModel: RepeatViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(ContentViewModel::class)
        abstract fun bindContentViewModel(viewModel: ContentViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(DateViewModel::class)
        abstract fun bindDateViewModel(viewModel: DateViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(InviteeViewModel::class)
        abstract fun bindInviteeViewModel(viewModel: InviteeViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(MemoViewModel::class)
        abstract fun bindMemoViewModel(viewModel: MemoViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(RecommendViewModel::class)
        abstract fun bindRecommendViewModel(viewModel: RecommendViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(RepeatEditViewModel::class)
        abstract fun bindRepeatEditViewModel(viewModel: RepeatEditViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(RespondViewModel::class)
        abstract fun bindRespondViewModel(viewModel: RespondViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(ScheduleDetailViewModel::class)
        abstract fun bindScheduleDetailViewModel(viewModel: ScheduleDetailViewModel): ViewModel
    }
}
