/*
 * Builds RepeatEndViewModel from two providers: the repeat-end use cases and the analytics sender.
 * get asks each provider for a value on every call and passes both to the constructor, so the
 * providers decide whether instances are reused. createFromJavaxProviders adapts javax providers
 * into Dagger providers and then builds the same factory.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import com.nhn.android.calendar.domain.repeat.RepeatEndUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepeatEndViewModel_Factory implements Factory<RepeatEndViewModel> {
  private final Provider<RepeatEndUseCases> useCasesProvider;

  private final Provider<RepeatEndNdsSender> senderProvider;

  public RepeatEndViewModel_Factory(Provider<RepeatEndUseCases> useCasesProvider,
      Provider<RepeatEndNdsSender> senderProvider) {
    this.useCasesProvider = useCasesProvider;
    this.senderProvider = senderProvider;
  }

  @Override
  public RepeatEndViewModel get() {
    // The arguments go in constructor order, use cases first and sender second.
    return newInstance(useCasesProvider.get(), senderProvider.get());
  }

  public static RepeatEndViewModel_Factory create(Provider<RepeatEndUseCases> useCasesProvider,
      Provider<RepeatEndNdsSender> senderProvider) {
    return new RepeatEndViewModel_Factory(useCasesProvider, senderProvider);
  }

  public static RepeatEndViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<RepeatEndUseCases> useCasesProvider,
      javax.inject.Provider<RepeatEndNdsSender> senderProvider) {
    // The adapted providers behave like Dagger ones, so get works the same whichever create method
    // was used.
    return new RepeatEndViewModel_Factory(Providers.asDaggerProvider(useCasesProvider), Providers.asDaggerProvider(senderProvider));
  }

  public static RepeatEndViewModel newInstance(RepeatEndUseCases useCases,
      RepeatEndNdsSender sender) {
    return new RepeatEndViewModel(useCases, sender);
  }
}
