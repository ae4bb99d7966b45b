/*
 * Dagger factory that yields the Default dispatcher. get and the static provideDefaultDispatcher
 * both call providesDefaultDispatcher on the held module. checkNotNullFromProvides rejects a null
 * result with an exception.
 */
package com.nhn.android.calendar.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.common.di.DefaultDispatcher")
@DaggerGenerated
public final class CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutinesDispatchersModule module;

    /**
     * The caller supplies the module instance, and every later get reuses it.
     */
    public CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory(
            CoroutinesDispatchersModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return provideDefaultDispatcher(module);
    }

    public static CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory create(
            CoroutinesDispatchersModule module) {
        return new CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory(module);
    }

    /**
     * Static so callers can use it without a factory instance. The scope metadata records
     * Singleton, but caching is left to the component.
     */
    public static CoroutineDispatcher provideDefaultDispatcher(CoroutinesDispatchersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
    }
}
