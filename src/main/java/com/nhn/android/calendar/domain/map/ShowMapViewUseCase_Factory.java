/*
 * Creates ShowMapViewUseCase instances, each built around an IsReadOnlyUseCase. The factory keeps
 * a provider for that dependency and asks it for a value on every get(), then passes the value to
 * newInstance, which calls the constructor. The static create methods accept either a Dagger
 * provider or a javax.inject one.
 */
package com.nhn.android.calendar.domain.map;

import com.nhn.android.calendar.domain.event.IsReadOnlyUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowMapViewUseCase_Factory implements Factory<ShowMapViewUseCase> {
  private final Provider<IsReadOnlyUseCase> isReadOnlyUseCaseProvider;

  public ShowMapViewUseCase_Factory(Provider<IsReadOnlyUseCase> isReadOnlyUseCaseProvider) {
    this.isReadOnlyUseCaseProvider = isReadOnlyUseCaseProvider;
  }

  @Override
  public ShowMapViewUseCase get() {
    // Makes a new ShowMapViewUseCase per call; whether the IsReadOnlyUseCase is shared depends on
    // the provider's binding.
    return newInstance(isReadOnlyUseCaseProvider.get());
  }

  public static ShowMapViewUseCase_Factory create(
      Provider<IsReadOnlyUseCase> isReadOnlyUseCaseProvider) {
    return new ShowMapViewUseCase_Factory(isReadOnlyUseCaseProvider);
  }

  public static ShowMapViewUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<IsReadOnlyUseCase> isReadOnlyUseCaseProvider) {
    return new ShowMapViewUseCase_Factory(Providers.asDaggerProvider(isReadOnlyUseCaseProvider));
  }

  public static ShowMapViewUseCase newInstance(IsReadOnlyUseCase isReadOnlyUseCase) {
    return new ShowMapViewUseCase(isReadOnlyUseCase);
  }
}
