/*
 * Gathers the binding use cases into one holder that can be injected, so a caller gets all of them
 * through a single dependency. It holds no logic of its own and sets no order in which the use
 * cases must be called.
 */
package com.nhn.android.calendar.domain.detail.bind

import javax.inject.Inject

/**
 * As a data class, its generated equals, hashCode, copy and component functions cover every listed
 * property. The injector supplies each constructor argument from its own binding.
 */
data class ScheduleDataBindUseCase @Inject constructor(
    val bindPlace: BindPlaceUseCase,
    val bindPlaceName: BindPlaceNameUseCase,
    val bindCalendar: BindCalendarUseCase,
    val bindRecommend: BindRecommendUseCase,
    val bindTimeZone: BindTimeZoneUseCase,
    val bindRepetition: BindRepetitionUseCase,
    val bindNotifications: BindNotificationsUseCase,
    val bindCategoryColor: BindCategoryColorUseCase,
    val bindDateTime: BindDateTimeUseCase,
    val bindFiles: BindFilesUseCase,
    val bindSticker: BindStickerUseCase,
    val bindDDay: BindDDayUseCase,
    val bindShortUrl: BindShorUrlUseCase,
    val bindMemoContent: BindMemoContentUseCase,
    val bindLinks: BindLinksUseCase,
    val bindContent: BindContentUseCase,
    val bindComplete: BindCompleteUseCase,
    val bindInviteeList: BindInviteeList,
    val bindScheduleType: BindScheduleTypeUseCase,
    val bindEditType: BindEditTypeUseCase,
    val clearTimeZone: ClearTimeZoneUseCase,
    val bindAnniversaryRepeat: BindAnniversaryRepeatUseCase,
    val bindLunar: BindLunarUseCase,
)
