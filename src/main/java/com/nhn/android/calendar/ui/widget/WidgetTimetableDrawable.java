/*
 * Draws a timetable home-screen widget into a bitmap and hands it to RemoteViews as an image URI.
 * updateViews picks the click targets by whether a calendar id is stored for the widget, then
 * renderWidget draws the background, top divider, day headers and subject cells, saves the bitmap
 * as a PNG and sets its URI. Subjects are loaded from WidgetContentProviderWrapper: loadSubjects
 * moves repeating events into the timetable's week, and collectEvents clips them to the table's
 * hours and buckets them by day of week. The shared TimetableDrawer must have its paints and
 * subjects set before draw is called. Sizes are fixed dp/sp values turned into pixels once in the
 * constructor.
 */
package com.nhn.android.calendar.ui.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.comparator.CalendarResourceComparator;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.db.model.SubjectUIResource;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.NavigatorType;
import com.nhn.android.calendar.model.type.RepeatDayType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.timetable.TimetableDrawUtils;
import com.nhn.android.calendar.ui.timetable.TimetableDrawer;
import com.nhn.android.calendar.ui.timetable.VisibleDayOfWeek;
import com.nhn.android.calendar.ui.widget.style.WidgetStyle;
import com.nhn.android.calendar.ui.widget.util.WidgetCommonUtils;
import com.nhn.android.calendar.ui.widget.util.WidgetImageFileProvider;
import com.nhn.android.calendar.ui.widget.util.WidgetInfo;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

public class WidgetTimetableDrawable extends WidgetDrawable {

	/**
	 * ARGB value with alpha 0x7F (about half of 255) and zero RGB, passed to getDefaultTextColor
	 * for the date-range label.
	 */
	private static final int HALF_ALPHA_BLACK = 0x7F000000;
	/**
	 * Appended after the "true"/"false" prefix, separator and widget id to form the saved image
	 * name.
	 */
	private static final String IMAGE_FILE_SUFFIX = "_widget_time_table.png";
	/**
	 * Stored calendar id that is handled like an empty one: the widget shows the no-calendar
	 * state.
	 */
	private static final String INVALID_ID = "-1";

	/**
	 * Pixels per dp, from DisplayMetrics; used for every layout length below.
	 */
	private float density = 0;

	/**
	 * Pixels per sp, from DisplayMetrics; used for every text size below.
	 */
	private float scaledDensity = 0;

	/**
	 * One drawer per instance, reused by every render; drawTimetable resets its paints and
	 * subjects each time.
	 */
	private TimetableDrawer timetableDrawer;

	/**
	 * 상단 구분선의 Y 좌표
	 */
	private final float topLineY;

	/**
	 * 시간표 좌측 Time Column 넓이
	 */
	final private float leftColumnWidth;

	/**
	 * 시간표 요일 헤더의 높이
	 */
	final private float headerHeight;

	/**
	 * 시간표 내 날짜와 시간을 그리는 Paint 에 사용되는 텍스트 크기
	 */
	final private float normalDayTextSize;

	/**
	 * 헤더 타이틀 그릴 떄 사용되는 텍스트 크기
	 */
	final private float dayTitleTextSize;

	/**
	 * Text size of the drawer's small-text paint, built in createRangePaint.
	 */
	final private float rangeTextSize;

	/**
	 * 수업이 비어있을 경우 나오는 텍스트 크기
	 */
	final private float emptyTitleTextSize;

	/**
	 * Extra gap added between the first and second empty-state lines.
	 */
	final private float emptyLineSpacing;

	/**
	 * Subtracted from both the left and right edges of the drawing width, and added back as the x
	 * origin of all content.
	 */
	final private float horizontalPadding;
	/**
	 * Subtracted once from the drawing height; only the bottom is shortened by it.
	 */
	final private float verticalPadding;

	public WidgetTimetableDrawable(final Context context) {
		super(context);

		final Resources resources = context.getResources();
		final DisplayMetrics metrics = resources.getDisplayMetrics();
		density = metrics.density;
		scaledDensity = metrics.scaledDensity;

		// 시간표 셀 그리기 처리 객체
		timetableDrawer = new TimetableDrawer(context, true);

		// With density 2.0 the divider sits 86 px from the top of the bitmap; the day header
		// starts here.
		topLineY = 43.0f * density;

		leftColumnWidth = 46.0f * density;

		headerHeight = 16.33f * density;

		normalDayTextSize = 13.33f * scaledDensity;

		rangeTextSize = 8.33f * scaledDensity;

		dayTitleTextSize = 9.33f * scaledDensity;

		emptyTitleTextSize = 13.44f * scaledDensity;

		emptyLineSpacing = 3 * density;

		horizontalPadding = 5 * density;
		verticalPadding = 5 * density;
	}

