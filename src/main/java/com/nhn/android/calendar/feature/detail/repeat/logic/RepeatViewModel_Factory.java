/*
 * Builds RepeatViewModel instances for Dagger. Each get call pulls one RepeatUseCases and one
 * RepeatNdsSender from the held providers and passes them through newInstance to the constructor.
 * create and createFromJavax differ only in the provider type they accept; createFromJavax first
 * adapts javax.inject providers to Dagger providers.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import com.nhn.android.calendar.domain.repeat.RepeatUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepeatViewModel_Factory implements Factory<RepeatViewModel> {
  private final Provider<RepeatUseCases> useCasesProvider;

  private final Provider<RepeatNdsSender> senderProvider;

  public RepeatViewModel_Factory(Provider<RepeatUseCases> useCasesProvider,
      Provider<RepeatNdsSender> senderProvider) {
    this.useCasesProvider = useCasesProvider;
    this.senderProvider = senderProvider;
  }

  @Override
  public RepeatViewModel get() {
    // Both providers are asked again on every call and the factory caches nothing, so each get
    // yields a fresh view model.
    return newInstance(useCasesProvider.get(), senderProvider.get());
  }

  public static RepeatViewModel_Factory create(Provider<RepeatUseCases> useCasesProvider,
      Provider<RepeatNdsSender> senderProvider) {
    return new RepeatViewModel_Factory(useCasesProvider, senderProvider);
  }

  public static RepeatViewModel_Factory createFromJavax(
      javax.inject.Provider<RepeatUseCases> useCasesProvider,
      javax.inject.Provider<RepeatNdsSender> senderProvider) {
    // Adapting here lets callers holding only javax.inject providers share the single constructor
    // that takes Dagger providers.
    return new RepeatViewModel_Factory(Providers.asDaggerProvider(useCasesProvider), Providers.asDaggerProvider(senderProvider));
  }

  public static RepeatViewModel newInstance(RepeatUseCases useCases, RepeatNdsSender sender) {
    return new RepeatViewModel(useCases, sender);
  }
}
