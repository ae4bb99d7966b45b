/*
 * Chooses schedule and date colors for each calendar view. An instance holds a context, a text
 * color set chosen at creation, and the app's category color support. getStyle returns one of four
 * inner ScheduleUiTheme styles (month, week, day and timeline), each created on first use and
 * cached for the instance. The styles share the outer helpers and differ mainly in whether the
 * category color fills the background or colors the text.
 */
package com.nhn.android.calendar.support.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.schedule.AnnualUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

public class ScheduleUiThemeColor {

	private final Context context;
	private final ScheduleUiTextColor textColor;
	private final CategoryColorSupport categoryColorSupport;

	private ScheduleUiThemeColor(Context context, ScheduleUiTextColor textColor) {
		this.context = context;
		this.textColor = textColor;
		this.categoryColorSupport = AppThemeColorSupport.getCategoryColorSupport();
	}

	protected static ScheduleUiThemeColor create(Context context) {
		return new ScheduleUiThemeColor(context, ScheduleUiTextColor.create(context));
	}

	static ScheduleUiThemeColor createWithWhiteBackgroundOption(Context context, boolean useCoolWhite) {
		// Cool white selects a separate text color set, which then supplies the default, holiday,
		// wait and per-category text colors for every style of this instance.
		ScheduleUiTextColor textColor = useCoolWhite ? ScheduleUiTextColor.createCoolWhite(context) : ScheduleUiTextColor.createNormal(context);
		return new ScheduleUiThemeColor(context, textColor);
	}

	@ColorInt
	public int getThemeColor(int color) {
		return UiColorSupport.getThemedColor(context, color);
	}

	@ColorInt
	private int getTextColorById(int colorId) {
		return getThemeColor(colorId);
	}

	@ColorInt
	private int getHolidayBackgroundColor(UIEventResource schedule) {
		return ((AnnualUIResource) schedule).isHoliday() ? ThemeResourceUtils.getColor(context, R.color.theme_legal_holiday_alpha_5)
				: ThemeResourceUtils.getColor(context, R.color.theme_holiday_alpha_5);
	}

	@ColorInt
	private int getAnnualTextColor(UIEventResource annual) {
		return ((AnnualUIResource) annual).isHoliday() ? textColor.getHolidayTextColor() : textColor.getAnnualEventTextColor();
	}

	/**
	 * A Sunday with no holiday still gets the holiday text color, and so does a weekday that
	 * AnnualEventApp reports as a holiday.
	 */
	public int getDateTextColor(Datetime datetime) {
		return datetime.isSunday() || AnnualEventApp.isHoliday(datetime) ? textColor.getHolidayTextColor() : textColor.getDefaultTextColor();
	}

	/**
	 * Each style is created by its getter on first request and reused for the life of this
	 * instance.
	 */
	private ScheduleUiTheme monthStyle;
	private ScheduleUiTheme weekStyle;
	private ScheduleUiTheme dayStyle;
	private ScheduleUiTheme dayTimeStyle;

	private ScheduleUiTheme getDayStyle() {
		if (dayStyle == null) {
			dayStyle = new DayViewColorStyle();
		}
		return dayStyle;
	}

	private ScheduleUiTheme getDayTimeStyle() {
		if (dayTimeStyle == null) {
			dayTimeStyle = new DayTimeViewColorStyle();
		}
		return dayTimeStyle;
	}

	private ScheduleUiTheme getMonthStyle() {
		if (monthStyle == null) {
			monthStyle = new MonthViewColorStyle();
		}
		return monthStyle;
	}

	private ScheduleUiTheme getWeekStyle() {
		if (weekStyle == null) {
			weekStyle = new WeekViewColorStyle();
		}
		return weekStyle;
	}

	/**
	 * Multi-day schedules count as all-day even when their type is not ALLDAY.
	 */
	private boolean isAllDay(UIEventResource schedule) {
		return schedule.getType() == ScheduleType.ALLDAY || schedule.isDays();
	}

	private boolean isAllDayOrTodo(UIEventResource schedule) {
		return isAllDay(schedule) || schedule.getType() == ScheduleType.TODO;
	}

	private boolean isAnniversary(UIEventResource schedule) {
		return schedule.getType() == ScheduleType.ANNIVERSARY;
	}

	private boolean isAnnual(UIEventResource schedule) {
		// Both checks are needed: the type alone does not make the AnnualUIResource casts in the
		// holiday helpers valid.
		return schedule.getType() == ScheduleType.ANNUAL && schedule instanceof AnnualUIResource;
	}

	private class MonthViewColorStyle implements ScheduleUiTheme {
		@Override
		public int getBackgroundColor(UIEventResource uiSchedule) {
			if (isAnnual(uiSchedule)) {
				return getHolidayBackgroundColor(uiSchedule);
			}
			return categoryColorSupport.getColor(uiSchedule.getCategoryColorId());
		}

		@Override
		public int getTextColor(UIEventResource schedule) {
			if (isAnnual(schedule)) {
				return ScheduleUiThemeColor.this.getAnnualTextColor(schedule);
			}
			if (isAllDayOrTodo(schedule) || isAnniversary(schedule)) {
				return getTextColorById(schedule.getCategoryColorId());
			}
			return textColor.getDefaultTextColor();
		}

