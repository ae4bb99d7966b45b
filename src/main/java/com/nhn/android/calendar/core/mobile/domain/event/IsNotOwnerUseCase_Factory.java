/*
 * Supplies IsNotOwnerUseCase instances for Dagger from a single LoginRepository provider. Unlike
 * the no-dependency factory, which hands out one shared factory object, create here returns a new
 * factory each time, because each factory must hold the provider it was given.
 */
package com.nhn.android.calendar.core.mobile.domain.event;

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
public final class IsNotOwnerUseCase_Factory implements Factory<IsNotOwnerUseCase> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public IsNotOwnerUseCase_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public IsNotOwnerUseCase get() {
    // The repository provider is read on every call, so each new use case gets whatever instance
    // the provider returns then.
    return newInstance(loginRepositoryProvider.get());
  }

  public static IsNotOwnerUseCase_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new IsNotOwnerUseCase_Factory(loginRepositoryProvider);
  }

  public static IsNotOwnerUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    // Wraps the javax.inject provider so the stored field is always a Dagger Provider.
    return new IsNotOwnerUseCase_Factory(Providers.asDaggerProvider(loginRepositoryProvider));
  }

  public static IsNotOwnerUseCase newInstance(LoginRepository loginRepository) {
    return new IsNotOwnerUseCase(loginRepository);
  }
}
