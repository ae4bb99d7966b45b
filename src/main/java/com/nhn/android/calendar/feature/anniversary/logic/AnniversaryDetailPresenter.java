/*
 * Loads one anniversary and computes its milestone dates for a detail view, handing results to the
 * view contract. loadDateInfo fetches the anniversary by id through DefaultAnniversaryLoader and
 * shows either it or an empty state. bindAnniversary runs buildAnniversaryDates inside an Rx
 * Single and passes the resulting list to view.showDateInfos. The list mixes day-count milestones,
 * marked disabled, with yearly anniversaries, marked enabled, and keeps them in date order. Both
 * subscriptions are registered through addDisposable.
 */
package com.nhn.android.calendar.feature.anniversary.logic;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory;
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException;
import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.feature.anniversary.ui.AnniversaryDateInfo;
import com.nhn.android.calendar.feature.anniversary.ui.AnniversaryDetailContracts;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.datetime.lunar.LunarDatetimeExtKt;
import com.nhn.android.calendar.legacy.exception.CalendarException;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.ui.Anniversary;
import com.nhn.android.calendar.legacy.rx.SimpleWorkSchedulerComposer;
import com.nhn.android.calendar.legacy.rx.WorkSchedulerComposer;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AnniversaryDetailPresenter extends BasePresenter implements AnniversaryDetailContracts.Presenter {
    private final AnniversaryDetailContracts.View view;
    /**
     * One loader per presenter, and loadDateInfo is its only user here.
     */
    private final DefaultAnniversaryLoader anniversaryLoader;
    private ScheduleBO scheduleBO;

    public AnniversaryDetailPresenter(@NonNull AnniversaryDetailContracts.View view) {
        this.view = view;
        this.scheduleBO = new ScheduleBO();
        this.anniversaryLoader = new DefaultAnniversaryLoader();
    }

    // Builds the 100-day milestones together with the yearly anniversaries of the event
    @NonNull
    private List<AnniversaryDateInfo> buildAnniversaryDates(Anniversary anniversary) {
        List<AnniversaryDateInfo> arrayList = new ArrayList<>();
        Event eventRef = anniversary.getEvent();
        // Together with the elapsed years, the start year bounds the scan against the maximum year
        // SupportDateTime allows.
        int year = eventRef.getStart().getYear();
        // Thousand-day mode is a fixed scan of 0 to 15000 days in 100-day steps. It yields at most
        // 16 disabled milestones (0, 1000 … 15000) and at most one yearly entry for each of years
        // 1 to 41.
        if (anniversary.isDailyThousand()) {
            int lastYears = 0;
            for (int days = 0; days <= 15000; days += 100) {
                // Whole years use a flat 365-day year: 400 days gives 1, 800 gives 2 and 1100
                // gives 3.
                int years = days / 365;
                Datetime datetime;
                if (days == 0) {
                    datetime = eventRef.getStart().clone();
                } else {
                    // The start date counts as day 1, so the 100-day mark is the start plus 99
                    // days.
                    datetime = eventRef.getStart().plusDays(days - 1);
                }
                // Stops only once the start year plus elapsed years has reached the maximum year
                // and this step's date has gone past it; the entries built so far are returned.
                if (year + years >= SupportDateTime.getMaxDateTime().getYear()
                        && datetime.getYear() > SupportDateTime.getMaxDateTime().getYear()) {
                    return arrayList;
                }
                // True on the first step that enters a new whole year. Steps are 100 days, shorter
                // than 365, so no year value is skipped.
                boolean yearPassed = years != lastYears && years >= 1;
                if (yearPassed) {
                    // In this mode only LUNAR uses the lunar calendar; every other date type, LEAP
                    // included, takes the plusYears path below.
                    if (eventRef.dateType == EventDateType.LUNAR) {
                        try {
                            AnniversaryDateInfo anniversaryDateInfo = new AnniversaryDateInfo();
                            // The days label is a nominal years times 365, not the true day count
                            // to the anniversary date.
                            anniversaryDateInfo.days = years * 365;
                            anniversaryDateInfo.enabled = true;
                            // Converts the start to a lunar date, adds the years, then converts
                            // back to get that year's solar date.
                            anniversaryDateInfo.date = LunarDatetimeExtKt.toDatetime(LunarDatetimeFactory.fromCalendar(eventRef.getStart().getCalendar()).addYears(years, true));
                            arrayList.add(anniversaryDateInfo);
                        } catch (LunarValidationException e) {
                            // dates that cannot be represented in the lunar calendar are skipped
                        }
                    } else {
                        AnniversaryDateInfo anniversaryDateInfo2 = new AnniversaryDateInfo();
                        anniversaryDateInfo2.days = years * 365;
                        anniversaryDateInfo2.enabled = true;
                        // Non-lunar yearly dates here are start plus whole calendar years, so they
                        // keep the start's calendar date.
                        anniversaryDateInfo2.date = eventRef.getStart().plusYears(years);
                        arrayList.add(anniversaryDateInfo2);
                    }
                    lastYears = years;
                }
                // Only multiples of 1000 become milestones here. Day 0 qualifies, so the start
                // date itself is included.
                if (days % 1000 == 0) {
                    try {
                        AnniversaryDateInfo anniversaryDateInfo3 = new AnniversaryDateInfo();
                        anniversaryDateInfo3.days = days;
                        anniversaryDateInfo3.enabled = false;
                        anniversaryDateInfo3.date = datetime;
                        // If the yearly entry added in this same step falls after this milestone,
                        // the milestone goes before it to keep date order. For example, at 3000
                        // days the 8-year entry is compared with the start plus 2999 days.
                        if (yearPassed && arrayList.size() > 0 && arrayList.get(arrayList.size() - 1).date.isAfter(anniversaryDateInfo3.date)) {
                            arrayList.add(arrayList.size() - 1, anniversaryDateInfo3);
                        } else {
                            arrayList.add(anniversaryDateInfo3);
                        }
                    } catch (CalendarException e2) {
                    }
                }
            }
            return arrayList;
        }
        int currentYear;
        // Hundred-day mode has no fixed end; it steps 100 days at a time until the year limit is
        // passed.
        int startYear = currentYear = eventRef.getStart().getYear();
        int days = 0;
        int lastYears = 0;
        // currentYear is refreshed inside the body, so this check uses the year computed in the
        // previous step, while the date cutoff below can break out earlier.
        while (currentYear <= SupportDateTime.getMaxDateTime().getYear()) {
            int years = days / 365;
            currentYear = startYear + years;
            Datetime datetime;
            if (days == 0) {
                datetime = eventRef.getStart().clone();
            } else {
                datetime = eventRef.getStart().plusDays(days - 1);
            }
            if (year + years >= SupportDateTime.getMaxDateTime().getYear()
                    && datetime.getYear() > SupportDateTime.getMaxDateTime().getYear()) {
                break;
            }
            boolean yearPassed = years != lastYears && years >= 1;
            if (yearPassed) {
                EventDateType eventDateType = eventRef.dateType;
                // SOLAR adds calendar years. Any type other than SOLAR and LEAP goes through the
                // lunar conversion, and so does LEAP when the anniversary has a count repeat; a
                // LEAP event without one gets no yearly entries.
                if (eventDateType == EventDateType.SOLAR) {
                    AnniversaryDateInfo anniversaryDateInfo4 = new AnniversaryDateInfo();
                    anniversaryDateInfo4.days = years * 365;
                    anniversaryDateInfo4.enabled = true;
                    anniversaryDateInfo4.date = eventRef.getStart().plusYears(years);
                    arrayList.add(anniversaryDateInfo4);
                } else if (eventDateType != EventDateType.LEAP || anniversary.hasCountRepeat()) {
                    try {
                        Datetime datetime3 = LunarDatetimeExtKt.toDatetime(LunarDatetimeFactory.fromCalendar(eventRef.getStart().getCalendar()).addYears(years, true));
                        AnniversaryDateInfo anniversaryDateInfo5 = new AnniversaryDateInfo();
                        anniversaryDateInfo5.days = years * 365;
                        anniversaryDateInfo5.enabled = true;
                        anniversaryDateInfo5.date = datetime3;
                        arrayList.add(anniversaryDateInfo5);
                    } catch (LunarValidationException e3) {
                        // dates that cannot be represented in the lunar calendar are skipped
                    }
                }
                lastYears = years;
            }
            try {
                // LEAP events get only the day-0 milestone, so a LEAP event without a count repeat
                // yields just its start date.
                if (days == 0 || eventRef.dateType != EventDateType.LEAP) {
                    AnniversaryDateInfo anniversaryDateInfo6 = new AnniversaryDateInfo();
                    anniversaryDateInfo6.days = days;
                    anniversaryDateInfo6.enabled = false;
                    anniversaryDateInfo6.date = datetime;
                    // Same date-order placement as in thousand-day mode.
                    if (yearPassed && arrayList.size() > 0 && arrayList.get(arrayList.size() - 1).date.isAfter(anniversaryDateInfo6.date)) {
                        arrayList.add(arrayList.size() - 1, anniversaryDateInfo6);
                    } else {
                        arrayList.add(anniversaryDateInfo6);
                    }
                }
            } catch (CalendarException e4) {
            }
            // Advancing after both the yearly and milestone checks means every step sees one
            // consistent value of days.
            days += 100;
        }
        return arrayList;
    }

    private List<AnniversaryDateInfo> loadAnniversaryDates(Anniversary anniversary) throws Exception {
        return buildAnniversaryDates(anniversary);
    }

    private static void logFetchError(Throwable th) throws Exception {
        Timber.d("fetchAnniversary EventDetail failed:%s", th);
    }

    private Anniversary loadAnniversary(long j) throws Exception {
        return this.anniversaryLoader.getAnniversaryById(j);
    }

    private void showAnniversary(Anniversary anniversary) throws Exception {
        // A null anniversary shows the empty state in place of the detail.
        if (anniversary == null) {
            this.view.showEmpty();
        } else {
            this.view.showAnniversary(anniversary);
        }
    }

    private void showEmptyState(Throwable th) throws Exception {
        this.view.showEmpty();
    }

    @Override
    public void bindAnniversary(Anniversary anniversary) {
        // The list is built inside a Single with SimpleWorkSchedulerComposer applied. On failure
        // the error is only logged and the view gets no callback, so whatever it showed before
        // stays.
        addDisposable(Single.<List<AnniversaryDateInfo>>fromCallable(() -> {
                    return this.loadAnniversaryDates(anniversary);
                })
                .compose(new SimpleWorkSchedulerComposer<List<AnniversaryDateInfo>>())
                .subscribe(this.view::showDateInfos, th -> {
                    logFetchError(th);
                }));
    }

    @Override
    public void loadDateInfo(long j) {
        // Any error ends in view.showEmpty(), including a null from the loader, which RxJava's
        // fromCallable reports as a NullPointerException.
        addDisposable(Single.fromCallable(() -> {
                    return this.loadAnniversary(j);
                })
                .compose(new WorkSchedulerComposer<>())
                .subscribe(anniversary -> {
                    showAnniversary(anniversary);
                }, th -> {
                    showEmptyState(th);
                }));
    }
}
