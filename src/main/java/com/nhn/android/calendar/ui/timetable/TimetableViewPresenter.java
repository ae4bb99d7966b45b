/*
 * Loads timetables for the timetable screen and handles its side tasks. A load reads the timetable
 * and its calendar by id, groups their subjects into lists for days 1 to 7, and passes the
 * TimetableItem to view.showTimetable through subscribeOnBackground. The class also captures the
 * intro, title and timetable views into one PNG, stores the include-empty-time preference, builds
 * visible day lists and turns option menus into their texts.
 */
package com.nhn.android.calendar.ui.timetable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.schedule.ScheduleUiResourceLoader;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.TimetableType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.file.FileUtils;
import com.nhn.android.calendar.support.util.BitmapUtils;
import com.nhn.android.calendar.support.util.PreferenceUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import timber.log.Timber;

public class TimetableViewPresenter extends BasePresenter implements TimetableViewContracts.Presenter {

	private final CalendarBO calendarBo = new CalendarBO();
	private final ScheduleUiResourceLoader scheduleLoader = new ScheduleUiResourceLoader();
	private final TimetableViewContracts.View view;

	TimetableViewPresenter(TimetableViewContracts.View view) {
		this.view = view;
	}

	@Override
	public void loadSelectedTimetable() {
		subscribeOnBackground(this::loadCurrentTimetable, view::showTimetable);
	}

	void showTimetableById(long id) {
		subscribeOnBackground(() -> loadTimetableItemAsync(id), view::showTimetable);
	}

	private TimetableItem loadTimetableItemAsync(long id) throws Exception {
		return loadTimetableItem(id);
	}

	@WorkerThread
	private TimetableItem loadCurrentTimetable() {
		return loadTimetableItem(Timetable.getSelectedCalendarId());
	}

	/**
	 * The timetable and its calendar are both fetched by the same id, and the timetable also
	 * drives the event grouping.
	 */
	@WorkerThread
	private TimetableItem loadTimetableItem(long id) {
		Timetable timetable = calendarBo.getTimetable(id);

		return new TimetableItem(calendarBo.getCalendar(id), timetable, groupEventsByDay(timetable));
	}

	@NonNull
	TimetableOptionMenu[] getDefaultOptionMenus() {
		return TimetableOptionMenuUtils.getUniversityOptionMenus();
	}

	void saveTimetableImage(View intro, View view, TimetableOnDrawView timetableView, Action finishCallback) {

		addDisposable(Completable.w(() -> createCaptureCompletable(intro, view, timetableView))
				.F0(AndroidSchedulers.mainThread())
				.j0(AndroidSchedulers.mainThread())
				.subscribe(finishCallback, Timber::c));
	}

	private CompletableSource createCaptureCompletable(View intro, View view, TimetableOnDrawView timetableView) throws Exception {
		return composeCapture(intro, view, timetableView);
	}

