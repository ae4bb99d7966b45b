/*
 * Supplies LocalUploadFileRepository to Dagger by taking a LocalUploadFileRepositoryImpl from its
 * provider and returning what DataModule's provideLocalUploadFileRepository yields for it. The
 * module and the provider are fixed when the factory is built through the constructor, create() or
 * createFromJavaxProvider(). get() repeats the whole sequence on every call and keeps nothing.
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.LocalUploadFileRepositoryImpl;
import com.nhn.android.calendar.core.mobile.domain.file.LocalUploadFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideLocalUploadFileRepositoryFactory implements Factory<LocalUploadFileRepository> {
  private final DataModule module;

  /**
   * Supplies the concrete implementation, read once per get() call.
   */
  private final Provider<LocalUploadFileRepositoryImpl> providerProvider;

  public DataModule_ProvideLocalUploadFileRepositoryFactory(DataModule module,
      Provider<LocalUploadFileRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LocalUploadFileRepository get() {
    // The static helper is reused here so that the module call and the null check live in one
    // place.
    return provideLocalUploadFileRepository(module, providerProvider.get());
  }

  public static DataModule_ProvideLocalUploadFileRepositoryFactory create(DataModule module,
      Provider<LocalUploadFileRepositoryImpl> providerProvider) {
    return new DataModule_ProvideLocalUploadFileRepositoryFactory(module, providerProvider);
  }

  public static DataModule_ProvideLocalUploadFileRepositoryFactory createFromJavaxProvider(
      DataModule module,
      javax.inject.Provider<LocalUploadFileRepositoryImpl> providerProvider) {
    // Converts a javax.inject.Provider to Dagger's Provider so this path builds the same factory
    // as create().
    return new DataModule_ProvideLocalUploadFileRepositoryFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static LocalUploadFileRepository provideLocalUploadFileRepository(DataModule instance,
      LocalUploadFileRepositoryImpl provider) {
    // Throws a NullPointerException if provideLocalUploadFileRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUploadFileRepository(provider));
  }
}
