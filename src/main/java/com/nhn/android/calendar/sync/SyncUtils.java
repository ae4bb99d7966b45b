/*
 * Logging helpers for ical4j events: eventToString gives a VEvent's text without carriage returns,
 * or an empty string for null, and logEvent writes a prefix line then that text under a tag.
 */
package com.nhn.android.calendar.sync;

import net.fortuna.ical4j.model.component.VEvent;

import timber.log.Timber;

public class SyncUtils {

    public static String eventToString(VEvent vEvent) {
        if (vEvent == null) {
            return "";
        }
        return vEvent.toString().replaceAll("\r", "");
    }

    static boolean isForeground(SyncRunType syncRunType) {
        return SyncRunType.FOREGROUND == syncRunType;
    }

    public static void logEvent(String tag, String prefix, VEvent vEvent) {
        Timber.tag(tag).d(prefix + "\n" + eventToString(vEvent));
    }
}
