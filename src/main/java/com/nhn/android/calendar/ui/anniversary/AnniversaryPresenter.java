/*
 * Loads the full anniversary list for the list screen through AnniversaryLoader, inside a Single
 * composed with WorkSchedulerComposer, and passes it to the view's showAnniversary. A failure is
 * only logged and leaves the view unchanged. It also supplies the default calendar that the
 * fragment uses for theme colors.
 */
package com.nhn.android.calendar.ui.anniversary;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.reative.composer.WorkSchedulerComposer;
import com.nhn.android.calendar.ui.base.BasePresenter;

import io.reactivex.Single;

import java.util.List;

import timber.log.Timber;

class AnniversaryPresenter extends BasePresenter implements AnniversaryContracts.Presenter {

    private final AnniversaryContracts.View view;
    private CalendarBO calendarBO;
    private AnniversaryLoader loader;

    AnniversaryPresenter(@NonNull AnniversaryContracts.View view) {
        this.view = view;
        calendarBO = new CalendarBO();
        loader = new AnniversaryLoader();
    }

    private List<Anniversary> loadAnniversaries() {
        return loader.getAnniversaries();
    }

    @Override
    public void fetchAnniversaryEventList() {
        addDisposable(Single.fromCallable(this::loadAnniversaries)
                .compose(new WorkSchedulerComposer<>())
                .subscribe(view::showAnniversary, throwable -> Timber.d("anniversary event null")));
    }

    /**
     * Runs synchronously on the caller; the fragment treats a null result as no default calendar
     * and falls back to its default colors.
     */
    Calendar getCalendar() {
        return calendarBO.getDefaultCalendar();
    }
}
