/*
 * Creates SettingLegalNoticeViewModel instances for Dagger from a Context provider and a
 * CoroutineDispatcher provider carrying the IoDispatcher qualifier.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SettingLegalNoticeViewModel_Factory implements Factory<SettingLegalNoticeViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public SettingLegalNoticeViewModel_Factory(Provider<Context> contextProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SettingLegalNoticeViewModel get() {
        // Each call asks both providers again and returns a new view model; the factory itself
        // keeps no instance.
        return newInstance(contextProvider.get(), dispatcherProvider.get());
    }

    /**
     * Overload for javax.inject providers: each one is adapted with Providers.asDaggerProvider and
     * then stored exactly like the Dagger-provider overload stores its arguments.
     */
    public static SettingLegalNoticeViewModel_Factory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        return new SettingLegalNoticeViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(dispatcherProvider));
    }

    public static SettingLegalNoticeViewModel_Factory create(Provider<Context> contextProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new SettingLegalNoticeViewModel_Factory(contextProvider, dispatcherProvider);
    }

    /**
     * Static path for callers that already hold the resolved Context and dispatcher, so no
     * providers are involved.
     */
    public static SettingLegalNoticeViewModel newInstance(Context context,
            CoroutineDispatcher dispatcher) {
        return new SettingLegalNoticeViewModel(context, dispatcher);
    }
}
