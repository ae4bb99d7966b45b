/*
 * Declares sticker operations keyed by an int sticker id: existence and availability checks,
 * lookup of a resource id or file path, loading, removal, and building a WeekSticker.
 */
package com.nhn.android.calendar.core.mobile.domain.sticker;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel;
import com.nhn.android.calendar.core.model.sticker.WeekSticker;

import java.time.LocalDate;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StickerRepository {
	@WorkerThread
	boolean hasSticker(int stickerId);

	@WorkerThread
	@Nullable
	Integer getStickerResourceId(int stickerId);

	@WorkerThread
	@Nullable
	String getStickerPath(int stickerId);

	@Nullable
	Object loadSticker(int stickerId);

	@NotNull
	WeekSticker buildWeekSticker(@NotNull List<ScheduleModel> schedules, @NotNull LocalDate weekStartDate);

	@WorkerThread
	boolean isStickerAvailable(int stickerId);

	void removeSticker(int stickerId);
}
