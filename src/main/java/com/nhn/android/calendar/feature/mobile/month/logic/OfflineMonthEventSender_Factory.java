/*
 * Supplies OfflineMonthEventSender, which takes no dependencies. create always returns one shared
 * factory, and each get call builds a new sender through newInstance.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OfflineMonthEventSender_Factory implements Factory<OfflineMonthEventSender> {
    public static OfflineMonthEventSender_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OfflineMonthEventSender newInstance() {
        return new OfflineMonthEventSender();
    }

    @Override
    public OfflineMonthEventSender get() {
        return newInstance();
    }

    /**
     * Initialized on first access to INSTANCE, so the shared factory is created lazily and
     * thread-safely.
     */
    private static final class InstanceHolder {
        static final OfflineMonthEventSender_Factory INSTANCE = new OfflineMonthEventSender_Factory();
    }
}
