/*
 * Static entry points for one-time guides. Each Guide constant supplies its own need check,
 * completion write and dialog fragment, and the static methods here only delegate to them.
 * showGuideIfNeeded asks the constant first and hands its fragment to FragmentUtils only while the
 * guide is still needed.
 */
package com.nhn.android.calendar.ui.guide;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.ui.support.FragmentUtils;

public class GuideManager {

    /**
     * Every constant must override all three abstract methods, so adding a guide means adding a
     * constant with its own preference check, completion write and fragment factory.
     */
    public enum Guide {
        QUICK_STICKER {
            @Override
            boolean needToGuide() {
                return GuidePreferences.getInstance().isStickerGuideNeeded();
            }

            @Override
            void finishGuide() {
                GuidePreferences.getInstance().markStickerGuideDone();
            }

            @Override
            BaseGuideFragment getDialogFragment() {
                return QuickStickerGuideFragment.newInstance();
            }
        };

        abstract boolean needToGuide();

        abstract void finishGuide();

        abstract BaseGuideFragment getDialogFragment();

    }

    public static boolean isGuideNotNeeded(Guide guide) {
        return !needsGuide(guide);
    }

    public static boolean isGuideFragmentShown(Guide guide, FragmentManager fragmentManager) {
        // Builds a fresh fragment only to read its class, then asks FragmentUtils whether a
        // fragment of that class is present.
        return FragmentUtils.hasFragmentOfClass(fragmentManager, guide.getDialogFragment().getClass());
    }

    public static boolean needsGuide(Guide guide) {
        return guide.needToGuide();
    }

    public static boolean showGuideIfNeeded(Guide guide, FragmentManager fragmentManager) {
        if (!guide.needToGuide()) {
            return false;
        }
        FragmentUtils.showDialogIfAbsent(fragmentManager, guide.getDialogFragment());
        return true;
    }

}
