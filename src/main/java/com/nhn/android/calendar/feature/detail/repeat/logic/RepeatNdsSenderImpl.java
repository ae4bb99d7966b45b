/*
 * Sends Nds analytics events for actions on the repeat settings screen, and every event uses
 * screen EVENT_ADD_REPEAT. Back and save send category HEADER. The repeat type tabs send TAB. The
 * yearly lunar and repeat-end rows send LIST. The class holds no state, and RepeatFragmentModule
 * binds it as RepeatNdsSender.
 */
package com.nhn.android.calendar.feature.detail.repeat.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.model.repeat.RepeatType;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class RepeatNdsSenderImpl implements RepeatNdsSender {

    public static final int stabilityParameters = 0;

    @Inject
    public RepeatNdsSenderImpl() {
    }

    @Override
    public void onBackClicked() {
        Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_REPEAT,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.BACK
        );
    }

    @Override
    public void onSaveClicked() {
        Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_REPEAT,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.SAVE
        );
    }

    @Override
    public void onRepeatTypeSelected(@Nullable RepeatType type) {
        // A null type sends no event.
        if (type == null) {
            return;
        }
        // Only DAILY, WEEKLY, MONTHLY and YEARLY send an event, each with its matching action. For
        // example, WEEKLY sends EVENT_ADD_REPEAT, TAB, WEEKLY. Any other RepeatType value reaches
        // default and sends nothing.
        switch (type) {
            case DAILY:
                Nds.sendEvent(
                        NdsEvents.Screen.EVENT_ADD_REPEAT,
                        NdsEvents.Category.TAB,
                        NdsEvents.Action.DAILY
                );
                break;
            case WEEKLY:
                Nds.sendEvent(
                        NdsEvents.Screen.EVENT_ADD_REPEAT,
                        NdsEvents.Category.TAB,
                        NdsEvents.Action.WEEKLY
                );
                break;
            case MONTHLY:
                Nds.sendEvent(
                        NdsEvents.Screen.EVENT_ADD_REPEAT,
                        NdsEvents.Category.TAB,
                        NdsEvents.Action.MONTHLY
                );
                break;
            case YEARLY:
                Nds.sendEvent(
                        NdsEvents.Screen.EVENT_ADD_REPEAT,
                        NdsEvents.Category.TAB,
                        NdsEvents.Action.YEARLY
                );
                break;
            // Adding a new RepeatType value leaves it silent here until a case is added for it.
            default:
                break;
        }

    }

    /**
     * The lunar choice is a list row, so it uses LIST and its own action, unlike the YEARLY tab,
     * which uses TAB.
     */
    @Override
    public void onYearlyLunarClicked() {
        Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_REPEAT,
                NdsEvents.Category.LIST,
                NdsEvents.Action.YEARLY_LUNAR
        );
    }

    @Override
    public void onRepeatEndClicked() {
        Nds.sendEvent(
                NdsEvents.Screen.EVENT_ADD_REPEAT,
                NdsEvents.Category.LIST,
                NdsEvents.Action.REPEAT_END
        );
    }
}
