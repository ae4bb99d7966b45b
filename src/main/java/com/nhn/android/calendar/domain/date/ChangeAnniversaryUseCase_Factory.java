/*
 * Builds ChangeAnniversaryUseCase for Dagger without any dependencies. create returns one shared
 * factory, and get returns a newly constructed use case each time, caching nothing.
 */
package com.nhn.android.calendar.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeAnniversaryUseCase_Factory implements Factory<ChangeAnniversaryUseCase> {

    /**
     * The nested holder defers building the shared factory until create first runs and relies on
     * class initialization for thread safety.
     */
    private static final class InstanceHolder {
        static final ChangeAnniversaryUseCase_Factory INSTANCE = new ChangeAnniversaryUseCase_Factory();
    }

    @Override
    public ChangeAnniversaryUseCase get() {
        return newInstance();
    }

    public static ChangeAnniversaryUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChangeAnniversaryUseCase newInstance() {
        return new ChangeAnniversaryUseCase();
    }
}
