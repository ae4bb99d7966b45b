/*
 * Dagger factory for SetTimeZoneUseCase, which needs no dependencies. One shared factory is handed
 * out by create, and get makes a fresh use case on every call.
 */
package com.nhn.android.calendar.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetTimeZoneUseCase_Factory implements Factory<SetTimeZoneUseCase> {

    /**
     * Static initialization of this nested class runs once, on first use, which gives the shared
     * factory lazily and safely across threads.
     */
    private static final class InstanceHolder {
        static final SetTimeZoneUseCase_Factory INSTANCE = new SetTimeZoneUseCase_Factory();
    }

    @Override
    public SetTimeZoneUseCase get() {
        return newInstance();
    }

    public static SetTimeZoneUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SetTimeZoneUseCase newInstance() {
        return new SetTimeZoneUseCase();
    }
}
