/*
 * Ties the anniversary list together: the presenter fetches anniversaries, the view shows them,
 * and UserAction reports a tapped one.
 */
package com.nhn.android.calendar.ui.anniversary;

import java.util.List;

public interface AnniversaryContracts {

    interface View {
        void showAnniversary(List<Anniversary> anniversaries);
    }

    interface Presenter {

        void fetchAnniversaryEventList();
    }

    interface UserAction {
        void onItemClicked(Anniversary anniversary);
    }
}
