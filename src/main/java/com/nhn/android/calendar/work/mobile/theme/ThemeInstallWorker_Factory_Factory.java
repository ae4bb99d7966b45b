/*
 * Dagger factory for the nested ThemeInstallWorker.Factory type, built from a ThemeDownloader. The
 * empty qualifier metadata means the downloader is injected without a qualifier.
 */
package com.nhn.android.calendar.work.mobile.theme;

import com.nhn.android.calendar.core.mobile.theme.ThemeDownloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeInstallWorker_Factory_Factory implements Factory<ThemeInstallWorker.Factory> {
  private final Provider<ThemeDownloader> downloaderProvider;

  public ThemeInstallWorker_Factory_Factory(Provider<ThemeDownloader> downloaderProvider) {
    this.downloaderProvider = downloaderProvider;
  }

  // Pulls a downloader from the provider and builds a new ThemeInstallWorker.Factory on each call.
  @Override
  public ThemeInstallWorker.Factory get() {
    return newInstance(downloaderProvider.get());
  }

  public static ThemeInstallWorker_Factory_Factory create(
      Provider<ThemeDownloader> downloaderProvider) {
    return new ThemeInstallWorker_Factory_Factory(downloaderProvider);
  }

  // Wraps a javax.inject provider with Providers.asDaggerProvider before building this factory.
  public static ThemeInstallWorker_Factory_Factory createFromJavaxProvider(
      javax.inject.Provider<ThemeDownloader> downloaderProvider) {
    return new ThemeInstallWorker_Factory_Factory(Providers.asDaggerProvider(downloaderProvider));
  }

  // Plain construction path; the downloader is passed through unchanged.
  public static ThemeInstallWorker.Factory newInstance(ThemeDownloader downloader) {
    return new ThemeInstallWorker.Factory(downloader);
  }
}
