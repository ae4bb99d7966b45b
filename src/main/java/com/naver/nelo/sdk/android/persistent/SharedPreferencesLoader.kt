/*
 * Each loader owns one single-thread executor. loadPreferences wraps the read of a private-mode
 * preferences file in a FutureTask, queues it and returns at once, so callers block only when they
 * call get on the Future. Calls on one loader run in submission order.
 */
package com.naver.nelo.sdk.android.persistent

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/**
 * Loads the [SharedPreferences] on a worker thread.
 */
class SharedPreferencesLoader {
    fun loadPreferences(context: Context, prefsName: String?): Future<SharedPreferences> {
        val task = FutureTask<SharedPreferences>(LoadSharedPreferences(context, prefsName))
        mExecutor.execute(task)
        return task
    }

    private val mExecutor: Executor = Executors.newSingleThreadExecutor()

    private class LoadSharedPreferences(
            private val mContext: Context, private val mPrefsName: String?
    ) : Callable<SharedPreferences> {
        override fun call(): SharedPreferences {
            return mContext.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE)
        }
    }
}