	private CompletableSource composeCapture(View intro, View timetableTitle, TimetableOnDrawView timetableView) {
		// The image stacks the three views vertically at the intro's width: with heights 200, 100
		// and 1500 the bitmap is 1800 tall, the title is drawn at y 200 and the timetable at y
		// 300.
		int height = intro.getHeight() + timetableTitle.getHeight() + timetableView.getHeight();

		Bitmap captureImage = Bitmap.createBitmap(intro.getWidth(), height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(captureImage);
		// Filling with the theme background first gives the transparent parts of the views a solid
		// color in the PNG.
		canvas.drawColor(ThemeResourceUtils.getColorFromView(intro, R.color.theme_background));
		drawViewOnCanvas(canvas, intro, 0);
		drawViewOnCanvas(canvas, timetableTitle, intro.getHeight());
		// The timetable is drawn directly by TimetableOnDrawView rather than copied from a drawing
		// cache, so it uses that view's screen-width layout.
		timetableView.drawTimetable(canvas, 0, intro.getHeight() + timetableTitle.getHeight());
		saveBitmap(captureImage);
		return Completable.o();
	}

	private void drawViewOnCanvas(Canvas canvas, View innerView, int top) {
		// buildDrawingCache renders the view into its cached bitmap, which is then copied onto the
		// canvas at x 0.
		innerView.buildDrawingCache();
		Bitmap innerBitmap = innerView.getDrawingCache();
		canvas.drawBitmap(innerBitmap, 0, top, null);
	}

	private void saveBitmap(Bitmap captureImage) {
		Uri targetUri = createImageUri();
		BitmapUtils.saveToUri(captureImage, targetUri);
	}

	Uri createImageUri() {
		// "HH" is a 24-hour clock. Two captures in the same second get the same name.
		String day = Datetime.now().toString("yyyy_MM_dd_HH_mm_ss");
		String fileName = day + ".png";

		return FileUtils.createOutputUri(AppComponents.getContext(), fileName);
	}

	void setIncludeEmptyTime(boolean isCheck) {
		// Shares its key and default with isIncludeEmptyTime; the value is stored in the
		// preferences of the app context.
		PreferenceUtils.putBoolean(AppComponents.getContext(), "time_table_include_empty_time", isCheck);
	}

	boolean isIncludeEmptyTime() {
		// Returns false until setIncludeEmptyTime has stored a value.
		return PreferenceUtils.getBooleanWithDefault(AppComponents.getContext(), "time_table_include_empty_time", false);
	}

	@NonNull
	public List<VisibleDayOfWeek> createVisibleDays(int endDayOfWeek) {
		List<VisibleDayOfWeek> visibleDays = new ArrayList<>();
		// 일요일(1)까지 보이면 일요일을 먼저 넣고 월~토를 채운다.
		if (endDayOfWeek == 1) {
			VisibleDayOfWeek sunday = new VisibleDayOfWeek();
			sunday.dayOfWeek = 1;
			visibleDays.add(sunday);
			endDayOfWeek = 7;
		}

		for (int dayOfWeekIndex = 2; dayOfWeekIndex <= endDayOfWeek; dayOfWeekIndex++) {
			VisibleDayOfWeek visibleDayOfWeek = new VisibleDayOfWeek();
			visibleDayOfWeek.dayOfWeek = dayOfWeekIndex;
			visibleDays.add(visibleDayOfWeek);
		}
		return visibleDays;
	}

	private SortedMap<Integer, ArrayList<UIEventResource>> groupEventsByDay(Timetable timetable) {

		SortedMap<Integer, ArrayList<UIEventResource>> groupedEvents = new TreeMap<>();
		// Every day from 1 to 7 gets an empty list up front, so days without subjects are still
		// present and any weekday in that range finds its list.
		for (int dayOfWeek = 1; dayOfWeek <= 7; dayOfWeek++) {
			groupedEvents.put(dayOfWeek, new ArrayList<UIEventResource>());
		}

		for (ScheduleUIResource eventData : scheduleLoader.getTimetableSubjects(timetable)) {
			ArrayList<UIEventResource> events = groupedEvents.get(eventData.getStart().getMondayBasedWeekday());
			// A weekday outside 1 to 7 finds no list and throws NullPointerException here; the raw
			// cast on the next line adds the ScheduleUIResource without checking the generic
			// element type.
			Objects.requireNonNull(events);
			((ArrayList) events).add(eventData);
		}

		return groupedEvents;
	}

	@NonNull
	TimetableOptionMenu[] getOptionMenusByType(TimetableType type) {
		return TimetableOptionMenuUtils.getOptionMenus(type);
	}

	@NonNull
	CharSequence[] getMenuTexts(TimetableOptionMenu[] menus) {
		// The result has one text per menu in the same order, and an empty menu array gives an
		// empty result.
		CharSequence[] versionMenuText = new CharSequence[menus.length];

		int index = 0;
		for (TimetableOptionMenu menu : menus) {
			versionMenuText[index++] = menu.getMenuText();
		}

		return versionMenuText;
	}
}
