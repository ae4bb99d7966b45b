/*
 * Dagger-generated factory that builds DefaultBottomSheetEventDispatcher from a coroutine
 * dispatcher provider and a coroutine scope provider. The annotations record that the binding is
 * ActivityRetainedScoped and that the two inputs carry the MainDispatcher and ApplicationScope
 * qualifiers.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata({
    "com.nhn.android.calendar.core.common.di.MainDispatcher",
    "com.nhn.android.calendar.core.common.di.ApplicationScope"
})
@DaggerGenerated
public final class DefaultBottomSheetEventDispatcher_Factory implements Factory<DefaultBottomSheetEventDispatcher> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public DefaultBottomSheetEventDispatcher_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.scopeProvider = scopeProvider;
    }

    public static DefaultBottomSheetEventDispatcher_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
        return new DefaultBottomSheetEventDispatcher_Factory(dispatcherProvider, scopeProvider);
    }

    // Wraps each javax.inject provider with Providers.asDaggerProvider, then builds the factory
    // the same way create does.
    public static DefaultBottomSheetEventDispatcher_Factory createFromJavaxProviders(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider, javax.inject.Provider<CoroutineScope> scopeProvider) {
        return new DefaultBottomSheetEventDispatcher_Factory(Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(scopeProvider));
    }

    // Calls the constructor directly with ready values and skips the providers.
    public static DefaultBottomSheetEventDispatcher newInstance(CoroutineDispatcher dispatcher, CoroutineScope scope) {
        return new DefaultBottomSheetEventDispatcher(dispatcher, scope);
    }

    @Override
    public DefaultBottomSheetEventDispatcher get() {
        // Each get() asks both providers again, dispatcher first, and builds a new instance;
        // keeping one instance per scope is not done in this class.
        return newInstance(this.dispatcherProvider.get(), this.scopeProvider.get());
    }
}
