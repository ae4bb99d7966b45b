/*
 * Swaps the fragment in R.id.content_layout between the day list view and the time view for a
 * given date. Both entry points build the fragment through createViewFragment and tag it with the
 * view type's name, so each type gets its own tag. replaceView replaces the current content with
 * no animation, while replaceViewWithAnimation adds the new fragment with an enter and exit
 * animation pair chosen by the type.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.model.setting.DayViewType;
import com.nhn.android.calendar.feature.main.day.ui.DayViewFragment;
import com.nhn.android.calendar.feature.main.day.ui.time.TimeViewFragment;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;

public class ScheduleViewAnimationUtils {
    
    public static void replaceView(FragmentManager manager, DayViewType viewType, 
                                   Datetime datetime) {
        Fragment newFragment = createViewFragment(viewType, datetime);
        FragmentUtils.replaceFragmentWithTag(manager, R.id.content_layout, newFragment, viewType.name());
    }

    public static void replaceViewWithAnimation(FragmentManager manager, DayViewType viewType,
                                                Datetime datetime) {
        Fragment newFragment = createViewFragment(viewType, datetime);
        // DAY_LIST picks the daytime_to_day enter and exit animations; any other value picks the
        // day_to_daytime pair.
        int enterAnimation = viewType == DayViewType.DAY_LIST ? 
            R.anim.enter_daytime_to_day : R.anim.enter_day_to_daytime;
        int exitAnimation = viewType == DayViewType.DAY_LIST ? 
            R.anim.exit_daytime_to_day : R.anim.exit_day_to_daytime;
            
        FragmentUtils.addFragmentWithTagAndAnimation(manager, R.id.content_layout, newFragment, viewType.name(), 
                                                    enterAnimation, exitAnimation);
    }

    /**
     * Any value other than DAY_LIST, TIME_LINE included, yields a TimeViewFragment.
     */
    private static Fragment createViewFragment(DayViewType viewType, Datetime datetime) {
        return viewType == DayViewType.DAY_LIST ? 
            DayViewFragment.newInstance(datetime) : TimeViewFragment.newInstance(datetime);
    }
}
