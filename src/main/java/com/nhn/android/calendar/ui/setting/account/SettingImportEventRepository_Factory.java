/*
 * Builds SettingImportEventRepository objects from a Context provider. Each get() call asks the
 * provider for a Context and returns a new repository; newInstance takes a Context directly when
 * no provider is at hand.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingImportEventRepository_Factory implements Factory<SettingImportEventRepository> {
    private final Provider<Context> contextProvider;

    public SettingImportEventRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingImportEventRepository get() {
        // No instance is cached, so two calls give two distinct repositories.
        return provideInstance(contextProvider);
    }

    public static SettingImportEventRepository_Factory create(Provider<Context> contextProvider) {
        return new SettingImportEventRepository_Factory(contextProvider);
    }

    public static SettingImportEventRepository newInstance(Context context) {
        return new SettingImportEventRepository(context);
    }

    public static SettingImportEventRepository provideInstance(Provider<Context> contextProvider) {
        return new SettingImportEventRepository(contextProvider.get());
    }
}
