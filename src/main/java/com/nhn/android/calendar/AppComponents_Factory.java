/*
 * Builds AppComponents objects for Dagger. The constructor only stores one provider per injected
 * field; get then creates a bare object through newInstance and fills each field by passing a
 * freshly obtained provider value to the matching static method of AppComponents_MembersInjector.
 * create and createFromJavaxProviders both end in the same constructor, the second after wrapping
 * each javax.inject provider with Providers.asDaggerProvider. get keeps no instance, so each call
 * yields a new object; sharing one object relies on the Singleton scope recorded in ScopeMetadata
 * being applied by the component around this factory.
 */
package com.nhn.android.calendar;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.auth.Account;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;
import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences;
import com.nhn.android.calendar.core.mobile.datastore.GuidePreferences;
import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences;
import com.nhn.android.calendar.core.mobile.network.api.map.StaticMapApiClient;
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;
import com.nhn.android.calendar.core.network.api.weather.ToresApi;
import com.nhn.android.calendar.core.noti.channel.NotiChannelManager;
import com.nhn.android.calendar.core.security.CipherHelper;
import com.nhn.android.calendar.feature.mobile.migration.logic.CategoryColorMigration;
import com.nhn.android.calendar.legacy.annualevent.AnnualEventManager;
import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Singleton scope of AppComponents for Dagger; this class holds no cache itself, so
 * the scoping has to happen wherever the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppComponents_Factory implements Factory<AppComponents> {
    /**
     * The fifteen provider fields mirror the injected fields of AppComponents one for one, are
     * never reassigned after construction, and are queried again on every get call.
     */
    private final Provider<Settings> settingsProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Account> accountProvider;

    private final Provider<CoachMarkPreferences> coachMarkPreferencesProvider;

    private final Provider<GuidePreferences> guidePreferencesProvider;

    private final Provider<FcmPreferences> fcmPreferencesProvider;

    private final Provider<NotiChannelManager> notiChannelManagerProvider;

    private final Provider<MigrationPreferences> migrationPreferencesProvider;

    private final Provider<StaticMapApiClient> staticMapApiClientProvider;

    /**
     * Feeds the field mainProcessAnnualEventManager, whose name differs from this provider's name.
     */
    private final Provider<AnnualEventManager> annualEventManagerProvider;

    private final Provider<CategoryColorMigration> categoryColorMigrationProvider;

    private final Provider<ToresApi> toresApiProvider;

    private final Provider<RefreshEventSender> refreshEventSenderProvider;

    private final Provider<CipherHelper> cipherHelperProvider;

    /**
     * Supplies the value for the field qualified Named("Caldav"); no qualifier is applied here, so
     * which CalDavApiClient arrives depends entirely on the provider the caller passes in.
     */
    private final Provider<CalDavApiClient> calDavApiClientProvider;

    /**
     * Nothing is resolved while constructing; the parameters follow the field order of
     * AppComponents and are stored unchanged, so a null provider would surface only when get calls
     * it.
     */
    public AppComponents_Factory(Provider<Settings> settingsProvider,
            Provider<Context> contextProvider, Provider<Account> accountProvider,
            Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
            Provider<GuidePreferences> guidePreferencesProvider,
            Provider<FcmPreferences> fcmPreferencesProvider,
            Provider<NotiChannelManager> notiChannelManagerProvider,
            Provider<MigrationPreferences> migrationPreferencesProvider,
            Provider<StaticMapApiClient> staticMapApiClientProvider,
            Provider<AnnualEventManager> annualEventManagerProvider,
            Provider<CategoryColorMigration> categoryColorMigrationProvider,
            Provider<ToresApi> toresApiProvider,
            Provider<RefreshEventSender> refreshEventSenderProvider,
            Provider<CipherHelper> cipherHelperProvider,
            Provider<CalDavApiClient> calDavApiClientProvider) {
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.coachMarkPreferencesProvider = coachMarkPreferencesProvider;
        this.guidePreferencesProvider = guidePreferencesProvider;
        this.fcmPreferencesProvider = fcmPreferencesProvider;
        this.notiChannelManagerProvider = notiChannelManagerProvider;
        this.migrationPreferencesProvider = migrationPreferencesProvider;
        this.staticMapApiClientProvider = staticMapApiClientProvider;
        this.annualEventManagerProvider = annualEventManagerProvider;
        this.categoryColorMigrationProvider = categoryColorMigrationProvider;
        this.toresApiProvider = toresApiProvider;
        this.refreshEventSenderProvider = refreshEventSenderProvider;
        this.cipherHelperProvider = cipherHelperProvider;
        this.calDavApiClientProvider = calDavApiClientProvider;
    }

    @Override
    public AppComponents get() {
        // The no-argument constructor sets nothing, so every field is null until the calls below
        // run.
        AppComponents instance = newInstance();
        // Each provider is called exactly once per get, in field order; if one throws, get stops
        // there and the partly filled object is dropped rather than returned.
        AppComponents_MembersInjector.injectSettings(instance, settingsProvider.get());
        AppComponents_MembersInjector.injectContext(instance, contextProvider.get());
        AppComponents_MembersInjector.injectAccount(instance, accountProvider.get());
        AppComponents_MembersInjector.injectCoachMarkPreferences(instance, coachMarkPreferencesProvider.get());
        AppComponents_MembersInjector.injectGuidePreferences(instance, guidePreferencesProvider.get());
        AppComponents_MembersInjector.injectFcmPreferences(instance, fcmPreferencesProvider.get());
        AppComponents_MembersInjector.injectNotiChannelManager(instance, notiChannelManagerProvider.get());
        AppComponents_MembersInjector.injectMigrationPreferences(instance, migrationPreferencesProvider.get());
        AppComponents_MembersInjector.injectStaticMapApiClient(instance, staticMapApiClientProvider.get());
        // Uses the injector method named after the field, not after the provider.
        AppComponents_MembersInjector.injectMainProcessAnnualEventManager(instance, annualEventManagerProvider.get());
        AppComponents_MembersInjector.injectCategoryColorMigration(instance, categoryColorMigrationProvider.get());
        AppComponents_MembersInjector.injectToresApi(instance, toresApiProvider.get());
        AppComponents_MembersInjector.injectRefreshEventSender(instance, refreshEventSenderProvider.get());
        AppComponents_MembersInjector.injectCipherHelper(instance, cipherHelperProvider.get());
        // These static calls are the same ones AppComponents_MembersInjector.injectMembers makes,
        // so an object built here and one injected there end with the same field values taken from
        // the same providers.
        AppComponents_MembersInjector.injectCalDavApiClient(instance, calDavApiClientProvider.get());
        // Returned only after all fifteen assignments, so no caller of get receives a half-filled
        // object.
        return instance;
    }

    /**
     * Static counterpart of the constructor that forwards all fifteen providers unchanged and in
     * the same order.
     */
    public static AppComponents_Factory create(Provider<Settings> settingsProvider,
            Provider<Context> contextProvider, Provider<Account> accountProvider,
            Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
            Provider<GuidePreferences> guidePreferencesProvider,
            Provider<FcmPreferences> fcmPreferencesProvider,
            Provider<NotiChannelManager> notiChannelManagerProvider,
            Provider<MigrationPreferences> migrationPreferencesProvider,
            Provider<StaticMapApiClient> staticMapApiClientProvider,
            Provider<AnnualEventManager> annualEventManagerProvider,
            Provider<CategoryColorMigration> categoryColorMigrationProvider,
            Provider<ToresApi> toresApiProvider,
            Provider<RefreshEventSender> refreshEventSenderProvider,
            Provider<CipherHelper> cipherHelperProvider,
            Provider<CalDavApiClient> calDavApiClientProvider) {
        return new AppComponents_Factory(settingsProvider, contextProvider, accountProvider, coachMarkPreferencesProvider, guidePreferencesProvider, fcmPreferencesProvider, notiChannelManagerProvider, migrationPreferencesProvider, staticMapApiClientProvider, annualEventManagerProvider, categoryColorMigrationProvider, toresApiProvider, refreshEventSenderProvider, cipherHelperProvider, calDavApiClientProvider);
    }

    /**
     * Adapts javax.inject providers by wrapping each with Providers.asDaggerProvider, so the
     * factory holds only dagger.internal.Provider fields; otherwise it behaves exactly like
     * create.
     */
    public static AppComponents_Factory createFromJavaxProviders(
            javax.inject.Provider<Settings> settingsProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<Account> accountProvider,
            javax.inject.Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
            javax.inject.Provider<GuidePreferences> guidePreferencesProvider,
            javax.inject.Provider<FcmPreferences> fcmPreferencesProvider,
            javax.inject.Provider<NotiChannelManager> notiChannelManagerProvider,
            javax.inject.Provider<MigrationPreferences> migrationPreferencesProvider,
            javax.inject.Provider<StaticMapApiClient> staticMapApiClientProvider,
            javax.inject.Provider<AnnualEventManager> annualEventManagerProvider,
            javax.inject.Provider<CategoryColorMigration> categoryColorMigrationProvider,
            javax.inject.Provider<ToresApi> toresApiProvider,
            javax.inject.Provider<RefreshEventSender> refreshEventSenderProvider,
            javax.inject.Provider<CipherHelper> cipherHelperProvider,
            javax.inject.Provider<CalDavApiClient> calDavApiClientProvider) {
        return new AppComponents_Factory(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(accountProvider), Providers.asDaggerProvider(coachMarkPreferencesProvider), Providers.asDaggerProvider(guidePreferencesProvider), Providers.asDaggerProvider(fcmPreferencesProvider), Providers.asDaggerProvider(notiChannelManagerProvider), Providers.asDaggerProvider(migrationPreferencesProvider), Providers.asDaggerProvider(staticMapApiClientProvider), Providers.asDaggerProvider(annualEventManagerProvider), Providers.asDaggerProvider(categoryColorMigrationProvider), Providers.asDaggerProvider(toresApiProvider), Providers.asDaggerProvider(refreshEventSenderProvider), Providers.asDaggerProvider(cipherHelperProvider), Providers.asDaggerProvider(calDavApiClientProvider));
    }

    /**
     * Plain construction with no injection: a caller using this alone gets an object whose fields
     * are all null and must fill them itself, for example with AppComponents_MembersInjector.
     */
    public static AppComponents newInstance() {
        return new AppComponents();
    }
}
