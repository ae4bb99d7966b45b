/*
 * Adapts the screen module's provider method to Dagger's Factory interface, so get and the static
 * provideScreen both end in the same module call and null check.
 */
package com.nhn.android.calendar.feature.anniversary.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that returns the Activity class bound by provideAnniversaryActivityScreen. It keeps the
 * module instance because that provider method is an instance method, not a static one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule_ProvideAnniversaryActivityScreenFactory implements Factory<Class<? extends Activity>> {
    private final Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule module;

    /**
     * The module is stored as given; nothing checks it for null until get runs.
     */
    public Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule_ProvideAnniversaryActivityScreenFactory(Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule module) {
        this.module = module;
    }

    @Override
    public Class<? extends Activity> get() {
        // Delegates to the static helper, so get and direct callers of provideScreen share one
        // path and one null check.
        return provideScreen(this.module);
    }

    public static Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule_ProvideAnniversaryActivityScreenFactory create(Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule module) {
        // Nothing is cached; each create call wraps the given module in a new factory.
        return new Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule_ProvideAnniversaryActivityScreenFactory(module);
    }

    public static Class<? extends Activity> provideScreen(Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule instance) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null Activity class.
        return Preconditions.checkNotNullFromProvides(instance.provideAnniversaryActivityScreen());
    }
}
