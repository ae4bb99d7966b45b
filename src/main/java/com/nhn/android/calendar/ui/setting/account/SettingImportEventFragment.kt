/*
 * Runs the settings screen where the user picks one or more source calendars and one target
 * calendar, then starts an event import through the view model. On view creation it sets up the
 * shared RecyclerView switcher, registers LiveData observers and click listeners, and only then
 * asks the view model to fetch both lists, so every fetched value reaches an observer. The account
 * id in the arguments picks the path: DEFAULT_ACCOUNT_ID (-1) imports system events, and any other
 * id moves events from that external account. The view model's result LiveData then drives the
 * progress dialog and the completion steps.
 */
package com.nhn.android.calendar.ui.setting.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.support.event.EventBusProvider
import com.nhn.android.calendar.support.extensions.safeArguments
import com.nhn.android.calendar.support.util.NetworkUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import com.nhn.android.calendar.ui.common.AppToast
import com.nhn.android.calendar.ui.dialog.ProgressDialogFragment
import com.nhn.android.calendar.ui.setting.SettingBaseFragment
import com.nhn.android.calendar.ui.setting.SettingEvents
import com.nhn.android.calendar.ui.setting.account.importevent.ImportCalendar

class SettingImportEventFragment : SettingBaseFragment() {

    private val viewModel: SettingImportEventViewModel by viewModels<SettingImportEventViewModel>()

    /**
     * Assigned only inside initRecyclerView, so that call must come before any observer or click
     * listener that reads it.
     */
    private lateinit var adapterSwitcher: SettingCalendarAdapterSwitcher
    /**
     * Each getter forwards to the view model's field on every access, so the fragment keeps no
     * copy of its own.
     */
    private val resultLiveData: MutableLiveData<Result?>
        get() = viewModel.result
    private val targetCalendarLiveData: MutableLiveData<Calendar>
        get() = viewModel.saveTargetCalendar
    private val calendarListLiveData: MutableLiveData<List<Calendar>>
        get() = viewModel.saveTargetCalendars
    private val importCalendarsLiveData: MutableLiveData<List<ImportCalendar>>
        get() = viewModel.importCalendars
    private val importCalendarNameLiveData: MutableLiveData<String>
        get() = viewModel.importCalendarName

