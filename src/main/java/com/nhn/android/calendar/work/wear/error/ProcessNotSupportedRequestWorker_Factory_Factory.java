/*
 * Supplies ProcessNotSupportedRequestWorker.Factory instances to Dagger, each given one
 * DataLayerSender. Holding a provider instead of a sender defers the lookup until get(), which
 * then calls newInstance to construct a new nested Factory every time.
 */
package com.nhn.android.calendar.work.wear.error;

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
public final class ProcessNotSupportedRequestWorker_Factory_Factory implements Factory<ProcessNotSupportedRequestWorker.Factory> {
  private final Provider<DataLayerSender> senderProvider;

  public ProcessNotSupportedRequestWorker_Factory_Factory(Provider<DataLayerSender> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public ProcessNotSupportedRequestWorker.Factory get() {
    return newInstance(senderProvider.get());
  }

  public static ProcessNotSupportedRequestWorker_Factory_Factory create(
      Provider<DataLayerSender> senderProvider) {
    return new ProcessNotSupportedRequestWorker_Factory_Factory(senderProvider);
  }

  /**
   * Adapts a javax.inject provider through Providers.asDaggerProvider because the constructor only
   * takes the dagger.internal Provider type. The other create overload passes its argument
   * straight through.
   */
  public static ProcessNotSupportedRequestWorker_Factory_Factory create(
      javax.inject.Provider<DataLayerSender> senderProvider) {
    return new ProcessNotSupportedRequestWorker_Factory_Factory(Providers.asDaggerProvider(senderProvider));
  }

  public static ProcessNotSupportedRequestWorker.Factory newInstance(DataLayerSender sender) {
    return new ProcessNotSupportedRequestWorker.Factory(sender);
  }
}
