/*
 * Caches per-day lists of UI event resources in memory and loads missing days on a background
 * scheduler through RxJava. Every entry point flattens the date to the start of its day, and that
 * day's epoch millis is the key for both the result cache and the map of in-flight requests.
 * getResources answers from the cache synchronously when it can and otherwise starts a request,
 * while refreshResources always starts one. The worker-side fetchResources stores non-empty
 * results and drops the pending entry, taking the same instance lock as the synchronized public
 * methods.
 */
package com.nhn.android.calendar.support;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.common.schedule.DbQueryRangeSupport;
import com.nhn.android.calendar.common.schedule.ScheduleUiResourceLoader;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.reative.composer.WorkSchedulerComposer;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class DayResourceLoader {
    /**
     * Start-of-day millis mapped to that day's resource list; only non-empty lists are ever
     * stored.
     */
    private LongSparseArray<List<UIEventResource>> resourceCache = new LongSparseArray<>();
    /**
     * Start-of-day millis mapped to the subscription of the request currently loading that day.
     */
    private LongSparseArray<Disposable> pendingRequests = new LongSparseArray<>();
    private ScheduleUiResourceLoader scheduleLoader = new ScheduleUiResourceLoader();

    @VisibleForTesting
    DayResourceLoader() {
    }

    @NonNull
    private List<UIEventResource> loadResources(Datetime datetime) {
        DatetimeRange range = getMonthRange(datetime);
        return scheduleLoader.getAllEventsInRange(range);
    }

    /**
     * Clones before flattening, so the caller's Datetime is left untouched; any time within one
     * day yields the same key.
     */
    private long toCacheKey(Datetime datetime) {
        return datetime.clone().toStartOfDay().getTimeMillis();
    }

    @NonNull
    private Disposable requestResources(Datetime datetime, Consumer<List<UIEventResource>> onFetched, long cacheKey) {
        Disposable disposable = Single.fromCallable(() -> queryResources(datetime))
                .compose(new WorkSchedulerComposer<>())
                .subscribe(onFetched, err -> {
                    Timber.e(err, "callGetResources %s", err.getMessage());
                });
        pendingRequests.put(cacheKey, disposable);
        return disposable;
    }

    /**
     * An entry that is missing or already disposed is left alone; otherwise it is disposed and
     * removed, so its callback will not fire.
     */
    private void cancelRequest(long cacheKey) {
        Disposable disposable = pendingRequests.get(cacheKey);
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        disposable.dispose();
        pendingRequests.remove(cacheKey);
    }

    private Datetime startOfDay(Datetime datetime) {
        return datetime.clone().toStartOfDay();
    }

    private Datetime normalizeDate(Datetime datetime) {
        logDateFetch(datetime);
        return startOfDay(datetime);
    }

    public static DayResourceLoader getInstance() {
        return LazyLoading.INSTANCE;
    }

    /**
     * The range covers a single day, not a month: from the start of the day to one second before
     * the next day starts, for example 00:00:00 to 23:59:59.
     */
    private DatetimeRange getMonthRange(Datetime startOfDay) {
        Datetime startOfMonth = startOfDay.toStartOfDay();
        Datetime endOfMonth = startOfMonth.plusDays(1).addSeconds(-1);
        return new DatetimeRange(startOfMonth, endOfMonth);
    }

    /**
     * Used only for log text, and falls back to the raw millis if building the Datetime throws.
     */
    private String formatDate(long time) {
        try {
            Datetime date = new Datetime(time);
            return date.toString();
        } catch (Exception e) {
            return String.valueOf(time);
        }
    }

    private List queryResources(Datetime datetime) throws Exception {
        return fetchResources(datetime);
    }

    /**
     * Logs only when the caller passed a time that is not already the start of a day.
     */
    private void logDateFetch(Datetime datetime) {
        if (datetime.isStartOfDay()) {
            return;
        }
        Timber.i("fetch date flatten (origin:%s)", datetime);
    }

    /**
     * Runs the callback on the caller's thread inside the lock. If it throws, the error is logged
     * and false is returned, so getResources goes on to start a fresh request.
     */
    private boolean loadFromCache(Consumer<List<UIEventResource>> callback, long cacheKey) {
        try {
            List<UIEventResource> cached = resourceCache.get(cacheKey);
            if (cached != null) {
                callback.accept(cached);
                return true;
            }
        } catch (Exception e) {
            Timber.e(e, "cache load failed %s", formatDate(cacheKey));
        }
        return false;
    }

    /**
     * An empty result leaves any earlier cached list for that day in place. The pending entry is
     * dropped either way.
     */
    private synchronized void cacheResources(long cacheKey, List<UIEventResource> resources) {
        if (CollectionUtils.isNotEmpty(resources)) {
            resourceCache.put(cacheKey, resources);
        }
        pendingRequests.remove(cacheKey);
    }

    /**
     * Clears the pending map without disposing its subscriptions, so requests already running
     * still deliver to their callbacks and may refill the cache.
     */
    public synchronized void clearCache() {
        try {
            resourceCache.clear();
            DbQueryRangeSupport.getInstance().clearCache();
            pendingRequests.clear();
        } catch (Exception e) {
            Timber.e(e, "clearCache error");
        }
    }

    /**
     * Returns null when the cached list was delivered at once; otherwise it returns the new
     * request's Disposable. Any earlier request for the same day is cancelled first, so only the
     * latest callback for that day fires.
     */
    @Nullable
    public synchronized Disposable getResources(Datetime datetime, Consumer<List<UIEventResource>> onFetched) {
        Datetime date = normalizeDate(datetime);
        long cacheKey = toCacheKey(date);
        cancelRequest(cacheKey);
        if (loadFromCache(onFetched, cacheKey)) {
            return null;
        }
        return requestResources(date, onFetched, cacheKey);
    }

    /**
     * Skips the cache lookup, so the callback always comes from a fresh query. Until that query
     * finishes, the old cached list stays readable by getResources.
     */
    @Nullable
    public synchronized Disposable refreshResources(Datetime datetime, Consumer<List<UIEventResource>> onFetched) {
        Datetime date = normalizeDate(datetime);
        long cacheKey = toCacheKey(date);
        cancelRequest(cacheKey);
        return requestResources(date, onFetched, cacheKey);
    }

    /**
     * Runs on the worker thread for each request, and also caches its result as a side effect.
     */
    @NonNull
    @VisibleForTesting
    @WorkerThread
    List<UIEventResource> fetchResources(Datetime datetime) {
        long cacheKey = toCacheKey(datetime);
        List<UIEventResource> resources = loadResources(datetime);
        cacheResources(cacheKey, resources);
        return resources;
    }

    /**
     * Needs no prior normalizing, because toCacheKey flattens the date itself; it drops both the
     * cached list and any in-flight load for that day.
     */
    public synchronized void invalidate(Datetime datetime) {
        long cacheKey = toCacheKey(datetime);
        resourceCache.remove(cacheKey);
        cancelRequest(cacheKey);
    }

    /**
     * Holder class, so the single instance is created on first use of getInstance through JVM
     * class initialization.
     */
    private static class LazyLoading {
        static final DayResourceLoader INSTANCE = new DayResourceLoader();
    }
}
