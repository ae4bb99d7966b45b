/*
 * Builds GetHabitUseCase objects for Dagger from three providers: an alarm-type use case, a
 * HabitRepository and a CoroutineDispatcher. The constructor, create or createFromJavaxProviders
 * stores the providers once, and get() resolves them each time a GetHabitUseCase is needed.
 * newInstance is the direct constructor path that get() shares with callers already holding
 * instances. The qualifier metadata names IoDispatcher, so the dispatcher comes from the binding
 * under that qualifier and not from an unqualified one.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.mobile.domain.reminder.GetAlarmTypeOfEventNotificationUseCase;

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
  "rawtypes"
})
public final class GetHabitUseCase_Factory implements Factory<GetHabitUseCase> {
  private final Provider<GetAlarmTypeOfEventNotificationUseCase> alarmTypeUseCaseProvider;

  private final Provider<HabitRepository> habitRepositoryProvider;

  // This is resolved on every get(), so the scope of its binding decides whether use cases share
  // one dispatcher instance.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHabitUseCase_Factory(
      Provider<GetAlarmTypeOfEventNotificationUseCase> alarmTypeUseCaseProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.alarmTypeUseCaseProvider = alarmTypeUseCaseProvider;
    this.habitRepositoryProvider = habitRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHabitUseCase get() {
    // Nothing is cached here. Each call asks all three providers again and returns a new
    // GetHabitUseCase, passing alarm type, repository and dispatcher in the constructor's order.
    return newInstance(alarmTypeUseCaseProvider.get(), habitRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHabitUseCase_Factory create(
      Provider<GetAlarmTypeOfEventNotificationUseCase> alarmTypeUseCaseProvider,
      Provider<HabitRepository> habitRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHabitUseCase_Factory(alarmTypeUseCaseProvider, habitRepositoryProvider, dispatcherProvider);
  }

  public static GetHabitUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<GetAlarmTypeOfEventNotificationUseCase> alarmTypeUseCaseProvider,
      javax.inject.Provider<HabitRepository> habitRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider so the single
    // constructor, which takes dagger.internal.Provider, can serve javax-based callers too.
    return new GetHabitUseCase_Factory(Providers.asDaggerProvider(alarmTypeUseCaseProvider), Providers.asDaggerProvider(habitRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static GetHabitUseCase newInstance(
      GetAlarmTypeOfEventNotificationUseCase alarmTypeUseCase,
      HabitRepository habitRepository, CoroutineDispatcher dispatcher) {
    return new GetHabitUseCase(alarmTypeUseCase, habitRepository, dispatcher);
  }
}
