/*
 * Dagger factory that builds PreferenceAppIconOverrides from a Context qualified as the
 * application context. get pulls a Context from the provider on each call and passes it to
 * newInstance, so every call creates a new object; the scope metadata names no scope, so nothing
 * is cached here. create and createFromJavaxProvider both store the provider, the latter first
 * adapting a javax.inject.Provider to Dagger's Provider type.
 */
package com.nhn.android.calendar.core.mobile.appicon.source;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferenceAppIconOverrides_Factory implements Factory<PreferenceAppIconOverrides> {
  private final Provider<Context> contextProvider;

  public PreferenceAppIconOverrides_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceAppIconOverrides get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceAppIconOverrides_Factory create(Provider<Context> contextProvider) {
    return new PreferenceAppIconOverrides_Factory(contextProvider);
  }

  public static PreferenceAppIconOverrides_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new PreferenceAppIconOverrides_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PreferenceAppIconOverrides newInstance(Context context) {
    return new PreferenceAppIconOverrides(context);
  }
}
