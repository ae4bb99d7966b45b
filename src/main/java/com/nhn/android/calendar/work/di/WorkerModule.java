/*
 * Dagger module installed in the singleton component that fills one map, worker class to
 * ChildWorkerFactory, with twelve entries. Each abstract method binds a worker's nested Factory as
 * a ChildWorkerFactory and, through @IntoMap with @WorkerKey, puts it under that worker's class.
 * The resulting map is what CalendarWorkerFactory_Factory injects. To make a new worker buildable
 * through this map, add one more method of the same shape keyed by its class. A worker class with
 * no entry has no factory in the map. Two methods with the same WorkerKey class make Dagger reject
 * the graph, since map keys must be unique.
 */
package com.nhn.android.calendar.work.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.work.common.di.ChildWorkerFactory;
import com.nhn.android.calendar.work.mobile.error.logging.DBIntegrityCheckWorker;
import com.nhn.android.calendar.work.mobile.error.logging.NumericTableCountLogWorker;
import com.nhn.android.calendar.work.mobile.error.logging.OrphanEventScanWorker;
import com.nhn.android.calendar.work.mobile.fcm.FcmTokenWorker;
import com.nhn.android.calendar.work.mobile.sync.SyncCoroutineWorker;
import com.nhn.android.calendar.work.mobile.theme.ThemeInstallWorker;
import com.nhn.android.calendar.work.mobile.theme.ThemeUpdateCheckWorker;
import com.nhn.android.calendar.work.wear.auth.ProcessLoginInfoRequestWorker;
import com.nhn.android.calendar.work.wear.error.ProcessNotSupportedRequestWorker;
import com.nhn.android.calendar.work.wear.sync.ProcessEventChangeRequestWorker;
import com.nhn.android.calendar.work.wear.sync.ProcessSyncRequestWorker;
import com.nhn.android.calendar.work.wear.sync.ProcessTodoChangeRequestWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn({SingletonComponent.class})
public abstract class WorkerModule {

    // Stability flag read by Compose; zero here.
    public static final int $stable = 0;

    // The key class and the parameter's enclosing class must match, or the map would hand out a
    // factory for a different worker.
    @WorkerKey(ThemeUpdateCheckWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindThemeUpdateCheckWorkerFactory(@NotNull ThemeUpdateCheckWorker.Factory factory);

    @WorkerKey(ThemeInstallWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindThemeInstallWorkerFactory(@NotNull ThemeInstallWorker.Factory factory);

    @WorkerKey(DBIntegrityCheckWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindDBIntegrityCheckWorkerFactory(@NotNull DBIntegrityCheckWorker.Factory factory);

    @WorkerKey(OrphanEventScanWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindOrphanEventScanWorkerFactory(@NotNull OrphanEventScanWorker.Factory factory);

    @WorkerKey(NumericTableCountLogWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindNumericTableCountLogWorkerFactory(@NotNull NumericTableCountLogWorker.Factory factory);

    @WorkerKey(ProcessNotSupportedRequestWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindProcessNotSupportedRequestWorkerFactory(@NotNull ProcessNotSupportedRequestWorker.Factory factory);

    // Same pattern as the theme and logging entries, here for the coroutine sync worker's factory.
    @WorkerKey(SyncCoroutineWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindSyncCoroutineWorkerFactory(@NotNull SyncCoroutineWorker.Factory factory);

    @WorkerKey(FcmTokenWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindFcmTokenWorkerFactory(@NotNull FcmTokenWorker.Factory factory);

    // The wear request workers from here down follow the same rule: key class equals the factory's
    // enclosing worker.
    @WorkerKey(ProcessEventChangeRequestWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindProcessEventChangeRequestWorkerFactory(@NotNull ProcessEventChangeRequestWorker.Factory factory);

    @WorkerKey(ProcessTodoChangeRequestWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindProcessTodoChangeRequestWorkerFactory(@NotNull ProcessTodoChangeRequestWorker.Factory factory);

    @WorkerKey(ProcessLoginInfoRequestWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindProcessLoginInfoRequestWorkerFactory(@NotNull ProcessLoginInfoRequestWorker.Factory factory);

    @WorkerKey(ProcessSyncRequestWorker.class)
    @Binds
    @IntoMap
    @NotNull
    public abstract ChildWorkerFactory bindProcessSyncRequestWorkerFactory(@NotNull ProcessSyncRequestWorker.Factory factory);
}
