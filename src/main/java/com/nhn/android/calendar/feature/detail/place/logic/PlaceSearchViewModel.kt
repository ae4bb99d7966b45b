/*
 * Turns a stream of search-text changes into place search results, which it publishes through the
 * searchResult LiveData. observeSearchText starts a location fetch and subscribes to the text
 * stream at most once at a time. Each text emission runs the search use case on an IO thread with
 * the keyword and the last known location, then delivers the keyword and its places on the main
 * thread. The LocationLoader callbacks keep lastLocation current for later searches, and onCleared
 * disposes the subscription.
 */
package com.nhn.android.calendar.feature.detail.place.logic

import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.place.GetSearchResultUseCase
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.legacy.location.GetLocationAgreementUseCase
import com.nhn.android.calendar.legacy.location.LocationLoader
import com.nhn.android.calendar.legacy.ui.base.CoroutinesViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class PlaceSearchViewModel @Inject constructor(
    private val getSearchResult: GetSearchResultUseCase,
    private val getLocationAgreementUseCase: GetLocationAgreementUseCase,
) : CoroutinesViewModel(), LocationLoader.LocationLoadListener {

    /**
     * Kept apart from disposables so observeSearchText can check whether a subscription is still
     * live before subscribing again.
     */
    private var searchDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * Built with this ViewModel as its listener, so its callbacks write lastLocation.
     */
    private val locationLoader: LocationLoader = LocationLoader(this, getLocationAgreementUseCase)

    /**
     * Stays null until a location is found, and is reset to null when location is disabled, so
     * searches then run without a location.
     */
    private var lastLocation: Location? = null

    val searchResult = MutableLiveData<Pair<String, List<PlaceResource>>>()

    private fun searchPlaces(it: CharSequence): Observable<Pair<String, List<PlaceResource>>> {
        val keyword = it.toString()
        if (lastLocation != null) {
            Nds.sendLILS(NdsEvents.Action.PLACE)
        }

        // A failed or null search result becomes an empty list, so the observer still gets the
        // keyword, paired with no places.
        return Observable.fromCallable { keyword to (getSearchResult(keyword to lastLocation).getOrNull() ?: emptyList()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun resultConsumer(): Consumer<Pair<String, List<PlaceResource>>> = Consumer {
        searchResult.value = it
    }

    override fun onLocationFound(location: Location) {
        lastLocation = location
    }

    override fun onLocationDisabled() {
        lastLocation = null
    }

    fun observeSearchText(textChanges: Observable<CharSequence>) {
        // Subscribe only when there is no live subscription yet
        if (searchDisposable == null || searchDisposable?.isDisposed == true) {
            locationLoader.startLocationFetch()

            // flatMap does not cancel earlier searches, so results arrive in the order the
            // searches finish, not the order the text was typed.
            searchDisposable = textChanges
                .flatMap { searchPlaces(it) }
                .subscribe(resultConsumer()) {
                    // An error is only logged, and it ends the subscription, which is then
                    // disposed, so a later observeSearchText call subscribes again.
                    Timber.d(it)
                }

            disposables.add(searchDisposable!!)
        }
    }

    override fun onCleared() {
        // This also disposes searchDisposable, because it was added to the composite.
        disposables.clear()
        super.onCleared()
    }
}
