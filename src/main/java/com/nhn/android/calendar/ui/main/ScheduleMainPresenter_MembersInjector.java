/*
 * Fills an existing ScheduleMainPresenter's bus and settings fields. injectMembers fetches one
 * value from each held provider and assigns it through the static helpers, which the factory also
 * calls directly when it creates a presenter. Values are assigned as given, so a null from a
 * provider is stored as null.
 */
package com.nhn.android.calendar.ui.main;

import com.nhn.android.calendar.db.bo.Settings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleMainPresenter_MembersInjector implements MembersInjector<ScheduleMainPresenter> {
	private final Provider<Bus> busProvider;

	private final Provider<Settings> settingsProvider;

	public ScheduleMainPresenter_MembersInjector(Provider<Bus> busProvider, Provider<Settings> settingsProvider) {
		this.busProvider = busProvider;
		this.settingsProvider = settingsProvider;
	}

	public static MembersInjector<ScheduleMainPresenter> create(Provider<Bus> busProvider, Provider<Settings> settingsProvider) {
		return new ScheduleMainPresenter_MembersInjector(busProvider, settingsProvider);
	}

	public static void injectBus(ScheduleMainPresenter instance, Bus bus) {
		instance.bus = bus;
	}

	public static void injectSettings(ScheduleMainPresenter instance, Settings settings) {
		instance.settings = settings;
	}

	@Override
	public void injectMembers(ScheduleMainPresenter instance) {
		injectBus(instance, busProvider.get());
		injectSettings(instance, settingsProvider.get());
	}
}
