/*
 * Binds InviteeNetworkDataSource to whatever
 * NetworkModule.INSTANCE.provideInviteeNetworkDataSource returns for a given
 * RetrofitInviteeNetwork. Both the scope and the qualifier metadata are empty, so the binding is
 * unscoped and unqualified. Nothing here caches the result: each get() first obtains a
 * RetrofitInviteeNetwork from the provider and then calls the module.
 */
package com.nhn.android.calendar.core.mobile.network.di;

import com.nhn.android.calendar.core.mobile.network.datasource.invitee.InviteeNetworkDataSource;
import com.nhn.android.calendar.core.mobile.network.datasource.invitee.RetrofitInviteeNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideInviteeNetworkDataSourceFactory implements Factory<InviteeNetworkDataSource> {
  /**
   * The provider decides whether the RetrofitInviteeNetwork is new or reused on each call; this
   * class only forwards what it returns.
   */
  private final Provider<RetrofitInviteeNetwork> retrofitInviteeNetworkProvider;

  public NetworkModule_ProvideInviteeNetworkDataSourceFactory(
      Provider<RetrofitInviteeNetwork> retrofitInviteeNetworkProvider) {
    this.retrofitInviteeNetworkProvider = retrofitInviteeNetworkProvider;
  }

  @Override
  public InviteeNetworkDataSource get() {
    return provideInviteeNetworkDataSource(retrofitInviteeNetworkProvider.get());
  }

  public static NetworkModule_ProvideInviteeNetworkDataSourceFactory create(
      Provider<RetrofitInviteeNetwork> retrofitInviteeNetworkProvider) {
    return new NetworkModule_ProvideInviteeNetworkDataSourceFactory(retrofitInviteeNetworkProvider);
  }

  public static NetworkModule_ProvideInviteeNetworkDataSourceFactory createFromJavaxProvider(
      javax.inject.Provider<RetrofitInviteeNetwork> retrofitInviteeNetworkProvider) {
    // Lets a javax.inject.Provider be used by converting it with Providers.asDaggerProvider.
    return new NetworkModule_ProvideInviteeNetworkDataSourceFactory(Providers.asDaggerProvider(retrofitInviteeNetworkProvider));
  }

  public static InviteeNetworkDataSource provideInviteeNetworkDataSource(
      RetrofitInviteeNetwork retrofitInviteeNetwork) {
    // Fails with a NullPointerException if the module returns null, so the data source handed out
    // is never null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInviteeNetworkDataSource(retrofitInviteeNetwork));
  }
}
