/*
 * Dagger factory for the album-enabled binding in AlbumConfigModule. It holds no state: create()
 * returns a shared, lazily built instance, and get() asks the module each time. The singleton
 * scope named in the metadata is not applied here; the component caches the result.
 */
package com.nhn.android.calendar.core.mobile.domain.album.di;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.IsAlbumEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AlbumConfigModule_ProvideIsAlbumEnabledFactory implements Factory<IsAlbumEnabledUseCase> {
  @Override
  public IsAlbumEnabledUseCase get() {
    return provideIsAlbumEnabled();
  }

  public static AlbumConfigModule_ProvideIsAlbumEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsAlbumEnabledUseCase provideIsAlbumEnabled() {
    // Throws NullPointerException if the module method returns null, because a @Provides method
    // may not yield null.
    return Preconditions.checkNotNullFromProvides(AlbumConfigModule.provideIsAlbumEnabled());
  }

  private static final class InstanceHolder {
    static final AlbumConfigModule_ProvideIsAlbumEnabledFactory INSTANCE = new AlbumConfigModule_ProvideIsAlbumEnabledFactory();
  }
}
