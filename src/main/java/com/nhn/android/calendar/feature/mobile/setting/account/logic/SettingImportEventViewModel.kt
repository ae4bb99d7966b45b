/*
 * Loads lists of calendars to import from and calendars to save into, then copies events between
 * them and reports progress. Each fetch or load method runs its repository call on the IO
 * dispatcher and publishes the result to one LiveData with postValue. Both import methods share
 * `result`: they set Progress at once on the main thread, then post Done when the repository call
 * returns. Callers choose the import source with fetchImportCalendarList before selecting
 * calendars.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.ImportCalendar
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.ui.base.CoroutinesAndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Import event view model.
 */
@HiltViewModel
class SettingImportEventViewModel @Inject constructor(
    application: Application,
    private val repository: SettingImportEventRepository,
) : CoroutinesAndroidViewModel(application) {

    /**
     * Both the system and the external fetch write here, so if both are started, observers keep
     * whichever list is posted last.
     */
    val importCalendars = MutableLiveData<List<ImportCalendar>>()

    val importCalendarName = MutableLiveData<String>()

    val saveTargetCalendars = MutableLiveData<List<Calendar>>()

    val saveTargetCalendar = MutableLiveData<Calendar>()

    /**
     * Only Progress and Done are ever set here, once each per import call.
     */
    val result = MutableLiveData<Result>()

    @MainThread
    fun fetchExternalCalendarList(accountSeq: Long) {
        // postValue is used because this coroutine runs off the main thread, where setting the
        // value directly would fail.
        viewModelScope.launch(Dispatchers.IO) {
            importCalendars.postValue(repository.loadImportCalendars(accountSeq))
        }
    }

    @MainThread
    fun fetchSaveTargetCalendarList() {
        viewModelScope.launch(Dispatchers.IO) {
            saveTargetCalendars.postValue(repository.getSaveTargetCalendarList())
        }
    }

    @MainThread
    fun fetchSystemCalendarList() {
        viewModelScope.launch(Dispatchers.IO) {
            importCalendars.postValue(repository.queryImportCalendars())
        }
    }

    // An account sequence of -1 stands for the device's system calendars
    @MainThread
    fun fetchImportCalendarList(accountSeq: Long) {
        if (accountSeq == -1L) {
            fetchSystemCalendarList()
        } else {
            fetchExternalCalendarList(accountSeq)
        }
    }

    @MainThread
    fun importSystemEvents(importCalendarList: List<ImportCalendar>, targetCalendar: Calendar) {
        // Set with value rather than postValue so observers see Progress before the coroutine
        // starts, which is why this method must run on the main thread.
        result.value = Result.Progress
        viewModelScope.launch(Dispatchers.IO) {
            repository.importEvents(importCalendarList, targetCalendar)
            // Posted only after importEvents returns, so Done marks the end of the whole copy.
            result.postValue(Result.Done)
        }
    }

    @MainThread
    fun loadImportCalendarName(selectedItems: List<ImportCalendar>) {
        viewModelScope.launch(Dispatchers.IO) {
            importCalendarName.postValue(repository.getSelectionLabel(selectedItems))
        }
    }

    @MainThread
    fun loadSaveTargetCalendar(selectedItems: List<Calendar>) {
        viewModelScope.launch(Dispatchers.IO) {
            saveTargetCalendar.postValue(repository.getFirstCalendarOrDefault(selectedItems))
        }
    }

    @MainThread
    fun moveExternalAccountEventsToLocalCalendar(
        importCalendarList: List<ImportCalendar>,
        targetCalendar: Calendar,
        source: Long,
    ) {
        result.value = Result.Progress
        viewModelScope.launch(Dispatchers.IO) {
            // source is passed through unchanged; this method never reads it.
            repository.importExternalEvents(importCalendarList, targetCalendar, source)
            result.postValue(Result.Done)
        }
    }
}
