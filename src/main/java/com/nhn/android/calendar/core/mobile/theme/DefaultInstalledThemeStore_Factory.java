/*
 * Dagger factory that builds a DefaultInstalledThemeStore from a ThemeStorageLayout and a
 * ThemeManifestParser. The constructor and the static create methods only hold on to providers.
 * Nothing is resolved until get(), which asks each provider for a value and passes both to
 * newInstance. Because newInstance always calls new, every get() returns a distinct store. The
 * empty scope metadata marks the binding as unscoped.
 */
package com.nhn.android.calendar.core.mobile.theme;

import com.nhn.android.calendar.core.mobile.theme.manifest.ThemeManifestParser;
import com.nhn.android.calendar.core.mobile.theme.storage.ThemeStorageLayout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultInstalledThemeStore_Factory implements Factory<DefaultInstalledThemeStore> {
  private final Provider<ThemeStorageLayout> storageLayoutProvider;

  private final Provider<ThemeManifestParser> manifestParserProvider;

  public DefaultInstalledThemeStore_Factory(Provider<ThemeStorageLayout> storageLayoutProvider,
      Provider<ThemeManifestParser> manifestParserProvider) {
    this.storageLayoutProvider = storageLayoutProvider;
    this.manifestParserProvider = manifestParserProvider;
  }

  @Override
  public DefaultInstalledThemeStore get() {
    // Arguments are evaluated left to right, so the storage layout is resolved before the parser;
    // if a provider throws, no store is built.
    return newInstance(storageLayoutProvider.get(), manifestParserProvider.get());
  }

  public static DefaultInstalledThemeStore_Factory create(
      Provider<ThemeStorageLayout> storageLayoutProvider,
      Provider<ThemeManifestParser> manifestParserProvider) {
    return new DefaultInstalledThemeStore_Factory(storageLayoutProvider, manifestParserProvider);
  }

  public static DefaultInstalledThemeStore_Factory createFromJavaxProviders(
      javax.inject.Provider<ThemeStorageLayout> storageLayoutProvider,
      javax.inject.Provider<ThemeManifestParser> manifestParserProvider) {
    // Wraps javax.inject providers with Providers.asDaggerProvider, so callers holding either
    // provider type end up with the same factory.
    return new DefaultInstalledThemeStore_Factory(Providers.asDaggerProvider(storageLayoutProvider), Providers.asDaggerProvider(manifestParserProvider));
  }

  /**
   * Builds the store directly from dependencies that are already resolved. get() goes through
   * here, so a change to the store's constructor is matched in this one call.
   */
  public static DefaultInstalledThemeStore newInstance(ThemeStorageLayout storageLayout,
      ThemeManifestParser manifestParser) {
    return new DefaultInstalledThemeStore(storageLayout, manifestParser);
  }
}
