/*
 * Loads a timetable for a calendar, either the saved one or a given id, and groups its subjects by
 * ISO day of week into a TimetableItem that is passed to the view. It also serves option menus and
 * an include-empty-time preference, and exports the screen as an image. The export draws the exam
 * view, week view and timetable drawing into one PNG and registers it through
 * MediaStoreRepository. The repository is obtained from the singleton component at construction.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.common.support.util.MimeUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.datetime.extension.LocalDateTimeExtKt;
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.data.loader.ScheduleUiResourceLoader;
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.datastore.ConfigPreferences;
import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository;
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType;
import com.nhn.android.calendar.feature.mobile.timetable.R;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableItem;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableOnDrawView;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableOptionMenu;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableViewContracts;
import com.nhn.android.calendar.feature.mobile.timetable.ui.VisibleDayOfWeek;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;
import com.nhn.android.calendar.legacy.ui.util.BitmapUtils;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.Pair;

import timber.log.Timber;

public class TimetableViewPresenter extends BasePresenter implements TimetableViewContracts.Presenter {

	private final CalendarBO calendarBo = new CalendarBO();
	private final ScheduleUiResourceLoader resourceLoader = new ScheduleUiResourceLoader();
	private final TimetableViewContracts.View view;
	private final MediaStoreRepository mediaStoreRepository;

	public TimetableViewPresenter(TimetableViewContracts.View view) {
		this.view = view;
		// The repository comes from the application-level graph through the entry point declared
		// at the end of this class. The presenter itself is constructed directly with its view.
		mediaStoreRepository = EntryPoints.get(
				ContextLocator.getApplicationContext(),
				TimetableViewPresenterEntryPoint.class
		).getMediaStoreRepository();
	}

	@Override
	public void load() {
		// subscribeAsync runs the loader and passes the built item to view.showTimetableItem.
		subscribeAsync(this::loadSavedTimetable, view::showTimetableItem);
	}

	public void loadTimetable(long calendarId) {
		subscribeAsync(() -> loadTimetableItem(calendarId), view::showTimetableItem);
	}

	@NonNull
	public TimetableOptionMenu[] getUniversityMenus() {
		return TimetableOptionMenuUtils.getUniversityOptionMenus();
	}

	@NonNull
	public TimetableOptionMenu[] getOptionMenus(TimetableType timetableType) {
		return TimetableOptionMenuUtils.getOptionMenus(timetableType);
	}

	/**
	 * The result has the same length and order as menuArray, so an index chosen in a dialog maps
	 * back to the same menu entry.
	 */
	@NonNull
	public CharSequence[] getMenuTexts(TimetableOptionMenu[] menuArray) {
		CharSequence[] menuTexts = new CharSequence[menuArray.length];

		int index = 0;
		for (TimetableOptionMenu menu : menuArray) {
			menuTexts[index++] = menu.getMenuText();
		}

		return menuTexts;
	}

	public boolean isIncludeEmptyTime() {
		// Defaults to false when the key has never been written; setIncludeEmptyTime writes the
		// same key.
		return ConfigPreferences.getBoolean(ContextLocator.getApplicationContext(), "time_table_include_empty_time", false);
	}

	public void setIncludeEmptyTime(boolean includeEmpty) {
		ConfigPreferences.setBoolean(ContextLocator.getApplicationContext(), "time_table_include_empty_time", includeEmpty);
	}

	@NonNull
	public List<VisibleDayOfWeek> createVisibleDayOfWeeks(int lastDay) {
		List<VisibleDayOfWeek> dayOfWeeks = new java.util.ArrayList<>();

		if (lastDay == 1) {
			VisibleDayOfWeek dayOfWeek = new VisibleDayOfWeek();
			dayOfWeek.dayOfWeek = 1;
			dayOfWeeks.add(dayOfWeek);
			lastDay = 7;
		}

		for (int i = 2; i <= lastDay; i++) {
			VisibleDayOfWeek dayOfWeek = new VisibleDayOfWeek();
			dayOfWeek.dayOfWeek = i;
			dayOfWeeks.add(dayOfWeek);
		}

		return dayOfWeeks;
	}

	@WorkerThread
	private TimetableItem loadSavedTimetable() {
		long calendarId = TimetableSupport.loadSavedCalendarId();
		return buildTimetableItem(calendarId);
	}

	@VisibleForTesting
	@WorkerThread
	public TimetableItem buildTimetableItem(long calendarId) {
		// One calendar id drives both lookups, so the calendar and its timetable in the item
		// always belong together.
		Timetable timetable = calendarBo.findTimetable(calendarId);

		return new TimetableItem(
				calendarBo.getCalendar(calendarId),
				timetable,
				groupEventsByDayOfWeek(timetable)
		);
	}

	/**
	 * Returns all seven days in ascending order, including days without subjects, so callers can
	 * iterate without null checks.
	 */
	private SortedMap<Integer, ArrayList<UIEventResource>> groupEventsByDayOfWeek(Timetable timetable) {
		TreeMap<Integer, ArrayList<UIEventResource>> eventMap = new TreeMap<>();

		// Pre-filling keys 1 to 7 makes the get below non-null for every ISO day of week. A day
		// outside that range would make requireNonNull throw.
		for (int day = 1; day <= 7; day++) {
			eventMap.put(day, new ArrayList<>());
		}

		for (SubjectUIResource subject : resourceLoader.loadTimetableSubjects(timetable)) {
			Objects.requireNonNull(eventMap.get(subject.getStart().getIsoDayOfWeek())).add(subject);
		}

		return eventMap;
	}

	private TimetableItem loadTimetableItem(long calendarId) throws Exception {
		return buildTimetableItem(calendarId);
	}

	public void saveTimetableImage(View examView, View weekView, TimetableOnDrawView timetableOnDrawView, Action onSuccess) {
		// The capture runs on the io scheduler and onSuccess runs on the main thread. On failure
		// the error is only logged with Timber.d, and onSuccess is not called.
		addDisposable(Completable.defer(() -> captureTimetableImage(examView, weekView, timetableOnDrawView))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, Timber::d));
	}

	private CompletableSource captureTimetableImage(View examView, View weekView, TimetableOnDrawView timetableOnDrawView) throws Exception {
		return composeTimetableImage(examView, weekView, timetableOnDrawView);
	}

	private CompletableSource composeTimetableImage(View examView, View weekView, TimetableOnDrawView timetableOnDrawView) {
		// The canvas stacks the three parts vertically at the exam view's width. For example,
		// heights of 100, 50 and 800 give a 950-pixel-tall image.
		Bitmap capturedBitmap = Bitmap.createBitmap(
				examView.getWidth(),
				examView.getHeight() + weekView.getHeight() + timetableOnDrawView.getHeight(),
				Bitmap.Config.ARGB_8888
		);

		Canvas canvas = new Canvas(capturedBitmap);
		canvas.drawColor(ThemeResourceUtils.getColor(examView, R.color.greenNeutralBackgroundDefault));

		// Continuing that example, the exam view is drawn at y 0, the week view at y 100, and the
		// timetable drawing at y 150, the sum of the two heights above it.
		drawViewOnCanvas(canvas, examView, 0);
		drawViewOnCanvas(canvas, weekView, examView.getHeight());
		timetableOnDrawView.drawTimetable(canvas, 0, examView.getHeight() + weekView.getHeight());

		saveBitmapToMediaStore(capturedBitmap);

		return Completable.complete();
	}

	/**
	 * Each view is drawn into its own bitmap of its current size and then copied onto the shared
	 * canvas at offsetY, flush left.
	 */
	private static void drawViewOnCanvas(Canvas canvas, View view, int offsetY) {
		Bitmap bitmap = Bitmap.createBitmap(
				view.getWidth(),
				view.getHeight(),
				Bitmap.Config.ARGB_8888
		);
		view.draw(new Canvas(bitmap));
		canvas.drawBitmap(bitmap, 0, offsetY, null);
	}

	Pair<File, Uri> createImageOutput() {
		// The name uses the current time down to the second, with underscores between fields and a
		// .png extension.
		String fileName = LocalDateTimeExtKt.formatWithPattern(LocalDateTimeSupport.now(), "yyyy_MM_dd_HH_mm_ss") + ".png";
		return mediaStoreRepository.prepareFile(fileName);
	}

	private void saveBitmapToMediaStore(Bitmap bitmap) {
		File bitmapFile = BitmapUtils.saveBitmap(bitmap, createImageOutput());
		// When saveBitmap returns null, nothing is registered, and the Completable still completes
		// normally.
		if (bitmapFile != null) {
			mediaStoreRepository.registerFile(
					bitmapFile, MimeUtils.getMimeTypeFromFileName(bitmapFile.getName())
			);
		}
	}

	/**
	 * Lets the constructor obtain MediaStoreRepository from the singleton component without
	 * constructor injection.
	 */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	interface TimetableViewPresenterEntryPoint {
		MediaStoreRepository getMediaStoreRepository();
	}
}
