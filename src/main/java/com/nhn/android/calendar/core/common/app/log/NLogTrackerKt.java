/*
 * Converts an EventLog into an NTracker ACE action by copying its screen, category, action and
 * value into the action's constructor.
 */
package com.nhn.android.calendar.core.common.app.log;

import com.navercorp.ntracker.ntrackersdk.NTracker;

import kotlin.jvm.functions.Function0;

public final class NLogTrackerKt {
    public static final NTracker.ACE.Action toNTrackerAction(EventLog $this$toNTrackerAction) {
        return createNTrackerAction($this$toNTrackerAction);
    }

    private static final NTracker.ACE.Action createNTrackerAction(EventLog eventLog) {
        String screen = eventLog.getScreen();

        String category = eventLog.getCategory();

        String action = eventLog.getAction();

        String value = eventLog.getValue();

        // The argument order must stay screen, category, action, value to match the constructor's
        // parameters.
        return new NTracker.ACE.Action(screen, category, action, value);
    }

    private static final void logDebugMessage(Function0<String> message) {
    }
}
