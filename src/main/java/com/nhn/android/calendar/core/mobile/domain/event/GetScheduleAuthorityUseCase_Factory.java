/*
 * Produces GetScheduleAuthorityUseCase objects for Dagger from three providers: an
 * IsNotOwnerUseCase, a CalendarRepository and a LoginRepository. IsNotOwnerUseCase_Factory, shown
 * below, also takes a LoginRepository provider. A login repository can therefore reach this use
 * case both directly and inside IsNotOwnerUseCase, and whether those are the same object depends
 * on how the providers are scoped. The providers are captured at construction and read on each
 * get(), which delegates to newInstance for the actual construction.
 */
package com.nhn.android.calendar.core.mobile.domain.event;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetScheduleAuthorityUseCase_Factory implements Factory<GetScheduleAuthorityUseCase> {
  /**
   * Provides a whole use case rather than a repository, so the owner check arrives already
   * assembled.
   */
  private final Provider<IsNotOwnerUseCase> isNotOwnerProvider;

  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public GetScheduleAuthorityUseCase_Factory(Provider<IsNotOwnerUseCase> isNotOwnerProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.isNotOwnerProvider = isNotOwnerProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public GetScheduleAuthorityUseCase get() {
    // Three provider reads per call, in parameter order. No result is cached, so repeated get()
    // calls create separate use cases.
    return newInstance(isNotOwnerProvider.get(), calendarRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static GetScheduleAuthorityUseCase_Factory create(
      Provider<IsNotOwnerUseCase> isNotOwnerProvider,
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new GetScheduleAuthorityUseCase_Factory(isNotOwnerProvider, calendarRepositoryProvider, loginRepositoryProvider);
  }

  public static GetScheduleAuthorityUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<IsNotOwnerUseCase> isNotOwnerProvider,
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    // Converts each javax.inject provider with Providers.asDaggerProvider, then builds the factory
    // exactly as create() does.
    return new GetScheduleAuthorityUseCase_Factory(Providers.asDaggerProvider(isNotOwnerProvider), Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(loginRepositoryProvider));
  }

  public static GetScheduleAuthorityUseCase newInstance(IsNotOwnerUseCase isNotOwner,
      CalendarRepository calendarRepository, LoginRepository loginRepository) {
    // Single construction site, shared by get() and by any direct caller that already holds the
    // three dependencies.
    return new GetScheduleAuthorityUseCase(isNotOwner, calendarRepository, loginRepository);
  }
}
