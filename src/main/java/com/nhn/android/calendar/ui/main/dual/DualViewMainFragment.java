/*
 * Hosts the dual screen, with a month view and a day view in their own child containers and a
 * today button. It listens on the app event bus from onCreate to onDestroy. Bus events show or
 * hide the today button, or move the dualViewLayout's CoordinatorLayout behavior to its target or
 * reset position. The presenter is created in onCreate, before onViewCreated asks it whether to
 * add a month view at all.
 */
package com.nhn.android.calendar.ui.main.dual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.main.MainNdsScreen;
import com.nhn.android.calendar.ui.main.ScheduleMainFragment;
import com.nhn.android.calendar.ui.main.day.DayViewEvent;
import com.nhn.android.calendar.ui.main.day.DayViewMainFragment;
import com.nhn.android.calendar.ui.main.dual.behavior.DualViewBehavior;
import com.nhn.android.calendar.ui.main.dual.event.DualViewEvent;
import com.nhn.android.calendar.ui.main.event.TodayClickEvent;
import com.nhn.android.calendar.ui.main.month.MonthViewFragment;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.support.ViewBinder;
import com.squareup.otto.Subscribe;

public class DualViewMainFragment extends BaseFragment implements DualViewContract.View {

    /**
     * Set in onCreate, which must happen before addMonthViewFragment reads it during view
     * creation.
     */
    DualViewContract.Presenter presenter;

    @BindView(R.id.today_button)
    ImageView todayButton;

    private void initPresenter() {
        presenter = new DualViewPresenter(this);
    }

    /**
     * Looks in the activity, not this fragment's view, for the layout that carries the behavior.
     * It returns null when the fragment is detached or the activity has no dualViewLayout.
     */
    @Nullable
    private DualViewBehavior getDualViewBehavior() {
        if (getActivity() == null) {
            return null;
        }
        View dualViewLayout = getActivity().findViewById(R.id.dualViewLayout);

        if (dualViewLayout == null) {
            return null;
        }

        // The layout must sit in a CoordinatorLayout for this cast to succeed.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) dualViewLayout.getLayoutParams();

        return (DualViewBehavior) params.getBehavior();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Registration spans onCreate to onDestroy, so the @Subscribe methods below can be called
        // whenever the fragment exists, not only while its view is shown.
        EventBusProvider.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @OnClick(R.id.today_button)
    public void onTodayClicked() {
        // The button hides itself at once and is shown again by onShowTodayButton.
        todayButton.setVisibility(View.INVISIBLE);
        EventBusProvider.post(new TodayClickEvent());
        Nds.sendEvent(MainNdsScreen.getDualViewScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.TODAY);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.dual_main_fragment, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        bindButterKnife(this, view);

        setupChildFragments();
    }

    private void setupChildFragments() {
        addMonthViewFragment();
        addDayViewFragment();
    }

    private void addDayViewFragment() {
        replaceChildFragment(R.id.dayCalendarLayout, DayViewMainFragment.newInstance());
    }

    private void addMonthViewFragment() {
        // When the day view was reached from the week view, no month view is added and only the
        // day view container is filled.
        if (presenter.isDayViewFromWeekView()) {
            return;
        }
        replaceChildFragment(R.id.monthCalendarLayout, new MonthViewFragment());
    }

    private void showDualView() {
        // Without a behavior, for example when detached, the request is dropped. hideDualView
        // follows the same pattern with resetAndSnap.
        DualViewBehavior dualViewBehavior = getDualViewBehavior();
        if (dualViewBehavior != null) {
            dualViewBehavior.snapToTarget();
        }
    }

    private void hideDualView() {
        DualViewBehavior dualViewBehavior = getDualViewBehavior();
        if (dualViewBehavior != null) {
            dualViewBehavior.resetAndSnap();
        }
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        // While the drawer of a ScheduleMainFragment parent is open, screen logging reports the
        // menu screen instead of the month or dual screen.
        if (isInScheduleMainFragment()) {
            return NdsEvents.Screen.MENU;
        }
        return MainNdsScreen.getMonthOrDualScreen();
    }

    public boolean isInScheduleMainFragment() {
        // Any other parent, or none, counts as drawer closed.
        if (getParentFragment() instanceof ScheduleMainFragment) {
            return ((ScheduleMainFragment) getParentFragment()).isDrawerOpen();
        }
        return false;
    }

    @Subscribe
    public void onShowDualViewFromMonthView(DualViewEvent.ShowDualViewFromMonthView event) {
        showDualView();
    }

    @Subscribe
    public void onDualViewModeChanged(SettingEvents.DualViewModeChanged event) {
        // Only a mode change that asks for the month view collapses the dual view, and other
        // changes are ignored.
        if (event.isNeedToShowMonthView()) {
            hideDualView();
        }
    }

    @Subscribe
    public void onHideTodayButton(DayViewEvent.HideTodayButtonEvent event) {
        ViewUtils.setInvisible(todayButton, true);
    }

    @Subscribe
    public void onShowDualView(DualViewEvent.ShowDualView event) {
        showDualView();
    }

    @Subscribe
    public void onShowTodayButton(DayViewEvent.ShowTodayButtonEvent event) {
        ViewUtils.setVisibleOrGone(todayButton, true);
        // The image is picked from event.isAfter() each time the button is shown.
        ViewBinder.setTodayButtonImage(todayButton, event.isAfter());
    }
}
