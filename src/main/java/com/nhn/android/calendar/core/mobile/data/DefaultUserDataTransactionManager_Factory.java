/*
 * Dagger factory that builds DefaultUserDataTransactionManager from the application Context. Its
 * ScopeMetadata records a singleton scope, but the factory creates a new manager on each get().
 */
package com.nhn.android.calendar.core.mobile.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DefaultUserDataTransactionManager_Factory implements Factory<DefaultUserDataTransactionManager> {
  private final Provider<Context> contextProvider;

  public DefaultUserDataTransactionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultUserDataTransactionManager get() {
    // The context provider is queried on every get(), so each call passes whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static DefaultUserDataTransactionManager_Factory create(
      Provider<Context> contextProvider) {
    return new DefaultUserDataTransactionManager_Factory(contextProvider);
  }

  /**
   * This overload accepts a javax.inject.Provider and wraps it as a Dagger provider, so both
   * provider types build the same factory.
   */
  public static DefaultUserDataTransactionManager_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new DefaultUserDataTransactionManager_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DefaultUserDataTransactionManager newInstance(Context context) {
    return new DefaultUserDataTransactionManager(context);
  }
}
