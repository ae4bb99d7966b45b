/*
 * Defines the application-wide Dagger component built from the listed modules; its @Singleton
 * bindings are shared for as long as one component instance lives. Each inject method fills the
 * @Inject fields and methods of the object passed in: the Application, activities, fragments, view
 * models, sync tasks and API clients. AppInjector hands out the component that CalendarApplication
 * keeps.
 */
package com.nhn.android.calendar.support.dagger;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.api.ApiModule;
import com.nhn.android.calendar.api.map.MapApiClient;
import com.nhn.android.calendar.api.weather.WeatherApiClient;
import com.nhn.android.calendar.common.annualevent.AnnualEventUpdateTask;
import com.nhn.android.calendar.common.navercontacts.NaverContacts;
import com.nhn.android.calendar.common.nds.NdsModule;
import com.nhn.android.calendar.http.NaverAgreementManager;
import com.nhn.android.calendar.support.location.LocationCodeLoader;
import com.nhn.android.calendar.support.sticker.StickerRequestManager;
import com.nhn.android.calendar.support.task.SyncProgressTask;
import com.nhn.android.calendar.support.weather.WeatherApp;
import com.nhn.android.calendar.sync.ExternalAccountSync;
import com.nhn.android.calendar.sync.InternalAccountSync;
import com.nhn.android.calendar.sync.changelogger.CalendarChangeLogSync;
import com.nhn.android.calendar.sync.flow.file.LocalUploadFileDeleteSyncFlow;
import com.nhn.android.calendar.ui.base.ActivityModule;
import com.nhn.android.calendar.ui.base.FragmentModule;
import com.nhn.android.calendar.ui.main.MainActivity;
import com.nhn.android.calendar.ui.main.MainViewModel;
import com.nhn.android.calendar.ui.main.ScheduleMainFragment;
import com.nhn.android.calendar.ui.main.day.DayViewMainFragment;
import com.nhn.android.calendar.ui.main.dialog.MainBannerViewModel;
import com.nhn.android.calendar.ui.main.drawer.DrawerFragment;
import com.nhn.android.calendar.ui.main.drawer.DrawerViewModel;
import com.nhn.android.calendar.ui.main.drawer.holiday.HolidayOpenCalendarViewModel;
import com.nhn.android.calendar.ui.main.week.WeekViewFragment;
import com.nhn.android.calendar.ui.migration.MigrationFragment;
import com.nhn.android.calendar.ui.migration.color.CategoryColorMigration;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.external.GoogleSignInAuthenticator;
import com.nhn.android.calendar.ui.timetable.TimetableFragment;
import com.nhn.android.calendar.ui.timetable.TimetableIntroFragment;
import com.nhn.android.calendar.ui.write.file.FileUploadViewModel;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * Application 컴포넌트.
 */
@Singleton
@Component(modules = {
        AppModule.class, ApiModule.class, NdsModule.class, FragmentModule.class, ActivityModule.class,
        AndroidSupportInjectionModule.class})
public interface AppComponent {

    // Sets the Application's @Inject members from this component's bindings.
    void inject(CalendarApplication application);

    void inject(MapApiClient mapApiClient);

    void inject(WeatherApiClient weatherApiClient);

    void inject(AnnualEventUpdateTask annualEventUpdateTask);

    void inject(NaverContacts naverContacts);

    void inject(NaverAgreementManager naverAgreementManager);

    void inject(LocationCodeLoader locationCodeLoader);

    void inject(StickerRequestManager stickerRequestManager);

    void inject(SyncProgressTask syncProgressTask);

    void inject(WeatherApp weatherApp);

    // The sync classes are injected the same way; until inject is called, their @Inject reference
    // fields stay null.
    void inject(ExternalAccountSync externalAccountSync);

    void inject(InternalAccountSync internalAccountSync);

    void inject(CalendarChangeLogSync calendarChangeLogSync);

    void inject(LocalUploadFileDeleteSyncFlow localUploadFileDeleteSyncFlow);

    void inject(MainActivity mainActivity);

    // View models listed here get their dependencies through members injection, so their fields
    // are set only after this call, not at construction.
    void inject(MainViewModel mainViewModel);

    void inject(ScheduleMainFragment scheduleMainFragment);

    void inject(DayViewMainFragment dayViewMainFragment);

    void inject(MainBannerViewModel mainBannerViewModel);

    void inject(DrawerFragment drawerFragment);

    void inject(DrawerViewModel drawerViewModel);

    void inject(HolidayOpenCalendarViewModel holidayOpenCalendarViewModel);

    void inject(WeekViewFragment weekViewFragment);

    void inject(MigrationFragment migrationFragment);

    void inject(CategoryColorMigration categoryColorMigration);

    // Dagger injects by the declared parameter type, so a subclass passed here only gets the
    // members declared in SettingBaseFragment and its supertypes, not its own @Inject fields.
    void inject(SettingBaseFragment settingBaseFragment);

    void inject(GoogleSignInAuthenticator googleSignInAuthenticator);

    void inject(TimetableFragment timetableFragment);

    void inject(TimetableIntroFragment timetableIntroFragment);

    // Adding @Inject fields to a listed class needs no change here, because each method injects
    // whatever that class declares.
    void inject(FileUploadViewModel fileUploadViewModel);
}
