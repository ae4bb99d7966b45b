/*
 * Reports the lock as on exactly when PasscodeHelper says a passcode is used.
 */
package com.nhn.android.calendar.ui.setting.passwordlock;

import com.nhn.android.calendar.common.passcode.PasscodeHelper;

class SettingPasswordLockPresenter {
    boolean isLocked() {
        return PasscodeHelper.isPasscodeUsed();
    }
}
