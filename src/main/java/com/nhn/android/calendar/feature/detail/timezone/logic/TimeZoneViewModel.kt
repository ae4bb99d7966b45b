/*
 * Loads details for a single time zone and searches the time zone list as the user types. Text
 * changes arrive as an Rx Observable and are copied into queryText on the main thread. switchMap
 * turns each query into a fresh coroutine-backed LiveData that runs the repository search on IO.
 * The Rx subscription is kept in a CompositeDisposable that onCleared clears. loadTimeZoneInfo is
 * independent of the search and publishes only successful results.
 */
package com.nhn.android.calendar.feature.detail.timezone.logic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.timezone.GetTimeZoneUseCase
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository
import com.nhn.android.calendar.core.mobile.model.search.SearchResultItem
import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo
import com.nhn.android.calendar.legacy.ui.base.CoroutinesViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class TimeZoneViewModel @Inject constructor(
    private val getTimeZoneUseCase: GetTimeZoneUseCase,
    private val timeZoneRepository: TimeZoneRepository,
) : CoroutinesViewModel() {

    val timeZoneInfo = MutableLiveData<TimeZoneViewInfo>()

    private var textDisposable: Disposable? = null
    private val queryText = MutableLiveData<String>()

    /**
     * switchMap stops observing the previous query's LiveData when a new query arrives, so only
     * the latest search result reaches observers.
     */
    val timeZoneListLiveData: LiveData<SearchResultItem<TimeZoneViewInfo>> =
        queryText.switchMap { query ->
            createSearchLiveData(query)
        }

    private val disposables = CompositeDisposable()

    fun loadTimeZoneInfo(tzId: String) {
        viewModelScope.launch {
            // An Error result is ignored, so timeZoneInfo keeps whatever value it already had.
            val result = getTimeZoneUseCase(tzId)
            if (result is Result.Success) {
                timeZoneInfo.value = result.data
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun observeTimeZone(textChanges: Observable<CharSequence>) {
        // Only one subscription may be active. A second call is ignored, even with a different
        // Observable, until the current one has been disposed.
        if (textDisposable != null && textDisposable?.isDisposed == false) {
            return
        }

        // observeOn(mainThread) is required because assigning MutableLiveData.value off the main
        // thread throws.
        textDisposable = textChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { queryText.value = it.toString() },
                { Timber.d(it) },
            )
            .also {
                disposables.add(it)
            }
    }

    private fun createSearchLiveData(query: String?): LiveData<SearchResultItem<TimeZoneViewInfo>> {
        // Running in viewModelScope's context cancels the search when the ViewModel is cleared. A
        // failed search is logged and emits nothing, so observers get no new value for that query.
        return liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val result: Result<SearchResultItem<TimeZoneViewInfo>> = try {
                Result.Success(SearchResultItem(query!!, timeZoneRepository.getTimeZoneList(query!!)))
            } catch (e: Exception) {
                Timber.tag("TimeZoneViewModel").d(e)
                Result.Error(e)
            }
            if (result is Result.Success) {
                emit(result.data)
            }
        }
    }
}