		@Override
		public int getCategoryColor(UIEventResource schedule) {
			return categoryColorSupport.getColor(schedule.getCategoryColorId());
		}

		@Override
		public int getComponentColorWithWhiteBackground(int categoryColorId) {
			return 0;
		}

		@Override
		public Context getContext() {
			return context;
		}
	}

	/**
	 * Week view fills only all-day-like schedules with the category color and leaves timed
	 * schedules on white.
	 */
	private class WeekViewColorStyle implements ScheduleUiTheme {

		private boolean isAllDayLike(UIEventResource schedule) {
			return schedule.getType() == ScheduleType.ALLDAY || schedule.isDays() || schedule.getType() == ScheduleType.ANNIVERSARY || schedule.getType() == ScheduleType.ANNUAL;
		}

		@Override
		public int getBackgroundColor(UIEventResource schedule) {
			if (isAnnual(schedule)) {
				return getHolidayBackgroundColor(schedule);
			}
			if (isAllDayLike(schedule)) {
				return categoryColorSupport.getColor(schedule.getCategoryColorId());
			}
			return Color.WHITE;
		}

		@Override
		public int getTextColor(UIEventResource schedule) {
			if (isAnnual(schedule)) {
				return ScheduleUiThemeColor.this.getAnnualTextColor(schedule);
			}
			if (isAllDay(schedule) || isAnniversary(schedule)) {
				return getTextColorById(schedule.getCategoryColorId());
			}
			// Reached by a schedule typed ANNUAL that is neither an AnnualUIResource nor
			// multi-day. It fails both checks above, so it gets white text on its category-colored
			// background.
			if (isAllDayLike(schedule)) {
				return Color.WHITE;
			}
			return textColor.getDefaultTextColor();
		}

		@Override
		public int getCategoryColor(UIEventResource schedule) {
			return categoryColorSupport.getColor(schedule.getCategoryColorId());
		}

		@Override
		public int getComponentColorWithWhiteBackground(int categoryColorId) {
			return 0;
		}

		@Override
		public Context getContext() {
			return context;
		}
	}

	/**
	 * Day list draws every schedule on white, so categories show through the text color instead,
	 * taken from the text set's per-category array.
	 */
	private class DayViewColorStyle implements ScheduleUiTheme {
		@Override
		public int getBackgroundColor(UIEventResource uiSchedule) {
			return Color.WHITE;
		}

		@Override
		public int getTextColor(UIEventResource schedule) {
			if (isAnnual(schedule)) {
				return ScheduleUiThemeColor.this.getAnnualTextColor(schedule);
			}
			// Wait status comes after the annual check but outranks category coloring.
			if (schedule.isWait()) {
				return textColor.getWaitTextColor();
			}
			return isAllDayOrTodo(schedule) || isAnniversary(schedule)
					? getComponentColorWithWhiteBackground(schedule.getCategoryColorId())
					: textColor.getDefaultTextColor();
		}

		@Override
		public int getCategoryColor(UIEventResource schedule) {
			if (isAnnual(schedule)) {
				return getHolidayBackgroundColor(schedule);
			}
			return categoryColorSupport.getColor(schedule.getCategoryColorId());
		}

		@Override
		public int getComponentColorWithWhiteBackground(int categoryColorId) {
			// The category id is mapped to an index into the text color array, and that index must
			// lie within the array or the lookup throws.
			int colorIndex = categoryColorSupport.getColorIndex(categoryColorId);
			return textColor.getCategoryTextColors()[colorIndex];
		}

		@Override
		public Context getContext() {
			return context;
		}
	}

	/**
	 * Timeline blocks reuse the day style's category colors and its white-background text lookup.
	 * Non-wait schedules are filled with the category color, while waiting ones become white
	 * blocks with category-colored text.
	 */
	private class DayTimeViewColorStyle extends DayViewColorStyle {

		@Override
		public int getTextColor(UIEventResource schedule) {
			return schedule.isWait()
					? getComponentColorWithWhiteBackground(schedule.getCategoryColorId())
					: ScheduleUiThemeColor.this.getTextColorById(schedule.getCategoryColorId());
		}

		@Override
		public int getBackgroundColor(UIEventResource uiSchedule) {
			if (uiSchedule.isWait()) {
				return Color.WHITE;
			}
			if (isAnnual(uiSchedule)) {
				return getHolidayBackgroundColor(uiSchedule);
			}
			return categoryColorSupport.getColor(uiSchedule.getCategoryColorId());
		}
	}

	/**
	 * Any type other than WEEK, DAY or TIMELINE, including null, falls back to the month style.
	 */
	public ScheduleUiTheme getStyle(ScheduleUiThemeType uiThemeType) {
		if (uiThemeType == ScheduleUiThemeType.WEEK) {
			return getWeekStyle();
		} else if (uiThemeType == ScheduleUiThemeType.DAY) {
			return getDayStyle();
		} else if (uiThemeType == ScheduleUiThemeType.TIMELINE) {
			return getDayTimeStyle();
		}

		return getMonthStyle();
	}
}
