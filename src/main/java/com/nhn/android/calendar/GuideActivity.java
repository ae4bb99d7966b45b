/*
 * Shows a four-page guide in a ViewPager and reports to the caller whether the user completed it
 * (RESULT_OK) or left with back (RESULT_NONE). Pages come from GuidePageFactory through a
 * FragmentStatePagerAdapter. The previous and next containers move one page at a time and stop at
 * either end. A single tap advances the guide, and on the last page it finishes. onCreate must
 * bind the views before the pager and the start button text are set up, and it hands the activity
 * to the layout and page-change listeners.
 */
package com.nhn.android.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class GuideActivity extends FragmentActivity {
    /**
     * 0 has the same value as Activity.RESULT_CANCELED, so the caller sees a back press as a
     * cancel.
     */
    public static final int RESULT_NONE = 0;

    @BindView(R.id.guide_prev_button)
    View prevButton;

    @BindView(R.id.guide_next_button)
    View nextButton;

    @BindView(R.id.guide_prev_button_container)
    View prevContainer;

    @BindView(R.id.guide_next_button_container)
    View nextContainer;

    @BindView(R.id.guide_view_pager)
    ViewPager viewPager;

    @BindView(R.id.start_calendar_button)
    Button guideStartText;

    private PagerAdapter pagerAdapter;

    private class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * nextPageIndex and the tap listener compare against PAGE_COUNT - 1 to detect the last
         * page, index 3.
         */
        public static final int PAGE_COUNT = 4;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to 3, the range set by getCount.
            return GuidePageFactory.createPage(position);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

    }

    private void setStartButtonText() {
        String startText = getString(R.string.guide_start_calendar);
        // Replaces the default label when DensityUtils.isWorksCalendar() is true.
        if (DensityUtils.isWorksCalendar()) {
            startText = getString(R.string.guide_start_works_calendar);
        }

        guideStartText.setText(startText);
    }

    /**
     * Clamps at the last page, so with 4 pages current 1 gives 2 and current 3 stays 3.
     */
    private int nextPageIndex() {
        int currentIndex = viewPager.getCurrentItem();
        if (currentIndex == pagerAdapter.getCount() - 1) {
            return currentIndex;
        }

        return ++currentIndex;
    }

    /**
     * Clamps at 0, so current 2 gives 1 and current 0 stays 0.
     */
    private int previousPageIndex() {
        int currentIndex = viewPager.getCurrentItem();
        if (currentIndex == 0) {
            return currentIndex;
        }

        return --currentIndex;
    }

    private static final float swipeThreshold = 0.074f;

    /**
     * A tap on pages 0 to 2 moves forward one page, and a tap on page 3 ends the guide with
     * RESULT_OK; it returns the superclass value and does not consume the event.
     */
    private class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (viewPager.getCurrentItem() < pagerAdapter.getCount() - 1) {
                viewPager.setCurrentItem(nextPageIndex());
            } else {
                finishWithResult();
            }

            return super.onSingleTapUp(e);
        }
    }

    /**
     * Public so that code outside the activity, such as its listeners, can end the guide with a
     * success result.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed(), which finishes the activity.
        setResult(RESULT_NONE);
        super.onBackPressed();
    }

    @OnClick({ R.id.guide_prev_button_container, R.id.guide_next_button_container })
    public void onClickGuideButton(View clickedView) {
        // Both containers share this handler, and the view id decides the direction.
        switch (clickedView.getId()) {
        case R.id.guide_prev_button_container:
            viewPager.setCurrentItem(previousPageIndex());
            break;
        case R.id.guide_next_button_container:
            viewPager.setCurrentItem(nextPageIndex());
            break;
        }
    }

    @OnClick(R.id.start_calendar_button)
    public void onClickStartCalendar(View startButton) {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.guide_layout);
        // Binding must follow setContentView, because the views are looked up in that layout, and
        // it must come before viewPager is used.
        ButterKnife.bind(this);

        // A limit of 4 covers all other pages of the four, so every page fragment stays alive
        // while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Needs guideStartText, so it runs after binding.
        setStartButtonText();

        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
    }
}
