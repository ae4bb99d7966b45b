/*
 * Supplies DataStoreThemeDownloadRegistry instances to the Dagger graph from a Context provider
 * marked with the application-context qualifier. get() pulls one Context from the stored provider
 * and hands it to newInstance, which calls the registry constructor. The two create overloads
 * build the factory from either provider type.
 */
package com.nhn.android.calendar.work.mobile.theme.data;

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
public final class DataStoreThemeDownloadRegistry_Factory implements Factory<DataStoreThemeDownloadRegistry> {
  /**
   * A provider is stored instead of a Context, so the Context is fetched on each get() call rather
   * than when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public DataStoreThemeDownloadRegistry_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreThemeDownloadRegistry get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreThemeDownloadRegistry_Factory create(Provider<Context> contextProvider) {
    return new DataStoreThemeDownloadRegistry_Factory(contextProvider);
  }

  public static DataStoreThemeDownloadRegistry_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreThemeDownloadRegistry_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DataStoreThemeDownloadRegistry newInstance(Context context) {
    return new DataStoreThemeDownloadRegistry(context);
  }
}
