/*
 * Supplies LoadDiaryListByMonthUseCase to Dagger from five dependencies: the diary repository, the
 * month-map use case, the image-file-list use case, the sticker use case and an IO dispatcher. The
 * constructor only stores the five providers. get() reads them left to right and passes the
 * results to newInstance, which calls the use case constructor in the same order. create and
 * createWithJavaxProviders are the static entry points that build the factory from either kind of
 * provider.
 */
package com.nhn.android.calendar.domain.diary.month;

import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryMonthMapUseCase;
import com.nhn.android.calendar.core.mobile.domain.sticker.usecase.GetStickerUseCase;
import com.nhn.android.calendar.domain.diary.GetImageFileListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that one dependency of the use case is requested under the
 * IoDispatcher qualifier, so a plain unqualified CoroutineDispatcher binding is not what gets
 * looked up.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class LoadDiaryListByMonthUseCase_Factory implements Factory<LoadDiaryListByMonthUseCase> {
  private final Provider<DiaryRepository> diaryRepositoryProvider;

  private final Provider<GetDiaryMonthMapUseCase> getDiaryMonthMapProvider;

  private final Provider<GetImageFileListUseCase> getImageFileListProvider;

  private final Provider<GetStickerUseCase> getStickerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoadDiaryListByMonthUseCase_Factory(Provider<DiaryRepository> diaryRepositoryProvider,
      Provider<GetDiaryMonthMapUseCase> getDiaryMonthMapProvider,
      Provider<GetImageFileListUseCase> getImageFileListProvider,
      Provider<GetStickerUseCase> getStickerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.diaryRepositoryProvider = diaryRepositoryProvider;
    this.getDiaryMonthMapProvider = getDiaryMonthMapProvider;
    this.getImageFileListProvider = getImageFileListProvider;
    this.getStickerProvider = getStickerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadDiaryListByMonthUseCase get() {
    // Each call asks all five providers again and returns a fresh use case. The argument order
    // must match newInstance's parameter list, and because all five types differ, a mismatch fails
    // to compile.
    return newInstance(diaryRepositoryProvider.get(), getDiaryMonthMapProvider.get(), getImageFileListProvider.get(), getStickerProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadDiaryListByMonthUseCase_Factory create(
      Provider<DiaryRepository> diaryRepositoryProvider,
      Provider<GetDiaryMonthMapUseCase> getDiaryMonthMapProvider,
      Provider<GetImageFileListUseCase> getImageFileListProvider,
      Provider<GetStickerUseCase> getStickerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadDiaryListByMonthUseCase_Factory(diaryRepositoryProvider, getDiaryMonthMapProvider, getImageFileListProvider, getStickerProvider, ioDispatcherProvider);
  }

  public static LoadDiaryListByMonthUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<DiaryRepository> diaryRepositoryProvider,
      javax.inject.Provider<GetDiaryMonthMapUseCase> getDiaryMonthMapProvider,
      javax.inject.Provider<GetImageFileListUseCase> getImageFileListProvider,
      javax.inject.Provider<GetStickerUseCase> getStickerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, so callers that still
    // hold the older provider type share the same constructor and the same get() path.
    return new LoadDiaryListByMonthUseCase_Factory(Providers.asDaggerProvider(diaryRepositoryProvider), Providers.asDaggerProvider(getDiaryMonthMapProvider), Providers.asDaggerProvider(getImageFileListProvider), Providers.asDaggerProvider(getStickerProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static LoadDiaryListByMonthUseCase newInstance(DiaryRepository diaryRepository,
      GetDiaryMonthMapUseCase getDiaryMonthMap, GetImageFileListUseCase getImageFileList,
      GetStickerUseCase getSticker, CoroutineDispatcher ioDispatcher) {
    // newInstance lets callers that already hold the dependencies build the use case directly,
    // with no providers involved.
    return new LoadDiaryListByMonthUseCase(diaryRepository, getDiaryMonthMap, getImageFileList, getSticker, ioDispatcher);
  }
}
