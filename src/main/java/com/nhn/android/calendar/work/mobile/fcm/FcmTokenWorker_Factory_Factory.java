/*
 * Creates FcmTokenWorker.Factory instances for Dagger from three providers: FcmPreferences, a
 * Synchronizer and a CoroutineDispatcher. get reads each provider once per call, in constructor
 * order, and hands the results to newInstance, which calls the nested Factory's constructor. The
 * static create methods only store providers; nothing is built until get runs.
 */
package com.nhn.android.calendar.work.mobile.fcm;

import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is recorded in the metadata, and get keeps no instance, so each call returns a new
 * FcmTokenWorker.Factory.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class FcmTokenWorker_Factory_Factory implements Factory<FcmTokenWorker.Factory> {
  private final Provider<FcmPreferences> fcmPreferencesProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FcmTokenWorker_Factory_Factory(Provider<FcmPreferences> fcmPreferencesProvider,
      Provider<Synchronizer> synchronizerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fcmPreferencesProvider = fcmPreferencesProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FcmTokenWorker.Factory get() {
    // Every call resolves all three dependencies again, so a provider that hands out new objects
    // gives each Factory its own.
    return newInstance(fcmPreferencesProvider.get(), synchronizerProvider.get(), dispatcherProvider.get());
  }

  public static FcmTokenWorker_Factory_Factory create(
      Provider<FcmPreferences> fcmPreferencesProvider, Provider<Synchronizer> synchronizerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FcmTokenWorker_Factory_Factory(fcmPreferencesProvider, synchronizerProvider, dispatcherProvider);
  }

  public static FcmTokenWorker_Factory_Factory createFromJavaxProviders(
      javax.inject.Provider<FcmPreferences> fcmPreferencesProvider,
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so the same
    // constructor accepts both provider kinds.
    return new FcmTokenWorker_Factory_Factory(Providers.asDaggerProvider(fcmPreferencesProvider), Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Lets callers build the Factory directly from resolved values, skipping the providers.
   */
  public static FcmTokenWorker.Factory newInstance(FcmPreferences fcmPreferences,
      Synchronizer synchronizer, CoroutineDispatcher dispatcher) {
    return new FcmTokenWorker.Factory(fcmPreferences, synchronizer, dispatcher);
  }
}
