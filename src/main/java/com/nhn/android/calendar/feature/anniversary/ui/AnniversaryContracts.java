/*
 * Declares the list screen's roles: a View that shows anniversaries, a Presenter that loads them,
 * and a click callback.
 */
package com.nhn.android.calendar.feature.anniversary.ui;

import com.nhn.android.calendar.legacy.model.ui.Anniversary;

import java.util.List;

public interface AnniversaryContracts {

    interface View {
        void showAnniversaries(List<Anniversary> anniversaries);
    }

    interface Presenter {
        void load();
    }

    interface UserAction {
        void onAnniversaryClick(Anniversary anniversary);
    }
}
