/*
 * Two no-argument actions, send and clear, both returning nothing.
 */
package com.nhn.android.calendar.core.signals.action;

public interface AgeSignal {
    void send();
    void clear();
}
