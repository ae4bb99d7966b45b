/*
 * Shows the calendars a schedule can be moved to as an expandable list, and applies the user's
 * pick to the detail screen's viewModel. newInstance stores the screen's flags in the arguments
 * Bundle, and readArguments copies them into fields in onCreate. onViewCreated then builds the
 * toolbar, the list and the remember switch, subscribes to calendarGroups and asks
 * CalendarListViewModel to load them. Selecting a child row either refuses with a dialog or
 * updates the calendar and leaves the screen.
 */
package com.nhn.android.calendar.feature.detail.calendar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.databinding.FragmentScheduleDetailCalendarBinding
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel
import com.nhn.android.calendar.feature.detail.calendar.logic.CalendarListViewModel
import com.nhn.android.calendar.feature.detail.calendar.logic.CalendarWithMemberSize
import com.nhn.android.calendar.feature.detail.calendar.ui.list.CalendarListExpandableAdapter
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class CalendarListFragment : Hilt_CalendarListFragment() {

    companion object {
        private const val KEY_CALENDAR_ID = "calendarId"
        private const val KEY_IS_ATTACHED_FILE = "isAttachedFile"
        private const val KEY_IS_SAVED_DATA = "isSavedData"
        private const val KEY_IS_WRITTEN_BY_LOGIN_USER = "isWrittenByLoginUser"
        private const val KEY_IS_INVITATION = "isInvitation"
        private const val KEY_IS_EXIST_INVITEES = "isExistInvitees"
        private const val KEY_WRITE_TYPE = "writeType"

        /**
         * Values travel in the arguments Bundle, so they come back when the fragment is recreated.
         * readArguments reads them with the same keys.
         */
        fun newInstance(
            calendarId: Long,
            writeType: Int,
            isAttachedFile: Boolean,
            isSavedData: Boolean,
            isWrittenByLoginUser: Boolean,
            isInvitation: Boolean,
            isExistInvitees: Boolean
        ): CalendarListFragment {
            return CalendarListFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_CALENDAR_ID, calendarId)
                    putInt(KEY_WRITE_TYPE, writeType)
                    putBoolean(KEY_IS_ATTACHED_FILE, isAttachedFile)
                    putBoolean(KEY_IS_SAVED_DATA, isSavedData)
                    putBoolean(KEY_IS_WRITTEN_BY_LOGIN_USER, isWrittenByLoginUser)
                    putBoolean(KEY_IS_INVITATION, isInvitation)
                    putBoolean(KEY_IS_EXIST_INVITEES, isExistInvitees)
                }
            }
        }

        /**
         * Copies every field of the event one for one, so both entry points build identical
         * arguments.
         */
        fun newInstanceFromEvent(data: ScheduleDetailViewModel.UiEvent.ShowCalendarFragment): CalendarListFragment {
            return newInstance(
                calendarId = data.calendarId,
                writeType = data.writeType,
                isAttachedFile = data.isAttachedFile,
                isSavedData = data.isSavedData,
                isWrittenByLoginUser = data.isWrittenByLoginUser,
                isInvitation = data.isInvitation,
                isExistInvitees = data.isExistInvitees,
            )
        }
    }

    /**
     * Injected by Hilt. It is read only to set the switch's starting state; writes go through
     * calendarListViewModel.
     */
    @Inject
    lateinit var scheduleWritePreference: ScheduleWritePreference

    private lateinit var binding: FragmentScheduleDetailCalendarBinding

    private lateinit var adapter: CalendarListExpandableAdapter

    private val calendarListViewModel: CalendarListViewModel by viewModels()

    /**
     * Delegates.notNull throws IllegalStateException if a field is read before it is set.
     * readArguments in onCreate fills all seven before any view code runs.
     */
    private var calendarId: Long by Delegates.notNull()

    private var isAttachedFile: Boolean by Delegates.notNull()

    private var isSavedData: Boolean by Delegates.notNull()

    private var isWrittenByLoginUser: Boolean by Delegates.notNull()

    private var isInvitation: Boolean by Delegates.notNull()

    private var isExistInvitees: Boolean by Delegates.notNull()

    private var writeType: WriteType by Delegates.notNull()

    private fun setupCalendarList() {
        binding.calendarList.apply {
            setOnChildClickListener { parent, _, groupPosition, childPosition, _ ->
                val item = parent.expandableListAdapter.getChild(groupPosition, childPosition)
                if (item is CalendarWithMemberSize) {
                    val calendar = item.calendar
                    // When a file is attached and the calendar reports hasAccountId(), the dialog
                    // is shown and nothing changes. The selection stays as it was and the screen
                    // stays open.
                    if (isAttachedFile && calendar.hasAccountId()) {
                        this@CalendarListFragment.context?.let {
                            AlertDialog.Builder(it, R.style.CommonDialog)
                                .setMessage(R.string.file_event_calendar_change_fail)
                                .setPositiveButton(R.string.confirm, null)
                                .create().show()
                        }
                    } else {
                        // Updates the calendar first, then moves the adapter's highlight to the
                        // new id, then leaves through callActivityBackPressed.
                        viewModel.updateCalendar(calendar, true)
                        this@CalendarListFragment.adapter.updateSelectedCalendarId(calendar.calendarId)
                        callActivityBackPressed()
                    }
                }
                // Returning false leaves the click unconsumed for ExpandableListView, in both
                // branches and for non-calendar rows.
                false
            }
            // The adapter starts with the calendarId from the arguments as the selected one. It
            // has to exist before observeCalendars, whose observer writes adapter.groups to this
            // lateinit field.
            this@CalendarListFragment.adapter = CalendarListExpandableAdapter(calendarId).apply { setAdapter(this) }
        }
    }

    /**
     * Order matters: setupCalendarList must run before observeCalendars in onViewCreated, or the
     * observer could reach an uninitialized adapter.
     */
    private fun setupViews() {
        setupToolbar()
        setupCalendarList()
        setupCheckBox()
    }

    private fun setupCheckBox() {
        binding.rememberCalendarSwitch.run {
            // isChecked is set before the listener is attached, so restoring the saved value does
            // not call setRemembersLastUsed.
            isChecked = scheduleWritePreference.getRemembersLastUsedCalendar()
            setOnCheckedChangeListener { _, isChecked ->
                calendarListViewModel.setRemembersLastUsed(isChecked)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarBinding.apply {
            toolBarTitle.text = getString(R.string.calendar)
            toolBarUp.setOnClickListener {
                callActivityBackPressed()
            }
        }
    }

    private fun observeCalendars() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed while
        // the fragment lives on. It is re-added on the next onViewCreated.
        calendarListViewModel.calendarGroups.observe(viewLifecycleOwner) { calendars ->
            adapter.groups = calendars
            // Expands every group after each update, so all calendars are visible without tapping
            // group headers. With zero groups the loop does nothing.
            for (position in 0 until adapter.groupCount) {
                binding.calendarList.expandGroup(position)
            }
        }
    }

    private fun loadCalendars() {
        // calendarId and isAttachedFile are not sent: the first only sets the adapter's selection,
        // the second only gates the click handler.
        calendarListViewModel.loadCalendarGroups(
            isSavedData,
            isWrittenByLoginUser,
            isInvitation,
            isExistInvitees,
            writeType
        )
    }

    private fun readArguments() {
        // Missing keys fall back to 0L and false, so a fragment built without newInstance still
        // starts instead of failing here.
        calendarId = getNonNullArguments().getLong(KEY_CALENDAR_ID, 0L)
        isAttachedFile = getNonNullArguments().getBoolean(KEY_IS_ATTACHED_FILE, false)
        isSavedData = getNonNullArguments().getBoolean(KEY_IS_SAVED_DATA, false)
        isWrittenByLoginUser = getNonNullArguments().getBoolean(KEY_IS_WRITTEN_BY_LOGIN_USER, false)
        isInvitation = getNonNullArguments().getBoolean(KEY_IS_INVITATION, false)
        isExistInvitees = getNonNullArguments().getBoolean(KEY_IS_EXIST_INVITEES, false)
        // getInt with no default gives 0 when the key is absent. That value is then passed to
        // WriteType.get.
        writeType = WriteType.get(getNonNullArguments().getInt(KEY_WRITE_TYPE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onCreateView and onViewCreated, which depend on the
        // fields.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScheduleDetailCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeCalendars()
        // Loading starts after the observer is attached, so the observer receives the loaded
        // groups.
        loadCalendars()
    }
}
