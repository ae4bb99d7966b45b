/*
 * Supplies CreateEventDataFromUrlSchemeDataUseCase to Dagger from a CalendarRepository provider
 * and a GetRepeatEndDateOfNonRepeatEventUseCase provider. The constructor only keeps the
 * providers. get() resolves the calendar repository first, then the repeat-end-date use case, and
 * passes both to newInstance. create and createWithJavaxProviders are the two static ways to
 * obtain the factory.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetRepeatEndDateOfNonRepeatEventUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier metadata means neither dependency is requested with a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateEventDataFromUrlSchemeDataUseCase_Factory implements Factory<CreateEventDataFromUrlSchemeDataUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<GetRepeatEndDateOfNonRepeatEventUseCase> getRepeatEndDateOfNonRepeatEventUseCaseProvider;

  public CreateEventDataFromUrlSchemeDataUseCase_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetRepeatEndDateOfNonRepeatEventUseCase> getRepeatEndDateOfNonRepeatEventUseCaseProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.getRepeatEndDateOfNonRepeatEventUseCaseProvider = getRepeatEndDateOfNonRepeatEventUseCaseProvider;
  }

  @Override
  public CreateEventDataFromUrlSchemeDataUseCase get() {
    // Every call builds a new use case. If the calendar repository provider throws, the second
    // provider is not asked and nothing is returned.
    return newInstance(calendarRepositoryProvider.get(), getRepeatEndDateOfNonRepeatEventUseCaseProvider.get());
  }

  public static CreateEventDataFromUrlSchemeDataUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<GetRepeatEndDateOfNonRepeatEventUseCase> getRepeatEndDateOfNonRepeatEventUseCaseProvider) {
    return new CreateEventDataFromUrlSchemeDataUseCase_Factory(calendarRepositoryProvider, getRepeatEndDateOfNonRepeatEventUseCaseProvider);
  }

  public static CreateEventDataFromUrlSchemeDataUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarRepository> calendarRepositoryProvider,
      javax.inject.Provider<GetRepeatEndDateOfNonRepeatEventUseCase> getRepeatEndDateOfNonRepeatEventUseCaseProvider) {
    // Wrapping through Providers.asDaggerProvider lets callers holding javax.inject providers use
    // the same constructor and get() logic.
    return new CreateEventDataFromUrlSchemeDataUseCase_Factory(Providers.asDaggerProvider(calendarRepositoryProvider), Providers.asDaggerProvider(getRepeatEndDateOfNonRepeatEventUseCaseProvider));
  }

  public static CreateEventDataFromUrlSchemeDataUseCase newInstance(
      CalendarRepository calendarRepository,
      GetRepeatEndDateOfNonRepeatEventUseCase getRepeatEndDateOfNonRepeatEventUseCase) {
    // This builds the use case straight from resolved dependencies, in the same parameter order as
    // the use case constructor.
    return new CreateEventDataFromUrlSchemeDataUseCase(calendarRepository, getRepeatEndDateOfNonRepeatEventUseCase);
  }
}
