/*
 * Turns one anniversary event into what its detail screen shows. loadAnniversaryEvent reads the
 * anniversary by event id through AnniversaryLoader inside a Single composed with
 * WorkSchedulerComposer. It hands the result to the view, or shows the removed message when
 * nothing is found or the read fails. fetchAnniversaryEventDetail builds the anniversary's
 * milestone dates: every 1000 days, or every 100 days plus one entry per passing year. It passes
 * that list to showAnniversaryEventDetail. Both subscriptions are registered through addDisposable
 * from BasePresenter.
 */
package com.nhn.android.calendar.ui.anniversary;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.reative.composer.SimpleWorkSchedulerComposer;
import com.nhn.android.calendar.support.reative.composer.WorkSchedulerComposer;
import com.nhn.android.calendar.ui.base.BasePresenter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Represents Presenter on mvp pattern specialized to show AnniversaryDetail view.
 */
public class AnniversaryDetailPresenter extends BasePresenter
        implements AnniversaryDetailContracts.Presenter {

    private final AnniversaryDetailContracts.View view;
    private ScheduleBO scheduleBO;
    private final AnniversaryLoader loader;

    AnniversaryDetailPresenter(@NonNull AnniversaryDetailContracts.View view) {
        this.view = view;
        scheduleBO = new ScheduleBO();
        loader = new AnniversaryLoader();
    }

    /**
     * A null anniversary means no event exists for the id, so it gets the same removed message as
     * a deleted event rather than an error.
     */
    private void onAnniversaryLoaded(Anniversary anniversary) throws Exception {
        if (anniversary == null) {
            view.showRemovedMessage();
        } else {
            view.showAnniversaryEvent(anniversary);
        }
    }

    /**
     * Every load error ends in the removed message, the same as a missing anniversary; the
     * throwable itself is neither shown nor logged.
     */
    private void onLoadFailed(Throwable throwable) throws Exception {
        view.showRemovedMessage();
    }

    /**
     * The date goes into the entry's a field and the day count into b; c is set true only for
     * yearly entries. Day n lies n - 1 days after the start, because the start counts as day 1, so
     * day 100 is the start plus 99 days. Step 0 uses the start date itself. Entries stop once
     * dates pass the year of SupportDateTime.getSolarMaximum().
     */
    @NonNull
    private List<AnniversaryDateInfo> buildDateInfoList(Anniversary anniversary) {
        List<AnniversaryDateInfo> dateInfoList = new ArrayList<>();
        Event startEvent = anniversary.getEvent();
        int startYear = startEvent.getStartDatetime().getYear();
        // The 1000-day mode walks 100-day steps up to 15000, giving 1000-day entries for days 0,
        // 1000, ..., 15000 (at most 16). The 100-day stride also catches each yearly boundary
        // within 100 days of it.
        if (anniversary.isDaily1000()) {
            int previousRepeatCount = 0;
            for (int i = 0; i <= 15000; i += 100) {
                // Whole 365-day years passed so far, ignoring leap days: i = 400 gives 1 and i =
                // 800 gives 2.
                int repeatCount = i / 365;
                Datetime currentDate = (i == 0)
                        ? startEvent.getStartDatetime().clone()
                        : startEvent.getStartDatetime().plusDays(i - 1);

                // note: 지원 최대 연도 이후로는 허락치 않는다.
                if (startYear + repeatCount >= SupportDateTime.getSolarMaximum().getYear() &&
                        currentDate.getYear() > SupportDateTime.getSolarMaximum().getYear()) {
                    // Ends the list once both the counted year and the step date pass the
                    // supported maximum year, so no later date is produced or converted.
                    return dateInfoList;
                }

                // 1년을 추가해준다.
                boolean isYearlyDate = (repeatCount != previousRepeatCount) && repeatCount >= 1;
                // A yearly entry is made only on the first step where repeatCount grows. At i =
                // 400 the count moves from 0 to 1, so year 1 is added once and not again at i =
                // 500 or 600.
                if (isYearlyDate) {
                    // Lunar anniversaries fall on the same lunar date repeatCount years later,
                    // converted back to solar. If that conversion throws CalendarException, that
                    // year is left out without notice.
                    if (startEvent.dateType == EventDateType.LUNAR) {
                        try {
                            AnniversaryDateInfo item = new AnniversaryDateInfo();
                            item.b = repeatCount * 365;
                            item.c = true;
                            item.a = startEvent.getStartDatetime()
                                    .toLunar()
                                    .addYears(repeatCount, true)
                                    .toSolar();
                            dateInfoList.add(item);
                        } catch (CalendarException ignore) {
                        }

                    } else {
                        AnniversaryDateInfo item = new AnniversaryDateInfo();
                        item.b = repeatCount * 365;
                        item.c = true;
                        // Solar dates are rounded down to whole 365-day years: at i = 400, 400 -
                        // 400 % 365 = 365, so year 1 is the start plus 365 days; at i = 800 it is
                        // the start plus 730.
                        item.a = startEvent.getStartDatetime().plusDays(i
                                - (i % 365));
                        dateInfoList.add(item);
                    }
                    // Updated only when a yearly entry was due, so later steps with the same count
                    // add nothing.
                    previousRepeatCount = repeatCount;
                }

                // 매 1000일 마다 생성한다.
                if (i % 1000 == 0) {
                    // Also runs for i = 0, where currentDate is the start date, giving the day-0
                    // entry.
                    try {
                        AnniversaryDateInfo item = new AnniversaryDateInfo();
                        item.b = i;
                        item.c = false;
                        item.a = currentDate;
                        // If a yearly entry was just appended and falls after this day-count date,
                        // the day-count entry goes in front of it to keep the pair in date order.
                        // Only the last element is compared.
                        if (isYearlyDate &&
                                dateInfoList.size() > 0 &&
                                dateInfoList.get(dateInfoList.size() - 1).a.isAfter(item.a)) {
                            dateInfoList.add(dateInfoList.size() - 1, item);
                        } else {
                            dateInfoList.add(item);
                        }
                    } catch (CalendarException ignore) {
                    }
                }
            }
            return dateInfoList;
        } else {
            // The default mode takes 100-day steps with no fixed count, running until the counted
            // year passes the supported maximum year.
            int currentYear = startEvent.getStartDatetime().getYear();
            int i = 0;

            int previousRepeatCount = 0;
            // note: 지원 최대 연도 이후로는 허락치 않는다.
            while (currentYear <= SupportDateTime.getSolarMaximum().getYear()) {
                int repeatCount = i / 365;
                // currentYear changes after the while test, so that test always sees the previous
                // step's year; the inner check can end the list earlier.
                currentYear = startYear + repeatCount;
                Datetime currentDate = (i == 0)
                        ? startEvent.getStartDatetime().clone()
                        : startEvent.getStartDatetime().plusDays(i - 1);

                // note: 지원 최대 연도 이후로는 허락치 않는다.
                if (startYear + repeatCount >= SupportDateTime.getSolarMaximum().getYear() &&
                        currentDate.getYear() > SupportDateTime.getSolarMaximum().getYear()) {
                    return dateInfoList;
                }

                // 1년을 추가해준다.
                boolean isYearlyDate = (repeatCount != previousRepeatCount) && repeatCount >= 1;
                if (isYearlyDate) {
                    // Solar events add calendar years through plusYears, unlike the 365-day
                    // rounding of the 1000-day mode.
                    if (startEvent.dateType == EventDateType.SOLAR) {
                        AnniversaryDateInfo item = new AnniversaryDateInfo();
                        item.b = repeatCount * 365;
                        item.c = true;
                        item.a = startEvent.getStartDatetime().plusYears(repeatCount);
                        dateInfoList.add(item);

                    } else if (startEvent.dateType != EventDateType.LEAP || anniversary.isRepeating()) {
                        // Lunar events, and leap-month events only when repeating, take the lunar
                        // date repeatCount years on. A non-repeating leap-month event gets no
                        // yearly entries, and a failed conversion drops that year.
                        try {
                            Datetime solarDate = startEvent.getStartDatetime()
                                    .toLunar()
                                    .addYears(repeatCount, true)
                                    .toSolar();

                            // 1년 마다
                            AnniversaryDateInfo item = new AnniversaryDateInfo();
                            item.b = repeatCount * 365;
                            item.c = true;
                            item.a = solarDate;
                            dateInfoList.add(item);
                        } catch (CalendarException ignore) {
                        }
                    }
                    previousRepeatCount = repeatCount;
                }

                // 매 100일 마다 생성한다.
                try {
                    // Leap-month events get only the day-0 entry; every other date type gets one
                    // entry per 100 days.
                    if (i != 0) {
                        if (startEvent.dateType != EventDateType.LEAP) {
                            AnniversaryDateInfo item = new AnniversaryDateInfo();
                            item.b = i;
                            item.c = false;
                            item.a = currentDate;
                            if (isYearlyDate &&
                                    dateInfoList.size() > 0 && dateInfoList.get(dateInfoList.size() - 1).a.isAfter(item.a)) {
                                dateInfoList.add(dateInfoList.size() - 1, item);
                            } else {
                                dateInfoList.add(item);
                            }
                        }
                    } else {
                        // At step 0 repeatCount is 0, so isYearlyDate is false and the start date
                        // is simply appended as day 0.
                        AnniversaryDateInfo item = new AnniversaryDateInfo();
                        item.b = i;
                        item.c = false;
                        item.a = currentDate;
                        if (isYearlyDate
                                && dateInfoList.size() > 0
                                && dateInfoList.get(dateInfoList.size() - 1).a.isAfter(item.a)) {
                            dateInfoList.add(dateInfoList.size() - 1, item);
                        } else {
                            dateInfoList.add(item);
                        }
                    }
                } catch (CalendarException ignore) {
                }
                i += 100;
            }
        }
        return dateInfoList;
    }

    private List getDateInfoList(Anniversary anniversary) throws Exception {
        return buildDateInfoList(anniversary);
    }

    private Anniversary loadAnniversary(long eventId) throws Exception {
        return loader.getAnniversaryById(eventId);
    }

    @Override
    public void fetchAnniversaryEventDetail(Anniversary anniversary) {
        // If building the list fails, the error is only logged through Timber and the view is not
        // told.
        addDisposable(Single.fromCallable(() -> getDateInfoList(anniversary))
                .compose(new SimpleWorkSchedulerComposer<>())
                .subscribe(view::showAnniversaryEventDetail, throwable -> {
                    Timber.d("fetchAnniversary EventDetail failed:%s", throwable);
                }));
    }

    @Override
    public void loadAnniversaryEvent(long eventId) {
        // In RxJava 2 a null returned from fromCallable becomes an error. A missing anniversary
        // therefore reaches onLoadFailed, and both paths show the removed message.
        addDisposable(Single.fromCallable(() -> loadAnniversary(eventId))
                .compose(new WorkSchedulerComposer<>())
                .subscribe(anniversary -> onAnniversaryLoaded(anniversary), throwable -> onLoadFailed(throwable))
        );
    }
}
