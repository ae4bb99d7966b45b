package com.nhn.android.calendar.ui.helper;

import android.util.MonthDisplayHelper;

import com.nhn.android.calendar.support.date.Datetime;

public class MonthRowHelper {

	private static final int DAYS_PER_WEEK = 7;

	/**
	 * column is used as the day number shown in the cell. A value above 7 in row 0 is taken as a
	 * previous-month day, and a value below 7 in the last row as a next-month day.
	 */
	public static Datetime getCellDatetime(MonthDisplayHelper helper, int row,
			int column, int weekCount) {
		int year = helper.getYear();
		int month = helper.getMonth();
		// High days in the first row belong to the previous month
		if (row == 0) {
			if (column > DAYS_PER_WEEK) {
				month--;
				// Months are 0-based, so January minus one wraps to December of the previous year.
				if (month == -1) {
					month = 11;
					year--;
				}
			}
		}

		// Low days in the last row belong to the next month
		if (row == weekCount - 1) {
			if (column < DAYS_PER_WEEK) {
				month++;
				if (month == 12) {
					month = 0;
					year++;
				}
			}
		}
		int date = column;

		return new Datetime(year, month, date).normalize();
	}

}
