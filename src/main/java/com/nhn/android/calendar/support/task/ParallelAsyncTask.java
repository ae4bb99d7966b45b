/*
 * Runs an AsyncTask on the shared THREAD_POOL_EXECUTOR, so several tasks can run at once instead
 * of waiting on the default serial executor.
 */
package com.nhn.android.calendar.support.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

/**
 * AsyncTask를 THREAD_POOL_EXECUTOR에서 병렬로 실행합니다.
 */
public abstract class ParallelAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    @SuppressLint("NewApi")
    public AsyncTask<Params, Progress, Result> executeInParallel(Params... params) {
        return super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
