/*
 * Fills BaseActivity's synchronizer field from a provider captured at construction. create takes a
 * Dagger provider, while createFromJavaxProviders first wraps a javax.inject.Provider into one.
 * injectMembers asks the provider for an instance on every call, so whether activities share a
 * Synchronizer depends on how it is bound.
 */
package com.nhn.android.calendar.legacy.ui.base;

import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Synchronizer> synchronizerProvider;

  public BaseActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider) {
    this.synchronizerProvider = synchronizerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Synchronizer> synchronizerProvider) {
    return new BaseActivity_MembersInjector(synchronizerProvider);
  }

  public static MembersInjector<BaseActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider) {
    return new BaseActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider));
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSynchronizer(instance, synchronizerProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.legacy.ui.base.BaseActivity.synchronizer")
  public static void injectSynchronizer(BaseActivity instance, Synchronizer synchronizer) {
    // Plain field write; the field must stay reachable from this class, as its public modifier
    // allows.
    instance.synchronizer = synchronizer;
  }
}
