/*
 * Supplies GetDayScheduleMapUseCase from a schedule repository, a month schedule loader delegate
 * and a coroutine dispatcher. create or createFromJavaxProviders stores the three providers, and
 * each get resolves them and hands the values to newInstance, which calls the constructor.
 */
package com.nhn.android.calendar.domain.day;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultScheduleRepository;
import com.nhn.android.calendar.data.util.MonthScheduleLoaderDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier listed here belongs to the CoroutineDispatcher dependency: the graph must bind a
 * dispatcher under IoDispatcher, not an unqualified one, for this factory to be wired.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetDayScheduleMapUseCase_Factory implements Factory<GetDayScheduleMapUseCase> {
  private final Provider<DefaultScheduleRepository> defaultScheduleRepositoryProvider;

  private final Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider;

  /**
   * Resolved on each get call; which dispatcher comes back is decided by the IoDispatcher binding,
   * not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetDayScheduleMapUseCase_Factory(
      Provider<DefaultScheduleRepository> defaultScheduleRepositoryProvider,
      Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.defaultScheduleRepositoryProvider = defaultScheduleRepositoryProvider;
    this.monthScheduleLoaderDelegateProvider = monthScheduleLoaderDelegateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository, then the delegate, then the dispatcher, and returns a new use case on
   * every call; nothing is cached in the factory.
   */
  @Override
  public GetDayScheduleMapUseCase get() {
    return newInstance(defaultScheduleRepositoryProvider.get(), monthScheduleLoaderDelegateProvider.get(), ioDispatcherProvider.get());
  }

  public static GetDayScheduleMapUseCase_Factory create(
      Provider<DefaultScheduleRepository> defaultScheduleRepositoryProvider,
      Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetDayScheduleMapUseCase_Factory(defaultScheduleRepositoryProvider, monthScheduleLoaderDelegateProvider, ioDispatcherProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the result behaves like a
   * factory built by create.
   */
  public static GetDayScheduleMapUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<DefaultScheduleRepository> defaultScheduleRepositoryProvider,
      javax.inject.Provider<MonthScheduleLoaderDelegate> monthScheduleLoaderDelegateProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetDayScheduleMapUseCase_Factory(Providers.asDaggerProvider(defaultScheduleRepositoryProvider), Providers.asDaggerProvider(monthScheduleLoaderDelegateProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Direct construction path that get also uses; callers outside the graph pick the dispatcher
   * themselves.
   */
  public static GetDayScheduleMapUseCase newInstance(DefaultScheduleRepository defaultScheduleRepository,
      MonthScheduleLoaderDelegate monthScheduleLoaderDelegate, CoroutineDispatcher ioDispatcher) {
    return new GetDayScheduleMapUseCase(defaultScheduleRepository, monthScheduleLoaderDelegate, ioDispatcher);
  }
}
