/*
 * Dagger factory for ThemeStorageLayout, built from the application Context. get() resolves the
 * Context provider and delegates to newInstance.
 */
package com.nhn.android.calendar.core.mobile.theme.storage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names javax.inject.Singleton. The factory still builds a new layout on every
 * get(), so single-instance reuse relies on the component that scopes this binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ThemeStorageLayout_Factory implements Factory<ThemeStorageLayout> {
    private final Provider<Context> contextProvider;

    public ThemeStorageLayout_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public ThemeStorageLayout get() {
        return newInstance(this.contextProvider.get());
    }

    public static ThemeStorageLayout_Factory create(Provider<Context> provider) {
        return new ThemeStorageLayout_Factory(provider);
    }

    /**
     * Converts a javax.inject provider with Providers.asDaggerProvider before storing it.
     */
    public static ThemeStorageLayout_Factory create(javax.inject.Provider<Context> provider) {
        return new ThemeStorageLayout_Factory(Providers.asDaggerProvider(provider));
    }

    public static ThemeStorageLayout newInstance(Context context) {
        return new ThemeStorageLayout(context);
    }
}
