/*
 * Reports whether passcode lock is on by asking PasscodeHelper, and holds no state of its own.
 */
package com.nhn.android.calendar.feature.mobile.setting.passwordlock.logic;

import com.nhn.android.calendar.feature.mobile.passcode.PasscodeHelper;

public class SettingPasswordLockPresenter {
    public boolean isPasswordLockEnabled() {
        return PasscodeHelper.isPasscodeLockEnabled();
    }
}
