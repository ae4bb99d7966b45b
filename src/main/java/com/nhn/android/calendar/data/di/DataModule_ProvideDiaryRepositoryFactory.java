/*
 * Resolves DiaryRepository for Dagger by asking its provider for a DefaultDiaryRepository and
 * passing that to DataModule's provideDiaryRepository. The checked result of that call is what
 * get() returns. The factory stores only the module and the provider, and it runs the whole chain
 * again on each get().
 */
package com.nhn.android.calendar.data.di;

import com.nhn.android.calendar.core.mobile.data.repository.DefaultDiaryRepository;
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository;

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
public final class DataModule_ProvideDiaryRepositoryFactory implements Factory<DiaryRepository> {
  private final DataModule module;

  private final Provider<DefaultDiaryRepository> providerProvider;

  public DataModule_ProvideDiaryRepositoryFactory(DataModule module,
      Provider<DefaultDiaryRepository> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DiaryRepository get() {
    // Goes through the static provideDiaryRepository so the same null check applies whether the
    // factory or a direct caller invokes the module.
    return provideDiaryRepository(module, providerProvider.get());
  }

  public static DataModule_ProvideDiaryRepositoryFactory create(DataModule module,
      Provider<DefaultDiaryRepository> providerProvider) {
    return new DataModule_ProvideDiaryRepositoryFactory(module, providerProvider);
  }

  public static DataModule_ProvideDiaryRepositoryFactory createFromJavaxProvider(DataModule module,
      javax.inject.Provider<DefaultDiaryRepository> providerProvider) {
    // The javax provider is wrapped to match the field's Dagger Provider type.
    return new DataModule_ProvideDiaryRepositoryFactory(module, Providers.asDaggerProvider(providerProvider));
  }

  public static DiaryRepository provideDiaryRepository(DataModule instance,
      DefaultDiaryRepository provider) {
    // Throws a NullPointerException when the module's provideDiaryRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDiaryRepository(provider));
  }
}
