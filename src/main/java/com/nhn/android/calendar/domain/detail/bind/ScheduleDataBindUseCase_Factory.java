/*
 * Hands Dagger a ScheduleDataBindUseCase assembled from twenty-three other use cases, each reached
 * through its own provider. The constructor only stores the providers, so no dependency is created
 * until get() runs. get() then asks every provider once, in a fixed order, and forwards the
 * results to newInstance(), which passes them by position to the constructor. Several of these
 * dependencies, such as BindRecommendUseCase and BindScheduleTypeUseCase, have factories of their
 * own in this package, so building this use case can fan out into theirs. The two create()
 * overloads differ only in accepting Dagger or javax.inject providers.
 */
package com.nhn.android.calendar.domain.detail.bind;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ScheduleDataBindUseCase_Factory implements Factory<ScheduleDataBindUseCase> {
  /**
   * BindPlaceUseCase_Factory in this package builds its product with no dependencies, so this
   * provider adds no further resolution when that factory backs it.
   */
  private final Provider<BindPlaceUseCase> placeUseCaseProvider;

  private final Provider<BindPlaceNameUseCase> placeNameUseCaseProvider;

  private final Provider<BindCalendarUseCase> calendarUseCaseProvider;

  /**
   * BindRecommendUseCase needs a CalendarRepository, a reminder-set use case and an IO dispatcher.
   * Resolving it therefore reaches further into the graph than any other factory in this package.
   */
  private final Provider<BindRecommendUseCase> recommendUseCaseProvider;

  /**
   * BindTimeZoneUseCase_Factory takes no dependencies, so when that factory backs this provider,
   * each call yields a fresh object from a shared factory.
   */
  private final Provider<BindTimeZoneUseCase> timeZoneUseCaseProvider;

  /**
   * BindScheduleTypeUseCase also receives a BindRepetitionUseCase. Whether that use case and this
   * factory's product get the same instance depends on how this provider is scoped.
   */
  private final Provider<BindRepetitionUseCase> repetitionUseCaseProvider;

  private final Provider<BindNotificationsUseCase> notificationsUseCaseProvider;

  private final Provider<BindCategoryColorUseCase> categoryColorUseCaseProvider;

  private final Provider<BindDateTimeUseCase> dateTimeUseCaseProvider;

  private final Provider<BindFilesUseCase> filesUseCaseProvider;

  private final Provider<BindStickerUseCase> stickerUseCaseProvider;

  private final Provider<BindDDayUseCase> dDayUseCaseProvider;

  /**
   * The field is spelled shortUrl while the type is spelled BindShorUrlUseCase, so searching for
   * either spelling alone misses the other.
   */
  private final Provider<BindShorUrlUseCase> shortUrlUseCaseProvider;

  private final Provider<BindMemoContentUseCase> memoContentUseCaseProvider;

  private final Provider<BindLinksUseCase> linksUseCaseProvider;

  private final Provider<BindContentUseCase> contentUseCaseProvider;

  private final Provider<BindCompleteUseCase> completeUseCaseProvider;

  private final Provider<BindInviteeList> inviteeListProvider;

  /**
   * This dependency pulls in BindRepetitionUseCase and BindAnniversaryRepeatUseCase through its
   * own factory. Both of those types are also injected here directly, through
   * repetitionUseCaseProvider and anniversaryRepeatUseCaseProvider.
   */
  private final Provider<BindScheduleTypeUseCase> scheduleTypeUseCaseProvider;

  private final Provider<BindEditTypeUseCase> editTypeUseCaseProvider;

  /**
   * ClearTimeZoneUseCase_Factory in this package builds its instances with no dependencies of
   * their own, like the factory behind timeZoneUseCaseProvider.
   */
  private final Provider<ClearTimeZoneUseCase> clearTimeZoneUseCaseProvider;

  /**
   * Also consumed by BindScheduleTypeUseCase, so sharing between the two consumers is governed by
   * this provider's scope.
   */
  private final Provider<BindAnniversaryRepeatUseCase> anniversaryRepeatUseCaseProvider;

  private final Provider<BindLunarUseCase> lunarUseCaseProvider;

  /**
   * Only stores the providers, so creating the factory is cheap and nothing is built until get()
   * runs. The parameter order here is the order that every other member of this class repeats.
   */
  public ScheduleDataBindUseCase_Factory(Provider<BindPlaceUseCase> placeUseCaseProvider,
      Provider<BindPlaceNameUseCase> placeNameUseCaseProvider,
      Provider<BindCalendarUseCase> calendarUseCaseProvider,
      Provider<BindRecommendUseCase> recommendUseCaseProvider,
      Provider<BindTimeZoneUseCase> timeZoneUseCaseProvider,
      Provider<BindRepetitionUseCase> repetitionUseCaseProvider,
      Provider<BindNotificationsUseCase> notificationsUseCaseProvider,
      Provider<BindCategoryColorUseCase> categoryColorUseCaseProvider,
      Provider<BindDateTimeUseCase> dateTimeUseCaseProvider,
      Provider<BindFilesUseCase> filesUseCaseProvider,
      Provider<BindStickerUseCase> stickerUseCaseProvider,
      Provider<BindDDayUseCase> dDayUseCaseProvider,
      Provider<BindShorUrlUseCase> shortUrlUseCaseProvider,
      Provider<BindMemoContentUseCase> memoContentUseCaseProvider,
      Provider<BindLinksUseCase> linksUseCaseProvider,
      Provider<BindContentUseCase> contentUseCaseProvider,
      Provider<BindCompleteUseCase> completeUseCaseProvider,
      Provider<BindInviteeList> inviteeListProvider,
      Provider<BindScheduleTypeUseCase> scheduleTypeUseCaseProvider,
      Provider<BindEditTypeUseCase> editTypeUseCaseProvider,
      Provider<ClearTimeZoneUseCase> clearTimeZoneUseCaseProvider,
      Provider<BindAnniversaryRepeatUseCase> anniversaryRepeatUseCaseProvider,
      Provider<BindLunarUseCase> lunarUseCaseProvider) {
    this.placeUseCaseProvider = placeUseCaseProvider;
    this.placeNameUseCaseProvider = placeNameUseCaseProvider;
    this.calendarUseCaseProvider = calendarUseCaseProvider;
    this.recommendUseCaseProvider = recommendUseCaseProvider;
    this.timeZoneUseCaseProvider = timeZoneUseCaseProvider;
    this.repetitionUseCaseProvider = repetitionUseCaseProvider;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.categoryColorUseCaseProvider = categoryColorUseCaseProvider;
    this.dateTimeUseCaseProvider = dateTimeUseCaseProvider;
    this.filesUseCaseProvider = filesUseCaseProvider;
    this.stickerUseCaseProvider = stickerUseCaseProvider;
    this.dDayUseCaseProvider = dDayUseCaseProvider;
    this.shortUrlUseCaseProvider = shortUrlUseCaseProvider;
    this.memoContentUseCaseProvider = memoContentUseCaseProvider;
    this.linksUseCaseProvider = linksUseCaseProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.completeUseCaseProvider = completeUseCaseProvider;
    this.inviteeListProvider = inviteeListProvider;
    this.scheduleTypeUseCaseProvider = scheduleTypeUseCaseProvider;
    this.editTypeUseCaseProvider = editTypeUseCaseProvider;
    this.clearTimeZoneUseCaseProvider = clearTimeZoneUseCaseProvider;
    this.anniversaryRepeatUseCaseProvider = anniversaryRepeatUseCaseProvider;
    this.lunarUseCaseProvider = lunarUseCaseProvider;
  }

  @Override
  public ScheduleDataBindUseCase get() {
    // Java evaluates the arguments left to right, so the providers are called from
    // placeUseCaseProvider through lunarUseCaseProvider. If one of them throws, the providers
    // after it are never called and no ScheduleDataBindUseCase is built.
    return newInstance(placeUseCaseProvider.get(), placeNameUseCaseProvider.get(), calendarUseCaseProvider.get(), recommendUseCaseProvider.get(), timeZoneUseCaseProvider.get(), repetitionUseCaseProvider.get(), notificationsUseCaseProvider.get(), categoryColorUseCaseProvider.get(), dateTimeUseCaseProvider.get(), filesUseCaseProvider.get(), stickerUseCaseProvider.get(), dDayUseCaseProvider.get(), shortUrlUseCaseProvider.get(), memoContentUseCaseProvider.get(), linksUseCaseProvider.get(), contentUseCaseProvider.get(), completeUseCaseProvider.get(), inviteeListProvider.get(), scheduleTypeUseCaseProvider.get(), editTypeUseCaseProvider.get(), clearTimeZoneUseCaseProvider.get(), anniversaryRepeatUseCaseProvider.get(), lunarUseCaseProvider.get());
  }

  /**
   * Forwards the providers unchanged. All twenty-three provider types have distinct type
   * arguments, so two providers passed in swapped positions fail to compile.
   */
  public static ScheduleDataBindUseCase_Factory create(
      Provider<BindPlaceUseCase> placeUseCaseProvider,
      Provider<BindPlaceNameUseCase> placeNameUseCaseProvider,
      Provider<BindCalendarUseCase> calendarUseCaseProvider,
      Provider<BindRecommendUseCase> recommendUseCaseProvider,
      Provider<BindTimeZoneUseCase> timeZoneUseCaseProvider,
      Provider<BindRepetitionUseCase> repetitionUseCaseProvider,
      Provider<BindNotificationsUseCase> notificationsUseCaseProvider,
      Provider<BindCategoryColorUseCase> categoryColorUseCaseProvider,
      Provider<BindDateTimeUseCase> dateTimeUseCaseProvider,
      Provider<BindFilesUseCase> filesUseCaseProvider,
      Provider<BindStickerUseCase> stickerUseCaseProvider,
      Provider<BindDDayUseCase> dDayUseCaseProvider,
      Provider<BindShorUrlUseCase> shortUrlUseCaseProvider,
      Provider<BindMemoContentUseCase> memoContentUseCaseProvider,
      Provider<BindLinksUseCase> linksUseCaseProvider,
      Provider<BindContentUseCase> contentUseCaseProvider,
      Provider<BindCompleteUseCase> completeUseCaseProvider,
      Provider<BindInviteeList> inviteeListProvider,
      Provider<BindScheduleTypeUseCase> scheduleTypeUseCaseProvider,
      Provider<BindEditTypeUseCase> editTypeUseCaseProvider,
      Provider<ClearTimeZoneUseCase> clearTimeZoneUseCaseProvider,
      Provider<BindAnniversaryRepeatUseCase> anniversaryRepeatUseCaseProvider,
      Provider<BindLunarUseCase> lunarUseCaseProvider) {
    return new ScheduleDataBindUseCase_Factory(placeUseCaseProvider, placeNameUseCaseProvider, calendarUseCaseProvider, recommendUseCaseProvider, timeZoneUseCaseProvider, repetitionUseCaseProvider, notificationsUseCaseProvider, categoryColorUseCaseProvider, dateTimeUseCaseProvider, filesUseCaseProvider, stickerUseCaseProvider, dDayUseCaseProvider, shortUrlUseCaseProvider, memoContentUseCaseProvider, linksUseCaseProvider, contentUseCaseProvider, completeUseCaseProvider, inviteeListProvider, scheduleTypeUseCaseProvider, editTypeUseCaseProvider, clearTimeZoneUseCaseProvider, anniversaryRepeatUseCaseProvider, lunarUseCaseProvider);
  }

  /**
   * Overload for javax.inject providers. It adapts each provider and then uses the same
   * constructor as the Dagger-provider overload.
   */
  public static ScheduleDataBindUseCase_Factory create(
      javax.inject.Provider<BindPlaceUseCase> placeUseCaseProvider,
      javax.inject.Provider<BindPlaceNameUseCase> placeNameUseCaseProvider,
      javax.inject.Provider<BindCalendarUseCase> calendarUseCaseProvider,
      javax.inject.Provider<BindRecommendUseCase> recommendUseCaseProvider,
      javax.inject.Provider<BindTimeZoneUseCase> timeZoneUseCaseProvider,
      javax.inject.Provider<BindRepetitionUseCase> repetitionUseCaseProvider,
      javax.inject.Provider<BindNotificationsUseCase> notificationsUseCaseProvider,
      javax.inject.Provider<BindCategoryColorUseCase> categoryColorUseCaseProvider,
      javax.inject.Provider<BindDateTimeUseCase> dateTimeUseCaseProvider,
      javax.inject.Provider<BindFilesUseCase> filesUseCaseProvider,
      javax.inject.Provider<BindStickerUseCase> stickerUseCaseProvider,
      javax.inject.Provider<BindDDayUseCase> dDayUseCaseProvider,
      javax.inject.Provider<BindShorUrlUseCase> shortUrlUseCaseProvider,
      javax.inject.Provider<BindMemoContentUseCase> memoContentUseCaseProvider,
      javax.inject.Provider<BindLinksUseCase> linksUseCaseProvider,
      javax.inject.Provider<BindContentUseCase> contentUseCaseProvider,
      javax.inject.Provider<BindCompleteUseCase> completeUseCaseProvider,
      javax.inject.Provider<BindInviteeList> inviteeListProvider,
      javax.inject.Provider<BindScheduleTypeUseCase> scheduleTypeUseCaseProvider,
      javax.inject.Provider<BindEditTypeUseCase> editTypeUseCaseProvider,
      javax.inject.Provider<ClearTimeZoneUseCase> clearTimeZoneUseCaseProvider,
      javax.inject.Provider<BindAnniversaryRepeatUseCase> anniversaryRepeatUseCaseProvider,
      javax.inject.Provider<BindLunarUseCase> lunarUseCaseProvider) {
    // Each of the twenty-three providers is wrapped separately. A new dependency has to be added
    // in the same position to the fields, the constructor, both create() overloads, get() and
    // newInstance().
    return new ScheduleDataBindUseCase_Factory(Providers.asDaggerProvider(placeUseCaseProvider), Providers.asDaggerProvider(placeNameUseCaseProvider), Providers.asDaggerProvider(calendarUseCaseProvider), Providers.asDaggerProvider(recommendUseCaseProvider), Providers.asDaggerProvider(timeZoneUseCaseProvider), Providers.asDaggerProvider(repetitionUseCaseProvider), Providers.asDaggerProvider(notificationsUseCaseProvider), Providers.asDaggerProvider(categoryColorUseCaseProvider), Providers.asDaggerProvider(dateTimeUseCaseProvider), Providers.asDaggerProvider(filesUseCaseProvider), Providers.asDaggerProvider(stickerUseCaseProvider), Providers.asDaggerProvider(dDayUseCaseProvider), Providers.asDaggerProvider(shortUrlUseCaseProvider), Providers.asDaggerProvider(memoContentUseCaseProvider), Providers.asDaggerProvider(linksUseCaseProvider), Providers.asDaggerProvider(contentUseCaseProvider), Providers.asDaggerProvider(completeUseCaseProvider), Providers.asDaggerProvider(inviteeListProvider), Providers.asDaggerProvider(scheduleTypeUseCaseProvider), Providers.asDaggerProvider(editTypeUseCaseProvider), Providers.asDaggerProvider(clearTimeZoneUseCaseProvider), Providers.asDaggerProvider(anniversaryRepeatUseCaseProvider), Providers.asDaggerProvider(lunarUseCaseProvider));
  }

  /**
   * Static path for building the use case from already resolved dependencies, bypassing the
   * providers entirely; the arguments follow the field order above.
   */
  public static ScheduleDataBindUseCase newInstance(BindPlaceUseCase placeUseCase,
      BindPlaceNameUseCase placeNameUseCase, BindCalendarUseCase calendarUseCase,
      BindRecommendUseCase recommendUseCase, BindTimeZoneUseCase timeZoneUseCase,
      BindRepetitionUseCase repetitionUseCase, BindNotificationsUseCase notificationsUseCase,
      BindCategoryColorUseCase categoryColorUseCase, BindDateTimeUseCase dateTimeUseCase,
      BindFilesUseCase filesUseCase, BindStickerUseCase stickerUseCase, BindDDayUseCase dDayUseCase,
      BindShorUrlUseCase shortUrlUseCase, BindMemoContentUseCase memoContentUseCase,
      BindLinksUseCase linksUseCase, BindContentUseCase contentUseCase,
      BindCompleteUseCase completeUseCase, BindInviteeList inviteeList,
      BindScheduleTypeUseCase scheduleTypeUseCase, BindEditTypeUseCase editTypeUseCase,
      ClearTimeZoneUseCase clearTimeZoneUseCase, BindAnniversaryRepeatUseCase anniversaryRepeatUseCase,
      BindLunarUseCase lunarUseCase) {
    // Passes the dependencies by position. Because every parameter type is distinct, placing an
    // argument in the wrong position is caught at compile time.
    return new ScheduleDataBindUseCase(placeUseCase, placeNameUseCase, calendarUseCase, recommendUseCase, timeZoneUseCase, repetitionUseCase, notificationsUseCase, categoryColorUseCase, dateTimeUseCase, filesUseCase, stickerUseCase, dDayUseCase, shortUrlUseCase, memoContentUseCase, linksUseCase, contentUseCase, completeUseCase, inviteeList, scheduleTypeUseCase, editTypeUseCase, clearTimeZoneUseCase, anniversaryRepeatUseCase, lunarUseCase);
  }
}
