/*
 * Builds RepeatEndUseCases, which bundles a GetDefaultRepeatEndDatetimeUseCase and a
 * ChangeRepeatCountUseCase. The factory keeps a provider for each and resolves both only when
 * get() is called. The two dependencies come from different places: the default end-datetime use
 * case is imported from the core mobile package, while the count use case sits in this package.
 */
package com.nhn.android.calendar.domain.repeat;

import com.nhn.android.calendar.core.mobile.domain.repeat.usecase.GetDefaultRepeatEndDatetimeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepeatEndUseCases_Factory implements Factory<RepeatEndUseCases> {
  private final Provider<GetDefaultRepeatEndDatetimeUseCase> getDefaultRepeatEndDatetimeUseCaseProvider;

  private final Provider<ChangeRepeatCountUseCase> changeRepeatCountUseCaseProvider;

  public RepeatEndUseCases_Factory(
      Provider<GetDefaultRepeatEndDatetimeUseCase> getDefaultRepeatEndDatetimeUseCaseProvider,
      Provider<ChangeRepeatCountUseCase> changeRepeatCountUseCaseProvider) {
    this.getDefaultRepeatEndDatetimeUseCaseProvider = getDefaultRepeatEndDatetimeUseCaseProvider;
    this.changeRepeatCountUseCaseProvider = changeRepeatCountUseCaseProvider;
  }

  @Override
  public RepeatEndUseCases get() {
    // Resolves the default end-datetime use case first and then the count use case, in the order
    // the RepeatEndUseCases constructor takes them; a failure in the first provider means the
    // second is never asked.
    return newInstance(getDefaultRepeatEndDatetimeUseCaseProvider.get(), changeRepeatCountUseCaseProvider.get());
  }

  public static RepeatEndUseCases_Factory create(
      Provider<GetDefaultRepeatEndDatetimeUseCase> getDefaultRepeatEndDatetimeUseCaseProvider,
      Provider<ChangeRepeatCountUseCase> changeRepeatCountUseCaseProvider) {
    return new RepeatEndUseCases_Factory(getDefaultRepeatEndDatetimeUseCaseProvider, changeRepeatCountUseCaseProvider);
  }

  /**
   * Overload taking javax.inject providers; each one is wrapped by Providers.asDaggerProvider on
   * its own before reaching the constructor.
   */
  public static RepeatEndUseCases_Factory create(
      javax.inject.Provider<GetDefaultRepeatEndDatetimeUseCase> getDefaultRepeatEndDatetimeUseCaseProvider,
      javax.inject.Provider<ChangeRepeatCountUseCase> changeRepeatCountUseCaseProvider) {
    return new RepeatEndUseCases_Factory(Providers.asDaggerProvider(getDefaultRepeatEndDatetimeUseCaseProvider), Providers.asDaggerProvider(changeRepeatCountUseCaseProvider));
  }

  /**
   * Static builder used by get(), and within this code the one place that calls the
   * RepeatEndUseCases constructor.
   */
  public static RepeatEndUseCases newInstance(
      GetDefaultRepeatEndDatetimeUseCase getDefaultRepeatEndDatetimeUseCase,
      ChangeRepeatCountUseCase changeRepeatCountUseCase) {
    return new RepeatEndUseCases(getDefaultRepeatEndDatetimeUseCase, changeRepeatCountUseCase);
  }
}
