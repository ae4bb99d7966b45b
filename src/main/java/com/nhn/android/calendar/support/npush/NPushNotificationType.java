/*
 * Push notification kinds keyed by two-letter type codes. get looks a kind up by exact code, and
 * getString gives a bracketed label prefix such as "[label] " from the string resource.
 * isAppointment picks out the three appointment kinds.
 */
package com.nhn.android.calendar.support.npush;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

import org.apache.commons.lang3.StringUtils;

public enum NPushNotificationType {
	/**
	 * A resId of 0 marks kinds with no label; the two reminder kinds use it.
	 */
	SCHEDULE_REMINDER("sr", 0), TASK_REMINDER("tr", 0), APPOINTMENT_INVITE("ai", R.string.appointment_invite), APPOINTMENT_UPDATE(
		"au",
		R.string.appointment_update
	), APPOINTMENT_CANCEL("ac", R.string.appointment_cancel);

	private String type;
	private int resId;

	private NPushNotificationType(String type, int resId) {
		this.type = type;
		this.resId = resId;
	}

	@Nullable
	public static NPushNotificationType get(String type) {
		for (NPushNotificationType typeValue : NPushNotificationType.values()) {
			// StringUtils.equals treats nulls safely, so a null or unknown code makes get return
			// null.
			if (StringUtils.equals(typeValue.getType(), type)) {
				return typeValue;
			}
		}

		return null;
	}

	public int getResId() {
		return resId;
	}

	public String getString() {
		return getString(this);
	}

	public String getType() {
		return type;
	}

	public boolean isAppointment() {
		return isAppointment(this);
	}

	public static String getString(NPushNotificationType value) {
		// Kinds without a label get an empty prefix, so callers can concatenate the result
		// unconditionally.
		if (value.getResId() == 0) {
			return "";
		}

		return "[" + ResourceUtils.getString5(value.getResId()) + "] ";
	}

	public static boolean isAppointment(NPushNotificationType value) {
		return value == APPOINTMENT_INVITE || value == APPOINTMENT_UPDATE || value == APPOINTMENT_CANCEL;
	}
}
