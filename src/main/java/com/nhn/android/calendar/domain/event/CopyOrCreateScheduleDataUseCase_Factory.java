/*
 * Builds CopyOrCreateScheduleDataUseCase for Dagger from a CreateDefaultEventDataUseCase provider
 * and a BindAnniversaryRepeatUseCase provider. get() resolves both, the default-event use case
 * first, and passes them to newInstance. The factory holds no state besides the two providers.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.domain.detail.bind.BindAnniversaryRepeatUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier metadata means neither dependency is requested with a qualifier, and no
 * dispatcher is injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CopyOrCreateScheduleDataUseCase_Factory implements Factory<CopyOrCreateScheduleDataUseCase> {
  private final Provider<CreateDefaultEventDataUseCase> createDefaultEventDataUseCaseProvider;

  private final Provider<BindAnniversaryRepeatUseCase> bindAnniversaryRepeatUseCaseProvider;

  public CopyOrCreateScheduleDataUseCase_Factory(
      Provider<CreateDefaultEventDataUseCase> createDefaultEventDataUseCaseProvider,
      Provider<BindAnniversaryRepeatUseCase> bindAnniversaryRepeatUseCaseProvider) {
    this.createDefaultEventDataUseCaseProvider = createDefaultEventDataUseCaseProvider;
    this.bindAnniversaryRepeatUseCaseProvider = bindAnniversaryRepeatUseCaseProvider;
  }

  @Override
  public CopyOrCreateScheduleDataUseCase get() {
    // Each call returns a new use case. A failure from the first provider means the second is
    // never asked.
    return newInstance(createDefaultEventDataUseCaseProvider.get(), bindAnniversaryRepeatUseCaseProvider.get());
  }

  public static CopyOrCreateScheduleDataUseCase_Factory create(
      Provider<CreateDefaultEventDataUseCase> createDefaultEventDataUseCaseProvider,
      Provider<BindAnniversaryRepeatUseCase> bindAnniversaryRepeatUseCaseProvider) {
    return new CopyOrCreateScheduleDataUseCase_Factory(createDefaultEventDataUseCaseProvider, bindAnniversaryRepeatUseCaseProvider);
  }

  public static CopyOrCreateScheduleDataUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<CreateDefaultEventDataUseCase> createDefaultEventDataUseCaseProvider,
      javax.inject.Provider<BindAnniversaryRepeatUseCase> bindAnniversaryRepeatUseCaseProvider) {
    // Both javax.inject providers are wrapped with Providers.asDaggerProvider before reaching the
    // ordinary constructor, so get() behaves exactly as with create.
    return new CopyOrCreateScheduleDataUseCase_Factory(Providers.asDaggerProvider(createDefaultEventDataUseCaseProvider), Providers.asDaggerProvider(bindAnniversaryRepeatUseCaseProvider));
  }

  public static CopyOrCreateScheduleDataUseCase newInstance(
      CreateDefaultEventDataUseCase createDefaultEventDataUseCase,
      BindAnniversaryRepeatUseCase bindAnniversaryRepeatUseCase) {
    // This can be called directly with already built dependencies when wiring the use case without
    // providers.
    return new CopyOrCreateScheduleDataUseCase(createDefaultEventDataUseCase, bindAnniversaryRepeatUseCase);
  }
}
