/*
 * Supplies CheckScheduleUpdateDataUseCase to Dagger from four dependencies: use cases for the file
 * maximum count and the description maximum length settings, a StickerRepository, and an IO
 * dispatcher. The constructor and create keep the providers unopened. Only get() resolves them, in
 * declaration order, and forwards them to newInstance. As a result, no dependency is looked up
 * until a use case is actually requested.
 */
package com.nhn.android.calendar.domain.event;

import com.nhn.android.calendar.core.mobile.domain.setting.GetDescriptionMaxLengthUseCase;
import com.nhn.android.calendar.core.mobile.domain.setting.GetFileMaxCountUseCase;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that one dependency is requested under the IoDispatcher qualifier
 * rather than as an unqualified CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class CheckScheduleUpdateDataUseCase_Factory implements Factory<CheckScheduleUpdateDataUseCase> {
  private final Provider<GetFileMaxCountUseCase> getFileMaxCountUseCaseProvider;

  private final Provider<GetDescriptionMaxLengthUseCase> getDescriptionMaxLengthUseCaseProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CheckScheduleUpdateDataUseCase_Factory(
      Provider<GetFileMaxCountUseCase> getFileMaxCountUseCaseProvider,
      Provider<GetDescriptionMaxLengthUseCase> getDescriptionMaxLengthUseCaseProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getFileMaxCountUseCaseProvider = getFileMaxCountUseCaseProvider;
    this.getDescriptionMaxLengthUseCaseProvider = getDescriptionMaxLengthUseCaseProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CheckScheduleUpdateDataUseCase get() {
    // Java evaluates these arguments left to right. If one provider throws, the providers after it
    // are never asked and no use case is created. A null provider stored by the constructor also
    // fails here, not earlier.
    return newInstance(getFileMaxCountUseCaseProvider.get(), getDescriptionMaxLengthUseCaseProvider.get(), stickerRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckScheduleUpdateDataUseCase_Factory create(
      Provider<GetFileMaxCountUseCase> getFileMaxCountUseCaseProvider,
      Provider<GetDescriptionMaxLengthUseCase> getDescriptionMaxLengthUseCaseProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckScheduleUpdateDataUseCase_Factory(getFileMaxCountUseCaseProvider, getDescriptionMaxLengthUseCaseProvider, stickerRepositoryProvider, ioDispatcherProvider);
  }

  public static CheckScheduleUpdateDataUseCase_Factory createWithJavaxProviders(
      javax.inject.Provider<GetFileMaxCountUseCase> getFileMaxCountUseCaseProvider,
      javax.inject.Provider<GetDescriptionMaxLengthUseCase> getDescriptionMaxLengthUseCaseProvider,
      javax.inject.Provider<StickerRepository> stickerRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The javax variant converts all four providers with Providers.asDaggerProvider and then takes
    // the same constructor path as create.
    return new CheckScheduleUpdateDataUseCase_Factory(Providers.asDaggerProvider(getFileMaxCountUseCaseProvider), Providers.asDaggerProvider(getDescriptionMaxLengthUseCaseProvider), Providers.asDaggerProvider(stickerRepositoryProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  public static CheckScheduleUpdateDataUseCase newInstance(
      GetFileMaxCountUseCase getFileMaxCountUseCase, GetDescriptionMaxLengthUseCase getDescriptionMaxLengthUseCase,
      StickerRepository stickerRepository, CoroutineDispatcher ioDispatcher) {
    // This builds the use case directly for callers holding already resolved dependencies. The
    // parameter order follows the use case constructor, and since all four types differ, a
    // mismatch would not compile.
    return new CheckScheduleUpdateDataUseCase(getFileMaxCountUseCase, getDescriptionMaxLengthUseCase, stickerRepository, ioDispatcher);
  }
}
