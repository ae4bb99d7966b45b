/*
 * Dagger module that asks ContributesAndroidInjector to generate an injector for
 * QuickStickerActivity using QuickStickerActivity.Module.
 */
package com.nhn.android.calendar.ui.base;

import com.nhn.android.calendar.ui.main.sticker.quicksticker.QuickStickerActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityModule {

    @ContributesAndroidInjector(modules = {QuickStickerActivity.Module.class})
    abstract QuickStickerActivity contributeQuickStickerActivity();

}
