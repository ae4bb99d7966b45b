/*
 * Fills the injected fields of an AppComponents object that already exists. The constructor stores
 * one provider per field; injectMembers asks each provider for a value and passes it to a static
 * method that writes exactly one field. AppComponents_Factory.get calls those same static methods
 * after constructing an object. create and createFromJavaxProviders build the injector, the latter
 * after wrapping each javax.inject provider with Providers.asDaggerProvider. The static writers
 * assign fields directly, which relies on AppComponents keeping these fields package-private in
 * this same package, and none of them checks for null, so whatever a provider returns is stored.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;

/**
 * QualifierMetadata lists javax.inject.Named because one injected field, calDavApiClient, carries
 * that qualifier.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppComponents_MembersInjector implements MembersInjector<AppComponents> {
    /**
     * One provider per injected field of AppComponents, matching the factory's fields; they are
     * fixed at construction and queried on every injectMembers call.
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
     * Provides the value written to the field mainProcessAnnualEventManager.
     */
    private final Provider<AnnualEventManager> annualEventManagerProvider;

    private final Provider<CategoryColorMigration> categoryColorMigrationProvider;

    private final Provider<ToresApi> toresApiProvider;

    private final Provider<RefreshEventSender> refreshEventSenderProvider;

    private final Provider<CipherHelper> cipherHelperProvider;

    /**
     * Carries the CalDavApiClient for the Named("Caldav") field; the qualifier is not checked
     * here, so the caller must pass the provider of the qualified binding.
     */
    private final Provider<CalDavApiClient> calDavApiClientProvider;

    /**
     * Stores the providers without calling any of them, so building the injector creates none of
     * the dependencies.
     */
    public AppComponents_MembersInjector(Provider<Settings> settingsProvider,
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

    /**
     * Overwrites every injected field of the given instance, even those already set; calling it on
     * an object after AppComponents.setAccount would replace that account with the provider's
     * value.
     */
    @Override
    public void injectMembers(AppComponents instance) {
        // Each provider is called once per injectMembers, in field declaration order; an exception
        // from any provider leaves the fields before it assigned and the rest unchanged.
        injectSettings(instance, settingsProvider.get());
        injectContext(instance, contextProvider.get());
        injectAccount(instance, accountProvider.get());
        injectCoachMarkPreferences(instance, coachMarkPreferencesProvider.get());
        injectGuidePreferences(instance, guidePreferencesProvider.get());
        injectFcmPreferences(instance, fcmPreferencesProvider.get());
        injectNotiChannelManager(instance, notiChannelManagerProvider.get());
        injectMigrationPreferences(instance, migrationPreferencesProvider.get());
        injectStaticMapApiClient(instance, staticMapApiClientProvider.get());
        // Provider name and field name differ here: annualEventManagerProvider fills
        // mainProcessAnnualEventManager.
        injectMainProcessAnnualEventManager(instance, annualEventManagerProvider.get());
        injectCategoryColorMigration(instance, categoryColorMigrationProvider.get());
        injectToresApi(instance, toresApiProvider.get());
        injectRefreshEventSender(instance, refreshEventSenderProvider.get());
        injectCipherHelper(instance, cipherHelperProvider.get());
        injectCalDavApiClient(instance, calDavApiClientProvider.get());
    }

    /**
     * Static counterpart of the constructor that passes all fifteen providers through unchanged
     * and in the same order.
     */
    public static MembersInjector<AppComponents> create(Provider<Settings> settingsProvider,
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
        return new AppComponents_MembersInjector(settingsProvider, contextProvider, accountProvider, coachMarkPreferencesProvider, guidePreferencesProvider, fcmPreferencesProvider, notiChannelManagerProvider, migrationPreferencesProvider, staticMapApiClientProvider, annualEventManagerProvider, categoryColorMigrationProvider, toresApiProvider, refreshEventSenderProvider, cipherHelperProvider, calDavApiClientProvider);
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider before construction, so the
     * injector only holds dagger.internal.Provider fields; otherwise the same as create.
     */
    public static MembersInjector<AppComponents> createFromJavaxProviders(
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
        return new AppComponents_MembersInjector(Providers.asDaggerProvider(settingsProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(accountProvider), Providers.asDaggerProvider(coachMarkPreferencesProvider), Providers.asDaggerProvider(guidePreferencesProvider), Providers.asDaggerProvider(fcmPreferencesProvider), Providers.asDaggerProvider(notiChannelManagerProvider), Providers.asDaggerProvider(migrationPreferencesProvider), Providers.asDaggerProvider(staticMapApiClientProvider), Providers.asDaggerProvider(annualEventManagerProvider), Providers.asDaggerProvider(categoryColorMigrationProvider), Providers.asDaggerProvider(toresApiProvider), Providers.asDaggerProvider(refreshEventSenderProvider), Providers.asDaggerProvider(cipherHelperProvider), Providers.asDaggerProvider(calDavApiClientProvider));
    }

    /**
     * Each static writer is a single assignment, and its InjectedFieldSignature names the field it
     * serves, here account.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.account")
    public static void injectAccount(AppComponents instance, Account account) {
        // AppComponents.setAccount writes this same field later, so the injected account lasts
        // only until that call.
        instance.account = account;
    }

    /**
     * The Named("Caldav") annotation on this method mirrors the field's qualifier, marking which
     * CalDavApiClient binding the parameter stands for.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.calDavApiClient")
    @Named("Caldav")
    public static void injectCalDavApiClient(AppComponents instance,
            CalDavApiClient calDavApiClient) {
        instance.calDavApiClient = calDavApiClient;
    }

    /**
     * Called from both injectMembers and AppComponents_Factory.get, like every writer in this
     * class.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.categoryColorMigration")
    public static void injectCategoryColorMigration(AppComponents instance,
            CategoryColorMigration categoryColorMigration) {
        instance.categoryColorMigration = categoryColorMigration;
    }

    /**
     * The helper set here is the object AppComponents.getCipherHelper returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.cipherHelper")
    public static void injectCipherHelper(AppComponents instance, CipherHelper cipherHelper) {
        instance.cipherHelper = cipherHelper;
    }

    /**
     * The value stored here is what AppComponents.getCoachMarkPreferences returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.coachMarkPreferences")
    public static void injectCoachMarkPreferences(AppComponents instance,
            CoachMarkPreferences coachMarkPreferences) {
        instance.coachMarkPreferences = coachMarkPreferences;
    }

    /**
     * This Context is what AppComponents.getContext, getResources, getString and
     * getFormattedString read, so replacing it changes where all of their resource lookups go.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.context")
    public static void injectContext(AppComponents instance, Context context) {
        instance.context = context;
    }

    /**
     * The value stored here is what AppComponents.getFcmPreferences returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.fcmPreferences")
    public static void injectFcmPreferences(AppComponents instance,
            FcmPreferences fcmPreferences) {
        instance.fcmPreferences = fcmPreferences;
    }

    /**
     * The value stored here is what AppComponents.getGuidePreferences returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.guidePreferences")
    public static void injectGuidePreferences(AppComponents instance,
            GuidePreferences guidePreferences) {
        instance.guidePreferences = guidePreferences;
    }

    /**
     * The signature string must name the field mainProcessAnnualEventManager, which
     * AppComponents.getAnnualEventManager returns, not the type or the provider name.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.mainProcessAnnualEventManager")
    public static void injectMainProcessAnnualEventManager(AppComponents instance,
            AnnualEventManager mainProcessAnnualEventManager) {
        instance.mainProcessAnnualEventManager = mainProcessAnnualEventManager;
    }

    /**
     * The value stored here is what AppComponents.getMigrationPreferences returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.migrationPreferences")
    public static void injectMigrationPreferences(AppComponents instance,
            MigrationPreferences migrationPreferences) {
        instance.migrationPreferences = migrationPreferences;
    }

    /**
     * The value stored here is what AppComponents.getNotiChannelManager returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.notiChannelManager")
    public static void injectNotiChannelManager(AppComponents instance,
            NotiChannelManager notiChannelManager) {
        instance.notiChannelManager = notiChannelManager;
    }

    /**
     * The value stored here is what AppComponents.getRefreshEventSender returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.refreshEventSender")
    public static void injectRefreshEventSender(AppComponents instance,
            RefreshEventSender refreshEventSender) {
        instance.refreshEventSender = refreshEventSender;
    }

    /**
     * Settings is the first field injectMembers assigns, and AppComponents.getSettings returns it.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.settings")
    public static void injectSettings(AppComponents instance, Settings settings) {
        instance.settings = settings;
    }

    /**
     * The value stored here is what AppComponents.getStaticMapApiClient returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.staticMapApiClient")
    public static void injectStaticMapApiClient(AppComponents instance,
            StaticMapApiClient staticMapApiClient) {
        instance.staticMapApiClient = staticMapApiClient;
    }

    /**
     * The value stored here is what AppComponents.getToresApi returns.
     */
    @InjectedFieldSignature("com.nhn.android.calendar.AppComponents.toresApi")
    public static void injectToresApi(AppComponents instance, ToresApi toresApi) {
        instance.toresApi = toresApi;
    }
}
