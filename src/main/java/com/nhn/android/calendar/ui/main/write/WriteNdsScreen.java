/*
 * Maps a write type to the analytics screen reported for it. Anniversary, subject and timetable
 * each get their own add screen, and every other type falls back to EVENT_ADD.
 */
package com.nhn.android.calendar.ui.main.write;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.ui.write.WriteType;

public class WriteNdsScreen {

    @NonNull
    public static NdsEvents.Screen getScreen(@NonNull WriteType writeType) {
        if (WriteType.ANNIVERSARY == writeType) {
            return NdsEvents.Screen.ANNIVERSARY_ADD;
        }

        if (WriteType.SUBJECT == writeType) {
            return NdsEvents.Screen.SUBJECT_ADD;
        }

        if (WriteType.TIMETABLE == writeType) {
            return NdsEvents.Screen.TIME_TABLE_ADD;
        }

        return NdsEvents.Screen.EVENT_ADD;
    }
}
