/*
 * Provides an InviteeLocalDataSource for Dagger. It pulls a DefaultInviteeLocalDataSource from its
 * provider and hands it to DataModule's provideInviteeLocalDataSource, whose non-null result is
 * returned. The module and the provider are assigned once and never change. The factory keeps no
 * instance between get() calls, so each call repeats the lookup.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.source.InviteeLocalDataSource;
import com.nhn.android.calendar.data.source.DefaultInviteeLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideInviteeLocalDataSourceFactory implements Factory<InviteeLocalDataSource> {
  private final DataModule module;

  private final Provider<DefaultInviteeLocalDataSource> providerProvider;

  public DataModule_ProvideInviteeLocalDataSourceFactory(DataModule module,
      Provider<DefaultInviteeLocalDataSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InviteeLocalDataSource get() {
    // The concrete source is requested lazily here rather than at construction time.
    return provideInviteeLocalDataSource(module, providerProvider.get());
  }

  public static DataModule_ProvideInviteeLocalDataSourceFactory create(DataModule module,
      Provider<DefaultInviteeLocalDataSource> providerProvider) {
    return new DataModule_ProvideInviteeLocalDataSourceFactory(module, providerProvider);
  }

  public static DataModule_ProvideInviteeLocalDataSourceFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<DefaultInviteeLocalDataSource> providerProvider) {
    // Adapts a javax.inject.Provider to Dagger's Provider type before it reaches the shared
    // constructor.
    return new DataModule_ProvideInviteeLocalDataSourceFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static InviteeLocalDataSource provideInviteeLocalDataSource(DataModule instance,
      DefaultInviteeLocalDataSource provider) {
    // Callable on its own with a ready DefaultInviteeLocalDataSource. It throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInviteeLocalDataSource(provider));
  }
}
