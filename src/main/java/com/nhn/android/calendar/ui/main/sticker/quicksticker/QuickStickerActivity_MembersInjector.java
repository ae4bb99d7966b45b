/*
 * Injects QuickStickerActivity: injectMembers takes a DaggerViewModelFactory from the provider on
 * each call and writes it into the activity's package-private viewModelFactory field.
 */
package com.nhn.android.calendar.ui.main.sticker.quicksticker;

import com.nhn.android.calendar.ui.base.DaggerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickStickerActivity_MembersInjector implements MembersInjector<QuickStickerActivity> {
    private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

    public QuickStickerActivity_MembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<QuickStickerActivity> create(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
        return new QuickStickerActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(QuickStickerActivity instance) {
        // The provider is queried on every injection, so whether activities share a factory
        // depends on how it is bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static, so a factory can be assigned without a provider; it writes the field directly, which
     * is why that field cannot be private.
     */
    public static void injectViewModelFactory(QuickStickerActivity instance, DaggerViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
