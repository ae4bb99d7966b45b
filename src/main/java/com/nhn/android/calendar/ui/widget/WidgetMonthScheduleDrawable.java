/*
 * Renders a month-calendar widget into a bitmap, saves it as a PNG in app-private storage and sets
 * the widget's background image to that file's URI. The flow runs from updateRemoteViews through
 * buildImageUri, which fills the shared month state (monthHelper, rowCount, first and last cell
 * dates, sticker size), to renderMonthBitmap. renderMonthBitmap draws the grid with drawMonth and
 * then, for an available calendar, loads events and draws each week's schedule bars, "+n" counts
 * and stickers. The order matters: buildImageUri must set the month fields first, and drawMonth
 * sets cellWidth, which drawScheduleBar reads later.
 */
package com.nhn.android.calendar.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.MonthDisplayHelper;
import android.widget.RemoteViews;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.model.AnnualEventDTO;
import com.nhn.android.calendar.model.SimpleAnnualEvent;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.ui.helper.MonthRowHelper;
import com.nhn.android.calendar.ui.main.month.MonthScheduleGridMatrix;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.widget.style.PurpleBoldStyle;
import com.nhn.android.calendar.ui.widget.style.WidgetStyle;
import com.nhn.android.calendar.ui.widget.util.WidgetCommonUtils;
import com.nhn.android.calendar.ui.widget.util.WidgetImageFileProvider;
import com.nhn.android.calendar.ui.widget.util.WidgetInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WidgetMonthScheduleDrawable extends WidgetDrawable {
	private static final String LOG_TAG = "WidgetMonthScheduleDrawable";

	private static final String IMAGE_FILE_SUFFIX = "_widget_month_schedule.png";

	private static final int DAYS_PER_WEEK = 7;

	/**
	 * Display density from the constructor; every dp-based size and offset in this class
	 * multiplies by it.
	 */
	private float density = 0.0f;
	private int widgetWidth;

	private int widgetHeight;

	private Class<? extends CalendarMonthDrawWidgetProvider> providerClass;

	private Datetime startDatetime;

	private Datetime endDatetime;

	private MonthDisplayHelper monthHelper;

	private int rowCount;

	private Paint gridLinePaint;

	private Paint selectedCellPaint;

	private Paint dayTextPaint;

	private Paint lunarTextPaint;

	/**
	 * Column width in pixels, written by drawMonth and read by drawScheduleBar, so schedules must
	 * be drawn after the month grid.
	 */
	private int cellWidth;

	private int headerHeight;

	private int weekHeaderHeight;

	private int lunarTextSize;

	private int dateTextSize;

	private int weekdayTextSize;

	private int dayNumberTextSize;

	private int lunarDayTextSize;

	private int scheduleBarHeight;

	private int eventTopMargin;

	private int scheduleTextSize;

	private Paint titlePaint;

	/**
	 * Created on first use in drawScheduleBar and kept for later bars and renders; color, shadow
	 * and strike-through are set again for each bar.
	 */
	Paint schedulePaint;

	Paint fillPaint;

	Paint strokePaint;

	private int moreCountOffset;

	private int overCountTextSize;

	/**
	 * Square side of drawn stickers in pixels, set in buildImageUri before any drawing.
	 */
	private int stickerSize;

	public WidgetMonthScheduleDrawable(Context context, int widgetWidth, int widgetHeight, Class<? extends CalendarMonthDrawWidgetProvider> providerName) {
		super(context);

		this.widgetWidth = widgetWidth;
		this.widgetHeight = widgetHeight;
		this.providerClass = providerName;
		this.density = context.getResources().getDisplayMetrics().density;

		scaleLayout(density);
	}

	/**
	 * Converts the dp layout constants to pixels, scaled 1.2 times for the large-text provider.
	 * For example, density 2 with the large provider gives headerHeight (int)(46*2*1.2) = 110, and
	 * 92 otherwise.
	 */
	void scaleLayout(float density) {
		double factor = (CalendarMonthScheduleLargeTextWidgetProvider.class == providerClass ? 1.2 : 1);

		headerHeight = (int)((46) * density * factor);
		weekHeaderHeight = (int)(16.67 * density * factor);
		scheduleBarHeight = (int)(12.33 * density * factor);
		eventTopMargin = (int)(17 * density * factor);
		lunarTextSize = (int)(12.67 * density * factor);
		dateTextSize = (int)(26 * density * factor);
		weekdayTextSize = (int)(9.33 * density * factor);
		dayNumberTextSize = (int)(14.33 * density * factor);
		lunarDayTextSize = (int)(8.67 * density * factor);
		scheduleTextSize = (int)(9 * density * factor);
		moreCountOffset = (int)(13 * density * factor);
		overCountTextSize = (int)(10 * density * factor);
	}

	@Override
	void updateRemoteViews(RemoteViews views, int appWidgetId) {
		// The skin chosen for this widget id decides the style colors, backgrounds and the
		// transparency passed on to the rendering.
		WidgetSkinInfo skinInfo = WidgetInfo.getSkinInfo(providerClass, appWidgetId);
		WidgetStyle style = WidgetCommonUtils.getStyle(skinInfo.getSkinType());

		// Renders and saves the whole month image, then loads it into the background view by URI.
		views.setUri(R.id.month_background, "setImageURI",
			buildImageUri(context, appWidgetId, widgetWidth, widgetHeight, style, skinInfo.getTransparency()));

		views.setInt(R.id.add_btn, "setBackgroundResource", style.getTodoAddBtnBkgResource());
		views.setImageViewResource(R.id.add_btn, style.getTodoAddBtnImgResource());
		views.setInt(R.id.setting_btn, "setBackgroundResource", style.getTodoWidgetSettingBtnBkgResource());
		views.setImageViewResource(R.id.setting_btn, style.getTodoWidgetSettingBtnImgResource());

	}

	/**
	 * Draws the background, the header with today's date, the weekday row and the day grid. When
	 * showMonth is false, only the background and a centered message are drawn, and no grid is
	 * laid out.
	 */
	private void drawMonth(Canvas canvas, int width, int height, int padding, Datetime currentDate, WidgetStyle style,
		int transparent, boolean showMonth) {
		if (width == 0 || height == 0) {
			return;
		}

		canvas.drawARGB(0, 0, 0, 0);
		drawBackground(canvas, width, height, style, transparent);
		boolean showLunar = isLunarVisible();

		if (!showMonth) {
			Paint textPaint = new Paint();
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTypeface(Typeface.DEFAULT);
			textPaint.setTextSize(16 * density);
			textPaint.setAntiAlias(true);
			textPaint.setColor(style.getTitleTextColor());

			canvas.drawText(context.getString(R.string.day_invalid_calendar), width / 2, height / 2, textPaint);
			return;
		}

		// The padding in pixels is taken from both the left and right sides, but only once from
		// the height, because there is no bottom header.
		int verticalOffset = (int)(padding * density);
		int cellStartY = weekHeaderHeight + headerHeight;
		int drawableWidth = width - verticalOffset * 2;
		int drawableHeight = height - verticalOffset - weekHeaderHeight - headerHeight;
		// Stored in the field so that the schedule bars drawn later line up with these columns.
		cellWidth = drawableWidth / DAYS_PER_WEEK;

		drawDateHeader(canvas, currentDate, style, showLunar);
		drawWeekdayHeader(canvas, verticalOffset, drawableWidth, headerHeight, style);
		drawDayCells(canvas, verticalOffset, cellStartY, drawableWidth, drawableHeight, style, transparent, currentDate, showLunar);
	}

	/**
	 * A style without a background drawable leaves the canvas transparent.
	 */
	private void drawBackground(Canvas canvas, int width, int height, WidgetStyle style, int transparent) {
		canvas.drawARGB(0, 0, 0, 0);
		Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), style.getBackgroundImageResourceId(true), null);
		if (drawable == null) {
			return;
		}
		drawable.setBounds(0, 0, width, height);
		// Maps transparency 0..100 to alpha 0..255. For example, 40 gives (int)102.0 = 102.
		drawable.setAlpha((int)(transparent * 2.55));
		drawable.draw(canvas);
	}

	private void drawDateHeader(Canvas canvas, Datetime currentDate, WidgetStyle style, boolean showLunar) {
		String dateString = currentDate.format("yyyy.M.d");
		drawSolarDate(canvas, style, dateString);

		if (showLunar) {
			drawLunarDate(canvas, currentDate, style, dateString);
		}
	}

	/**
	 * Any exception while building or drawing the lunar text is swallowed, so the header then
	 * shows only the solar date.
	 */
	private void drawLunarDate(Canvas canvas, Datetime currentDate, WidgetStyle style, String dateString) {
		Paint lunarDatePaint = new Paint();
		lunarDatePaint.setAntiAlias(true);
		lunarDatePaint.setTextAlign(Paint.Align.LEFT);
		lunarDatePaint.setTypeface(Typeface.DEFAULT);
		lunarDatePaint.setColor(style.getLunarTextColor());
		lunarDatePaint.setTextSize(lunarTextSize);
		try {
			// Character count of the solar date string, used to estimate its drawn width instead
			// of measuring it.
			int textWidth = dateString.length();

			// The x position assumes each character is about half of dateTextSize wide. For
			// example, 8 characters at size 52 give 208 px, plus 24.33 dp of gap.
			canvas.drawText(ResourceUtils.getString(R.string.lunar) + " " + currentDate.getLunarDatetime().toDisplayString(), (textWidth * dateTextSize / 2)
				+ (24.33f * density), (headerHeight * 0.75f) - 2, lunarDatePaint);
		} catch (Exception e) {
		}
	}

	private void drawSolarDate(Canvas canvas, WidgetStyle style, String dateText) {
		Paint datePaint = new Paint();
		datePaint.setAntiAlias(true);
		datePaint.setTypeface(Typeface.DEFAULT_BOLD);
		datePaint.setTextAlign(Paint.Align.LEFT);
		datePaint.setColor(style.getDefaultTextColor());
		datePaint.setTextSize(dateTextSize);

		// The baseline sits at three quarters of the header height, which is shared with the lunar
		// text next to it.
		canvas.drawText(dateText, 15 * density, (headerHeight * 0.75f) - 1, datePaint);
	}

	/**
	 * Here offsetY is the header height, so the weekday row starts right below the date header.
	 */
	private void drawWeekdayHeader(Canvas canvas, int offsetX, int drawableWidth, int offsetY, WidgetStyle style) {
		int cellWidth = drawableWidth / DAYS_PER_WEEK;
		// Leftover pixels go to the last column. For example, width 303 gives cellWidth 43 and
		// remainder 2, so Saturday or Sunday is 45 wide and each label stays centered in its own
		// column.
		int remainder = drawableWidth % DAYS_PER_WEEK;

		Paint cellPaint = new Paint();
		cellPaint.setStyle(Paint.Style.STROKE);
		cellPaint.setColor(style.getDefaultLineColor());

		Paint namePaint = new Paint();
		namePaint.setAntiAlias(true);
		namePaint.setTypeface(Typeface.DEFAULT_BOLD);
		namePaint.setTextAlign(Paint.Align.CENTER);
		namePaint.setTextSize(weekdayTextSize);

		String[] names = null;
		// week start setting 2: the week starts on Monday
		if (new Settings().getWeekStart(false) == 2) {
			names = new String[] { "MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN" };
		} else {
			names = new String[] { "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };
		}

		cellPaint.setStrokeWidth(1.33f * density);
		// Purple bold styles draw no separator line between the date header and the weekday row.
		if (!(style instanceof PurpleBoldStyle)) {
			canvas.drawLine(offsetX - 1, offsetY, offsetX + drawableWidth, offsetY, cellPaint);
		}
		// The thick separator is done; the dividers between day names use a 1 px stroke.
		cellPaint.setStrokeWidth(1);

		for (int index = 0; index < DAYS_PER_WEEK; index++) {
			int cellLeft = offsetX + index * cellWidth;

			// Colors follow the label text rather than the column index, so weekend colors stay
			// correct for both week-start orders.
			if ("SUN".equals(names[index])) {
				namePaint.setColor(style.getTitleSundayTextColor());
			} else if ("SAT".equals(names[index])) {
				namePaint.setColor(style.getTitleSaturdayTextColor());
			} else {
				namePaint.setColor(style.getTitleTextColor());
			}

			int actualWidth = (index == DAYS_PER_WEEK - 1 ? cellWidth + remainder : cellWidth);
			// No divider is drawn left of the first column, since the edge needs none.
			if (index != 0) {
				canvas.drawLine(cellLeft, offsetY, cellLeft, offsetY + weekHeaderHeight, cellPaint);
			}
			canvas.drawText(names[index], cellLeft + (actualWidth) / 2,
				offsetY + weekdayTextSize + (int)(2.67 * density), namePaint);
		}
	}

	/**
	 * Paints are created on first call only and kept in fields. Style, alpha and stroke values
	 * given here therefore last for this object's life, while text color and alpha are set again
	 * for each cell.
	 */
	private void drawDayCells(Canvas canvas, int offsetX, int offsetY, int drawableWidth, int drawableHeight2,
		WidgetStyle style, int transparent, Datetime currentDate, boolean showLunar) {
		if (gridLinePaint == null) {
			gridLinePaint = new Paint();
			gridLinePaint.setAlpha(transparent);
			gridLinePaint.setStrokeWidth(0.0f);
			gridLinePaint.setStyle(Paint.Style.STROKE);
			gridLinePaint.setColor(style.getDefaultLineColor());
		}

		if (selectedCellPaint == null) {
			selectedCellPaint = new Paint();
			selectedCellPaint.setAlpha(transparent);
			selectedCellPaint.setStyle(Paint.Style.STROKE);
			selectedCellPaint.setColor(style.getSelectedLineColor());
			selectedCellPaint.setStrokeWidth(2 * density);
		}

		if (dayTextPaint == null) {
			dayTextPaint = new Paint();
			dayTextPaint.setTextSize(dayNumberTextSize);
			dayTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
			dayTextPaint.setAntiAlias(true);
		}

		if (lunarTextPaint == null) {
			lunarTextPaint = new Paint();
			lunarTextPaint.setTextSize(lunarDayTextSize);
			lunarTextPaint.setAntiAlias(true);
			lunarTextPaint.setTextAlign(Paint.Align.RIGHT);
			lunarTextPaint.setTypeface(Typeface.DEFAULT);
		}

		int cellWidth = drawableWidth / DAYS_PER_WEEK;
		int remainderWidth = drawableWidth % DAYS_PER_WEEK;
		// The last row takes the leftover height, the same way the last column takes the leftover
		// width.
		int cellHeight = drawableHeight2 / rowCount;
		int remainderHeight = drawableHeight2 % rowCount;

		// Annual events such as holidays are fetched once per render and looked up per cell by the
		// date key.
		LongSparseArray<ArrayList<AnnualEventDTO>> annualEventsMap = WidgetContentProviderWrapper.getInstance(context).getAnnualEvents();

		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			int[] digits = monthHelper.getDigitsForRow(rowIndex);

			for (int colIndex = 0; colIndex < digits.length; colIndex++) {
				// Out-of-month digits in the first and last rows are resolved to dates in the
				// neighboring months through MonthRowHelper.
				Datetime cellDatetime = MonthRowHelper.getDatetime(monthHelper, rowIndex, digits[colIndex], rowCount);
				int cellX = offsetX + colIndex * cellWidth;
				int cellY = offsetY + rowIndex * cellHeight;

				SimpleAnnualEvent annualEvent = WidgetContentProviderWrapper.getInstance(context).findAnnualEvent(annualEventsMap, cellDatetime.toAnnualEventKey());

				// day of week: 1 is Sunday, 7 is Saturday
				int weekdayValue = cellDatetime.getDayOfWeek();
				// Holidays reuse the Sunday color, whatever their weekday.
				if (weekdayValue == 1 || annualEvent.holiday) {
					dayTextPaint.setColor(style.getSundayTextColor());
				} else if (weekdayValue == 7) {
					dayTextPaint.setColor(style.getSaturdayTextColor());
				} else {
					dayTextPaint.setColor(style.getNormalDayTextColor());
				}

				boolean insideMonth = monthHelper.isWithinCurrentMonth(rowIndex, colIndex);
				// Cells outside the month are dimmed. Weekday cells with a named annual event get
				// alpha 51, and the rest get 102. The setColor calls above reset the alpha for the
				// next cell, so the dimming never carries over.
				if (!insideMonth) {
					if ((weekdayValue != 1 && weekdayValue != 7)
						&& annualEvent.name != null) {
						dayTextPaint.setAlpha(51);
					} else {
						dayTextPaint.setAlpha(102);
					}
				}

				int actualCellWidth = (colIndex == DAYS_PER_WEEK - 1 ? cellWidth + remainderWidth : cellWidth);
				int actualCellHeight = (rowIndex == rowCount - 1 ? cellHeight + remainderHeight : cellHeight);

				// Only today's cell inside the current month gets the outline; the same day number
				// in a neighboring month does not.
				boolean isSelectedCell = insideMonth && cellDatetime.getDayOfMonth() == currentDate.getDayOfMonth();
				if (isSelectedCell) {
					canvas.drawRect(cellX + 2, cellY + 2, cellX + actualCellWidth - 2, cellY + actualCellHeight - 2,
						selectedCellPaint);
				}

				// Vertical grid lines are drawn once, while passing through the first row, and
				// span the full grid height.
				if (rowIndex == 0 && colIndex != 0) {
					canvas.drawLine(cellX, offsetY, cellX, offsetY + drawableHeight2, gridLinePaint);
				}

				// One horizontal line at the top of each row, drawn from its first cell.
				if (colIndex == 0) {
					canvas.drawLine(offsetX - 1, cellY, offsetX + drawableWidth, cellY, gridLinePaint);
				}

				int textOffsetX = 4;
				canvas.drawText(String.valueOf(cellDatetime.getDayOfMonth()), cellX + textOffsetX, cellY + dayNumberTextSize,
					dayTextPaint);

				// Both branches give the same color, so in-month and out-of-month lunar text look
				// alike.
				if (showLunar) {
					if (insideMonth) {
						lunarTextPaint.setColor(style.getExtraTextColor());
					} else {
						lunarTextPaint.setColor(style.getExtraTextColor());
					}

					String lunarDate = "";
					// For one-digit days the padding is negative, which leaves more room for the
					// event name. For example, at density 2, day 5 gets -10, so the width is
					// cellWidth minus (dayNumberTextSize - 8).
					int leftPadding = (int)(cellDatetime.getDayOfMonth() > 9 ? 0 : -5 * density);
					int maxChars = 0;

					// A named annual event takes the place of the lunar date and is cut by
					// breakText to the count of characters that fit.
					if (annualEvent.name != null) {
						lunarDate = annualEvent.name;
						maxChars = lunarTextPaint.breakText(
							lunarDate,
							true,
							cellWidth - (leftPadding + dayNumberTextSize + 1 * density),
							null);
					} else {
						LunarDatetime lunarDatetime = cellDatetime.getLunarDatetime();
						lunarDate = "";
						int lunarDay = lunarDatetime.getLunarDay();
						// Without an event, lunar text appears only on lunar days 1 and 15, and
						// other days get an empty string that is skipped below.
						if (lunarDay == 1) {
							lunarDate = lunarDatetime.getMonthDayText();
						} else if (lunarDay == 15) {
							lunarDate = lunarDatetime.getMonthDayText();
						}

						maxChars = (lunarDate == null ? 0 : lunarDate.length());
					}

					if (!TextUtils.isEmpty(lunarDate)) {
						int drawLength = (lunarDate.length() < maxChars ? lunarDate.length() : maxChars);

						// The text is right-aligned, so it is anchored at the cell's right edge
						// and grows leftward toward the day number.
						canvas.drawText(lunarDate, 0, drawLength, cellX + cellWidth,
							cellY + lunarDayTextSize + 4, lunarTextPaint);
					}
				}
			}
		}
	}

	private boolean isLunarVisible() {
		Settings settings = new Settings();
		// Any stored value except "0" shows lunar dates.
		return !settings.getString(Settings.SHOW_LUNAR).equals("0");
	}

	/**
	 * Walks the grid one week at a time and draws each week's events in its row. The cache is
	 * keyed by the milliseconds of each week's first day.
	 */
	private void drawSchedules(Canvas canvas, int width, int height, int padding, WidgetStyle style,
		LongSparseArray<List<UIEventResource>> eventResourceCache) {
		if (startDatetime == null || endDatetime == null || eventResourceCache == null || eventResourceCache.size() == 0) {
			return;
		}

		if (width == 0 || height == 0) {
			return;
		}

		// Applies the same padding as drawMonth, so the schedule rows line up with the grid.
		float paddingPx = padding * density;
		width = (int)(width - paddingPx * 2);
		height = (int)(height - paddingPx);

		Settings settings = new Settings();
		int weekStart = settings.getWeekStart(false);
		Datetime currentDay = startDatetime.copy();

		// Moves the first cell date to the start of its week, matching the week-start setting, so
		// the cache keys and the columns agree with the grid.
		if (weekStart == 1) {
			currentDay = currentDay.withSundayWeekStart(1);
		} else {
			currentDay = currentDay.withMondayWeekStart(1);
		}

		int rowIndex = 0;
		// Runs until the week start passes the last cell date, which gives one iteration per grid
		// row, the same as rowCount.
		while (currentDay.isBeforeOrEqual(endDatetime)) {
			long keyTime = currentDay.getMillis();
			List<UIEventResource> events = eventResourceCache.get(keyTime);

			drawDaySchedules(canvas, currentDay, width, height, events, rowIndex, (int)paddingPx, style);

			rowIndex++;
			currentDay.addWeeks(1);
		}
	}

	private LongSparseArray<List<UIEventResource>> loadEvents(long calendarId, CalendarType calendarType) {
		LongSparseArray<List<UIEventResource>> eventResourceCache = WidgetContentProviderWrapper.getInstance(context).getEventResources(calendarId,
			calendarType, startDatetime, endDatetime.copy().toEndOfDay());

		return eventResourceCache;
	}

	private void drawDaySchedules(Canvas canvas, Datetime currentDay, int width, int height,
		List<UIEventResource> events, int rowIndex, int leftBase, WidgetStyle style) {
		if (width == 0 || height == 0 || events == null || events.size() == 0) {
			return;
		}

		// Bars that fit in one cell are its height, less the top margin and the room for the "+n"
		// count, divided by the bar height. For example, at density 2 a 120 px cell gives
		// (120-34-26)/24 = 2 slots.
		int cellHeight = (height - weekHeaderHeight - headerHeight) / rowCount;
		int ySize = (cellHeight - eventTopMargin - moreCountOffset) / scheduleBarHeight;
		// A new matrix per week tracks which bar slots are taken in each column.
		MonthScheduleGridMatrix matrix = new MonthScheduleGridMatrix();
		matrix.setRowCount(ySize);

		// Value 1 marks a column with no sticker; the first eligible event starting in a column
		// replaces it.
		int[] stickers = new int[] { 1, 1, 1, 1, 1, 1, 1 };
		int startDay = currentDay.getDayOfWeek();
		int topBase = rowIndex * cellHeight + weekHeaderHeight + headerHeight;

		for (UIEventResource event : events) {
			// Annual events are skipped here because the day cells already show them as text.
			if (event.getType() == ScheduleType.ANNUAL) {
				continue;
			}

			drawResource(canvas, event, currentDay, matrix, style, topBase, leftBase);

			// Only events starting in this week with a real sticker id add a sticker. Ids 1 and
			// 501 are treated as none.
			if (event.getStickerId() == 1
				|| (event.getStickerId() == 501 || !currentDay.isSameWeek(event.getStart(), true))) {
				continue;
			}

			// Converts the start weekday to a column relative to the week's first day. For
			// example, with a Sunday start (1), a Wednesday event (4) goes to column 3.
			int index = (event.getStart().getDayOfWeek() - startDay + 7) % 7;

			if (stickers[index] == 1) {
				stickers[index] = event.getStickerId();
			}
		}

		drawOverCount(canvas, matrix, width, cellHeight, style, topBase, leftBase);

		drawStickers(canvas, stickers, width, cellHeight, rowIndex, leftBase);
	}

	/**
	 * Draws at most one sticker per column for this week row.
	 */
	private void drawStickers(Canvas canvas, int[] stickers, int width, int cellHeight, int rowIndex, int leftBase) {
		int cellWidth = width / 7;

		Paint stickerBitmapPaint = new Paint();
		stickerBitmapPaint.setAntiAlias(false);
		stickerBitmapPaint.setDither(true);

		StickerManager stickerManager = StickerManager.getInstance();
		int offsetY = rowIndex * cellHeight + weekHeaderHeight + headerHeight;
		for (int i = 0; i < stickers.length; i++) {
			int id = stickers[i];

			// Ids below 500 are moved into the 500 range, so the placeholder 1 becomes 501 and is
			// skipped below, along with 501 itself.
			if (id < 500) {
				id = id + 500;
			}

			if (id <= 501) {
				continue;
			}

			NeoSticker sticker = stickerManager.getSticker(id);
			if (sticker == null) {
				continue;
			}

			int position = sticker.getPosition();
			Bitmap image = sticker.getBitmap();

			if (image == null) {
				continue;
			}

			// The bitmap is scaled to a stickerSize square, so every sticker has the same
			// on-screen size whatever its source resolution.
			image.setDensity(canvas.getDensity());

			image = Bitmap.createScaledBitmap(image, stickerSize, stickerSize, true);
			int x = 0, y = 0;
			// Position 1 sits in the cell's bottom-right corner. Position 2 sits top-right, raised
			// 12 dp. Position 3 sits top-left, nudged 6 dp up and left. Other positions draw at
			// the canvas origin.
			switch (position) {
				case 1:
					x = leftBase + i * cellWidth + cellWidth - image.getWidth();
					y = offsetY + cellHeight - image.getHeight();
					break;
				case 2:
					x = (i + 1) * cellWidth - image.getWidth() + (int)(2 * density);
					y = offsetY + (int)(-12 * density);
					break;
				case 3:
					x = i * cellWidth + (int)(-6 * density);
					y = offsetY + (int)(-6 * density);
					break;
				default:
					break;
			}

			canvas.drawBitmap(image, x, y, stickerBitmapPaint);
		}
	}

	/**
	 * Draws a "+n" in each column for which the matrix reports a count; the text is right-aligned
	 * 3 dp inside the column's right edge.
	 */
	private void drawOverCount(Canvas canvas, MonthScheduleGridMatrix matrix, int width, int cellHeight,
		WidgetStyle style, int topBase, int leftBase) {
		int[] values = matrix.getOverCounts();

		int cellWidth = width / 7;

		Paint textPaint = new Paint();
		textPaint.setTextAlign(Paint.Align.RIGHT);
		textPaint.setTextSize(overCountTextSize);
		textPaint.setColor(style.getOverCountTextColor());
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setAntiAlias(true);

		// Baseline near the bottom of the cell: half the reserved count space above the bottom,
		// then 4 dp lower.
		int y = cellHeight - moreCountOffset / 2;
		y += (int)(density * 4);

		for (int i = 0; i < values.length; i++) {
			int value = values[i];

			// Counts are capped at 99, so the label is at most "+99".
			value = Math.min(value, 99);

			if (value > 0) {
				canvas.drawText("+" + String.valueOf(value), leftBase + (1 + i) * cellWidth - (3 * density),
					topBase + y, textPaint);
			}
		}
	}

	/**
	 * Draws one bar spanning xSize+1 columns, starting at a column and a slot. Slots are stacked
	 * every bar height plus 3 px below the cell's top margin.
	 */
	private void drawScheduleBar(Canvas canvas, int ySlot, int column, int xSize, int color, int textColor,
		int onlyTextColor, String title, boolean blocked, ScheduleType type, boolean hasSticker, WidgetStyle style,
		int topBase, int leftBase) {
		int width = cellWidth;
		int progressMargin = 3;

		int x = (width * column + leftBase);
		int y = ((scheduleBarHeight + progressMargin) * ySlot + eventTopMargin + topBase);
		int actualWidth = (width * (xSize + 1));

		if (schedulePaint == null) {
			schedulePaint = new Paint();
			schedulePaint.setAntiAlias(true);
			schedulePaint.setTypeface(Typeface.DEFAULT_BOLD);
			schedulePaint.setTextSize(scheduleTextSize);
		}

		if (fillPaint == null) {
			fillPaint = new Paint();
			fillPaint.setAntiAlias(true);
			fillPaint.setDither(true);
		}

		if (strokePaint == null) {
			strokePaint = new Paint();
			strokePaint.setAntiAlias(true);
			strokePaint.setStrokeWidth(density);
			strokePaint.setStyle(Paint.Style.STROKE);
		}

		// A small left inset, about 2.67 dp, for the title. It is also taken off the width given
		// to breakText, so the text stays inside the bar.
		int maxTitleChars = (int)(2.67 * density);
		int maxChars = 0;
		if (!TextUtils.isEmpty(title)) {
			maxChars = schedulePaint.breakText(title, true, actualWidth - maxTitleChars, null);
		}

		int dy = (int)(1 * density);
		int right = x + actualWidth;
		// Single-day general events without the flag, and annual events, are drawn as plain text.
		// All others get a filled bar with text in their own color.
		if ((type == ScheduleType.GENERAL && xSize <= 0 && !hasSticker) || (type == ScheduleType.ANNUAL)) {
			schedulePaint.setColor(style.getScheduleTextColor());
			schedulePaint.setShadowLayer(0, 1, 1, 0xFF000000);
		} else {
			schedulePaint.setShadowLayer(1, 0, 1, 0x9AFFFFFF);
			schedulePaint.setColor(textColor);
			fillPaint.setColor(color);
			canvas.drawRect(x + dy, y, right - dy, y + scheduleBarHeight, fillPaint);

			// A white fill gets an outline in the text color so it stays visible.
			if (color == Color.WHITE) {
				strokePaint.setColor(textColor);
				canvas.drawRect(x + dy, y, right - dy, y + scheduleBarHeight, strokePaint);
			}
		}

		String drawTitle = title;
		// An empty title is replaced by the empty-content string and measured again, so maxChars
		// fits the text actually drawn.
		if (TextUtils.isEmpty(title)) {
			drawTitle = context.getString(R.string.content_empty);
			maxChars = schedulePaint.breakText(drawTitle, true, actualWidth - maxTitleChars, null);
		}
		// Completed items get struck-through text.
		schedulePaint.setStrikeThruText(blocked);

		canvas.drawText(StringUtils.normalize(drawTitle), 0, maxChars, x + maxTitleChars, y + scheduleTextSize + 1
			- (int)(density * 0.6), schedulePaint);
	}

	/**
	 * Works out the first column and the extra column span of an event within the week starting at
	 * currentDay, claims a free slot and draws it. Returns the slot, or -1 when the slot is past
	 * the matrix's row count.
	 */
	private int drawResource(Canvas canvas, UIEventResource resource, Datetime currentDay,
		MonthScheduleGridMatrix matrix, WidgetStyle style, int topBase, int leftBase) {
		ScheduleType drawType = resource.getType();

		int offsetX = 0;
		int xSize = 0;
		if (resource.getType() == ScheduleType.TODO || resource.getType() == ScheduleType.ANNIVERSARY) {
			if (currentDay.getMonth() == resource.getStart().getMonth()) {
				offsetX = Math.abs(currentDay.getDayOfMonth() - resource.getStart().getDayOfMonth()) % DAYS_PER_WEEK;
			} else {
				// A start day in the following month counts the days left in this month, plus the
				// start day. For example, from the 29th of a 31-day month, a start on the 2nd
				// gives 31-29+2 = 4, which is column 4.
				offsetX = Math.abs(currentDay.getDaysInMonth() - currentDay.getDayOfMonth() + resource.getStart().getDayOfMonth()) % DAYS_PER_WEEK;
			}

		} else if (resource.getStart().getDayIndex(true) > currentDay.getDayIndex(true)) {
			if (currentDay.getMonth() == resource.getStart().getMonth() && currentDay.getMonth() == resource.getOriginEnd().getMonth()) {
				offsetX = Math.abs(currentDay.getDayOfMonth() - resource.getStart().getDayOfMonth()) % 7;
				xSize = Math.abs(currentDay.getDayOfMonth() - resource.getEnd().getDayOfMonth()) - offsetX;
			} else {
				if (currentDay.getMonth() == resource.getStart().getMonth()) {
					offsetX = resource.getStart().getDayOfMonth() - currentDay.getDayOfMonth();
				} else {
					offsetX = Math.abs(currentDay.getDaysInMonth() - currentDay.getDayOfMonth() + resource.getStart().getDayOfMonth()) % DAYS_PER_WEEK;
				}

				xSize = Math.abs(currentDay.getDaysInMonth() - currentDay.getDayOfMonth() + resource.getEnd().getDayOfMonth()) - offsetX;
			}

			// The span is clamped so the bar ends by the last column: 0 <= xSize <= 6 - offsetX.
			xSize = Math.max(0, Math.min(6 - offsetX, xSize));

			if (xSize > 0) {
				// Multi-day bars look for a slot as all-day items.
				drawType = ScheduleType.ALLDAY;
			}
		} else {
			// Events that start on or before this week's first day begin at column 0 and continue
			// in this row.
			offsetX = 0;
			if (currentDay.getMonth() == resource.getStart().getMonth() && currentDay.getMonth() == resource.getOriginEnd().getMonth()) {
				xSize = Math.min(6, Math.abs(currentDay.getDayOfMonth() - resource.getEnd().getDayOfMonth()));
			} else {
				xSize = Math.min(6, Math.abs(currentDay.getDaysInMonth() - currentDay.getDayOfMonth() + resource.getEnd().getDayOfMonth()));
			}
			xSize = Math.max(0, Math.min(6 - offsetX, xSize));

			if (xSize > 0) {
				drawType = ScheduleType.ALLDAY;
			}
		}

		int ySlot = matrix.findEmptyRow(offsetX, xSize, drawType);

		// No slot within the matrix's row count, so the event is not drawn.
		if (ySlot > matrix.getRowCount()) {
			return -1;
		}

		drawScheduleBar(canvas, ySlot, offsetX, xSize, resource.getBackgroundColor(), resource.getTextColor(), resource.getOnlyTextColor(),
			resource.getContent(), resource.isCompleted(), resource.getType(), resource.isDays(), style, topBase,
			leftBase);

		// Marks the slot taken for every column the bar spans.
		matrix.occupy(offsetX, xSize, ySlot);

		return ySlot;
	}

	/**
	 * Sets the month state shared by all drawing methods, then renders and saves the image. The
	 * file is named by the widget's size, while the bitmap uses the size reported by
	 * WidgetDrawUtils.
	 */
	private Uri buildImageUri(Context context, int appWidgetId, int imageWidth, int imageHeight, WidgetStyle style,
		int transparent) {
		CalendarTime.getInstance().refresh();
		Datetime currentDate = new Datetime();
		Settings settings = new Settings();
		int weekStart = settings.getWeekStart(false);

		monthHelper = new MonthDisplayHelper(currentDate.getYear(), currentDate.getMonth(), weekStart);
		// The row that holds the month's last day, plus one. For example, a 31-day month whose 1st
		// lands in the last column of the first row ends in row index 5, so there are 6 rows.
		rowCount = monthHelper.getRowOf(monthHelper.getNumberOfDaysInMonth()) + 1;
		startDatetime = getFirstCellDatetime(monthHelper, rowCount);
		endDatetime = getLastCellDatetime(monthHelper, rowCount);

		Point screenSize = WidgetDrawUtils.getWidgetSize(context, appWidgetId);
		// Stickers are 2/21 of the shorter widget side. For example, 420x315 gives 315*2/21 = 30
		// px.
		stickerSize = Math.min(screenSize.x, screenSize.y) * 2 / 21;

		Bitmap bitmap = renderMonthBitmap(appWidgetId, transparent, screenSize.x, screenSize.y, style);

		String fileName = saveBitmapToFile(context, appWidgetId, imageWidth, imageHeight, bitmap);
		return WidgetImageFileProvider.getFileUri(context, fileName);
	}

	private Bitmap renderMonthBitmap(int appWidgetId, int transparent, int width, int height, WidgetStyle style) {
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		// Signed-out users see the grid with no schedules.
		if (!AuthHelper.getInstance().isLoggedIn()) {
			drawMonth(canvas, width, height, 4, new Datetime(), style, transparent, true);

		} else {
			long calendarId = WidgetInfo.getCalendarId(appWidgetId);
			CalendarType calendarType = WidgetInfo.getCalendarType(appWidgetId);
			Calendar calendarData = null;

			WidgetContentProviderWrapper wrapper = WidgetContentProviderWrapper.getInstance(context);
			if (calendarType == CalendarType.TODO) {
				TodoCalendar todoCalendar = wrapper.getTodoCalendar(calendarId);
				if (todoCalendar != null) {
					calendarData = todoCalendar.toCalendar();
				}
			} else {
				calendarData = wrapper.getCalendar(calendarId);
			}

			// A calendar id of -10, or a calendar that can be found, shows the month. Otherwise
			// the invalid-calendar message is drawn instead.
			boolean showMonth = (calendarId == -10 || calendarData != null);

			drawMonth(canvas, width, height, 4, new Datetime(), style, transparent, showMonth);
			if (showMonth) {
				drawSchedules(canvas, width, height, 4, style, loadEvents(calendarId, calendarType));
			}
		}
		return result;
	}

	/**
	 * The date of the bottom-right cell, which may fall in the next month.
	 */
	private Datetime getLastCellDatetime(MonthDisplayHelper monthHelper, int row) {
		int lastCellRow = row - 1;
		int[] digits = monthHelper.getDigitsForRow(lastCellRow);
		int lastCellDate = digits[digits.length - 1];

		Datetime result = MonthRowHelper.getDatetime(monthHelper, lastCellRow, lastCellDate, row);

		return result;
	}

	/**
	 * The date of the top-left cell, which may fall in the previous month.
	 */
	private Datetime getFirstCellDatetime(MonthDisplayHelper monthHelper, int row) {
		int firstCellDate = monthHelper.getDigitsForRow(0)[0];
		return MonthRowHelper.getDatetime(monthHelper, 0, firstCellDate, row);
	}

	private String saveBitmapToFile(Context context, int appWidgetId, int width, int height, Bitmap bitmap) {
		String dimension = "_month_" + width + "x" + height;
		String filename = chooseImageName(appWidgetId, dimension);
		FileOutputStream fos = null;

		try {
			fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
			// The bitmap is recycled right after compressing and must not be used again. Errors
			// are swallowed, and the file name is returned even if writing failed.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			bitmap.recycle();

		} catch (Exception e) {
		} finally {
			try {
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			} catch (IOException e) {
				// ignore ...
			}
		}

		return filename;
	}

	/**
	 * Picks between the two names for this widget and size, choosing the one that differs from the
	 * stored name. The widget therefore always gets a URI different from the one it showed before,
	 * and the choice is saved for the next render.
	 */
	private String chooseImageName(int appWidgetId, String marker) {
		boolean flag = (new Random()).nextBoolean();
		String currentName = WidgetInfo.getImageFileName(appWidgetId);
		String nextName = buildFileName(flag, marker, appWidgetId, IMAGE_FILE_SUFFIX);

		if (TextUtils.equals(nextName, currentName)) {
			nextName = buildFileName(!flag, marker, appWidgetId, IMAGE_FILE_SUFFIX);
		}

		WidgetInfo.setImageFileName(nextName, appWidgetId);

		return nextName;
	}

	private String buildFileName(boolean firstAlt, String marker, int appWidgetId, String suffix) {
		// Joins the flag text with the parts. For example, true, "_month_300x200" and id 7 give
		// "true_month_300x2007_widget_month_schedule.png".
		return (firstAlt + marker + appWidgetId + suffix);
	}
}
