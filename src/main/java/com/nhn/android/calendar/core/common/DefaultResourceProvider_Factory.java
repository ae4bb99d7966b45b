/*
 * Dagger factory for DefaultResourceProvider. It holds a Context provider and builds the resource
 * provider from the context it returns. Static create overloads take either a Dagger or a
 * javax.inject provider, and the latter is adapted first. newInstance builds one directly from a
 * context.
 */
package com.nhn.android.calendar.core.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultResourceProvider_Factory implements Factory<DefaultResourceProvider> {
  private final Provider<Context> contextProvider;

  public DefaultResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultResourceProvider get() {
    // With no scope in ScopeMetadata, each get asks the provider for a context and returns a new
    // instance.
    return newInstance(contextProvider.get());
  }

  public static DefaultResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new DefaultResourceProvider_Factory(contextProvider);
  }

  public static DefaultResourceProvider_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new DefaultResourceProvider_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DefaultResourceProvider newInstance(Context context) {
    return new DefaultResourceProvider(context);
  }
}
