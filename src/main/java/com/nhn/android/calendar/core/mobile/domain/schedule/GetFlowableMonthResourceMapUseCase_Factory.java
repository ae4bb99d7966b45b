/*
 * Builds GetFlowableMonthResourceMapUseCase objects for Dagger from a MonthResourceCache, a
 * GetMonthResourceMapUseCase and a coroutine dispatcher, and the metadata records the IoDispatcher
 * qualifier among these inputs. The three providers are kept unresolved until get(), which
 * resolves them left to right and passes them to newInstance(), so each call yields a new use
 * case.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule;

import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetFlowableMonthResourceMapUseCase_Factory implements Factory<GetFlowableMonthResourceMapUseCase> {
  private final Provider<MonthResourceCache> monthResourceCache;

  // Because the factory holds a provider rather than the use case, GetMonthResourceMapUseCase is
  // requested again on every get(). Whether that returns a new object depends on how its own
  // binding is scoped.
  private final Provider<GetMonthResourceMapUseCase> getMonthResourceMap;

  private final Provider<CoroutineDispatcher> ioDispatcher;

  public GetFlowableMonthResourceMapUseCase_Factory(
      Provider<MonthResourceCache> monthResourceCache,
      Provider<GetMonthResourceMapUseCase> getMonthResourceMap,
      Provider<CoroutineDispatcher> ioDispatcher) {
    this.monthResourceCache = monthResourceCache;
    this.getMonthResourceMap = getMonthResourceMap;
    this.ioDispatcher = ioDispatcher;
  }

  @Override
  public GetFlowableMonthResourceMapUseCase get() {
    // The cache resolves first, then the map use case, then the dispatcher. A null provider field
    // throws NullPointerException here.
    return newInstance(monthResourceCache.get(), getMonthResourceMap.get(), ioDispatcher.get());
  }

  public static GetFlowableMonthResourceMapUseCase_Factory create(
      Provider<MonthResourceCache> monthResourceCache,
      Provider<GetMonthResourceMapUseCase> getMonthResourceMap,
      Provider<CoroutineDispatcher> ioDispatcher) {
    return new GetFlowableMonthResourceMapUseCase_Factory(monthResourceCache, getMonthResourceMap, ioDispatcher);
  }

  public static GetFlowableMonthResourceMapUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<MonthResourceCache> monthResourceCache,
      javax.inject.Provider<GetMonthResourceMapUseCase> getMonthResourceMap,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcher) {
    // Each javax.inject provider is wrapped once with Providers.asDaggerProvider before it is
    // stored, not on every get().
    return new GetFlowableMonthResourceMapUseCase_Factory(Providers.asDaggerProvider(monthResourceCache), Providers.asDaggerProvider(getMonthResourceMap), Providers.asDaggerProvider(ioDispatcher));
  }

  public static GetFlowableMonthResourceMapUseCase newInstance(MonthResourceCache monthResourceCache,
      GetMonthResourceMapUseCase getMonthResourceMap, CoroutineDispatcher ioDispatcher) {
    // Forwards its three arguments unchanged, for building the use case from objects that are
    // already resolved.
    return new GetFlowableMonthResourceMapUseCase(monthResourceCache, getMonthResourceMap, ioDispatcher);
  }
}
