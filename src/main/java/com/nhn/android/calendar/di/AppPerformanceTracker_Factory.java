/*
 * Supplies AppPerformanceTracker objects to Dagger. The tracker has no dependencies, so create
 * hands out one shared, stateless factory, and each get call builds a new tracker through
 * newInstance.
 */
package com.nhn.android.calendar.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppPerformanceTracker_Factory implements Factory<AppPerformanceTracker> {

    /**
     * This is the holder-class idiom: the JVM initializes INSTANCE on first access to this nested
     * class, so creation is lazy and thread-safe without locks.
     */
    private static final class InstanceHolder {
        static final AppPerformanceTracker_Factory INSTANCE = new AppPerformanceTracker_Factory();
    }

    @Override
    public AppPerformanceTracker get() {
        return newInstance();
    }

    public static AppPerformanceTracker_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AppPerformanceTracker newInstance() {
        return new AppPerformanceTracker();
    }
}
