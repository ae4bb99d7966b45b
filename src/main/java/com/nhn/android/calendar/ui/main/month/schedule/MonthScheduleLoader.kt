/*
 * Loads month-view schedules in the background and keeps them in a process-wide cache keyed by the
 * start millis of each week. loadMonthSchedule stores the newest request as pending; if no load is
 * running, launchLoad gets the uncached week range from getLoadRange and fetches events on the IO
 * dispatcher. distributeSchedules then sorts them into per-week buckets, which are cached, and a
 * clone of the whole cache goes to the callback on the main dispatcher. When that finishes,
 * handleRequestFinished starts one more load if a request is still waiting, so calls made during a
 * load collapse into the latest one. Nothing loads while logged out, and clearCache makes every
 * week fetch again.
 */
package com.nhn.android.calendar.ui.main.month.schedule

import android.text.TextUtils
import androidx.collection.LongSparseArray
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.common.auth.AuthHelper
import com.nhn.android.calendar.common.config.remote.CalendarRemoteConfig
import com.nhn.android.calendar.common.schedule.ScheduleSplitType
import com.nhn.android.calendar.common.schedule.ScheduleUiResourceLoader
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.preferences.DisposablePreferences
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.date.DatetimeRange
import com.nhn.android.calendar.support.performance.MonthlyScheduleLoadAction
import com.nhn.android.calendar.support.performance.Performance
import com.nhn.android.calendar.ui.schedule.UIEventResource
import java.util.Calendar
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MonthScheduleLoader {

    /**
     * Every read and write of this map happens inside synchronized(scheduleCache), because loads
     * fill it from an IO thread.
     */
    private val scheduleCache = LongSparseArray<List<UIEventResource>>()
    private val uiResourceLoader = ScheduleUiResourceLoader()
    /**
     * Each new call overwrites this, so only the newest request that waits behind a running load
     * is kept.
     */
    private var pendingRequest: ScheduleLoadRequest? = null
    /**
     * Set in launchLoad and cleared on the main dispatcher just before the callback runs; while it
     * is set, new calls only update pendingRequest.
     */
    private var loading = false

    @JvmStatic
    fun clearCache() {
        synchronized(scheduleCache) { scheduleCache.clear() }
    }

    /**
     * Creates one empty list for each week, keyed at start, then start plus one week, and so on
     * while the key is before end; for example, a range five weeks long yields five keys.
     */
    private fun createEmptyScheduleMap(
        start: Datetime,
        end: Datetime
    ): LongSparseArray<MutableList<UIEventResource>> {
        return LongSparseArray<MutableList<UIEventResource>>().run {
            var currentTime = start.clone()
            while (currentTime.timeMillis < end.timeMillis) {
                put(currentTime.millis, ArrayList())
                currentTime = currentTime.addWeek(1)
            }
            return@run this
        }
    }

    /**
     * Puts each schedule into the first week whose span contains the schedule's start; a span runs
     * from the key to one second before the next week. A schedule that starts outside every week
     * is dropped. For example, a schedule starting on day three of the second week misses the
     * first bucket and lands in the second.
     */
    @JvmStatic
    fun distributeSchedules(
        searchRange: DatetimeRange,
        scheduleList: List<UIEventResource>
    ): LongSparseArray<MutableList<UIEventResource>> {
        return createEmptyScheduleMap(searchRange.start, searchRange.end).apply {
            scheduleList.forEach { schedule ->
                for (i in 0 until size()) {
                    val startMillis: Long = keyAt(i)
                    val endMillis: Long = Datetime(startMillis).increaseWeek(1)
                        .increaseSecond(-1).millis

                    (get(startMillis) ?: continue).apply {
                        val scheduleStart = schedule.start
                        if (startMillis <= scheduleStart.millis && endMillis >= scheduleStart.millis) {
                            add(schedule)
                            // Moves on to the next schedule, so each schedule is added at most
                            // once.
                            return@forEach
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun loadMonthSchedule(
        dateTime: Datetime,
        useCache: Boolean = true,
        callback: (LongSparseArray<List<UIEventResource>>) -> Unit
    ) {
        // Returns without ever invoking callback.
        if (isNotLoggedIn()) {
            return
        }

        val request = createLoadRequest(dateTime, useCache, callback)
        pendingRequest = request
        // The running load's handleRequestFinished picks up the pendingRequest stored above.
        if (loading) {
            return
        }

        request?.let {
            launchLoad(it, callback)
        }
    }

    /**
     * If the pending request is for the same dateTime and either it or the new call skips the
     * cache, the new request skips it too. A later cached call therefore cannot cancel a forced
     * reload: pending (D, false) plus new (D, true) gives (D, false).
     */
    private fun createLoadRequest(
        dateTime: Datetime,
        useCache: Boolean,
        callback: (LongSparseArray<List<UIEventResource>>) -> Unit
    ): ScheduleLoadRequest {
        val previousRequest = pendingRequest
        val actualUseCache = if (previousRequest != null &&
            dateTime == previousRequest.dateTime &&
            (!useCache || !previousRequest.useCache)
        ) {
            false
        } else {
            useCache
        }

        return ScheduleLoadRequest(dateTime, actualUseCache, callback)
    }

    /**
     * Clears loading before the callback runs, so a loadMonthSchedule call made from inside the
     * callback starts at once instead of waiting.
     */
    @Synchronized
    private fun launchLoad(
        request: ScheduleLoadRequest,
        callback: (LongSparseArray<List<UIEventResource>>) -> Unit
    ) {
        loading = true
        GlobalScope.launch {
            val map = withContext(Dispatchers.IO) { getScheduleMap(request.dateTime, request.useCache) }

            CoroutineScope(Dispatchers.Main).launch {
                loading = false
                callback(map)
                handleRequestFinished(request)
            }
        }
    }

    /**
     * Fetches only the weeks that getLoadRange reports as missing (none when it returns null) and
     * overwrites their cache entries.
     */
    private fun getScheduleMap(dateTime: Datetime, useCache: Boolean = true): LongSparseArray<List<UIEventResource>> {
        getLoadRange(dateTime, useCache)?.let {
            // Comparing with true treats a null result as disabled. All three branches cache the
            // same way; only the sampled one measures.
            if (Performance.isEnabled() == true) {
                if (Performance.isSampled()) {
                    CalendarRemoteConfig.getPerformanceConfig()

                    // The timing covers both the fetch and the bucketing, and the count sums the
                    // schedules of every week; after recording, the vital-load preference flag is
                    // cleared.
                    val loadStartTime = System.currentTimeMillis()
                    var scheduleCount = 0

                    val distributedSchedules = distributeSchedules(it, loadUiResources(it))
                    for (i in 0 until distributedSchedules.size()) {
                        val startMillis = distributedSchedules.keyAt(i)
                        val dailyList = distributedSchedules.get(startMillis)

                        scheduleCount += dailyList?.size ?: 0

                        synchronized(scheduleCache) { scheduleCache.put(startMillis, dailyList) }
                    }

                    val loadEndTime = System.currentTimeMillis()
                    val monthlyScheduleLoadAction = MonthlyScheduleLoadAction(loadStartTime, loadEndTime, scheduleCount)

                    Performance.record(monthlyScheduleLoadAction.toLog())

                    val preferences = DisposablePreferences.get()
                    preferences.activatedVitalMonthlyScheduleLoadAction = false
                } else {
                    val schedules = distributeSchedules(it, loadUiResources(it))
                    for (i in 0 until schedules.size()) {
                        val key = schedules.keyAt(i)
                        val dailyList = schedules.get(key)
                        val eventScheduleCount = dailyList?.size ?: 0
                        synchronized(scheduleCache) { scheduleCache.put(key, dailyList) }
                    }
                }
            } else {
                val schedules = distributeSchedules(it, loadUiResources(it))
                for (i in 0 until schedules.size()) {
                    val key: Long = schedules.keyAt(i)
                    val dailyList = schedules.get(key)
                    val eventScheduleCount = dailyList?.size ?: 0
                    synchronized(scheduleCache) { scheduleCache.put(key, dailyList) }
                }
            }
        }

        // Callers receive a copy of the cache map, which can include weeks of other months.
        return synchronized(scheduleCache) { scheduleCache.clone() }
    }

    /**
     * Requests the range's events split by week; distributeSchedules then files each piece under
     * the week it starts in.
     */
    private fun loadUiResources(datetimeRange: DatetimeRange): List<UIEventResource> {
        return uiResourceLoader.getAllEvents(
            datetimeRange,
            ScheduleSplitType.WEEK
        )
    }

    /**
     * Rebuilds the waiting request through createLoadRequest while pendingRequest still points at
     * it, then clears pendingRequest before launching it.
     */
    private fun handleRequestFinished(request: ScheduleLoadRequest) {
        if (isPendingReload(request)) {
            val previousRequest = pendingRequest
            val vitalRequest: ScheduleLoadRequest? = previousRequest?.let { it ->
                createLoadRequest(it.dateTime, it.useCache, it.callback)
            }

            pendingRequest = null
            vitalRequest?.let { launchLoad(it, it.callback) }
        } else {
            pendingRequest = null
        }
    }

    private fun isNotLoggedIn(): Boolean {
        // Counts as logged out when the auth login id is empty or the account reports it is not
        // logged in.
        return if (TextUtils.isEmpty(AuthHelper.getAuth().loginId) || !AppComponents.getAccount().isLoggedIn()) true else false
    }

    /**
     * Covers the weeks from the one holding the first day of dateTime's month through the one
     * holding the last day of the next month, aligned by the week-start setting.
     */
    fun getLoadRange(
        dateTime: Datetime,
        useCache: Boolean = true
    ): DatetimeRange? {

        val weekStartDay: Int = Settings.getInstance().weekStart
        val startOnSunday = weekStartDay == 1

        val greatStart = dateTime.clone().setDayOfMonth(1)
        val greatEnd = dateTime.plusMonths(1)

        val fromDate = greatStart.also {
            when {
                startOnSunday -> it.setDayOfWeek(Calendar.SUNDAY)
                else -> it.moveToWeekdayIndex(Calendar.SUNDAY)
            }
        }

        val toDate = when {
            startOnSunday -> greatEnd.setDayOfMonth(greatEnd.maxDayOfMonth).setDayOfWeek(Calendar.SUNDAY)
            else -> greatEnd.setDayOfMonth(greatEnd.maxDayOfMonth).moveToWeekdayIndex(Calendar.SUNDAY)
        }

        // 캐시에 이미 있는 schedule이면 start,end range를 계속 미룬다.
        while (useCache && fromDate.isNotAfter(toDate) && synchronized(scheduleCache) { scheduleCache.containsKey(fromDate.getTimeMillis()) }) {
            // The return value is ignored, so the loop advances only because increaseWeek changes
            // fromDate itself.
            fromDate.increaseWeek(1)
        }

        // 시작이 end 뒤에 있으면 모두 cache hit난 것으로 null 반환
        if (fromDate.isAfter(toDate)) {
            return null
        }

        // The end is moved to one second before the week after toDate, so the last week is
        // included whole, the same boundary distributeSchedules uses.
        return DatetimeRange(
            fromDate, toDate.increaseWeek(1).increaseSecond(-1)
        )
    }

    /**
     * True when a request is waiting and is either not the one just served or skips the cache;
     * data-class equality decides "not the one".
     */
    private fun isPendingReload(request: ScheduleLoadRequest): Boolean {
        return pendingRequest?.let { it ->
            return (it != request) || !it.useCache
        } ?: false
    }

    /**
     * As a data class, two requests are equal only with the same dateTime, useCache and callback.
     */
    data class ScheduleLoadRequest(
        val dateTime: Datetime,
        val useCache: Boolean,
        val callback: (LongSparseArray<List<UIEventResource>>) -> Unit
    )
}
