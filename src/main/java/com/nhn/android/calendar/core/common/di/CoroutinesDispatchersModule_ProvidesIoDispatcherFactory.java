/*
 * Dagger factory for the IO dispatcher, built the same way as the Default and Main factories.
 * create wraps a module, get and provideIoDispatcher call its providesIoDispatcher, and a null
 * result throws instead of being returned.
 */
package com.nhn.android.calendar.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Scoping is left to the caller; get() itself calls providesIoDispatcher on the module every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class CoroutinesDispatchersModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutinesDispatchersModule module;

    /**
     * Holds the module passed in. A null module fails only at the first get, when
     * providesIoDispatcher is called on it.
     */
    public CoroutinesDispatchersModule_ProvidesIoDispatcherFactory(
            CoroutinesDispatchersModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher(module);
    }

    public static CoroutinesDispatchersModule_ProvidesIoDispatcherFactory create(
            CoroutinesDispatchersModule module) {
        return new CoroutinesDispatchersModule_ProvidesIoDispatcherFactory(module);
    }

    /**
     * Can be called directly with any module instance, which lets callers skip creating a factory.
     */
    public static CoroutineDispatcher provideIoDispatcher(CoroutinesDispatchersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
    }
}
