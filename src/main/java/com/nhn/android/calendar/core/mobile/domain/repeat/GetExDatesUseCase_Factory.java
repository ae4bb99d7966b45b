/*
 * Dagger factory that builds a GetExDatesUseCase from a configuration repository and a
 * repeat-exception repository. The two providers are stored once at construction. Each get() then
 * resolves both and passes them to newInstance, so every call constructs a new use case object.
 * Whether the repositories themselves are shared depends on how their providers are bound, not on
 * this factory.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat;

import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetExDatesUseCase_Factory implements Factory<GetExDatesUseCase> {
  /**
   * Final and set once; the factory keeps only the providers, never the values they return.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<RepeatExceptionRepository> repeatExceptionRepositoryProvider;

  public GetExDatesUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RepeatExceptionRepository> repeatExceptionRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.repeatExceptionRepositoryProvider = repeatExceptionRepositoryProvider;
  }

  /**
   * Providers are resolved in constructor order, configuration first and repeat exceptions second;
   * if either provider throws, no use case is built.
   */
  @Override
  public GetExDatesUseCase get() {
    return newInstance(configurationRepositoryProvider.get(), repeatExceptionRepositoryProvider.get());
  }

  public static GetExDatesUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RepeatExceptionRepository> repeatExceptionRepositoryProvider) {
    return new GetExDatesUseCase_Factory(configurationRepositoryProvider, repeatExceptionRepositoryProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so both provider styles
   * reach the same constructor and fields.
   */
  public static GetExDatesUseCase_Factory createFromJavax(
      javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider,
      javax.inject.Provider<RepeatExceptionRepository> repeatExceptionRepositoryProvider) {
    return new GetExDatesUseCase_Factory(Providers.asDaggerProvider(configurationRepositoryProvider), Providers.asDaggerProvider(repeatExceptionRepositoryProvider));
  }

  /**
   * Static path for building the use case directly from already-resolved repositories, with no
   * factory instance involved.
   */
  public static GetExDatesUseCase newInstance(ConfigurationRepository configurationRepository,
      RepeatExceptionRepository repeatExceptionRepository) {
    return new GetExDatesUseCase(configurationRepository, repeatExceptionRepository);
  }
}
