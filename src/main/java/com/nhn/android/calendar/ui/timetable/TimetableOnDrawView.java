/*
 * Custom ImageView that paints a weekly timetable through a TimetableDrawer and maps touch
 * coordinates back to days, subjects and time rows. setData must run first: it builds and lays out
 * the day columns, takes time ranges, row height, content height and per-day subjects from the
 * drawer, and resizes the view. refresh repeats the drawer steps with the stored data. Taps reach
 * the custom gesture listener through a GestureDetector, and callers can then resolve them with
 * the lookup methods.
 */
package com.nhn.android.calendar.ui.timetable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.SubjectUIResource;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.SortedMap;

public class TimetableOnDrawView extends ImageView {

	public static final int INVALID_DAY = -1;
	public static final int INVALID_KEY = -1;

	private SortedMap<Integer, ArrayList<UIEventResource>> eventMap = null;

	private Timetable timetable;
	private TimetableDrawer drawer;
	private ArrayList<VisibleDayOfWeek> visibleDays;
	private ArrayList<TimeRange> timeRanges;
	/**
	 * Looked up in getSubjectKeyAt with keys 1 for Monday through 7 for Sunday.
	 */
	private SortedMap<Integer, ArrayList<SubjectUIResource>> subjectMap;
	private GestureDetector gestureDetector;
	private OnCustomGestureListener gestureListener;

	/**
	 * Fixed at the screen width when the view is constructed; column layout, measuring and drawing
	 * all use it instead of the measured width.
	 */
	private final float viewWidth = DisplayUtils.getScreenWidth();
	private final float timeColumnWidth = DisplayUtils.dpToPx(42.67f);
	private float columnWidth;
	private float contentHeight;

	public TimetableOnDrawView(Context context) {
		super(context);
		init(context);
	}

	public TimetableOnDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		drawer = new TimetableDrawer(context);
		drawer.setRefreshListener(this::invalidate);

