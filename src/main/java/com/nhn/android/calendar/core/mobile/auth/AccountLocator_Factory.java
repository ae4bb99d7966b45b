/*
 * Supplies AccountLocator objects built around an Account taken from the injected provider. Each
 * get() reads the provider again and constructs a new AccountLocator. The Singleton scope named in
 * its metadata is not applied by this class, which does no caching itself. create and
 * createFromJavax only wrap providers.
 */
package com.nhn.android.calendar.core.mobile.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountLocator_Factory implements Factory<AccountLocator> {
  private final Provider<Account> accountProvider;

  public AccountLocator_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public AccountLocator get() {
    return newInstance(accountProvider.get());
  }

  public static AccountLocator_Factory create(Provider<Account> accountProvider) {
    return new AccountLocator_Factory(accountProvider);
  }

  public static AccountLocator_Factory createFromJavax(
      javax.inject.Provider<Account> accountProvider) {
    return new AccountLocator_Factory(Providers.asDaggerProvider(accountProvider));
  }

  public static AccountLocator newInstance(Account account) {
    return new AccountLocator(account);
  }
}
