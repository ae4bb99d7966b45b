/*
 * Sends tracking calls to the Ace statistics client: screens as a site name, events as screen,
 * category, action and value, plus last-event-time saves.
 */
package com.nhn.android.calendar.common.nds;

import com.nhncorp.nstatlog.ace.Ace;

class AceClientConnector implements NdsConnector {
    @Override
    public void saveLastEventTime2() {
        Ace.client().saveLastEventTime();
    }

    @Override
    public void sendScreen(ScreenActionCreator creator) {
        // Only the screen's event name is sent, so a null screen fails here.
        Ace.client()
                .site(creator.getScreen().getEventName());
    }

    @Override
    public void sendEvent(EventActionCreator creator) {
        logEventDetails(creator);
        final NdsEvents.Screen screen = creator.getScreen();
        // Events for Screen.NONE stop here after logEventDetails, and nothing reaches Ace.
        if (screen == NdsEvents.Screen.NONE) {
            return;
        }
        Ace.client().event(
                screen.getEventName(),
                creator.getCategoryName(),
                creator.getActionName(),
                creator.getValue());
    }

    private void logEventDetails(EventActionCreator creator){
    }

}
