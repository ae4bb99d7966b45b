/*
 * Dagger factory that constructs DefaultAccountDataStore from a Context supplied by an injected
 * provider. create or createFromJavax store the provider once. Each get reads it and calls
 * newInstance, which invokes the constructor, so every call returns a new object. The Context
 * carries no qualifier in the recorded metadata.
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
public final class DefaultAccountDataStore_Factory implements Factory<DefaultAccountDataStore> {
  private final Provider<Context> contextProvider;

  public DefaultAccountDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultAccountDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultAccountDataStore_Factory create(Provider<Context> contextProvider) {
    return new DefaultAccountDataStore_Factory(contextProvider);
  }

  public static DefaultAccountDataStore_Factory createFromJavax(
      javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject provider to Dagger's Provider before storing it.
    return new DefaultAccountDataStore_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DefaultAccountDataStore newInstance(Context context) {
    return new DefaultAccountDataStore(context);
  }
}
