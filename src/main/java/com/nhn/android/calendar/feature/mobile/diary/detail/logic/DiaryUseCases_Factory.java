/*
 * Builds DiaryUseCases objects for dependency injection from eleven providers, one for each
 * constructor argument of DiaryUseCases. This is the Factory for the type
 * DiaryDetailViewModel_Factory takes as Provider<DiaryUseCases>. The constructor only stores the
 * providers; each get call resolves all eleven in parameter order and passes them through
 * newInstance, so every call yields a new DiaryUseCases. Two create overloads accept Dagger's
 * Provider or javax.inject.Provider, adapting the latter with Providers.asDaggerProvider, and
 * newInstance builds the object from values a caller already holds.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic;

import com.nhn.android.calendar.core.mobile.domain.diary.usecase.ApplyDiaryContentLengthLimitUseCase;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryCalendarFlowUseCase;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryIndexUseCase;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryPagingDataFlowUseCase;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.GetDiaryUseCase;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.RemoveDiaryUseCase;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.SaveDiaryUseCase;
import com.nhn.android.calendar.core.mobile.domain.file.RemoveLocalUploadFileDeleteIfNotTrashFileUseCase;
import com.nhn.android.calendar.core.mobile.domain.file.UpdateAllLocalUploadFileDeleteAsDeletedUseCase;
import com.nhn.android.calendar.core.mobile.domain.file.UpdateLocalUploadFileDeleteUseCase;
import com.nhn.android.calendar.core.mobile.domain.weather.GetWeatherCodeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks this binding as unscoped, so nothing here caches the DiaryUseCases
 * between get calls; empty QualifierMetadata means no input carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiaryUseCases_Factory implements Factory<DiaryUseCases> {
  /**
   * Each field holds a provider, not a use case, so no use case is created until get runs; the
   * eleven fields match the DiaryUseCases constructor parameters one to one.
   */
  private final Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider;

  private final Provider<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider;

  private final Provider<UpdateLocalUploadFileDeleteUseCase> updateLocalUploadFileDeleteUseCaseProvider;

  private final Provider<ApplyDiaryContentLengthLimitUseCase> applyDiaryContentLengthLimitUseCaseProvider;

  private final Provider<RemoveDiaryUseCase> removeDiaryUseCaseProvider;

  private final Provider<SaveDiaryUseCase> saveDiaryUseCaseProvider;

  private final Provider<GetWeatherCodeUseCase> getWeatherCodeUseCaseProvider;

  private final Provider<GetDiaryUseCase> getDiaryUseCaseProvider;

  private final Provider<GetDiaryCalendarFlowUseCase> getDiaryCalendarFlowUseCaseProvider;

  private final Provider<GetDiaryPagingDataFlowUseCase> getDiaryPagingDataFlowUseCaseProvider;

  private final Provider<GetDiaryIndexUseCase> getDiaryIndexUseCaseProvider;

  /**
   * Stores all eleven providers without calling any, so building the factory has no side effects
   * on the use cases themselves.
   */
  public DiaryUseCases_Factory(
      Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider,
      Provider<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider,
      Provider<UpdateLocalUploadFileDeleteUseCase> updateLocalUploadFileDeleteUseCaseProvider,
      Provider<ApplyDiaryContentLengthLimitUseCase> applyDiaryContentLengthLimitUseCaseProvider,
      Provider<RemoveDiaryUseCase> removeDiaryUseCaseProvider,
      Provider<SaveDiaryUseCase> saveDiaryUseCaseProvider,
      Provider<GetWeatherCodeUseCase> getWeatherCodeUseCaseProvider,
      Provider<GetDiaryUseCase> getDiaryUseCaseProvider,
      Provider<GetDiaryCalendarFlowUseCase> getDiaryCalendarFlowUseCaseProvider,
      Provider<GetDiaryPagingDataFlowUseCase> getDiaryPagingDataFlowUseCaseProvider,
      Provider<GetDiaryIndexUseCase> getDiaryIndexUseCaseProvider) {
    this.removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider = removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider;
    this.updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider = updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider;
    this.updateLocalUploadFileDeleteUseCaseProvider = updateLocalUploadFileDeleteUseCaseProvider;
    this.applyDiaryContentLengthLimitUseCaseProvider = applyDiaryContentLengthLimitUseCaseProvider;
    this.removeDiaryUseCaseProvider = removeDiaryUseCaseProvider;
    this.saveDiaryUseCaseProvider = saveDiaryUseCaseProvider;
    this.getWeatherCodeUseCaseProvider = getWeatherCodeUseCaseProvider;
    this.getDiaryUseCaseProvider = getDiaryUseCaseProvider;
    this.getDiaryCalendarFlowUseCaseProvider = getDiaryCalendarFlowUseCaseProvider;
    this.getDiaryPagingDataFlowUseCaseProvider = getDiaryPagingDataFlowUseCaseProvider;
    this.getDiaryIndexUseCaseProvider = getDiaryIndexUseCaseProvider;
  }

  @Override
  public DiaryUseCases get() {
    // Each provider is called exactly once per get, left to right in constructor order; if one
    // throws, the values already resolved are discarded and no DiaryUseCases is built. Since all
    // parameter types differ, an argument placed out of order fails to compile instead of wiring
    // the wrong use case.
    return newInstance(removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider.get(), updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider.get(), updateLocalUploadFileDeleteUseCaseProvider.get(), applyDiaryContentLengthLimitUseCaseProvider.get(), removeDiaryUseCaseProvider.get(), saveDiaryUseCaseProvider.get(), getWeatherCodeUseCaseProvider.get(), getDiaryUseCaseProvider.get(), getDiaryCalendarFlowUseCaseProvider.get(), getDiaryPagingDataFlowUseCaseProvider.get(), getDiaryIndexUseCaseProvider.get());
  }

  /**
   * Overload for Dagger's own Provider type; the providers reach the constructor unchanged, so get
   * calls them directly.
   */
  public static DiaryUseCases_Factory create(
      Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider,
      Provider<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider,
      Provider<UpdateLocalUploadFileDeleteUseCase> updateLocalUploadFileDeleteUseCaseProvider,
      Provider<ApplyDiaryContentLengthLimitUseCase> applyDiaryContentLengthLimitUseCaseProvider,
      Provider<RemoveDiaryUseCase> removeDiaryUseCaseProvider,
      Provider<SaveDiaryUseCase> saveDiaryUseCaseProvider,
      Provider<GetWeatherCodeUseCase> getWeatherCodeUseCaseProvider,
      Provider<GetDiaryUseCase> getDiaryUseCaseProvider,
      Provider<GetDiaryCalendarFlowUseCase> getDiaryCalendarFlowUseCaseProvider,
      Provider<GetDiaryPagingDataFlowUseCase> getDiaryPagingDataFlowUseCaseProvider,
      Provider<GetDiaryIndexUseCase> getDiaryIndexUseCaseProvider) {
    return new DiaryUseCases_Factory(removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider, updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider, updateLocalUploadFileDeleteUseCaseProvider, applyDiaryContentLengthLimitUseCaseProvider, removeDiaryUseCaseProvider, saveDiaryUseCaseProvider, getWeatherCodeUseCaseProvider, getDiaryUseCaseProvider, getDiaryCalendarFlowUseCaseProvider, getDiaryPagingDataFlowUseCaseProvider, getDiaryIndexUseCaseProvider);
  }

  /**
   * Overload for the standard javax.inject.Provider interface; each of the eleven is adapted with
   * Providers.asDaggerProvider before construction, so the fields always hold Dagger providers
   * whatever the caller passed.
   */
  public static DiaryUseCases_Factory create(
      javax.inject.Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider,
      javax.inject.Provider<UpdateAllLocalUploadFileDeleteAsDeletedUseCase> updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider,
      javax.inject.Provider<UpdateLocalUploadFileDeleteUseCase> updateLocalUploadFileDeleteUseCaseProvider,
      javax.inject.Provider<ApplyDiaryContentLengthLimitUseCase> applyDiaryContentLengthLimitUseCaseProvider,
      javax.inject.Provider<RemoveDiaryUseCase> removeDiaryUseCaseProvider,
      javax.inject.Provider<SaveDiaryUseCase> saveDiaryUseCaseProvider,
      javax.inject.Provider<GetWeatherCodeUseCase> getWeatherCodeUseCaseProvider,
      javax.inject.Provider<GetDiaryUseCase> getDiaryUseCaseProvider,
      javax.inject.Provider<GetDiaryCalendarFlowUseCase> getDiaryCalendarFlowUseCaseProvider,
      javax.inject.Provider<GetDiaryPagingDataFlowUseCase> getDiaryPagingDataFlowUseCaseProvider,
      javax.inject.Provider<GetDiaryIndexUseCase> getDiaryIndexUseCaseProvider) {
    return new DiaryUseCases_Factory(Providers.asDaggerProvider(removeLocalUploadFileDeleteIfNotTrashFileUseCaseProvider), Providers.asDaggerProvider(updateAllLocalUploadFileDeleteAsDeletedUseCaseProvider), Providers.asDaggerProvider(updateLocalUploadFileDeleteUseCaseProvider), Providers.asDaggerProvider(applyDiaryContentLengthLimitUseCaseProvider), Providers.asDaggerProvider(removeDiaryUseCaseProvider), Providers.asDaggerProvider(saveDiaryUseCaseProvider), Providers.asDaggerProvider(getWeatherCodeUseCaseProvider), Providers.asDaggerProvider(getDiaryUseCaseProvider), Providers.asDaggerProvider(getDiaryCalendarFlowUseCaseProvider), Providers.asDaggerProvider(getDiaryPagingDataFlowUseCaseProvider), Providers.asDaggerProvider(getDiaryIndexUseCaseProvider));
  }

  /**
   * Calls the DiaryUseCases constructor directly with ready values and no provider lookup; get
   * builds its result through this same method, so both paths construct the object identically.
   */
  public static DiaryUseCases newInstance(
      RemoveLocalUploadFileDeleteIfNotTrashFileUseCase removeLocalUploadFileDeleteIfNotTrashFileUseCase,
      UpdateAllLocalUploadFileDeleteAsDeletedUseCase updateAllLocalUploadFileDeleteAsDeletedUseCase,
      UpdateLocalUploadFileDeleteUseCase updateLocalUploadFileDeleteUseCase,
      ApplyDiaryContentLengthLimitUseCase applyDiaryContentLengthLimitUseCase,
      RemoveDiaryUseCase removeDiaryUseCase, SaveDiaryUseCase saveDiaryUseCase,
      GetWeatherCodeUseCase getWeatherCodeUseCase, GetDiaryUseCase getDiaryUseCase,
      GetDiaryCalendarFlowUseCase getDiaryCalendarFlowUseCase,
      GetDiaryPagingDataFlowUseCase getDiaryPagingDataFlowUseCase,
      GetDiaryIndexUseCase getDiaryIndexUseCase) {
    return new DiaryUseCases(removeLocalUploadFileDeleteIfNotTrashFileUseCase, updateAllLocalUploadFileDeleteAsDeletedUseCase, updateLocalUploadFileDeleteUseCase, applyDiaryContentLengthLimitUseCase, removeDiaryUseCase, saveDiaryUseCase, getWeatherCodeUseCase, getDiaryUseCase, getDiaryCalendarFlowUseCase, getDiaryPagingDataFlowUseCase, getDiaryIndexUseCase);
  }
}
