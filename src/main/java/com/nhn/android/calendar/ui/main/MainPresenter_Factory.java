/*
 * Dagger factory for MainPresenter: get builds an instance through provideInstance, which calls
 * the constructor and then sets settings and bus through MainPresenter_MembersInjector.
 */
package com.nhn.android.calendar.ui.main;

import com.nhn.android.calendar.db.bo.Settings;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<Settings> settingsProvider;

    private final Provider<Bus> busProvider;

    public MainPresenter_Factory(
        Provider<Settings> settingsProvider, Provider<Bus> busProvider) {
        this.settingsProvider = settingsProvider;
        this.busProvider = busProvider;
    }

    @Override
    public MainPresenter get() {
        // Each call builds a new presenter; nothing is cached here.
        return provideInstance(settingsProvider, busProvider);
    }

    public static MainPresenter provideInstance(
        Provider<Settings> settingsProvider, Provider<Bus> busProvider) {
        MainPresenter instance = new MainPresenter();
        // Takes one value from each provider per instance, settings first, then bus.
        MainPresenter_MembersInjector.injectSettings(instance, settingsProvider.get());
        MainPresenter_MembersInjector.injectBus(instance, busProvider.get());
        return instance;
    }

    public static MainPresenter_Factory create(
        Provider<Settings> settingsProvider, Provider<Bus> busProvider) {
        return new MainPresenter_Factory(settingsProvider, busProvider);
    }

    /**
     * Returns a presenter whose settings and bus stay null until something injects them.
     */
    public static MainPresenter newInstance() {
        return new MainPresenter();
    }
}
