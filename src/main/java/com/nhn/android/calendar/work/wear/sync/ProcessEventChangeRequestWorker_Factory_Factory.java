/*
 * Produces ProcessEventChangeRequestWorker.Factory objects for Dagger from four dependencies: a
 * Moshi instance, a ScheduleRepository, a DataLayerSender and DeveloperOptionPreferences. The
 * constructor only stores the four providers, and nothing is resolved until get(). get() asks each
 * provider once and feeds the results to newInstance. newInstance calls the nested Factory
 * constructor, so each get() returns a new object. The create overloads differ only in that the
 * second accepts javax.inject providers, which are wrapped before they are stored.
 */
package com.nhn.android.calendar.work.wear.sync;

import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessEventChangeRequestWorker_Factory_Factory implements Factory<ProcessEventChangeRequestWorker.Factory> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<ScheduleRepository> repositoryProvider;

  private final Provider<DataLayerSender> senderProvider;

  private final Provider<DeveloperOptionPreferences> preferencesProvider;

  /**
   * Parameter order here matches the order that create passes the providers and the order that
   * newInstance forwards the values to the nested Factory. All four types are distinct, so
   * swapping two of them fails to compile rather than silently misrouting a dependency.
   */
  public ProcessEventChangeRequestWorker_Factory_Factory(Provider<Moshi> moshiProvider,
      Provider<ScheduleRepository> repositoryProvider, Provider<DataLayerSender> senderProvider,
      Provider<DeveloperOptionPreferences> preferencesProvider) {
    this.moshiProvider = moshiProvider;
    this.repositoryProvider = repositoryProvider;
    this.senderProvider = senderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProcessEventChangeRequestWorker.Factory get() {
    // Java evaluates arguments left to right, so the providers are queried in the order moshi,
    // repository, sender, preferences; one get() makes four lookups.
    return newInstance(moshiProvider.get(), repositoryProvider.get(), senderProvider.get(), preferencesProvider.get());
  }

  public static ProcessEventChangeRequestWorker_Factory_Factory create(
      Provider<Moshi> moshiProvider, Provider<ScheduleRepository> repositoryProvider,
      Provider<DataLayerSender> senderProvider,
      Provider<DeveloperOptionPreferences> preferencesProvider) {
    return new ProcessEventChangeRequestWorker_Factory_Factory(moshiProvider, repositoryProvider, senderProvider, preferencesProvider);
  }

  public static ProcessEventChangeRequestWorker_Factory_Factory create(
      javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<ScheduleRepository> repositoryProvider,
      javax.inject.Provider<DataLayerSender> senderProvider,
      javax.inject.Provider<DeveloperOptionPreferences> preferencesProvider) {
    return new ProcessEventChangeRequestWorker_Factory_Factory(Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(senderProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static ProcessEventChangeRequestWorker.Factory newInstance(Moshi moshi,
      ScheduleRepository repository, DataLayerSender sender,
      DeveloperOptionPreferences preferences) {
    return new ProcessEventChangeRequestWorker.Factory(moshi, repository, sender, preferences);
  }
}
