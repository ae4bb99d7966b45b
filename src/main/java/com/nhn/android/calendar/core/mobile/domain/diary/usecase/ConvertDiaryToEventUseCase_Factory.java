/*
 * Dagger factory that builds the diary-to-event use case from a repeat-end-date use case and a
 * ResourcesProvider. Both arrive as providers; each get() pulls one value from each and hands them
 * to newInstance in constructor order. createJavax converts javax.inject providers first, and
 * newInstance lets callers skip providers entirely.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase;

import com.nhn.android.calendar.core.common.ResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvertDiaryToEventUseCase_Factory implements Factory<ConvertDiaryToEventUseCase> {
  private final Provider<GetRepeatEndDateOfNonRepeatEventUseCase> getRepeatEndDateOfNonRepeatEventProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public ConvertDiaryToEventUseCase_Factory(
      Provider<GetRepeatEndDateOfNonRepeatEventUseCase> getRepeatEndDateOfNonRepeatEventProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.getRepeatEndDateOfNonRepeatEventProvider = getRepeatEndDateOfNonRepeatEventProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ConvertDiaryToEventUseCase get() {
    // Providers are read on every call, not cached, so this factory adds no scoping of its own.
    return newInstance(getRepeatEndDateOfNonRepeatEventProvider.get(), resourcesProvider.get());
  }

  public static ConvertDiaryToEventUseCase_Factory create(
      Provider<GetRepeatEndDateOfNonRepeatEventUseCase> getRepeatEndDateOfNonRepeatEventProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new ConvertDiaryToEventUseCase_Factory(getRepeatEndDateOfNonRepeatEventProvider, resourcesProvider);
  }

  public static ConvertDiaryToEventUseCase_Factory createJavax(
      javax.inject.Provider<GetRepeatEndDateOfNonRepeatEventUseCase> getRepeatEndDateOfNonRepeatEventProvider,
      javax.inject.Provider<ResourcesProvider> resourcesProvider) {
    // Wraps both javax.inject providers with Providers.asDaggerProvider, so the stored fields keep
    // Dagger's Provider type.
    return new ConvertDiaryToEventUseCase_Factory(Providers.asDaggerProvider(getRepeatEndDateOfNonRepeatEventProvider), Providers.asDaggerProvider(resourcesProvider));
  }

  public static ConvertDiaryToEventUseCase newInstance(
      GetRepeatEndDateOfNonRepeatEventUseCase getRepeatEndDateOfNonRepeatEvent,
      ResourcesProvider resourcesProvider) {
    // The repeat-end-date use case comes first and the ResourcesProvider second, matching the
    // constructor.
    return new ConvertDiaryToEventUseCase(getRepeatEndDateOfNonRepeatEvent, resourcesProvider);
  }
}
