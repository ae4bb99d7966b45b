package com.nhn.android.calendar.ui.widget.config

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.ResourcesProvider
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetCalendarIds
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarListResource
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.toCalendarUiState
import com.nhn.android.calendar.core.mobile.widget.core.config.WidgetCalendarMultiChoice
import com.nhn.android.calendar.core.model.calendar.CalendarType
import javax.inject.Inject

class WidgetCalendarChoiceSelector @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
) {
    /**
     * Holds the checked ids across calls, so each state this instance returns reflects every
     * toggle made on it so far.
     */
    private val multiChoice = WidgetCalendarMultiChoice()

    fun createInitialState(
        calendarList: CalendarListResource,
        widgetType: WidgetType,
        calendarId: String,
        showHoliday: Boolean,
        showSolarTerms: Boolean,
    ): WidgetCalendarChoiceUiState {
        val state = createUiState(calendarList, widgetType, showHoliday, showSolarTerms)
        val checkedIds = collectSelectedIds(state)
        // Receives all ids present in the freshly built state together with the saved ids; a blank
        // calendarId contributes no saved ids.
        multiChoice.setCheckedIds(checkedIds, parseCalendarIds(calendarId))

        return applySelection(state)
    }

    fun toggleCalendar(
        currentState: WidgetCalendarChoiceUiState,
        calendarId: Long,
        checked: Boolean,
    ): WidgetCalendarChoiceUiState {
        // Flags are rebuilt for every section and the select-all entry rather than patched onto
        // one row, so whatever setChecked changed in the set shows up everywhere.
        multiChoice.setChecked(calendarId, checked)

        return applySelection(currentState)
    }

    fun getSelectedIds(): List<Long> {
        return multiChoice.getCheckedIds()
    }

    private fun createUiState(
        calendarList: CalendarListResource,
        widgetType: WidgetType,
        showHoliday: Boolean,
        showSolarTerms: Boolean,
    ): WidgetCalendarChoiceUiState {
        return WidgetCalendarChoiceUiState(
            // -10: "select all" entry
            allCalendar = WidgetCalendarChoiceModel(
                calendarId = -10L,
                calendarName = resourcesProvider.getString(R.string.widget_imagecal_settingmodal_selectall),
                isVisible = false,
            ),
            myCalendars = mergeTodoCalendars(
                calendarList.myCalendarResources
                    .map(CalendarCommonResource::toCalendarUiState)
                    .filter {
                        // Diary-type calendars are dropped for every widget type except MONTH.
                        if (widgetType != WidgetType.MONTH) {
                            !it.isDiaryType()
                        } else {
                            true
                        }
                    }
            ),
            externalCalendars = calendarList.externalCalendarResources.map(CalendarCommonResource::toCalendarUiState),
            subscribeCalendars = calendarList.subscribeCalendarResources.map(CalendarCommonResource::toCalendarUiState),
            etcOptions = createEtcOptions(widgetType, showHoliday, showSolarTerms),
        )
    }

    private fun createEtcOptions(
        widgetType: WidgetType,
        showHoliday: Boolean,
        showSolarTerms: Boolean,
    ): List<WidgetCalendarChoiceModel> {
        // Only MONTH widgets get extra options. They come in the order holiday (-13, if enabled),
        // solar terms (-12, if enabled), then lunar (-11), which is always added.
        if (widgetType != WidgetType.MONTH) return emptyList()

        return buildList {
            if (showHoliday) {
                add(
                    WidgetCalendarChoiceModel(
                        calendarId = -13L,
                        calendarName = resourcesProvider.getString(R.string.holiday_visibility_title),
                        isVisible = false,
                    )
                )
            }

            if (showSolarTerms) {
                add(
                    WidgetCalendarChoiceModel(
                        calendarId = -12L,
                        calendarName = resourcesProvider.getString(R.string.solarterms_visibility_title),
                        isVisible = false,
                    )
                )
            }

            add(
                WidgetCalendarChoiceModel(
                    calendarId = -11L,
                    calendarName = resourcesProvider.getString(R.string.lunar),
                    isVisible = false,
                )
            )
        }
    }

    private fun mergeTodoCalendars(list: List<CalendarUiState>): List<CalendarUiState> {
        val todoCalendars = ArrayList<CalendarUiState>()
        val normalCalendars = ArrayList<CalendarUiState>()

        list.forEach {
            if (it.calendarType == CalendarType.TODO || it.calendarType == CalendarType.NEWTODO) {
                todoCalendars.add(it)
            } else {
                normalCalendars.add(it)
            }
        }

        val (todo, normal) = Pair(todoCalendars, normalCalendars)

        if (todo.isEmpty()) {
            return list
        }

        val first = todo.first()

        // All todo calendars collapse into a single entry with id -9
        return normal + first.copy(
            id = -9L,
            name = if (first.id == 1L) {
                resourcesProvider.getString(R.string.my_todo)
            } else {
                first.name
            },
        )
    }

    private fun applySelection(state: WidgetCalendarChoiceUiState): WidgetCalendarChoiceUiState {
        val selectedIds = collectSelectedIds(state)
        // Decides whether the select-all row (-10) shows as checked.
        val allChecked = isAllChecked(multiChoice, selectedIds)

        return state.copy(
            allCalendar = state.allCalendar.copy(isVisible = allChecked),
            myCalendars = state.myCalendars.map {
                it.copy(visible = multiChoice.isChecked(it.id))
            },
            externalCalendars = state.externalCalendars.map {
                it.copy(visible = multiChoice.isChecked(it.id))
            },
            subscribeCalendars = state.subscribeCalendars.map {
                it.copy(visible = multiChoice.isChecked(it.id))
            },
            etcOptions = state.etcOptions.map {
                it.copy(isVisible = multiChoice.isChecked(it.calendarId))
            },
        )
    }

    private fun isAllChecked(
        selector: WidgetCalendarMultiChoice,
        list: List<Long>,
    ): Boolean {
        // If select all is itself checked, the result is true without looking at the other ids.
        if (selector.isChecked(-10L)) {
            return true
        }

        // Ignore the "select all" entry and id -1
        val filtered = list.filterNot {
            it == -10L || it == -1L
        }
        // If only -10 and -1 were present, nothing remains to check, so select all is shown
        // unchecked.
        if (filtered.isEmpty()) {
            return false
        }

        // Extra options count too. For example, with ids [-10, 5, 7, -11], the result is true only
        // when 5, 7 and -11 are all checked.
        return filtered.all(selector::isChecked)
    }

    private fun collectSelectedIds(state: WidgetCalendarChoiceUiState): List<Long> {
        return buildList {
            add(state.allCalendar.calendarId)
            addAll(state.myCalendars.map(CalendarUiState::id))
            addAll(state.externalCalendars.map(CalendarUiState::id))
            addAll(state.subscribeCalendars.map(CalendarUiState::id))
            addAll(state.etcOptions.map(WidgetCalendarChoiceModel::calendarId))
        }
    }

    private fun parseCalendarIds(calendarId: String): List<Long> {
        // Empty or whitespace-only strings return early and never reach stringToLong.
        if (calendarId.isBlank()) {
            return emptyList()
        }

        return WidgetCalendarIds.stringToLong(calendarId)
    }

}
