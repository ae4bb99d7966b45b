/*
 * Fills WeekViewFragment's presenter field from a Provider: injectMembers takes one object from
 * the provider on each call and assigns it through injectPresenter, which casts it to
 * WeekPresenter.
 */
package com.nhn.android.calendar.ui.main.week;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekViewFragment_MembersInjector implements MembersInjector<WeekViewFragment> {

    private final Provider<WeekPresenter> presenterProvider;

    public WeekViewFragment_MembersInjector(Provider<WeekPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WeekViewFragment> create(Provider<WeekPresenter> presenterProvider) {
        return new WeekViewFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(WeekViewFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-private presenter field directly, so this class has to stay in the
     * fragment's package.
     */
    public static void injectPresenter(WeekViewFragment instance, Object presenterProvider) {
        instance.presenter = (WeekPresenter) presenterProvider;
    }
}
