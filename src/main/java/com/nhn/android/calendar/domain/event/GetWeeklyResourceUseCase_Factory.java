/*
 * Builds GetWeeklyResourceUseCase objects for Dagger from four providers: the month resource
 * cache, a GetDayResourceListUseCase, the month schedule loader delegate and an IO-qualified
 * CoroutineDispatcher. get() reads each provider in constructor order and passes the values to
 * newInstance, which calls the constructor. GetDayResourceListUseCase_Factory implements
 * Factory<GetDayResourceListUseCase>, so an instance of it can serve as the second provider. In
 * that case a get() here also runs that factory's nine lookups and builds a new day-list use case.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;
import com.nhn.android.calendar.data.util.MonthScheduleLoaderDelegate;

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
public final class GetWeeklyResourceUseCase_Factory implements Factory<GetWeeklyResourceUseCase> {
  private final Provider<MonthResourceCache> monthResourceCacheProvider;

  /**
   * Holding a provider instead of the use case means a GetDayResourceListUseCase is obtained only
   * when get() runs, not when this factory is built.
   */
  private final Provider<GetDayResourceListUseCase> getDayResourceListUseCaseProvider;

  private final Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetWeeklyResourceUseCase_Factory(Provider<MonthResourceCache> monthResourceCacheProvider,
      Provider<GetDayResourceListUseCase> getDayResourceListUseCaseProvider,
      Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.monthResourceCacheProvider = monthResourceCacheProvider;
    this.getDayResourceListUseCaseProvider = getDayResourceListUseCaseProvider;
    this.monthScheduleLoaderDelegateProvider = monthScheduleLoaderDelegateProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetWeeklyResourceUseCase get() {
    // Each call makes four provider lookups in order and returns a new object. A failure in any
    // lookup stops construction before the later providers are asked.
    return newInstance(monthResourceCacheProvider.get(), getDayResourceListUseCaseProvider.get(), monthScheduleLoaderDelegateProvider.get(), coroutineDispatcherProvider.get());
  }

  public static GetWeeklyResourceUseCase_Factory create(
      Provider<MonthResourceCache> monthResourceCacheProvider,
      Provider<GetDayResourceListUseCase> getDayResourceListUseCaseProvider,
      Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetWeeklyResourceUseCase_Factory(monthResourceCacheProvider, getDayResourceListUseCaseProvider, monthScheduleLoaderDelegateProvider, coroutineDispatcherProvider);
  }

  public static GetWeeklyResourceUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<MonthResourceCache> monthResourceCacheProvider,
      javax.inject.Provider<GetDayResourceListUseCase> getDayResourceListUseCaseProvider,
      javax.inject.Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider,
      javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Each javax.inject provider is adapted once, here, so get() works only with Dagger providers.
    return new GetWeeklyResourceUseCase_Factory(Providers.asDaggerProvider(monthResourceCacheProvider), Providers.asDaggerProvider(getDayResourceListUseCaseProvider), Providers.asDaggerProvider(monthScheduleLoaderDelegateProvider), Providers.asDaggerProvider(coroutineDispatcherProvider));
  }

  public static GetWeeklyResourceUseCase newInstance(MonthResourceCache monthResourceCache,
      GetDayResourceListUseCase getDayResourceListUseCase,
      MonthScheduleLoaderDelegate monthScheduleLoaderDelegate,
      CoroutineDispatcher coroutineDispatcher) {
    return new GetWeeklyResourceUseCase(monthResourceCache, getDayResourceListUseCase, monthScheduleLoaderDelegate, coroutineDispatcher);
  }
}
