/*
 * Names the project module that made a call, found from a stack trace. It hands the frames to a
 * ModuleFinder that is built from a fixed, comma-separated list of module paths. The class is a
 * singleton with no other state, so every lookup in a component goes through the same finder.
 * getModuleName forwards its index and frames unchanged. How frames are matched to module names is
 * decided by ModuleFinder.findCallerModule.
 */
package com.nhn.android.calendar.common;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.common.ModuleFinder;
import com.nhn.android.calendar.core.mobile.common.MobileModuleFinder;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
@StabilityInferred(parameters = 0)
public final class DefaultMobileModuleFinder implements MobileModuleFinder {
    public static final int STABILITY_BITS = 8;

    /**
     * Module paths use Gradle colon notation, and entries are separated by a comma and a space.
     * The list covers the app, feature, core, core-mobile, core-wear, work and legacy modules,
     * plus a few top-level ones such as report and lint. A module whose path is not in this string
     * is not among the names given to the finder. When a module is added, its path must be
     * appended in the same format. The finder is created by this field initializer when the
     * instance is constructed, not on each lookup.
     */
    @NotNull
    private final ModuleFinder moduleFinder = new ModuleFinder(":app:mobile, :app:wear, :feature:mobile:month, :feature:mobile:search, :feature:mobile:diary-home, :feature:mobile:calendar-detail, :feature:mobile:calendar-list, :feature:mobile:naver-friends, :feature:mobile:timetable-calendar-detail, :feature:mobile:todo-calendar-detail, :feature:mobile:diary-calendar-detail, :feature:mobile:habit-calendar-detail, :feature:mobile:coachmark, :feature:mobile:passcode, :feature:mobile:pep, :feature:mobile:sticker, :feature:mobile:setting, :feature:mobile:dayview, :feature:mobile:todo-home, :feature:mobile:todo-write, :feature:mobile:file, :feature:mobile:habit, :feature:mobile:migration, :feature:mobile:timetable, :feature:mobile:update, :feature:mobile:diary-detail, :feature:mobile:ai-write, :feature:mobile:album, :feature:mobile:calendar-santa-promotion, :feature:wear:complication, :feature:wear:day-list, :feature:wear:month, :feature:wear:schedule-detail, :feature:wear:tile, :feature:wear:error, :feature:wear:developer-option, :core:common, :core:ical4j, :core:config, :core:designsystem, :core:domain, :core:network, :core:model, :core:resource, :core:test, :core:transfer, :core:ui, :core:datetime, :core:database, :core:transfer-test, :core:noti, :core:security, :core:keybox, :core:compose-common, :core:ical, :core:signals, :core-mobile:caldav, :core-mobile:caldav-common, :core-mobile:caldav-test, :core-mobile:config, :core-mobile:database, :core-mobile:database-test, :core-mobile:datastore, :core-mobile:designsystem, :core-mobile:designsystem-snapshot-tests, :core-mobile:designsystem-roborazzi-tests, :core-mobile:domain, :core-mobile:domain-album, :core-mobile:domain-ai, :core-mobile:domain-account, :core-mobile:domain-login, :core-mobile:domain-calendar, :core-mobile:domain-mediastore, :core-mobile:domain-todo, :core-mobile:domain-navernoti, :core-mobile:domain-pep, :core-mobile:domain-sticker, :core-mobile:domain-local-alarm, :core-mobile:domain-diary, :core-mobile:domain-schedule, :core-mobile:domain-ical, :core-mobile:domain-color, :core-mobile:domain-timezone, :core-mobile:domain-place, :core-mobile:domain-repeat, :core-mobile:domain-habit, :core-mobile:domain-widget, :core-mobile:domain-theme, :core-mobile:deeplink, :core-mobile:data, :core-mobile:data-test, :core-mobile:test, :core-mobile:test-di, :core-mobile:transfer, :core-mobile:ui, :core-mobile:model, :core-mobile:network, :core-mobile:noti, :core-mobile:common, :core-mobile:nds, :core-mobile:appcomponent, :core-mobile:auth, :core-mobile:resource, :core-mobile:sticker, :core-mobile:appstate, :core-mobile:widget:annotations, :core-mobile:widget:core, :core-mobile:widget:processor, :core-mobile:widget:theme, :core-mobile:navigation:annotations, :core-mobile:navigation:core, :core-mobile:navigation:processor, :core-mobile:navigation:navigator, :core-mobile:sync-dbupdater, :core-mobile:initialize, :core-mobile:start-alert-flow, :core-mobile:file, :core-mobile:log, :core-mobile:glide, :core-mobile:permission, :core-mobile:inappbrowser, :core-mobile:appsflyer, :core-mobile:theme, :core-mobile:trusted-time, :core-mobile:app-icon, :core-mobile:splash, :core-mobile:seasonal-theme, :core-wear:appdate, :core-wear:data, :core-wear:data-google-local, :core-wear:data-google-remote, :core-wear:database, :core-wear:datastore, :core-wear:designsystem, :core-wear:domain, :core-wear:domain-google-local, :core-wear:domain-google-remote, :core-wear:model, :core-wear:model-google, :core-wear:resource, :core-wear:ui, :core-wear:transfer, :core-wear:common, :core-wear:auth, :core-wear:network, :core-wear:network-google, :core-wear:connection, :core-wear:appstate, :core-wear:loginmanager, :core-wear:tile-state, :core-wear:noti, :core-wear:complication, :core-wear:nds, :core-wear:data-test, :core-wear:test, :core-wear:database-test, :core-wear:test, :core-wear:appcomponent, :core-wear:appcomponent-test, :work:common, :work:mobile:sync, :work:mobile:annualevent, :work:mobile:error-logging, :work:mobile:theme, :work:mobile:fcm, :work:wear:sync, :work:wear:sync-google, :work:wear:auth, :work:wear:noti, :work:wear:tile, :work:wear:sync-test, :legacy:database, :legacy:ui, :legacy:event, :legacy:datetime, :legacy:exception, :legacy:ui-picker, :legacy:rx, :legacy:recurrence, :legacy:annualevent, :legacy:model, :legacy:location, :legacy:ical, :legacy:search, :report, :baselineprofile-mobile, :lint");

    @Inject
    public DefaultMobileModuleFinder() {
    }

    /**
     * The int and the frame array are passed through as received, and the array may be null. The
     * result is whatever findCallerModule returns, including null when no module name is found, so
     * callers must handle a missing name.
     */
    @Nullable
    @Override
    public String getModuleName(int i, @Nullable StackTraceElement[] stackTraceElementArr) {
        return moduleFinder.findCallerModule(i, stackTraceElementArr);
    }
}
