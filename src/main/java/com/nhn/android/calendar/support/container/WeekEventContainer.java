/*
 * Loads calendar events grouped by week and keeps them in eventCache, which getEventsOn reads.
 * Callers queue a date through requestWeekLoad or requestMonthLoad. One background thread, started
 * with the singleton, waits on requestPending. It lets a running ScheduleLoadTask finish for at
 * most two seconds, pops a request and passes its range to the main-looper handler, which starts a
 * new ScheduleLoadTask. That task trims the range against the cache, queries events off the main
 * thread, passes each grouped entry to eventCache.n and notifies the refresh listeners; lock and
 * its two conditions link the loop thread to task completion.
 */
package com.nhn.android.calendar.support.container;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.schedule.ScheduleSplitType;
import com.nhn.android.calendar.common.schedule.ScheduleUiResourceLoader;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.task.ParallelAsyncTask;
import com.nhn.android.calendar.support.util.FixSizeStack;
import com.nhn.android.calendar.ui.OnEventRefreshListener;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

public class WeekEventContainer {

    /**
     * Selects how a queued date becomes a range: WEEK starts from the single day of the date,
     * MONTH from WeekContainerUtils.getMonthRange of that day.
     */
    public enum LoadType {WEEK, MONTH}

    private static WeekEventContainer instance;
    /**
     * Task callbacks read and write it on the main thread; getEventCache returns this same
     * instance, not a copy.
     */
    private LongSparseArray<List<UIEventResource>> eventCache = new LongSparseArray<>();
    /**
     * Written on the main thread by startLoadTask and read by the loop thread in isTaskRunning;
     * volatile makes the newest task visible across those threads.
     */
    private volatile ScheduleLoadTask loadTask;
    /**
     * Guards both conditions; the loop thread holds it while deciding what to pop, while
     * enqueueLoad and signalTaskDone take it only to signal.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Signalled when a task finishes or is cancelled; the loop waits on it for at most two seconds
     * before starting the next load anyway.
     */
    private Condition taskFinished = lock.newCondition();
    /**
     * Signalled when a new date is queued, or when a task ends while dates are still queued.
     */
    private Condition requestPending = lock.newCondition();
    private ArrayList<OnEventRefreshListener> listeners = new ArrayList<>();
    /**
     * Pending requests, guarded by synchronizing on the stack object itself rather than by lock;
     * built with size argument 2.
     */
    private final FixSizeStack<StackDate> dateStack = new FixSizeStack<>(2);

    private ScheduleUiResourceLoader uiResourceLoader = new ScheduleUiResourceLoader();

    /**
     * Loads are posted here so their task is created and executed on the main looper thread.
     * arg1 carries the refresh flag: 1 means refresh, 0 means not.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            DatetimeRange date = (DatetimeRange) msg.obj;
            boolean isRefresh = msg.arg1 == 1;
            startLoadTask(date.getStart(), date.getEnd(), isRefresh);
        }
    };

    private WeekEventContainer() {
        // A dedicated thread runs runLoadLoop for the life of the singleton and leaves it only
        // when interrupted.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Runnable eventThread = () -> runLoadLoop();
        executorService.execute(eventThread);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and so only one loop
     * thread.
     */
    public static synchronized WeekEventContainer getInstance() {
        if (instance == null) {
            instance = new WeekEventContainer();
        }
        return instance;
    }

    private List<UIEventResource> queryUiEvents(Datetime fromDate, Datetime toDate) {
        return uiResourceLoader.loadEvents(new DatetimeRange(fromDate, toDate), ScheduleSplitType.WEEK);
    }

    /**
     * Queries events for the whole range split by week, then groups them into a map from long key
     * to that key's events.
     */
    private LongSparseArray<List<UIEventResource>> buildWeekEvents(Datetime fromDate, Datetime toDate) {
        return WeekContainerUtils.groupSchedulesByWeek(fromDate, toDate, queryUiEvents(fromDate, toDate));
    }

    private boolean isWeekStartSetting() {
        return new Settings().getStartDayOfWeek() == 1;
    }

