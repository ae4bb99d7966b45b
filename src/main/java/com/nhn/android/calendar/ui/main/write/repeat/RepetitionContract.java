/*
 * Presenter contract for the repeat page: write-type checks and data loading; the view side
 * declares nothing.
 */
package com.nhn.android.calendar.ui.main.write.repeat;

public interface RepetitionContract {

    interface View {

    }

    interface Presenter {
        boolean isEventWriteType();

        boolean isTodoWriteType();

        boolean isAnniversaryWriteType();

        void loadData();
    }
}
