/*
 * Builds the calendar list grouped by account and stores the remember-last-used-calendar setting.
 * loadCalendarGroups reads calendars on the IO dispatcher and drops duplicates and hidden
 * calendars. It attaches a member count to each remaining calendar, groups them by account id and
 * posts the result to calendarGroups. Both methods return at once and do their work in
 * viewModelScope.
 */
package com.nhn.android.calendar.feature.detail.calendar.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.nhn.android.calendar.core.mobile.data.util.CalendarUtils
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SetRemembersLastUsedCalendarUseCase
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.feature.detail.calendar.ui.CalendarListGroup
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.ui.base.CoroutinesViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CalendarListViewModel @Inject constructor(
    private val calendarBO: CalendarBO,
    private val setRemembersLastUsedCalendar: SetRemembersLastUsedCalendarUseCase,
) : CoroutinesViewModel() {

    /**
     * Has no value until the first load posts; each load replaces the whole list.
     */
    val calendarGroups = MutableLiveData<List<CalendarListGroup>>()

    fun loadCalendarGroups(
        readOnly: Boolean,
        holidayCalendar: Boolean,
        grantedRead: Boolean,
        grantedWrite: Boolean,
        writeType: WriteType,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Keyed by account id; each list keeps the order the calendars came from the query.
            val groupedCalendar = HashMap<Int, ArrayList<CalendarWithMemberSize>>()
            val calendarGroups = mutableListOf<CalendarListGroup>()

            // Keep only the first calendar for each id and name pair
            val calendars = calendarBO.getCalendarsWithPrefix(writeType != WriteType.ANNIVERSARY) { calendar, memberCount -> CalendarUtils.getCalendarPrefix(calendar, memberCount) }
                .distinctBy { listOf(it.calendarId, it.name) }

            calendars.forEach { calendar ->
                val accountId = calendar.accountId
                // Hidden calendars are skipped before their member count is fetched.
                if (CalendarUtils.needToHideInWriteStubCalendar(
                        calendar,
                        readOnly,
                        holidayCalendar,
                        grantedRead,
                        grantedWrite,
                    )
                ) {
                    return@forEach
                }
                val calendarWithMemberCount = groupedCalendar[accountId] ?: arrayListOf()
                // One countMembers query runs for each kept calendar.
                val memberCount = calendarBO.countMembers(calendar.calendarId)
                calendarWithMemberCount.add(CalendarWithMemberSize(calendar, memberCount))
                // Storing back matters for a newly created list; for an existing one it reassigns
                // the same reference.
                groupedCalendar[accountId] = calendarWithMemberCount
            }
            // HashMap keys are not in insertion order, so the order of the account groups is
            // unspecified.
            groupedCalendar.keys.forEach { accountId ->
                val calendarWithMemberSizes = groupedCalendar[accountId] ?: arrayListOf()
                calendarGroups.add(CalendarListGroup(accountId, calendarWithMemberSizes))
            }

            // postValue is used because this runs off the main thread; the qualifier reaches the
            // field that the local list shadows.
            this@CalendarListViewModel.calendarGroups.postValue(calendarGroups)
        }
    }

    fun setRemembersLastUsed(rememberLastUsedCalendar: Boolean) {
        viewModelScope.launch {
            setRemembersLastUsedCalendar(rememberLastUsedCalendar)
        }
    }
}
