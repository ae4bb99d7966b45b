/*
 * Swaps the fragment inside R.id.content_layout when the schedule screen changes mode, choosing an
 * enter and exit animation pair from the direction of the change. Day, dual, week and month
 * switches pick their animations from a view type or a week grid alignment and then hand off to
 * FragmentUtils. Only replaceWithDayView skips animation and uses the replace-if-absent call.
 * switchDayViewType also tags its fragment with the view type name.
 */
package com.nhn.android.calendar.ui.main;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.main.day.DayViewFragment;
import com.nhn.android.calendar.ui.main.day.DayViewType;
import com.nhn.android.calendar.ui.main.dual.DualViewMainFragment;
import com.nhn.android.calendar.ui.main.week.WeekGridView;
import com.nhn.android.calendar.ui.support.FragmentUtils;

public class ScheduleViewAnimationUtils {
	private static void replaceWithAnimation(FragmentManager fragmentManager, @IdRes int containerViewId, Fragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim) {
		FragmentUtils.replaceFragmentWithAnimation(fragmentManager, containerViewId, fragment, enterAnim, exitAnim);
	}

	/**
	 * Places a day view for the given date without any animation, using the FragmentUtils call
	 * that replaces only when the fragment is absent.
	 */
	public static void replaceWithDayView(FragmentManager fragmentManager, DayViewType viewType, Datetime datetime) {
		Fragment fragment = DayViewFragment.newInstance(datetime, viewType);
		FragmentUtils.replaceFragmentIfAbsent(fragmentManager, R.id.content_layout, fragment);
	}

	static void replaceWithDualView(FragmentManager fragmentManager, WeekGridView.Align align) {
		int enterAnim;
		int exitAnim;
		// Any alignment other than LEFT, null included, takes the right-hand animations.
		if (align == WeekGridView.Align.LEFT) {
			enterAnim = R.anim.enter_week_to_day_left;
			exitAnim = R.anim.exit_week_to_day_left;
		} else {
			enterAnim = R.anim.enter_week_to_day_right;
			exitAnim = R.anim.exit_week_to_day_right;
		}
		replaceWithAnimation(fragmentManager, R.id.content_layout, new DualViewMainFragment(), enterAnim, exitAnim);
	}

	public static void switchDayViewType(FragmentManager fragmentManager, DayViewType viewType, Datetime datetime) {
		Fragment fragment = DayViewFragment.newInstance(datetime, viewType);

		int enterAnim;
		int exitAnim;
		// The animations follow the target type: moving to DAY_LIST plays the daytime-to-day pair,
		// and any other type plays the day-to-daytime pair.
		if (viewType == DayViewType.DAY_LIST) {
			enterAnim = R.anim.enter_daytime_to_day;
			exitAnim = R.anim.exit_daytime_to_day;
		} else {
			enterAnim = R.anim.enter_day_to_daytime;
			exitAnim = R.anim.exit_day_to_daytime;
		}

		// The tag is the enum constant's name, for example "DAY_LIST" or "TIME_LINE", so each day
		// view type gets its own tag.
		FragmentUtils.replaceFragmentWithTagAndAnimation(fragmentManager, R.id.content_layout, fragment, viewType.name(), enterAnim, exitAnim);
	}

	static void switchScheduleViewType(FragmentManager fragmentManager, ScheduleViewType viewType) {
		// WEEK plays the month-to-week pair, while every other schedule type, DUAL included, plays
		// week-to-month. In both cases the new fragment comes from the type itself.
		if (viewType == ScheduleViewType.WEEK) {
			replaceWithAnimation(fragmentManager, R.id.content_layout, viewType.createFragment(), R.anim.enter_month_to_week, R.anim.exit_month_to_week);
		} else {
			replaceWithAnimation(fragmentManager, R.id.content_layout, viewType.createFragment(), R.anim.enter_week_to_month, R.anim.exit_week_to_month);
		}
	}

	static void animateDayToWeek(FragmentManager fragmentManager, WeekGridView.Align align) {
		// A missing alignment falls back to LEFT, unlike replaceWithDualView, where null takes the
		// right-hand branch.
		if (align == null) {
			align = WeekGridView.Align.LEFT;
		}

		int enterAnim;
		int exitAnim;
		if (align == WeekGridView.Align.LEFT) {
			enterAnim = R.anim.enter_day_to_week_left;
			exitAnim = R.anim.exit_day_to_week_left;
		} else {
			enterAnim = R.anim.enter_day_to_week_right;
			exitAnim = R.anim.exit_day_to_week_right;
		}
		// Always lands on a new WEEK fragment, whatever the previous view was.
		replaceWithAnimation(fragmentManager, R.id.content_layout, ScheduleViewType.WEEK.createFragment(), enterAnim, exitAnim);
	}
}
