/*
 * Builds MonthViewModel from ten providers. The constructor, create and createFromJavaxProviders
 * all store the providers. Each get call resolves every provider and passes the results in fixed
 * order to provideMonthViewModel, which calls the MonthViewModel constructor. No state is shared
 * between calls, so every get yields a new view model.
 */
package com.nhn.android.calendar.feature.mobile.month.logic;

import com.nhn.android.calendar.core.common.app.event.AppEvent;
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler;
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler;
import com.nhn.android.calendar.core.mobile.domain.GetSolarYearMonthRangeUseCase;
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventRepository;
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;
import com.nhn.android.calendar.core.mobile.domain.schedule.GetFlowableMonthResourceMapUseCase;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MonthViewModel_Factory implements Factory<MonthViewModel> {

    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * assignments in the constructor decide which provider feeds which argument.
     */
    private final Provider<AnnualEventRepository> annualEventRepositoryProvider;

    private final Provider<AppDateHandler> appDateHandlerProvider;
    private final Provider<AppEventHandler<AppEvent>> appEventHandlerProvider;

    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<GetFlowableMonthResourceMapUseCase> flowableMonthResourceMapUseCaseProvider;

    private final Provider<MonthEventSender> monthEventSenderProvider;

    private final Provider<MonthNds> monthNdsProvider;

    private final Provider<MonthResourceCache> monthResourceCacheProvider;

    private final Provider<GetSolarYearMonthRangeUseCase> solarYearMonthRangeUseCaseProvider;

    private final Provider<StickerRepository> stickerRepositoryProvider;

    /**
     * Parameters are positional: provider is configuration, provider2 the flowable month resource
     * map use case, provider3 annual events, provider4 the solar year-month range use case,
     * provider5 the month resource cache, provider6 the date handler, provider7 stickers,
     * provider8 the event sender, provider9 the NDS hook and provider10 the app event handler. For
     * example, provider8 becomes monthEventSenderProvider and ends up as the eighth MonthViewModel
     * argument.
     */
    public MonthViewModel_Factory(Provider<ConfigurationRepository> provider, Provider<GetFlowableMonthResourceMapUseCase> provider2, Provider<AnnualEventRepository> provider3, Provider<GetSolarYearMonthRangeUseCase> provider4, Provider<MonthResourceCache> provider5, Provider<AppDateHandler> provider6, Provider<StickerRepository> provider7, Provider<MonthEventSender> provider8, Provider<MonthNds> provider9, Provider<AppEventHandler<AppEvent>> provider10) {
        this.configurationRepositoryProvider = provider;
        this.flowableMonthResourceMapUseCaseProvider = provider2;
        this.annualEventRepositoryProvider = provider3;
        this.solarYearMonthRangeUseCaseProvider = provider4;
        this.monthResourceCacheProvider = provider5;
        this.appDateHandlerProvider = provider6;
        this.stickerRepositoryProvider = provider7;
        this.monthEventSenderProvider = provider8;
        this.monthNdsProvider = provider9;
        this.appEventHandlerProvider = provider10;
    }

    @Override
    public MonthViewModel get() {
        // Each provider is resolved here on every call, so swapping two arguments in this list
        // would feed the view model the wrong dependency if the types allowed it.
        return provideMonthViewModel(this.configurationRepositoryProvider.get(), this.flowableMonthResourceMapUseCaseProvider.get(), this.annualEventRepositoryProvider.get(), this.solarYearMonthRangeUseCaseProvider.get(), this.monthResourceCacheProvider.get(), this.appDateHandlerProvider.get(), this.stickerRepositoryProvider.get(), this.monthEventSenderProvider.get(), this.monthNdsProvider.get(), this.appEventHandlerProvider.get());
    }

    public static MonthViewModel_Factory create(Provider<ConfigurationRepository> provider, Provider<GetFlowableMonthResourceMapUseCase> provider2, Provider<AnnualEventRepository> provider3, Provider<GetSolarYearMonthRangeUseCase> provider4, Provider<MonthResourceCache> provider5, Provider<AppDateHandler> provider6, Provider<StickerRepository> provider7, Provider<MonthEventSender> provider8, Provider<MonthNds> provider9, Provider<AppEventHandler<AppEvent>> provider10) {
        return new MonthViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider in the same positional
     * order, then delegates to the constructor.
     */
    public static MonthViewModel_Factory createFromJavaxProviders(javax.inject.Provider<ConfigurationRepository> provider, javax.inject.Provider<GetFlowableMonthResourceMapUseCase> provider2, javax.inject.Provider<AnnualEventRepository> provider3, javax.inject.Provider<GetSolarYearMonthRangeUseCase> provider4, javax.inject.Provider<MonthResourceCache> provider5, javax.inject.Provider<AppDateHandler> provider6, javax.inject.Provider<StickerRepository> provider7, javax.inject.Provider<MonthEventSender> provider8, javax.inject.Provider<MonthNds> provider9, javax.inject.Provider<AppEventHandler<AppEvent>> provider10) {
        return new MonthViewModel_Factory(Providers.asDaggerProvider(provider), Providers.asDaggerProvider(provider2), Providers.asDaggerProvider(provider3), Providers.asDaggerProvider(provider4), Providers.asDaggerProvider(provider5), Providers.asDaggerProvider(provider6), Providers.asDaggerProvider(provider7), Providers.asDaggerProvider(provider8), Providers.asDaggerProvider(provider9), Providers.asDaggerProvider(provider10));
    }

    /**
     * Static so callers holding ready instances can build the view model without providers; the
     * argument order mirrors the MonthViewModel constructor exactly.
     */
    public static MonthViewModel provideMonthViewModel(ConfigurationRepository configurationRepository, GetFlowableMonthResourceMapUseCase getFlowableMonthResourceMapUseCase, AnnualEventRepository annualEventRepository, GetSolarYearMonthRangeUseCase getSolarYearMonthRangeUseCase, MonthResourceCache monthResourceCache, AppDateHandler appDateHandler, StickerRepository stickerRepository, MonthEventSender monthEventSender, MonthNds monthNds, AppEventHandler<AppEvent> appEventHandler) {
        return new MonthViewModel(configurationRepository, getFlowableMonthResourceMapUseCase, annualEventRepository, getSolarYearMonthRangeUseCase, monthResourceCache, appDateHandler, stickerRepository, monthEventSender, monthNds, appEventHandler);
    }
}
