/*
 * Runs keyword searches for recommended events off the main thread and exposes the results and the
 * user's chosen event as LiveData. bindKeywords subscribes once to a keyword stream, and switchMap
 * drops an unfinished search when a newer keyword arrives. startSearch runs a single one-off
 * search. Each result list goes to a consumer built from events::p. Calendar ids are fetched on
 * first use and reused for every later query.
 */
package com.nhn.android.calendar.ui.write.recommend;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.container.CalendarUIContainer;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.ui.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecommendEventViewModel extends BaseViewModel {

    @NonNull
    private final MutableLiveData<List<RecommendEvent>> events = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<RecommendEvent> selectedEvent = new MutableLiveData<>();

    private final RecommendEventLoader loader = new RecommendEventLoader();

    private Disposable searchDisposable;

    private ArrayList<Long> calendarIds;

    /**
     * An empty keyword returns an empty list without querying the database.
     */
    @NonNull
    @WorkerThread
    private List<RecommendEvent> searchEvents(CharSequence keywords) {
        Timber.d("try recommend [keyword=%s]", keywords);

        if (StringUtils.isEmpty(keywords)) {
            return new ArrayList<>();
        }

        return loader.load(RecommendEventQuery.forKeywordInCalendars(keywords.toString(), getCalendarIds()));
    }

    @NonNull
    private ArrayList<Long> getCalendarIds() {
        if (calendarIds == null) {
            calendarIds = CalendarUIContainer.getInstance().getCalendarIds();
        }
        return calendarIds;
    }

    private List search(CharSequence keywords) throws Exception {
        return searchEvents(keywords);
    }

    @NonNull
    private Consumer<List<RecommendEvent>> createEventsConsumer() {
        return events::p;
    }

    @NonNull
    private Observable<List<RecommendEvent>> searchObservable(CharSequence keywords) {
        return Observable.fromCallable(() -> search(keywords))
                .subscribeOn(Schedulers.a())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This affects only the keyword-stream subscription from bindKeywords; searches from
     * startSearch keep running. Once disposed, bindKeywords can bind again.
     */
    public void cancelSearch() {
        if (searchDisposable == null) {
            return;
        }

        searchDisposable.dispose();
    }

    /**
     * This subscription is tracked only through addDisposable and is not stored in
     * searchDisposable.
     */
    public void startSearch(CharSequence keywords) {
        addDisposable(searchObservable(keywords)
                .subscribe(createEventsConsumer()));
    }

    @NonNull
    public MutableLiveData<RecommendEvent> getSelectedEvent() {
        return selectedEvent;
    }

    @NonNull
    public MutableLiveData<List<RecommendEvent>> getEvents() {
        return events;
    }

    public boolean isRecommendEnabled() {
        return Settings.getInstance().isRecommendEvent();
    }

    /**
     * A call while an earlier binding is still live is ignored, so one keyword stream drives the
     * results at a time.
     */
    public void bindKeywords(Observable<CharSequence> keywords) {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            return;
        }

        searchDisposable = keywords
                .switchMap(this::searchObservable)
                .subscribe(createEventsConsumer());
        addDisposable(searchDisposable);
    }
}
