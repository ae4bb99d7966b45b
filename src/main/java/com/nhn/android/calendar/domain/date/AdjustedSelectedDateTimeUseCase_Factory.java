/*
 * Dagger factory for AdjustedSelectedDateTimeUseCase, whose constructor takes no arguments. One
 * factory object is shared, while every get call constructs a separate use case.
 */
package com.nhn.android.calendar.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdjustedSelectedDateTimeUseCase_Factory implements Factory<AdjustedSelectedDateTimeUseCase> {

    /**
     * The class loader initializes this nested class only when create first touches it, which
     * guarantees the shared factory is built once and only on demand.
     */
    private static final class InstanceHolder {
        static final AdjustedSelectedDateTimeUseCase_Factory INSTANCE = new AdjustedSelectedDateTimeUseCase_Factory();
    }

    @Override
    public AdjustedSelectedDateTimeUseCase get() {
        return newInstance();
    }

    public static AdjustedSelectedDateTimeUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdjustedSelectedDateTimeUseCase newInstance() {
        return new AdjustedSelectedDateTimeUseCase();
    }
}
