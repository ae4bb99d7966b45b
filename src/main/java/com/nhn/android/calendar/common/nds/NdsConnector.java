/*
 * The transport behind the trackers, carrying screen views, events and last-event-time saves.
 */
package com.nhn.android.calendar.common.nds;

interface NdsConnector {
    void  saveLastEventTime2();
    void sendScreen(ScreenActionCreator creator);
    void sendEvent(EventActionCreator creator);
}
