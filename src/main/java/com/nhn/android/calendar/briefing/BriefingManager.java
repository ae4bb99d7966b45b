package com.nhn.android.calendar.briefing;

import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.legacy.database.bo.Settings;

import io.reactivex.disposables.CompositeDisposable;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import timber.log.Timber;

public class BriefingManager {
    private Callback callback;
    private int index;
    private final BriefingCase[] cases = {new WeatherBriefing(this), new TodoBriefing(this), new HabitBriefing(this), new AnniversaryBriefing(this)};
    /**
     * Once release disposes it, RxJava's CompositeDisposable disposes anything added later right
     * away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public interface Callback {
        void onResult(BriefingScreenState briefingScreenState);
    }

    private void logState(BriefingScreenState briefingScreenState) {
        Timber.d("show %s", briefingScreenState);
    }

    private void logStart(LocalDate localDate) {
        Timber.d("start briefing[%s]", localDate.format(DateTimeFormatter.ofPattern("yyyy.MM.dd(E)")));
    }

    public void release() {
        this.callback = null;
        this.disposables.dispose();
        WeatherBriefingLoader.dispose();
    }

    public void start(LocalDate localDate, Callback callback) {
        // With the setting off, the callback is answered at once and is not stored.
        if (!Settings.getInstance().shouldShowTodayBriefing()) {
            callback.onResult(null);
            return;
        }
        this.callback = callback;
        this.index = 0;
        logStart(localDate);
        this.cases[this.index].check();
    }

    public CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @VisibleForTesting
    BriefingCase[] getCases() {
        return this.cases;
    }

    // Runs the next briefing case, or reports that no case produced a state
    void advance() {
        // Example: there are four cases, so when the last one at index 3 finishes, i becomes 4,
        // which is not below 4, and the callback gets null.
        int i = this.index + 1;
        this.index = i;
        BriefingCase[] briefingCaseArr = this.cases;
        if (i < briefingCaseArr.length) {
            briefingCaseArr[i].check();
        } else {
            this.callback.onResult(null);
        }
    }

    void dispatchState(BriefingScreenState briefingScreenState) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onResult(briefingScreenState);
        }
        logState(briefingScreenState);
    }

    void logStopped(BriefingCase briefingCase, String str) {
        Timber.d("stop[%s=%s]", briefingCase.getClass().getSimpleName(), str);
    }
}
