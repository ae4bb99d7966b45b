/*
 * Creates ProcessSyncRequestWorker.Factory instances for Dagger from a GetSyncInfoUseCase, a
 * DataLayerSender and DeveloperOptionPreferences. The three providers are stored at construction
 * and read only inside get(). get() passes their results to newInstance, which forwards them to
 * the nested Factory constructor. The first create overload stores its providers as given, while
 * the second wraps each javax.inject provider with Providers.asDaggerProvider first. Every get()
 * call builds a new object.
 */
package com.nhn.android.calendar.work.wear.sync;

import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender;
import com.nhn.android.calendar.domain.transfer.GetSyncInfoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessSyncRequestWorker_Factory_Factory implements Factory<ProcessSyncRequestWorker.Factory> {
  private final Provider<GetSyncInfoUseCase> syncInfoUseCaseProvider;

  private final Provider<DataLayerSender> senderProvider;

  private final Provider<DeveloperOptionPreferences> preferencesProvider;

  public ProcessSyncRequestWorker_Factory_Factory(
      Provider<GetSyncInfoUseCase> syncInfoUseCaseProvider, Provider<DataLayerSender> senderProvider,
      Provider<DeveloperOptionPreferences> preferencesProvider) {
    this.syncInfoUseCaseProvider = syncInfoUseCaseProvider;
    this.senderProvider = senderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ProcessSyncRequestWorker.Factory get() {
    // Each call resolves all three providers again, left to right: use case, sender, preferences.
    // Whether those lookups return shared objects is decided by their own bindings, not by this
    // class.
    return newInstance(syncInfoUseCaseProvider.get(), senderProvider.get(), preferencesProvider.get());
  }

  public static ProcessSyncRequestWorker_Factory_Factory create(
      Provider<GetSyncInfoUseCase> syncInfoUseCaseProvider,
      Provider<DataLayerSender> senderProvider,
      Provider<DeveloperOptionPreferences> preferencesProvider) {
    return new ProcessSyncRequestWorker_Factory_Factory(syncInfoUseCaseProvider, senderProvider, preferencesProvider);
  }

  public static ProcessSyncRequestWorker_Factory_Factory create(
      javax.inject.Provider<GetSyncInfoUseCase> syncInfoUseCaseProvider,
      javax.inject.Provider<DataLayerSender> senderProvider,
      javax.inject.Provider<DeveloperOptionPreferences> preferencesProvider) {
    return new ProcessSyncRequestWorker_Factory_Factory(Providers.asDaggerProvider(syncInfoUseCaseProvider), Providers.asDaggerProvider(senderProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  /**
   * Static, so the same construction can be done with ready-made dependencies and no providers at
   * all.
   */
  public static ProcessSyncRequestWorker.Factory newInstance(
      GetSyncInfoUseCase syncInfoUseCase, DataLayerSender sender,
      DeveloperOptionPreferences preferences) {
    return new ProcessSyncRequestWorker.Factory(syncInfoUseCase, sender, preferences);
  }
}
