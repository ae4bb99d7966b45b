/*
 * Contract through which helper code reaches the schedule detail screen: its hosting activity,
 * navigator, view binding, lifecycle owner and view model, plus operations to push a depth
 * fragment, refresh and check whether the screen is active.
 */
package com.nhn.android.calendar.feature.detail.base.ui;

import androidx.lifecycle.LifecycleOwner;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.databinding.ActivityScheduleDetailBinding;
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity;

import org.jetbrains.annotations.NotNull;

public interface ScheduleDetailActivityDelegate {
    @NotNull
    BaseActivity getActivity();

    @NotNull
    CalendarNavigator getCalendarNavigator();

    @NotNull
    ActivityScheduleDetailBinding getBinding();

    boolean isActive();

    void pushFragment(@NotNull DepthFragmentInfo fragmentInfo);

    void refresh();

    @NotNull
    LifecycleOwner getLifecycleOwner();

    @NotNull
    ScheduleDetailViewModel getViewModel();
}
