/*
 * Dagger factory for the Main dispatcher. get forwards the held module to provideMainDispatcher,
 * which calls providesMainDispatcher and throws if it returns null.
 */
package com.nhn.android.calendar.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.common.di.MainDispatcher")
@DaggerGenerated
public final class CoroutinesDispatchersModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
    private final CoroutinesDispatchersModule module;

    public CoroutinesDispatchersModule_ProvidesMainDispatcherFactory(
            CoroutinesDispatchersModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return provideMainDispatcher(module);
    }

    /**
     * Builds a new factory on each call, unlike the holder-based create of
     * ProcessAppForegroundEvents_Factory, because each factory is bound to one module.
     */
    public static CoroutinesDispatchersModule_ProvidesMainDispatcherFactory create(
            CoroutinesDispatchersModule module) {
        return new CoroutinesDispatchersModule_ProvidesMainDispatcherFactory(module);
    }

    /**
     * The qualifier metadata names MainDispatcher, so the component matches this factory to
     * injection sites annotated with it.
     */
    public static CoroutineDispatcher provideMainDispatcher(CoroutinesDispatchersModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
    }
}
