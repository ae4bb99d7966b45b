/*
 * Contract for building one kind of ListenableWorker from a Context and WorkerParameters, with
 * non-null arguments and result.
 */
package com.nhn.android.calendar.work.common.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.jetbrains.annotations.NotNull;

public interface ChildWorkerFactory {

    @NotNull
    ListenableWorker createWorker(@NotNull Context context, @NotNull WorkerParameters params);
}
