package com.nhn.android.calendar;

import android.support.annotation.NonNull;

import com.nhn.android.calendar.support.NeloSupport;

import timber.log.Timber;

/**
 * A Timber debugging tree for log to NELO.
 */
class ReleaseTree extends Timber.Tree {

    /**
     * Every priority is forwarded unfiltered; NeloSupport decides what to keep.
     */
    @Override
    public void log(int priority, String tag, @NonNull String message, Throwable throwable) {
        NeloSupport.log(priority, tag, message, throwable);
    }

}
