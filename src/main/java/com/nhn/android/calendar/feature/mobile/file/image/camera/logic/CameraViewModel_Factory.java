/*
 * Builds CameraViewModel instances from an image loader and a media store repository. It keeps one
 * provider for each. On every get it asks both providers for a value and passes them to
 * newInstance in constructor order. The create overloads take dagger or javax.inject providers;
 * the javax ones are adapted with Providers.asDaggerProvider, so both paths reach the same
 * constructor.
 */
package com.nhn.android.calendar.feature.mobile.file.image.camera.logic;

import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository;
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MediaStoreRepository> mediaStoreRepositoryProvider;

  public CameraViewModel_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.mediaStoreRepositoryProvider = mediaStoreRepositoryProvider;
  }

  @Override
  public CameraViewModel get() {
    // Each call builds a new view model. Whether the loader and repository are shared depends on
    // how the providers are scoped.
    return newInstance(imageLoaderProvider.get(), mediaStoreRepositoryProvider.get());
  }

  public static CameraViewModel_Factory create(Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    return new CameraViewModel_Factory(imageLoaderProvider, mediaStoreRepositoryProvider);
  }

  public static CameraViewModel_Factory create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    return new CameraViewModel_Factory(Providers.asDaggerProvider(imageLoaderProvider), Providers.asDaggerProvider(mediaStoreRepositoryProvider));
  }

  public static CameraViewModel newInstance(ImageLoader imageLoader,
      MediaStoreRepository mediaStoreRepository) {
    // The argument order here must match the CameraViewModel constructor.
    return new CameraViewModel(imageLoader, mediaStoreRepository);
  }
}
