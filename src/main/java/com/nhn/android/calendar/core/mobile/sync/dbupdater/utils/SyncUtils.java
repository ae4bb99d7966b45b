/*
 * Turns an ical4j VEvent into text for logging and writes it to Timber's debug log under a given
 * tag, after a message.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.utils;

import net.fortuna.ical4j.model.component.VEvent;

import timber.log.Timber;

public class SyncUtils {

    public static String eventToText(VEvent event) {
        if (event == null) {
            return "";
        }
        // Removing carriage returns turns iCalendar CRLF line ends into plain newlines, so
        // "BEGIN:VEVENT\r\n" logs as "BEGIN:VEVENT\n".
        return event.toString().replaceAll("\r", "");
    }

    public static void logEvent(String tag, String message, VEvent event) {
        Timber.tag(tag).d(message
            + "\n" + eventToText(event));
    }
}
