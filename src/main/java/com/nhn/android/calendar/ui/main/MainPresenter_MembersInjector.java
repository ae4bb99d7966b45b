/*
 * Dagger members injector for MainPresenter: injectMembers pulls a Settings and a Bus from their
 * providers and assigns them through the two static setters, which MainPresenter_Factory also
 * uses.
 */
package com.nhn.android.calendar.ui.main;

import com.nhn.android.calendar.db.bo.Settings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<Settings> settingsProvider;

    private final Provider<Bus> busProvider;

    public MainPresenter_MembersInjector(
        Provider<Settings> settingsProvider, Provider<Bus> busProvider) {
        this.settingsProvider = settingsProvider;
        this.busProvider = busProvider;
    }

    public static MembersInjector<MainPresenter> create(
        Provider<Settings> settingsProvider, Provider<Bus> busProvider) {
        return new MainPresenter_MembersInjector(settingsProvider, busProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Calls each provider on every injection, so the presenter gets whatever the providers
        // return at that moment.
        injectSettings(instance, settingsProvider.get());
        injectBus(instance, busProvider.get());
    }

    public static void injectSettings(MainPresenter instance, Settings settings) {
        // The fields are package-visible, so this setter in the same package can assign them
        // directly.
        instance.settings = settings;
    }

    public static void injectBus(MainPresenter instance, Bus bus) {
        instance.bus = bus;
    }
}
