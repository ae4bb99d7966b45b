/*
 * Builds DefaultLoginRepository from an AccountDataStore obtained through a provider at the moment
 * get() is invoked. create and createFromJavax differ only in the provider type they accept, and
 * newInstance is the direct constructor path used by get().
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.AccountDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultLoginRepository_Factory implements Factory<DefaultLoginRepository> {
  private final Provider<AccountDataStore> accountDataStoreProvider;

  public DefaultLoginRepository_Factory(Provider<AccountDataStore> accountDataStoreProvider) {
    this.accountDataStoreProvider = accountDataStoreProvider;
  }

  @Override
  public DefaultLoginRepository get() {
    // A new repository is constructed per call. The AccountDataStore it receives is whatever the
    // provider returns at that time, shared or not according to that provider's own binding.
    return newInstance(accountDataStoreProvider.get());
  }

  public static DefaultLoginRepository_Factory create(
      Provider<AccountDataStore> accountDataStoreProvider) {
    return new DefaultLoginRepository_Factory(accountDataStoreProvider);
  }

  public static DefaultLoginRepository_Factory createFromJavax(
      javax.inject.Provider<AccountDataStore> accountDataStoreProvider) {
    return new DefaultLoginRepository_Factory(Providers.asDaggerProvider(accountDataStoreProvider));
  }

  public static DefaultLoginRepository newInstance(AccountDataStore accountDataStore) {
    return new DefaultLoginRepository(accountDataStore);
  }
}
