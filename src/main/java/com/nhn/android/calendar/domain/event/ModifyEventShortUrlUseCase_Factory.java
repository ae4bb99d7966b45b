/*
 * Supplies ModifyEventShortUrlUseCase to Dagger from a coroutine dispatcher and a ScheduleBO;
 * create stores both providers, get resolves them and passes them to newInstance, which calls the
 * constructor.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class ModifyEventShortUrlUseCase_Factory implements Factory<ModifyEventShortUrlUseCase> {
  /**
   * Resolves to the dispatcher bound under the IoDispatcher qualifier in QualifierMetadata, not an
   * unqualified one.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ScheduleBO> scheduleBOProvider;

  public ModifyEventShortUrlUseCase_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ScheduleBO> scheduleBOProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.scheduleBOProvider = scheduleBOProvider;
  }

  /**
   * Each call resolves the dispatcher, then the ScheduleBO, and returns a new use case; no
   * instance is kept.
   */
  @Override
  public ModifyEventShortUrlUseCase get() {
    return newInstance(coroutineDispatcherProvider.get(), scheduleBOProvider.get());
  }

  public static ModifyEventShortUrlUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ScheduleBO> scheduleBOProvider) {
    return new ModifyEventShortUrlUseCase_Factory(coroutineDispatcherProvider, scheduleBOProvider);
  }

  /**
   * The dispatcher comes first, matching the constructor and the order in which get passes values.
   */
  public static ModifyEventShortUrlUseCase newInstance(CoroutineDispatcher coroutineDispatcher,
      ScheduleBO scheduleBO) {
    return new ModifyEventShortUrlUseCase(coroutineDispatcher, scheduleBO);
  }
}
