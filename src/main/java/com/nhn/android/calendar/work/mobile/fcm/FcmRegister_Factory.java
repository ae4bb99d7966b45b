/*
 * Builds FcmRegister objects for Dagger: get reads a Context and FcmPreferences from the two
 * stored providers and passes them to newInstance, which calls the constructor. get keeps no
 * instance of its own, so each call yields a new FcmRegister.
 */
package com.nhn.android.calendar.work.mobile.fcm;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FcmRegister_Factory implements Factory<FcmRegister> {
  private final Provider<Context> contextProvider;

  private final Provider<FcmPreferences> fcmPreferencesProvider;

  public FcmRegister_Factory(Provider<Context> contextProvider,
      Provider<FcmPreferences> fcmPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.fcmPreferencesProvider = fcmPreferencesProvider;
  }

  @Override
  public FcmRegister get() {
    // Both providers are read on every call, Context first, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), fcmPreferencesProvider.get());
  }

  public static FcmRegister_Factory create(Provider<Context> contextProvider,
      Provider<FcmPreferences> fcmPreferencesProvider) {
    return new FcmRegister_Factory(contextProvider, fcmPreferencesProvider);
  }

  public static FcmRegister_Factory createFromJavaxProviders(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FcmPreferences> fcmPreferencesProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so one constructor serves
    // both provider types.
    return new FcmRegister_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(fcmPreferencesProvider));
  }

  /**
   * Builds an FcmRegister from values already at hand, with no providers involved.
   */
  public static FcmRegister newInstance(Context context, FcmPreferences fcmPreferences) {
    return new FcmRegister(context, fcmPreferences);
  }
}
