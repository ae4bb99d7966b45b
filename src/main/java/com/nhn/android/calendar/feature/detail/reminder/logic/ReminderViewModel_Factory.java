/*
 * Dagger factory that builds ReminderViewModel from two providers, one for ReminderUseCases and
 * one for ReminderNdsSender. The two create methods differ only in the provider type they accept.
 * The javax.inject form wraps each provider with Providers.asDaggerProvider first. newInstance
 * lets callers pass ready-made dependencies and skip the providers.
 */
package com.nhn.android.calendar.feature.detail.reminder.logic;

import com.nhn.android.calendar.domain.reminder.ReminderUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderViewModel_Factory implements Factory<ReminderViewModel> {
  private final Provider<ReminderUseCases> useCasesProvider;

  private final Provider<ReminderNdsSender> senderProvider;

  public ReminderViewModel_Factory(Provider<ReminderUseCases> useCasesProvider,
      Provider<ReminderNdsSender> senderProvider) {
    this.useCasesProvider = useCasesProvider;
    this.senderProvider = senderProvider;
  }

  @Override
  public ReminderViewModel get() {
    // Asks both providers on every call, so each view model gets whatever instances those
    // providers hand out at that moment.
    return newInstance(useCasesProvider.get(), senderProvider.get());
  }

  public static ReminderViewModel_Factory create(Provider<ReminderUseCases> useCasesProvider,
      Provider<ReminderNdsSender> senderProvider) {
    return new ReminderViewModel_Factory(useCasesProvider, senderProvider);
  }

  public static ReminderViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<ReminderUseCases> useCasesProvider,
      javax.inject.Provider<ReminderNdsSender> senderProvider) {
    return new ReminderViewModel_Factory(Providers.asDaggerProvider(useCasesProvider), Providers.asDaggerProvider(senderProvider));
  }

  public static ReminderViewModel newInstance(ReminderUseCases useCases, ReminderNdsSender sender) {
    return new ReminderViewModel(useCases, sender);
  }
}
