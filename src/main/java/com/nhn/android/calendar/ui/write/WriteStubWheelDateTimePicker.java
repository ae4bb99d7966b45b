/*
 * Wraps a WheelDateTimePicker that expands below a field on the write screen, and turns its wheels
 * into a Datetime. Each constructor binds the picker, applies the theme colors and measures its
 * height after the first layout, then leaves it GONE. The first constructor passes no
 * writeListener, so the scroll-view steps guarded by null checks are skipped there. handleBack
 * applies the chosen DateType to pick which wheels show. animatePickerShow then grows the picker
 * from 0 to the measured height, stops the outer scroll view from scrolling and scrolls it to the
 * stored offset. refreshButtons and enterEditMode collapse the picker and let the scroll view
 * scroll again. The picker counts months from 1 and Datetime from 0, so the setters add 1 and
 * getStubValue subtracts 1.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.control.HeightEvaluator;
import com.nhn.android.calendar.ui.picker.datepicker.WheelDateTimePicker;

public class WriteStubWheelDateTimePicker extends WriteStub implements StubListener {

	private WheelDateTimePicker picker;

	/**
	 * Stays 0 until the first global layout; while it is 0, animatePickerShow skips the animation.
	 */
	private int pickerHeight;

	/**
	 * Scroll offsets given to the outer scroll view when the picker finishes showing.
	 */
	private float scrollX;
	// -1 means the scroll position has not been set yet
	private float scrollY = -1;

	/**
	 * With ALL, applyDateType leaves each wheel's visibility as the individual setters left it.
	 */
	private DateType dateType = DateType.ALL;
	private WriteType writeType = WriteType.EVENT;

	/**
	 * Each value names the set of wheels that applyDateType shows.
	 */
	public enum DateType {
		ALL(),
		YEAR_MONTH_DAY,
		YEAR_MONTH_DAY_AM_PM_HOUR_MIN,
		AM_PM_HOUR_MIN;
	}

	/**
	 * There is no writeListener here, so writeType comes from the argument.
	 */
	public WriteStubWheelDateTimePicker(Context context, AppCompatActivity activity, View stubInflate, WriteType writeType) {
		super(context, activity, null, null);
		this.writeType = writeType;
		bindPicker(stubInflate);
	}

	public WriteStubWheelDateTimePicker(Context context, View stubInflate, AppCompatActivity activity, WriteListener writeListener,
			OnWriteActivityModeListener writeStubModeListener) {
		super(context, activity, writeListener, writeStubModeListener);
		if (this.writeListener != null) {
			writeType = this.writeListener.getWriteType();
		}
		bindPicker(stubInflate);
	}

	/**
	 * This constructor inflates the picker's ViewStub itself instead of receiving a view.
	 */
	public WriteStubWheelDateTimePicker(Context context, AppCompatActivity activity, WriteListener writeListener,
			OnWriteActivityModeListener writeStubModeListener) {
		super(context, activity, writeListener, writeStubModeListener);
		if (this.writeListener != null) {
			writeType = this.writeListener.getWriteType();
		}
		initPicker();
	}

	private void measurePickerHeight() {
		// Reads the measured height during the first global layout, sets the picker GONE, and
		// removes the listener so it runs only once per call.
		picker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				picker.setVisibility(View.VISIBLE);
				pickerHeight = picker.getMeasuredHeight();
				picker.setVisibility(View.GONE);
				DisplayUtils.removeGlobalLayoutListener(picker, this);
			}
		});
	}

	private void hidePicker(boolean animate) {
		// Lets the outer scroll view scroll and pass touch events to children again, undoing
		// prepareShow, before the collapse.
		if (writeListener != null) {
			writeListener.getScrollView().setScrollingEnabled(true);
			writeListener.getScrollView().setSendEventToChild(true);
		}
		collapseWheels();
		animatePickerHide(animate);
	}

	private void initPicker() {
		if (picker == null) {
			bindPicker(writeListener.inflateViewStub(R.id.write_wheel_date_time_picker_edit_stub));
		}
	}

	private void bindPicker(View stubInflate) {
		// A second bind keeps the first picker but still reapplies the colors and measures again.
		if (picker == null) {
			picker = stubInflate.findViewById(R.id.wheel_date_picker);
			if (writeListener != null) {
				writeType = writeListener.getWriteType();
			}
			picker.setWriteType(writeType);
		}
		refreshHeaderTint();
		measurePickerHeight();
	}

	private void setPickerHidden() {
		picker.setVisibility(View.GONE);
	}

	private void resetWheels() {
		collapseWheels();
	}

	private void applyScroll(float scrollByX, float scrollByY) {
		setScrollPosition(scrollByX, scrollByY);
	}

	private void prepareShow() {
		// Stops scrolling and event forwarding on the outer scroll view while the picker is open;
		// hidePicker turns both back on.
		collapseWheels();
		picker.setVisibility(View.VISIBLE);
		if (writeListener != null) {
			writeListener.getScrollView().setScrollingEnabled(false);
			writeListener.getScrollView().setSendEventToChild(false);
		}
	}

	private void collapseWheels() {
		// Stops any wheel still in motion so its value settles before the picker opens or closes.
		if (picker.isAnyWheelScrolling()) {
			picker.cancelScrolling();
		}
	}

	public void setTimeZoneVisibility(int visibility) {
		picker.setTimeZoneVisibility(visibility);
	}

	@Override
	public void editStart() {

	}

	@Override
	protected Object getStubValue() {
		// The lunar path builds the date from the 1-based wheel values and the leap flag and
		// leaves out hour and minute. The solar path subtracts 1 from the month, so wheel month 3
		// becomes Datetime month 2.
		if (isLunarMode()) {
			LunarDatetime lunarDatetime =
					new LunarDatetime(getYear(), getMonth(), getDay(), isLeapMonth());
			return lunarDatetime.toDatetime();
		}
		return new Datetime(getYear(), getMonth() - 1, getDay(), getHour(), getMinute());
	}

	@Override
	protected boolean isEditable() {
		return false;
	}

	@Override
	protected void bindEvent(EventData event) {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected View getStubView2() {
		return picker;
	}

	public void setAllDayVisibility(int visibility) {
		if (picker != null)
			picker.setAllDayVisibility(visibility);
	}

	public void setAmPmVisibility(int visibility) {
		// The AM/PM margin follows the AM/PM wheel: VISIBLE shows both, any other value hides the
		// margin.
		setAmPmVisibilityAndMargin(visibility, visibility == View.VISIBLE);
	}

	public void setAmPmVisibilityAndMargin(int visibility, boolean showMargin) {
		picker.setAmPmVisibility(visibility);
		picker.setAmPmMarginVisibility(showMargin ? View.VISIBLE : View.GONE);
	}

	public void setLunarChecked(boolean checked) {
		// The lunar flag is set before the picker toggles its calendar mode.
		picker.setCheckLunar(checked);
		picker.toggleLunarCalendar();
	}

	public void setDateType(DateType dateType) {
		this.dateType = dateType;
	}

	public void setDayVisibility(int visibility) {
		picker.setDayVisibility(visibility);
	}

	public void setHourMarginVisibility(int visibility) {
		picker.setHourMarginVisibility(visibility);
	}

	@Override
	protected void handleBack() {
		// Opening the picker goes through applyDateType, so the wheel layout is set each time it
		// opens.
		applyDateType(true);
	}

	@Override
	protected void enterEditMode() {
		// Leaving this stub collapses the picker with animation.
		cancelPicker(true);
	}

	public void setHourVisibility(int visibility) {
		picker.setHourVisibility(visibility);
	}

	public void setLeapVisibility(int visibility) {
		picker.setLeapVisibility(visibility);
	}

	public void setLunarVisibility(int visibility) {
		picker.setLunarVisibility(visibility);
	}

	public void setMinMarginVisibility(int visibility) {
		picker.setMinMarginVisibility(visibility);
	}

	public void setMinVisibility(int visibility) {
		picker.setMinVisibility(visibility);
	}

	@Override
	protected void refreshHeaderTint() {
		super.refreshHeaderTint();
		// The theme supplies the background, selection line, selected text and shadow colors; the
		// option color comes from the base class's uiColor.
		int realCalColor = ContextCompat.getColor(context, R.color.theme_cal_sub);
		int realCalColorWithAlpha = ContextCompat.getColor(context, R.color.theme_cal_sub_alpha_50);
		int lineSubInfoColorWithAlpha40 = ContextCompat.getColor(context, R.color.theme_line_sub_info_alpha_40);
		int dateColor = ContextCompat.getColor(context, R.color.theme_date);
		picker.setBackgroundColor(realCalColor);
		picker.setSelectedLineColor(lineSubInfoColorWithAlpha40);
		picker.setSelectedTextColor(dateColor);
		picker.setShadowColor(realCalColorWithAlpha);
		picker.setOptionColor(uiColor);
	}

	public void setMonthVisibility(int visibility) {
		picker.setMonthVisibility(visibility);
	}

	public void setOptionVisibility(int visibility) {
		picker.setOptionVisibility(visibility);
	}

	/**
	 * Stores the offsets so a later applyDateType reuses them, then scrolls right away if there is
	 * a listener.
	 */
	public void setScrollPosition(float x, float y) {
		setScrollXOffset(x);
		setScrollYOffset(y);
		if (writeListener != null) {
			writeListener.getScrollView().scrollToOffset(x, y);
		}
	}

	public void setOnDateTimeChangeListener(WheelDateTimePicker.OnDateTimeChangeListener onDateTimeChangeListener) {
		if (picker != null) {
			picker.setOnDateTimeChangeListener(onDateTimeChangeListener);
		}
	}

	public void setYearVisibility(int visibility) {
		picker.setYearVisibility(visibility);
	}

	public void setDateTime(int year, int month, int day, int hour, int min, LunarType lunarType) {
		picker.setDateTime(year, month, day, hour, min, lunarType);
	}

	public void setLunarDateTime(int year, int month, int day, int hour, int min, boolean isLeap, LunarType lunarType) {
		picker.setDateTimeWithOptions(year, month, day, hour, min, isLeap, lunarType);
	}

	public void setDatetime(Datetime datetime) {
		// Sends false on, which setDatetimeOption routes to setDatetimeFull.
		setDatetimeOption(datetime, false);
	}

	public void setLunarDatetime(Datetime datetime, LunarType lunarType) {
		// Adds 1 to Datetime's 0-based month, so month 2 reaches the picker as 3.
		setDateTime(datetime.getYear(), datetime.getMonth() + 1,
				datetime.getDayOfMonth(), datetime.getHour(),
				datetime.getMinute(), lunarType);
	}

	public void setDatetimeOption(Datetime datetime, boolean includeAfterTime) {
		// true goes through setDateTime; false goes through setDateTimeWithOptions by way of
		// setDatetimeFull.
		if (includeAfterTime) {
			setLunarDatetime(datetime, LunarType.NOT_LUNAR);
		} else {
			setDatetimeFull(datetime, true, LunarType.NOT_LUNAR);
		}
	}

	public void setDatetimeFull(Datetime datetime, boolean includeAfterTime, LunarType lunarType) {
		setLunarDateTime(datetime.getYear(), datetime.getMonth() + 1,
				datetime.getDayOfMonth(), datetime.getHour(),
				datetime.getMinute(), includeAfterTime, lunarType);
	}

	public void dismissPicker(boolean animate) {
		hidePicker(animate);
	}

	public void cancelPicker(boolean animate) {
		hidePicker(animate);
	}

	public void animatePickerHide(boolean shouldAnimate) {
		// The mode switches to VIEW at once, before the collapse finishes.
		setWriteStubMode(OnWriteStubModeListener.WriteStubMode.VIEW);

		// Shrinks the height from pickerHeight to 0 over 300 ms and sets GONE at the end; without
		// animation the wheels reset and the picker goes GONE right away.
		ValueAnimator animator = ValueAnimator.ofObject(new HeightEvaluator(picker), pickerHeight, 0);
		animator.setDuration(300L);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				resetWheels();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				setPickerHidden();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		if (shouldAnimate) {
			animator.start();
		} else {
			resetWheels();
			setPickerHidden();
		}
	}

	public void animatePickerShow(final float x, final float y, boolean shouldAnimate) {
		setWriteStubMode(OnWriteStubModeListener.WriteStubMode.EDIT_INIT);
		if (writeListener != null) {
			hideKeyboard3();
		}

		// the height is unknown until the first layout, so skip the animation then
		shouldAnimate = (pickerHeight <= 0) ? false : shouldAnimate;
		// prepareShow makes the picker visible when growth starts, and the scroll is applied only
		// at the end, once the picker is at full height.
		ValueAnimator animator = ValueAnimator.ofObject(new HeightEvaluator(picker), 0, pickerHeight);
		animator.setDuration(300L);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				prepareShow();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				applyScroll(x, y);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		if (shouldAnimate) {
			animator.start();
		} else {
			prepareShow();
			applyScroll(x, y);
		}
	}

	public int getDay() {
		return picker.getCurrentDay();
	}

	public int getHour() {
		return picker.getCurrentHour();
	}

	public int getMinute() {
		return picker.getCurrentMinute();
	}

	public int getMonth() {
		return picker.getCurrentMonth();
	}

	public int getYear() {
		return picker.getCurrentYear();
	}

	public int getPickerHeight() {
		return pickerHeight;
	}

	public WheelDateTimePicker getPicker() {
		return picker;
	}

	public void setScrollXOffset(float scrollXOffset) {
		scrollX = scrollXOffset;
	}

	public void setScrollYOffset(float scrollYOffset) {
		scrollY = scrollYOffset;
	}

	public boolean isOptionChecked() {
		return picker.isHandlingClick();
	}

	public boolean isLeapMonth() {
		return picker.isLeapSelected();
	}

	public boolean isLunarMode() {
		return picker.isLunarChecked();
	}

	public boolean isPickerVisible() {
		return picker.getVisibility() == View.VISIBLE;
	}

	@Override
	protected void refreshButtons() {
		// Any refresh of the buttons closes the picker with animation.
		dismissPicker(true);
	}

	public void applyDateType(boolean shouldAnimate) {
		switch (dateType) {
			// Hides the date wheels and all margins and gives the three time wheels weight 1 each,
			// so they split the width equally.
			case AM_PM_HOUR_MIN:
				picker.setLunarVisibility(View.GONE);
				picker.setLeapVisibility(View.GONE);
				picker.setYearVisibility(View.GONE);
				picker.setMonthVisibility(View.GONE);
				picker.setDayVisibility(View.GONE);
				picker.setAmPmMarginVisibility(View.GONE);
				picker.setHourMarginVisibility(View.GONE);
				picker.setMinMarginVisibility(View.GONE);
				LinearLayout.LayoutParams weightLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
				picker.getAmpmWheel().setLayoutParams(weightLp);
				picker.getHourWheel().setLayoutParams(weightLp);
				picker.getMinWheel().setLayoutParams(weightLp);
				break;
			case YEAR_MONTH_DAY:
				// Only the time wheels are hidden; the visibility of the date wheels is not
				// touched.
				picker.setAmPmVisibility(View.GONE);
				picker.setHourVisibility(View.GONE);
				picker.setMinVisibility(View.GONE);
				break;
			case YEAR_MONTH_DAY_AM_PM_HOUR_MIN:
				// Shows every date and time wheel except leap and sets the time wheels back to
				// wrap-content width, undoing the weights from AM_PM_HOUR_MIN.
				picker.setLeapVisibility(View.GONE);
				picker.setYearVisibility(View.VISIBLE);
				picker.setMonthVisibility(View.VISIBLE);
				picker.setDayVisibility(View.VISIBLE);
				picker.setAmPmVisibility(View.VISIBLE);
				picker.setHourVisibility(View.VISIBLE);
				picker.setMinVisibility(View.VISIBLE);
				LinearLayout.LayoutParams wrapContentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
				picker.getAmpmWheel().setLayoutParams(wrapContentLp);
				picker.getHourWheel().setLayoutParams(wrapContentLp);
				picker.getMinWheel().setLayoutParams(wrapContentLp);
				break;
			case ALL:
				break;
			default:
				break;
		}

		// On the first open the scroll target is the picker's bottom edge, for example Y 400 plus
		// height 600 gives 1000; later opens reuse the stored value unless setScrollPosition
		// changed it.
		if (scrollY == -1) {
			float stubScrollY = picker.getY() + picker.getMeasuredHeight();
			scrollY = stubScrollY;
		}
		animatePickerShow(scrollX, scrollY, shouldAnimate);
	}
}
