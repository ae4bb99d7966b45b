/*
 * Loads every anniversary through DefaultAnniversaryLoader for a list view and passes them to
 * view.showAnniversaries. It also exposes the default calendar read from CalendarBO. load() wraps
 * the fetch in a Single, applies WorkSchedulerComposer and registers the subscription with
 * addDisposable.
 */
package com.nhn.android.calendar.feature.anniversary.logic;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.feature.anniversary.ui.AnniversaryContracts;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.ui.Anniversary;
import com.nhn.android.calendar.legacy.rx.WorkSchedulerComposer;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

public class AnniversaryPresenter extends BasePresenter implements AnniversaryContracts.Presenter {
    private CalendarBO calendarBO;
    private DefaultAnniversaryLoader anniversaryLoader;
    private final AnniversaryContracts.View view;

    public AnniversaryPresenter(@NonNull AnniversaryContracts.View view) {
        this.view = view;
        this.calendarBO = new CalendarBO();
        this.anniversaryLoader = new DefaultAnniversaryLoader();
    }

    private List<Anniversary> fetchAnniversaries() {
        return this.anniversaryLoader.getAnniversaries();
    }

    private static void logLoadError(Throwable th) throws Exception {
        // The message is fixed and the throwable itself is not logged.
        Timber.d("anniversary event null");
    }

    @Override
    public void load() {
        // On failure the view gets no callback, so no list is shown and only a log line is
        // written.
        addDisposable(Single.fromCallable(() -> {
                    return this.fetchAnniversaries();
                })
                .compose(new WorkSchedulerComposer<List<Anniversary>>())
                .subscribe(this.view::showAnniversaries, th -> logLoadError(th)));
    }
    /**
     * Runs directly on the caller's thread, outside the Rx pipeline that load() uses.
     */
    public Calendar getCalendar(){
        return this.calendarBO.getDefaultCalendarCursor();
    }
}
