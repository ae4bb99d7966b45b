/*
 * Creates SyncCoroutineWorker.Factory instances for Dagger from three providers: a
 * RefreshEventSender, an ExternalAccountBO and MigrationPreferences. get resolves each provider in
 * that order and passes the values to newInstance, which calls the nested Factory's constructor.
 * Unlike the FCM worker factory, it records neither a scope nor a qualifier, so all three bindings
 * are unqualified.
 */
package com.nhn.android.calendar.work.mobile.sync;

import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences;
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata and no caching in get mean every call returns a new Factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncCoroutineWorker_Factory_Factory implements Factory<SyncCoroutineWorker.Factory> {
  private final Provider<RefreshEventSender> senderProvider;

  private final Provider<ExternalAccountBO> externalAccountBOProvider;

  private final Provider<MigrationPreferences> preferencesProvider;

  public SyncCoroutineWorker_Factory_Factory(Provider<RefreshEventSender> senderProvider,
      Provider<ExternalAccountBO> externalAccountBOProvider,
      Provider<MigrationPreferences> preferencesProvider) {
    this.senderProvider = senderProvider;
    this.externalAccountBOProvider = externalAccountBOProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SyncCoroutineWorker.Factory get() {
    // All three providers are read on each call, in the same order as the constructor's
    // parameters.
    return newInstance(senderProvider.get(), externalAccountBOProvider.get(), preferencesProvider.get());
  }

  public static SyncCoroutineWorker_Factory_Factory create(
      Provider<RefreshEventSender> senderProvider,
      Provider<ExternalAccountBO> externalAccountBOProvider,
      Provider<MigrationPreferences> preferencesProvider) {
    return new SyncCoroutineWorker_Factory_Factory(senderProvider, externalAccountBOProvider, preferencesProvider);
  }

  public static SyncCoroutineWorker_Factory_Factory createFromJavaxProviders(
      javax.inject.Provider<RefreshEventSender> senderProvider,
      javax.inject.Provider<ExternalAccountBO> externalAccountBOProvider,
      javax.inject.Provider<MigrationPreferences> preferencesProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the single constructor
    // serves both provider types.
    return new SyncCoroutineWorker_Factory_Factory(Providers.asDaggerProvider(senderProvider), Providers.asDaggerProvider(externalAccountBOProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  /**
   * Builds the Factory from values already at hand, without going through providers.
   */
  public static SyncCoroutineWorker.Factory newInstance(RefreshEventSender sender,
      ExternalAccountBO externalAccountBO, MigrationPreferences preferences) {
    return new SyncCoroutineWorker.Factory(sender, externalAccountBO, preferences);
  }
}
