/*
 * Declares the Hilt bindings for three SQLite databases and for the DAOs built on them, all
 * installed in the singleton component. Only the @UserDb, @ShareDb and @CacheDb qualifiers tell
 * the databases apart, so each DAO provider picks its store through the qualifier on its
 * parameter. Changing that qualifier points the DAO at a different database. Every DAO provider is
 * @Singleton, so Hilt builds each DAO once and gives the same instance to every injection site.
 * Several providers return an interface type but construct an Impl class, so callers depend only
 * on the interface.
 */
package com.nhn.android.calendar.core.mobile.database.di

import android.content.Context
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.database.UserDbVersionUpgrade
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmDAO
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmHistoryDAO
import com.nhn.android.calendar.core.mobile.database.album.AlbumPhotoDAO
import com.nhn.android.calendar.core.mobile.database.album.AlbumPhotoDAOImpl
import com.nhn.android.calendar.core.mobile.database.annual.dao.AnnualEventDAO
import com.nhn.android.calendar.core.mobile.database.banner.AppBannerBlockDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarChangeDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarMemberDAO
import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO
import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAO
import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAOImpl
import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountDAO
import com.nhn.android.calendar.core.mobile.database.file.dao.FileDAO
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDAO
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDAOImpl
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDetailDAO
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDetailDAOImpl
import com.nhn.android.calendar.core.mobile.database.invitee.dao.InviteeDAO
import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO
import com.nhn.android.calendar.core.mobile.database.login.LoginDdayDAO
import com.nhn.android.calendar.core.mobile.database.reject.dao.RejectReasonDAO
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepetitionDAO
import com.nhn.android.calendar.core.mobile.database.sports.dao.SportsEventTemplateDAO
import com.nhn.android.calendar.core.mobile.database.sports.dao.SportsEventTemplateDAOImpl
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.sqlite.CacheDatabase
import com.nhn.android.calendar.core.mobile.database.sqlite.SQLiteVersionUpgrade
import com.nhn.android.calendar.core.mobile.database.sqlite.ShareDatabase
import com.nhn.android.calendar.core.mobile.database.sqlite.UserDatabase
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerBookmarkDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerCategoryDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerDAO
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerHistoryDAO
import com.nhn.android.calendar.core.mobile.database.subject.dao.SubjectDAO
import com.nhn.android.calendar.core.mobile.database.template.dao.ReservationEventTemplateDAO
import com.nhn.android.calendar.core.mobile.database.template.dao.ReservationEventTemplateDAOImpl
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeAssetDAO
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeAssetDAOImpl
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeDAO
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeDAOImpl
import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeAssetDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeDAO
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeSelectionDAO
import com.nhn.android.calendar.core.security.CipherHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @UserDb
    fun provideUserDatabaseVersionUpgrade(): SQLiteVersionUpgrade = UserDbVersionUpgrade

    @Singleton
    @Provides
    @UserDb
    fun provideUserContentRepository(@ApplicationContext appContext: Context, @UserDb sqLiteVersionUpgrade: SQLiteVersionUpgrade): AppDatabase =
        UserDatabase.getInstance(appContext, sqLiteVersionUpgrade)

    @Singleton
    @Provides
    @ShareDb
    fun provideShareContentRepository(@ApplicationContext appContext: Context, @ShareDb sqLiteVersionUpgrade: SQLiteVersionUpgrade): AppDatabase =
        ShareDatabase(appContext, sqLiteVersionUpgrade)

    @Singleton
    @Provides
    @CacheDb
    fun provideCacheContentRepository(@ApplicationContext appContext: Context): AppDatabase =
        CacheDatabase(appContext)

    @Singleton
    @Provides
    fun provideCalendarDAO(@UserDb repository: AppDatabase): CalendarDAO =
        CalendarDAO(repository)

    @Singleton
    @Provides
    fun provideCalendarChangeDAO(@UserDb repository: AppDatabase): CalendarChangeDAO =
        CalendarChangeDAO(repository)

    @Singleton
    @Provides
    fun provideCalendarMemberDAO(@UserDb repository: AppDatabase): CalendarMemberDAO =
        CalendarMemberDAO(repository)

    /**
     * Besides the user database, ConfigurationDAO receives the CipherHelper from the graph, so a
     * CipherHelper binding must exist. It is the only DAO here with an extra injected dependency.
     */
    @Singleton
    @Provides
    fun provideConfigurationDAO(@UserDb repository: AppDatabase, cipherHelper: CipherHelper): ConfigurationDAO =
        ConfigurationDAO(repository, cipherHelper)

    /**
     * Binds the DiaryDAO interface to DiaryDAOImpl; this provider exposes only the interface type.
     */
    @Singleton
    @Provides
    fun provideDiaryDAO(@UserDb repository: AppDatabase): DiaryDAO =
        DiaryDAOImpl(repository)

    @Singleton
    @Provides
    fun provideEventDAO(@UserDb repository: AppDatabase): EventDAO =
        EventDAO(repository)

    @Singleton
    @Provides
    fun provideEventChangeDAO(@UserDb repository: AppDatabase): EventChangeDAO =
        EventChangeDAO(repository)

    @Singleton
    @Provides
    fun provideEventDetailDAO(@UserDb repository: AppDatabase): EventDetailDAO =
        EventDetailDAO(repository)

    /**
     * Habit and habit detail are bound as separate singletons on the same user database, each
     * interface to its own Impl class.
     */
    @Singleton
    @Provides
    fun provideHabitDAO(@UserDb repository: AppDatabase): HabitDAO =
        HabitDAOImpl(repository)

    @Singleton
    @Provides
    fun provideHabitDetailDAO(@UserDb repository: AppDatabase): HabitDetailDAO =
        HabitDetailDAOImpl(repository)

    @Singleton
    @Provides
    fun provideExternalAccountDAO(@UserDb repository: AppDatabase): ExternalAccountDAO =
        ExternalAccountDAO(repository)

    /**
     * LoginCalendarDAO and LoginDdayDAO are built with no argument, so they receive none of the
     * qualified databases above.
     */
    @Singleton
    @Provides
    fun provideLoginCalendarDAO(): LoginCalendarDAO =
        LoginCalendarDAO()

    @Singleton
    @Provides
    fun provideLoginDdayDAO(): LoginDdayDAO =
        LoginDdayDAO()

    /**
     * Gives AlbumPhotoDAOImpl a lambda instead of a user id string. getAuthId therefore runs each
     * time the DAO invokes the lambda and reflects the account signed in at that moment, not at
     * injection time.
     */
    @Singleton
    @Provides
    fun provideAlbumPhotoDAO(@UserDb repository: AppDatabase): AlbumPhotoDAO =
        AlbumPhotoDAOImpl(repository) { getAuthId() }

    /**
     * Annual events come from the shared database, unlike the event DAOs above, which use the user
     * database.
     */
    @Singleton
    @Provides
    fun provideAnnualEventDAO(@ShareDb repository: AppDatabase): AnnualEventDAO =
        AnnualEventDAO(repository)

    @Singleton
    @Provides
    fun provideAppBannerBlockDAO(@UserDb repository: AppDatabase): AppBannerBlockDAO =
        AppBannerBlockDAO(repository)

    @Singleton
    @Provides
    fun provideFileDAO(@UserDb repository: AppDatabase): FileDAO =
        FileDAO(repository)

    @Singleton
    @Provides
    fun provideInviteeDAO(@UserDb repository: AppDatabase): InviteeDAO =
        InviteeDAO(repository)

    @Singleton
    @Provides
    fun provideLocalAlarmDAO(@UserDb repository: AppDatabase): LocalAlarmDAO =
        LocalAlarmDAO(repository)

    @Singleton
    @Provides
    fun provideLocalAlarmHistoryDAO(@UserDb repository: AppDatabase): LocalAlarmHistoryDAO =
        LocalAlarmHistoryDAO(repository)

    @Singleton
    @Provides
    fun provideRejectReasonDAO(@UserDb repository: AppDatabase): RejectReasonDAO =
        RejectReasonDAO(repository)

    @Singleton
    @Provides
    fun provideRepeatExceptionDAO(@UserDb repository: AppDatabase): RepeatExceptionDAO =
        RepeatExceptionDAO(repository)

    @Singleton
    @Provides
    fun provideRepetitionDAO(@UserDb repository: AppDatabase): RepetitionDAO =
        RepetitionDAO(repository)

    /**
     * The widget, widget theme and widget theme asset DAOs use the shared database. The widget
     * theme selection DAO below uses the user database, so it queries a different database than
     * the other three widget DAOs.
     */
    @Singleton
    @Provides
    fun provideWidgetDAO(@ShareDb database: AppDatabase): WidgetDAO =
        WidgetDAO(database)

    @Singleton
    @Provides
    fun provideWidgetThemeDAO(@ShareDb database: AppDatabase): WidgetThemeDAO =
        WidgetThemeDAO(database)

    @Singleton
    @Provides
    fun provideWidgetThemeAssetDAO(@ShareDb database: AppDatabase): WidgetThemeAssetDAO =
        WidgetThemeAssetDAO(database)

    @Singleton
    @Provides
    fun provideWidgetThemeSelectionDAO(@UserDb database: AppDatabase): WidgetThemeSelectionDAO =
        WidgetThemeSelectionDAO(database)

    /**
     * Theme and theme asset are interface-to-Impl bindings on the shared database.
     */
    @Singleton
    @Provides
    fun provideThemeDAO(@ShareDb repository: AppDatabase): ThemeDAO =
        ThemeDAOImpl(repository)

    @Singleton
    @Provides
    fun provideThemeAssetDAO(@ShareDb repository: AppDatabase): ThemeAssetDAO =
        ThemeAssetDAOImpl(repository)

    /**
     * Sticker and sticker category use the shared database, while sticker bookmark and sticker
     * history use the user database. Logic that spans these DAOs therefore spans two separate
     * databases.
     */
    @Singleton
    @Provides
    fun provideStickerDAO(@ShareDb repository: AppDatabase): StickerDAO =
        StickerDAO(repository)

    @Singleton
    @Provides
    fun provideStickerBookmarkDAO(@UserDb repository: AppDatabase): StickerBookmarkDAO =
        StickerBookmarkDAO(repository)

    @Singleton
    @Provides
    fun provideStickerCategoryDAO(@ShareDb repository: AppDatabase): StickerCategoryDAO =
        StickerCategoryDAO(repository)

    @Singleton
    @Provides
    fun provideStickerHistoryDAO(@UserDb repository: AppDatabase): StickerHistoryDAO =
        StickerHistoryDAO(repository)

    @Singleton
    @Provides
    fun provideTodoDAO(@UserDb repository: AppDatabase): TodoDAO = TodoDAO(repository)

    @Singleton
    @Provides
    fun provideTodoCalendarDAO(@UserDb repository: AppDatabase): TodoCalendarDAO =
        TodoCalendarDAO(repository)

    @Singleton
    @Provides
    fun provideTodoGroupDAO(@UserDb repository: AppDatabase): TodoGroupDAO =
        TodoGroupDAO(repository)

    @Singleton
    @Provides
    fun provideTodoNotiDAO(@UserDb repository: AppDatabase): TodoNotiDAO =
        TodoNotiDAO(repository)

    @Singleton
    @Provides
    fun provideTodoRepetitionDAO(@UserDb repository: AppDatabase): TodoRepetitionDAO =
        TodoRepetitionDAO(repository)

    @Singleton
    @Provides
    fun provideTimetableDAO(@UserDb repository: AppDatabase): TimetableDAO =
        TimetableDAO(repository)

    /**
     * Sports and reservation event templates bind their interfaces to Impl classes on the user
     * database.
     */
    @Singleton
    @Provides
    fun provideSportsEventTemplateDAO(@UserDb repository: AppDatabase): SportsEventTemplateDAO =
        SportsEventTemplateDAOImpl(repository)

    @Singleton
    @Provides
    fun provideReservationEventTemplateDAO(@UserDb repository: AppDatabase): ReservationEventTemplateDAO =
        ReservationEventTemplateDAOImpl(repository)

    @Singleton
    @Provides
    fun provideSubjectDAO(@UserDb repository: AppDatabase): SubjectDAO =
        SubjectDAO(repository)

    /**
     * Reads the current user id from AuthHelper on every call and substitutes an empty string when
     * it is null, so the album lambda never yields null.
     */
    private fun getAuthId(): String = AuthHelper.getAuth().getUserId() ?: ""
}
