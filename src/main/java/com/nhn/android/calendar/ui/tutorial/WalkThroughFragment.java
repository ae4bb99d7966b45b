/*
 * Runs the walkthrough: a ViewPager shows one TutorialPageFragment per TutorialPage. Each selected
 * page restyles the chrome around the pager: the indicators, the title and description, the status
 * bar color, and which of the skip and start buttons is showable. Tapping skip or start stores
 * completion in TutorialPreferences, posts TutorialCompleted, pops the back stack and sends an
 * analytics event for the page that was showing. Separately, the bottom layout's height follows
 * the navigation bar reported by NavigationBarSupport.
 */
package com.nhn.android.calendar.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.nds.NdsEvents.Screen;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.support.NavigationBarSupport;
import com.nhn.android.calendar.ui.views.OvalView;

import java.util.List;

public class WalkThroughFragment extends BaseFragment {

    /**
     * Serves pages by position, and TutorialPageFragment reads the position back as a TutorialPage
     * ordinal, so the count must equal the number of constants.
     */
    private final class PagerAdapter extends FragmentStatePagerAdapter {

        private final int count = TutorialPage.values().length;

        PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            return TutorialPageFragment.newInstance(position);
        }

    }

    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.start_button) View startButton;
    @BindView(butterknife.R.id.title) TextView title;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.skip) View skip;
    @BindView(R.id.bottom_layout) View bottomLayout;
    /**
     * Indicator sizes in pixels: the selected icon uses width, height and radius, and the others
     * use a square of defaultIndicatorSize with radius 0.
     */
    @BindDimen(R.dimen.tutorial_default_indicator) int defaultIndicatorSize;
    @BindDimen(R.dimen.tutorial_selected_indicator_width) int selectIndicatorWidth;
    @BindDimen(R.dimen.tutorial_selected_indicator_height) int selectIndicatorHeight;
    @BindDimen(R.dimen.tutorial_selected_indicator_radius) int selectIndicatorRadius;

    /**
     * Order matters: updateIndicators highlights the icon whose list position equals the selected
     * page, so page_indicator1 must stay first.
     */
    @BindViews({
            R.id.page_indicator1,
            R.id.page_indicator2,
            R.id.page_indicator3,
            R.id.page_indicator4
    }) List<OvalView> pageIcons;


    @BindDimen(R.dimen.tutorial_bottom_layout_height) int bottomHeight;
    @BindColor(R.color.tutorial_indicator_color) int indicatorColor;

    @Override
    protected Screen getNdsScreen() {
        return Screen.WALK_THROUGH;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The callback passes the navigation bar's visibility and height, which updateBottomLayout
        // receives as fold and extraHeight.
        NavigationBarSupport.observeNavigationBarVisibility(getActivity(), (visible, navigationHeight) -> {
            updateBottomLayout(visible, navigationHeight);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walk_through, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NavigationBarSupport.observeNavigationBar(getActivity());
    }

    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int selectPage) {
        onPageChanged(selectPage);
    }

    /**
     * Both skip and start are bound here, so both end the tutorial the same way and differ only in
     * the analytics event that reportSkipOrStart picks.
     */
    @OnClick({R.id.skip, R.id.start_button})
    public void onSkipClicked() {
        // Completion is written before the event is posted, so code reacting to TutorialCompleted
        // already finds false stored under needToTutorial.
        TutorialPreferences.getInstance().markTutorialCompleted();
        EventBusProvider.post(new TutorialCompleted());
        popBackStack();

        // Reads the pager's current item, so it reports the page that was showing when the button
        // was tapped.
        reportSkipOrStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife(this, view);

        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));

        // Styles the first page directly, because the pager does not report a selection for its
        // initial item.
        onPageChanged(0);
    }



    private void updateSkipButton(TutorialPage tutorialPage) {
        // Skip is hidden on the last page, where the start button takes its place.
        ViewUtils.setInvisible(skip, TutorialPage.PAGE4 == tutorialPage);
    }

    private void updateStatusBarColor(TutorialPage tutorialPage) {
        // The color needs a view's context and the status bar needs the activity; without either,
        // the update is skipped.
        if (getActivity() == null || getView() == null) {
            return;
        }

        ApiCompatUtils.setStatusBarColor(getActivity(), tutorialPage.getBackgroundColor(getView()));
    }

    private void updateBottomLayout(boolean fold, int extraHeight) {
        // bottomLayout is null before binding and after unbinding, so a navigation bar callback at
        // those times does nothing.
        if (bottomLayout == null) {
            return;
        }

        // Example: bottomHeight 120 and extraHeight 48 give 120 when fold is true and 168 when it
        // is false.
        int currentHeight = bottomHeight + (fold ? 0 : extraHeight);
        bottomLayout.getLayoutParams().height = currentHeight;
        bottomLayout.requestLayout();
    }

    private void reportSkipOrStart() {
        int currentPage = viewPager.getCurrentItem();
        // Pages 1 to 3 each report a skip under their own category; page 4, where start is
        // offered, reports a start.
        if (currentPage == TutorialPage.PAGE1.ordinal()) {
            Nds.sendEvent(Screen.WALK_THROUGH, NdsEvents.Category.TUTORIAL_WEEK, NdsEvents.Action.SKIP);
        }
        else if (currentPage == TutorialPage.PAGE2.ordinal()) {
            Nds.sendEvent(Screen.WALK_THROUGH, NdsEvents.Category.TUTORIAL_DUAL, NdsEvents.Action.SKIP);
        }
        else if (currentPage == TutorialPage.PAGE3.ordinal()) {
            Nds.sendEvent(Screen.WALK_THROUGH, NdsEvents.Category.TUTORIAL_BRIEF, NdsEvents.Action.SKIP);
        }
        else if (currentPage == TutorialPage.PAGE4.ordinal()) {
            Nds.sendEvent(Screen.WALK_THROUGH, NdsEvents.Category.TUTORIAL_START, NdsEvents.Action.START);
        }
    }

    private void onPageChanged(int selectPage) {
        // selectPage must be 0 to 3; the pager's positions come from the same constant count.
        TutorialPage current = TutorialPage.values()[selectPage];
        updateIndicators(current, selectPage);
        updateTitleAndDescription(current);
        updateStatusBarColor(current);
        updateSkipButton(current);
        // Start appears only on PAGE4.
        ViewUtils.setVisibleOrGone(startButton, TutorialPage.PAGE4 == current);
    }

    private void updateIndicators(TutorialPage tutorialPage, int selectPage) {
        if (getView() == null) {
            return;
        }

        int index = 0;
        for (OvalView pageIcon : pageIcons) {
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) pageIcon.getLayoutParams();

            // Example: with page 2 selected, the third icon becomes selectIndicatorWidth by
            // selectIndicatorHeight, drawn in the page's color with selectIndicatorRadius. The
            // other three become defaultIndicatorSize squares in indicatorColor.
            layoutParams.width = (index == selectPage) ? selectIndicatorWidth : defaultIndicatorSize;
            layoutParams.height = (index == selectPage) ? selectIndicatorHeight : defaultIndicatorSize;

            pageIcon.setColor((index == selectPage) ? tutorialPage.getBackgroundColor(getView()) : indicatorColor);
            pageIcon.setRadius((index == selectPage) ? selectIndicatorRadius : 0);
            pageIcon.invalidate();
            // Reassigning the params makes the icon lay out again at its new size; invalidate
            // above redraws its new color and radius.
            pageIcon.setLayoutParams(layoutParams);

            index++;
        }
    }

    private void updateTitleAndDescription(TutorialPage tutorialPage) {
        title.setText(tutorialPage.getTitleResId());
        description.setText(tutorialPage.getDescResId());
    }

    public class ResizeAnimation extends Animation {
        final int heightDelta;
        int startHeight;
        View target;

        public ResizeAnimation(View v, int delta, int startHeight) {
            target = v;
            heightDelta = delta;
            this.startHeight = startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final int newHeight = (int) (startHeight + heightDelta * interpolatedTime);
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

}
