/*
 * Dagger factory that builds AccountPreference objects from a Context taken from an injected
 * provider. The graph wraps the provider once through create or createFromJavax. Each get call
 * then pulls a Context and constructs a new instance through newInstance, so sharing one instance
 * has to come from the graph and not from this class.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountPreference_Factory implements Factory<AccountPreference> {
  private final Provider<Context> contextProvider;

  public AccountPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPreference get() {
    return newInstance(contextProvider.get());
  }

  public static AccountPreference_Factory create(Provider<Context> contextProvider) {
    return new AccountPreference_Factory(contextProvider);
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type, so both injection APIs can feed the
   * same factory.
   */
  public static AccountPreference_Factory createFromJavax(javax.inject.Provider<Context> contextProvider) {
    return new AccountPreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static AccountPreference newInstance(Context context) {
    return new AccountPreference(context);
  }
}
