/*
 * Puts a true boolean flag under a fixed key into an arguments bundle, creating the bundle when
 * null is passed, and returns it.
 */
package com.nhn.android.calendar.common.passcode;

import android.os.Bundle;

public class PasscodeActivateChecker {

    private static final String IGNORE_PASSCODE_KEY = "ignore_passcode_activity";

    public static Bundle withIgnorePasscode(Bundle arguments) {
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putBoolean(IGNORE_PASSCODE_KEY, true);
        return arguments;
    }
}
