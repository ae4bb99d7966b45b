/*
 * Callback for a picked calendar, plus a nullable Boolean attached-file query.
 */
package com.nhn.android.calendar.ui.write;

import com.nhn.android.calendar.db.model.Calendar;

public interface OnCalendarSelectedListener {

    void onCalendarSelected(Calendar calendar);

    Boolean hasAttachedFile();
}
