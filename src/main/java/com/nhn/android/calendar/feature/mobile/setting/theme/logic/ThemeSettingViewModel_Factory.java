/*
 * Builds ThemeSettingViewModel instances for Dagger from fifteen providers, one for each view
 * model constructor argument. The constructor, create or createWrapped stores the providers
 * without calling them. Each call to get() asks every provider for a value and passes the results
 * to newInstance, which calls the view model constructor in the same argument order. The factory
 * caches no view model and no dependency, so whether two view models share an object depends only
 * on the providers handed in. createWrapped is the entry for javax.inject providers: it adapts
 * each one to Dagger's Provider type before storing it.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ClearSkinThemeSelectionUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetThemeCatalogUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetThemeIpCodeUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.MarkSkinThemeDownloadedUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveDownloadedThemeIdsUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveInstalledThemesUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveSelectedSkinThemeIdUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.SelectSkinThemeUseCase;
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOption;
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor;
import com.nhn.android.calendar.work.mobile.theme.ThemeDownloadStarter;
import com.nhn.android.calendar.work.mobile.theme.ThemeDownloadStatusObserver;
import com.nhn.android.calendar.work.mobile.theme.ThemeUpdateCheckStarter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty scope metadata means the view model binding carries no scope annotation. The qualifier
 * metadata lists the two qualifier annotations found on the view model's injected parameters. The
 * factory does nothing with either at run time, so the right qualified bindings depend entirely on
 * the providers the caller passes in.
 */
