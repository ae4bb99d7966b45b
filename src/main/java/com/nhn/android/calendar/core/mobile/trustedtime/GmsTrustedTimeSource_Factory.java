/*
 * Builds GmsTrustedTimeSource from a Context provider qualified as the application context. Each
 * get() resolves the context and constructs a new source through newInstance. The factory stores
 * no instance, so it does not itself give the singleton reuse its metadata names.
 */
package com.nhn.android.calendar.core.mobile.trustedtime;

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
public final class GmsTrustedTimeSource_Factory implements Factory<GmsTrustedTimeSource> {
  /**
   * The application-context qualifier means the source is built with the app-wide Context, which
   * outlives any single screen.
   */
  private final Provider<Context> contextProvider;

  public GmsTrustedTimeSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GmsTrustedTimeSource get() {
    return newInstance(contextProvider.get());
  }

  public static GmsTrustedTimeSource_Factory create(Provider<Context> contextProvider) {
    return new GmsTrustedTimeSource_Factory(contextProvider);
  }

  public static GmsTrustedTimeSource_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new GmsTrustedTimeSource_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static GmsTrustedTimeSource newInstance(Context context) {
    return new GmsTrustedTimeSource(context);
  }
}
