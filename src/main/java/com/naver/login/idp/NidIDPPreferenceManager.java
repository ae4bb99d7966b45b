/*
 * Wraps stored login preferences in static accessors: the last provider tried, its token and id,
 * and failure counters for Facebook and Line. The provider is written as its IDPType string and
 * read back through fromValue, so a missing or unknown value reads as NONE.
 */
package com.naver.login.idp;

import android.content.Context;

import com.nhn.android.login.data.LoginDefaultPreferenceManager;

public class NidIDPPreferenceManager  extends LoginDefaultPreferenceManager {
	public NidIDPPreferenceManager(Context context) {
		super(context);
	}
	public static IDPType getLastTryIdp() {
		return IDPType.fromValue((String)PREF_KEY.SNSLOGIN_LAST_TRY_SNSNAME.getValue());
	}

	public static void setLastTryIdp(IDPType type) {
		PREF_KEY.SNSLOGIN_LAST_TRY_SNSNAME.setValue(type.toString());
	}

	public static void setLastTrySnsToken(String token) { PREF_KEY.SNSLOGIN_LAST_TRY_SNSTOKEN.setValue(token); }
	public static String getLastTrySnsToken() { return (String)PREF_KEY.SNSLOGIN_LAST_TRY_SNSTOKEN.getValue(); }

	public static void setLastTrySnsId(String id) { PREF_KEY.SNSLOGIN_LAST_TRY_SNSID.setValue(id);}
	public static String getLastTrySnsId() { return (String)PREF_KEY.SNSLOGIN_LAST_TRY_SNSID.getValue(); }

	public static void resetFacebookFailedCount() {
		PREF_KEY.SNSLOGIN_FACEBOOK_FAILED_CNT.setValue(0);
	}

	/**
	 * Reads the stored count, adds one, writes it back and returns the new count, so a stored 2
	 * becomes 3.
	 */
	public static int incrementFacebookFailedCount() {
		int current = (int)PREF_KEY.SNSLOGIN_FACEBOOK_FAILED_CNT.getValue();
		current++;
		PREF_KEY.SNSLOGIN_FACEBOOK_FAILED_CNT.setValue(current);
		return current;
	}

	public static void resetLineFailedCount() {
		PREF_KEY.SNSLOGIN_LINE_FAILED_CNT.setValue(0);
	}
}
