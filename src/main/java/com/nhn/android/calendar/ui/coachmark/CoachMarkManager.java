/*
 * Static entry point for coach marks. Each CoachMark constant ties a persisted "still needed" flag
 * in CoachMarkPreferences to a fragment factory. showCoachMarkIfNeeded checks the flag and shows
 * that fragment. The fragment's destruction later calls finishCoachMark, which writes false, so
 * later checks skip it.
 */
package com.nhn.android.calendar.ui.coachmark;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.ui.support.FragmentUtils;

public class CoachMarkManager {

    /**
     * "Shown" is simply the inverse of the needed flag. Once finishCoachMark has run, this returns
     * true.
     */
    public static boolean isCoachMarkShown(CoachMark coachMark) {
        return !needsCoachMark(coachMark);
    }

    /**
     * Builds a throwaway fragment only to learn its class, then asks whether the manager already
     * holds a fragment of that class.
     */
    public static boolean isCoachMarkFragmentShowing(CoachMark coachMark, FragmentManager fragmentManager) {
        return FragmentUtils.hasFragmentOfClass(fragmentManager, coachMark.getDialogFragment().getClass());
    }

    public static boolean needsCoachMark(CoachMark coachMark) {
        return coachMark.needToCoachMark();
    }

    /**
     * The return value reflects only the needed flag, not whether a new dialog was actually added.
     */
    public static boolean showCoachMarkIfNeeded(CoachMark coachMark, FragmentManager fragmentManager) {
        if (!coachMark.needToCoachMark()) {
            return false;
        }

        FragmentUtils.showDialogIfAbsent(fragmentManager, coachMark.getDialogFragment());

        return true;
    }

    /**
     * Each constant implements the three abstract methods with its own preference getter, setter
     * and fragment class. Adding a coach mark therefore needs a constant, matching preference
     * methods and a fragment.
     */
    public enum CoachMark {
        SCHEDULE {
            @Override
            boolean needToCoachMark() {
                return CoachMarkPreferences.getInstance().isScheduleCoachMarkNeeded();
            }

            @Override
            void finishCoachMark() {
                CoachMarkPreferences.getInstance().setScheduleCoachMarkNeeded(false);
            }

            @Override
            BaseCoachMarkFragment getDialogFragment() {
                return ScheduleCoachMarkFragment.newInstance();
            }
        },

        TODO {
            @Override
            boolean needToCoachMark() {
                return CoachMarkPreferences.getInstance().isTodoCoachMarkNeeded();
            }

            @Override
            void finishCoachMark() {
                CoachMarkPreferences.getInstance().setTodoCoachMarkNeeded(false);
            }

            @Override
            BaseCoachMarkFragment getDialogFragment() {
                return TodoCoachMarkFragment.newInstance();
            }
        },

        BRIEFING {
            @Override
            boolean needToCoachMark() {
                return CoachMarkPreferences.getInstance().isBriefingCoachMarkNeeded();
            }

            @Override
            void finishCoachMark() {
                CoachMarkPreferences.getInstance().setBriefingCoachMarkNeeded(false);
            }

            @Override
            BaseCoachMarkFragment getDialogFragment() {
                return BriefingCoachMarkFragment.newInstance();
            }
        },

        DUAL {
            @Override
            boolean needToCoachMark() {
                return CoachMarkPreferences.getInstance().isDualCoachMarkNeeded();
            }

            @Override
            void finishCoachMark() {
                CoachMarkPreferences.getInstance().setDualCoachMarkNeeded(false);
            }

            @Override
            BaseCoachMarkFragment getDialogFragment() {
                return DualCoachMarkFragment.newInstance();
            }
        };

        abstract boolean needToCoachMark();

        /**
         * Writes false to the constant's flag. CoachMarkPreferences.resetAllCoachMarks writes all
         * of them back to true.
         */
        abstract void finishCoachMark();

        /**
         * Returns a new fragment instance on every call, with its CoachMark already set in the
         * arguments.
         */
        abstract BaseCoachMarkFragment getDialogFragment();
    }

}
