/*
 * Builds BindNotificationsUseCase objects from one GetSortedReminderDataListUseCase provider. Each
 * get() queries that provider and passes the result to newInstance, which calls the use case
 * constructor.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.core.mobile.domain.reminder.GetSortedReminderDataListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindNotificationsUseCase_Factory implements Factory<BindNotificationsUseCase> {
  /**
   * Kept as a provider, so the reminder list use case is obtained at each get() call, not once
   * when the factory is created.
   */
  private final Provider<GetSortedReminderDataListUseCase> sortedReminderDataListUseCaseProvider;

  public BindNotificationsUseCase_Factory(
      Provider<GetSortedReminderDataListUseCase> sortedReminderDataListUseCaseProvider) {
    this.sortedReminderDataListUseCaseProvider = sortedReminderDataListUseCaseProvider;
  }

  @Override
  public BindNotificationsUseCase get() {
    return newInstance(sortedReminderDataListUseCaseProvider.get());
  }

  public static BindNotificationsUseCase_Factory create(
      Provider<GetSortedReminderDataListUseCase> sortedReminderDataListUseCaseProvider) {
    return new BindNotificationsUseCase_Factory(sortedReminderDataListUseCaseProvider);
  }

  /**
   * Takes a javax.inject provider and adapts it with Providers.asDaggerProvider before building
   * the factory.
   */
  public static BindNotificationsUseCase_Factory createWithJavaxProvider(
      javax.inject.Provider<GetSortedReminderDataListUseCase> sortedReminderDataListUseCaseProvider) {
    return new BindNotificationsUseCase_Factory(Providers.asDaggerProvider(sortedReminderDataListUseCaseProvider));
  }

  /**
   * Builds the use case directly from a value the caller already has.
   */
  public static BindNotificationsUseCase newInstance(
      GetSortedReminderDataListUseCase sortedReminderDataListUseCase) {
    return new BindNotificationsUseCase(sortedReminderDataListUseCase);
  }
}
