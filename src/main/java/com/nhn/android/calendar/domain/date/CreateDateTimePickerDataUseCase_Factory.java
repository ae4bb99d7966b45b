/*
 * Dagger factory for CreateDateTimePickerDataUseCase, a class built with a no-argument
 * constructor. All callers of create share one factory object, and every get yields a brand-new
 * use case.
 */
package com.nhn.android.calendar.domain.date;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateDateTimePickerDataUseCase_Factory implements Factory<CreateDateTimePickerDataUseCase> {

    /**
     * The holder-class pattern gives lazy, lock-free, one-time construction of the shared factory,
     * because the JVM runs this class's static initializer only once.
     */
    private static final class InstanceHolder {
        static final CreateDateTimePickerDataUseCase_Factory INSTANCE = new CreateDateTimePickerDataUseCase_Factory();
    }

    @Override
    public CreateDateTimePickerDataUseCase get() {
        return newInstance();
    }

    public static CreateDateTimePickerDataUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CreateDateTimePickerDataUseCase newInstance() {
        return new CreateDateTimePickerDataUseCase();
    }
}
