/*
 * Builds DefaultRawContactsRepository from an InviteeNetworkDataSource and an
 * InviteeLocalDataSource, giving the repository both a network and a local invitee source. Each is
 * kept as a provider, resolved when get() is called, and passed to newInstance, which invokes the
 * constructor. create and createFromJavax produce equivalent factories and differ only in whether
 * the incoming providers need adapting first.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.data.source.InviteeLocalDataSource;
import com.nhn.android.calendar.core.mobile.network.datasource.invitee.InviteeNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultRawContactsRepository_Factory implements Factory<DefaultRawContactsRepository> {
  /**
   * The network source comes before the local one in every signature of this class and in the
   * repository constructor call.
   */
  private final Provider<InviteeNetworkDataSource> inviteeNetworkDataSourceProvider;

  private final Provider<InviteeLocalDataSource> inviteeLocalDataSourceProvider;

  public DefaultRawContactsRepository_Factory(
      Provider<InviteeNetworkDataSource> inviteeNetworkDataSourceProvider,
      Provider<InviteeLocalDataSource> inviteeLocalDataSourceProvider) {
    this.inviteeNetworkDataSourceProvider = inviteeNetworkDataSourceProvider;
    this.inviteeLocalDataSourceProvider = inviteeLocalDataSourceProvider;
  }

  @Override
  public DefaultRawContactsRepository get() {
    // Provider calls happen in argument order, network first. If either throws, the exception
    // reaches the caller and no repository is returned.
    return newInstance(inviteeNetworkDataSourceProvider.get(), inviteeLocalDataSourceProvider.get());
  }

  public static DefaultRawContactsRepository_Factory create(
      Provider<InviteeNetworkDataSource> inviteeNetworkDataSourceProvider,
      Provider<InviteeLocalDataSource> inviteeLocalDataSourceProvider) {
    return new DefaultRawContactsRepository_Factory(inviteeNetworkDataSourceProvider, inviteeLocalDataSourceProvider);
  }

  public static DefaultRawContactsRepository_Factory createFromJavax(
      javax.inject.Provider<InviteeNetworkDataSource> inviteeNetworkDataSourceProvider,
      javax.inject.Provider<InviteeLocalDataSource> inviteeLocalDataSourceProvider) {
    return new DefaultRawContactsRepository_Factory(Providers.asDaggerProvider(inviteeNetworkDataSourceProvider), Providers.asDaggerProvider(inviteeLocalDataSourceProvider));
  }

  /**
   * Usable without Dagger by any caller that already holds both data sources.
   */
  public static DefaultRawContactsRepository newInstance(
      InviteeNetworkDataSource inviteeNetworkDataSource,
      InviteeLocalDataSource inviteeLocalDataSource) {
    return new DefaultRawContactsRepository(inviteeNetworkDataSource, inviteeLocalDataSource);
  }
}