    private boolean isTaskRunning() {
        // A task that is PENDING or RUNNING counts as running; no task yet means not running.
        return loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    private boolean hasPendingRequest() {
        synchronized (dateStack) {
            return dateStack.size() > 0;
        }
    }

    // Waits for queued requests and starts a load for the most recent one.
    private void runLoadLoop() {
        while (!Thread.interrupted()) {
            lock.lock();
            try {
                // Re-checks the stack after each wakeup, so a spurious return from await does not
                // pop from an empty stack.
                while (!hasPendingRequest()) {
                    requestPending.await();
                }
                // Bounded to two seconds, so a task that never signals cannot stall later
                // requests; once the wait returns the next load starts whether or not the task
                // finished.
                if (isTaskRunning()) {
                    taskFinished.await(2, TimeUnit.SECONDS);
                }

                StackDate pop;
                synchronized (dateStack) {
                    pop = dateStack.pop();
                }
                if (pop.type == LoadType.WEEK) {
                    // Start and end are separate clones, so onPreExecute can shift one without
                    // moving the other or the queued date.
                    Datetime cloneStartDate = pop.date.toStartOfDay().clone();
                    Datetime cloneEndDate = cloneStartDate.clone();
                    boolean refresh = pop.refresh;
                    handler.post(() -> startLoadTask(cloneStartDate, cloneEndDate, refresh));

                } else if (pop.type == LoadType.MONTH) {
                    DatetimeRange range = WeekContainerUtils.getMonthRange(pop.date.toStartOfDay());
                    Message message = handler.obtainMessage(0, range);
                    message.arg1 = pop.refresh ? 1 : 0;
                    handler.sendMessage(message);
                }
            } catch (InterruptedException e) {
                // Restoring the interrupt flag makes the outer while condition false, which ends
                // the loop.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                // Any other failure is logged and the loop goes on to the next request.
                Timber.e(e, "thread error=" + e.getMessage());
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Duplicates are matched by date alone, ignoring type: a second request for an equal date can
     * only raise the queued entry's refresh flag, and no signal is sent because the loop already
     * has work for it. Example: requestWeekLoad(D, false) then requestMonthLoad(D, true) leaves
     * one WEEK entry with refresh true.
     */
    private void enqueueLoad(Datetime date, LoadType type, boolean isRefresh) {
        boolean existInList = false;
        synchronized (dateStack) {
            for (StackDate stackDate : dateStack) {
                if (stackDate.date.equals(date)) {
                    if (isRefresh) {
                        stackDate.refresh = true;
                    }
                    existInList = true;
                    break;
                }
            }
            if (!existInList) {
                dateStack.push(new StackDate(date, type, isRefresh));
            }
        }
        if (existInList) {
            return;
        }
        lock.lock();
        try {
            // Signalling under the lock means the loop thread, which checks the stack and awaits
            // while holding it, cannot miss this wakeup between its check and its await.
            requestPending.signal();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs on the main thread through handler; loadTask is replaced before execution so the loop
     * thread sees the new task as running.
     */
    private void startLoadTask(Datetime startDate, Datetime endDate, boolean isRefresh) {
        loadTask = new ScheduleLoadTask();
        loadTask.startDate = startDate;
        loadTask.endDate = endDate;
        loadTask.refresh = isRefresh;
        loadTask.executeInParallel(startDate, endDate);
    }

    public void addRefreshListener(OnEventRefreshListener listener) {
        listeners.add(listener);
    }

    public void removeRefreshListener(OnEventRefreshListener listener) {
        listeners.remove(listener);
    }

    public void clearCache() {
        eventCache.clear();
    }

    public LongSparseArray<List<UIEventResource>> getEventsInRange(Datetime... date) {
        // At least two arguments are required: index 0 is the start and index 1 the end, and any
        // further values are ignored.
        Datetime startDate = date[0];
        Datetime endDate = date[1];
        Timber.d("MonthViewFragment WeekEventContainer: " + startDate + " - " + endDate);
        if (startDate.isAfter(endDate)) {
            return null;
        }
        // Runs the query on the calling thread, so the call blocks until the events are loaded and
        // grouped.
        return buildWeekEvents(startDate, endDate);
    }

    public LongSparseArray<List<UIEventResource>> getEventCache() {
        return eventCache;
    }

    public List<UIEventResource> getEventsOn(Datetime datetime) {
        // Returns null for both a missing key and an empty list, so a caller has only one case to
        // check.
        List<UIEventResource> result = getEventCache().get(datetime.getDateKey());
        if (result == null || result.size() == 0) {
            return null;
        }
        return result;
    }

    public void requestMonthLoad(Datetime date, boolean isRefresh) {
        enqueueLoad(date, LoadType.MONTH, isRefresh);
    }

    public void requestWeekLoad(Datetime date, boolean isRefresh) {
        enqueueLoad(date, LoadType.WEEK, isRefresh);
    }

    /**
     * One queued load request; a later duplicate request can set refresh to true while this one
     * waits.
     */
    public class StackDate {

        public Datetime date;
        public LoadType type;
        public boolean refresh;

        public StackDate(Datetime date, LoadType type, boolean refresh) {
            this.date = date;
            this.type = type;
            this.refresh = refresh;
        }
    }

    public class ScheduleLoadTask extends ParallelAsyncTask<Datetime, Void, LongSparseArray<List<UIEventResource>>> {

        /**
         * Set by startLoadTask before execution; onPreExecute may move both ends, and
         * doInBackground reads the moved values.
         */
        public Datetime startDate, endDate;
        public boolean refresh;

        private ScheduleLoadTask() {
        }

        /**
         * Wakes the loop from its bounded wait and, if dates are still queued, also from its wait
         * for requests.
         */
        private void signalTaskDone() {
            lock.lock();
            try {
                taskFinished.signal();
                if (hasPendingRequest()) {
                    requestPending.signal();
                }
            } finally {
                lock.unlock();
            }
        }

        @Override
        public LongSparseArray<List<UIEventResource>> doInBackground(Datetime... isRefresh) {
            // Returns null without querying unless the login id is non-empty and the app reports a
            // logged-in state; the values passed to execute are ignored in favour of the fields.
            if (!TextUtils.isEmpty(AuthHelper.getInstance().getLoginId()) && AppComponents.getInstance().isLoggedIn()) {
                // Trimming in onPreExecute can leave start after end, in which case nothing is
                // loaded.
                if (startDate.isAfter(endDate)) {
                    return null;
                }
                // The end becomes one second before the following day, so a WEEK load whose start
                // and end are the same midnight covers that whole day.
                return getEventsInRange(startDate, endDate.addDays(1).addSeconds(-1));
            }
            return null;
        }

        @Override
        public void onPostExecute(LongSparseArray<List<UIEventResource>> result) {
            // Signalled before the result is checked, so a null result still releases the waiting
            // loop.
            signalTaskDone();
            if (result == null) {
                return;
            }

            for (int i = 0; i < result.size(); i++) {
                long key = result.keyAt(i);
                eventCache.n(key, result.get(key));
            }

            // Listeners hear only of loads that returned a non-null result, not of skipped or
            // cancelled ones.
            if (listeners != null) {
                for (OnEventRefreshListener listener : listeners) {
                    listener.onEventLoad();
                }
            }
        }

        @Override
        public void onCancelled() {
            signalTaskDone();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // An empty cache or a refresh request loads the full range untrimmed.
            if (eventCache.size() == 0 || refresh) {
                return;
            }
            // Each end of the range moves by at most six weeks.
            final int MAX_LOAD_COUNT = 6;
            // narrow the range past entries that are already cached
            for (int count = 0; count < MAX_LOAD_COUNT; count++) {
                List<UIEventResource> eventResources = eventCache.get(startDate.getDateKey());
                if (eventResources != null) {
                    // Skips a week whose key is already cached; if the keys for the first two
                    // weeks are present, startDate ends up two weeks later.
                    startDate.addWeeks(1);
                } else {
                    break;
                }
            }
            // The end moves back one week per cached key; at the first uncached key it is set to
            // one second before the following week, so that week loads in full, while six hits in
            // a row leave it at the last moved week start.
            for (int count = 0; count < MAX_LOAD_COUNT; count++) {
                List<UIEventResource> eventResources = eventCache.get(endDate.getDateKey());
                if (eventResources != null) {
                    endDate.addWeeks(-1);
                } else {
                    endDate.addWeeks(1).addSeconds(-1);
                    break;
                }
            }
        }
    }
}
