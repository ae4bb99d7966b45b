/*
 * Builds IsReadOnlyUseCase objects for Dagger from one IsNotOwnerUseCase provider. get() reads the
 * provider and passes the value to newInstance, which calls the constructor. create and
 * createWithJavaxProviders build the factory from a Dagger or a javax.inject provider. The empty
 * metadata annotations mean the parameter is unqualified and nothing is cached, so each get()
 * returns a new object.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.event.IsNotOwnerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsReadOnlyUseCase_Factory implements Factory<IsReadOnlyUseCase> {
  private final Provider<IsNotOwnerUseCase> isNotOwnerUseCaseProvider;

  public IsReadOnlyUseCase_Factory(Provider<IsNotOwnerUseCase> isNotOwnerUseCaseProvider) {
    this.isNotOwnerUseCaseProvider = isNotOwnerUseCaseProvider;
  }

  @Override
  public IsReadOnlyUseCase get() {
    return newInstance(isNotOwnerUseCaseProvider.get());
  }

  public static IsReadOnlyUseCase_Factory create(
      Provider<IsNotOwnerUseCase> isNotOwnerUseCaseProvider) {
    return new IsReadOnlyUseCase_Factory(isNotOwnerUseCaseProvider);
  }

  public static IsReadOnlyUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<IsNotOwnerUseCase> isNotOwnerUseCaseProvider) {
    return new IsReadOnlyUseCase_Factory(Providers.asDaggerProvider(isNotOwnerUseCaseProvider));
  }

  public static IsReadOnlyUseCase newInstance(IsNotOwnerUseCase isNotOwnerUseCase) {
    return new IsReadOnlyUseCase(isNotOwnerUseCase);
  }
}
