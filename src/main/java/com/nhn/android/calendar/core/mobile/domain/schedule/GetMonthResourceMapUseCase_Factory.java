/*
 * Builds GetMonthResourceMapUseCase objects for Dagger from a MonthResourceCache, a
 * GetMonthResourceUseCase and a PerformanceTracker. No qualifier is recorded, so each input is
 * matched by its type alone. get() resolves the three providers in order and passes them to
 * newInstance(), producing a new use case per call. create() takes Dagger providers, while
 * createFromJavaxProviders() adapts javax.inject ones first.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import com.nhn.android.calendar.core.common.performace.PerformanceTracker;
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetMonthResourceMapUseCase_Factory implements Factory<GetMonthResourceMapUseCase> {
  private final Provider<MonthResourceCache> monthResourceCache;

  // This provider is resolved afresh on every get(). That use case has sixteen dependencies of its
  // own, so the binding's scope decides how much work each get() triggers.
  private final Provider<GetMonthResourceUseCase> getMonthResource;

  private final Provider<PerformanceTracker> performanceTracker;

  public GetMonthResourceMapUseCase_Factory(Provider<MonthResourceCache> monthResourceCache,
      Provider<GetMonthResourceUseCase> getMonthResource,
      Provider<PerformanceTracker> performanceTracker) {
    this.monthResourceCache = monthResourceCache;
    this.getMonthResource = getMonthResource;
    this.performanceTracker = performanceTracker;
  }

  @Override
  public GetMonthResourceMapUseCase get() {
    // Resolution runs left to right: the cache, then the month resource use case, then the
    // tracker. A null provider field throws NullPointerException here.
    return newInstance(monthResourceCache.get(), getMonthResource.get(), performanceTracker.get());
  }

  public static GetMonthResourceMapUseCase_Factory create(
      Provider<MonthResourceCache> monthResourceCache,
      Provider<GetMonthResourceUseCase> getMonthResource,
      Provider<PerformanceTracker> performanceTracker) {
    return new GetMonthResourceMapUseCase_Factory(monthResourceCache, getMonthResource, performanceTracker);
  }

  public static GetMonthResourceMapUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<MonthResourceCache> monthResourceCache,
      javax.inject.Provider<GetMonthResourceUseCase> getMonthResource,
      javax.inject.Provider<PerformanceTracker> performanceTracker) {
    return new GetMonthResourceMapUseCase_Factory(Providers.asDaggerProvider(monthResourceCache), Providers.asDaggerProvider(getMonthResource), Providers.asDaggerProvider(performanceTracker));
  }

  public static GetMonthResourceMapUseCase newInstance(MonthResourceCache monthResourceCache,
      GetMonthResourceUseCase getMonthResource, PerformanceTracker performanceTracker) {
    // Forwards its arguments unchanged to the use case constructor and does no checks of its own.
    return new GetMonthResourceMapUseCase(monthResourceCache, getMonthResource, performanceTracker);
  }
}
