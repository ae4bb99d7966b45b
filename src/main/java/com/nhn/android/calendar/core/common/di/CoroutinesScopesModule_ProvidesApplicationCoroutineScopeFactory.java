/*
 * Dagger factory that builds the application CoroutineScope. It pulls a dispatcher from the
 * injected provider, which the qualifier metadata marks as the Default dispatcher. It passes that
 * dispatcher to CoroutinesScopesModule.INSTANCE.providesApplicationCoroutineScope and rejects a
 * null result.
 */
package com.nhn.android.calendar.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.nhn.android.calendar.core.common.di.ApplicationScope", "com.nhn.android.calendar.core.common.di.DefaultDispatcher"})
@DaggerGenerated
public final class CoroutinesScopesModule_ProvidesApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
    // Stored as a Provider rather than a dispatcher, so the dispatcher is fetched only when get
    // runs.
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public CoroutinesScopesModule_ProvidesApplicationCoroutineScopeFactory(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CoroutineScope get() {
        // Each get asks the provider again and builds a new scope. Sharing one scope relies on the
        // component's Singleton scoping.
        return provideApplicationCoroutineScope(dispatcherProvider.get());
    }

    public static CoroutinesScopesModule_ProvidesApplicationCoroutineScopeFactory create(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new CoroutinesScopesModule_ProvidesApplicationCoroutineScopeFactory(dispatcherProvider);
    }

    // Adapts a javax.inject Provider to Dagger's Provider type, so both kinds can feed the same
    // constructor.
    public static CoroutinesScopesModule_ProvidesApplicationCoroutineScopeFactory createFromJavaxProvider(
            javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        return new CoroutinesScopesModule_ProvidesApplicationCoroutineScopeFactory(Providers.asDaggerProvider(dispatcherProvider));
    }

    // Static entry for callers that already hold a dispatcher. The module is a singleton object
    // reached through INSTANCE, so no module instance is passed.
    public static CoroutineScope provideApplicationCoroutineScope(
            CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(CoroutinesScopesModule.INSTANCE.providesApplicationCoroutineScope(dispatcher));
    }
}
