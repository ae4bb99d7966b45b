/*
 * Caches album schedules per month in a state flow and keeps a three-month window around a base
 * month. setBaseMonth trims and fills that window, the reload methods refetch cached months, and
 * recommended photos are applied per month and tracked in loadedMonths. Observers read each month
 * through schedulesOf, merged with the dismissed nudge ids. Every public mutator runs under one
 * mutex, so loads, photo applications and reloads never interleave.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.model.album.AlbumSchedule
import com.nhn.android.calendar.core.mobile.model.album.RecommendedPhoto
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus
import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.time.YearMonth
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Activity-retained scope gives all callers within that scope one shared cache.
 */
@ActivityRetainedScoped
class AlbumScheduleStore @Inject constructor(
    private val loader: AlbumScheduleLoader,
    private val getDismissedAlbumNudgeIds: GetDismissedAlbumNudgeIdsUseCase,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Guards monthlySchedules updates and the plain loadedMonths set, which has no thread safety
     * of its own.
     */
    private val mutex = Mutex()
    private val monthlySchedules = MutableStateFlow<Map<YearMonth, List<AlbumSchedule>>>(emptyMap())

    // Months whose schedules already carry the recommended photos
    private val loadedMonths = linkedSetOf<YearMonth>()
    /**
     * Stays null until the first invalidateOnPermissionChange call.
     */
    private var permissionStatus: MediaImagesPermissionStatus? = null

    /**
     * Emits the months present in the cache, not the recommended set, and only when that key set
     * changes.
     */
    val loadedMonthsFlow: Flow<Set<YearMonth>> = monthlySchedules
        .map { it.keys }
        .distinctUntilChanged()

    /**
     * Gives the base month with one month on each side.
     */
    private fun neighbourMonths(month: YearMonth): List<YearMonth> {
        return listOf(month.minusMonths(1), month, month.plusMonths(1))
    }

    private suspend fun load(months: List<YearMonth>) {
        // The range runs from the first day of the first listed month to the last day of the last
        // one. For missing months m-1 and m+1 it also spans m, but only the listed months are
        // written back.
        val range = LocalDateRange.of(months.first().atDay(1), months.last().atEndOfMonth())
        val loaded = runCatching {
            withContext(ioDispatcher) { loader(range) }
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            Timber.w(e, "앨범 일정을 담지 못했다: %s", range)
            // On failure both the map and loadedMonths stay as they were.
            return
        }
        // A requested month absent from the result is stored as an empty list, so it still counts
        // as cached.
        monthlySchedules.update { current -> current + months.associateWith { loaded[it].orEmpty() } }
        // Fresh schedules carry no photos, so these months must be recommended again.
        loadedMonths -= months.toSet()
    }

    private suspend fun loadMissingMonths(months: List<YearMonth>) {
        val missing = months.filterNot { monthlySchedules.value.containsKey(it) }
        if (missing.isNotEmpty()) load(missing)
    }

    private fun applyRecommendedPhotosToMonth(
        month: YearMonth,
        photos: List<RecommendedPhoto>,
    ) {
        // Does nothing if the month was evicted before the photos arrived.
        val active = monthlySchedules.value[month] ?: return
        val photoMap = photos.associateBy { it.readEventId() }
        val newSchedules = active.map { schedule ->
            if (schedule.attachedFileCount == 0) {
                schedule.copy(recommendedPhoto = photoMap[schedule.schedule.eventId])
            } else {
                schedule
            }
        }
        monthlySchedules.update { current -> current + (month to newSchedules) }
        // The month counts as recommended even when the photo list is empty.
        loadedMonths += month
    }

    private suspend fun reloadMonths(months: List<YearMonth>) {
        if (months.isEmpty()) return
        // getValue cannot fail here, because every caller passes keys taken from the map.
        val previousState = months.associateWith { monthlySchedules.value.getValue(it) }
        // This is captured before load, because load removes these months from loadedMonths.
        val recommendedMonths = months.filter { it in loadedMonths }
        load(months)
        for (month in recommendedMonths) {
            val photos = previousState.getValue(month).mapNotNull { it.recommendedPhoto }
            applyRecommendedPhotosToMonth(month, photos)
        }
    }

    /**
     * Emits nothing until the month is cached, then re-emits whenever that month's list or the
     * dismissed ids change.
     */
    fun schedulesOf(month: YearMonth): Flow<List<AlbumSchedule>> {
        return combine(
            monthlySchedules
                .mapNotNull { store -> store[month] }
                .distinctUntilChanged(),
            getDismissedAlbumNudgeIds(),
        ) { schedules, dismissedIds ->
            AlbumScheduleStoreKt.applyDismissedNudgeClearing(schedules, dismissedIds)
        }
    }

    /**
     * Only resets the flags and leaves existing photos in place, so monthsAwaitingRecommendation
     * then returns every cached month. A repeated identical status is ignored.
     */
    suspend fun invalidateOnPermissionChange(status: MediaImagesPermissionStatus) {
        mutex.withLock {
            if (permissionStatus == status) {
                return
            }
            permissionStatus = status
            loadedMonths.clear()
        }
    }

    suspend fun reloadCached() {
        mutex.withLock {
            reloadMonths(monthlySchedules.value.keys.toList())
        }
    }

    suspend fun reloadFrom(month: YearMonth) {
        mutex.withLock {
            // Includes the given month itself and every later cached month.
            val targetMonths = monthlySchedules.value.keys.filter { monthKey -> monthKey >= month }
            reloadMonths(targetMonths)
        }
    }

    suspend fun reloadMonth(month: YearMonth) {
        mutex.withLock {
            // An uncached month is not loaded here.
            val previousSchedules = monthlySchedules.value[month] ?: return@withLock
            val wasRecommended = month in loadedMonths
            load(listOf(month))
            if (wasRecommended) {
                val photos = previousSchedules.mapNotNull { it.recommendedPhoto }
                applyRecommendedPhotosToMonth(month, photos)
            }
        }
    }

    /**
     * Adjusts the count for the matching event in every cached month and drops its photo, so it
     * can no longer be recommended one.
     */
    suspend fun applyAttachedFiles(resourceId: Long, delta: Int) {
        mutex.withLock {
            monthlySchedules.update { schedules ->
                schedules.mapValues { (_, monthSchedules) ->
                    monthSchedules.map { schedule ->
                        if (schedule.schedule.eventId == resourceId) {
                            schedule.copy(
                                attachedFileCount = schedule.attachedFileCount + delta,
                                recommendedPhoto = null,
                            )
                        } else {
                            schedule
                        }
                    }
                }
            }
        }
    }

    suspend fun schedulesNow(month: YearMonth): List<AlbumSchedule>? {
        return mutex.withLock { monthlySchedules.value[month] }
    }

    /**
     * Months are sorted with the anchor first, then chronologically. With m-1, m and m+1
     * unrecommended and anchor m, the result is m, m-1, m+1.
     */
    suspend fun monthsAwaitingRecommendation(anchor: YearMonth): List<YearMonth> {
        return mutex.withLock {
            monthlySchedules.value.keys
                .filterNot { it in loadedMonths }
                .sortedWith(
                    compareBy<YearMonth> { it != anchor }
                        .thenBy { it },
                )
        }
    }

    suspend fun applyRecommendedPhotos(month: YearMonth, photos: List<RecommendedPhoto>) {
        mutex.withLock {
            applyRecommendedPhotosToMonth(month, photos)
        }
    }

    suspend fun clearRecommendedPhotos() {
        mutex.withLock {
            loadedMonths.clear()
            monthlySchedules.update { store ->
                store.mapValues { (_, schedules) ->
                    schedules.map { schedule ->
                        if (schedule.recommendedPhoto != null) {
                            schedule.copy(recommendedPhoto = null)
                        } else {
                            schedule
                        }
                    }
                }
            }
        }
    }

    /**
     * Moving the base from m to m+1 keeps m and m+1, evicts m-1 along with its flag, and loads
     * only m+2 unless forceReload is set.
     */
    suspend fun setBaseMonth(month: YearMonth, forceReload: Boolean = false) {
        mutex.withLock {
            val neighbours = neighbourMonths(month)
            monthlySchedules.update { current ->
                current.filterKeys { it in neighbours }
            }
            loadedMonths.retainAll(monthlySchedules.value.keys)
            if (forceReload) {
                load(neighbours)
            } else {
                loadMissingMonths(neighbours)
            }
        }
    }

    /**
     * The forced load replaces all three months and clears their recommended flags.
     */
    suspend fun refreshMonth(month: YearMonth) = setBaseMonth(month, forceReload = true)

    /**
     * Adds a single month without trimming the window, so it can sit outside the three-month
     * range.
     */
    suspend fun loadForAttach(month: YearMonth) {
        mutex.withLock {
            loadMissingMonths(listOf(month))
        }
    }
}
