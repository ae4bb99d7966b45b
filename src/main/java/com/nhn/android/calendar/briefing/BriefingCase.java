/*
 * Base class for one step of the briefing chain that BriefingManager runs. A subclass's check
 * either shows a state, which ends the chain, or calls finishBriefing to hand control to the next
 * case. Subscriptions go into the manager's shared CompositeDisposable so that release can cancel
 * them.
 */
package com.nhn.android.calendar.briefing;

import com.nhn.android.calendar.core.common.support.util.CharSequenceUtils;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class BriefingCase {
    private final BriefingManager manager;

    abstract void check();

    public BriefingCase(BriefingManager briefingManager) {
        this.manager = briefingManager;
    }

    void addDisposable(Disposable disposable) {
        this.manager.getDisposables().add(disposable);
    }

    /**
     * Timber.tag applies only to the next log call, so the tag is set again before each message.
     */
    void logMessage(String str) {
        Timber.tag("BriefingManager");
        Timber.d(str, new Object[0]);
    }

    void logFormatted(String str, Object... objArr) {
        Timber.tag("BriefingManager");
        Timber.d(str, objArr);
    }

    void finishBriefing() {
        this.manager.advance();
    }

    CharSequence boldSpan(String str, String str2) {
        return CharSequenceUtils.setBold(str, str2);
    }

    void showState(BriefingScreenState briefingScreenState) {
        this.manager.dispatchState(briefingScreenState);
    }

    void logStop(String str) {
        this.manager.logStopped(this, str);
    }
}
