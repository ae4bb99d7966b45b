/*
 * Builds SetTodayBriefingSkipUseCase for Dagger from a Settings object and a coroutine dispatcher:
 * create stores the two providers, get resolves them in that order and passes them to newInstance,
 * which calls the constructor.
 */
package com.nhn.android.calendar.domain.day;

import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class SetTodayBriefingSkipUseCase_Factory implements Factory<SetTodayBriefingSkipUseCase> {
  private final Provider<Settings> settingsProvider;

  /**
   * Bound under the IoDispatcher qualifier listed in QualifierMetadata, so the use case receives
   * that dispatcher rather than an unqualified one.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SetTodayBriefingSkipUseCase_Factory(Provider<Settings> settingsProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * A new use case is built on each call; nothing is cached in this factory.
   */
  @Override
  public SetTodayBriefingSkipUseCase get() {
    return newInstance(settingsProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SetTodayBriefingSkipUseCase_Factory create(Provider<Settings> settingsProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SetTodayBriefingSkipUseCase_Factory(settingsProvider, coroutineDispatcherProvider);
  }

  /**
   * Parameter order, settings then dispatcher, mirrors the constructor and get.
   */
  public static SetTodayBriefingSkipUseCase newInstance(Settings settings,
      CoroutineDispatcher coroutineDispatcher) {
    return new SetTodayBriefingSkipUseCase(settings, coroutineDispatcher);
  }
}
