/*
 * Shows whether a passcode is on and opens the set, release and change flows through
 * PasscodeManager. It updates its switch from the result codes that PasscodeActivity returns.
 */
package com.nhn.android.calendar.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.nhn.android.calendar.R;

public class PasscodeManageActivity extends Activity implements View.OnClickListener {

	CheckBox passwordSwitch;
	View subRow;

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    	// PasscodeActivity returns 101 after saving a new passcode and 102 after clearing one; any
    	// other result, such as 105 on exit, leaves the switch as it was.
    	if( requestCode == 92 ){
	    	if(resultCode == 101){
				enablePasscodeUi();
			}
		}

	    if( requestCode == 94 ){
			 if(resultCode == 102){
				disablePasscodeUi();
			 }
		}
	}

    private void enablePasscodeUi(){
    	passwordSwitch.setText(getString(R.string.on));
    	passwordSwitch.setChecked(true);
    	subRow.setVisibility(View.VISIBLE);
    }

    private void disablePasscodeUi(){
		passwordSwitch.setText(getString(R.string.off));
		passwordSwitch.setChecked(false);
		subRow.setVisibility(View.GONE);
    }

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The same row starts setting when no passcode is enabled and release when one is.
		if( id == R.id.passcode_manage_settting_row ){
        	if( !PasscodeManager.isPasscodeEnabled() ){
        		// manage 가 활성되지 않은 상태이므로 enable 로 이동
        		PasscodeManager.startPasscodeSetting(this);
        	}else{
        		// manage 가 활성된 상태이므로 disable 로 이동
        		PasscodeManager.startPasscodeRelease(this);
        	}
		}else if( id == R.id.passcode_change_row ){
        	PasscodeManager.startPasscodeChange(this);
		}else if( id == R.id.setting_back ){
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passcode_manage);
		findViewById(R.id.passcode_manage_settting_row).setOnClickListener(this);
		findViewById(R.id.setting_back).setOnClickListener(this);
		findViewById(R.id.passcode_change_row).setOnClickListener(this);
		subRow = findViewById(R.id.passcode_manage_settting_sub_row);
		passwordSwitch = (CheckBox)findViewById(R.id.setting_password_on_off);
		// Only the enabled look is applied here; the disabled look comes from the layout.
		if( PasscodeManager.isPasscodeEnabled() ){
			enablePasscodeUi();
		}
	}
}
