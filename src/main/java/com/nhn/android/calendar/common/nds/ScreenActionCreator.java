/*
 * Builds one screen-view report; send passes it to the connector, which reads the screen back.
 */
package com.nhn.android.calendar.common.nds;

import androidx.annotation.NonNull;

public class ScreenActionCreator {

    private NdsEvents.Screen screen;
    private final NdsConnector connector;

    ScreenActionCreator(@NonNull NdsConnector connector) {
        this.connector = connector;
    }

    public NdsEvents.Screen getScreen() {
        return screen;
    }

    public ScreenActionCreator setScreen(NdsEvents.Screen screen) {
        this.screen = screen;
        return this;
    }

    /**
     * Set the screen first, because AceClientConnector reads its event name.
     */
    public void send() {
        connector.sendScreen(this);
    }
}
