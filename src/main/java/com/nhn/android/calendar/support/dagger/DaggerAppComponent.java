/*
 * Builds the app's object graph and fills fields of app objects from it. Builder collects an
 * AppModule, an NdsModule and an ApiModule, and the constructor's initialize call turns every
 * binding into a Provider field once. The public inject methods then hand each target to a private
 * helper, which pulls values from those providers. Most providers are wrapped in DoubleCheck, so
 * each HTTP client, Retrofit instance and API is created on first use and shared afterwards.
 * Sticker activities and fragments are injected through per-class subcomponent builders placed in
 * class-keyed maps, and each subcomponent gives its target a DaggerViewModelFactory keyed by
 * view-model class.
 */
package com.nhn.android.calendar.support.dagger;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppComponents_Factory;
import com.nhn.android.calendar.ApplicationInitialize;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.CalendarApplication_MembersInjector;
import com.nhn.android.calendar.api.ApiModule;
import com.nhn.android.calendar.api.ApiModule_ProvideCalDavApiClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCalDavApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCaldavOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCaldavRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCalendarApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCalendarOkHttpFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCalendarRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCloudApiServiceFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCloudOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideCloudRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideContactsApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideContactsOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideContactsRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideGoogleAccountOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideGoogleAccountRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideGoogleApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideGoogleCalDavApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideGoogleCaldavOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideGoogleRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideLocationAgreementApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideLocationApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideNaverNidOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideNaverNidRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideNaverNidStaticOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideNaverNidStaticRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideNaverRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideNaverStaticOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideNaverStaticRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideNaverWeatherRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvidePlaceApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideProfileApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideStaticMapApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideStaticMapOkHttpClientFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideStaticMapRetrofitFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideStickerApiFactory;
import com.nhn.android.calendar.api.ApiModule_ProvideWeatherApiFactory;
import com.nhn.android.calendar.api.caldav.CalDavApi;
import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.CalendarApi;
import com.nhn.android.calendar.api.cloud.CloudApi;
import com.nhn.android.calendar.api.contacts.ContactsApi;
import com.nhn.android.calendar.api.google.GoogleAuthApi;
import com.nhn.android.calendar.api.location.LocationApi;
import com.nhn.android.calendar.api.locationagreement.LocationAgreementApi;
import com.nhn.android.calendar.api.map.MapApi;
import com.nhn.android.calendar.api.map.MapApiClient;
import com.nhn.android.calendar.api.map.MapApiClient_MembersInjector;
import com.nhn.android.calendar.api.profile.ProfileApi;
import com.nhn.android.calendar.api.staticmap.StaticMapApi;
import com.nhn.android.calendar.api.staticmap.StaticMapApiClient_Factory;
import com.nhn.android.calendar.api.sticker.StickerApi;
import com.nhn.android.calendar.api.weather.WeatherApi;
import com.nhn.android.calendar.api.weather.WeatherApiClient;
import com.nhn.android.calendar.api.weather.WeatherApiClient_MembersInjector;
import com.nhn.android.calendar.common.annualevent.AnnualEventManager;
import com.nhn.android.calendar.common.annualevent.AnnualEventUpdateTask;
import com.nhn.android.calendar.common.annualevent.AnnualEventUpdateTask_MembersInjector;
import com.nhn.android.calendar.common.auth.Account;
import com.nhn.android.calendar.common.banner.AppBanner;
import com.nhn.android.calendar.common.navercontacts.NaverContacts;
import com.nhn.android.calendar.common.navercontacts.NaverContacts_MembersInjector;
import com.nhn.android.calendar.common.nds.NdsModule;
import com.nhn.android.calendar.common.nds.NdsModule_ProvideAceClientConnectorFactory;
import com.nhn.android.calendar.common.nds.NdsModule_ProvideNdsFactory;
import com.nhn.android.calendar.common.nds.NdsTracker;
import com.nhn.android.calendar.db.CacheContentRepository;
import com.nhn.android.calendar.db.ShareContentRepository;
import com.nhn.android.calendar.db.bo.LocalUploadFileDeleteBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.StickerBookmarkBO_Factory;
import com.nhn.android.calendar.fcm.FcmPreferences_Factory;
import com.nhn.android.calendar.http.NaverAgreementManager;
import com.nhn.android.calendar.http.NaverAgreementManager_MembersInjector;
import com.nhn.android.calendar.migration.MigrationPreferences;
import com.nhn.android.calendar.migration.MigrationPreferences_Factory;
import com.nhn.android.calendar.preferences.SettingPreference_Factory;
import com.nhn.android.calendar.support.location.LocationCodeLoader;
import com.nhn.android.calendar.support.location.LocationCodeLoader_MembersInjector;
import com.nhn.android.calendar.support.sticker.StickerRequestManager;
import com.nhn.android.calendar.support.sticker.StickerRequestManager_MembersInjector;
import com.nhn.android.calendar.support.task.SyncProgressTask;
import com.nhn.android.calendar.support.task.SyncProgressTask_MembersInjector;
import com.nhn.android.calendar.support.weather.WeatherApp;
import com.nhn.android.calendar.support.weather.WeatherApp_MembersInjector;
import com.nhn.android.calendar.sync.ExternalAccountSync;
import com.nhn.android.calendar.sync.ExternalAccountSync_MembersInjector;
import com.nhn.android.calendar.sync.InternalAccountSync;
import com.nhn.android.calendar.sync.InternalAccountSync_MembersInjector;
import com.nhn.android.calendar.sync.changelogger.CalendarChangeLogSync;
import com.nhn.android.calendar.sync.flow.file.LocalUploadFileDeleteSyncFlow;
import com.nhn.android.calendar.sync.flow.file.LocalUploadFileDeleteSyncFlow_MembersInjector;
import com.nhn.android.calendar.ui.base.ActivityModule_ContributesQuickStickerActivity;
import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;
import com.nhn.android.calendar.ui.base.FragmentModule_ContributesStickerConfrimFragment;
import com.nhn.android.calendar.ui.base.FragmentModule_ContributesStickerListFragment;
import com.nhn.android.calendar.ui.base.FragmentModule_ContributesStickerMainFragment;
import com.nhn.android.calendar.ui.coachmark.CoachMarkPreferences_Factory;
import com.nhn.android.calendar.ui.guide.GuidePreferences_Factory;
import com.nhn.android.calendar.ui.main.MainActivity;
import com.nhn.android.calendar.ui.main.MainActivity_MembersInjector;
import com.nhn.android.calendar.ui.main.MainViewModel;
import com.nhn.android.calendar.ui.main.MainViewModel_MembersInjector;
import com.nhn.android.calendar.ui.main.ScheduleMainFragment;
import com.nhn.android.calendar.ui.main.ScheduleMainFragment_MembersInjector;
import com.nhn.android.calendar.ui.main.ScheduleMainPresenter;
import com.nhn.android.calendar.ui.main.ScheduleMainPresenter_Factory;
import com.nhn.android.calendar.ui.main.ScheduleMainPresenter_MembersInjector;
import com.nhn.android.calendar.ui.main.day.DayViewMainFragment;
import com.nhn.android.calendar.ui.main.dialog.MainBannerViewModel;
import com.nhn.android.calendar.ui.main.dialog.MainBannerViewModel_MembersInjector;
import com.nhn.android.calendar.ui.main.drawer.DrawerFragment;
import com.nhn.android.calendar.ui.main.drawer.DrawerViewModel;
import com.nhn.android.calendar.ui.main.drawer.DrawerViewModel_MembersInjector;
import com.nhn.android.calendar.ui.main.drawer.holiday.HolidayOpenCalendarViewModel;
import com.nhn.android.calendar.ui.main.drawer.holiday.HolidayOpenCalendarViewModel_MembersInjector;
import com.nhn.android.calendar.ui.main.sticker.StickerListFragment;
import com.nhn.android.calendar.ui.main.sticker.StickerListFragment_MembersInjector;
import com.nhn.android.calendar.ui.main.sticker.StickerMainFragment;
import com.nhn.android.calendar.ui.main.sticker.StickerMainFragment_MembersInjector;
import com.nhn.android.calendar.ui.main.sticker.quicksticker.QuickStickerActivity;
import com.nhn.android.calendar.ui.main.sticker.quicksticker.QuickStickerActivity_MembersInjector;
import com.nhn.android.calendar.ui.main.sticker.quicksticker.StickerConfirmFragment;
import com.nhn.android.calendar.ui.main.sticker.quicksticker.StickerConfirmFragment_MembersInjector;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerBookmarkViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerBookmarkViewModel_Factory;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerConfirmViewModel;
import com.nhn.android.calendar.ui.main.sticker.viewmodel.StickerConfirmViewModel_Factory;
import com.nhn.android.calendar.ui.main.week.WeekPresenter_Factory;
import com.nhn.android.calendar.ui.main.week.WeekViewFragment;
import com.nhn.android.calendar.ui.main.week.WeekViewFragment_MembersInjector;
import com.nhn.android.calendar.ui.main.write.EventDbUpdater_Factory;
import com.nhn.android.calendar.ui.migration.MigrationFragment;
import com.nhn.android.calendar.ui.migration.MigrationFragment_MembersInjector;
import com.nhn.android.calendar.ui.migration.color.CategoryColorMigration;
import com.nhn.android.calendar.ui.migration.color.CategoryColorMigration_Factory;
import com.nhn.android.calendar.ui.migration.color.CategoryColorMigration_MembersInjector;
import com.nhn.android.calendar.ui.notification.channel.AppNotiChannelSupport_Factory;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;
import com.nhn.android.calendar.ui.setting.external.GoogleSignInAuthenticator;
import com.nhn.android.calendar.ui.setting.external.GoogleSignInAuthenticator_MembersInjector;
import com.nhn.android.calendar.ui.timetable.TimetableFragment;
import com.nhn.android.calendar.ui.timetable.TimetableIntroFragment;
import com.nhn.android.calendar.ui.tutorial.TutorialPreferences;
import com.nhn.android.calendar.ui.tutorial.TutorialPreferences_Factory;
import com.nhn.android.calendar.ui.write.file.FileUploadValidations;
import com.nhn.android.calendar.ui.write.file.FileUploadValidations_Factory;
import com.nhn.android.calendar.ui.write.file.FileUploadValidations_MembersInjector;
import com.nhn.android.calendar.ui.write.file.FileUploadViewModel;
import com.nhn.android.calendar.ui.write.file.FileUploadViewModel_MembersInjector;
import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one Provider or factory field per binding. They are assigned only in initialize, which the
 * constructor runs, and the inject helpers read them afterwards, so nothing here may be read
 * before construction completes.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Its only use is as the single value in activityInjectorMap. Each get returns a new
     * QuickStickerActivitySubcomponentBuilder.
     */
    private Provider<ActivityModule_ContributesQuickStickerActivity.QuickStickerActivitySubcomponent.Builder> quickStickerActivitySubcomponentBuilderProvider;

    /**
     * Values for fragmentInjectorMap. Each get creates a new builder, so one builder serves one
     * fragment instance.
     */
    private Provider<FragmentModule_ContributesStickerMainFragment.StickerMainFragmentSubcomponent.Builder> stickerMainFragmentSubcomponentBuilderProvider;

    private Provider<FragmentModule_ContributesStickerListFragment.StickerListFragmentSubcomponent.Builder> stickerListFragmentSubcomponentBuilderProvider;

    private Provider<FragmentModule_ContributesStickerConfrimFragment.StickerConfirmFragmentSubcomponent.Builder> stickerConfirmFragmentSubcomponentBuilderProvider;

    /**
     * From here to provideBusProvider the fields hold AppModule bindings wrapped in DoubleCheck,
     * so each call site in this component sees the same Settings, Context, repositories, Account
     * and Bus.
     */
    private Provider<Settings> provideSettingProvider;

    /**
     * Read by the seven preference and channel factories below, by the CalDav client provider, and
     * directly by several inject helpers.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<ShareContentRepository> provideShareContentRepositoryProvider;

    private Provider<CacheContentRepository> provideCacheContentRepositoryProvider;

    private Provider<Account> provideAccountProvider;

    private Provider<Bus> provideBusProvider;

    /**
     * These *_Factory fields are kept as their concrete factory type and are not wrapped in
     * DoubleCheck, so this component adds no caching around them.
     */
    private TutorialPreferences_Factory tutorialPreferencesProvider;

    private CoachMarkPreferences_Factory coachMarkPreferencesProvider;

    /**
     * Declared as a raw Provider. Its only reader is the NDS tracker factory built in initialize.
     */
    private Provider provideAceClientConnectorProvider;

    private Provider<NdsTracker> provideNdsProvider;

    private GuidePreferences_Factory guidePreferencesProvider;

    private FcmPreferences_Factory fcmPreferencesProvider;

    private SettingPreference_Factory settingPreferenceProvider;

    private AppNotiChannelSupport_Factory appNotiChannelSupportProvider;

    private MigrationPreferences_Factory migrationPreferencesProvider;

    /**
     * First link of the static-map chain. The OkHttp client feeds the Retrofit provider, which
     * feeds StaticMapApi, which feeds staticMapApiClientProvider.
     */
    private Provider<OkHttpClient> provideStaticMapOkHttpClientProvider;

    private Provider<Retrofit> provideStaticMapRetrofitProvider;

    private Provider<StaticMapApi> provideStaticMapApiProvider;

    private StaticMapApiClient_Factory staticMapApiClientProvider;

    private Provider<AnnualEventManager> provideMainAnnualEventManagerProvider;

    /**
     * Calendar chain. Its CalendarApi end is shared by categoryColorMigrationProvider, the
     * AppBanner provider and injectCategoryColorMigration.
     */
    private Provider<OkHttpClient> provideCalendarOkHttpProvider;

    private Provider<Retrofit> provideCalendarRetrofitProvider;

    private Provider<CalendarApi> provideCalendarApiProvider;

    private CategoryColorMigration_Factory categoryColorMigrationProvider;

    /**
     * The one AppComponents instance given to CalendarApplication. It is built from seventeen
     * providers assigned earlier in initialize.
     */
    private Provider<AppComponents> appComponentsProvider;

    private Provider<ApplicationInitialize> provideApplicationInitializeProvider;

    private Provider<AppBanner> provideAppBannerProvider;

    /**
     * A single OkHttpClient backs both the weather Retrofit and the general Naver Retrofit.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideNaverWeatherRetrofitProvider;

    private Provider<WeatherApi> provideWeatherApiProvider;

    /**
     * Shared by the LocationApi provider and the MapApi place provider, so both APIs use the same
     * Retrofit instance.
     */
    private Provider<Retrofit> provideNaverRetrofitProvider;

    private Provider<LocationApi> provideLocationApiProvider;

    private Provider<OkHttpClient> provideNaverNidOkHttpClientProvider;

    private Provider<Retrofit> provideNaverNidRetrofitProvider;

    private Provider<LocationAgreementApi> provideLocationAgreementApiProvider;

    private Provider<OkHttpClient> provideNaverStaticOkHttpClientProvider;

    private Provider<Retrofit> provideNaverStaticRetrofitProvider;

    private Provider<StickerApi> provideStickerApiProvider;

    /**
     * Typed MapApi but built from provideNaverRetrofitProvider. Its only reader is
     * injectMapApiClient.
     */
    private Provider<MapApi> providePlaceApiProvider;

    private Provider<OkHttpClient> provideCloudOkHttpClientProvider;

    private Provider<Retrofit> provideCloudRetrofitProvider;

    /**
     * Its CloudApi goes to both FileUploadViewModel and LocalUploadFileDeleteSyncFlow.
     */
    private Provider<CloudApi> provideCloudApiServiceProvider;

    private Provider<OkHttpClient> provideCaldavOkHttpClientProvider;

    private Provider<Retrofit> provideCaldavRetrofitProvider;

    private Provider<CalDavApi> provideCalDavApiProvider;

    /**
     * Combines the application Context with the Naver CalDav API. This one client is injected into
     * five targets: AnnualEventUpdateTask, FileUploadValidations, HolidayOpenCalendarViewModel,
     * InternalAccountSync and SyncProgressTask.
     */
    private Provider<CalDavApiClient> provideCalDavApiClientProvider;

    private Provider<OkHttpClient> provideGoogleCaldavOkHttpClientProvider;

    private Provider<Retrofit> provideGoogleRetrofitProvider;

    /**
     * A separate CalDavApi from provideCalDavApiProvider, with its own OkHttp client and Retrofit.
     * ExternalAccountSync receives this one.
     */
    private Provider<CalDavApi> provideGoogleCalDavApiProvider;

    private Provider<OkHttpClient> provideGoogleAccountOkHttpClientProvider;

    private Provider<Retrofit> provideGoogleAccountRetrofitProvider;

    /**
     * Its GoogleAuthApi is shared by ExternalAccountSync and GoogleSignInAuthenticator.
     */
    private Provider<GoogleAuthApi> provideGoogleApiProvider;

    private Provider<OkHttpClient> provideContactsOkHttpClientProvider;

    private Provider<Retrofit> provideContactsRetrofitProvider;

    /**
     * Only read through DoubleCheck.lazy in injectNaverContacts.
     */
    private Provider<ContactsApi> provideContactsApiProvider;

    private Provider<OkHttpClient> provideNaverNidStaticOkHttpClientProvider;

    private Provider<Retrofit> provideNaverNidStaticRetrofitProvider;

    /**
     * Only read by injectDrawerViewModel.
     */
    private Provider<ProfileApi> provideProfileApiProvider;

    /**
     * Private, so Builder.build is the only way in. By then build has put default NdsModule and
     * ApiModule objects in place and confirmed that an AppModule is present.
     */
    private DaggerAppComponent(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Returns an empty Builder. appModule must be set on it before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Maps each activity class to the provider of its subcomponent builder. The raw (Provider)
     * cast lets a builder-typed provider fit the AndroidInjector.Factory value type, which is why
     * unchecked warnings are suppressed. A new ImmutableMap is built on every call.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>of(QuickStickerActivity.class, (Provider) quickStickerActivitySubcomponentBuilderProvider);
    }

    /**
     * Three entries, one per sticker fragment. ImmutableMap.of throws IllegalArgumentException
     * when a key repeats, so listing a fragment class twice fails here at runtime rather than at
     * build time.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
        return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>of(StickerMainFragment.class, (Provider) stickerMainFragmentSubcomponentBuilderProvider, StickerListFragment.class, (Provider) stickerListFragmentSubcomponentBuilderProvider, StickerConfirmFragment.class, (Provider) stickerConfirmFragmentSubcomponentBuilderProvider);
    }

    /**
     * Passes the activity map and an empty second map to DispatchingAndroidInjector_Factory and
     * returns what comes back. injectCalendarApplication calls this anew on each injection.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.c(activityInjectorMap(), ImmutableMap.<Class<? extends Activity>, javax.inject.Provider<AndroidInjector.Factory<? extends Activity>>>of());
    }

    /**
     * Same shape as activityInjector, using the three-entry fragment map and an empty second map.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.c(fragmentInjectorMap(), ImmutableMap.<Class<? extends Fragment>, javax.inject.Provider<AndroidInjector.Factory<? extends Fragment>>>of());
    }

    /**
     * Creates the object with newInstance, then fills its CalDav client and Settings before
     * returning, so callers never receive a half-filled instance. Each call yields a separate
     * object.
     */
    private FileUploadValidations fileUploadValidations() {
        return injectFileUploadValidations(FileUploadValidations_Factory.newInstance());
    }

    /**
     * Uses new directly rather than migrationPreferencesProvider, so every call makes a fresh
     * MigrationPreferences over the shared application Context.
     */
    private MigrationPreferences migrationPreferences() {
        return new MigrationPreferences(provideApplicationContextProvider.get());
    }

    /**
     * Creates the presenter and sets its Bus and Settings before returning. Each call gives a new
     * presenter that holds the shared Bus and Settings.
     */
    private ScheduleMainPresenter scheduleMainPresenter() {
        return injectScheduleMainPresenter(ScheduleMainPresenter_Factory.newInstance());
    }

    /**
     * Like migrationPreferences, a new TutorialPreferences on every call. This is separate from
     * tutorialPreferencesProvider, which feeds AppComponents.
     */
    private TutorialPreferences tutorialPreferences() {
        return new TutorialPreferences(provideApplicationContextProvider.get());
    }

    /**
     * Returns a CategoryColorMigration that already holds the shared CalendarApi. It is
     * independent of categoryColorMigrationProvider.
     */
    private CategoryColorMigration categoryColorMigration() {
        return injectCategoryColorMigration(CategoryColorMigration_Factory.newInstance());
    }

    /**
     * Order matters here. Each factory's create receives the current value of the provider fields
     * it is given, so a field must be assigned before any line that passes it. For example,
     * provideStaticMapOkHttpClientProvider is set first and passed to the Retrofit factory, whose
     * provider then goes to the StaticMapApi factory. Moving the Retrofit line above the client
     * line would hand null to create. The builder's modules are non-null here because build
     * supplies defaults or throws.
     */
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // An anonymous Provider returns a new builder on each get, so every QuickStickerActivity
        // seeds its own builder and subcomponent.
        this.quickStickerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributesQuickStickerActivity.QuickStickerActivitySubcomponent.Builder>() {
                @Override
                public ActivityModule_ContributesQuickStickerActivity.QuickStickerActivitySubcomponent.Builder get() {
                    return new QuickStickerActivitySubcomponentBuilder();
                }
            };

        this.stickerMainFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributesStickerMainFragment.StickerMainFragmentSubcomponent.Builder>() {
                @Override
                public FragmentModule_ContributesStickerMainFragment.StickerMainFragmentSubcomponent.Builder get() {
                    return new StickerMainFragmentSubcomponentBuilder();
                }
            };

        this.stickerListFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributesStickerListFragment.StickerListFragmentSubcomponent.Builder>() {
                @Override
                public FragmentModule_ContributesStickerListFragment.StickerListFragmentSubcomponent.Builder get() {
                    return new StickerListFragmentSubcomponentBuilder();
                }
            };

        this.stickerConfirmFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ContributesStickerConfrimFragment.StickerConfirmFragmentSubcomponent.Builder>() {
                @Override
                public FragmentModule_ContributesStickerConfrimFragment.StickerConfirmFragmentSubcomponent.Builder get() {
                    return new StickerConfirmFragmentSubcomponentBuilder();
                }
            };

        // DoubleCheck.provider makes the first get call the module and store the result. Later
        // gets return that stored object, with locking so concurrent first calls still produce one
        // instance.
        this.provideSettingProvider = DoubleCheck.provider(AppModule_ProvideSettingFactory.create(builder.appModule));

        // Must be assigned before the preference factories and the CalDav client provider, which
        // all take this field as an argument.
        this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

        this.provideShareContentRepositoryProvider = DoubleCheck.provider(AppModule_ProvideShareContentRepositoryFactory.create(builder.appModule));

        this.provideCacheContentRepositoryProvider = DoubleCheck.provider(AppModule_ProvideCacheContentRepositoryFactory.create(builder.appModule));

        this.provideAccountProvider = DoubleCheck.provider(AppModule_ProvideAccountFactory.create(builder.appModule));

        // One Bus shared by AppComponents and by every ScheduleMainPresenter that
        // scheduleMainPresenter creates.
        this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));

        // Wraps the Context provider assigned above. The result goes to AppComponents, not to
        // MainViewModel, which uses tutorialPreferences instead.
        this.tutorialPreferencesProvider = TutorialPreferences_Factory.create(provideApplicationContextProvider);

        this.coachMarkPreferencesProvider = CoachMarkPreferences_Factory.create(provideApplicationContextProvider);

        // Must come before provideNdsProvider, which takes this field as its second argument.
        this.provideAceClientConnectorProvider = DoubleCheck.provider(NdsModule_ProvideAceClientConnectorFactory.create(builder.ndsModule));

        this.provideNdsProvider = DoubleCheck.provider(NdsModule_ProvideNdsFactory.create(builder.ndsModule, provideAceClientConnectorProvider));

        this.guidePreferencesProvider = GuidePreferences_Factory.create(provideApplicationContextProvider);

        this.fcmPreferencesProvider = FcmPreferences_Factory.create(provideApplicationContextProvider);

        this.settingPreferenceProvider = SettingPreference_Factory.create(provideApplicationContextProvider);

        this.appNotiChannelSupportProvider = AppNotiChannelSupport_Factory.create(provideApplicationContextProvider);

        this.migrationPreferencesProvider = MigrationPreferences_Factory.create(provideApplicationContextProvider);

        // Each step of the static-map chain wraps the provider assigned on the line before it.
        this.provideStaticMapOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideStaticMapOkHttpClientFactory.create(builder.apiModule));

        this.provideStaticMapRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideStaticMapRetrofitFactory.create(builder.apiModule, provideStaticMapOkHttpClientProvider));

        this.provideStaticMapApiProvider = DoubleCheck.provider(ApiModule_ProvideStaticMapApiFactory.create(builder.apiModule, provideStaticMapRetrofitProvider));

        // Not wrapped in DoubleCheck. It reads the cached StaticMapApi provider and is passed on
        // to AppComponents.
        this.staticMapApiClientProvider = StaticMapApiClient_Factory.create(provideStaticMapApiProvider);

        // AnnualEventManager built from AppModule alone and cached. AppComponents is its only
        // consumer in this component.
        this.provideMainAnnualEventManagerProvider = DoubleCheck.provider(AppModule_ProvideMainAnnualEventManagerFactory.create(builder.appModule));

        this.provideCalendarOkHttpProvider = DoubleCheck.provider(ApiModule_ProvideCalendarOkHttpFactory.create(builder.apiModule));

        // Takes the calendar OkHttp provider from the line above and is itself cached, so all
        // CalendarApi users sit on one Retrofit instance.
        this.provideCalendarRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideCalendarRetrofitFactory.create(builder.apiModule, provideCalendarOkHttpProvider));

        this.provideCalendarApiProvider = DoubleCheck.provider(ApiModule_ProvideCalendarApiFactory.create(builder.apiModule, provideCalendarRetrofitProvider));

        // Depends on provideCalendarApiProvider, so it must follow the calendar chain. It is one
        // of the AppComponents arguments.
        this.categoryColorMigrationProvider = CategoryColorMigration_Factory.create(provideCalendarApiProvider);

        // Assembles AppComponents from seventeen providers and factories, all assigned above. Any
        // new argument must also be assigned earlier in this method, or null reaches the factory.
        // Wrapping in DoubleCheck gives CalendarApplication a single AppComponents.
        this.appComponentsProvider = DoubleCheck.provider(AppComponents_Factory.create(provideSettingProvider, provideApplicationContextProvider, provideShareContentRepositoryProvider, provideCacheContentRepositoryProvider, provideAccountProvider, provideBusProvider, tutorialPreferencesProvider, coachMarkPreferencesProvider, provideNdsProvider, guidePreferencesProvider, fcmPreferencesProvider, settingPreferenceProvider, appNotiChannelSupportProvider, migrationPreferencesProvider, staticMapApiClientProvider, provideMainAnnualEventManagerProvider, categoryColorMigrationProvider));

        // Built from AppModule plus the cached Account provider. Only injectCalendarApplication
        // reads it.
        this.provideApplicationInitializeProvider = DoubleCheck.provider(AppModule_ProvideApplicationInitializeFactory.create(builder.appModule, provideAccountProvider));

        // AppBanner reuses the calendar CalendarApi. Its single instance goes to DrawerViewModel,
        // MainBannerViewModel and MainViewModel.
        this.provideAppBannerProvider = DoubleCheck.provider(AppModule_ProvideAppBannerFactory.create(builder.appModule, provideCalendarApiProvider));

        this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule));

        // The weather Retrofit and the Naver Retrofit two lines down both take this same OkHttp
        // provider.
        this.provideNaverWeatherRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideNaverWeatherRetrofitFactory.create(builder.apiModule, provideOkHttpClientProvider));

        // WeatherApi is shared by MainActivity and WeatherApiClient.
        this.provideWeatherApiProvider = DoubleCheck.provider(ApiModule_ProvideWeatherApiFactory.create(builder.apiModule, provideNaverWeatherRetrofitProvider));

        this.provideNaverRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideNaverRetrofitFactory.create(builder.apiModule, provideOkHttpClientProvider));

        // LocationApi is shared by LocationCodeLoader and WeatherApp.
        this.provideLocationApiProvider = DoubleCheck.provider(ApiModule_ProvideLocationApiFactory.create(builder.apiModule, provideNaverRetrofitProvider));

        this.provideNaverNidOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideNaverNidOkHttpClientFactory.create(builder.apiModule));

        // The nid chain has its own OkHttp client and Retrofit. Only NaverAgreementManager reads
        // the API at its end.
        this.provideNaverNidRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideNaverNidRetrofitFactory.create(builder.apiModule, provideNaverNidOkHttpClientProvider));

        this.provideLocationAgreementApiProvider = DoubleCheck.provider(ApiModule_ProvideLocationAgreementApiFactory.create(builder.apiModule, provideNaverNidRetrofitProvider));

        this.provideNaverStaticOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideNaverStaticOkHttpClientFactory.create(builder.apiModule));

        // The static Naver chain has its own client. Only StickerRequestManager reads the
        // StickerApi at its end.
        this.provideNaverStaticRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideNaverStaticRetrofitFactory.create(builder.apiModule, provideNaverStaticOkHttpClientProvider));

        this.provideStickerApiProvider = DoubleCheck.provider(ApiModule_ProvideStickerApiFactory.create(builder.apiModule, provideNaverStaticRetrofitProvider));

        // Reuses provideNaverRetrofitProvider rather than a chain of its own, so it must follow
        // that assignment.
        this.providePlaceApiProvider = DoubleCheck.provider(ApiModule_ProvidePlaceApiFactory.create(builder.apiModule, provideNaverRetrofitProvider));

        this.provideCloudOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideCloudOkHttpClientFactory.create(builder.apiModule));

        // Cloud chain: client, then Retrofit, then CloudApi, each cached.
        this.provideCloudRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideCloudRetrofitFactory.create(builder.apiModule, provideCloudOkHttpClientProvider));

        this.provideCloudApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideCloudApiServiceFactory.create(builder.apiModule, provideCloudRetrofitProvider));

        this.provideCaldavOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideCaldavOkHttpClientFactory.create(builder.apiModule));

        this.provideCaldavRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideCaldavRetrofitFactory.create(builder.apiModule, provideCaldavOkHttpClientProvider));

        this.provideCalDavApiProvider = DoubleCheck.provider(ApiModule_ProvideCalDavApiFactory.create(builder.apiModule, provideCaldavRetrofitProvider));

        // Takes two providers, the application Context and the CalDavApi from the line above. Both
        // must already be assigned.
        this.provideCalDavApiClientProvider = DoubleCheck.provider(ApiModule_ProvideCalDavApiClientFactory.create(builder.apiModule, provideApplicationContextProvider, provideCalDavApiProvider));

        this.provideGoogleCaldavOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideGoogleCaldavOkHttpClientFactory.create(builder.apiModule));

        // Google chain, unrelated to the Naver CalDav providers despite the similar CalDavApi
        // type.
        this.provideGoogleRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideGoogleRetrofitFactory.create(builder.apiModule, provideGoogleCaldavOkHttpClientProvider));

        this.provideGoogleCalDavApiProvider = DoubleCheck.provider(ApiModule_ProvideGoogleCalDavApiFactory.create(builder.apiModule, provideGoogleRetrofitProvider));

        this.provideGoogleAccountOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideGoogleAccountOkHttpClientFactory.create(builder.apiModule));

        // Google account chain: client, then Retrofit, then GoogleAuthApi.
        this.provideGoogleAccountRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideGoogleAccountRetrofitFactory.create(builder.apiModule, provideGoogleAccountOkHttpClientProvider));

        this.provideGoogleApiProvider = DoubleCheck.provider(ApiModule_ProvideGoogleApiFactory.create(builder.apiModule, provideGoogleAccountRetrofitProvider));

        this.provideContactsOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideContactsOkHttpClientFactory.create(builder.apiModule));

        // Contacts chain. Its API is only ever pulled through a Lazy.
        this.provideContactsRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideContactsRetrofitFactory.create(builder.apiModule, provideContactsOkHttpClientProvider));

        this.provideContactsApiProvider = DoubleCheck.provider(ApiModule_ProvideContactsApiFactory.create(builder.apiModule, provideContactsRetrofitProvider));

        this.provideNaverNidStaticOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideNaverNidStaticOkHttpClientFactory.create(builder.apiModule));

        // Nid static chain, ending in ProfileApi for DrawerViewModel.
        this.provideNaverNidStaticRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideNaverNidStaticRetrofitFactory.create(builder.apiModule, provideNaverNidStaticOkHttpClientProvider));

        this.provideProfileApiProvider = DoubleCheck.provider(ApiModule_ProvideProfileApiFactory.create(builder.apiModule, provideNaverNidStaticRetrofitProvider));
    }

    @Override
    public void inject(CategoryColorMigration categoryColorMigration) {
        injectCategoryColorMigration(categoryColorMigration);
    }

    @Override
    public void inject(MapApiClient mapApiClient) {
        injectMapApiClient(mapApiClient);
    }

    @Override
    public void inject(AnnualEventUpdateTask annualEventUpdateTask) {
        injectAnnualEventUpdateTask(annualEventUpdateTask);
    }

    /**
     * Gives the application its activity and fragment injectors, AppComponents and
     * ApplicationInitialize.
     */
    @Override
    public void inject(CalendarApplication calendarApplication) {
        injectCalendarApplication(calendarApplication);
    }

    @Override
    public void inject(ExternalAccountSync externalAccountSync) {
        injectExternalAccountSync(externalAccountSync);
    }

    @Override
    public void inject(GoogleSignInAuthenticator googleSignInAuthenticator) {
        injectGoogleSignInAuthenticator(googleSignInAuthenticator);
    }

    @Override
    public void inject(HolidayOpenCalendarViewModel holidayOpenCalendarViewModel) {
        injectHolidayOpenCalendarViewModel(holidayOpenCalendarViewModel);
    }

    @Override
    public void inject(InternalAccountSync internalAccountSync) {
        injectInternalAccountSync(internalAccountSync);
    }

    /**
     * Only the cached CloudApi is set on the sync flow.
     */
    @Override
    public void inject(LocalUploadFileDeleteSyncFlow localUploadFileDeleteSyncFlow) {
        injectLocalUploadFileDeleteSyncFlow(localUploadFileDeleteSyncFlow);
    }

    @Override
    public void inject(LocationCodeLoader locationCodeLoader) {
        injectLocationCodeLoader(locationCodeLoader);
    }

    /**
     * The fragment receives a CategoryColorMigration created just for it.
     */
    @Override
    public void inject(MigrationFragment migrationFragment) {
        injectMigrationFragment(migrationFragment);
    }

    @Override
    public void inject(NaverAgreementManager naverAgreementManager) {
        injectNaverAgreementManager(naverAgreementManager);
    }

    @Override
    public void inject(NaverContacts naverContacts) {
        injectNaverContacts(naverContacts);
    }

    @Override
    public void inject(StickerRequestManager stickerRequestManager) {
        injectStickerRequestManager(stickerRequestManager);
    }

    @Override
    public void inject(SyncProgressTask syncProgressTask) {
        injectSyncProgressTask(syncProgressTask);
    }

    /**
     * WeatherApiClient and MainActivity share one WeatherApi instance.
     */
    @Override
    public void inject(WeatherApiClient weatherApiClient) {
        injectWeatherApiClient(weatherApiClient);
    }

    @Override
    public void inject(WeatherApp weatherApp) {
        injectWeatherApp(weatherApp);
    }

    @Override
    public void inject(DrawerViewModel drawerViewModel) {
        injectDrawerViewModel(drawerViewModel);
    }

    /**
     * Sets four fields, one of which is a freshly built FileUploadValidations.
     */
    @Override
    public void inject(FileUploadViewModel fileUploadViewModel) {
        injectFileUploadViewModel(fileUploadViewModel);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(MainBannerViewModel mainBannerViewModel) {
        injectMainBannerViewModel(mainBannerViewModel);
    }

    @Override
    public void inject(MainViewModel mainViewModel) {
        injectMainViewModel(mainViewModel);
    }

    @Override
    public void inject(ScheduleMainFragment scheduleMainFragment) {
        injectScheduleMainFragment(scheduleMainFragment);
    }

    @Override
    public void inject(WeekViewFragment weekViewFragment) {
        injectWeekViewFragment(weekViewFragment);
    }

    @Override
    public void inject(CalendarChangeLogSync calendarChangeLogSync) {
        // There is no need to inject CalendarChangeLogSync
    }

    @Override
    public void inject(DayViewMainFragment dayViewMainFragment) {
        // There is no need to inject DayViewMainFragment
    }

    @Override
    public void inject(DrawerFragment drawerFragment) {
        // There is no need to inject DrawerFragment
    }

    @Override
    public void inject(SettingBaseFragment settingBaseFragment) {
        // There is no need to inject SettingBaseFragment
    }

    @Override
    public void inject(TimetableFragment timetableFragment) {
        // There is no need to inject TimetableFragment
    }

    @Override
    public void inject(TimetableIntroFragment timetableIntroFragment) {
        // There is no need to inject TimetableIntroFragment
    }

    /**
     * Sets the shared CalDav client, the same instance used by the other four CalDav-client
     * targets.
     */
    @CanIgnoreReturnValue
    private AnnualEventUpdateTask injectAnnualEventUpdateTask(AnnualEventUpdateTask instance) {
        AnnualEventUpdateTask_MembersInjector.injectCalDavClient(instance, provideCalDavApiClientProvider.get());
        return instance;
    }

    /**
     * The activity and fragment injectors are built anew on each call, while AppComponents and
     * ApplicationInitialize come from DoubleCheck providers. Injecting a second application object
     * would therefore share those two but not the injectors.
     */
    @CanIgnoreReturnValue
    private CalendarApplication injectCalendarApplication(CalendarApplication instance) {
        CalendarApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
        CalendarApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
        // The first get here constructs AppComponents from its seventeen inputs. Later calls reuse
        // that object.
        CalendarApplication_MembersInjector.injectAppComponents(instance, appComponentsProvider.get());
        CalendarApplication_MembersInjector.injectApplicationInitialize(instance, provideApplicationInitializeProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private CategoryColorMigration injectCategoryColorMigration(CategoryColorMigration instance) {
        CategoryColorMigration_MembersInjector.injectCalendarApi(instance, provideCalendarApiProvider.get());
        return instance;
    }

    /**
     * Both values are cached singletons. AppBanner is the same one MainViewModel and
     * MainBannerViewModel get.
     */
    @CanIgnoreReturnValue
    private DrawerViewModel injectDrawerViewModel(DrawerViewModel instance) {
        DrawerViewModel_MembersInjector.injectProfileApi(instance, provideProfileApiProvider.get());
        DrawerViewModel_MembersInjector.injectAppBanner(instance, provideAppBannerProvider.get());
        return instance;
    }

    /**
     * Gets the Google CalDavApi, not the Naver one, together with the shared Context and
     * GoogleAuthApi.
     */
    @CanIgnoreReturnValue
    private ExternalAccountSync injectExternalAccountSync(ExternalAccountSync instance) {
        ExternalAccountSync_MembersInjector.injectCalDavApi(instance, provideGoogleCalDavApiProvider.get());
        ExternalAccountSync_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        ExternalAccountSync_MembersInjector.injectGoogleAuthApi(instance, provideGoogleApiProvider.get());
        return instance;
    }

    /**
     * Both fields come from cached providers, so every validations object shares one CalDav client
     * and one Settings.
     */
    @CanIgnoreReturnValue
    private FileUploadValidations injectFileUploadValidations(FileUploadValidations instance) {
        FileUploadValidations_MembersInjector.injectApiClient(instance, provideCalDavApiClientProvider.get());
        FileUploadValidations_MembersInjector.injectSettings(instance, provideSettingProvider.get());
        return instance;
    }

    /**
     * Settings here is the same object set inside the nested validations. LocalUploadFileDeleteBO
     * is made with new, one per view model.
     */
    @CanIgnoreReturnValue
    private FileUploadViewModel injectFileUploadViewModel(FileUploadViewModel instance) {
        FileUploadViewModel_MembersInjector.injectCloudApi(instance, provideCloudApiServiceProvider.get());
        FileUploadViewModel_MembersInjector.injectSettings(instance, provideSettingProvider.get());
        // fileUploadValidations returns an already-filled object, so the view model never holds
        // validations without their client and settings.
        FileUploadViewModel_MembersInjector.injectValidations(instance, fileUploadValidations());
        FileUploadViewModel_MembersInjector.injectLocalUploadFileDeleteBO(instance, new LocalUploadFileDeleteBO());
        return instance;
    }

    @CanIgnoreReturnValue
    private GoogleSignInAuthenticator injectGoogleSignInAuthenticator(GoogleSignInAuthenticator instance) {
        GoogleSignInAuthenticator_MembersInjector.injectGoogleAuthApi(instance, provideGoogleApiProvider.get());
        return instance;
    }

    /**
     * Only the shared CalDav client is set.
     */
    @CanIgnoreReturnValue
    private HolidayOpenCalendarViewModel injectHolidayOpenCalendarViewModel(HolidayOpenCalendarViewModel instance) {
        HolidayOpenCalendarViewModel_MembersInjector.injectCalDavApiClient(instance, provideCalDavApiClientProvider.get());
        return instance;
    }

    /**
     * Sets the shared Naver CalDav client and the application Context.
     */
    @CanIgnoreReturnValue
    private InternalAccountSync injectInternalAccountSync(InternalAccountSync instance) {
        InternalAccountSync_MembersInjector.injectCalDavApiClient(instance, provideCalDavApiClientProvider.get());
        InternalAccountSync_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private LocalUploadFileDeleteSyncFlow injectLocalUploadFileDeleteSyncFlow(
            LocalUploadFileDeleteSyncFlow instance) {
        LocalUploadFileDeleteSyncFlow_MembersInjector.injectCloudApi(instance, provideCloudApiServiceProvider.get());
        return instance;
    }

    /**
     * LocationApi comes from the general Naver Retrofit chain.
     */
    @CanIgnoreReturnValue
    private LocationCodeLoader injectLocationCodeLoader(LocationCodeLoader instance) {
        LocationCodeLoader_MembersInjector.injectLocationApi(instance, provideLocationApiProvider.get());
        return instance;
    }

    /**
     * Only WeatherApi is set on the activity here. Other activity injection goes through the
     * dispatching injectors.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectWeatherApi(instance, provideWeatherApiProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private MainBannerViewModel injectMainBannerViewModel(MainBannerViewModel instance) {
        MainBannerViewModel_MembersInjector.injectAppBanner(instance, provideAppBannerProvider.get());
        return instance;
    }

    /**
     * Tutorial and migration preferences are created per call, whereas Settings, Context and
     * AppBanner are shared singletons.
     */
    @CanIgnoreReturnValue
    private MainViewModel injectMainViewModel(MainViewModel instance) {
        MainViewModel_MembersInjector.injectSettings(instance, provideSettingProvider.get());
        MainViewModel_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        MainViewModel_MembersInjector.injectTutorialPreferences(instance, tutorialPreferences());
        MainViewModel_MembersInjector.injectMigrationPreferences(instance, migrationPreferences());
        MainViewModel_MembersInjector.injectAppBanner(instance, provideAppBannerProvider.get());
        return instance;
    }

    /**
     * The MapApi comes from providePlaceApiProvider, which is backed by the general Naver
     * Retrofit.
     */
    @CanIgnoreReturnValue
    private MapApiClient injectMapApiClient(MapApiClient instance) {
        MapApiClient_MembersInjector.injectMapApi(instance, providePlaceApiProvider.get());
        return instance;
    }

    /**
     * Receives a fresh CategoryColorMigration that already holds CalendarApi. Two fragments
     * therefore never share one migration object.
     */
    @CanIgnoreReturnValue
    private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
        MigrationFragment_MembersInjector.injectCategoryColorMigration(
                instance, categoryColorMigration());
        return instance;
    }

    /**
     * The LocationAgreementApi comes from the nid Retrofit chain.
     */
    @CanIgnoreReturnValue
    private NaverAgreementManager injectNaverAgreementManager(NaverAgreementManager instance) {
        NaverAgreementManager_MembersInjector.injectLocationAgreementApi(
                instance, provideLocationAgreementApiProvider.get());
        return instance;
    }

    /**
     * DoubleCheck.lazy puts off calling provideContactsApiProvider.get() until the Lazy is first
     * read, so no ContactsApi is requested at injection. Since the wrapped provider is itself
     * DoubleCheck, every such Lazy ends up with the same ContactsApi.
     */
    @CanIgnoreReturnValue
    private NaverContacts injectNaverContacts(NaverContacts instance) {
        NaverContacts_MembersInjector.injectContactsApi(instance, DoubleCheck.lazy(provideContactsApiProvider));
        return instance;
    }

    /**
     * The presenter is fully set up by scheduleMainPresenter before it reaches the fragment, and
     * each fragment gets its own presenter.
     */
    @CanIgnoreReturnValue
    private ScheduleMainFragment injectScheduleMainFragment(ScheduleMainFragment instance) {
        ScheduleMainFragment_MembersInjector.injectPresenter(
                instance, scheduleMainPresenter());
        return instance;
    }

    /**
     * Both values are component-wide singletons, so all presenters post to and read from the same
     * Bus and Settings.
     */
    @CanIgnoreReturnValue
    private ScheduleMainPresenter injectScheduleMainPresenter(ScheduleMainPresenter instance) {
        ScheduleMainPresenter_MembersInjector.injectBus(instance, provideBusProvider.get());
        ScheduleMainPresenter_MembersInjector.injectSettings(instance, provideSettingProvider.get());
        return instance;
    }

    /**
     * StickerApi comes from the static Naver chain.
     */
    @CanIgnoreReturnValue
    private StickerRequestManager injectStickerRequestManager(StickerRequestManager instance) {
        StickerRequestManager_MembersInjector.injectStickerApi(instance, provideStickerApiProvider.get());
        return instance;
    }

    /**
     * Same CalDav client instance as the other CalDav-client targets.
     */
    @CanIgnoreReturnValue
    private SyncProgressTask injectSyncProgressTask(SyncProgressTask instance) {
        SyncProgressTask_MembersInjector.injectCalDavApiClient(instance, provideCalDavApiClientProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private WeatherApiClient injectWeatherApiClient(WeatherApiClient instance) {
        WeatherApiClient_MembersInjector.injectWeatherApi(instance, provideWeatherApiProvider.get());
        return instance;
    }

    /**
     * Gets the same LocationApi that LocationCodeLoader receives.
     */
    @CanIgnoreReturnValue
    private WeatherApp injectWeatherApp(WeatherApp instance) {
        WeatherApp_MembersInjector.injectLocationApi(instance, provideLocationApiProvider.get());
        return instance;
    }

    /**
     * The presenter comes straight from WeekPresenter_Factory.createInstance(). None of this
     * component's providers are involved.
     */
    @CanIgnoreReturnValue
    private WeekViewFragment injectWeekViewFragment(WeekViewFragment instance) {
        WeekViewFragment_MembersInjector.injectPresenter(
                instance, WeekPresenter_Factory.createInstance());
        return instance;
    }

    /**
     * Collects the three modules, and only AppModule is mandatory. Each setter passes its argument
     * through Preconditions.checkNotNull, which throws NullPointerException, so null cannot clear
     * a module. Calling a setter twice keeps the last value.
     */
    public static final class Builder {

        private AppModule appModule;

        private NdsModule ndsModule;

        private ApiModule apiModule;

        private Builder() {
        }

        /**
         * For example, builder().appModule(m).build() fills NdsModule and ApiModule with new
         * defaults and returns a ready component. builder().build() throws IllegalStateException
         * with a message naming AppModule.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are only filled when no module was set, so a caller-supplied NdsModule or
            // ApiModule is kept.
            if (ndsModule == null) {
                this.ndsModule = new NdsModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder ndsModule(NdsModule ndsModule) {
            this.ndsModule = Preconditions.checkNotNull(ndsModule);
            return this;
        }
    }

    /**
     * One builder per activity. seedInstance stores the activity, rejecting null, and build
     * refuses to proceed until that has happened.
     */
    private final class QuickStickerActivitySubcomponentBuilder
            extends ActivityModule_ContributesQuickStickerActivity.QuickStickerActivitySubcomponent.Builder {

        private QuickStickerActivity quickStickerActivity;

        @Override
        public ActivityModule_ContributesQuickStickerActivity.QuickStickerActivitySubcomponent build() {
            // Calling build without seedInstance throws IllegalStateException naming
            // QuickStickerActivity.
            if (quickStickerActivity == null) {
                throw new IllegalStateException(QuickStickerActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new QuickStickerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(QuickStickerActivity instance) {
            quickStickerActivity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Holds one StickerConfirmViewModel_Factory, created in initialize and reused for each
     * view-model factory this subcomponent hands out.
     */
    private final class QuickStickerActivitySubcomponentImpl
            implements ActivityModule_ContributesQuickStickerActivity.QuickStickerActivitySubcomponent {

        private StickerConfirmViewModel_Factory stickerConfirmViewModelFactory;

        private QuickStickerActivitySubcomponentImpl(
                QuickStickerActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Returns a new DaggerViewModelFactory over a newly built map on every call.
         */
        private DaggerViewModelFactory daggerViewModelFactory() {
            return new DaggerViewModelFactory(viewModelProviderMap());
        }

        /**
         * Contains one entry, StickerConfirmViewModel. The raw cast is needed because a concrete
         * view-model factory is not a Provider<ViewModel> by its declared type.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(StickerConfirmViewModel.class, (Provider) stickerConfirmViewModelFactory);
        }

        /**
         * The StickerConfirmViewModel factory gets an EventDbUpdater factory and a
         * StickerBookmarkBO factory, neither taken from the parent component.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final QuickStickerActivitySubcomponentBuilder builder) {
            this.stickerConfirmViewModelFactory = StickerConfirmViewModel_Factory.create(EventDbUpdater_Factory.getInstance(), StickerBookmarkBO_Factory.create());
        }

        /**
         * Sets only the view-model factory on the activity.
         */
        @CanIgnoreReturnValue
        private QuickStickerActivity injectQuickStickerActivity(
                QuickStickerActivity instance) {
            QuickStickerActivity_MembersInjector.injectViewModelFactory(
                    instance, daggerViewModelFactory());
            return instance;
        }

        @Override
        public void inject(QuickStickerActivity quickStickerActivity) {
            injectQuickStickerActivity(quickStickerActivity);
        }
    }

    /**
     * Same rules as the QuickSticker builder: seed first, then build, or IllegalStateException
     * naming StickerMainFragment.
     */
    private final class StickerMainFragmentSubcomponentBuilder
            extends FragmentModule_ContributesStickerMainFragment.StickerMainFragmentSubcomponent.Builder {

        private StickerMainFragment stickerMainFragment;

        @Override
        public FragmentModule_ContributesStickerMainFragment.StickerMainFragmentSubcomponent build() {
            if (stickerMainFragment == null) {
                throw new IllegalStateException(StickerMainFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new StickerMainFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StickerMainFragment instance) {
            stickerMainFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Offers only StickerBookmarkViewModel, unlike the list and confirm fragments, which also get
     * StickerConfirmViewModel.
     */
    private final class StickerMainFragmentSubcomponentImpl
            implements FragmentModule_ContributesStickerMainFragment.StickerMainFragmentSubcomponent {

        private StickerBookmarkViewModel_Factory stickerBookmarkViewModelFactory;

        private StickerMainFragmentSubcomponentImpl(
                StickerMainFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DaggerViewModelFactory daggerViewModelFactory() {
            return new DaggerViewModelFactory(viewModelProviderMap());
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            // One entry, keyed by StickerBookmarkViewModel.class, with the same raw cast as the
            // other subcomponents.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(StickerBookmarkViewModel.class, (Provider) stickerBookmarkViewModelFactory);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final StickerMainFragmentSubcomponentBuilder builder) {
            // The bookmark view-model factory wraps a StickerBookmarkBO factory created here.
            this.stickerBookmarkViewModelFactory = StickerBookmarkViewModel_Factory.create(StickerBookmarkBO_Factory.create());
        }

        @CanIgnoreReturnValue
        private StickerMainFragment injectStickerMainFragment(
                StickerMainFragment instance) {
            StickerMainFragment_MembersInjector.injectViewModelFactory(
                    instance, daggerViewModelFactory());
            return instance;
        }

        @Override
        public void inject(StickerMainFragment stickerMainFragment) {
            injectStickerMainFragment(stickerMainFragment);
        }
    }

    /**
     * Seed before build, or build throws IllegalStateException naming StickerListFragment.
     */
    private final class StickerListFragmentSubcomponentBuilder
            extends FragmentModule_ContributesStickerListFragment.StickerListFragmentSubcomponent.Builder {

        private StickerListFragment stickerListFragment;

        @Override
        public FragmentModule_ContributesStickerListFragment.StickerListFragmentSubcomponent build() {
            if (stickerListFragment == null) {
                throw new IllegalStateException(StickerListFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new StickerListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StickerListFragment instance) {
            stickerListFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Keeps two view-model factories, both created once in initialize and reused by every
     * DaggerViewModelFactory this subcomponent builds.
     */
    private final class StickerListFragmentSubcomponentImpl
            implements FragmentModule_ContributesStickerListFragment.StickerListFragmentSubcomponent {

        private StickerConfirmViewModel_Factory stickerConfirmViewModelFactory;

        private StickerBookmarkViewModel_Factory stickerBookmarkViewModelFactory;

        private StickerListFragmentSubcomponentImpl(
                StickerListFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DaggerViewModelFactory daggerViewModelFactory() {
            return new DaggerViewModelFactory(viewModelProviderMap());
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            // Two entries. A repeated key would make ImmutableMap.of throw
            // IllegalArgumentException.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(StickerConfirmViewModel.class, (Provider) stickerConfirmViewModelFactory, StickerBookmarkViewModel.class, (Provider) stickerBookmarkViewModelFactory);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final StickerListFragmentSubcomponentBuilder builder) {
            // Each factory receives its own StickerBookmarkBO factory from a separate create call.
            this.stickerConfirmViewModelFactory = StickerConfirmViewModel_Factory.create(EventDbUpdater_Factory.getInstance(), StickerBookmarkBO_Factory.create());
            this.stickerBookmarkViewModelFactory = StickerBookmarkViewModel_Factory.create(StickerBookmarkBO_Factory.create());
        }

        @CanIgnoreReturnValue
        private StickerListFragment injectStickerListFragment(
                StickerListFragment instance) {
            StickerListFragment_MembersInjector.injectViewModelFactory(
                    instance, daggerViewModelFactory());
            return instance;
        }

        @Override
        public void inject(StickerListFragment stickerListFragment) {
            injectStickerListFragment(stickerListFragment);
        }
    }

    /**
     * Seed before build, or build throws IllegalStateException naming StickerConfirmFragment.
     */
    private final class StickerConfirmFragmentSubcomponentBuilder
            extends FragmentModule_ContributesStickerConfrimFragment.StickerConfirmFragmentSubcomponent.Builder {

        private StickerConfirmFragment stickerConfirmFragment;

        @Override
        public FragmentModule_ContributesStickerConfrimFragment.StickerConfirmFragmentSubcomponent build() {
            if (stickerConfirmFragment == null) {
                throw new IllegalStateException(StickerConfirmFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new StickerConfirmFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StickerConfirmFragment instance) {
            stickerConfirmFragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same two view models as the list fragment subcomponent, wired the same way.
     */
    private final class StickerConfirmFragmentSubcomponentImpl
            implements FragmentModule_ContributesStickerConfrimFragment.StickerConfirmFragmentSubcomponent {

        private StickerConfirmViewModel_Factory stickerConfirmViewModelFactory;

        private StickerBookmarkViewModel_Factory stickerBookmarkViewModelFactory;

        private StickerConfirmFragmentSubcomponentImpl(
                StickerConfirmFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }

        private DaggerViewModelFactory daggerViewModelFactory() {
            return new DaggerViewModelFactory(viewModelProviderMap());
        }

        @SuppressWarnings("unchecked")
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            // Two entries, one for each view-model class this fragment may request.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(StickerConfirmViewModel.class, (Provider) stickerConfirmViewModelFactory, StickerBookmarkViewModel.class, (Provider) stickerBookmarkViewModelFactory);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final StickerConfirmFragmentSubcomponentBuilder builder) {
            // Built once per subcomponent, and the fragment injection below shares them through
            // the map.
            this.stickerConfirmViewModelFactory = StickerConfirmViewModel_Factory.create(EventDbUpdater_Factory.getInstance(), StickerBookmarkBO_Factory.create());
            this.stickerBookmarkViewModelFactory = StickerBookmarkViewModel_Factory.create(StickerBookmarkBO_Factory.create());
        }

        @CanIgnoreReturnValue
        private StickerConfirmFragment injectStickerConfirmFragment(
                StickerConfirmFragment instance) {
            StickerConfirmFragment_MembersInjector.injectViewModelFactory(
                    instance, daggerViewModelFactory());
            return instance;
        }

        @Override
        public void inject(StickerConfirmFragment stickerConfirmFragment) {
            injectStickerConfirmFragment(stickerConfirmFragment);
        }
    }
}