@ScopeMetadata
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext",
        "com.nhn.android.calendar.core.common.di.ApplicationScope"
})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ThemeSettingViewModel_Factory implements Factory<ThemeSettingViewModel> {
    // Each field holds the provider for one view model constructor argument. They are read only
    // inside get(), so no dependency is created or looked up until a view model is actually
    // requested.
    private final Provider<Context> context;

    private final Provider<ObserveInstalledThemesUseCase> observeInstalledThemesUseCase;

    private final Provider<ObserveDownloadedThemeIdsUseCase> observeDownloadedThemeIdsUseCase;

    private final Provider<ObserveSelectedSkinThemeIdUseCase> observeSelectedSkinThemeIdUseCase;

    private final Provider<ThemeDownloadStatusObserver> themeDownloadStatusObserver;

    private final Provider<GetThemeCatalogUseCase> getThemeCatalogUseCase;

    private final Provider<ThemeDownloadStarter> themeDownloadStarter;

    private final Provider<ThemeUpdateCheckStarter> themeUpdateCheckStarter;

    private final Provider<SelectSkinThemeUseCase> selectSkinThemeUseCase;

    private final Provider<ClearSkinThemeSelectionUseCase> clearSkinThemeSelectionUseCase;

    private final Provider<MarkSkinThemeDownloadedUseCase> markSkinThemeDownloadedUseCase;

    private final Provider<GetThemeIpCodeUseCase> getThemeIpCodeUseCase;

    private final Provider<SeasonalThemeOption> seasonalThemeOption;

    // Provider for the CoroutineScope argument. The factory only forwards the scope, so the
    // scope's lifetime comes from whatever the provider returns and has nothing to do with this
    // factory.
    private final Provider<CoroutineScope> coroutineScope;

    private final Provider<NetworkMonitor> networkMonitor;

    // Keeps the fifteen providers in the same order as the view model constructor's parameters.
    // Every parameter type is different, so passing them in the wrong order fails to compile
    // rather than quietly wiring one dependency into another's slot.
    public ThemeSettingViewModel_Factory(Provider<Context> context,
                                         Provider<ObserveInstalledThemesUseCase> observeInstalledThemesUseCase,
                                         Provider<ObserveDownloadedThemeIdsUseCase> observeDownloadedThemeIdsUseCase,
                                         Provider<ObserveSelectedSkinThemeIdUseCase> observeSelectedSkinThemeIdUseCase,
                                         Provider<ThemeDownloadStatusObserver> themeDownloadStatusObserver,
                                         Provider<GetThemeCatalogUseCase> getThemeCatalogUseCase,
                                         Provider<ThemeDownloadStarter> themeDownloadStarter,
                                         Provider<ThemeUpdateCheckStarter> themeUpdateCheckStarter,
                                         Provider<SelectSkinThemeUseCase> selectSkinThemeUseCase,
                                         Provider<ClearSkinThemeSelectionUseCase> clearSkinThemeSelectionUseCase,
                                         Provider<MarkSkinThemeDownloadedUseCase> markSkinThemeDownloadedUseCase,
                                         Provider<GetThemeIpCodeUseCase> getThemeIpCodeUseCase,
                                         Provider<SeasonalThemeOption> seasonalThemeOption,
                                         Provider<CoroutineScope> coroutineScope,
                                         Provider<NetworkMonitor> networkMonitor) {
        // These are plain assignments with no null checks. A null provider is accepted here and
        // only fails with a NullPointerException the first time get() dereferences it.
        this.context = context;
        this.observeInstalledThemesUseCase = observeInstalledThemesUseCase;
        this.observeDownloadedThemeIdsUseCase = observeDownloadedThemeIdsUseCase;
        this.observeSelectedSkinThemeIdUseCase = observeSelectedSkinThemeIdUseCase;
        this.themeDownloadStatusObserver = themeDownloadStatusObserver;
        this.getThemeCatalogUseCase = getThemeCatalogUseCase;
        this.themeDownloadStarter = themeDownloadStarter;
        this.themeUpdateCheckStarter = themeUpdateCheckStarter;
        this.selectSkinThemeUseCase = selectSkinThemeUseCase;
        this.clearSkinThemeSelectionUseCase = clearSkinThemeSelectionUseCase;
        this.markSkinThemeDownloadedUseCase = markSkinThemeDownloadedUseCase;
        this.getThemeIpCodeUseCase = getThemeIpCodeUseCase;
        this.seasonalThemeOption = seasonalThemeOption;
        this.coroutineScope = coroutineScope;
        this.networkMonitor = networkMonitor;
    }

    // Builds one new view model per call. It first resolves every provider and then delegates to
    // newInstance, so the provider path and the direct path construct the object the same way. Two
    // calls give two separate view models, though they may share dependencies if a provider
    // returns the same object each time.
    @Override
    public ThemeSettingViewModel get() {
        // Java evaluates the arguments left to right, so the providers are queried in declaration
        // order from context to networkMonitor. If, for example, the seventh provider throws, the
        // first six have already been asked, the remaining eight are never asked, and no view
        // model is built.
        return newInstance(context.get(), observeInstalledThemesUseCase.get(), observeDownloadedThemeIdsUseCase.get(), observeSelectedSkinThemeIdUseCase.get(), themeDownloadStatusObserver.get(), getThemeCatalogUseCase.get(), themeDownloadStarter.get(), themeUpdateCheckStarter.get(), selectSkinThemeUseCase.get(), clearSkinThemeSelectionUseCase.get(), markSkinThemeDownloadedUseCase.get(), getThemeIpCodeUseCase.get(), seasonalThemeOption.get(), coroutineScope.get(), networkMonitor.get());
    }

    // Static equivalent of the constructor for callers that already hold Dagger providers. It adds
    // no caching, so each call returns a separate factory instance over the same providers.
    public static ThemeSettingViewModel_Factory create(Provider<Context> context,
                                                       Provider<ObserveInstalledThemesUseCase> observeInstalledThemesUseCase,
                                                       Provider<ObserveDownloadedThemeIdsUseCase> observeDownloadedThemeIdsUseCase,
                                                       Provider<ObserveSelectedSkinThemeIdUseCase> observeSelectedSkinThemeIdUseCase,
                                                       Provider<ThemeDownloadStatusObserver> themeDownloadStatusObserver,
                                                       Provider<GetThemeCatalogUseCase> getThemeCatalogUseCase,
                                                       Provider<ThemeDownloadStarter> themeDownloadStarter,
                                                       Provider<ThemeUpdateCheckStarter> themeUpdateCheckStarter,
                                                       Provider<SelectSkinThemeUseCase> selectSkinThemeUseCase,
                                                       Provider<ClearSkinThemeSelectionUseCase> clearSkinThemeSelectionUseCase,
                                                       Provider<MarkSkinThemeDownloadedUseCase> markSkinThemeDownloadedUseCase,
                                                       Provider<GetThemeIpCodeUseCase> getThemeIpCodeUseCase,
                                                       Provider<SeasonalThemeOption> seasonalThemeOption,
                                                       Provider<CoroutineScope> coroutineScope,
                                                       Provider<NetworkMonitor> networkMonitor) {
        return new ThemeSettingViewModel_Factory(context, observeInstalledThemesUseCase, observeDownloadedThemeIdsUseCase, observeSelectedSkinThemeIdUseCase, themeDownloadStatusObserver, getThemeCatalogUseCase, themeDownloadStarter, themeUpdateCheckStarter, selectSkinThemeUseCase, clearSkinThemeSelectionUseCase, markSkinThemeDownloadedUseCase, getThemeIpCodeUseCase, seasonalThemeOption, coroutineScope, networkMonitor);
    }

    // Accepts the standard javax.inject.Provider interface instead of Dagger's own Provider type.
    // Callers that only hold the standard interface can still build this factory.
    public static ThemeSettingViewModel_Factory createWrapped(javax.inject.Provider<Context> context,
                                                              javax.inject.Provider<ObserveInstalledThemesUseCase> observeInstalledThemesUseCase,
                                                              javax.inject.Provider<ObserveDownloadedThemeIdsUseCase> observeDownloadedThemeIdsUseCase,
                                                              javax.inject.Provider<ObserveSelectedSkinThemeIdUseCase> observeSelectedSkinThemeIdUseCase,
                                                              javax.inject.Provider<ThemeDownloadStatusObserver> themeDownloadStatusObserver,
                                                              javax.inject.Provider<GetThemeCatalogUseCase> getThemeCatalogUseCase,
                                                              javax.inject.Provider<ThemeDownloadStarter> themeDownloadStarter,
                                                              javax.inject.Provider<ThemeUpdateCheckStarter> themeUpdateCheckStarter,
                                                              javax.inject.Provider<SelectSkinThemeUseCase> selectSkinThemeUseCase,
                                                              javax.inject.Provider<ClearSkinThemeSelectionUseCase> clearSkinThemeSelectionUseCase,
                                                              javax.inject.Provider<MarkSkinThemeDownloadedUseCase> markSkinThemeDownloadedUseCase,
                                                              javax.inject.Provider<GetThemeIpCodeUseCase> getThemeIpCodeUseCase,
                                                              javax.inject.Provider<SeasonalThemeOption> seasonalThemeOption,
                                                              javax.inject.Provider<CoroutineScope> coroutineScope,
                                                              javax.inject.Provider<NetworkMonitor> networkMonitor) {
        // Each argument is passed through Providers.asDaggerProvider before reaching the
        // constructor. After that the factory behaves exactly like one built through create, and
        // get() still calls every wrapped provider once per view model.
        return new ThemeSettingViewModel_Factory(Providers.asDaggerProvider(context), Providers.asDaggerProvider(observeInstalledThemesUseCase), Providers.asDaggerProvider(observeDownloadedThemeIdsUseCase), Providers.asDaggerProvider(observeSelectedSkinThemeIdUseCase), Providers.asDaggerProvider(themeDownloadStatusObserver), Providers.asDaggerProvider(getThemeCatalogUseCase), Providers.asDaggerProvider(themeDownloadStarter), Providers.asDaggerProvider(themeUpdateCheckStarter), Providers.asDaggerProvider(selectSkinThemeUseCase), Providers.asDaggerProvider(clearSkinThemeSelectionUseCase), Providers.asDaggerProvider(markSkinThemeDownloadedUseCase), Providers.asDaggerProvider(getThemeIpCodeUseCase), Providers.asDaggerProvider(seasonalThemeOption), Providers.asDaggerProvider(coroutineScope), Providers.asDaggerProvider(networkMonitor));
    }

    // Constructs the view model from values that are already resolved, with no providers involved.
    // get() routes through here, so changing how the view model is built only needs this one place
    // updated. Callers that already hold all fifteen dependencies can call it directly.
    public static ThemeSettingViewModel newInstance(Context context,
                                                    ObserveInstalledThemesUseCase observeInstalledThemesUseCase,
                                                    ObserveDownloadedThemeIdsUseCase observeDownloadedThemeIdsUseCase,
                                                    ObserveSelectedSkinThemeIdUseCase observeSelectedSkinThemeIdUseCase,
                                                    ThemeDownloadStatusObserver themeDownloadStatusObserver,
                                                    GetThemeCatalogUseCase getThemeCatalogUseCase,
                                                    ThemeDownloadStarter themeDownloadStarter,
                                                    ThemeUpdateCheckStarter themeUpdateCheckStarter,
                                                    SelectSkinThemeUseCase selectSkinThemeUseCase,
                                                    ClearSkinThemeSelectionUseCase clearSkinThemeSelectionUseCase,
                                                    MarkSkinThemeDownloadedUseCase markSkinThemeDownloadedUseCase,
                                                    GetThemeIpCodeUseCase getThemeIpCodeUseCase,
                                                    SeasonalThemeOption seasonalThemeOption,
                                                    CoroutineScope coroutineScope, NetworkMonitor networkMonitor) {
        // Arguments are forwarded unchanged and in the same order to the view model constructor;
        // nothing here validates or transforms them.
        return new ThemeSettingViewModel(context, observeInstalledThemesUseCase, observeDownloadedThemeIdsUseCase, observeSelectedSkinThemeIdUseCase, themeDownloadStatusObserver, getThemeCatalogUseCase, themeDownloadStarter, themeUpdateCheckStarter, selectSkinThemeUseCase, clearSkinThemeSelectionUseCase, markSkinThemeDownloadedUseCase, getThemeIpCodeUseCase, seasonalThemeOption, coroutineScope, networkMonitor);
    }
}
