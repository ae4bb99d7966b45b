/*
 * Sends one Nds analytics event for each repeat-end screen action, and every event uses screen
 * EVENT_ADD_REPEAT_END. The header buttons, back and save, send category HEADER. The two end
 * choices, repeat count and repeat until, send category LIST. The class holds no state, so one
 * instance can serve any caller. RepeatFragmentModule binds it as RepeatEndNdsSender.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

import javax.inject.Inject;

@StabilityInferred(parameters = 1)
public final class RepeatEndNdsSenderImpl implements RepeatEndNdsSender {

    public static final int stabilityParameters = 0;

    @Inject
    public RepeatEndNdsSenderImpl() {
    }

    @Override
    public void onBackClicked() {
        Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_REPEAT_END,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.BACK
        );
    }

    @Override
    public void onSaveClicked() {
        Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_REPEAT_END,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.SAVE
        );
    }

    @Override
    public void onRepeatCountClicked() {
        // Repeat count and repeat until are list rows, which is why they use LIST rather than
        // HEADER.
        Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_REPEAT_END,
                NdsEvents.Category.LIST,
                NdsEvents.Action.REPEAT_COUNT
        );
    }

    @Override
    public void onRepeatUntilClicked() {
        Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_REPEAT_END,
                NdsEvents.Category.LIST,
                NdsEvents.Action.REPEAT_UNTIL
        );
    }
}
