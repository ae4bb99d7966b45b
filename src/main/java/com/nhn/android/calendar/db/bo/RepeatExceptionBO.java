/*
 * Keeps the exception dates of repeating events in a static cache shared by every instance, keyed
 * by parent event id, alongside the database rows that RepeatExceptionDAO reads and writes. Write
 * methods change both the rows and the cache. Some patch the cached list in place, and the others
 * reload the entry from the DAO after the write. The single-result getters and the cursor getter
 * query the DAO directly and never read the cache. loadAllExceptions rebuilds the whole cache from
 * every stored row.
 */
package com.nhn.android.calendar.db.bo;

import android.database.Cursor;

import com.nhn.android.calendar.db.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.CollectionUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class RepeatExceptionBO {
	// key=parent event id, value=exception dates
	private static ConcurrentHashMap<Long, ArrayList<Datetime>> cache = new ConcurrentHashMap<Long, ArrayList<Datetime>>();
	private RepeatExceptionDAO repeatExceptionDao = new RepeatExceptionDAO();

	/**
	 * Removes the entry before querying, so an event whose rows are all gone ends up with no cache
	 * entry at all rather than an empty list.
	 */
	private void reloadCache(long eventId) {
		cache.remove(eventId);

		ArrayList<RepeatException> exceptions = repeatExceptionDao.findAllByParentId(eventId);
		if (CollectionUtils.isNullOrEmpty(exceptions)) {
			return;
		}

		ArrayList<Datetime> dates = new ArrayList<Datetime>();
		for (RepeatException exception : exceptions) {
			dates.add(exception.getExceptionDatetime());
		}
		cache.put(eventId, dates);
	}

	/**
	 * 반복 예외 처리를 추가한다
	 * */
	public long addException(RepeatException exception) {
		// The cached list is appended to in place; an absent or empty entry is replaced by a fresh
		// list before the date is added.
		ArrayList<Datetime> dates = cache.get(exception.parentEventId);
		if (CollectionUtils.isNullOrEmpty(dates)) {
			dates = new ArrayList<Datetime>();
		}
		dates.add(exception.getExceptionDatetime());
		cache.put(exception.parentEventId, dates);
		// The cache already holds the new date before this insert runs; the DAO's result is
		// returned unchanged.
		return repeatExceptionDao.insertRepeatException(exception);
	}

	/**
	 * 날짜에 대한 반복 예외 처리를 삭제한다
	 * */
	public int removeException(long eventId, String date) {
		ArrayList<Datetime> dates = cache.get(eventId);
		if (CollectionUtils.isNotEmpty(dates)) {
			// Removal relies on Datetime equality with the date parsed from the string; the DAO
			// delete runs whether or not the cache held the date.
			dates.remove(new Datetime(date));
		}
		return repeatExceptionDao.deleteByEventIdAndDate(eventId, date);
	}

    /**
     * date 이후의 반복 예외 처리를 삭제한다.
     * */
	public int removeExceptions(long parentEventId, String date) {
	    // The delete must come first, so that the reload sees only the rows that remain.
	    int removeAllCount = repeatExceptionDao.deleteByParentIdAfterDate(parentEventId, date);
	    reloadCache(parentEventId);
	    return removeAllCount;
    }

    /**
     * Drops the whole cache entry instead of reloading, since every row for the parent is being
     * deleted.
     */
    int removeAllExceptions(long parentEventId) {
	    cache.remove(parentEventId);
        return repeatExceptionDao.deleteByParentId(parentEventId);
    }

    int removeExceptionOnDate(long parentEventId, String date) {
        // Rows go through the DAO's before-date delete, then the entry is rebuilt from whatever
        // rows are left.
        int removeCount = repeatExceptionDao.deleteByParentIdBeforeDate(parentEventId, date);
        reloadCache(parentEventId);
        return removeCount;
    }

	/**
	 * 날짜에 대한 반복 예외 처리를 반환한다.
	 * */
	public RepeatException getException(long eventId, String date) {
		// Reads straight from the DAO; the cache is not consulted.
		return repeatExceptionDao.findByParentIdAndDate(eventId, date);
	}

	public ArrayList<Datetime> getExceptionDates(long eventId) {
		return repeatExceptionDao.findExceptionDatesByParentId(eventId);
	}

	public ArrayList<RepeatException> getExceptions(long eventId) {
		return repeatExceptionDao.findAllByEventId(eventId);
	}

	public Cursor getExceptionCursor(long eventId) {
		return repeatExceptionDao.queryExceptionDatesByParentId(eventId);
	}

	public void loadAllExceptions() {
		// Clearing first drops entries for events that no longer have rows.
		if (cache.size() > 0) {
			cache.clear();
		}

		ArrayList<RepeatException> exceptions = repeatExceptionDao.findAll();
		ArrayList<Datetime> datetimes;
		// Groups every row's date under its getKey() value, creating a list the first time a key
		// is seen.
		for (RepeatException exception : exceptions) {
			datetimes = cache.get(exception.getKey());
			if (datetimes == null) {
				datetimes = new ArrayList<Datetime>();
				datetimes.add(exception.getExceptionDatetime());
				cache.put(exception.getKey(), datetimes);
			} else {
				datetimes.add(exception.getExceptionDatetime());
			}
		}
	}

	public int updateException(RepeatException rptException) {
		// The DAO write runs first, then the entry is reloaded so the cached dates match the
		// stored rows.
		int count = repeatExceptionDao.updateByEventId(rptException);
		reloadCache(rptException.parentEventId);
		return count;
	}

	public int deleteException(RepeatException rptException) {
		// The DAO write is followed by a reload of the parent's entry, in the same way as
		// updateException.
		int count = repeatExceptionDao.updateByParentIdAndDate(rptException);
		reloadCache(rptException.parentEventId);
		return count;
	}
}
