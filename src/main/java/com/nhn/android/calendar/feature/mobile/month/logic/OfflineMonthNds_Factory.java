/*
 * Supplies OfflineMonthNds, which takes no dependencies. create returns one shared factory, and
 * each get builds a new instance.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OfflineMonthNds_Factory implements Factory<OfflineMonthNds> {
    public static OfflineMonthNds_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OfflineMonthNds newInstance() {
        return new OfflineMonthNds();
    }

    @Override
    public OfflineMonthNds get() {
        return newInstance();
    }

    /**
     * Initialized on first access to INSTANCE, giving a lazy, thread-safe shared factory.
     */
    private static final class InstanceHolder {
        static final OfflineMonthNds_Factory INSTANCE = new OfflineMonthNds_Factory();
    }
}