    override fun getTitleResId() = R.string.import_schedule

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting_import_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the switcher must exist before observers use it, and loading comes last
        // so results arrive at observers that are already registered.
        initRecyclerView()
        observeViewModel()
        initClickListeners()
        loadImportData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_done, menu)
        // The shared done menu also holds an add item, which this screen hides.
        menu.findItem(R.id.menu_add)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_done -> {
                saveImport()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getAccountId(): Long {
        // If the key is missing, the id falls back to DEFAULT_ACCOUNT_ID, which selects the
        // system-event path.
        return safeArguments.getLong(ACCOUNT_ID_KEY, DEFAULT_ACCOUNT_ID)
    }

    /**
     * Recycler View를 초기화한다.
     */
    private fun initRecyclerView() {
        context?.let {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = LinearLayoutManager(it)

                // One RecyclerView serves both lists; each callback passes the current selection
                // from that list back to the view model.
                adapterSwitcher = SettingCalendarAdapterSwitcher(
                    this,
                    ::onImportCalendarClick,
                    ::onSaveTargetCalendarClick
                )
            }
        }
    }

    private fun observeViewModel() {
        // Observers are registered with the fragment itself as the lifecycle owner.
        calendarListLiveData.observe(this) {
            onCalendarListChanged(it)
        }
        importCalendarsLiveData.observe(this) {
            onImportCalendarsChanged(it)
        }
        importCalendarNameLiveData.observe(this) {
            requireView().findViewById<TextView>(R.id.setting_import_calendar).text = it
        }
        targetCalendarLiveData.observe(this) {
            // A calendarId of -1 counts as no target, and the label keeps its previous text.
            if (it.calendarId != -1L) {
                requireView().findViewById<TextView>(R.id.setting_target_calendar).text = it.calendarName
            }
        }
        resultLiveData.observe(this) {
            // Only Progress and Done cause a reaction; null or any other Result is ignored.
            if (it == Result.Progress) {
                onImportStart()
            } else if (it == Result.Done) {
                onImportComplete()
            }
        }
    }

    private fun loadImportData() {
        viewModel.fetchCalendarList(getAccountId())
        viewModel.fetchSaveTargetCalendarList()
    }

    private fun initClickListeners() {
        requireView().findViewById<TextView>(R.id.setting_import_calendar).setOnClickListener {
            // Uses the current LiveData value, which is still null if the fetch has not finished.
            adapterSwitcher.showImportCalendars(importCalendarsLiveData.value)
        }
        requireView().findViewById<TextView>(R.id.setting_target_calendar).setOnClickListener {
            adapterSwitcher.showSaveTargetCalendars(calendarListLiveData.value)
        }
    }

    /**
     * 가져오기를 처리한다.
     */
    private fun saveImport() {
        // The selections are read from the switcher, not from LiveData, because the switcher holds
        // the user's checked items.
        val importCalendars = adapterSwitcher.importCalendars

        // 가져오기 할 캘린더를 선택하지 않았다면
        if (importCalendars.isEmpty()) {
            AppToast.showShortToast(R.string.select_import_calendar_warn)
            return
        }

        val targetCalendar = targetCalendarLiveData.value

        // 저장할 캘린더를 선택하지 않았다면
        if (targetCalendar == null) {
            AppToast.showShortToast(R.string.require_select_import_calendar_target)
            return
        }

        // 네트워크 환경이 연결되지 않았다면
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            AppToast.showShortToast(R.string.add_new_calendar_fail)
            return
        }

        val accountId = getAccountId()
        // Example: newInstanceWithAccountId(5) takes the external path, and newInstance() (-1)
        // imports system events.
        if (accountId != DEFAULT_ACCOUNT_ID) {
            viewModel.moveExternalAccountEventsToLocalCalendar(
                importCalendars,
                targetCalendar,
                accountId
            )
        } else {
            viewModel.importSystemEvents(
                importCalendars,
                targetCalendar
            )
        }
    }

    private fun onImportCalendarClick(importCalendars: List<ImportCalendar>) {
        viewModel.loadImportCalendarName(importCalendars)
    }

    private fun onSaveTargetCalendarClick(targetCalendars: List<Calendar>) {
        viewModel.loadSaveTargetCalendar(targetCalendars)
    }

    private fun onCalendarListChanged(calendarList: List<Calendar>) {
        adapterSwitcher.setSaveTargetCalendars(calendarList)
        // After the switcher receives the list, its current selection is sent back so the target
        // label matches what is shown as selected.
        viewModel.loadSaveTargetCalendar(adapterSwitcher.saveTargetCalendars)
    }

    private fun onImportCalendarsChanged(importCalendars: List<ImportCalendar>) {
        adapterSwitcher.setImportCalendars(importCalendars)
        // Refreshes the source label from the switcher's selection whenever the source list
        // changes.
        viewModel.loadImportCalendarName(adapterSwitcher.importCalendars)
    }

    private fun onImportStart() {
        AppToast.showToastWithFlag(R.string.import_start_msg, true)
        ProgressDialogFragment.showFromChild(this)
    }

    private fun onImportComplete() {
        // Completion runs in this order: sync, close the dialog, broadcast a refresh, post the
        // event, leave the screen, then show the toast that fits the account type.
        SyncManager.executeSync()
        ProgressDialogFragment.dismissFromChild(this)

        context?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.nhn.android.calendar.intent.action.REFRESH"))
        }
        EventBusProvider.post(SettingEvents.ImportScheduleDeleted())
        navigateBack()

        // Ids above -1 get the external-account message. Note that saveImport uses != here, not >.
        if (getAccountId() > DEFAULT_ACCOUNT_ID) {
            AppToast.showToastWithFlag(R.string.import_external_calendar_complete_msg, true)
        } else {
            AppToast.showToastWithFlag(R.string.import_complete_msg, true)
        }
    }

    companion object {

        private const val ACCOUNT_ID_KEY = "accountId"
        /**
         * This constant is public, so callers can compare against it or pass it in.
         */
        const val DEFAULT_ACCOUNT_ID = -1L

        @JvmStatic
        fun newInstance(): SettingImportEventFragment {
            return newInstanceWithAccountId(DEFAULT_ACCOUNT_ID)
        }

        @JvmStatic
        fun newInstanceWithAccountId(accountId: Long): SettingImportEventFragment {
            return SettingImportEventFragment().apply {
                // The id is stored in the fragment arguments, so getAccountId can read it again
                // after the fragment is recreated.
                arguments = Bundle().apply {
                    putLong(ACCOUNT_ID_KEY, accountId)
                }
            }
        }
    }
}
