/*
 * Looks up an event's repetition by passing the event id straight to RepetitionDAO.
 */
package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.db.dao.RepetitionDAO;
import com.nhn.android.calendar.db.model.Repetition;

public class RepetitionBO {
	private RepetitionDAO repetitionDao = new RepetitionDAO();

	public Repetition getRepetition(long eventId) {
		return repetitionDao.findByEventId(eventId);
	}
}
