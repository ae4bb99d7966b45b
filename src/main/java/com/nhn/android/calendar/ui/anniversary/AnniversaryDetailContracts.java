/*
 * Connects the detail screen: the presenter loads an event by id and fetches its date rows, and
 * the view shows the event, shows those rows, or reports the event as removed.
 */
package com.nhn.android.calendar.ui.anniversary;

import java.util.List;

public interface AnniversaryDetailContracts {

    interface View {
        void showAnniversaryEvent(Anniversary anniversary);

        void showAnniversaryEventDetail(List<AnniversaryDateInfo> anniversaryDateInfos);

        void showRemovedMessage();
    }

    interface Presenter {
        void loadAnniversaryEvent(long eventId);

        void fetchAnniversaryEventDetail(Anniversary anniversary);
    }
}
