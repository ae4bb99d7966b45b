/*
 * Builds ProcessLoginInfoRequestWorker.Factory objects for Dagger, each wired to a
 * DataLayerSender. get() takes a sender from the stored provider and passes it to newInstance,
 * which calls the nested Factory's constructor, so every get() yields a new object rather than a
 * cached one. The create overloads accept either a dagger.internal provider or a javax.inject
 * provider; the javax.inject one is wrapped by Providers.asDaggerProvider first.
 */
package com.nhn.android.calendar.work.wear.auth;

import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessLoginInfoRequestWorker_Factory_Factory implements Factory<ProcessLoginInfoRequestWorker.Factory> {
  private final Provider<DataLayerSender> senderProvider;

  public ProcessLoginInfoRequestWorker_Factory_Factory(Provider<DataLayerSender> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public ProcessLoginInfoRequestWorker.Factory get() {
    return newInstance(senderProvider.get());
  }

  public static ProcessLoginInfoRequestWorker_Factory_Factory create(
      Provider<DataLayerSender> senderProvider) {
    return new ProcessLoginInfoRequestWorker_Factory_Factory(senderProvider);
  }

  public static ProcessLoginInfoRequestWorker_Factory_Factory create(
      javax.inject.Provider<DataLayerSender> senderProvider) {
    return new ProcessLoginInfoRequestWorker_Factory_Factory(Providers.asDaggerProvider(senderProvider));
  }

  /**
   * This can be called without a factory instance, and get() routes through it as well.
   */
  public static ProcessLoginInfoRequestWorker.Factory newInstance(DataLayerSender sender) {
    return new ProcessLoginInfoRequestWorker.Factory(sender);
  }
}
