/*
 * Holds a Settings and an Otto Bus that Dagger assigns to package-visible fields after the
 * protected constructor runs.
 */
package com.nhn.android.calendar.ui.main;

import com.nhn.android.calendar.db.bo.Settings;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class MainPresenter {

    @Inject
    Settings settings;

    @Inject
    Bus bus;

    @Inject
    protected MainPresenter() {
    }
}
