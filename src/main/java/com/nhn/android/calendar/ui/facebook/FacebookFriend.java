/*
 * Holds one friend's id, name, birthday text and picture URL, and carries them between Android
 * components as a Parcelable. writeToParcel and readFromParcel use the same order of four strings.
 * The selected flag is not written, so a friend rebuilt from a parcel starts with it true.
 * getBirthday turns the stored text into a CalendarDate.
 */
package com.nhn.android.calendar.ui.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.calendar.common.DateUtil;
import com.nhn.android.calendar.date.CalendarDate;

public class FacebookFriend implements Parcelable {
	public String id;
	public String name;
	public String birthday;
	public String pictureUrl;
	public boolean selected = true;

	public FacebookFriend(String id, String name, String birthday, String picture) {
		this.id = id;
		this.name = name;
		this.birthday = birthday;
		this.pictureUrl = picture;
	}

	public FacebookFriend() {}

	public FacebookFriend(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild friends from a parcel.
	 */
	public static final Parcelable.Creator CREATOR = new FacebookFriendCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.birthday);
		dest.writeString(this.pictureUrl);
	}

	private void readFromParcel(Parcel in) {
		this.id = in.readString();
		this.name = in.readString();
		this.birthday = in.readString();
		this.pictureUrl = in.readString();
	}

	public CalendarDate getBirthday() {
		// Today's date supplies the year for birthdays stored without one.
		CalendarDate today = CalendarDate.now();
		return parseBirthday(today, this.birthday);
	}

	// A birthday without a year ("MM/dd") takes the year of the given date.
	private CalendarDate parseBirthday(CalendarDate today, String birthdayStr) {
		CalendarDate birthday;
		// Text of five characters or fewer takes the short pattern. For example, "03/15" becomes
		// March 15 of the current year, while "03/15/1990" has ten characters and is parsed with
		// its own year.
		if (birthdayStr.length() <= "MM/dd".length()) {
			birthday = new CalendarDate(birthdayStr, "MM/dd", DateUtil.DEFAULT_LOCALE);
			birthday.setYear(today.getYear());
		} else {
			birthday = new CalendarDate(birthdayStr, "MM/dd/yyyy", DateUtil.DEFAULT_LOCALE);
		}
		return birthday;
	}
}
