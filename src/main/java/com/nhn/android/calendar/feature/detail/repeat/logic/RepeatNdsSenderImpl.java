package com.nhn.android.calendar.feature.detail.repeat.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.model.repeat.RepeatType;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * Every event uses screen EVENT_ADD_REPEAT. Back and save use HEADER, the repeat-type tabs use
 * TAB, and the lunar and end rows use LIST. Holds no state, so one instance can serve every
 * caller.
 */
@StabilityInferred(parameters = 1)
public final class RepeatNdsSenderImpl implements RepeatNdsSender {

    public static final int stabilityParameters = 0;

    @Inject
    public RepeatNdsSenderImpl() {
    }

    @Override
    public void onBackClicked() {
        Nds.send(
                NdsEvents.Screen.EVENT_ADD_REPEAT,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.BACK,
                null,
                8,
                null
        );
    }

    @Override
    public void onSaveClicked() {
        Nds.send(
                NdsEvents.Screen.EVENT_ADD_REPEAT,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.SAVE,
                null,
                8,
                null
        );
    }

    @Override
    public void onRepeatTypeSelected(@Nullable RepeatType type) {
        // With no repeat type selected, nothing is sent.
        if (type == null) {
            return;
        }
        // Only DAILY, WEEKLY, MONTHLY and YEARLY send an event. Any other RepeatType value reaches
        // default and is dropped, so a new type needs its own case before it is tracked.
        switch (type) {
            case DAILY:
                Nds.send(
                        NdsEvents.Screen.EVENT_ADD_REPEAT,
                        NdsEvents.Category.TAB,
                        NdsEvents.Action.DAILY,
                        null,
                        8,
                        null
                );
                break;
            case WEEKLY:
                Nds.send(
                        NdsEvents.Screen.EVENT_ADD_REPEAT,
                        NdsEvents.Category.TAB,
                        NdsEvents.Action.WEEKLY,
                        null,
                        8,
                        null
                );
                break;
            case MONTHLY:
                Nds.send(
                        NdsEvents.Screen.EVENT_ADD_REPEAT,
                        NdsEvents.Category.TAB,
                        NdsEvents.Action.MONTHLY,
                        null,
                        8,
                        null
                );
                break;
            case YEARLY:
                Nds.send(
                        NdsEvents.Screen.EVENT_ADD_REPEAT,
                        NdsEvents.Category.TAB,
                        NdsEvents.Action.YEARLY,
                        null,
                        8,
                        null
                );
                break;
            default:
                break;
        }

    }

    @Override
    public void onYearlyLunarClicked() {
        // Lunar yearly uses its own action under LIST, separate from the YEARLY tab action.
        Nds.send(
                NdsEvents.Screen.EVENT_ADD_REPEAT,
                NdsEvents.Category.LIST,
                NdsEvents.Action.YEARLY_LUNAR,
                null,
                8,
                null
        );
    }

    @Override
    public void onRepeatEndClicked() {
        Nds.send(
                NdsEvents.Screen.EVENT_ADD_REPEAT,
                NdsEvents.Category.LIST,
                NdsEvents.Action.REPEAT_END,
                null,
                8,
                null
        );
    }
}
