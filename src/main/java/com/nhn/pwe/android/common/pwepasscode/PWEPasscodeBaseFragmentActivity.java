/*
 * A FragmentActivity base that reports pause and resume to PWEAppActiveChecker. It shows the
 * passcode lock only when resume reports that an activate broadcast was sent.
 */
package com.nhn.pwe.android.common.pwepasscode;

import android.support.v4.app.FragmentActivity;

public abstract class PWEPasscodeBaseFragmentActivity extends FragmentActivity {

    public PWEPasscodeBaseFragmentActivity() {
        super();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PWEAppActiveChecker.pause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PWEAppActiveChecker.resume(this)) {
            PWEPasscodeManager.activatePasscodeLock(this);
        }
    }

}
