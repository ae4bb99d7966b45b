/*
 * Builds ScheduleLocalUploadFileManagerImpl, which ScheduleDetailViewModelDelegateImpl_Factory in
 * this package takes as a dependency, from three file use cases. Each get() requests one instance
 * from each provider in the order remove, update-all, update-one, and hands them to newInstance,
 * which calls the constructor. Nothing is cached, so every call gives a new manager, and whether
 * the use cases are shared depends on the providers supplied.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import com.nhn.android.calendar.core.mobile.domain.file.RemoveLocalUploadFileDeleteIfNotTrashFileUseCase;
import com.nhn.android.calendar.core.mobile.domain.file.UpdateAllLocalUploadFileDeleteAsDeletedUseCase;
import com.nhn.android.calendar.core.mobile.domain.file.UpdateLocalUploadFileDeleteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleLocalUploadFileManagerImpl_Factory implements Factory<ScheduleLocalUploadFileManagerImpl> {
  /**
   * Providers are held instead of use case instances, so no use case is created until get() runs.
   */
  private final Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeFileUseCaseProvider;

  private final Provider<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> updateAllDeleteUseCaseProvider;

  private final Provider<UpdateLocalUploadFileDeleteUseCase> updateDeleteUseCaseProvider;

  public ScheduleLocalUploadFileManagerImpl_Factory(
      Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeFileUseCaseProvider,
      Provider<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> updateAllDeleteUseCaseProvider,
      Provider<UpdateLocalUploadFileDeleteUseCase> updateDeleteUseCaseProvider) {
    this.removeFileUseCaseProvider = removeFileUseCaseProvider;
    this.updateAllDeleteUseCaseProvider = updateAllDeleteUseCaseProvider;
    this.updateDeleteUseCaseProvider = updateDeleteUseCaseProvider;
  }

  /**
   * If any provider throws, the exception reaches the caller and no manager is created. Providers
   * later in the list are not called.
   */
  @Override
  public ScheduleLocalUploadFileManagerImpl get() {
    return newInstance(removeFileUseCaseProvider.get(), updateAllDeleteUseCaseProvider.get(), updateDeleteUseCaseProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, so the fields hold
   * dagger.internal.Provider whichever overload is used.
   */
  public static ScheduleLocalUploadFileManagerImpl_Factory create(
      javax.inject.Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeFileUseCaseProvider,
      javax.inject.Provider<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> updateAllDeleteUseCaseProvider,
      javax.inject.Provider<UpdateLocalUploadFileDeleteUseCase> updateDeleteUseCaseProvider) {
    return new ScheduleLocalUploadFileManagerImpl_Factory(Providers.asDaggerProvider(removeFileUseCaseProvider), Providers.asDaggerProvider(updateAllDeleteUseCaseProvider), Providers.asDaggerProvider(updateDeleteUseCaseProvider));
  }

  /**
   * Overload for arguments already typed as dagger.internal.Provider, which are stored as given.
   */
  public static ScheduleLocalUploadFileManagerImpl_Factory create(
      Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeFileUseCaseProvider,
      Provider<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> updateAllDeleteUseCaseProvider,
      Provider<UpdateLocalUploadFileDeleteUseCase> updateDeleteUseCaseProvider) {
    return new ScheduleLocalUploadFileManagerImpl_Factory(removeFileUseCaseProvider, updateAllDeleteUseCaseProvider, updateDeleteUseCaseProvider);
  }

  /**
   * Direct construction path that skips the providers. The three parameter types differ, so
   * swapped arguments fail to compile.
   */
  public static ScheduleLocalUploadFileManagerImpl newInstance(
      RemoveLocalUploadFileDeleteIfNotTrashFileUseCase removeFileUseCase,
      UpdateAllLocalUploadFileDeleteAsDeletedUseCase updateAllDeleteUseCase,
      UpdateLocalUploadFileDeleteUseCase updateDeleteUseCase) {
    return new ScheduleLocalUploadFileManagerImpl(removeFileUseCase, updateAllDeleteUseCase, updateDeleteUseCase);
  }
}
