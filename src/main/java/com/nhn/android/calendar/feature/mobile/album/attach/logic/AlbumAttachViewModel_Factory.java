/*
 * Builds AlbumAttachViewModel instances for Dagger from nineteen dependency providers: album,
 * calendar, diary, schedule and file use cases, an album schedule store, a configuration
 * repository, a selected date handler, uploaded photo local URIs, an application Context and an IO
 * dispatcher. The factory holds providers rather than values, so nothing is resolved until get()
 * runs. get() then resolves every provider once and hands the results to newInstance, which calls
 * the view model's constructor. Two create overloads exist so callers holding either javax.inject
 * or Dagger providers can build the factory. Adding or removing a view model dependency means
 * changing the fields, constructor, get(), both create methods and newInstance together, in the
 * same order.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.domain.album.usecase.AlbumScheduleStore;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.DismissAlbumNudgeUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumAttachTargetsUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetAlbumSelectedCalendarIdsUseCase;
import com.nhn.android.calendar.core.mobile.domain.album.usecase.LoadAlbumAttachMonthUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetLastUsedCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;
import com.nhn.android.calendar.core.mobile.domain.diary.usecase.LoadDiaryWithDateUseCase;
import com.nhn.android.calendar.core.mobile.domain.file.RemoveLocalUploadFileDeleteIfNotTrashFileUseCase;
import com.nhn.android.calendar.core.mobile.domain.file.UpdateLocalUploadFileDeleteUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.AddAlbumScheduleUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.AttachFilesToScheduleUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.GetRepeatMasterStartDateUseCase;
import com.nhn.android.calendar.core.mobile.domain.schedule.usecase.HasDeletableRecurringExceptionUseCase;
import com.nhn.android.calendar.feature.mobile.album.logic.SelectedDateHandler;
import com.nhn.android.calendar.feature.mobile.album.logic.UploadedPhotoLocalUris;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so each get() builds a new view model.
 * The qualifiers listed belong to the constructor's parameters, so the Context and dispatcher must
 * come from the bindings with those qualifiers, not from any unqualified ones.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.nhn.android.calendar.core.common.di.IoDispatcher"})
@DaggerGenerated
public final class AlbumAttachViewModel_Factory implements Factory<AlbumAttachViewModel> {
   // Fields follow the view model constructor's parameter order, and get() relies on that same
   // order when it passes the resolved values to newInstance.
   private final Provider<LoadDiaryWithDateUseCase> loadDiaryWithDateUseCaseProvider;
   private final Provider<GetLastUsedCalendarUseCase> getLastUsedCalendarUseCaseProvider;
   private final Provider<GetCalendarUseCase> getCalendarUseCaseProvider;
   private final Provider<AddAlbumScheduleUseCase> addAlbumScheduleUseCaseProvider;
   private final Provider<AttachFilesToScheduleUseCase> attachFilesToScheduleUseCaseProvider;
   private final Provider<GetRepeatMasterStartDateUseCase> getRepeatMasterStartDateUseCaseProvider;
   private final Provider<HasDeletableRecurringExceptionUseCase> hasDeletableRecurringExceptionUseCaseProvider;
   // The field name is shorter than its type; it holds the provider for
   // RemoveLocalUploadFileDeleteIfNotTrashFileUseCase, which sits eighth among the arguments.
   private final Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeLocalUploadFileUseCaseProvider;
   private final Provider<UpdateLocalUploadFileDeleteUseCase> updateLocalUploadFileDeleteUseCaseProvider;
   private final Provider<DismissAlbumNudgeUseCase> dismissAlbumNudgeUseCaseProvider;
   private final Provider<GetAlbumAttachTargetsUseCase> getAlbumAttachTargetsUseCaseProvider;
   private final Provider<GetAlbumSelectedCalendarIdsUseCase> getAlbumSelectedCalendarIdsUseCaseProvider;
   private final Provider<LoadAlbumAttachMonthUseCase> loadAlbumAttachMonthUseCaseProvider;
   // Only the AlbumScheduleStore provider and the three that follow it, apart from the Context and
   // dispatcher, supply things other than use cases; their positions between the use cases and the
   // Context must be kept.
   private final Provider<AlbumScheduleStore> albumScheduleStoreProvider;
   private final Provider<ConfigurationRepository> configurationRepositoryProvider;
   private final Provider<SelectedDateHandler> selectedDateHandlerProvider;
   private final Provider<UploadedPhotoLocalUris> uploadedPhotoLocalUrisProvider;
   // Qualified as the application Context per the metadata above, so it outlives any single
   // screen.
   private final Provider<Context> contextProvider;
   // The only dispatcher the view model receives; per the metadata it is the IO-qualified one.
   private final Provider<CoroutineDispatcher> ioDispatcherProvider;

   // Stores each provider as given, with no null checks; a null provider would fail only later,
   // when get() calls it.
   public AlbumAttachViewModel_Factory(Provider<LoadDiaryWithDateUseCase> loadDiaryWithDateUseCaseProvider, Provider<GetLastUsedCalendarUseCase> getLastUsedCalendarUseCaseProvider, Provider<GetCalendarUseCase> getCalendarUseCaseProvider, Provider<AddAlbumScheduleUseCase> addAlbumScheduleUseCaseProvider, Provider<AttachFilesToScheduleUseCase> attachFilesToScheduleUseCaseProvider, Provider<GetRepeatMasterStartDateUseCase> getRepeatMasterStartDateUseCaseProvider, Provider<HasDeletableRecurringExceptionUseCase> hasDeletableRecurringExceptionUseCaseProvider, Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeLocalUploadFileUseCaseProvider, Provider<UpdateLocalUploadFileDeleteUseCase> updateLocalUploadFileDeleteUseCaseProvider, Provider<DismissAlbumNudgeUseCase> dismissAlbumNudgeUseCaseProvider, Provider<GetAlbumAttachTargetsUseCase> getAlbumAttachTargetsUseCaseProvider, Provider<GetAlbumSelectedCalendarIdsUseCase> getAlbumSelectedCalendarIdsUseCaseProvider, Provider<LoadAlbumAttachMonthUseCase> loadAlbumAttachMonthUseCaseProvider, Provider<AlbumScheduleStore> albumScheduleStoreProvider, Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<SelectedDateHandler> selectedDateHandlerProvider, Provider<UploadedPhotoLocalUris> uploadedPhotoLocalUrisProvider, Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
      this.loadDiaryWithDateUseCaseProvider = loadDiaryWithDateUseCaseProvider;
      this.getLastUsedCalendarUseCaseProvider = getLastUsedCalendarUseCaseProvider;
      this.getCalendarUseCaseProvider = getCalendarUseCaseProvider;
      this.addAlbumScheduleUseCaseProvider = addAlbumScheduleUseCaseProvider;
      this.attachFilesToScheduleUseCaseProvider = attachFilesToScheduleUseCaseProvider;
      this.getRepeatMasterStartDateUseCaseProvider = getRepeatMasterStartDateUseCaseProvider;
      this.hasDeletableRecurringExceptionUseCaseProvider = hasDeletableRecurringExceptionUseCaseProvider;
      this.removeLocalUploadFileUseCaseProvider = removeLocalUploadFileUseCaseProvider;
      this.updateLocalUploadFileDeleteUseCaseProvider = updateLocalUploadFileDeleteUseCaseProvider;
      this.dismissAlbumNudgeUseCaseProvider = dismissAlbumNudgeUseCaseProvider;
      this.getAlbumAttachTargetsUseCaseProvider = getAlbumAttachTargetsUseCaseProvider;
      this.getAlbumSelectedCalendarIdsUseCaseProvider = getAlbumSelectedCalendarIdsUseCaseProvider;
      this.loadAlbumAttachMonthUseCaseProvider = loadAlbumAttachMonthUseCaseProvider;
      this.albumScheduleStoreProvider = albumScheduleStoreProvider;
      this.configurationRepositoryProvider = configurationRepositoryProvider;
      this.selectedDateHandlerProvider = selectedDateHandlerProvider;
      this.uploadedPhotoLocalUrisProvider = uploadedPhotoLocalUrisProvider;
      this.contextProvider = contextProvider;
      this.ioDispatcherProvider = ioDispatcherProvider;
   }

   @Override
   public AlbumAttachViewModel get() {
      // Every provider is asked for a value on each call, in field order. For unscoped
      // dependencies this means each new view model gets its own instances, while scoped ones come
      // back shared. The argument order here must match newInstance, since positions and not names
      // decide which value fills which parameter.
      return newInstance(this.loadDiaryWithDateUseCaseProvider.get(), this.getLastUsedCalendarUseCaseProvider.get(), this.getCalendarUseCaseProvider.get(), this.addAlbumScheduleUseCaseProvider.get(), this.attachFilesToScheduleUseCaseProvider.get(), this.getRepeatMasterStartDateUseCaseProvider.get(), this.hasDeletableRecurringExceptionUseCaseProvider.get(), this.removeLocalUploadFileUseCaseProvider.get(), this.updateLocalUploadFileDeleteUseCaseProvider.get(), this.dismissAlbumNudgeUseCaseProvider.get(), this.getAlbumAttachTargetsUseCaseProvider.get(), this.getAlbumSelectedCalendarIdsUseCaseProvider.get(), this.loadAlbumAttachMonthUseCaseProvider.get(), this.albumScheduleStoreProvider.get(), this.configurationRepositoryProvider.get(), this.selectedDateHandlerProvider.get(), this.uploadedPhotoLocalUrisProvider.get(), this.contextProvider.get(), this.ioDispatcherProvider.get());
   }

   // Wraps each of the nineteen javax.inject providers with Providers.asDaggerProvider and then
   // delegates to the constructor, so the factory holds only Dagger providers.
   public static AlbumAttachViewModel_Factory create(javax.inject.Provider<LoadDiaryWithDateUseCase> loadDiaryWithDateUseCaseProvider, javax.inject.Provider<GetLastUsedCalendarUseCase> getLastUsedCalendarUseCaseProvider, javax.inject.Provider<GetCalendarUseCase> getCalendarUseCaseProvider, javax.inject.Provider<AddAlbumScheduleUseCase> addAlbumScheduleUseCaseProvider, javax.inject.Provider<AttachFilesToScheduleUseCase> attachFilesToScheduleUseCaseProvider, javax.inject.Provider<GetRepeatMasterStartDateUseCase> getRepeatMasterStartDateUseCaseProvider, javax.inject.Provider<HasDeletableRecurringExceptionUseCase> hasDeletableRecurringExceptionUseCaseProvider, javax.inject.Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeLocalUploadFileUseCaseProvider, javax.inject.Provider<UpdateLocalUploadFileDeleteUseCase> updateLocalUploadFileDeleteUseCaseProvider, javax.inject.Provider<DismissAlbumNudgeUseCase> dismissAlbumNudgeUseCaseProvider, javax.inject.Provider<GetAlbumAttachTargetsUseCase> getAlbumAttachTargetsUseCaseProvider, javax.inject.Provider<GetAlbumSelectedCalendarIdsUseCase> getAlbumSelectedCalendarIdsUseCaseProvider, javax.inject.Provider<LoadAlbumAttachMonthUseCase> loadAlbumAttachMonthUseCaseProvider, javax.inject.Provider<AlbumScheduleStore> albumScheduleStoreProvider, javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider, javax.inject.Provider<SelectedDateHandler> selectedDateHandlerProvider, javax.inject.Provider<UploadedPhotoLocalUris> uploadedPhotoLocalUrisProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
      return new AlbumAttachViewModel_Factory(Providers.asDaggerProvider(loadDiaryWithDateUseCaseProvider), Providers.asDaggerProvider(getLastUsedCalendarUseCaseProvider), Providers.asDaggerProvider(getCalendarUseCaseProvider), Providers.asDaggerProvider(addAlbumScheduleUseCaseProvider), Providers.asDaggerProvider(attachFilesToScheduleUseCaseProvider), Providers.asDaggerProvider(getRepeatMasterStartDateUseCaseProvider), Providers.asDaggerProvider(hasDeletableRecurringExceptionUseCaseProvider), Providers.asDaggerProvider(removeLocalUploadFileUseCaseProvider), Providers.asDaggerProvider(updateLocalUploadFileDeleteUseCaseProvider), Providers.asDaggerProvider(dismissAlbumNudgeUseCaseProvider), Providers.asDaggerProvider(getAlbumAttachTargetsUseCaseProvider), Providers.asDaggerProvider(getAlbumSelectedCalendarIdsUseCaseProvider), Providers.asDaggerProvider(loadAlbumAttachMonthUseCaseProvider), Providers.asDaggerProvider(albumScheduleStoreProvider), Providers.asDaggerProvider(configurationRepositoryProvider), Providers.asDaggerProvider(selectedDateHandlerProvider), Providers.asDaggerProvider(uploadedPhotoLocalUrisProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(ioDispatcherProvider));
   }

   // Dagger providers are passed straight through without wrapping.
   public static AlbumAttachViewModel_Factory create(Provider<LoadDiaryWithDateUseCase> loadDiaryWithDateUseCaseProvider, Provider<GetLastUsedCalendarUseCase> getLastUsedCalendarUseCaseProvider, Provider<GetCalendarUseCase> getCalendarUseCaseProvider, Provider<AddAlbumScheduleUseCase> addAlbumScheduleUseCaseProvider, Provider<AttachFilesToScheduleUseCase> attachFilesToScheduleUseCaseProvider, Provider<GetRepeatMasterStartDateUseCase> getRepeatMasterStartDateUseCaseProvider, Provider<HasDeletableRecurringExceptionUseCase> hasDeletableRecurringExceptionUseCaseProvider, Provider<RemoveLocalUploadFileDeleteIfNotTrashFileUseCase> removeLocalUploadFileUseCaseProvider, Provider<UpdateLocalUploadFileDeleteUseCase> updateLocalUploadFileDeleteUseCaseProvider, Provider<DismissAlbumNudgeUseCase> dismissAlbumNudgeUseCaseProvider, Provider<GetAlbumAttachTargetsUseCase> getAlbumAttachTargetsUseCaseProvider, Provider<GetAlbumSelectedCalendarIdsUseCase> getAlbumSelectedCalendarIdsUseCaseProvider, Provider<LoadAlbumAttachMonthUseCase> loadAlbumAttachMonthUseCaseProvider, Provider<AlbumScheduleStore> albumScheduleStoreProvider, Provider<ConfigurationRepository> configurationRepositoryProvider, Provider<SelectedDateHandler> selectedDateHandlerProvider, Provider<UploadedPhotoLocalUris> uploadedPhotoLocalUrisProvider, Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
      return new AlbumAttachViewModel_Factory(loadDiaryWithDateUseCaseProvider, getLastUsedCalendarUseCaseProvider, getCalendarUseCaseProvider, addAlbumScheduleUseCaseProvider, attachFilesToScheduleUseCaseProvider, getRepeatMasterStartDateUseCaseProvider, hasDeletableRecurringExceptionUseCaseProvider, removeLocalUploadFileUseCaseProvider, updateLocalUploadFileDeleteUseCaseProvider, dismissAlbumNudgeUseCaseProvider, getAlbumAttachTargetsUseCaseProvider, getAlbumSelectedCalendarIdsUseCaseProvider, loadAlbumAttachMonthUseCaseProvider, albumScheduleStoreProvider, configurationRepositoryProvider, selectedDateHandlerProvider, uploadedPhotoLocalUrisProvider, contextProvider, ioDispatcherProvider);
   }

   // Builds the view model from already resolved values, bypassing the providers; the parameter
   // order mirrors the AlbumAttachViewModel constructor exactly.
   public static AlbumAttachViewModel newInstance(LoadDiaryWithDateUseCase loadDiaryWithDateUseCase, GetLastUsedCalendarUseCase getLastUsedCalendarUseCase, GetCalendarUseCase getCalendarUseCase, AddAlbumScheduleUseCase addAlbumScheduleUseCase, AttachFilesToScheduleUseCase attachFilesToScheduleUseCase, GetRepeatMasterStartDateUseCase getRepeatMasterStartDateUseCase, HasDeletableRecurringExceptionUseCase hasDeletableRecurringExceptionUseCase, RemoveLocalUploadFileDeleteIfNotTrashFileUseCase removeLocalUploadFileUseCase, UpdateLocalUploadFileDeleteUseCase updateLocalUploadFileDeleteUseCase, DismissAlbumNudgeUseCase dismissAlbumNudgeUseCase, GetAlbumAttachTargetsUseCase getAlbumAttachTargetsUseCase, GetAlbumSelectedCalendarIdsUseCase getAlbumSelectedCalendarIdsUseCase, LoadAlbumAttachMonthUseCase loadAlbumAttachMonthUseCase, AlbumScheduleStore albumScheduleStore, ConfigurationRepository configurationRepository, SelectedDateHandler selectedDateHandler, UploadedPhotoLocalUris uploadedPhotoLocalUris, Context context, CoroutineDispatcher ioDispatcher) {
      return new AlbumAttachViewModel(loadDiaryWithDateUseCase, getLastUsedCalendarUseCase, getCalendarUseCase, addAlbumScheduleUseCase, attachFilesToScheduleUseCase, getRepeatMasterStartDateUseCase, hasDeletableRecurringExceptionUseCase, removeLocalUploadFileUseCase, updateLocalUploadFileDeleteUseCase, dismissAlbumNudgeUseCase, getAlbumAttachTargetsUseCase, getAlbumSelectedCalendarIdsUseCase, loadAlbumAttachMonthUseCase, albumScheduleStore, configurationRepository, selectedDateHandler, uploadedPhotoLocalUris, context, ioDispatcher);
   }
}
