/*
 * Supplies a ScheduleMainFragment with its presenter. On each call, injectMembers asks the held
 * provider for a ScheduleMainPresenter and writes it straight into the fragment's presenter field
 * through the static injectPresenter helper.
 */
package com.nhn.android.calendar.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleMainFragment_MembersInjector implements MembersInjector<ScheduleMainFragment> {
	private final Provider<ScheduleMainPresenter> presenterProvider;

	public ScheduleMainFragment_MembersInjector(Provider<ScheduleMainPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ScheduleMainFragment> create(Provider<ScheduleMainPresenter> pPresenterProvider) {
		return new ScheduleMainFragment_MembersInjector(pPresenterProvider);
	}

	/**
	 * Assigns the field directly, so a caller can set a presenter on a fragment without going
	 * through a provider.
	 */
	public static void injectPresenter(ScheduleMainFragment instance, ScheduleMainPresenter pPresenter) {
		instance.presenter = pPresenter;
	}

	@Override
	public void injectMembers(ScheduleMainFragment instance) {
		injectPresenter(instance, presenterProvider.get());
	}
}
