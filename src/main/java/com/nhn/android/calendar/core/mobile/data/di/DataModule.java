/*
 * Maps each domain repository or service interface the app injects to its data-layer
 * implementation, all inside Hilt's application-wide SingletonComponent. Every method is an
 * abstract @Binds whose single parameter names the implementation class, so Dagger builds that
 * class through its own injection and hands it out wherever the interface is requested. Every
 * binding in this module is @Singleton, so one instance of each implementation is shared by all
 * callers for the component's lifetime, and any state it keeps is shared too. Declaring the module
 * as an interface works because @Binds methods are abstract and need no body.
 */
package com.nhn.android.calendar.core.mobile.data.di;

import com.naver.android.calendar.core.mobile.domain.ai.repository.CalendarAIRepository;
import com.nhn.android.calendar.core.domain.UserDataTransactionManager;
import com.nhn.android.calendar.core.mobile.data.DefaultUserDataTransactionManager;
import com.nhn.android.calendar.core.mobile.data.repository.CalendarChangeLogRepository;
import com.nhn.android.calendar.core.mobile.data.repository.CategoryColorRepositoryImpl;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultAiRecommendationSettingRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultAnnualEventRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultAppRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultBannerRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultCalendarAIRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultCalendarChangeLogRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultCalendarRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultCalendarSantaPromotionRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultConfigurationRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultDiarySettingRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultEventRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultEventTemplateRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultFileDownloadRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultFileRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultLocalAlarmRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultLoginRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultLunarRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultMediaStoreRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultNaverNotiRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultPepRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultPlaceSearchRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultRepeatExceptionRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultSettingRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultSportsEventTemplateRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultStickerRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultSubjectRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultThemeRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultTimetableRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultTodoCalendarRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultTodoGroupRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultWeatherRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultWidgetConfigurationRepository;
import com.nhn.android.calendar.core.mobile.data.repository.DefaultWidgetThemeRepository;
import com.nhn.android.calendar.core.mobile.data.repository.HabitRepositoryImpl;
import com.nhn.android.calendar.core.mobile.data.repository.HabitTemplateRepositoryImpl;
import com.nhn.android.calendar.core.mobile.data.util.DefaultMonthResourceCache;
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventRepository;
import com.nhn.android.calendar.core.mobile.domain.app.AppRepository;
import com.nhn.android.calendar.core.mobile.domain.banner.BannerRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TimetableRepository;
import com.nhn.android.calendar.core.mobile.domain.color.CategoryColorRepository;
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository;
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiarySettingRepository;
import com.nhn.android.calendar.core.mobile.domain.event.EventRepository;
import com.nhn.android.calendar.core.mobile.domain.file.FileDownloadRepository;
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitTemplateRepository;
import com.nhn.android.calendar.core.mobile.domain.localalarm.LocalAlarmRepository;
import com.nhn.android.calendar.core.mobile.domain.login.LoginRepository;
import com.nhn.android.calendar.core.mobile.domain.lunar.LunarRepository;
import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository;
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;
import com.nhn.android.calendar.core.mobile.domain.navernoti.NaverNotiRepository;
import com.nhn.android.calendar.core.mobile.domain.pep.repository.AiRecommendationSettingRepository;
import com.nhn.android.calendar.core.mobile.domain.pep.repository.PepRepository;
import com.nhn.android.calendar.core.mobile.domain.place.PlaceSearchRepository;
import com.nhn.android.calendar.core.mobile.domain.promotion.CalendarSantaPromotionRepository;
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatExceptionRepository;
import com.nhn.android.calendar.core.mobile.domain.schedule.EventTemplateRepository;
import com.nhn.android.calendar.core.mobile.domain.schedule.SportsEventTemplateRepository;
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;
import com.nhn.android.calendar.core.mobile.domain.subject.SubjectRepository;
import com.nhn.android.calendar.core.mobile.domain.theme.repository.ThemeRepository;
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository;
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoCalendarRepository;
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository;
import com.nhn.android.calendar.core.mobile.domain.weather.WeatherRepository;
import com.nhn.android.calendar.core.mobile.domain.widget.WidgetConfigurationRepository;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface DataModule {

    /**
     * Calendar lookups resolve to DefaultCalendarRepository; binding the same interface again in
     * another module of this component would be a duplicate-binding error at compile time.
     */
    @Binds
    @Singleton
    @NotNull CalendarRepository bindCalendarRepository(
            @NotNull DefaultCalendarRepository impl);

    /**
     * The parameter type must be a subtype of the returned interface; Dagger checks this at
     * compile time, so changing the implementation's supertypes breaks the build here.
     */
    @Binds
    @Singleton
    @NotNull TimetableRepository bindTimetableRepository(
            @NotNull DefaultTimetableRepository impl);

    @Binds
    @Singleton
    @NotNull SubjectRepository bindSubjectRepository(
            @NotNull DefaultSubjectRepository impl);

    @Binds
    @Singleton
    @NotNull SettingRepository bindSettingRepository(
            @NotNull DefaultSettingRepository impl);

    /**
     * The habit bindings use the Impl naming rather than Default but are wired the same way:
     * interface return, implementation parameter, singleton scope.
     */
    @Binds
    @Singleton
    @NotNull HabitRepository bindHabitRepository(
            @NotNull HabitRepositoryImpl impl);

    @Binds
    @Singleton
    @NotNull HabitTemplateRepository bindHabitTemplateRepository(
            @NotNull HabitTemplateRepositoryImpl impl);

    /**
     * Callers depend only on AppRepository, so replacing DefaultAppRepository needs a change only
     * in this method.
     */
    @Binds
    @Singleton
    @NotNull
    AppRepository bindAppRepository(@NotNull DefaultAppRepository defaultAppRepository);

    @Binds
    @Singleton
    @NotNull
    RepeatExceptionRepository bindRepeatExceptionRepository(
            @NotNull DefaultRepeatExceptionRepository repository);

    @Binds
    @Singleton
    @NotNull
    DiarySettingRepository bindDiarySettingRepository(
            @NotNull DefaultDiarySettingRepository repository);

    /**
     * Both this and the sports template binding further down come from the schedule domain package
     * but resolve to separate implementation classes.
     */
    @Binds
    @Singleton
    @NotNull
    EventTemplateRepository bindEventTemplateRepository(
            @NotNull DefaultEventTemplateRepository repository);

    @Binds
    @Singleton
    @NotNull
    LunarRepository bindLunarRepository(
            @NotNull DefaultLunarRepository repository);

    @Binds
    @Singleton
    @NotNull
    BannerRepository bindBannerRepository(
            @NotNull DefaultBannerRepository repository);

    /**
     * CalendarAIRepository comes from a package outside this module's core.mobile.domain tree, yet
     * binds here the same way to DefaultCalendarAIRepository.
     */
    @Binds
    @Singleton
    @NotNull
    CalendarAIRepository bindCalendarAIRepository(
            @NotNull DefaultCalendarAIRepository repository);

    /**
     * DefaultMediaStoreRepository is created once per application component; the parameter name is
     * only documentation, since Dagger matches by type.
     */
    @Binds
    @Singleton
    @NotNull MediaStoreRepository bindMediaStoreRepository(@NotNull DefaultMediaStoreRepository defaultMediaStoreRepository);

    /**
     * MonthResourceCache is bound to a class from the data util package rather than the repository
     * package; as a singleton, whatever it caches lives as long as the application component.
     */
    @Binds
    @Singleton
    @NotNull
    MonthResourceCache bindMonthResourceCache(
            @NotNull DefaultMonthResourceCache repository);

    @Binds
    @Singleton
    @NotNull
    WidgetConfigurationRepository bindWidgetConfigurationRepository(
            @NotNull DefaultWidgetConfigurationRepository repository
    );

    /**
     * The interface here comes from the data repository package rather than a domain package, but
     * it is bound the same way.
     */
    @Binds
    @Singleton
    @NotNull
    CalendarChangeLogRepository bindCalendarChangeLogRepository(
            @NotNull DefaultCalendarChangeLogRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    EventRepository bindEventRepository(
            @NotNull DefaultEventRepository repository
    );

    /**
     * The promotion repository is a singleton like the rest, so any promotion state it keeps in
     * memory persists for the whole application component.
     */
    @Binds
    @Singleton
    @NotNull
    CalendarSantaPromotionRepository bindCalendarSantaPromotionRepository(
            @NotNull DefaultCalendarSantaPromotionRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    AiRecommendationSettingRepository bindAiRecommendationSettingRepository(
            @NotNull DefaultAiRecommendationSettingRepository repository);


    @Binds
    @Singleton
    @NotNull
    LocalAlarmRepository bindLocalAlarmRepository(@NotNull DefaultLocalAlarmRepository defaultLocalAlarmRepository);

    /**
     * UserDataTransactionManager is not a repository but a core.domain interface bound to
     * DefaultUserDataTransactionManager; as a singleton, one manager instance is shared by every
     * injection site.
     */
    @Binds
    @Singleton
    @NotNull
    UserDataTransactionManager bindUserDataTransactionManager(
            @NotNull DefaultUserDataTransactionManager repository
    );

    @Binds
    @Singleton
    @NotNull
    TodoGroupRepository bindTodoGroupRepository(
            @NotNull DefaultTodoGroupRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    AnnualEventRepository bindAnnualEventRepository(
            @NotNull DefaultAnnualEventRepository repository
    );

    /**
     * PepRepository is a separate interface from the AI recommendation setting repository above,
     * even though both live in the pep package.
     */
    @Binds
    @Singleton
    @NotNull
    PepRepository bindPepRepository(
            @NotNull DefaultPepRepository repository
    );

    /**
     * CategoryColorRepositoryImpl follows the Impl naming like the habit bindings; its scope and
     * wiring are the same as the rest.
     */
    @Binds
    @Singleton
    @NotNull
    CategoryColorRepository bindCategoryColorRepository(
            @NotNull CategoryColorRepositoryImpl repository
    );

    @Binds
    @Singleton
    @NotNull
    LoginRepository bindLoginRepository(
            @NotNull DefaultLoginRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    TodoCalendarRepository bindTodoCalendarRepository(
            @NotNull DefaultTodoCalendarRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    ThemeRepository bindThemeRepository(
            @NotNull DefaultThemeRepository repository
    );

    /**
     * File download and general file access are two separate interfaces with separate singleton
     * implementations, so state in one is not visible through the other.
     */
    @Binds
    @Singleton
    @NotNull
    FileDownloadRepository bindFileDownloadRepository(
            @NotNull DefaultFileDownloadRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    FileRepository bindFileRepository(
            @NotNull DefaultFileRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    NaverNotiRepository bindNaverNotiRepository(
            @NotNull DefaultNaverNotiRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    ConfigurationRepository bindConfigurationRepository(
            @NotNull DefaultConfigurationRepository repository
    );

    /**
     * WidgetThemeRepository shares the theme repository package with ThemeRepository above but has
     * its own implementation and instance.
     */
    @Binds
    @Singleton
    @NotNull
    WidgetThemeRepository bindWidgetThemeRepository(
            @NotNull DefaultWidgetThemeRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    WeatherRepository bindWeatherRepository(
            @NotNull DefaultWeatherRepository defaultWeatherRepository
    );

    @Binds
    @Singleton
    @NotNull
    SportsEventTemplateRepository bindSportsEventTemplateRepository(
            @NotNull DefaultSportsEventTemplateRepository defaultSportsEventTemplateRepository
    );

    @Binds
    @Singleton
    @NotNull
    StickerRepository bindStickerRepository(
            @NotNull DefaultStickerRepository repository
    );

    @Binds
    @Singleton
    @NotNull
    PlaceSearchRepository bindPlaceSearchRepository(
            @NotNull DefaultPlaceSearchRepository repository
    );
}
