/*
 * Maps a write type to an NdsEvents screen constant. Anniversary, subject and timetable each have
 * their own screen, and every other type, null included, falls back to EVENT_ADD.
 */
package com.nhn.android.calendar.feature.write.ui;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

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
