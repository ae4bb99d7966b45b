/*
 * Builds GetScheduleAuthorityUseCase for Dagger from another use case, IsNotOwnerUseCase, and a
 * CalendarRepository: get resolves both providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetScheduleAuthorityUseCase_Factory implements Factory<GetScheduleAuthorityUseCase> {
  /**
   * A use case dependency, resolved through the graph like the repository; when
   * IsNotOwnerUseCase_Factory backs this provider, each get receives a new IsNotOwnerUseCase.
   */
  private final Provider<IsNotOwnerUseCase> isNotOwnerUseCaseProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  public GetScheduleAuthorityUseCase_Factory(
      Provider<IsNotOwnerUseCase> isNotOwnerUseCaseProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    this.isNotOwnerUseCaseProvider = isNotOwnerUseCaseProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  /**
   * Nothing is cached: each call resolves both providers and constructs a new use case.
   */
  @Override
  public GetScheduleAuthorityUseCase get() {
    return newInstance(isNotOwnerUseCaseProvider.get(), calendarRepositoryProvider.get());
  }

  public static GetScheduleAuthorityUseCase_Factory create(
      Provider<IsNotOwnerUseCase> isNotOwnerUseCaseProvider,
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new GetScheduleAuthorityUseCase_Factory(isNotOwnerUseCaseProvider, calendarRepositoryProvider);
  }

  /**
   * Accepts values that are already resolved, in the same order get passes them.
   */
  public static GetScheduleAuthorityUseCase newInstance(IsNotOwnerUseCase isNotOwnerUseCase,
      CalendarRepository calendarRepository) {
    return new GetScheduleAuthorityUseCase(isNotOwnerUseCase, calendarRepository);
  }
}
