/*
 * Builds ScheduleMainPresenter instances. Each get() constructs a new presenter and fills its bus
 * and settings fields, pulling one value from each of the two providers per call. newInstance only
 * runs the empty constructor, which leaves both fields null until something injects them.
 */
package com.nhn.android.calendar.ui.main;

import com.nhn.android.calendar.db.bo.Settings;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleMainPresenter_Factory implements Factory<ScheduleMainPresenter> {
	private final Provider<Bus> busProvider;

	private final Provider<Settings> settingsProvider;

	public ScheduleMainPresenter_Factory(Provider<Bus> busProvider, Provider<Settings> settingsProvider) {
		this.busProvider = busProvider;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public ScheduleMainPresenter get() {
		return createPresenter(busProvider, settingsProvider);
	}

	public static ScheduleMainPresenter_Factory create(Provider<Bus> busProvider, Provider<Settings> settingsProvider) {
		return new ScheduleMainPresenter_Factory(busProvider, settingsProvider);
	}

	public static ScheduleMainPresenter newInstance() {
		return new ScheduleMainPresenter();
	}

	/**
	 * The bus is injected before the settings. Both providers are queried on every creation, so
	 * the providers decide whether presenters share the same Bus and Settings objects.
	 */
	public static ScheduleMainPresenter createPresenter(Provider<Bus> busProvider, Provider<Settings> settingsProvider) {
		ScheduleMainPresenter instance = new ScheduleMainPresenter();
		ScheduleMainPresenter_MembersInjector.injectBus(instance, busProvider.get());
		ScheduleMainPresenter_MembersInjector.injectSettings(instance, settingsProvider.get());
		return instance;
	}
}
