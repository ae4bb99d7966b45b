/*
 * Lists the four walkthrough screens in display order, each bundling a background color resource,
 * a screenshot drawable, and title and description string resources. The pager and page fragments
 * address a page by its ordinal, so the order of the constants is the order of the screens, and
 * reordering them changes which screen appears where. Only the background color is resolved here,
 * against the theme of a given view's context; the other getters return raw resource ids for
 * callers to load.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;

/**
 * 튜토리얼 페이지
 */
public enum TutorialPage {

    PAGE1(R.color.tutorial_page1_background, R.drawable.tutorial_screen_1, R.string.tutorial_page1_title, R.string.tutorial_page1_desc),
    PAGE2(R.color.tutorial_page2_background, R.drawable.tutorial_screen_2, R.string.tutorial_page2_title, R.string.tutorial_page2_desc),
    PAGE3(R.color.tutorial_page3_background, R.drawable.tutorial_screen_3, R.string.tutorial_page3_title, R.string.tutorial_page3_desc),
    PAGE4(R.color.tutorial_page4_background, R.drawable.tutorial_screen_4, R.string.tutorial_page4_title, R.string.tutorial_page4_desc);

    /**
     * Holds a color resource id, not a color value; getBackgroundColor resolves it through the
     * anchor view's context.
     */
    @ColorRes
    private final int backgroundColor;

    @DrawableRes
    private final int imageResId;

    @StringRes
    private final int titleResId;

    @StringRes
    private final int descResId;

    TutorialPage(int backgroundColor, int imageResId, int titleResId, int descResId) {
        this.backgroundColor = backgroundColor;
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.descResId = descResId;
    }

    @ColorInt
    public int getBackgroundColor(View anchorView) {
        return ThemeResourceUtils.getColor(anchorView.getContext(), backgroundColor);
    }

    @StringRes
    public int getDescResId() {
        return descResId;
    }

    public @DrawableRes
    int getImageResId() {
        return imageResId;
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }
}
