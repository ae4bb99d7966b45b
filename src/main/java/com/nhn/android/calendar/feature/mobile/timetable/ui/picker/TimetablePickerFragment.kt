/*
 * Hosts the horizontal timetable picker and keeps it in step with calendar data. The presenter
 * loads calendars and hands them to updateCalendars, which passes them to the adapter. Tapping an
 * item goes from the adapter back to selectCalendar, then to the presenter. A full adapter refresh
 * then redraws the highlight. Bus events for UI refresh, sync end and timetable updates each
 * trigger a reload while the view exists. The add button opens the schedule editor for a
 * university-type timetable.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.timetable.databinding.TimeTableHorizontalPickerFragmentBinding
import com.nhn.android.calendar.feature.mobile.timetable.logic.picker.TimetablePickerPresenter
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.timetable.TimetableEvents
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.ui.EditorStartController
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimetablePickerFragment :
    Hilt_TimetablePickerFragment(),
    TimetablePickerContracts.UserAction {
    @Inject
    lateinit var calendarNavigator: CalendarNavigator
    /**
     * The presenter calls this callback with each loaded list, so loads always end in a full
     * adapter refresh.
     */
    private val presenter = TimetablePickerPresenter(::updateCalendars)
    private val adapter = TimetablePickerAdapter(this)
    private lateinit var binding: TimeTableHorizontalPickerFragmentBinding

    @Subscribe
    fun onUiRefresh(event: LegacyCalendarEvents.UiRefreshEvent?) {
        presenter.loadCalendars()
    }

    @Subscribe
    fun onSyncEnd(event: LegacyCalendarEvents.SyncEnd?) {
        presenter.loadCalendars()
    }

    @Subscribe
    fun onTimetableUpdated(event: TimetableEvents.TimetableUpdateEvent) {
        presenter.loadCalendars()
    }

    private fun updateCalendars(calendars: ArrayList<Calendar>) {
        adapter.setItems(calendars)
    }

    override fun selectCalendar(calendar: Calendar) {
        presenter.selectCalendar(calendar)
        // Rebinds all rows so each one rereads the saved calendar id and updates its color and
        // weight.
        adapter.notifyDataSetChanged()
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.TITLE_SELECT_TIME_TABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the RecyclerView are set up before the first load and before bus
        // registration, so results and events never arrive before the adapter is attached.
        bind()
        setPresenter(presenter)
        setupRecyclerView()
        presenter.loadCalendars()
        EventBusProvider.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in onViewCreated so events stop reaching this fragment once its
        // binding's views are gone.
        EventBusProvider.unregister(this)
    }

    private fun bind() {
        binding.addButton.setOnClickListener { view -> onAddButtonClick(this, view) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TimeTableHorizontalPickerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupRecyclerView() {
        // Horizontal and not reversed, so position 0 sits at the start edge, which is the item
        // given the leading margin.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    companion object {
        fun newInstance(calendarColorId: Int): TimetablePickerFragment {
            val fragment = TimetablePickerFragment()
            fragment.arguments =
                Bundle().apply {
                    putInt(CALENDAR_COLOR_ID_KEY, calendarColorId)
                }
            return fragment
        }

        private fun onAddButtonClick(
            fragment: TimetablePickerFragment,
            view: View,
        ) {
            val context = fragment.activity
            // When the fragment has no activity nothing opens, but the event below is still sent.
            context?.let {
                if (!EditorStartController.isValidAppAvailable(it, true, false)) {
                    // Returns from onAddButtonClick itself rather than just the lambda, so the
                    // analytics event is skipped when the check fails.
                    return
                }
                fragment.calendarNavigator.startScheduleWrite(
                    it,
                    TimetableType.UNIVERSITY.code,
                )
            }
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE, NdsEvents.Category.HEADER, NdsEvents.Action.TITLE_ADD_TIME_TABLE)
        }

        private const val CALENDAR_COLOR_ID_KEY = "calendarColorId"
    }
}
