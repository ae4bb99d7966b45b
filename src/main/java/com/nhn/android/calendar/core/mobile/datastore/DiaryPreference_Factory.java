/*
 * Dagger factory that creates DiaryPreference from a Context drawn from an injected provider. get
 * resolves the provider on each call and passes the Context to newInstance. newInstance calls the
 * constructor directly, so this class shares no instance between calls.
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
public final class DiaryPreference_Factory implements Factory<DiaryPreference> {
  private final Provider<Context> contextProvider;

  public DiaryPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiaryPreference get() {
    return newInstance(contextProvider.get());
  }

  public static DiaryPreference_Factory create(Provider<Context> contextProvider) {
    return new DiaryPreference_Factory(contextProvider);
  }

  public static DiaryPreference_Factory createFromJavax(javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject provider before delegating to the constructor.
    return new DiaryPreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DiaryPreference newInstance(Context context) {
    return new DiaryPreference(context);
  }
}
