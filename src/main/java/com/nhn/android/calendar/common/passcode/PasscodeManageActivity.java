/*
 * Settings screen that shows whether the app passcode is on and lets the user turn it on, turn it
 * off or change it. onCreate binds three rows to onClick and reflects the current PasscodeHelper
 * state. onClick hands each action to PasscodeHelper. onActivityResult updates the checkbox and
 * the sub-row when the manage or release request returns with its expected result code.
 */
package com.nhn.android.calendar.common.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.nhn.android.calendar.AppResource;
import com.nhn.android.calendar.AuthType;

public class PasscodeManageActivity extends Activity implements View.OnClickListener {

    CheckBox passwordOnOffCheckBox;
    View passcodeSubRow;


    private void setPasscodeOff() {
        passwordOnOffCheckBox.setText(getString(AppResource.AppStrings.off));
        passwordOnOffCheckBox.setChecked(false);
        passcodeSubRow.setVisibility(View.GONE);
    }

    private void setPasscodeOn() {
        passwordOnOffCheckBox.setText(getString(AppResource.AppStrings.on));
        passwordOnOffCheckBox.setChecked(true);
        passcodeSubRow.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a manage request with result 101 switches the display on, and only a release
        // request with 102 switches it off. Any other result, such as a cancelled screen, leaves
        // the display unchanged.
        if (requestCode == AuthType.PASSWORD_MANAGE.getCode() && resultCode == 101) {
            setPasscodeOn();
        }
        if (requestCode == AuthType.PASSWORD_RELEASE.getCode() && resultCode == 102) {
            setPasscodeOff();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == AppResource.AppIds.passcode_manage_settting_row) {
            // One row toggles: with no passcode it starts setup, otherwise it starts removal.
            if (!PasscodeHelper.isPasscodeOn()) {
                PasscodeHelper.startManagePasscode(this);
            }
            else {
                PasscodeHelper.startReleasePasscode(this);
            }
        }
        else if (vId == AppResource.AppIds.passcode_change_row) {
            PasscodeHelper.startChangePasscode(this);
        }
        else if (vId == AppResource.AppIds.setting_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResource.AppLayouts.activity_passcode_manage);

        findViewById(AppResource.AppIds.passcode_manage_settting_row).setOnClickListener(this);
        findViewById(AppResource.AppIds.setting_back).setOnClickListener(this);
        findViewById(AppResource.AppIds.passcode_change_row).setOnClickListener(this);

        passcodeSubRow = findViewById(AppResource.AppIds.passcode_manage_settting_sub_row);
        passwordOnOffCheckBox = (CheckBox) findViewById(AppResource.AppIds.setting_password_on_off);

        // Only the on state is applied here; when the passcode is off, the checkbox and sub-row
        // keep whatever the layout declares.
        if (PasscodeHelper.isPasscodeOn()) {
            setPasscodeOn();
        }
    }
}
