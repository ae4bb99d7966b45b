/*
 * Toggles a holiday open calendar's subscription through the CalDAV client and publishes the
 * refreshed list and a result message to LiveData. changeSubscription wraps applySubscription in a
 * Single; on success it reloads the list and posts a SubscriptionMessage, and errors are only
 * logged. refreshCalendarList fetches the open calendars and posts them along with the index of
 * the first legal-anniversary entry. calDavApiClient is injected in init, so it is set before
 * either call can reach the client.
 */
package com.nhn.android.calendar.ui.main.drawer.holiday

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.api.caldav.CalDavApiClient
import com.nhn.android.calendar.api.caldav.CalDavUtils
import com.nhn.android.calendar.api.caldav.model.OpenCalendar
import com.nhn.android.calendar.support.dagger.AppInjector
import com.nhn.android.calendar.support.reative.composer.SimpleWorkSchedulerComposer
import com.nhn.android.calendar.ui.base.BaseViewModel
import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Named

class HolidayOpenCalendarViewModel : BaseViewModel() {

    @field:[Inject Named("Caldav")]
    lateinit var calDavApiClient: CalDavApiClient

    init {
        // This runs before the LiveData properties below are created, because Kotlin runs
        // initializers and init blocks in declaration order.
        AppInjector.getComponent().inject(this)
    }

    val openCalendarLiveData = MutableLiveData<OpenCalendar>()

    val holidayListLiveData = MutableLiveData<HolidayOpenCalendarList>()

    val subscriptionMessageLiveData = MutableLiveData<SubscriptionMessage>()

    val booleanLiveData = MutableLiveData<Boolean>()

    /**
     * The API result `it` is a Boolean success flag, and a false result still counts as success
     * for the Single, so a refresh and a message follow.
     */
    fun changeSubscription(openCalendar: OpenCalendar) {
        addDisposable(
            Single
                .fromCallable { applySubscription(openCalendar) }
                .compose(SimpleWorkSchedulerComposer())
                .subscribe(
                    Consumer {
                        // The list is reloaded whatever the API returned, so the UI reflects the
                        // server state.
                        refreshCalendarList()
                        // openCalendar holds the state before the toggle, so the action is the
                        // inverse of isSubscribing. `it` is the API call's result.
                        subscriptionMessageLiveData.value =
                            SubscriptionMessage(openCalendar.calendarName, !openCalendar.isSubscribing, it)
                    },
                    Consumer<Throwable> { Timber.d(it) }
                )
        )
    }

    fun refreshCalendarList() {
        subscribeOnIo(Callable { fetchCalendarList() }, Consumer { holidayListLiveData.value = it })
    }

    @WorkerThread
    private fun applySubscription(item: OpenCalendar): Boolean {
        // A subscribed calendar is removed by its CalDAV path, and an unsubscribed one is added by
        // its bare uid.
        return if (item.isSubscribing) {
            calDavApiClient.deleteCalendar(CalDavUtils.toCalendarPath(item.calendarUid))
        } else {
            calDavApiClient.subscribeCalendar(item.calendarUid)
        }
    }

    @WorkerThread
    private fun fetchCalendarList(): HolidayOpenCalendarList {
        val holidayList = calDavApiClient.openCalendarList
        // The index is -1 when no entry is a legal anniversary, and it is passed on unchanged. For
        // example, with [A, B(legal), C] it is 1.
        val index = holidayList.indexOfFirst { it.isLegalAnniversary }
        return HolidayOpenCalendarList(holidayList, index)
    }
}
