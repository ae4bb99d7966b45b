/*
 * Holds no state; its only member is a package-private @Inject constructor with no parameters.
 */
package com.nhn.android.calendar.ui.main;

import javax.inject.Inject;

public class MainViewPresenter {

    @Inject
    MainViewPresenter() {

    }
}
