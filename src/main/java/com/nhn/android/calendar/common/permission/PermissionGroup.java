/*
 * Groups Android runtime permissions under a request code and optional explanation and rejection
 * string resources, so that one request can cover related permissions. valueOf(int) maps a code
 * from a permission result back to its group. checkSelfPermissions reports whether all of a
 * group's permissions are already granted.
 */
package com.nhn.android.calendar.common.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;

public enum  PermissionGroup {
    CALENDAR(0, R.string.permission_read_calendar, R.string.permission_no_read_calendar, Manifest.permission.READ_CALENDAR),
    /**
     * Zero resource ids mean this group has no explanation or rejection text.
     */
    CONTACTS(1, 0, 0, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS),
    LOCATION(2, R.string.permission_location, 0, Manifest.permission.ACCESS_FINE_LOCATION),
    STORAGE(3, R.string.permission_storage, R.string.permission_no_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    private int requestCode;
    @StringRes private int explainResId;
    @StringRes private int rejectResId;
    private String[] permissions;

    PermissionGroup(int requestCode, @StringRes int explainResId, @StringRes int rejectResId, String... permissions) {
        this.requestCode = requestCode;
        this.explainResId = explainResId;
        this.rejectResId = rejectResId;
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @StringRes
    public int getExplainResId() {
        return explainResId;
    }

    @StringRes
    public int getRejectResId() {
        return rejectResId;
    }

    /**
     * Linear search over the constants; a code that no constant carries, such as 4, returns null.
     * This overloads the String valueOf rather than replacing it.
     */
    public static PermissionGroup valueOf(int requestCode) {
        for (PermissionGroup group : values()) {
            if (group.requestCode == requestCode) {
                return group;
            }
        }
        return null;
    }

    /**
     * Returns false at the first permission not granted; for example, STORAGE with write granted
     * but read denied gives false.
     */
    public boolean checkSelfPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(CalendarApplication.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
