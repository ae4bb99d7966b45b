/*
 * Moves a guide through ready and finished states kept in GuidePreferences. setGuideReady marks
 * the guide ready unless it is already finished. showIfNeeded adds its dialog while the guide is
 * ready. The dialog's completeGuide then calls finishGuide. Preferences are fetched through the
 * Hilt singleton entry point on every call.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.datastore.GuidePreferences;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;

import dagger.hilt.EntryPoints;

public class GuideManager {

    static GuidePreferences getPreferences() {
        return loadPreferences();
    }

    private static GuidePreferences loadPreferences() {
        return EntryPoints.get(
            ContextLocator.getApplicationContext(),
            GuideManagerEntryPoint.class
        ).getGuidePreferences();
    }

    public static boolean isGuideFinished(final Guide guide) {
        return guide.isFinished();
    }

    public static boolean needToGuide2(final Guide guide) {
        return guide.needToGuide();
    }

    public static void setGuideReady(final Guide guide) {
        guide.setReady();
    }

    /**
     * Returns true only when a dialog was added. needToGuide reads only the ready flag, not the
     * finished flag.
     */
    public static boolean showIfNeeded(final Guide guide, final FragmentManager fragmentManager) {
        if (!guide.needToGuide()) {
            return false;
        }

        FragmentUtils.addDialogFragmentWithDefaultTag(fragmentManager, guide.getDialogFragment());
        return true;
    }

    public enum Guide {

        DOUBLE_TAP_TOOLTIP {
            @Override
            boolean isFinished() {
                return getPreferences().isTooltipFinished();
            }

            @Override
            boolean needToGuide() {
                return getPreferences().isTooltipReady();
            }

            @Override
            void setReady() {
                // After markTooltipFinished, this check makes setReady write nothing, so a
                // completed tooltip is not marked ready again along this path.
                if (isFinished()) {
                    return;
                }
                getPreferences().markTooltipReady();
            }

            @Override
            GuideFragment getDialogFragment() {
                // Builds the dialog through the Kotlin companion factory of
                // DoubleTapTooltipDialogFragment.
                return DoubleTapTooltipDialogFragment.Companion.newInstance();
            }

            @Override
            void finishGuide() {
                getPreferences().markTooltipFinished();
            }
        };

        abstract boolean isFinished();

        abstract boolean needToGuide();

        abstract void setReady();

        abstract GuideFragment getDialogFragment();

        abstract void finishGuide();
    }

}
