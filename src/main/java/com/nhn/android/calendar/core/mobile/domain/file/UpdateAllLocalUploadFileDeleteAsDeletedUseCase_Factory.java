/*
 * Supplies UpdateAllLocalUploadFileDeleteAsDeletedUseCase to Dagger from a stored
 * LocalUploadFileRepository provider. Dagger creates the factory through create, and each get
 * resolves the provider and passes the repository on to newInstance.
 */
package com.nhn.android.calendar.core.mobile.domain.file;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAllLocalUploadFileDeleteAsDeletedUseCase_Factory implements Factory<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> {
  private final Provider<LocalUploadFileRepository> repositoryProvider;

  public UpdateAllLocalUploadFileDeleteAsDeletedUseCase_Factory(
      Provider<LocalUploadFileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAllLocalUploadFileDeleteAsDeletedUseCase get() {
    // A new use case is built on every call, because this factory keeps no instance and does no
    // caching.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateAllLocalUploadFileDeleteAsDeletedUseCase_Factory create(
      Provider<LocalUploadFileRepository> repositoryProvider) {
    return new UpdateAllLocalUploadFileDeleteAsDeletedUseCase_Factory(repositoryProvider);
  }

  public static UpdateAllLocalUploadFileDeleteAsDeletedUseCase_Factory create(
      javax.inject.Provider<LocalUploadFileRepository> repositoryProvider) {
    return new UpdateAllLocalUploadFileDeleteAsDeletedUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  /**
   * Builds the use case straight from a repository that has already been resolved, without any
   * provider; get also goes through this method.
   */
  public static UpdateAllLocalUploadFileDeleteAsDeletedUseCase newInstance(
      LocalUploadFileRepository repository) {
    return new UpdateAllLocalUploadFileDeleteAsDeletedUseCase(repository);
  }
}
