/*
 * Hands out DAO objects, each wired to one of the app's databases. The databases come from a Hilt
 * entry point looked up from the application context. Each DAO factory builds a new DAO on every
 * call and passes it the database chosen by getRepository. Most factories rely on its default and
 * get the user database. The annual event, sticker, sticker category and timezone factories pass
 * SHARE, as do three of the four widget factories. Nothing is cached in this object, so every
 * factory call repeats the Hilt lookup.
 */
package com.nhn.android.calendar.core.mobile.database

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmDAO
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmHistoryDAO
import com.nhn.android.calendar.core.mobile.database.annual.dao.AnnualEventDAO
import com.nhn.android.calendar.core.mobile.database.banner.AppBannerBlockDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarChangeDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO
import com.nhn.android.calendar.core.mobile.database.color.dao.CategoryColorChangeDAO
import com.nhn.android.calendar.core.mobile.database.color.dao.CategoryColorDAO
import com.nhn.android.calendar.core.mobile.database.color.dao.LegacyColorGroupDAO
import com.nhn.android.calendar.core.mobile.database.dday.dao.DdayDAO
import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAOImpl
import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventNotiDAO
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountDAO
import com.nhn.android.calendar.core.mobile.database.file.dao.FileDAO
import com.nhn.android.calendar.core.mobile.database.file.dao.LocalUploadFileDeleteDAO
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDAOImpl
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDetailDAOImpl
import com.nhn.android.calendar.core.mobile.database.invitee.dao.InviteeDAO
import com.nhn.android.calendar.core.mobile.database.notification.dao.LocalNotificationDAO
import com.nhn.android.calendar.core.mobile.database.place.dao.PlaceHistoryDAO
import com.nhn.android.calendar.core.mobile.database.reject.dao.RejectReasonDAO
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepetitionDAO
import com.nhn.android.calendar.core.mobile.database.sports.dao.SportsEventTemplateDAOImpl
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerBookmarkDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerCategoryDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerHistoryDAO
import com.nhn.android.calendar.core.mobile.database.subject.dao.SubjectDAO
import com.nhn.android.calendar.core.mobile.database.template.dao.ReservationEventTemplateDAOImpl
import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO
import com.nhn.android.calendar.core.mobile.database.timezone.dao.TimezoneCityDAO
import com.nhn.android.calendar.core.mobile.database.timezone.dao.TimezoneCountryDAO
import com.nhn.android.calendar.core.mobile.database.timezone.dao.TimezoneFixDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarChangeDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoChangeDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupChangeDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeAssetDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeSelectionDAO

import dagger.hilt.EntryPoints

object DatabaseFactory {
    /**
     * This getter has no backing field. Each read calls EntryPoints.get with the application
     * context from ContextLocator, so every getRepository call, and with it every factory below,
     * looks up the entry point again.
     */
    private val entryPoint: DatabaseFactoryEntryPoint
        get() = EntryPoints.get(ContextLocator.getApplicationContext(), DatabaseFactoryEntryPoint::class.java)

    @JvmStatic
    fun getRepository(dbType: AppDatabase.DbType = AppDatabase.DbType.USER): AppDatabase = when (dbType) {
        AppDatabase.DbType.SHARE -> entryPoint.shareDatabase
        // No factory in this object passes CACHE, so only direct getRepository callers reach the
        // cache database.
        AppDatabase.DbType.CACHE -> entryPoint.cacheDatabase
        else -> entryPoint.userDatabase
    }

    /**
     * Builds a new CalendarDAO on every call over the user database picked by getRepository's
     * default argument. The factories below follow the same pattern unless they pass SHARE.
     */
    @JvmStatic
    fun calendarDAO(): CalendarDAO = CalendarDAO(getRepository())

    @JvmStatic
    fun calendarMemberDAO(): CalendarMemberDAO = CalendarMemberDAO(getRepository())

    @JvmStatic
    fun calendarChangeDAO(): CalendarChangeDAO = CalendarChangeDAO(getRepository())

    @JvmStatic
    fun eventDAO(): EventDAO = EventDAO(getRepository())

    @JvmStatic
    fun eventDetailDAO(): EventDetailDAO = EventDetailDAO(getRepository())

    /**
     * Annual events are read from the SHARE database, unlike the event, detail and repetition DAOs
     * around it, which use the user database.
     */
    @JvmStatic
    fun annualEventDAO(): AnnualEventDAO = AnnualEventDAO(getRepository(AppDatabase.DbType.SHARE))

    @JvmStatic
    fun repetitionDAO(): RepetitionDAO = RepetitionDAO(getRepository())

    @JvmStatic
    fun repetitionExceptionDAO(): RepeatExceptionDAO = RepeatExceptionDAO(getRepository())

    @JvmStatic
    fun eventChangeDAO(): EventChangeDAO = EventChangeDAO(getRepository())

    @JvmStatic
    fun inviteeDAO(): InviteeDAO = InviteeDAO(getRepository())

    @JvmStatic
    fun fileDAO(): FileDAO = FileDAO(getRepository())

    @JvmStatic
    fun localUploadFileDeleteDAO(): LocalUploadFileDeleteDAO = LocalUploadFileDeleteDAO(getRepository())

    @JvmStatic
    fun localNotificationDAO(): LocalNotificationDAO = LocalNotificationDAO(getRepository())

    @JvmStatic
    fun todoDAO(): TodoDAO = TodoDAO(getRepository())

    @JvmStatic
    fun todoGroupDAO(): TodoGroupDAO = TodoGroupDAO(getRepository())

    @JvmStatic
    fun todoCalendarDAO(): TodoCalendarDAO = TodoCalendarDAO(getRepository())

