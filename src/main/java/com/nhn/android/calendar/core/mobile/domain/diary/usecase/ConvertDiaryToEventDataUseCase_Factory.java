/*
 * Dagger factory that builds the diary-to-event-data use case from two other use cases. The
 * component supplies a provider for each. On every call, get() asks both providers for a value and
 * passes them, in constructor order, to newInstance, which calls the constructor directly.
 * createJavax wraps javax.inject providers, so both construction paths end in the same fields.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvertDiaryToEventDataUseCase_Factory implements Factory<ConvertDiaryToEventDataUseCase> {
  private final Provider<ConvertDiaryToEventUseCase> convertDiaryToEventProvider;

  private final Provider<ConvertDiaryToEventDetailUseCase> convertDiaryToEventDetailProvider;

  public ConvertDiaryToEventDataUseCase_Factory(
      Provider<ConvertDiaryToEventUseCase> convertDiaryToEventProvider,
      Provider<ConvertDiaryToEventDetailUseCase> convertDiaryToEventDetailProvider) {
    this.convertDiaryToEventProvider = convertDiaryToEventProvider;
    this.convertDiaryToEventDetailProvider = convertDiaryToEventDetailProvider;
  }

  @Override
  public ConvertDiaryToEventDataUseCase get() {
    // Providers are resolved here rather than in the constructor, so each get() sees whatever the
    // providers return at that moment.
    return newInstance(convertDiaryToEventProvider.get(), convertDiaryToEventDetailProvider.get());
  }

  public static ConvertDiaryToEventDataUseCase_Factory create(
      Provider<ConvertDiaryToEventUseCase> convertDiaryToEventProvider,
      Provider<ConvertDiaryToEventDetailUseCase> convertDiaryToEventDetailProvider) {
    return new ConvertDiaryToEventDataUseCase_Factory(convertDiaryToEventProvider, convertDiaryToEventDetailProvider);
  }

  public static ConvertDiaryToEventDataUseCase_Factory createJavax(
      javax.inject.Provider<ConvertDiaryToEventUseCase> convertDiaryToEventProvider,
      javax.inject.Provider<ConvertDiaryToEventDetailUseCase> convertDiaryToEventDetailProvider) {
    // Adapts each javax.inject.Provider to Dagger's Provider type before storing it.
    return new ConvertDiaryToEventDataUseCase_Factory(Providers.asDaggerProvider(convertDiaryToEventProvider), Providers.asDaggerProvider(convertDiaryToEventDetailProvider));
  }

  public static ConvertDiaryToEventDataUseCase newInstance(
      ConvertDiaryToEventUseCase convertDiaryToEvent,
      ConvertDiaryToEventDetailUseCase convertDiaryToEventDetail) {
    // Argument order follows the constructor: event converter first, detail converter second.
    return new ConvertDiaryToEventDataUseCase(convertDiaryToEvent, convertDiaryToEventDetail);
  }
}
