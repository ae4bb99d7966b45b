/*
 * Settings screen that shows whether the passcode lock is on and starts
 * PWEPasscodeInputViewActivityV2 to turn it on, turn it off, or change it. Its displayed state
 * comes only from PWEPasscodeManager.usePasscode, read in _updatePreferenceView, and is redrawn on
 * every resume and after an OK result.
 */
package com.nhn.pwe.android.common.pwepasscode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nhn.pwe.android.common.ui.pwepasscode.R;

public class PWEPasscodePreferenceActivityV2 extends PWEPasscodeBaseActivityV2 implements View.OnClickListener {

	
	/**
	 * Opens the input screen for the given mode under REQUEST_CODE.
	 * FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks it to be cleared from the task when the task is
	 * reset.
	 */
	private void _openPasscodeView(int state) {
		Intent intent = new Intent(this, PWEPasscodeInputViewActivityV2.class);
		intent.putExtra(PWEPasscodeInputViewActivityV2.EXTRA_PARAM_MODE, state);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivityForResult(intent, PWEPasscodeInputViewActivityV2.REQUEST_CODE);
		overridePendingTransition(R.anim.pwe_passcode_view_up_in, R.anim.pwe_passcode_view_hold);
	}
	
	/**
	 * The checkbox follows the stored flag, and the change row is shown only while a passcode is
	 * in use.
	 */
	private void _updatePreferenceView() {
		final boolean usePasscode = PWEPasscodeManager.usePasscode(this);
		final ImageButton checkbox = (ImageButton) findViewById(R.id.passcode_pref_lock_checkbox);
		checkbox.setSelected(usePasscode);

		LinearLayout changeContainer = (LinearLayout) findViewById(R.id.passcode_pref_lock_change_container);
		changeContainer.setVisibility(usePasscode ? View.VISIBLE : View.GONE);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancel gives no OK result, but onResume still redraws from preferences when this
		// screen comes back.
		if (resultCode == RESULT_OK && requestCode == PWEPasscodeInputViewActivityV2.REQUEST_CODE) {
			_updatePreferenceView();
		}
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.passcode_pref_lock_checkbox) {
			// Checkbox를 누른 경우 뷰 오픈
			ImageButton checkbox = (ImageButton) v;
			// The checkbox is flipped first, and its new state picks the mode: newly selected asks
			// to turn on, newly cleared asks to turn off. If the input screen closes without
			// saving, onResume puts the checkbox back to the stored state.
			checkbox.setSelected(!checkbox.isSelected());

			if (checkbox.isSelected()) {
				_openPasscodeView(PWEPasscodeInputViewActivityV2.PASSCODE_MODE_TURN_ON);
			} else {
				_openPasscodeView(PWEPasscodeInputViewActivityV2.PASSCODE_MODE_TURN_OFF);
			}
		} else if (id == R.id.passcode_pref_lock_change_layout) {
			// 변경영역을 누른경우
			_openPasscodeView(PWEPasscodeManager.PASSCODE_MODE_CHANGE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pwe_passcode_preference_view);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The view is refreshed from preferences on each resume, and the listeners are set again
		// each time.
		_updatePreferenceView();

		final ImageButton checkbox = (ImageButton) findViewById(R.id.passcode_pref_lock_checkbox);
		checkbox.setOnClickListener(this);

		RelativeLayout changeLayout = (RelativeLayout) findViewById(R.id.passcode_pref_lock_change_layout);
		changeLayout.setOnClickListener(this);
	}
}
