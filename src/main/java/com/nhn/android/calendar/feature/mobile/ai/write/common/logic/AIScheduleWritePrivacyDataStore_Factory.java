/*
 * Dagger factory for the singleton-scoped AIScheduleWritePrivacyDataStore, which needs the
 * application context, an application-wide coroutine scope and the IO dispatcher, matching the
 * three qualifiers recorded in the metadata. Providers stay unresolved until get, which pulls one
 * value from each and passes them to newInstance in context, scope, dispatcher order.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.nhn.android.calendar.core.common.di.ApplicationScope", "com.nhn.android.calendar.core.common.di.IoDispatcher"})
@ScopeMetadata("javax.inject.Singleton")
public final class AIScheduleWritePrivacyDataStore_Factory implements Factory<AIScheduleWritePrivacyDataStore> {
    // Field order differs from constructor order; the constructor takes context first, then scope,
    // then dispatcher, and the typed providers stop a mismatched assignment from compiling.
    private final Provider<CoroutineScope> appScopeProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public AIScheduleWritePrivacyDataStore_Factory(Provider<Context> provider, Provider<CoroutineScope> provider2, Provider<CoroutineDispatcher> provider3) {
        this.contextProvider = provider;
        this.appScopeProvider = provider2;
        this.ioDispatcherProvider = provider3;
    }

    public static AIScheduleWritePrivacyDataStore_Factory create(Provider<Context> provider, Provider<CoroutineScope> provider2, Provider<CoroutineDispatcher> provider3) {
        return new AIScheduleWritePrivacyDataStore_Factory(provider, provider2, provider3);
    }

    public static AIScheduleWritePrivacyDataStore_Factory createFromJavax(javax.inject.Provider<Context> provider, javax.inject.Provider<CoroutineScope> provider2, javax.inject.Provider<CoroutineDispatcher> provider3) {
        // Each javax provider is wrapped on its own, keeping the same context, scope, dispatcher
        // order as the main constructor.
        return new AIScheduleWritePrivacyDataStore_Factory(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2), Providers.asDaggerProvider(provider3));
    }

    public static AIScheduleWritePrivacyDataStore newInstance(Context context, CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher) {
        return new AIScheduleWritePrivacyDataStore(context, coroutineScope, coroutineDispatcher);
    }

    @Override
    public AIScheduleWritePrivacyDataStore get() {
        // A new store is built on every call here; the singleton scope recorded above is what
        // keeps one store per component.
        return newInstance(this.contextProvider.get(), this.appScopeProvider.get(), this.ioDispatcherProvider.get());
    }
}