	/**
	 * With no usable calendar id, hides the add and settings buttons, sends a tap on the whole
	 * widget to the no-calendar screen and leaves calendar null, so renderWidget draws the empty
	 * message. Otherwise the request codes are offset by id * 1000 so that each calendar gets
	 * distinct PendingIntents; for id 3 they are 3145 for the widget and 3146 for the add button.
	 * FLAG_UPDATE_CURRENT replaces the extras of an existing intent with the same code. The id
	 * must parse with both Long.parseLong and Integer.parseInt.
	 */
	@Override
	void updateViews(final RemoteViews rv, final int appWidgetId) {
		final String info = WidgetInfo.getCalendarId(appWidgetId);
		Calendar calendar = null;
		if (TextUtils.isEmpty(info) || INVALID_ID.equals(info)) {
			rv.setViewVisibility(R.id.add_btn, View.GONE);
			rv.setViewVisibility(R.id.setting_btn, View.GONE);

			rv.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, 146, CalendarWidgetUtil.createNoCalendarIntent(context, WidgetType.TIME_TABLE4_4), PendingIntent.FLAG_UPDATE_CURRENT));
		} else {
			calendar = WidgetContentProviderWrapper.getInstance(context).getCalendar(info);
			rv.setViewVisibility(R.id.add_btn, View.VISIBLE);
			rv.setViewVisibility(R.id.setting_btn, View.VISIBLE);

			Intent timetableIntent = null;

			timetableIntent = CalendarWidgetUtil.createMainIntent(context, WidgetType.TIME_TABLE4_4,NavigatorType.TIMETABLE, Long.parseLong(info));

			rv.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, 145 + (Integer.parseInt(info) * 1000), timetableIntent, PendingIntent.FLAG_UPDATE_CURRENT));

			Intent addTodoIntent = CalendarWidgetUtil.createAddIntent(context, Long.parseLong(info), WidgetType.TIME_TABLE4_4);
			rv.setOnClickPendingIntent(R.id.add_btn, PendingIntent.getActivity(context, 146 + (Integer.parseInt(info) * 1000), addTodoIntent, PendingIntent.FLAG_UPDATE_CURRENT));

			Intent settingIntent = CalendarWidgetUtil.createSettingIntent(context, appWidgetId, WidgetType.TIME_TABLE4_4);
			rv.setOnClickPendingIntent(R.id.setting_btn, PendingIntent.getActivity(context, CalendarWidgetUtil.getRequestCode(147, appWidgetId), settingIntent, PendingIntent.FLAG_UPDATE_CURRENT));
		}

		// Style index and alpha are read from the per-widget skin settings of
		// TimeTableWidgetProvider.
		WidgetSkinInfo skinInfo = WidgetInfo.getSkinInfo(TimeTableWidgetProvider.class, appWidgetId);
		renderWidget(rv, appWidgetId, calendar, skinInfo.getStyle(), skinInfo.getAlpha());

	}

	/**
	 * The background is drawn over the full bitmap before imageSize is shrunk; afterwards
	 * imageSize holds the content area. Example: a 400 x 600 px widget at density 2 becomes 380 x
	 * 590. The bitmap is always drawn and saved, except when the calendar's timetable cannot be
	 * loaded.
	 */
	private void renderWidget(final RemoteViews remoteView, final int appWidgetId, final Calendar calendar, final int style, final int alpha) {
		final WidgetStyle widgetStyle = WidgetCommonUtils.getWidgetStyle(style);

		final Point imageSize = WidgetDrawUtils.getWidgetSize(context, appWidgetId);
		final Bitmap bitmap = Bitmap.createBitmap(imageSize.x, imageSize.y, Bitmap.Config.ARGB_8888);
		final int bitmapWidth = bitmap.getWidth();
		final int bitmapHeight = bitmap.getHeight();
		final Canvas canvas = new Canvas(bitmap);

		drawBackground(canvas, imageSize.x, imageSize.y, widgetStyle, alpha);

		imageSize.x = (int) (imageSize.x - 2 * horizontalPadding);
		imageSize.y = (int) (imageSize.y - verticalPadding);

		final Paint linePaint = createLinePaint(widgetStyle);

		// 상단 구분선
		canvas.drawLine(horizontalPadding, topLineY, imageSize.x + horizontalPadding, topLineY, linePaint);

		// Returns before saveBitmap when the timetable is missing, so no image URI is set in this
		// pass.
		if (null != calendar) {

			final Timetable timetable = WidgetContentProviderWrapper.getInstance(context).getTimetable(calendar.id);
			if (null == timetable) {
				return;
			}

			ArrayList<VisibleDayOfWeek> days = layoutDays(imageSize.x, timetable);

			drawDayTitles(imageSize.x, days, canvas, linePaint, widgetStyle);
			// The last two arguments are the drawing origin: x at the left padding, y one pixel
			// below the day header.
			drawTimetable(alpha, widgetStyle, imageSize.x, imageSize.y, calendar.id, timetable, days, linePaint, canvas, this.horizontalPadding, this.topLineY + this.headerHeight + 1);

			remoteView.setTextViewText(R.id.timetable_title, calendar.name);
			remoteView.setTextColor(R.id.timetable_title, widgetStyle.getDefaultTextColor());
			// TextView.setTextSize(float) interprets the value in sp, so the title is sized like
			// emptyTitleTextSize.
			remoteView.setFloat(R.id.timetable_title, "setTextSize", 13.44f);

			final String range = DatetimeRange.format(timetable.startDate, timetable.endDate);
			remoteView.setTextViewText(R.id.timetable_range, range);
			remoteView.setTextColor(R.id.timetable_range, widgetStyle.getDefaultTextColor(HALF_ALPHA_BLACK));
			remoteView.setFloat(R.id.timetable_range, "setTextSize", 9.33f);

			// Button backgrounds and icons follow the selected style, so they are only restyled
			// when a calendar is shown.
			remoteView.setInt(R.id.add_btn, "setBackgroundResource", widgetStyle.getTodoAddBtnBkgResource());

			remoteView.setImageViewResource(R.id.add_btn, widgetStyle.getTodoAddBtnImgResource());

			remoteView.setInt(R.id.setting_btn, "setBackgroundResource", widgetStyle.getTodoWidgetSettingBtnBkgResource());
			remoteView.setImageViewResource(R.id.setting_btn, widgetStyle.getTodoWidgetSettingBtnImgResource());
		} else {
			// 캘린더 정보 없을 때 안내 문구 표시
			final Paint emptyTextPaint = new Paint();
			emptyTextPaint.setAntiAlias(true);
			emptyTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
			emptyTextPaint.setTextAlign(Paint.Align.CENTER);

			emptyTextPaint.setTextSize(emptyTitleTextSize);
			emptyTextPaint.setColor(widgetStyle.getTitleTextColor());

			// Lines are centered on half of the padded width and height. At scaledDensity and
			// density 2 the text size is 26.88 px, so line two sits 32.88 px below line one and
			// line three 86.64 px below it.
			canvas.drawText(this.context.getString(R.string.time_table_empty_widget_msg1), imageSize.x / 2, imageSize.y / 2, emptyTextPaint);
			canvas.drawText(this.context.getString(R.string.time_table_empty_widget_msg2), imageSize.x / 2, imageSize.y / 2 + emptyTextPaint.getTextSize() + emptyLineSpacing, emptyTextPaint);
			canvas.drawText(this.context.getString(R.string.time_table_empty_widget_msg3), imageSize.x / 2, imageSize.y / 2 + 3 * emptyTextPaint.getTextSize() + emptyLineSpacing, emptyTextPaint);

			remoteView.setTextViewText(R.id.timetable_title, this.context.getString(R.string.time_table_widget_empty_title));

		}

		// saveBitmap returns null when the file cannot be opened, and then the image view is left
		// untouched.
		final Uri imageUri = saveBitmap(appWidgetId, bitmap);
		if (null != imageUri) {
			remoteView.setUri(R.id.time_table_background, "setImageURI", imageUri);
		}
	}

	/**
	 * Writes the bitmap to app-private storage under a name that differs from the previous one,
	 * and returns its provider URI or null. getFileStreamPath gives the file in the files
	 * directory; the null branch builds the same path by hand. PNG is lossless, so the quality
	 * value 100 has no effect. Only FileNotFoundException is caught; it is printed and null is
	 * returned. Errors while closing are ignored.
	 */
	private Uri saveBitmap(final int appWidgetId, final Bitmap bitmap) {
		// 위젯 이미지는 FileProvider 를 통해 URI 로 전달
		final String saveImageName = createImageFileName(context, appWidgetId, "_");
		FileOutputStream out = null;
		Uri imageUri = null;
		try {
			final File biImageFile = context.getFileStreamPath(saveImageName);

			File chkFile = biImageFile;
			if (null == biImageFile) {
				File filesDir = context.getFilesDir();
				chkFile = new File(filesDir + "/" + saveImageName);
			}

			out = context.openFileOutput(saveImageName, Context.MODE_PRIVATE);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			// The bitmap is recycled right after compressing and must not be drawn or read again
			// by callers.
			bitmap.recycle();

			imageUri = WidgetImageFileProvider.getImageUri(context, chkFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					// 닫기 실패는 무시
				}
			}
		}
		return imageUri;
	}
	
	private Paint createBasePaint (int cellHeight) {
		Paint paint = new Paint();
		paint.setAntiAlias(false);
		paint.setDither(true);
		return paint;
	}

	/**
	 * Splits the width left of the time column evenly among the visible days and places each day
	 * from Monday first. Example: width 380 and leftColumnWidth 92 (density 2) leave 288; five
	 * days give 57.6 each, so Monday (2) gets x 92 and Friday (6) gets x 322.4. The x values
	 * exclude horizontalPadding, which the drawing code adds.
	 */
	private ArrayList<VisibleDayOfWeek> layoutDays(int bitmapWidth, Timetable timetable) {
		final ArrayList<VisibleDayOfWeek> days = TimetableDrawUtils.getVisibleDays(timetable.dayOfWeekType.getWeekOfDayCount());

		final int dayCount = days.size();
		final float weekWith = bitmapWidth - this.leftColumnWidth;
		final float dayColWidth = weekWith / dayCount;

		int dayIndex = -1;
		int weekOfDay = -1;
		for (VisibleDayOfWeek day : days) {
			weekOfDay = day.dayOfWeek;

			// Calendar.DAY_OF_WEEK runs Sunday 1 to Saturday 7; subtracting 2 maps Monday to 0,
			// and Sunday's -1 is moved to the last slot, 6.
			dayIndex = weekOfDay - 2;
			if (dayIndex < 0) {
				dayIndex = 6; // DAY_OF_WEEK : 일요일(1)~토요일(7), index : 0~6
			}

			day.width = dayColWidth;
			day.x = this.leftColumnWidth;
			day.x += dayColWidth * (dayIndex);
		}
		return days;
	}

	/**
	 * The paints and subjects must be set on timetableDrawer before draw, because draw uses what
	 * was set last.
	 */
	private void drawTimetable(final int alpha, final WidgetStyle style, final int widgetWidth, final int widgetHeight, final long calendarId, final Timetable timetable, final ArrayList<VisibleDayOfWeek> days, final Paint linePaint, final Canvas canvas,
			final float customScaleX, final float customScaleY) {
		// A transparent background paint lets the widget background drawn earlier show through the
		// cells.
		final Paint clearPaint = createClearPaint();

		timetableDrawer.setBackgroundPaint(clearPaint);
		timetableDrawer.setGridPaint(createAlphaLinePaint(alpha, style));

		timetableDrawer.setTimeTextPaint(createDayTextPaint(style));
		timetableDrawer.setSmallTextPaint(createRangePaint(style));
		timetableDrawer.setLinePaint(linePaint);

		// Height left below the divider and header. Example: 590 - 86 - 32.66 = 471.34 px at
		// density 2.
		final float cellHeight = widgetHeight - this.topLineY - this.headerHeight;

		final SortedMap<Integer, ArrayList<UIEventResource>> subjects = collectEvents(calendarId, timetable);

		timetableDrawer.setSubjects(subjects, widgetWidth, leftColumnWidth, timetable, days, false, cellHeight, style, alpha);

		// The drawer derives the final content height from the timetable and the available height
		// after the subjects are set.
		final float contentHeight = timetableDrawer.getCellHeight(timetable, cellHeight);

		timetableDrawer.draw(canvas, days, customScaleX, customScaleY, widgetWidth, true, leftColumnWidth, contentHeight);
	}

	/**
	 * Returns a map with keys 1 to 7 (Calendar day of week), each holding that day's subjects in
	 * comparator order. Every key is pre-filled, so the get() below never returns null and days
	 * without subjects map to empty lists. If no subjects load, the empty columns are returned
	 * unsorted.
	 */
	private SortedMap<Integer, ArrayList<UIEventResource>> collectEvents(final long calendarId, final Timetable timetable) {
		final TreeMap<Integer, ArrayList<UIEventResource>> subjectMap = new TreeMap<Integer, ArrayList<UIEventResource>>();
		for (int i = 1; i <= 7; i++) {
			subjectMap.put(i, new ArrayList<UIEventResource>());
		}

		final ArrayList<SubjectUIResource> subjects = loadSubjects(calendarId, timetable.startDate);
		if (subjects.isEmpty()) {
			return subjectMap;
		}

		// The window runs seven days from the start of timetable.startDate through the end of the
		// sixth day after it.
		final DatetimeRange timetableRange = new DatetimeRange(timetable.startDate.startOfDay(), timetable.startDate.addDays(6).endOfDay());

		for (final SubjectUIResource sub : subjects) {
			if (sub.isVisible()) {
				final List<DatetimeRange> ranges = sub.schedule.getMatchList(timetableRange);

				// 해당 날짜에 겹치는 범위 탐색
				if (null != ranges && !ranges.isEmpty()) {
					for (final DatetimeRange subRange : ranges) {

						// subRange 에 계산을 할 경우 객체가 변경되기 때문에 각각 사용할
						// 변수 복사 해서 사용.
						final DatetimeRange copyRange = subRange.copy();

						final int tableStartHour = timetable.getStartTime().getHour();
						final int tableStartMinute = timetable.getStartTime().getMinute();

						// Clamps the start up to the table start. Example: table from 09:00 and a
						// class from 08:30 to 10:00 gives 09:00 to 10:00.
						if (copyRange.getStart().isBefore(tableStartHour, tableStartMinute)) {
							// 시간표 범위 시작 시간과 과목 범위 시작 시간 중 뒤에 있는 시간을
							// 과목 시작 시간에 표시
							copyRange.getStart().setHour(tableStartHour);
							copyRange.getStart().setMinute(tableStartMinute);
						}

						final int tableEndHour = timetable.getEndTime().getHour();
						final int tableEndMinute = timetable.getEndTime().getMinute();

						if (copyRange.getEnd().isAfter(tableEndHour, tableEndMinute)) {
							// 시간표 범위 종료 시간과 과목 범위 종류 시간 중 앞에 있는 시간을
							// 과목 종료 시간에 표시
							copyRange.getEnd().setHour(tableEndHour);
							copyRange.getEnd().setMinute(tableEndMinute);
						}

						// Skips occurrences that, after clamping, do not overlap the table hours.
						// Example: table until 18:00 and a class from 18:00 to 19:00: the end is
						// clamped to 18:00 and the start equals 18:00, so it is dropped.
						if (copyRange.getStart().isSameTime(tableEndHour, tableEndMinute) || copyRange.getStart().isAfter(tableEndHour, tableEndMinute) || copyRange.getEnd().isSameTime(tableStartHour, tableStartMinute) || copyRange.getEnd().isBefore(tableStartHour, tableStartMinute)) {
							// 시간표 범위를 벗어난 과목은 표시하지 않음
							continue;
						}

						sub.setRange(copyRange);

						// The column is chosen by the day of week of the clipped start, which
						// matches the pre-filled keys 1 to 7.
						subjectMap.get(copyRange.getStart().getCalendarDayOfWeek()).add(sub);
					}
				}
			}
		}

		for (final Map.Entry<Integer, ArrayList<UIEventResource>> subjectColumn : subjectMap.entrySet()) {
			if (null == subjectColumn.getValue() || subjectColumn.getValue().isEmpty()) {
				continue;
			}

			// Columns are sorted only after every occurrence has been added.
			Collections.sort(subjectColumn.getValue(), new CalendarResourceComparator());
		}
		return subjectMap;
	}

	/**
	 * Loads the calendar's events and resolves each color from the calendar and color-group lists.
	 * For a repeating event whose start weekday differs from its repeat day, the event's start and
	 * end are moved onto that weekday within the timetable week, keeping hours and minutes. The
	 * Event objects are changed in place through setStart and setEnd.
	 */
	private ArrayList<SubjectUIResource> loadSubjects(final long calendarId, final Datetime timetableStart) {
		final WidgetContentProviderWrapper store = WidgetContentProviderWrapper.getInstance(context);
		final ArrayList<Event> subjects = store.getEvents(calendarId);
		final ArrayList<Calendar> calendars = store.getCalendars();
		ArrayList<ColorGroup> colorGroups = store.getColorGroups();
		final ArrayList<SubjectUIResource> subjectUIModels = new ArrayList<SubjectUIResource>();

		for (final Event sub : subjects) {
			long color = store.getColor(calendars, colorGroups, sub.calendarId, sub.colorId);
			final int day = findRepeatDay(store, sub);

			if (day != -1) {
				if (RepeatDayType.getRepeatDayByDay(sub.getStart().getDayOfWeek()) != day) {
					
					// 반복 요일에 맞춰 시간표 주간 내 날짜로 옮김
					final int startDayOfWeek = timetableStart.getDayOfWeek();
					int repeatDayOfWeek = RepeatDayType.getDayOfWeekByRepeatDay(day);

					// Wraps repeat days before the week's first day into the next week. Example:
					// the week starts Monday (2) and the repeat day is Sunday (1), so 1 becomes 8
					// and the gap is 6 days; for Wednesday (4) the gap is 2.
					if (repeatDayOfWeek < startDayOfWeek) {
						repeatDayOfWeek += 7;
					}

					int dayGap = repeatDayOfWeek - startDayOfWeek;

					final Datetime start = timetableStart.copy().addDays(dayGap).setHour(sub.getStart().getHour()).setMinute(sub.getStart().getMinute());
					final Datetime end = timetableStart.copy().addDays(dayGap).setHour(sub.getEnd().getHour()).setMinute(sub.getEnd().getMinute());
																									
					sub.setStart(start);
					sub.setEnd(end);
				}
			}
			subjectUIModels.add(new SubjectUIResource(sub, color, context));
		}
		return subjectUIModels;
	}

	/**
	 * Returns -1 when the event's repetition has no rule; otherwise it returns the repeat day from
	 * the converted UI model, which loadSubjects compares with RepeatDayType values.
	 */
	private int findRepeatDay(final WidgetContentProviderWrapper store, final Event sub) {
		final Repetition repetition = store.getRepetition(sub.eventId);

		if (repetition.getRule() == null) {
			return -1;
		}

		return RepetitionUiModelConverter.convert(repetition.getRule(), sub).getRepeatDay();
	}

	/**
	 * For each visible day, draws a vertical separator at the column's left edge across the header
	 * height and centers the day label in the column. Labels come from the timetable_day_title
	 * array, indexed Monday 0 to Sunday 6, the same mapping as layoutDays.
	 */
	private void drawDayTitles(final int width, final ArrayList<VisibleDayOfWeek> days, final Canvas canvas, final Paint linePaint, final WidgetStyle style) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextAlign(Paint.Align.CENTER);

		paint.setTextSize(this.dayTitleTextSize);

		String[] _dayString = context.getResources().getStringArray(R.array.timetable_day_title);

		// 요일 헤더
		for (VisibleDayOfWeek day : days) {
			canvas.drawLine(day.x + horizontalPadding, topLineY, day.x + horizontalPadding, topLineY + headerHeight, linePaint);

			final int weekOfDay = day.dayOfWeek;
			int dayIndex = weekOfDay - 2;
			if (dayIndex < 0) {
				dayIndex = 6;
			}

			paint.setColor(getDayTextColor(day, style));

			canvas.drawText(_dayString[dayIndex], day.x + day.width / 2.0f + horizontalPadding, topLineY + getTextBaseline(paint), paint);
		}
	}

	/**
	 * Approximates a vertically centered baseline. Example: header 32.66 px and text 18.66 px give
	 * 16.33 + 9.33 = 25.66 px below the divider.
	 */
	private float getTextBaseline(final Paint paint) {
		return headerHeight / 2 + paint.getTextSize() / 2;
	}

	/**
	 * Stroke paint in the style's line color, shared by the top divider, the header separators and
	 * the drawer's line paint.
	 */
	private Paint createLinePaint(final WidgetStyle style) {
		Paint linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(style.getDefaultLineColor());
		return linePaint;
	}

	/**
	 * Only the size is set, so the text keeps Paint's default black color.
	 */
	private Paint createRangePaint(WidgetStyle style) {
		Paint rangePaint = new Paint();
		rangePaint.setTextSize(rangeTextSize);
		return rangePaint;
	}

	private Paint createDayTextPaint(WidgetStyle style) {
		Paint paint = new Paint();
		paint.setTextSize(normalDayTextSize);
		paint.setColor(style.getNormalDayTextColor());
		return paint;
	}

	/**
	 * Fully transparent paint used as the drawer's cell background.
	 */
	private Paint createClearPaint() {
		Paint clearPaint = new Paint();
		clearPaint.setColor(Color.TRANSPARENT);
		clearPaint.setAlpha(0x00);
		return clearPaint;
	}

	/**
	 * Stroke width 0 makes a hairline, which is one pixel wide whatever the canvas scale.
	 */
	private Paint createAlphaLinePaint(int alpha, WidgetStyle style) {
		Paint alphaLinePaint = new Paint();
		alphaLinePaint.setAlpha(alpha);
		alphaLinePaint.setStrokeWidth(0);
		alphaLinePaint.setStyle(Paint.Style.STROKE);

		alphaLinePaint.setColor(style.getDefaultLineColor());
		return alphaLinePaint;
	}

	/**
	 * Stretches the style's background drawable over the whole bitmap. Alpha is scaled by 2.55, so
	 * 100 gives 255 and 50 gives 127 after truncation. When the drawable is missing, the bitmap
	 * keeps no background.
	 */
	private void drawBackground(Canvas canvas, int width, int height, WidgetStyle style, int alpha) {
		canvas.drawARGB(0, 0, 0, 0);
		Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), style.getBackgroundImageResourceId(true), null);
		if (drawable == null) {
			return;
		}

		drawable.setBounds(0, 0, width, height);
		drawable.setAlpha((int) (2.55 * alpha));
		drawable.draw(canvas);
	}

	/**
	 * Saturday and Sunday headers get their own style colors; every other day uses the title
	 * color.
	 */
	private int getDayTextColor(VisibleDayOfWeek day, WidgetStyle style) {
		if (day.dayOfWeek == java.util.Calendar.SATURDAY) {
			return style.getTitleSaturdayTextColor();
		}
		if (day.dayOfWeek == java.util.Calendar.SUNDAY) {
			return style.getTitleSundayTextColor();
		}
		return style.getTitleTextColor();
	}

	/**
	 * Picks "true" or "false" at random as a prefix and flips it when the result equals the stored
	 * name, so each render uses a name that differs from the previous one. Example:
	 * "true_12_widget_time_table.png" followed by "false_12_widget_time_table.png". With only two
	 * names per widget, each save overwrites the file from two renders before. The chosen name is
	 * stored before it is returned.
	 */
	private String createImageFileName(final Context context, final int appWidgetId, final String separator) {
		final Random rand = new Random();
		final boolean n = rand.nextBoolean();
		final String curr = WidgetInfo.getImageFileName(appWidgetId);

		String name = buildFileName(n, separator, appWidgetId, IMAGE_FILE_SUFFIX);

		// 이전 파일명과 다른 이름을 사용해야 위젯 이미지가 갱신됨
		if (TextUtils.equals(name, curr)) {
			name = buildFileName(!n, separator, appWidgetId, IMAGE_FILE_SUFFIX);
		}

		WidgetInfo.setImageFileName(name, appWidgetId);
		return name;
	}
	
	/**
	 * Joins the boolean text, separator, widget id and suffix, in that order.
	 */
	private String buildFileName(boolean n, String separator, int appWidgetId, String fileSuffix) {
		StringBuilder saveImageName = new StringBuilder();
		saveImageName.append(n).append(separator).append(appWidgetId);
		saveImageName.append(fileSuffix);

		return saveImageName.toString();
	}

}
