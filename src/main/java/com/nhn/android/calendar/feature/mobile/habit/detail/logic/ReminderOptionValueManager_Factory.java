/*
 * Builds ReminderOptionValueManager instances from a provider of GetDurationToLocalTimeUseCase.
 * get fetches the use case and hands it to newInstance, which calls the constructor, so each get
 * returns a new manager. The empty @QualifierMetadata means the use case is bound without a
 * qualifier. createFromJavaxProvider wraps a javax.inject provider, so both create paths store a
 * Dagger Provider.
 */
package com.nhn.android.calendar.feature.mobile.habit.detail.logic;

import com.nhn.android.calendar.core.mobile.domain.habit.GetDurationToLocalTimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderOptionValueManager_Factory implements Factory<ReminderOptionValueManager> {
  /**
   * Asked again on every get, so which use case instance is passed in depends on how its binding
   * is scoped.
   */
  private final Provider<GetDurationToLocalTimeUseCase> getDurationToLocalTimeUseCaseProvider;

  public ReminderOptionValueManager_Factory(
      Provider<GetDurationToLocalTimeUseCase> getDurationToLocalTimeUseCaseProvider) {
    this.getDurationToLocalTimeUseCaseProvider = getDurationToLocalTimeUseCaseProvider;
  }

  @Override
  public ReminderOptionValueManager get() {
    return newInstance(getDurationToLocalTimeUseCaseProvider.get());
  }

  public static ReminderOptionValueManager_Factory create(
      Provider<GetDurationToLocalTimeUseCase> getDurationToLocalTimeUseCaseProvider) {
    return new ReminderOptionValueManager_Factory(getDurationToLocalTimeUseCaseProvider);
  }

  public static ReminderOptionValueManager_Factory createFromJavaxProvider(
      javax.inject.Provider<GetDurationToLocalTimeUseCase> getDurationToLocalTimeUseCaseProvider) {
    return new ReminderOptionValueManager_Factory(Providers.asDaggerProvider(getDurationToLocalTimeUseCaseProvider));
  }

  public static ReminderOptionValueManager newInstance(
      GetDurationToLocalTimeUseCase getDurationToLocalTimeUseCase) {
    return new ReminderOptionValueManager(getDurationToLocalTimeUseCase);
  }
}