    @JvmStatic
    fun todoChangeDAO(): TodoChangeDAO = TodoChangeDAO(getRepository())

    @JvmStatic
    fun todoGroupChangeDAO(): TodoGroupChangeDAO = TodoGroupChangeDAO(getRepository())

    @JvmStatic
    fun todoCalendarChangeDAO(): TodoCalendarChangeDAO = TodoCalendarChangeDAO(getRepository())

    @JvmStatic
    fun todoRepetitionDAO(): TodoRepetitionDAO = TodoRepetitionDAO(getRepository())

    @JvmStatic
    fun eventNotiDAO(): EventNotiDAO = EventNotiDAO(getRepository())

    @JvmStatic
    fun todoNotiDAO(): TodoNotiDAO = TodoNotiDAO(getRepository())

    @JvmStatic
    fun legacyColorGroupDAO(): LegacyColorGroupDAO = LegacyColorGroupDAO(getRepository())

    @JvmStatic
    fun categoryColorDAO(): CategoryColorDAO = CategoryColorDAO(getRepository())

    @JvmStatic
    fun categoryColorChangeDAO(): CategoryColorChangeDAO = CategoryColorChangeDAO(getRepository())

    @JvmStatic
    fun localAlarmDAO(): LocalAlarmDAO = LocalAlarmDAO(getRepository())

    /**
     * Returns the concrete DiaryDAOImpl type, so callers see the implementation class itself. The
     * sports template, reservation template, habit and habit detail factories do the same.
     */
    @JvmStatic
    fun diaryDAO(): DiaryDAOImpl = DiaryDAOImpl(getRepository())

    @JvmStatic
    fun sportsEventTemplateDAO(): SportsEventTemplateDAOImpl = SportsEventTemplateDAOImpl(getRepository())

    @JvmStatic
    fun placeHistoryDAO(): PlaceHistoryDAO = PlaceHistoryDAO(getRepository())

    @JvmStatic
    fun externalAccountDAO(): ExternalAccountDAO = ExternalAccountDAO(getRepository())

    /**
     * SimpleDAO needs no import because it is in this package, and like most factories here it is
     * bound to the user database.
     */
    @JvmStatic
    fun simpleDAO(): SimpleDAO = SimpleDAO(getRepository())

    @JvmStatic
    fun timetableDAO(): TimetableDAO = TimetableDAO(getRepository())

    @JvmStatic
    fun subjectDAO(): SubjectDAO = SubjectDAO(getRepository())

    @JvmStatic
    fun appBannerBlockDAO(): AppBannerBlockDAO = AppBannerBlockDAO(getRepository())

    /**
     * Stickers and sticker categories use SHARE, while the bookmark and history DAOs below use the
     * user database, so records of the two groups sit in different databases.
     */
    @JvmStatic
    fun stickerDAO(): StickerDAO = StickerDAO(getRepository(AppDatabase.DbType.SHARE))

    @JvmStatic
    fun stickerCategoryDAO(): StickerCategoryDAO = StickerCategoryDAO(getRepository(AppDatabase.DbType.SHARE))

    @JvmStatic
    fun stickerBookmarkDAO(): StickerBookmarkDAO = StickerBookmarkDAO(getRepository())

    @JvmStatic
    fun stickerHistoryDAO(): StickerHistoryDAO = StickerHistoryDAO(getRepository())

    /**
     * Written with a block body but behaves like the expression-bodied factories: a new instance
     * on the user database per call.
     */
    @JvmStatic
    fun reservationEventTemplateDAO(): ReservationEventTemplateDAOImpl {
        return ReservationEventTemplateDAOImpl(getRepository())
    }

    @JvmStatic
    fun habitDAO(): HabitDAOImpl = HabitDAOImpl(getRepository())

    @JvmStatic
    fun habitDetailDAO(): HabitDetailDAOImpl = HabitDetailDAOImpl(getRepository())

    @JvmStatic
    fun ddayDAO(): DdayDAO = DdayDAO(getRepository())

    @JvmStatic
    fun rejectReasonDAO(): RejectReasonDAO = RejectReasonDAO(getRepository())

    @JvmStatic
    fun localAlarmHistoryDAO(): LocalAlarmHistoryDAO = LocalAlarmHistoryDAO(getRepository())

    /**
     * All three timezone DAOs (fix, country and city) read from SHARE.
     */
    @JvmStatic
    fun timezoneFixDAO(): TimezoneFixDAO = TimezoneFixDAO(getRepository(AppDatabase.DbType.SHARE))

    @JvmStatic
    fun timezoneCountryDAO(): TimezoneCountryDAO = TimezoneCountryDAO(getRepository(AppDatabase.DbType.SHARE))

    @JvmStatic
    fun timezoneCityDAO(): TimezoneCityDAO = TimezoneCityDAO(getRepository(AppDatabase.DbType.SHARE))

    /**
     * widgetDAO, widgetThemeDAO and widgetThemeAssetDAO use SHARE, but widgetThemeSelectionDAO at
     * the end uses the user database.
     */
    @JvmStatic
    fun widgetDAO(): WidgetDAO = WidgetDAO(getRepository(AppDatabase.DbType.SHARE))

    @JvmStatic
    fun widgetThemeDAO(): WidgetThemeDAO = WidgetThemeDAO(getRepository(AppDatabase.DbType.SHARE))

    @JvmStatic
    fun widgetThemeAssetDAO(): WidgetThemeAssetDAO = WidgetThemeAssetDAO(getRepository(AppDatabase.DbType.SHARE))

    /**
     * Theme selections go to the user database even though themes and theme assets above are in
     * SHARE.
     */
    @JvmStatic
    fun widgetThemeSelectionDAO(): WidgetThemeSelectionDAO = WidgetThemeSelectionDAO(getRepository())
}
