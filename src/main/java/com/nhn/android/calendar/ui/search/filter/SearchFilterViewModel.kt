/*
 * Keeps the search filter state (calendars, category colors, selected color ids and the completion
 * and attachment toggles) in LiveData that the filter screens observe and change. Calendars and
 * colors are read from the database once, either on an IO coroutine through the fetch methods or
 * synchronously when a filter snapshot is built before they have arrived. createSearchFilters
 * turns the current state into an immutable SearchFilters. Clicks and close requests go out as
 * ACTION values through a processor that the UI sees as LiveData.
 */
package com.nhn.android.calendar.ui.search.filter

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.CategoryColorBO
import com.nhn.android.calendar.db.bo.TodoCalendarBO
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.db.model.CategoryColorType
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.base.CoroutinesAndroidViewModel
import com.nhn.android.calendar.ui.main.drawer.DrawerRepository
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItem
import com.nhn.android.calendar.ui.search.SearchCalendar
import io.reactivex.processors.PublishProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchFilterViewModel(
    application: Application
) : CoroutinesAndroidViewModel(application) {

    enum class ACTION {
        CLOSE_SEARCH_FILTER,
        CLOSE_CALENDER_FILTER,
        CLOSE_COLOR_FILTER,
        CALENDAR_FILTER_CLICKED,
        COLOR_FILTER_CLICKED,
    }

    companion object {
        const val DEFAULT_SCHEDULE_COMPLETION_ON = true
        const val DEFAULT_ATTACHMENT_FILE_ON = true
    }

    private val searchCalendars = MutableLiveData<List<SearchCalendar>>()
    private val categoryColors = MutableLiveData<ArrayList<CategoryColor>>()
    private val selectedColorIds = MutableLiveData<HashSet<Int>>()
    private val scheduleCompletionFilterOn = MutableLiveData<Boolean>()
    private val attachmentFileFilterOn = MutableLiveData<Boolean>()

    private val searchFilterCalendar = MutableLiveData<SearchFilterCalendar>()

    /**
     * Emits each action only to current subscribers; actions sent before the UI observes
     * getActionSignal are not replayed.
     */
    private val signal = PublishProcessor.create<ACTION>()

    private val drawerRepository = DrawerRepository(CalendarBO(), TodoCalendarBO())
    private val categoryColorBO = CategoryColorBO()

    val isScheduleCompletionFilterOn
        get() = scheduleCompletionFilterOn.value ?: DEFAULT_SCHEDULE_COMPLETION_ON

    /**
     * If calendars or colors are not loaded yet, this loads them on the calling thread and stores
     * them with setValue, so it has to run on the main thread.
     */
    fun createSearchFilters() = SearchFilters(
        buildSearchCalenderDetails(),
        getFilteredCategoryColors(),
        isScheduleCompletionFilterOn,
        isAttachmentFileFilterOn(),
    )

    fun getAttachmentFileFilterOnLiveData(): MutableLiveData<Boolean> = attachmentFileFilterOn
    fun getScheduleCompletionFilterOnLiveData(): MutableLiveData<Boolean> = scheduleCompletionFilterOn

    fun getSearchCalendarsLiveData(): MutableLiveData<List<SearchCalendar>> = searchCalendars
    fun getCategoryColorsLiveData(): MutableLiveData<ArrayList<CategoryColor>> = categoryColors
    fun getSelectedColorIdsLiveData(): MutableLiveData<HashSet<Int>> = selectedColorIds

    fun resetFilters() {
        resetSearchCalendars()
        resetSelectedColorIds()
        setScheduleCompletionFilterOn(true)
        setAttachmentFileFilterOn(true)
    }

    fun initColorFilter() {
        // Does nothing until the colors have loaded, and keeps any selection that already exists.
        categoryColors.value ?: return
        selectedColorIds.value ?: selectedColorIds.setValue(createAllColorIds())
    }

    fun resetSelectedColorIds() {
        // Built from CategoryColorType plus id 0, not from the loaded color list.
        selectedColorIds.value = createAllColorIds()
    }

    fun selectAllColors() {
        // Unlike resetSelectedColorIds, this uses the loaded colors; if they are not loaded, the
        // selection becomes empty.
        val colorIds = HashSet<Int>()
        categoryColors.value?.forEach {
            colorIds.add(it.colorId)
        }
        selectedColorIds.value = colorIds
    }

    fun onCalendarFilterClicked() {
        signal.onNext(ACTION.CALENDAR_FILTER_CLICKED)
    }

    fun onColorFilterClicked() {
        signal.onNext(ACTION.COLOR_FILTER_CLICKED)
    }

    fun clearSelectedColorIds() {
        selectedColorIds.setValue(HashSet())
    }

    fun setAttachmentFileFilterOn(filterOn: Boolean) {
        attachmentFileFilterOn.setValue(filterOn)
    }

    fun setScheduleCompletionFilterOn(filterOn: Boolean) {
        scheduleCompletionFilterOn.setValue(filterOn)
    }

    fun toggleColorSelection(colorId: Int) {
        // Does nothing while no selection exists. The set is changed in place, so setting an empty
        // set and then the set again makes observers receive a new value whose final state is the
        // toggled set.
        selectedColorIds.value?.let { colorIds ->
            if (colorIds.contains(colorId)) {
                colorIds.remove(colorId)
            } else {
                colorIds.add(colorId)
            }
            val colorIdsClone = selectedColorIds.value
            selectedColorIds.setValue(HashSet())
            selectedColorIds.setValue(colorIdsClone)
        }
    }

    fun closeCalendarFilter() {
        signal.onNext(ACTION.CLOSE_CALENDER_FILTER)
    }

    fun closeColorFilter() {
        signal.onNext(ACTION.CLOSE_COLOR_FILTER)
    }

    fun closeSearchFilter() {
        signal.onNext(ACTION.CLOSE_SEARCH_FILTER)
    }

    @MainThread
    fun fetchCategoryColors() {
        // Runs the load only while no value is held; postValue is used because the load runs on
        // the IO dispatcher.
        categoryColors.value ?: viewModelScope.launch(Dispatchers.IO) {
            categoryColors.postValue(loadCategoryColors())
        }
    }

    fun publishSearchFilterCalendar() {
        // Returns without publishing until the calendars are loaded.
        val calendars = searchCalendars.value ?: return
        searchFilterCalendar.value = SearchFilterCalendar(
            calendars,
            calendars.filter { it.isSelected() }
        )
    }

    @MainThread
    fun fetchSearchCalendars() {
        searchCalendars.value ?: viewModelScope.launch(Dispatchers.IO) {
            searchCalendars.postValue(loadSearchCalendars())
        }
    }

    fun getActionSignal(): LiveData<ACTION> = signal.toLiveData()

    fun isAttachmentFileFilterOn() = attachmentFileFilterOn.value ?: DEFAULT_ATTACHMENT_FILE_ON

    // Number of color types plus the "none" color
    fun getColorCount() = CategoryColorType.getSize() + 1

    fun getSearchFilterCalendarLiveData(): MutableLiveData<SearchFilterCalendar> = searchFilterCalendar

    /**
     * Keeps only selected calendars and records each one's id together with its isNewTodo flag.
     */
    private fun buildSearchCalenderDetails(): List<SearchCalenderDetail> =
        getSearchCalendars().filter { it.isSelected() }
            .map { SearchCalenderDetail(it.calenderItem.calendarId, it.calenderItem.isNewTodo) }

    private fun getFilteredCategoryColors(): List<CategoryColor> =
        getCategoryColors().filter {
            // With no selection yet, every color passes the filter.
            selectedColorIds.value?.contains(it.colorId) ?: true
        }

    private fun resetSearchCalendars() {
        // Clearing first is needed because fetchSearchCalendars skips loading while a value is
        // present.
        searchCalendars.value = null
        fetchSearchCalendars()
    }

    private fun setSearchCalendars(calenders: List<SearchCalendar>): List<SearchCalendar> {
        searchCalendars.value = calenders
        return calenders
    }

    private fun setCategoryColors(colorList: ArrayList<CategoryColor>): ArrayList<CategoryColor> {
        categoryColors.value = colorList
        return colorList
    }

    /**
     * Synchronous fallback: loads on the caller's thread and caches the result with setValue.
     */
    private fun getSearchCalendars() = searchCalendars.value ?: setSearchCalendars(
        loadSearchCalendars()
    )

    /**
     * blockingGet blocks until the repository's list is ready; only calendar entries are kept, and
     * each one starts with all three flags true.
     */
    private fun loadSearchCalendars(): List<SearchCalendar> =
        drawerRepository.createDrawerItemList(emptyList()).blockingGet()
            .filterIsInstance<DrawerItem.CalendarItem>()
            .map { SearchCalendar(it, true, true, true) }

    private fun getCategoryColors() = categoryColors.value ?: setCategoryColors(
        loadCategoryColors()
    )

    private fun loadCategoryColors(): ArrayList<CategoryColor> {
        val categoryColors = categoryColorBO.getAllCategoryColors()
        val colorNone = ResourceUtils.getString(R.string.color_none)
        // The third argument is the list size after the append, so 8 stored colors give 9.
        val numberOfColors = categoryColors.size + 1
        categoryColors.add(CategoryColor(0, colorNone, numberOfColors))
        return categoryColors
    }

    private fun createAllColorIds(): HashSet<Int> {
        val colorIds = HashSet<Int>()

        CategoryColorType.values().forEach {
            colorIds.add(it.colorId)
        }
        // Id 0 matches the "none" color that loadCategoryColors appends.
        colorIds.add(0)
        return colorIds
    }
}
