/*
 * Supplies RemoveLocalUploadFileDeleteIfNotTrashFileUseCase to Dagger from a single
 * LocalUploadFileRepository provider. The factory keeps that provider, and each get resolves it
 * and hands the repository to newInstance, which calls the use case constructor.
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
public final class RemoveLocalUploadFileDeleteIfNotTrashFileUseCase_Factory implements Factory<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> {
  private final Provider<LocalUploadFileRepository> repositoryProvider;

  public RemoveLocalUploadFileDeleteIfNotTrashFileUseCase_Factory(
      Provider<LocalUploadFileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveLocalUploadFileDeleteIfNotTrashFileUseCase get() {
    // The provider is queried on every call, so whether the same repository comes back depends on
    // how that binding is scoped, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveLocalUploadFileDeleteIfNotTrashFileUseCase_Factory create(
      Provider<LocalUploadFileRepository> repositoryProvider) {
    return new RemoveLocalUploadFileDeleteIfNotTrashFileUseCase_Factory(repositoryProvider);
  }

  public static RemoveLocalUploadFileDeleteIfNotTrashFileUseCase_Factory create(
      javax.inject.Provider<LocalUploadFileRepository> repositoryProvider) {
    // Converts a javax.inject provider into Dagger's Provider type so callers holding either kind
    // end up with the same factory.
    return new RemoveLocalUploadFileDeleteIfNotTrashFileUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static RemoveLocalUploadFileDeleteIfNotTrashFileUseCase newInstance(
      LocalUploadFileRepository repository) {
    return new RemoveLocalUploadFileDeleteIfNotTrashFileUseCase(repository);
  }
}
