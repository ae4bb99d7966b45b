/*
 * Watches the store's loaded-months flow in the scope the caller passes and logs the month count
 * with the months in sorted order on each emission. Each call to start launches its own collector,
 * so two calls log every change twice.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class AlbumScheduleCacheMonitor @Inject constructor(
    private val store: AlbumScheduleStore,
) {
    // Logs the months currently held in the schedule cache whenever they change.
    fun start(scope: CoroutineScope) {
        scope.launch {
            store.loadedMonthsFlow.collectLatest { months ->
                val formatted = months.sorted().joinToString(" · ")
                Timber.tag(TAG).d("담긴 달 %d개 → %s", months.size, formatted)
            }
        }
    }

    private companion object {
        const val TAG = "AlbumScheduleCache"
    }
}
