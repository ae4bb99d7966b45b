/*
 * Supplies UpdateLocalUploadFileDeleteUseCase to Dagger. It holds one LocalUploadFileRepository
 * provider, resolves it on each get and passes the repository to newInstance, which calls the
 * constructor.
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
public final class UpdateLocalUploadFileDeleteUseCase_Factory implements Factory<UpdateLocalUploadFileDeleteUseCase> {
  private final Provider<LocalUploadFileRepository> repositoryProvider;

  public UpdateLocalUploadFileDeleteUseCase_Factory(
      Provider<LocalUploadFileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateLocalUploadFileDeleteUseCase get() {
    // Queries the provider on every call, so each call returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateLocalUploadFileDeleteUseCase_Factory create(
      Provider<LocalUploadFileRepository> repositoryProvider) {
    return new UpdateLocalUploadFileDeleteUseCase_Factory(repositoryProvider);
  }

  public static UpdateLocalUploadFileDeleteUseCase_Factory create(
      javax.inject.Provider<LocalUploadFileRepository> repositoryProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider, so this overload leads to
    // the same constructor as the other one.
    return new UpdateLocalUploadFileDeleteUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static UpdateLocalUploadFileDeleteUseCase newInstance(LocalUploadFileRepository repository) {
    return new UpdateLocalUploadFileDeleteUseCase(repository);
  }
}
