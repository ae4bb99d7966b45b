/*
 * Dagger module that declares a subcomponent for injecting QuickStickerActivity with
 * QuickStickerActivity.Module. It binds that subcomponent's Builder into the map of injector
 * factories keyed by activity class, so a lookup for QuickStickerActivity.class returns this
 * builder.
 */
package com.nhn.android.calendar.ui.base;

import android.app.Activity;

import com.nhn.android.calendar.ui.main.sticker.quicksticker.QuickStickerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_ContributesQuickStickerActivity.QuickStickerActivitySubcomponent.class)
public abstract class ActivityModule_ContributesQuickStickerActivity {
    /**
     * The private constructor keeps the class from being instantiated; Dagger only reads its
     * annotations.
     */
    private ActivityModule_ContributesQuickStickerActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(QuickStickerActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindQuickStickerActivityFactory(QuickStickerActivitySubcomponent.Builder builder
    );

    @Subcomponent(modules = QuickStickerActivity.Module.class)
    public interface QuickStickerActivitySubcomponent extends AndroidInjector<QuickStickerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<QuickStickerActivity> {}
    }
}
