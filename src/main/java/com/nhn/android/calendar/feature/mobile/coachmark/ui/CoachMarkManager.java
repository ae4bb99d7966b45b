/*
 * Decides whether each coach mark still needs showing, and shows it as a dialog. Each CoachMark
 * constant reads its own flag from CoachMarkPreferences, builds its own dialog fragment and
 * handles its own finishing. The preferences are looked up through a Hilt entry point on every
 * call and are never cached. showIfNeeded is the way in; the dialog's onDestroy later calls
 * finishCoachMark.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;

import dagger.hilt.EntryPoints;

public class CoachMarkManager {

    static CoachMarkPreferences getPreferences() {
        return loadPreferences();
    }

    /**
     * Needs the application context and the Hilt singleton component to be ready. The lookup is
     * repeated on each call.
     */
    private static CoachMarkPreferences loadPreferences() {
        return EntryPoints.get(
            ContextLocator.getApplicationContext(),
            CoachMarkManagerEntryPoint.class
        ).getCoachMarkPreferences();
    }

    public static boolean isCoachMarkDone(final CoachMark coachMark) {
        // The plain negation of needToCoachMark. For SCHEDULE it therefore follows
        // isScheduleCoachMarkShowing.
        return !needToCoachMark2(coachMark);
    }

    public static boolean needToCoachMark2(final CoachMark coachMark) {
        return coachMark.needToCoachMark();
    }

    /**
     * Returns true only when a dialog was added. For example, if BRIEFING's stored flag is false,
     * this returns false and adds nothing.
     */
    public static boolean showIfNeeded(final CoachMark coachMark, final FragmentManager fragmentManager) {
        if (!coachMark.needToCoachMark()) {
            return false;
        }

        FragmentUtils.addDialogFragmentWithDefaultTag(fragmentManager, coachMark.getDialogFragment());
        return true;
    }

    public enum CoachMark {

        SCHEDULE {
            @Override
            boolean needToCoachMark() {
                return getPreferences().isScheduleCoachMarkShowing();
            }

            @Override
            BaseCoachMarkFragment getDialogFragment() {
                return ScheduleCoachMarkFragment.newInstance();
            }

            @Override
            void finishCoachMark() {
            }
        },
        BRIEFING {
            @Override
            boolean needToCoachMark() {
                return getPreferences().isNeedToBriefingCoachMark();
            }

            @Override
            BaseCoachMarkFragment getDialogFragment() {
                return BriefingCoachMarkFragment.newInstance();
            }

            @Override
            void finishCoachMark() {
                // Once this flag is cleared, BRIEFING's needToCoachMark returns false and
                // showIfNeeded stops adding its dialog.
                getPreferences().setNeedToBriefingCoachMark(false);
            }
        };

        abstract boolean needToCoachMark();

        abstract BaseCoachMarkFragment getDialogFragment();

        abstract void finishCoachMark();
    }

}
