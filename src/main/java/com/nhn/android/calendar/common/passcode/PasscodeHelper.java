/*
 * Starts the passcode screen in one of four modes and answers whether a passcode is on. Each start
 * method builds an Intent for PasscodeActivity with an integer "activityMode" extra. It then calls
 * startActivityForResult with a code from CalendarRequestCode, so the result returns to
 * onActivityResult of whichever fragment or activity started it. The two state queries read from
 * different places: one asks PasscodeActivity, the other reads the stored preference flag.
 */
package com.nhn.android.calendar.common.passcode;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.CalendarRequestCode;

public class PasscodeHelper {

    /**
     * These values differ from the request codes the start methods below pass, which come from
     * CalendarRequestCode.
     */
    public static final int REQUEST_CODE_ENTER = 100;
    public static final int REQUEST_CODE_CHANGE = 101;
    public static final int REQUEST_CODE_MANAGE = 102;
    public static final int REQUEST_CODE_RELEASE = 105;

    public static boolean isPasscodeEnabled() {
        return PasscodeActivity.isPasscodeActive();
    }

    // "activityMode": 0 enter, 1 manage, 2 change, 3 release
    public static void startEnterPasscode(Activity parent) {
        Intent intent = new Intent(parent, PasscodeActivity.class);
        // NO_HISTORY drops the passcode screen from the back stack once the user leaves it.
        // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and removes the
        // activities above it, instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("activityMode", 0);
        parent.startActivityForResult(intent, CalendarRequestCode.PASSWORD_ENTER.getCode());
    }

    /**
     * The result is delivered to this fragment, and the fragment must be attached so that
     * getContext has a context for the Intent.
     */
    public static void startChangePasscode(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PasscodeActivity.class);
        intent.putExtra("activityMode", 2);
        fragment.startActivityForResult(intent, CalendarRequestCode.PASSWORD_CHANGE.getCode());
    }
    /**
     * The result is delivered to the activity rather than to a fragment.
     */
    @Deprecated
    public static void startChangePasscode(Activity parent) {
        Intent intent = new Intent(parent, PasscodeActivity.class);
        intent.putExtra("activityMode", 2);
        parent.startActivityForResult(intent, CalendarRequestCode.PASSWORD_CHANGE.getCode());
    }

    public static void startManagePasscode(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PasscodeActivity.class);
        intent.putExtra("activityMode", 1);
        fragment.startActivityForResult(intent, CalendarRequestCode.PASSWORD_MANAGE.getCode());
    }
    @Deprecated
    public static void startManagePasscode(Activity parent) {
        Intent intent = new Intent(parent, PasscodeActivity.class);
        intent.putExtra("activityMode", 1);
        parent.startActivityForResult(intent, CalendarRequestCode.PASSWORD_MANAGE.getCode());
    }

    public static void startReleasePasscode(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PasscodeActivity.class);
        intent.putExtra("activityMode", 3);
        fragment.startActivityForResult(intent, CalendarRequestCode.PASSWORD_RELEASE.getCode());
    }
    @Deprecated
    public static void startReleasePasscode(Activity parent) {
        Intent intent = new Intent(parent, PasscodeActivity.class);
        intent.putExtra("activityMode", 3);
        parent.startActivityForResult(intent, CalendarRequestCode.PASSWORD_RELEASE.getCode());
    }

    /**
     * Plain start with no request code, so the manage screen reports nothing back to the caller.
     */
    public static void openPasscodeManage(Activity parent) {
        Intent intent = new Intent(parent, PasscodeManageActivity.class);
        parent.startActivity(intent);
    }

    public static boolean isPasscodeUsed() {
        // Builds a new helper on the application context for each call, so the answer is the flag
        // currently stored, not a cached copy.
        return new PasscodePreferencesHelper(CalendarApplication.getContext()).isPasscodeUsed();
    }

}
