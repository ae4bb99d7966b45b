/*
 * Declares the detail screen's roles: a Presenter that binds an Anniversary and loads date infos
 * by id, and a View that shows the anniversary, its AnniversaryDateInfo list, or an empty state.
 */
package com.nhn.android.calendar.feature.anniversary.ui;

import com.nhn.android.calendar.legacy.model.ui.Anniversary;

import java.util.List;

public interface AnniversaryDetailContracts {

    interface Presenter {
        void bindAnniversary(Anniversary anniversary);

        void loadDateInfo(long anniversaryId);
    }

    interface View {
        void showAnniversary(Anniversary anniversary);

        void showDateInfos(List<AnniversaryDateInfo> anniversaryDateInfos);

        void showEmpty();
    }
}
