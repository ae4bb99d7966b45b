/*
 * Runs a walkthrough in a ViewPager whose pages come from TutorialPage. Each selected page sets
 * the indicator dots, the title and description text, the status bar color, and which of the skip
 * and start buttons shows. bindViews in onViewCreated injects the views, sizes and color before
 * the adapter is set and page 0 is selected, and every update method depends on that binding.
 * Tapping skip or start marks the tutorial completed, posts a TutorialSkipEvent, closes the
 * fragment and logs a per-page analytics event. A keyboard visibility monitor started in
 * onActivityCreated animates the bottom layout's height by the navigation bar height.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.analytics.AnalyticsLogger;
import com.nhn.android.calendar.common.analytics.LogCodes.ActionCode;
import com.nhn.android.calendar.common.analytics.LogCodes.AreaCode;
import com.nhn.android.calendar.common.analytics.LogCodes.ScreenCode;
import com.nhn.android.calendar.support.event.EventBus;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.support.util.StatusBarUtils;
import com.nhn.android.calendar.support.util.TimeZoneViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.helper.KeyboardVisibilityMonitor;
import com.nhn.android.calendar.ui.views.OvalView;

import java.util.List;

public class TutorialFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.start_button)
    View startButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.skip)
    View skip;
    @BindView(R.id.bottom_layout)
    View bottomLayout;
    /**
     * The dots in page order. updateIndicators matches them to pages by list index, so this id
     * order must follow the TutorialPage order.
     */
    @BindViews({ R.id.page_indicator1, R.id.page_indicator2, R.id.page_indicator3,
            R.id.page_indicator4 })
    List<OvalView> pageIcons;

    /**
     * Pixel sizes of an unselected and a selected dot, used for both width and height.
     */
    @BindDimen(R.dimen.tutorial_default_indicator)
    int defaultIndicatorSize;
    @BindDimen(R.dimen.tutorial_selected_indicator)
    int selectIndicatorSize;
    /**
     * Height of the bottom layout in pixels while the keyboard is open; animateBottomLayout adds
     * the navigation bar height when it is closed.
     */
    @BindDimen(R.dimen.tutorial_bottom_layout_height)
    int bottomHeight;
    @BindColor(R.color.tutorial_indicator_color)
    int indicatorColor;

    /**
     * Created once the activity exists; it calls animateBottomLayout with whether the keyboard is
     * open.
     */
    private KeyboardVisibilityMonitor visibilityMonitor;

    @Override
    protected ScreenCode getScreenCode() {
        return ScreenCode.WALK_THROUGH;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Must run first, because the adapter setup and selectPage both touch the bound fields.
        bindViews(this, v);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new TutorialPagerAdapter(getChildFragmentManager()));

        // Applies page 0's dots, texts, status bar and buttons directly, since onPageSelected only
        // runs on a selection change.
        selectPage(0);
    }

    /**
     * Skip and start share this handler. The completed flag is stored and the event posted before
     * the fragment closes, and the click is logged afterwards from the pager's current position.
     */
    @OnClick({ R.id.skip, R.id.start_button })
    public void onSkipClicked() {
        TutorialSettings.getInstance().setCompleted();
        EventBus.post(new TutorialSkipEvent());
        close();

        logWalkThroughClick();
    }

    /**
     * Compares the current position with each TutorialPage ordinal to pick an area code. The first
     * three pages log SKIP, and the last page logs its start area with STAR. A position matching
     * none of the four logs nothing.
     */
    private void logWalkThroughClick() {
        int currentPos = viewPager.getCurrentItem();

        ScreenCode screenCode = ScreenCode.WALK_THROUGH;
        AreaCode areaCode;
        ActionCode actionCode = ActionCode.SKIP;

        if (currentPos == TutorialPage.PAGE1.ordinal()) {
            areaCode = AreaCode.TUTORIAL_WEEK;
        } else if (currentPos == TutorialPage.PAGE2.ordinal()) {
            areaCode = AreaCode.TUTORIAL_DUAL;
        } else if (currentPos == TutorialPage.PAGE3.ordinal()) {
            areaCode = AreaCode.TUTORIAL_BRIEF;
        } else if (currentPos == TutorialPage.PAGE4.ordinal()) {
            areaCode = AreaCode.TUTORIAL_START;
            actionCode = ActionCode.STAR;
        } else {
            return;
        }

        AnalyticsLogger.log(screenCode, areaCode, actionCode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here rather than in onViewCreated because it needs the hosting activity.
        visibilityMonitor = new KeyboardVisibilityMonitor(getActivity(),
                this::animateBottomLayout);
        visibilityMonitor.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial, container, false);
    }

    /**
     * Called by the binding's page-change listener each time the pager settles on a newly selected
     * page.
     */
    @OnPageChange(value = R.id.view_pager,
            callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        selectPage(position);
    }

    private void selectPage(int position) {
        // position must be a valid TutorialPage ordinal; a larger value throws
        // ArrayIndexOutOfBoundsException.
        TutorialPage page = TutorialPage.values()[position];
        updateIndicators(page, position);
        updateTexts(page);
        updateStatusBar(page);
        updateSkipButton(page);

        // Start shows only on PAGE4, the same page where updateSkipButton hides skip.
        TimeZoneViewUtils.setVisibleIf(startButton, page == TutorialPage.PAGE4);
    }

    private void updateSkipButton(TutorialPage page) {
        TimeZoneViewUtils.setGoneIf(skip, page == TutorialPage.PAGE4);
    }

    /**
     * Walks the dots with a running index. The dot at pos gets the selected size and the page's
     * color, and the others get the default size and the shared indicator color; for example, pos
     * 2 enlarges and recolors the third dot.
     */
    private void updateIndicators(TutorialPage page, int pos) {
        int count = 0;
        for (OvalView icon : pageIcons) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon
                    .getLayoutParams();

            layoutParams.width = count == pos ? selectIndicatorSize : defaultIndicatorSize;
            layoutParams.height = count == pos ? selectIndicatorSize : defaultIndicatorSize;

            icon.setColor(count == pos ? page.getColor() : indicatorColor);
            icon.invalidate();
            // Setting the params back makes the size change take effect on the next layout;
            // invalidate redraws the new color.
            icon.setLayoutParams(layoutParams);

            count++;
        }
    }

    private void updateStatusBar(TutorialPage page) {
        StatusBarUtils.setStatusBarColor(getActivity(), page.getColor());
    }

    private void updateTexts(TutorialPage page) {
        title.setText(page.getTitle());
        description.setText(page.getDescription());
    }

    /**
     * Changes a view's layout height linearly from startHeight by length over the animation: a
     * start of 120 with length -48 gives 96 halfway and 72 at the end. Each frame writes the
     * height and requests layout, and willChangeBounds reports true because the view's bounds
     * change.
     */
    public class HeightAnimation extends Animation {

        View target;
        final int heightDelta;
        int startHeight;

        public HeightAnimation(View target, int length, int startHeight) {
            this.target = target;
            heightDelta = length;
            this.startHeight = startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // The sum is truncated toward zero, so intermediate heights may be one pixel short.
            int newHeight = (int) (startHeight + heightDelta * interpolatedTime);
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * The target is bottomHeight when the keyboard is open and bottomHeight plus the navigation
     * bar height when it is closed; for example, 100 and 48 give 148. The animation starts from
     * the current height and moves by minus or plus the bar height.
     */
    private void animateBottomLayout(boolean isOpen) {
        int dstHeight = bottomHeight;
        if (!isOpen) {
            dstHeight += DensityUtils.getNavigationBarHeight();
        }

        // The monitor callback can arrive after unbind has nulled the field.
        if (bottomLayout == null) {
            return;
        }

        if (bottomLayout.getHeight() == dstHeight) {
            return;
        }

        HeightAnimation heightAnimation = new HeightAnimation(bottomLayout,
                                                              isOpen ? -DensityUtils
                                                                      .getNavigationBarHeight() : DensityUtils
                                                                      .getNavigationBarHeight(),
                                                              bottomLayout.getHeight()
        );
        // Runs for 250 ms after a 200 ms delay.
        heightAnimation.setDuration(250);
        heightAnimation.setStartOffset(200);

        bottomLayout.startAnimation(heightAnimation);
    }

    /**
     * The page count is fixed from TutorialPage when the adapter is built. Each page fragment is
     * made from its position alone, so FragmentStatePagerAdapter can destroy and recreate pages as
     * the user swipes.
     */
    private final class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        private final int pageCount;

        TutorialPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

            pageCount = TutorialPage.values().length;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            return TutorialPageFragment.newInstance(position);
        }
    }
}
