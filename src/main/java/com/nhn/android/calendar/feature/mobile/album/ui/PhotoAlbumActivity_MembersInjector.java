/*
 * Sets the three injected fields of PhotoAlbumActivity: the navigator, the album schedule cache
 * monitor and the album-enabled use case. Each field has its own provider. injectMembers takes one
 * value from each provider and passes it to the matching static setter, which writes straight into
 * the field. A static setter can also be called alone to set a single field. createFromJavax
 * adapts javax providers to the Dagger Provider type before building the injector.
 */
package com.nhn.android.calendar.feature.mobile.album.ui;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.AlbumScheduleCacheMonitor;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.IsAlbumEnabledUseCase;
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PhotoAlbumActivity_MembersInjector implements MembersInjector<PhotoAlbumActivity> {
  /**
   * Providers are queried on every injectMembers call, so whether a fresh or a shared object
   * arrives depends on each binding's scope, not on this class.
   */
  private final Provider<CalendarNavigator> navigatorProvider;

  private final Provider<AlbumScheduleCacheMonitor> albumScheduleCacheMonitorProvider;

  private final Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider;

  public PhotoAlbumActivity_MembersInjector(Provider<CalendarNavigator> navigatorProvider,
      Provider<AlbumScheduleCacheMonitor> albumScheduleCacheMonitorProvider,
      Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.albumScheduleCacheMonitorProvider = albumScheduleCacheMonitorProvider;
    this.isAlbumEnabledUseCaseProvider = isAlbumEnabledUseCaseProvider;
  }

  public static MembersInjector<PhotoAlbumActivity> create(
      Provider<CalendarNavigator> navigatorProvider,
      Provider<AlbumScheduleCacheMonitor> albumScheduleCacheMonitorProvider,
      Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider) {
    return new PhotoAlbumActivity_MembersInjector(navigatorProvider, albumScheduleCacheMonitorProvider, isAlbumEnabledUseCaseProvider);
  }

  public static MembersInjector<PhotoAlbumActivity> createFromJavax(
      javax.inject.Provider<CalendarNavigator> navigatorProvider,
      javax.inject.Provider<AlbumScheduleCacheMonitor> albumScheduleCacheMonitorProvider,
      javax.inject.Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider) {
    // asDaggerProvider wraps each javax.inject.Provider, so both factory methods end in the same
    // constructor.
    return new PhotoAlbumActivity_MembersInjector(Providers.asDaggerProvider(navigatorProvider), Providers.asDaggerProvider(albumScheduleCacheMonitorProvider), Providers.asDaggerProvider(isAlbumEnabledUseCaseProvider));
  }

  @Override
  public void injectMembers(PhotoAlbumActivity instance) {
    // Fields are filled in the order navigator, cache monitor, then enabled use case. Each get()
    // runs just before its assignment, so a provider that throws leaves the later fields unset.
    injectNavigator(instance, navigatorProvider.get());
    injectAlbumScheduleCacheMonitor(instance, albumScheduleCacheMonitorProvider.get());
    injectIsAlbumEnabled(instance, isAlbumEnabledUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.album.ui.PhotoAlbumActivity.albumScheduleCacheMonitor")
  public static void injectAlbumScheduleCacheMonitor(PhotoAlbumActivity instance,
      AlbumScheduleCacheMonitor albumScheduleCacheMonitor) {
    // The field is assigned directly, so it must not be private and must be reachable from this
    // package.
    instance.albumScheduleCacheMonitor = albumScheduleCacheMonitor;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.album.ui.PhotoAlbumActivity.isAlbumEnabled")
  public static void injectIsAlbumEnabled(PhotoAlbumActivity instance,
      IsAlbumEnabledUseCase isAlbumEnabled) {
    instance.isAlbumEnabled = isAlbumEnabled;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.album.ui.PhotoAlbumActivity.navigator")
  public static void injectNavigator(PhotoAlbumActivity instance, CalendarNavigator navigator) {
    instance.navigator = navigator;
  }
}