		gestureDetector = new GestureDetector(context, new TimetableOnDrawViewGestureListener());
	}

	private class TimetableOnDrawViewGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (gestureListener != null) {
				gestureListener.onSingleTapUp(e);
			}
			return super.onSingleTapUp(e);
		}
	}

	private boolean isPointInside(SubjectUIResource subjectUIModel, float x, float y) {
		// The horizontal extent is left plus the value from getRight, and the vertical one is top
		// plus getBottom; both bounds are inclusive.
		boolean isInsideX = x >= subjectUIModel.getLeft() && x <= subjectUIModel.getLeft() + subjectUIModel.getRight();
		if (!isInsideX) {
			return false;
		}

		return y >= subjectUIModel.getTop() && y <= subjectUIModel.getTop() + subjectUIModel.getBottom();
	}

	public void setData(final SortedMap<Integer, ArrayList<UIEventResource>> eventMap, Timetable timetable, boolean includeEmptyTime) {
		// Columns are built from the timetable's day count and laid out before they are handed to
		// the drawer.
		this.visibleDays = TimetableDrawUtils.createVisibleDays(timetable.endDayType.getWeekOfDayCount());
		layoutDayColumns();

		this.eventMap = eventMap;
		this.timetable = timetable;

		drawer.setUpLayout(eventMap, timetable, this.visibleDays, includeEmptyTime, contentHeight);
		this.timeRanges = drawer.getTimeRanges();
		this.columnWidth = drawer.getRowHeight();
		this.contentHeight = drawer.calculateTotalHeight(timetable, columnWidth, timeRanges);

		this.subjectMap = drawer.getSubjectsByDay();

		ViewGroup.LayoutParams params = getLayoutParams();
		// When the view has no layout params yet, the height is still computed but not applied.
		if (params != null) {
			params.height = (int) contentHeight;
			setLayoutParams(params);
		}
	}

	public void drawTimetable(Canvas canvas, float positionX, float positionY) {
		if (drawer == null) {
			return;
		}

		if (visibleDays == null) {
			return;
		}

		long row_height = ResourceUtils.getDimensionPixelSize2(R.dimen.time_table_row_height);

		drawer.draw(canvas, positionX, positionY, viewWidth, false, timeColumnWidth, row_height);
	}

	public int getDayOfWeekAt(float x) {
		if (visibleDays == null || visibleDays.isEmpty()) {
			return INVALID_DAY;
		}

		for (VisibleDayOfWeek visibleDayOfWeek : visibleDays) {
			// Both column edges are inclusive, so an x exactly on a shared border returns the day
			// that comes first in visibleDays.
			if (x >= visibleDayOfWeek.columnLeft && x <= visibleDayOfWeek.columnLeft + visibleDayOfWeek.columnWidth) {
				return visibleDayOfWeek.dayOfWeek;
			}
		}

		return INVALID_DAY;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Returning true claims every touch sequence, so the detector keeps receiving the move and
		// up events that follow.
		return true;
	}

	public long getSubjectKeyAt(float x, float y) {
		if (subjectMap == null || subjectMap.size() == 0) {
			return INVALID_KEY;
		}

		int dayOfWeek = getDayOfWeekAt(x);
		if (dayOfWeek == INVALID_DAY) {
			return INVALID_KEY;
		}

		ArrayList<SubjectUIResource> subjectUIResources = null;
		// visibleDays use 1 for Sunday and 2 to 7 for Monday to Saturday, while subjectMap is
		// keyed Monday first: Monday 2 maps to 1, Saturday 7 maps to 6, and Sunday 1 maps to 7.
		if (dayOfWeek > 1) {
			subjectUIResources = subjectMap.get(dayOfWeek - 1);
		} else if (dayOfWeek == 1) {
			subjectUIResources = subjectMap.get(dayOfWeek + 6);
		}

		if (CollectionUtils.isNullOrEmpty(subjectUIResources)) {
			return INVALID_KEY;
		}

		for (SubjectUIResource subjectUIResource : subjectUIResources) {
			if (isPointInside(subjectUIResource, x, y)) {
				return subjectUIResource.getKey();
			}
		}

		return INVALID_KEY;
	}

	public TimeRange getTimeRangeAt(float y) {
		if (timeRanges == null || timeRanges.isEmpty()) {
			return null;
		}

		for (TimeRange range : timeRanges) {
			if (range.getPeriod() == -1) {
				continue;
			}
			// Each row spans columnWidth pixels from its top, with the end excluded: with top 300
			// and a row height of 120, y from 300 up to just below 420 hits, and 420 belongs to
			// the next row.
			if (y >= range.getTop()
					&& y < range.getTop() + columnWidth) {
				// The range's end is clamped in place to the timetable's end time, so later
				// lookups return the already clamped range.
				if (range.getTimeSpan().getEnd().isAfterTime(timetable.getEndTime().getHour(), timetable.getEndTime().getMinute())) {
					range.getTimeSpan().setEnd(timetable.getEndTime());
				}
				return range;
			}
		}

		return null;
	}

	public void refresh(boolean includeEmptyTime) {
		drawer.setUpLayout(
				eventMap, timetable, visibleDays, includeEmptyTime, contentHeight);
		this.timeRanges = drawer.getTimeRanges();
		this.columnWidth = drawer.getRowHeight();
		this.contentHeight = drawer.calculateTotalHeight(
				timetable, columnWidth, timeRanges);

		this.subjectMap = drawer.getSubjectsByDay();

		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = (int) contentHeight;
		setLayoutParams(params);
	}

	public void layoutDayColumns() {
		float columnWidth = (viewWidth
				- timeColumnWidth) / visibleDays.size();

		for (VisibleDayOfWeek vdw : visibleDays) {
			// Monday (2) becomes column 0 and Saturday (7) column 5; Sunday (1) gives -1 and is
			// moved to column 6, the last. With a 1080 px screen, a 128 px time column and five
			// days, each column is 190.4 px and Wednesday starts at 508.8.
			int day_of_week = vdw.dayOfWeek - 2;
			day_of_week = day_of_week < 0 ? 6 : day_of_week;

			vdw.columnWidth = columnWidth;
			vdw.columnLeft = timeColumnWidth + day_of_week * columnWidth;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The timetable is painted before super.onDraw, so any ImageView drawable appears on top
		// of it.
		drawTimetable(canvas, getPaddingLeft(), 0f);
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int desiredWidth = (int) (viewWidth);
		int desiredHeight = MeasureSpec.getSize(heightSpec);

		int width = resolveSizeAndState(desiredWidth, widthSpec, 1);
		int height = resolveSizeAndState(desiredHeight, heightSpec, 0);

		setMeasuredDimension(width, height);
	}

	public void setOnCustomGestureListener(OnCustomGestureListener listener) {
		this.gestureListener = listener;
	}
}
