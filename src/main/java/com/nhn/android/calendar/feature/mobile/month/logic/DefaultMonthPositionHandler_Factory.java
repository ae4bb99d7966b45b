/*
 * Supplies DefaultMonthPositionHandler, which takes no dependencies. create always returns one
 * shared factory, and each get call builds a new handler through newInstance.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DefaultMonthPositionHandler_Factory implements Factory<DefaultMonthPositionHandler> {
    public static DefaultMonthPositionHandler_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultMonthPositionHandler newInstance() {
        return new DefaultMonthPositionHandler();
    }

    @Override
    public DefaultMonthPositionHandler get() {
        return newInstance();
    }

    /**
     * The holder class is initialized on first access to INSTANCE, which gives the shared factory
     * a lazy, thread-safe start.
     */
    private static final class InstanceHolder {
        static final DefaultMonthPositionHandler_Factory INSTANCE = new DefaultMonthPositionHandler_Factory();
    }
}
