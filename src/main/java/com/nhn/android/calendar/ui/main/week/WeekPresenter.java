/*
 * Computes week ranges and loads the data for the week screen. Every range comes from
 * WeekUtils.getWeekRange, given the selected calendar date, a chosen date or the current moment.
 * Day resources and sticker models are loaded as Rx subscriptions, and each non-null subscription
 * is passed to addDisposable on the base presenter.
 */
package com.nhn.android.calendar.ui.main.week;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.support.DayResourceLoader;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.reative.composer.SimpleWorkSchedulerComposer;
import com.nhn.android.calendar.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.ScheduleUiFilter;
import com.nhn.android.calendar.ui.support.StickerUiModel;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class WeekPresenter extends BasePresenter {

    @Inject
    WeekPresenter() {
    }

    /**
     * The true flag is passed through to isAfterMode unchanged, so this compares a fresh current
     * Datetime against the week's first day.
     */
    boolean isStartBeforeNow(DatetimeRange weekRange) {
        return new Datetime().isAfterMode(weekRange.getStart(), true);
    }

    @NonNull
    Disposable loadStickers(List<UIEventResource> resources, Datetime start, Consumer<StickerUiModel> consumer) {
        // fromCallable defers buildStickerModel until subscription. The composer sets the threads,
        // success goes to the consumer and any error goes to Timber.c.
        Disposable disposable = Single.fromCallable(() ->
                        ScheduleUiFilter.buildStickerModel(resources, start))
                .compose(new SimpleWorkSchedulerComposer<>())
                .subscribe(consumer, Timber::c);
        addDisposable(disposable);

        return disposable;
    }

    @NonNull
    DatetimeRange getCalendarWeekRange() {
        CalendarTime calendarTime = CalendarTime.getInstance();
        return getWeekRange(calendarTime.getSelectedDatetime());
    }

    @NonNull
    DatetimeRange getWeekRange(Datetime dateTime) {
        return WeekUtils.getWeekRange(dateTime);
    }

    @NonNull
    DatetimeRange getCurrentWeekRange() {
        return getWeekRange(new Datetime());
    }

    @Nullable
    Disposable loadDayResources(Datetime date, Consumer<List<UIEventResource>> consumer) {
        // The loader can return null; then nothing is registered and the caller gets null, as the
        // Nullable annotation warns.
        Disposable disposable = DayResourceLoader.getInstance().getResources(date, consumer);

        if (disposable == null) {
            return null;
        }

        addDisposable(disposable);

        return disposable;
    }

    @NonNull
    Datetime getDisplayDatetime(DatetimeRange weekRange) {
        // A week holding today shows the current moment; any other week shows its first day, e.g.
        // a past week shows its start date.
        if (containsToday(weekRange)) {
            return Datetime.nowLegacy();
        }

        return weekRange.getStart();
    }

    boolean containsToday(DatetimeRange datetimeRange) {
        // The test uses a new Datetime, so its result changes as the clock crosses the week's
        // edges.
        return datetimeRange.contains(new Datetime());
    }
}
