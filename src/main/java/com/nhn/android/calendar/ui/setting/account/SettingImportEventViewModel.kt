/*
 * Loads the calendar lists and selection labels for an event-import settings screen and runs the
 * imports. Every repository call runs in a coroutine on Dispatchers.IO inside viewModelScope, and
 * each result is published to its LiveData with postValue. fetchCalendarList decides which source
 * fills importCalendars: the device's system calendars or one external account's calendars. Both
 * import methods first set result to Progress on the main thread, then post Done after the
 * repository call returns.
 */
package com.nhn.android.calendar.ui.setting.account

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.ui.base.CoroutinesAndroidViewModel
import com.nhn.android.calendar.ui.setting.account.importevent.ImportCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingImportEventViewModel(application: Application) : CoroutinesAndroidViewModel(application) {

    private val repository = SettingImportEventRepository(application)
    /**
     * Fed by both fetchSystemCalendarList and fetchExternalCalendarList, so if both are in flight,
     * whichever posts last decides what observers see.
     */
    val importCalendars = MutableLiveData<List<ImportCalendar>>()
    val importCalendarName = MutableLiveData<String>()

    val saveTargetCalendars = MutableLiveData<List<Calendar>>()
    val saveTargetCalendar = MutableLiveData<Calendar>()
    /**
     * For each import, observers get Progress at once, then Done after the repository work
     * completes.
     */
    val result = MutableLiveData<Result>()

    @MainThread
    fun fetchExternalCalendarList(accountId: Long) {
        // postValue is required here because this block runs on an IO thread, where setting value
        // directly is not allowed.
        viewModelScope.launch(Dispatchers.IO) {
            importCalendars.postValue(repository.getImportCalendars(accountId))
        }
    }

    @MainThread
    fun fetchSaveTargetCalendarList() {
        viewModelScope.launch(Dispatchers.IO) {
            saveTargetCalendars.postValue(repository.getWritableCalendars())
        }
    }

    @MainThread
    fun fetchSystemCalendarList() {
        viewModelScope.launch(Dispatchers.IO) {
            importCalendars.postValue(repository.getExternalCalendars())
        }
    }

    @MainThread
    fun fetchCalendarList(accountId: Long) {
        // -1 stands for the device's system calendars rather than an external account
        if (accountId == -1L) {
            fetchSystemCalendarList()
        } else {
            fetchExternalCalendarList(accountId)
        }
    }

    @MainThread
    fun importSystemEvents(importCalendarList: List<ImportCalendar>, targetCalendar: Calendar) {
        // Set with value rather than postValue so Progress reaches observers synchronously, before
        // the background import starts.
        result.value = Result.Progress
        viewModelScope.launch(Dispatchers.IO) {
            repository.importEvents(importCalendarList, targetCalendar)
            result.postValue(Result.Done)
        }
    }

    @MainThread
    fun loadImportCalendarName(selectedItems: List<ImportCalendar>) {
        viewModelScope.launch(Dispatchers.IO) {
            importCalendarName.postValue(repository.getSelectionTitle(selectedItems))
        }
    }

    @MainThread
    fun loadSaveTargetCalendar(selectedItems: List<Calendar>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository chooses which calendar to expose, so selectedItems may be empty and
            // still yield a result.
            saveTargetCalendar.postValue(repository.getFirstCalendarOrDefault(selectedItems))
        }
    }

    @MainThread
    fun moveExternalAccountEventsToLocalCalendar(importCalendarList: List<ImportCalendar>, targetCalendar: Calendar, accountId: Long) {
        result.value = Result.Progress
        viewModelScope.launch(Dispatchers.IO) {
            repository.importExternalEvents(importCalendarList, targetCalendar, accountId)
            result.postValue(Result.Done)
        }
    }
}
