/*
 * Builds GetImageFileListUseCase objects for Dagger from two providers: a FileRepository and a
 * CoroutineDispatcher. The constructor only stores the providers. get() reads them in that order
 * and hands the results to newInstance, so every call returns a new use case. Whether the
 * dependencies are shared between use cases depends on how their providers are bound.
 */
package com.nhn.android.calendar.domain.diary;

import com.nhn.android.calendar.core.mobile.domain.file.FileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that a dependency of the use case is requested under the
 * IoDispatcher qualifier rather than as a plain CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class GetImageFileListUseCase_Factory implements Factory<GetImageFileListUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetImageFileListUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetImageFileListUseCase get() {
    // Nothing is cached here. A null provider passed to the constructor only fails at this point,
    // with a NullPointerException. An exception from the repository provider stops the dispatcher
    // provider from being asked.
    return newInstance(fileRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetImageFileListUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetImageFileListUseCase_Factory(fileRepositoryProvider, ioDispatcherProvider);
  }

  public static GetImageFileListUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<FileRepository> fileRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetImageFileListUseCase_Factory(Providers.asDaggerProvider(fileRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static GetImageFileListUseCase newInstance(FileRepository fileRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetImageFileListUseCase(fileRepository, ioDispatcher);
  }
}
