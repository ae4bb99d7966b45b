/*
 * Builds the spoken accessibility text for one anniversary entry. It holds the title, then a date
 * phrase whose form depends on whether the entry repeats, has expired and is yearly, then the
 * day-count phrase. All pieces are appended in that order to one StringBuilder, and for non-solar
 * events a converted month and day is spliced in afterwards.
 */
package com.nhn.android.calendar.ui.anniversary;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.AnniversaryEvent;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class AnniversaryContentDescriptionUtils {

	public static final String SENTENCE_SEPARATOR = ".\n";
	public static final String PHRASE_SEPARATOR = ". ";

	public static String getContentDescription(AnniversaryEvent item) {
		Event event = item.getEvent();

		StringBuilder contentDescription = new StringBuilder();
		contentDescription.append(item.getEvent().title).append(SENTENCE_SEPARATOR);

		if (item.isRepeating()) {
			if (item.isExpired()) {
				int anniversaryString = R.string.accessibility_anniversary_for_day;
				if (item.isYearly()) {
					anniversaryString = R.string.accessibility_anniversary_for_year;
				}
				// Yearly occurrences use the shorter toDateString with the year wording, and
				// others use the full date with the day wording. Both wordings are filled with the
				// interval.
				contentDescription.append(item.isYearly() ? item.getOccurrenceDate().toDateString() : item.getOccurrenceDate().toFullDateString()).append(PHRASE_SEPARATOR)
						.append(String.format(ResourceUtils.getString(anniversaryString), item.getInterval())).append(PHRASE_SEPARATOR);
			} else {
				// A repeating entry that has not expired always reports its start date with the
				// day wording filled with 1.
				contentDescription.append(event.getStartDate().toDateString()).append(PHRASE_SEPARATOR)
						.append(String.format(ResourceUtils.getString(R.string.accessibility_anniversary_for_day), 1)).append(PHRASE_SEPARATOR);
			}
		} else {
			contentDescription.append(event.getStartDate().toFullDateString()).append(PHRASE_SEPARATOR);
		}

		// The converted date is inserted at the first ". " in the text so far. For a title without
		// that sequence, this puts it right after the date phrase.
		if (!isSolar(event.dateType)) {
			contentDescription.insert(contentDescription.indexOf(PHRASE_SEPARATOR),
					". " + event.getStartDate().toConvertedDate().format(R.string.m_d));
		}

		contentDescription.append(getDdayDescription(item));

		return contentDescription.toString();
	}

	private static String getDdayDescription(AnniversaryEvent item) {
		int localRemainingCount = item.getRepeatCount();

		String ddayLabel;
		// A repeat count of 0 reads as today, a positive count as days passed, and a negative
		// count as days remaining. For example, -3 gives the remain string filled with 3.
		if (localRemainingCount == 0) {
			ddayLabel = ResourceUtils.getString(R.string.accessibility_anniversary_today);
		} else if (localRemainingCount > 0) {
			ddayLabel = ResourceUtils.getFormattedString(R.string.accessibility_anniversary_passed, localRemainingCount);
		} else {
			ddayLabel = ResourceUtils.getFormattedString(R.string.accessibility_anniversary_remain, Math.abs(localRemainingCount));
		}

		return ddayLabel;
	}

	private static boolean isSolar(EventDateType type) {
		return EventDateType.SOLAR == type;
	}
}
