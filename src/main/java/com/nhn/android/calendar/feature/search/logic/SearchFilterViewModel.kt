/*
 * Holds the state of a search filter screen as LiveData for the UI to observe: which calendars are
 * checked, which category color ids are selected, two on/off switches, and whether the calendar
 * and color panels are open. Calendars come from the drawer repository and colors from the
 * category color store. The fetch methods load them once on a background dispatcher, and the
 * ensure helpers load them synchronously when needed; either way the result is cached in the
 * LiveData value. buildSearchFilters reads this state into a SearchFilters object. Setters write
 * LiveData.value directly, so they must be called on the main thread.
 */
package com.nhn.android.calendar.feature.search.logic

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.mobile.domain.drawer.DrawerRepository
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.toCalendarUiState
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.search.R
import com.nhn.android.calendar.feature.search.ui.SearchCalendar
import com.nhn.android.calendar.feature.search.ui.filter.SearchFilterCalendar
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.search.SearchCalenderDetail
import com.nhn.android.calendar.legacy.search.SearchFilters
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
internal class SearchFilterViewModel @Inject constructor(
    private val drawerRepository: DrawerRepository,
) : ViewModel() {

    enum class ACTION {
        CLOSE_SEARCH_FILTER,
        CLOSE_CALENDER_FILTER,
        CLOSE_COLOR_FILTER,
        CALENDAR_FILTER_CLICKED,
        COLOR_FILTER_CLICKED,
    }

    /**
     * A PublishProcessor keeps no history, so an action emitted while nothing is subscribed is not
     * delivered later.
     */
    private val actionProcessor = PublishProcessor.create<ACTION>()
    /**
     * Each read of this getter wraps the processor in a new LiveData, so an observer should keep
     * and reuse the instance it got.
     */
    val actions: LiveData<ACTION>
        get() = actionProcessor.toLiveData()

    private val categoryColorBo = CategoryColorBO()

    // 캘린더, 카테고리 설정 및 Searching 필터 설정.
    val calendars = MutableLiveData<List<SearchCalendar>>()
    val colors = MutableLiveData<ArrayList<CategoryColor>>()

    /**
     * A null value means no selection has been made yet; buildSelectedColors then keeps every
     * color.
     */
    val selectedColorIds = MutableLiveData<HashSet<Int>>()

    // 캘린더, Searching 필터 설정.
    val calendarFilterActive = MutableLiveData<Boolean>()
    val searchFilterActive = MutableLiveData<Boolean>()

    // 검색 결과 viewModel 에 적용할 SearchFilterCalendar
    val filterCalendar = MutableLiveData<SearchFilterCalendar>()

    // 캘린더, 카테고리 필터 Open/Close 설정.
    val calendarFilterOpen = MutableLiveData<Boolean>()
    val colorFilterOpen = MutableLiveData<Boolean>()

    val categoryColorCount: Int
        get() = CategoryColorType.size() + 1 // 색이 없는 빈 색 카테고리 추가

    /**
     * If calendars have not been loaded yet, ensureCalendars loads them on the calling thread with
     * every calendar checked, so all of them are included.
     */
    private fun buildSearchCalendarDetails(): List<SearchCalenderDetail> {
        return ensureCalendars().filter {
            it.isChecked
        }.map { calendar: SearchCalendar ->
            SearchCalenderDetail(
                calenderId = calendar.calendarUiState.id,
                isTodoCalender = calendar.calendarUiState.isNewTodoType(),
            )
        }
    }

    private fun buildSelectedColors(): List<CategoryColor> {

        return ensureColors().filter {
            // A null set keeps every color, while an empty set keeps none.
            selectedColorIds.value?.contains(it.colorId) ?: true
        }.toList()
    }

    /**
     * Clearing the cache lets fetchSearchCalendars reload instead of returning early. The reload
     * checks every calendar again, and calendars stays null until the background result is posted.
     */
    private fun resetCalendarFilter() {
        setCalendarFilterOpen(true)

        calendars.value = null
        fetchSearchCalendars()
    }

    private fun setCalendars(list: List<SearchCalendar>): List<SearchCalendar> {
        calendars.value = list
        return list
    }

    private fun setColors(list: ArrayList<CategoryColor>): List<CategoryColor> {
        colors.value = list
        return list
    }

    /**
     * Unlike fetchSearchCalendars, this runs loadCalendars on the caller's thread.
     */
    private fun ensureCalendars(): List<SearchCalendar> = calendars.value ?: setCalendars(loadCalendars())

    /**
     * flatten merges the repository's grouped lists into one list; every calendar starts visible,
     * checked and enabled.
     */
    private fun loadCalendars(): List<SearchCalendar> = drawerRepository.getCalendarLists().flatten().map {
        SearchCalendar(
            calendarUiState = it.toCalendarUiState(),
            isVisible = true,
            isChecked = true,
            isEnabled = true
        )
    }

    private fun ensureColors(): List<CategoryColor> = colors.value ?: setColors(loadColors())

    // 색이 없는 빈 색 카테고리를 마지막에 추가한다.
    private fun loadColors(): ArrayList<CategoryColor> = categoryColorBo.getAllCategoryColors().apply {
        // size is read before add runs, so with 12 loaded colors the third argument is 13.
        add(
            CategoryColor(
                0,
                ResourceUtils.getString(R.string.color_none),
                size + 1
            )
        )
    }

    /**
     * 해당 컬러를 선택하거나, 제외한 컬러 아이디값에 따라 필터 재설정
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun toggleColorId(id: Int) {
        // Does nothing until ensureSelectedColorIds or resetColorFilter has set a selection.
        val ids = selectedColorIds.value ?: return
        // Example: with {1, 2}, toggling 2 gives {1}; toggling 1 next would leave it empty, so the
        // selection is reset to all ids and the color panel reopens.
        val newIds = if (ids.contains(id)) HashSet(ids - id) else HashSet(ids + id)
        // 모두 해제되면 컬러 필터를 초기화한다.
        if (newIds.isEmpty()) {
            resetColorFilter()
            return
        }
        selectedColorIds.value = newIds
    }

    /**
     * The ids come from the CategoryColorType enum and not from the loaded colors list.
     */
    private fun allColorIds(): HashSet<Int> = HashSet<Int>().apply {
        CategoryColorType.values().forEach { add(it.colorId) }

        // 색 없음(0)도 포함한다.
        add(0)
    }

    /**
     * A null value falls back to the default, which is true.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun isCalendarFilterActive(): Boolean = calendarFilterActive.value
        ?: DEFAULT_CALENDAR_VISIBLE

    @Suppress("MemberVisibilityCanBePrivate")
    fun isSearchFilterActive(): Boolean = searchFilterActive.value ?: DEFAULT_SEARCH_VISIBLE

    /**
     * The calendar switch maps to includeScheduleCompletion and the search switch to
     * includeAttachmentFile. If data is not yet cached, the two build helpers load it
     * synchronously.
     */
    fun buildSearchFilters(): SearchFilters = SearchFilters(
        searchCalenderDetails = buildSearchCalendarDetails(),
        searchCategoryColors = buildSelectedColors(),
        includeScheduleCompletion = isCalendarFilterActive(),
        includeAttachmentFile = isSearchFilterActive(),
    )

    fun resetAllFilters() {
        // Starts a background reload; calendars stays null until it is posted.
        resetCalendarFilter()
        resetColorFilter()
        setCalendarFilterActive(DEFAULT_CALENDAR_VISIBLE)
        setSearchFilterActive(DEFAULT_SEARCH_VISIBLE)
    }

    // -------------------------//
    //  캘린더 설정 필터열기/닫기   //
    // -------------------------//
    @Suppress("MemberVisibilityCanBePrivate")
    fun isCalendarFilterOpen(): Boolean = calendarFilterOpen.value ?: true

    @Suppress("MemberVisibilityCanBePrivate")
    fun setCalendarFilterOpen(open: Boolean) {
        calendarFilterOpen.value = open
    }

    fun emitCalendarFilterClicked() {
        actionProcessor.onNext(ACTION.CALENDAR_FILTER_CLICKED)
    }

    // ---------------------------//
    // 카테고리 설정 필터열기/닫기   //
    // ---------------------------//
    fun ensureSelectedColorIds() =
        if (colors.value != null && selectedColorIds.value == null) {
            // Only fills the selection once colors have been loaded and no selection exists; in
            // any other state it returns Unit and changes nothing.
            selectedColorIds.value = allColorIds()
        } else Unit

    @Suppress("MemberVisibilityCanBePrivate")
    fun isColorFilterOpen(): Boolean = colorFilterOpen.value ?: true

    @Suppress("MemberVisibilityCanBePrivate")
    fun setColorFilterOpen(open: Boolean) {
        colorFilterOpen.value = open
    }

    fun resetColorFilter() {
        setColorFilterOpen(true)

        selectedColorIds.value = allColorIds()
    }

    /**
     * The ids come from the loaded colors list; if colors is still null, this stores an empty set.
     */
    fun selectAllColors() {
        selectedColorIds.value = HashSet<Int>().apply {
            colors.value?.forEach { add(it.colorId) }
        }
    }

    /**
     * Because this is an empty set, buildSelectedColors keeps no colors. toggleColorId, in
     * contrast, resets an emptied selection to all ids.
     */
    fun clearSelectedColors() {
        selectedColorIds.value = HashSet()
    }

    fun emitColorFilterClicked() {
        actionProcessor.onNext(ACTION.COLOR_FILTER_CLICKED)
    }

    fun emitCloseCalendarFilter() {
        actionProcessor.onNext(ACTION.CLOSE_CALENDER_FILTER)
    }

    // ----------------//
    // 필터 On/Off 설정  //
    // ----------------//
    fun setSearchFilterActive(active: Boolean) {
        searchFilterActive.value = active
    }

    fun setCalendarFilterActive(active: Boolean) {
        calendarFilterActive.value = active
    }

    fun emitCloseColorFilter() {
        actionProcessor.onNext(ACTION.CLOSE_COLOR_FILTER)
    }

    fun emitCloseSearchFilter() {
        actionProcessor.onNext(ACTION.CLOSE_SEARCH_FILTER)
    }

    @MainThread
    fun fetchCategoryColors() {
        val existingColorsValue = colors.value
        // A cached list is kept as is; only a null value starts a load.
        if (existingColorsValue != null) return

        viewModelScope.launch(Dispatchers.Default) {
            // postValue is used because this block runs on the Default dispatcher, off the main
            // thread.
            colors.postValue(loadColors())
        }
    }

    fun updateFilterCalendar() {
        // Does nothing until calendars have been loaded.
        val calendars = calendars.value ?: return
        val activeCalendars = calendars.filter {
            it.isChecked
        }

        // Unchecking every calendar does not publish an empty filter; the calendar filter is reset
        // to all-checked instead.
        if (activeCalendars.isEmpty()) {
            resetCalendarFilter()
        } else {
            // Carries both the full calendar list and the checked subset.
            filterCalendar.value = SearchFilterCalendar(
                searchCalenders = calendars,
                selectionCalenders = activeCalendars,
            )
        }
    }

    @MainThread
    fun fetchSearchCalendars() {
        val existingCalendarsValue = calendars.value
        if (existingCalendarsValue != null) return

        viewModelScope.launch(Dispatchers.Default) {
            // Like fetchCategoryColors, this loads off the main thread and posts the result back
            // to the LiveData.
            calendars.postValue(loadCalendars())
        }
    }

    companion object {
        const val DEFAULT_CALENDAR_VISIBLE = true
        const val DEFAULT_COLOR_VISIBLE = true
        const val DEFAULT_SEARCH_VISIBLE = true
        const val DEFAULT_ALL_SELECTED = true
    }
}
