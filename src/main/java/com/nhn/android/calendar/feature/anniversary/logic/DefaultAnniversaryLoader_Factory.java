/*
 * Dagger factory for DefaultAnniversaryLoader, which takes no dependencies, so get() simply
 * constructs a new loader on every call.
 */
package com.nhn.android.calendar.feature.anniversary.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DefaultAnniversaryLoader_Factory implements Factory<DefaultAnniversaryLoader> {
    @Override
    public DefaultAnniversaryLoader get() {
        return newInstance();
    }

    public static DefaultAnniversaryLoader_Factory create() {
        // The factory holds no state, so one shared instance is reused. The holder class delays
        // creating it until create() is first called.
        return InstanceHolder.INSTANCE;
    }

    public static DefaultAnniversaryLoader newInstance() {
        return new DefaultAnniversaryLoader();
    }

    private static final class InstanceHolder {
        static final DefaultAnniversaryLoader_Factory INSTANCE = new DefaultAnniversaryLoader_Factory();
    }
}
