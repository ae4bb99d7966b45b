/*
 * Builds FileAttachmentViewModel instances from four dependencies: a download use case, settings,
 * a local upload file delete BO and a media store repository. It keeps one provider for each
 * dependency. On every get it asks each provider for a value and passes the four values to
 * newInstance in constructor order. The two create overloads take either dagger or javax.inject
 * providers; the second adapts javax ones with Providers.asDaggerProvider, so both reach the same
 * constructor. newInstance can also be called directly with dependencies already in hand.
 */
package com.nhn.android.calendar.feature.mobile.file.document.logic;

import com.nhn.android.calendar.core.mobile.domain.file.DownloadFileUseCase;
import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository;
import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FileAttachmentViewModel_Factory implements Factory<FileAttachmentViewModel> {
  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider;

  private final Provider<MediaStoreRepository> mediaStoreRepositoryProvider;

  public FileAttachmentViewModel_Factory(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<Settings> settingsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.settingsProvider = settingsProvider;
    this.localUploadFileDeleteBOProvider = localUploadFileDeleteBOProvider;
    this.mediaStoreRepositoryProvider = mediaStoreRepositoryProvider;
  }

  @Override
  public FileAttachmentViewModel get() {
    // Each call builds a new view model. Whether the four dependencies are shared between view
    // models depends on how the providers are scoped, not on this factory.
    return newInstance(downloadFileUseCaseProvider.get(), settingsProvider.get(), localUploadFileDeleteBOProvider.get(), mediaStoreRepositoryProvider.get());
  }

  public static FileAttachmentViewModel_Factory create(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<Settings> settingsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    return new FileAttachmentViewModel_Factory(downloadFileUseCaseProvider, settingsProvider, localUploadFileDeleteBOProvider, mediaStoreRepositoryProvider);
  }

  public static FileAttachmentViewModel_Factory create(
      javax.inject.Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      javax.inject.Provider<MediaStoreRepository> mediaStoreRepositoryProvider) {
    // Each javax.inject provider is wrapped one-for-one, so the argument order must stay the same
    // as in the other create overload.
    return new FileAttachmentViewModel_Factory(Providers.asDaggerProvider(downloadFileUseCaseProvider), Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(localUploadFileDeleteBOProvider), Providers.asDaggerProvider(mediaStoreRepositoryProvider));
  }

  public static FileAttachmentViewModel newInstance(DownloadFileUseCase downloadFileUseCase,
      Settings settings, LocalUploadFileDeleteBO localUploadFileDeleteBO,
      MediaStoreRepository mediaStoreRepository) {
    // The argument order here must match the FileAttachmentViewModel constructor; get relies on
    // it.
    return new FileAttachmentViewModel(downloadFileUseCase, settings, localUploadFileDeleteBO, mediaStoreRepository);
  }
}
