/*
 * Dagger factory that builds DiaryFeedViewModel from four providers: the paging-flow use case, the
 * closest-date use case, the sticker use case and a coroutine dispatcher. get pulls a value from
 * each provider and passes them to newInstance. newInstance calls the view-model constructor with
 * the arguments in that same order.
 */
package com.nhn.android.calendar.feature.diary.home.list.logic;

import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetClosestDiaryDateUseCase;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryPagingDataFlowWithStartDateUseCase;
import com.nhn.android.calendar.core.mobile.domain.sticker.usecase.GetStickerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The listed qualifier marks the dispatcher as the one bound under IoDispatcher.
 */
@ScopeMetadata
@QualifierMetadata({"com.nhn.android.calendar.core.common.di.IoDispatcher"})
@DaggerGenerated
public final class DiaryFeedViewModel_Factory implements Factory<DiaryFeedViewModel> {
    private final Provider<GetClosestDiaryDateUseCase> closestDiaryDateUseCaseProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<GetDiaryPagingDataFlowWithStartDateUseCase> diaryPagingUseCaseProvider;
    private final Provider<GetStickerUseCase> stickerUseCaseProvider;

    // Parameter order, not field declaration order, decides which provider lands in which field:
    // provider is the paging use case and provider4 is the dispatcher.
    public DiaryFeedViewModel_Factory(Provider<GetDiaryPagingDataFlowWithStartDateUseCase> provider, Provider<GetClosestDiaryDateUseCase> provider2, Provider<GetStickerUseCase> provider3, Provider<CoroutineDispatcher> provider4) {
        this.diaryPagingUseCaseProvider = provider;
        this.closestDiaryDateUseCaseProvider = provider2;
        this.stickerUseCaseProvider = provider3;
        this.dispatcherProvider = provider4;
    }

    public static DiaryFeedViewModel_Factory create(Provider<GetDiaryPagingDataFlowWithStartDateUseCase> provider, Provider<GetClosestDiaryDateUseCase> provider2, Provider<GetStickerUseCase> provider3, Provider<CoroutineDispatcher> provider4) {
        return new DiaryFeedViewModel_Factory(provider, provider2, provider3, provider4);
    }

    // Static, so the component can build the view model from ready values without a factory
    // instance.
    public static DiaryFeedViewModel newInstance(GetDiaryPagingDataFlowWithStartDateUseCase getDiaryPagingDataFlowWithStartDateUseCase, GetClosestDiaryDateUseCase getClosestDiaryDateUseCase, GetStickerUseCase getStickerUseCase, CoroutineDispatcher coroutineDispatcher) {
        return new DiaryFeedViewModel(getDiaryPagingDataFlowWithStartDateUseCase, getClosestDiaryDateUseCase, getStickerUseCase, coroutineDispatcher);
    }

    @Override // javax.inject.Provider
    public DiaryFeedViewModel get() {
        // Every call asks each provider again and returns a new DiaryFeedViewModel. Whether its
        // dependencies are shared depends on their own Dagger scopes.
        return newInstance(this.diaryPagingUseCaseProvider.get(), this.closestDiaryDateUseCaseProvider.get(), this.stickerUseCaseProvider.get(), this.dispatcherProvider.get());
    }
}
