/*
 * Dagger factory that builds GetMyEmailUseCase from an external-account repository, a login
 * repository and a coroutine dispatcher. Each dependency is held as a provider and resolved anew
 * in get(), so the bindings decide whether instances are shared. The qualifier metadata records
 * that the dispatcher comes from the binding marked IoDispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.account;

import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetMyEmailUseCase_Factory implements Factory<GetMyEmailUseCase> {
  private final Provider<ExternalAccountRepository> repositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetMyEmailUseCase_Factory(Provider<ExternalAccountRepository> repositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetMyEmailUseCase get() {
    // Resolves each provider once per call, in the constructor's argument order, so every use case
    // gets whatever instances the providers return at that moment.
    return newInstance(repositoryProvider.get(), loginRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetMyEmailUseCase_Factory create(
      Provider<ExternalAccountRepository> repositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMyEmailUseCase_Factory(repositoryProvider, loginRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Wraps javax.inject providers as Dagger providers, so callers holding the javax type get a
   * factory that behaves like one from create().
   */
  public static GetMyEmailUseCase_Factory createFromJavaxProviders(
      javax.inject.Provider<ExternalAccountRepository> repositoryProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMyEmailUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * The argument order must match the GetMyEmailUseCase constructor. This method can also build
   * the use case directly from ready instances, without providers.
   */
  public static GetMyEmailUseCase newInstance(ExternalAccountRepository repository,
      LoginRepository loginRepository, CoroutineDispatcher ioDispatcher) {
    return new GetMyEmailUseCase(repository, loginRepository, ioDispatcher);
  }
}
