/*
 * Dagger factory that builds a new SettingViewModel on every get() call from four providers: the
 * application context, the skin-theme observer use case, the installed theme catalog use case and
 * the synchronizer. The class-level qualifier metadata records that the Context comes from the
 * application-context binding. Providers are stored rather than values, so each get() asks every
 * provider again and receives whatever that provider's own scope yields. The static methods give
 * the same construction from Dagger providers, from javax.inject providers, or from plain values.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.logic;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetInstalledThemeCatalogItemUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveSelectedSkinThemeIdUseCase;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@ScopeMetadata
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
    // Fields are declared in a different order from the constructor parameters; they are assigned
    // by name, so only the constructor's parameter order matters to callers.
    private final Provider<Context> context;
    private final Provider<GetInstalledThemeCatalogItemUseCase> getThemeCatalogUseCase;
    private final Provider<ObserveSelectedSkinThemeIdUseCase> observeSkinThemeUseCase;
    private final Provider<Synchronizer> synchronizer;

    // Parameter order is context, skin-theme observer, theme catalog, synchronizer; create and
    // createFromJavax keep the same order.
    public SettingViewModel_Factory(Provider<Context> contextProvider, Provider<ObserveSelectedSkinThemeIdUseCase> observeSkinThemeUseCaseProvider, Provider<GetInstalledThemeCatalogItemUseCase> getThemeCatalogUseCaseProvider, Provider<Synchronizer> synchronizerProvider) {
        this.context = contextProvider;
        this.observeSkinThemeUseCase = observeSkinThemeUseCaseProvider;
        this.getThemeCatalogUseCase = getThemeCatalogUseCaseProvider;
        this.synchronizer = synchronizerProvider;
    }

    @Override
    public SettingViewModel get() {
        // Arguments follow the SettingViewModel constructor's order, and a fresh instance is
        // returned each time since nothing is cached in this factory.
        return newInstance(this.context.get(), this.observeSkinThemeUseCase.get(), this.getThemeCatalogUseCase.get(), this.synchronizer.get());
    }

    public static SettingViewModel_Factory create(Provider<Context> contextProvider, Provider<ObserveSelectedSkinThemeIdUseCase> observeSkinThemeUseCaseProvider, Provider<GetInstalledThemeCatalogItemUseCase> getThemeCatalogUseCaseProvider, Provider<Synchronizer> synchronizerProvider) {
        return new SettingViewModel_Factory(contextProvider, observeSkinThemeUseCaseProvider, getThemeCatalogUseCaseProvider, synchronizerProvider);
    }

    public static SettingViewModel_Factory createFromJavax(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ObserveSelectedSkinThemeIdUseCase> observeSkinThemeUseCaseProvider, javax.inject.Provider<GetInstalledThemeCatalogItemUseCase> getThemeCatalogUseCaseProvider, javax.inject.Provider<Synchronizer> synchronizerProvider) {
        // Wraps each javax.inject provider in a Dagger provider so the same constructor serves
        // both provider types.
        return new SettingViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(observeSkinThemeUseCaseProvider), Providers.asDaggerProvider(getThemeCatalogUseCaseProvider), Providers.asDaggerProvider(synchronizerProvider));
    }

    // Direct construction without providers, for when every dependency is already at hand.
    public static SettingViewModel newInstance(Context context, ObserveSelectedSkinThemeIdUseCase observeSkinThemeUseCase, GetInstalledThemeCatalogItemUseCase getThemeCatalogUseCase, Synchronizer synchronizer) {
        return new SettingViewModel(context, observeSkinThemeUseCase, getThemeCatalogUseCase, synchronizer);
    }
}
