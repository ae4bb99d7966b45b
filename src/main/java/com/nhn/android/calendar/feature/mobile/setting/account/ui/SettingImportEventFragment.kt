/*
 * Screen that imports events from source calendars into one chosen target calendar: system events
 * when no account id is given, otherwise events of that external account. Two header rows switch
 * the shared RecyclerView between the source list and the target list through the adapter
 * switcher, and picks in either list go to the view model, whose LiveData feed the header labels
 * back. The save menu checks the picks and the network, then asks for confirmation; the positive
 * button starts the import. The view model's result LiveData first shows progress, then on Done
 * stops sync, asks for a refresh and leaves the screen.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.ui.dialog.ProgressDialogFragment
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.account.logic.Result
import com.nhn.android.calendar.feature.mobile.setting.account.logic.SettingImportEventViewModel
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.ImportCalendar
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingImportScheduleBinding
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Ties the confirm dialog to this screen; onButtonPositive and onButtonNegative match it to tell
 * its buttons apart.
 */
private const val importEventRequestCode = 77

@AndroidEntryPoint
class SettingImportEventFragment :
    Hilt_SettingImportEventFragment(),
    AlertDialogFragment.OnButtonClickListener {

    @Inject
    lateinit var synchronizer: Synchronizer

    private val viewModel: SettingImportEventViewModel by viewModels()

    private lateinit var binding: FragmentSettingImportScheduleBinding
    private lateinit var adapterSwitcher: SettingCalendarAdapterSwitcher

    /**
     * Each getter reads the view model's LiveData on every access, so selection state survives in
     * the view model rather than in this fragment.
     */
    private val targetCalendarLiveData get() = viewModel.saveTargetCalendar
    private val targetCalendarsLiveData get() = viewModel.saveTargetCalendars
    private val sourceCalendarsLiveData get() = viewModel.importCalendars
    private val selectedNameLiveData get() = viewModel.importCalendarName
    private val resultLiveData get() = viewModel.result

    /** The ticked target calendar; an empty pick is an empty Calendar (id -1): none. */
    private val targetCalendar get() = targetCalendarLiveData.value?.takeIf { it.calendarId != -1L }

    /**
     * Falls back to NO_ACCOUNT_ID (-1) when the argument is absent, which makes startImport pick
     * the system-event import.
     */
    private val accountId get() = getNonNullArguments().getLong(ACCOUNT_ID_KEY, NO_ACCOUNT_ID)

    override fun getTitleRes(): Int {
        return R.string.import_schedule
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbarController.setNavigationClickListener { onBackClick(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingImportScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The menu_done resource is inflated, but its menu_add item is hidden; only menu_done is acted
     * on in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_done, menu)
        val doneItem = menu.findItem(R.id.menu_add)
        if (doneItem != null) {
            doneItem.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            onSaveMenuClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initRecyclerView() {
        val context = context ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The first callback receives ticked source calendars and the second receives ticked
        // target calendars; both forward to the view model.
        adapterSwitcher = SettingCalendarAdapterSwitcher(
            binding.recyclerView,
            this::onImportCalendarClick,
            this::onSaveTargetCalendarClick
        )
    }

    /**
     * initRecyclerView must come first, because the observers and click setup use adapterSwitcher
     * and LiveData may deliver a retained value as soon as it is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeViewModel()
        setClickListeners()
        loadInitialData()
        Nds.sendScreen(NdsEvents.Screen.IMPORT)
    }

    private fun observeViewModel() {
        // The two list observers push the adapter's resulting selection back, so the header labels
        // follow the preselected rows.
        targetCalendarsLiveData.observe(viewLifecycleOwner, this::updateTargetCalendars)
        sourceCalendarsLiveData.observe(viewLifecycleOwner, this::updateSourceCalendars)
        selectedNameLiveData.observe(viewLifecycleOwner, this::bindSelectedName)
        targetCalendarLiveData.observe(viewLifecycleOwner, this::bindTargetCalendarName)
        resultLiveData.observe(viewLifecycleOwner, this::handleResult)
    }

    private fun setClickListeners() {
        binding.settingImportCalendar.setOnClickListener { onImportFromClick(it) }
        binding.settingTargetCalendar.setOnClickListener { onImportToClick(it) }
        updateSelectionColors()
    }

    private fun onImportFromClick(@Suppress("UNUSED_PARAMETER") view: View) {
        Nds.sendEvent(NdsEvents.Screen.IMPORT, NdsEvents.Category.MENU, NdsEvents.Action.IMPORT_FROM)
        // Passes the latest value, which is null until the first fetch has been delivered.
        adapterSwitcher.showImportCalendars(sourceCalendarsLiveData.value)
        updateSelectionColors()
    }

    private fun onImportToClick(@Suppress("UNUSED_PARAMETER") view: View) {
        Nds.sendEvent(NdsEvents.Screen.IMPORT, NdsEvents.Category.MENU, NdsEvents.Action.IMPORT_TO)
        adapterSwitcher.showSaveTargetCalendars(targetCalendarsLiveData.value)
        updateSelectionColors()
    }

    private fun onSaveMenuClick() {
        Nds.sendEvent(NdsEvents.Screen.IMPORT, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE)
        // The checks run in order (a source is ticked, a real target is ticked, the network is
        // up); the first that fails shows its toast and stops.
        if (adapterSwitcher.getImportCalendars().isEmpty()) {
            AppToast.show(R.string.select_import_calendar_warn)
            return
        }
        if (targetCalendar == null) {
            AppToast.show(R.string.require_select_import_calendar_target)
            return
        }
        if (!NetworkUtils.isNetworkConnected(activity)) {
            AppToast.show(R.string.add_new_calendar_fail)
            return
        }

        showImportConfirmDialog()
    }

    private fun onImportCalendarClick(importCalendars: List<ImportCalendar>) {
        Nds.sendEvent(NdsEvents.Screen.IMPORT, NdsEvents.Category.LIST, NdsEvents.Action.IMPORT_FROM_SELECT)
        viewModel.loadImportCalendarName(importCalendars)
    }

    private fun onSaveTargetCalendarClick(saveTargetCalendars: List<Calendar>) {
        Nds.sendEvent(NdsEvents.Screen.IMPORT, NdsEvents.Category.LIST, NdsEvents.Action.IMPORT_TO_SELECT)
        viewModel.loadSaveTargetCalendar(saveTargetCalendars)
    }

    /**
     * Cancels sync, closes the progress dialog, broadcasts a refresh, posts the settings event,
     * then leaves the screen.
     */
    private fun onImportCompleted() {
        synchronizer.cancelAll()
        ProgressDialogFragment.dismiss(this)
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("com.nhn.android.calendar.intent.action.REFRESH"))
        }
        EventBusProvider.post(SettingEvents.ImportScheduleDeleted())
        // Posted so the pop runs after this callback; popBackIfAdded skips it if by then the
        // fragment is detached or its state is saved.
        view?.post { popBackIfAdded() }
        // For example, accountId 5 shows the external-calendar message and -1 shows the general
        // one.
        if (accountId > -1) {
            AppToast.showToast(R.string.import_external_calendar_complete_msg, true)
        } else {
            AppToast.showToast(R.string.import_complete_msg, true)
        }
    }

    private fun popBackIfAdded() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            callActivityBackPressed()
        }
    }

    private fun updateTargetCalendars(calendars: List<Calendar>) {
        adapterSwitcher.updateSaveTargetCalendars(calendars)
        // Reads the selection back after the switcher takes the new list, so the view model's
        // target matches the row the list ticks.
        viewModel.loadSaveTargetCalendar(adapterSwitcher.getSaveTargetCalendars())
    }

    private fun updateSourceCalendars(sourceCalendars: List<ImportCalendar>) {
        adapterSwitcher.updateImportCalendars(sourceCalendars)
        // Same round trip for sources: the name shown in the header comes from whatever the
        // adapter ticks after the update.
        viewModel.loadImportCalendarName(adapterSwitcher.getImportCalendars())
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        Nds.sendEvent(NdsEvents.Screen.IMPORT, NdsEvents.Category.HEADER, NdsEvents.Action.BACK)
        callActivityBackPressed()
        baseActivity.releaseFocus()
    }

    private fun showImportConfirmDialog() {
        // The request code routes the dialog's button presses to this fragment's
        // OnButtonClickListener methods.
        DialogFactory.ofFragment(this, REQUEST_SHOW_IMPORT_CONFIRM)
            .createDialogBuilder()
            .setTitle(R.string.import_confirm_title)
            .setMessage(R.string.import_confirm_msg)
            .setNegativeButton(R.string.import_confirm_button_reselect)
            .setPositiveButton(R.string.import_confirm_button_import)
            .show()
        Nds.sendScreen(NdsEvents.Screen.IMPORT_CONFIRM)
    }

    private fun showImportProgress() {
        AppToast.showToast(R.string.import_start_msg, true)
        ProgressDialogFragment.show(this)
    }

    private fun updateSelectionColors() {
        val context = context ?: return
        val black = ContextCompat.getColor(context, R.color.greenFunctionSpecificCalendarpurple)
        val gray = ContextCompat.getColor(context, R.color.greenNeutralForegroundSubtle3)
        // The row for the list currently shown gets the first color and the other row gets the
        // second, so the two are always opposite.
        val importFromSelected = adapterSwitcher.isImportCalendarShown()

        binding.settingImportCalendar.setTextColor(if (importFromSelected) black else gray)
        binding.settingTargetCalendar.setTextColor(if (importFromSelected) gray else black)
    }

    private fun bindSelectedName(name: String?) {
        binding.settingImportCalendar.text = name
    }

    private fun bindTargetCalendarName(calendar: Calendar) {
        // An id of -1 is an empty pick: the label says none is selected.
        binding.settingTargetCalendar.text = if (calendar.calendarId == -1L) getString(R.string.color_unselected) else calendar.name
    }

    /**
     * Progress shows a toast and the progress dialog; Done leads to onImportCompleted, which
     * dismisses that dialog.
     */
    private fun handleResult(result: Result) {
        when (result) {
            Result.Progress -> showImportProgress()
            Result.Done -> onImportCompleted()
        }
    }

    override fun onButtonPositive(requestCode: Int, arg: String?) {
        when (requestCode) {
            // Only the confirm dialog's request code is handled; any other code does nothing.
            REQUEST_SHOW_IMPORT_CONFIRM -> {
                Nds.sendEvent(NdsEvents.Screen.IMPORT_CONFIRM, NdsEvents.Category.ALERT, NdsEvents.Action.IMPORT)
                context?.let { Appsflyer.sendAppEvent(it, "af_import_add") }
                startImport()
            }
        }
    }

    /**
     * Only logs the choice; both selections stay as they were so the user can pick again.
     */
    override fun onButtonNegative(requestCode: Int) {
        when (requestCode) {
            REQUEST_SHOW_IMPORT_CONFIRM -> {
                Nds.sendEvent(NdsEvents.Screen.IMPORT_CONFIRM, NdsEvents.Category.ALERT, NdsEvents.Action.RESELECT)
            }
        }
    }

    override fun onButtonNeutral(requestCode: Int) {
        /* no-op */
    }

    /**
     * Re-reads the target and silently returns if none is ticked; a set account id moves that
     * account's events, otherwise system events are imported.
     */
    private fun startImport() {
        val calendars = adapterSwitcher.getImportCalendars()
        val targetCalendar = this.targetCalendar ?: return
        val accountId = accountId
        if (accountId != NO_ACCOUNT_ID) {
            viewModel.moveExternalAccountEventsToLocalCalendar(calendars, targetCalendar, accountId)
        } else {
            viewModel.importSystemEvents(calendars, targetCalendar)
        }
    }

    private fun loadInitialData() {
        // Both results arrive through the LiveData observed in observeViewModel.
        viewModel.fetchImportCalendarList(accountId)
        viewModel.fetchSaveTargetCalendarList()
    }

    companion object {
        const val NO_ACCOUNT_ID: Long = -1

        private const val ACCOUNT_ID_KEY = "accountId"
        private const val REQUEST_SHOW_IMPORT_CONFIRM = importEventRequestCode

        /**
         * JvmOverloads also gives Java callers a no-argument newInstance, and JvmStatic makes it a
         * static method there.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(accountId: Long = NO_ACCOUNT_ID): SettingImportEventFragment {
            val fragment = SettingImportEventFragment()
            val arguments = Bundle()
            arguments.putLong(ACCOUNT_ID_KEY, accountId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
