/*
 * Builds one tracking event with chained setters, then hands itself to its connector on send. The
 * connector reads screen, category, action and value back through the getters. The constructor is
 * package-private, and NdsTracker creates instances.
 */
package com.nhn.android.calendar.common.nds;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.support.util.StringUtils;

import java.util.Locale;

public class EventActionCreator {
    private NdsEvents.Screen screen;
    private String category;
    private String action;
    /**
     * Starts at NdsEvents.Value.EMPTY's value, so an event sent without setValue still carries
     * that default.
     */
    private String value = NdsEvents.Value.EMPTY.getValue();

    private final NdsConnector connector;

    EventActionCreator(@NonNull NdsConnector connector) {
        this.connector = connector;
    }

    /**
     * The enum setter and the string setter write the same field, and the last call wins.
     */
    public EventActionCreator setAction(NdsEvents.Action action) {
        this.action = action.getEventName();
        return this;
    }

    public EventActionCreator setActionName(String actionName) {
        this.action = actionName;
        return this;
    }

    public EventActionCreator setCategory(NdsEvents.Category category) {
        this.category = category.getEventName();
        return this;
    }

    public EventActionCreator setCategoryName(String categoryName) {
        this.category = categoryName;
        return this;
    }

    public String getActionName() {
        return action;
    }

    public String getCategoryName() {
        return category;
    }

    public NdsEvents.Screen getScreen() {
        return screen;
    }

    public String getValue() {
        return value;
    }

    public EventActionCreator setScreen(NdsEvents.Screen screen) {
        this.screen = screen;
        return this;
    }

    /**
     * Each call sends again with the current fields, because nothing is reset after sending.
     */
    public void send() {
        connector.sendEvent(this);
    }

    public EventActionCreator setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        // setScreen must run first, because screen.getEventName() is called here. The value part
        // appears only when value is non-empty, e.g. "(screen=S, category=C, action=A, value=V)".
        return String.format(Locale.getDefault(), "(screen=%s, category=%s, action=%s%s)",
                screen.getEventName(),
                category,
                action,
                StringUtils.isEmpty(value) ? "" : ", value=" + value
        );
    }
}
