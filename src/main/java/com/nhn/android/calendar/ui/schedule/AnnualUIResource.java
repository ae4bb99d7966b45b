/*
 * Turns a yearly event record into a one-day schedule resource. The constructor copies the title
 * and date, spans the date to its end of day, and assigns sticker and category color ids, with
 * holidays getting a color id of their own. clone rebuilds a new instance field by field through
 * the private constructor.
 */
package com.nhn.android.calendar.ui.schedule;

import com.nhn.android.calendar.model.AnnualEventDTO;
import com.nhn.android.calendar.model.type.AnnualEventType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;

public class AnnualUIResource extends ScheduleUIResource {

	private boolean holiday = false;

	public AnnualEventType annualEventType;

	public AnnualUIResource(AnnualEventDTO dto) {
		key = -1l;
		type = ScheduleType.ANNUAL;
		content = dto.title;
		stickerId = 501;

		categoryColorId = 35;
		if (dto.type.isHoliday()) {
			categoryColorId = 36;
		}

		holiday = dto.type.isHoliday();

		originStart = dto.date;
		// Works on a clone so originStart keeps its own time; start and end then point at the same
		// objects as originStart and originEnd.
		originEnd = originStart.clone().toEndOfDay();
		annualEventType = dto.type;

		start = originStart;
		end = originEnd;
		days = false;
		lastUpdateDate = start;
	}

	private AnnualUIResource() { }

	public boolean isHoliday() {
		return holiday;
	}

	@Override
	public AnnualUIResource clone() {
		AnnualUIResource resource = new AnnualUIResource();
		resource.key = key;
		resource.type = type;
		resource.dateType = dateType;
		resource.content = content;
		resource.place = place;
		resource.completed = completed;
		resource.wait = wait;
		resource.stickerId = stickerId;
		resource.categoryColorId = categoryColorId;
		// Date fields are cloned so the copy's dates can be shifted without moving the original's.
		resource.originStart = originStart.clone();
		resource.originEnd = originEnd.clone();
		resource.start = start.clone();
		resource.end = end.clone();
		resource.lastUpdateDate = lastUpdateDate.clone();
		resource.days = days;
		resource.repeatType = repeatType;
		resource.repeatEnd = repeatEnd;
		resource.subject = subject;
		resource.holiday = holiday;
		resource.annualEventType = annualEventType;
		return resource;
	}
}
