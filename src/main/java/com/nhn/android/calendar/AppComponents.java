/*
 * Gives code that cannot take injection static access to fifteen Hilt-injected dependencies,
 * exposing most of them through static getters. Each static call first runs getComponents, which
 * asks Hilt for the AppComponentsEntryPoint bound to the application context from ContextLocator
 * and reads the shared AppComponents it returns. The fields are filled by field injection after
 * the empty constructor runs, so the getters only give useful values once the singleton component
 * exists. setAccount writes to that same shared object, so every later getAccount call sees the
 * new account.
 */
package com.nhn.android.calendar;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.core.mobile.auth.Account;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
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

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Singleton scope gives one shared object per component, so the field written by setAccount is the
 * one every later getter reads.
 */
@Singleton
public class AppComponents {

    @Inject
    Settings settings;

    @Inject
    Context context;

    @Inject
    Account account;

    @Inject
    CoachMarkPreferences coachMarkPreferences;

    @Inject
    GuidePreferences guidePreferences;

    @Inject
    FcmPreferences fcmPreferences;

    @Inject
    NotiChannelManager notiChannelManager;

    @Inject
    MigrationPreferences migrationPreferences;

    @Inject
    StaticMapApiClient staticMapApiClient;

    @Inject
    AnnualEventManager mainProcessAnnualEventManager;

    @Inject
    CategoryColorMigration categoryColorMigration;

    @Inject
    ToresApi toresApi;

    @Inject
    RefreshEventSender refreshEventSender;

    @Inject
    CipherHelper cipherHelper;

    /**
     * The Named("Caldav") qualifier selects the CalDavApiClient bound under that name rather than
     * an unqualified binding.
     */
    @Inject
    @Named("Caldav")
    CalDavApiClient calDavApiClient;

    /**
     * Lets Dagger create the object; every field stays null until the members injector assigns it.
     */
    @Inject
    public AppComponents() {
    }

    public static Account getAccount() {
        return getComponents().account;
    }

    public static CalDavApiClient getCalDavApiClient() {
        return getComponents().calDavApiClient;
    }

    public static CipherHelper getCipherHelper() {
        return getComponents().cipherHelper;
    }

    public static CoachMarkPreferences getCoachMarkPreferences() {
        return getComponents().coachMarkPreferences;
    }

    public static Context getContext() {
        return getComponents().context;
    }

    public static FcmPreferences getFcmPreferences() {
        return getComponents().fcmPreferences;
    }

    /**
     * Nothing is cached here: each static getter repeats the entry point lookup, which depends on
     * ContextLocator already holding the application context.
     */
    private static AppComponents getComponents() {
        return EntryPoints.get(ContextLocator.getApplicationContext(), AppComponentsEntryPoint.class).getAppComponents();
    }

    public static GuidePreferences getGuidePreferences() {
        return getComponents().guidePreferences;
    }

    public static AnnualEventManager getAnnualEventManager() {
        return getComponents().mainProcessAnnualEventManager;
    }

    public static MigrationPreferences getMigrationPreferences() {
        return getComponents().migrationPreferences;
    }

    public static NotiChannelManager getNotiChannelManager() {
        return getComponents().notiChannelManager;
    }

    public static RefreshEventSender getRefreshEventSender() {
        return getComponents().refreshEventSender;
    }

    /**
     * Goes through getContext, so resources come from the injected Context rather than from the
     * locator's context.
     */
    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Overwrites the account on the shared singleton, so every later getAccount call returns
     * accountToSet instead of the injected value.
     */
    public static void setAccount(Account accountToSet) {
        getComponents().account = accountToSet;
    }

    public static Settings getSettings() {
        return getComponents().settings;
    }

    public static StaticMapApiClient getStaticMapApiClient() {
        return getComponents().staticMapApiClient;
    }

    /**
     * Looks the id up in the injected context's resources; an id with no string resource makes
     * Resources throw NotFoundException.
     */
    public static String getString(@StringRes int id) {
        return getContext().getResources()
                .getString(id);
    }

    /**
     * Uses the resource string as a format pattern for formatArgs, so a pattern "%1$d items" with
     * argument 3 yields "3 items".
     */
    public static String getFormattedString(@StringRes int id, Object ... formatArgs) {
        return getContext().getResources()
                .getString(id, formatArgs);
    }

    public static ToresApi getToresApi() {
        return getComponents().toresApi;
    }

    /**
     * Hilt entry point installed in the singleton component; getComponents uses it to reach the
     * scoped AppComponents from static code.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface AppComponentsEntryPoint {
        AppComponents getAppComponents();
    }
}
