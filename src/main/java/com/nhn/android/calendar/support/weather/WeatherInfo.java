/*
 * Holds one weather reading for a place and time, and picks its day or night icon.
 */
package com.nhn.android.calendar.support.weather;

import com.nhn.android.calendar.support.date.Datetime;

public class WeatherInfo {

	public Datetime time;
	public double latitude;
	public double longitude;
	public int temperature;
	public int skyCode;
	public int dayIcon;
	public int nightIcon;

	public int getIcon(Datetime selectDate) {
		Datetime current = new Datetime();
		// Night applies only when the selected date is today and the current hour is before 6 or
		// from 18 on; any other date always gets dayIcon.
		if (selectDate.isSameDay(current, true) && (current.getHourOfDay() < 6 || current.getHourOfDay() >= 18)) {
			return nightIcon;
		}
		return dayIcon;
	}

	@Override
	public String toString() {
		return time + "/" + latitude + "/" + longitude + "/" + temperature + "/" + skyCode;
	}

}
