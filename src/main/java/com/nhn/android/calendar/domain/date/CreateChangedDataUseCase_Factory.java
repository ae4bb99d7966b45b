/*
 * Produces CreateChangedDataUseCase instances for Dagger. There are no inputs to inject, so a
 * single shared factory suffices, and each get call still creates a distinct use case.
 */
package com.nhn.android.calendar.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateChangedDataUseCase_Factory implements Factory<CreateChangedDataUseCase> {

    /**
     * INSTANCE is created the first time create reads it, and JVM class-initialization rules make
     * that creation happen exactly once across threads.
     */
    private static final class InstanceHolder {
        static final CreateChangedDataUseCase_Factory INSTANCE = new CreateChangedDataUseCase_Factory();
    }

    @Override
    public CreateChangedDataUseCase get() {
        return newInstance();
    }

    public static CreateChangedDataUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CreateChangedDataUseCase newInstance() {
        return new CreateChangedDataUseCase();
    }
}
