/*
 * Supplies UpdateLunarUseCase to Dagger with no constructor inputs. Every create returns the same
 * factory, and each get constructs a separate use case.
 */
package com.nhn.android.calendar.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateLunarUseCase_Factory implements Factory<UpdateLunarUseCase> {

    /**
     * This nested class delays creating the singleton factory until create is first called, and
     * JVM class initialization keeps that creation to a single time.
     */
    private static final class InstanceHolder {
        static final UpdateLunarUseCase_Factory INSTANCE = new UpdateLunarUseCase_Factory();
    }

    @Override
    public UpdateLunarUseCase get() {
        return newInstance();
    }

    public static UpdateLunarUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UpdateLunarUseCase newInstance() {
        return new UpdateLunarUseCase();
    }
}
