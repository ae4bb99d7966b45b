/*
 * Starts PasscodeActivity for a result and answers two status questions. Each start method builds
 * an explicit Intent and stores an int extra "activityMode": the enter method sends 0, manage
 * sends 1, change sends 2 and release sends 3. It then launches the Intent with the matching
 * CalendarRequestCode, so the caller's onActivityResult receives the outcome.
 * isPasscodeActivityOpen reads PasscodeActivity's static state, and isPasscodeLockEnabled reads
 * the stored passcode preference.
 */
package com.nhn.android.calendar.feature.mobile.passcode;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.datastore.PasscodePreferencesHelper;

/**
 * 비밀번호 Activity 실행 유틸리티.
 */
public class PasscodeHelper {

    public static final int ENTER_REQUEST_CODE = 100;
    public static final int MANAGE_REQUEST_CODE = 101;
    public static final int CHANGE_REQUEST_CODE = 102;
    public static final int RELEASE_REQUEST_CODE = 105;

    /**
     * Needs no Activity instance: it returns PasscodeActivity's static isActivated() value.
     */
    public static boolean isPasscodeActivityOpen() {
        return PasscodeActivity.isActivated();
    }

    /**
     * 암호 입력창 출력
     *
     * @param activity 요청 Activity
     */
    public static void startPasscodeEnterFromActivity(Activity activity) {
        Intent intent = new Intent(activity, PasscodeActivity.class);
        // If a PasscodeActivity is already in the task, CLEAR_TOP with SINGLE_TOP removes the
        // activities above it and hands it this Intent through onNewIntent instead of creating
        // another. NO_HISTORY drops it from the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP |
            Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        intent.putExtra("activityMode", 0);
        // The result returns to this Activity's onActivityResult under PASSWORD_ENTER's code.
        activity.startActivityForResult(intent, CalendarRequestCode.PASSWORD_ENTER.getCode());
    }

    /**
     * 암호 변경 창 출력
     *
     * @param fragment 요청 Fragment
     */
    public static void startPasscodeChangeFromFragment(Fragment fragment) {
        // The fragment must be attached, because getContext() returns null otherwise. The result
        // is delivered to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getContext(), PasscodeActivity.class);
        intent.putExtra("activityMode", 2);
        fragment.startActivityForResult(intent, CalendarRequestCode.PASSWORD_CHANGE.getCode());
    }

    /**
     * 암호 변경 창 출력
     *
     * @param activity 요청 Activity
     */
    @Deprecated
    public static void startPasscodeChangeFromActivity(Activity activity) {
        // Same launch as startPasscodeChangeFromFragment, except that the result returns to the
        // Activity's onActivityResult instead of a fragment's.
        Intent intent = new Intent(activity, PasscodeActivity.class);
        intent.putExtra("activityMode", 2);
        activity.startActivityForResult(intent, CalendarRequestCode.PASSWORD_CHANGE.getCode());
    }

    /**
     * 암호 관리 창 출력
     *
     * @param fragment Fragment
     */
    public static void startPasscodeManageFromFragment(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PasscodeActivity.class);
        intent.putExtra("activityMode", 1);
        fragment.startActivityForResult(intent, CalendarRequestCode.PASSWORD_MANAGE.getCode());
    }

    /**
     * 암호 관리 창 출력
     *
     * @param activity 요청 Activity
     */
    @Deprecated
    public static void startPasscodeManageFromActivity(Activity activity) {
        Intent intent = new Intent(activity, PasscodeActivity.class);
        intent.putExtra("activityMode", 1);
        activity.startActivityForResult(intent, CalendarRequestCode.PASSWORD_MANAGE.getCode());
    }

    /**
     * 암호 해지 창 출력
     *
     * @param fragment Fragment
     */
    public static void startPasscodeReleaseFromFragment(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PasscodeActivity.class);
        intent.putExtra("activityMode", 3);
        fragment.startActivityForResult(intent, CalendarRequestCode.PASSWORD_RELEASE.getCode());
    }

    /**
     * 암호 해지 창 출력
     *
     * @param activity 요청 Activity
     */
    @Deprecated
    public static void startPasscodeReleaseFromActivity(Activity activity) {
        Intent intent = new Intent(activity, PasscodeActivity.class);
        intent.putExtra("activityMode", 3);
        activity.startActivityForResult(intent, CalendarRequestCode.PASSWORD_RELEASE.getCode());
    }

    public static boolean isPasscodeLockEnabled() {
        // Creates a PasscodePreferencesHelper from the application context on each call, so it
        // works without any Activity or Fragment.
        return new PasscodePreferencesHelper(ContextLocator.getApplicationContext()).isPasscodeUsed();
    }
}
