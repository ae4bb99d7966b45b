/*
 * Shows a four-digit passcode keypad that does one of four jobs, chosen by the int extra under
 * activityModeKey: check the stored passcode, set a new one with confirmation, verify the current
 * one before changing it, or verify it before clearing it. Key presses go through onClick to
 * appendDigit and deleteDigit. The fourth digit hands the buffer to handlePasscode, which acts for
 * the current mode and reports the outcome with setResult code 100, 101, 102 or 105. inputBuffer,
 * inputLength and the selected dots change together, and clearInput, showError and resetState
 * return them to empty.
 */
package com.nhn.android.calendar.passcode;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.R;

public class PasscodeActivity extends Activity implements View.OnClickListener {

	private static final int ERROR_NORMAL = 0;
	private static final int ERROR_CONFIRM_FAIL = 1;
	private static final int ERROR_SAME_BEFORE = 2;
	private static final int ERROR_FORGOTTEN = 3;

	public static final int MODE_ENTER =0;
	public static final int MODE_SETTING =1;
	public static final int MODE_CHANGE_CURRENT =2;
	public static final int MODE_RELEASE =3;

	public static final String activityModeKey = "activityMode";

	/**
	 * Set true in onCreate and false in onDestroy, and read through isActive; it is static, so
	 * every instance shares it.
	 */
	private static boolean active = false;

	private String oldPasscode;
	private PasscodeStorage storage;
	private int mode = MODE_ENTER;
	private boolean paused = false;
	/**
	 * Goes down only on a failed entry in MODE_ENTER, and resetState sets it back to 3.
	 */
	private int remainingAttempts = 3;

	// UI
	TextView titleView;
	TextView descriptionView;
	ImageView[] inputDots = new ImageView[4];
	View cancelButton;

	// Input
    StringBuilder inputBuffer = new StringBuilder();
    /**
     * Holds 0 to 4 and always matches inputBuffer's length and the number of selected dots.
     */
    int inputLength = 0;
    /**
     * Static, so every instance shares it; while it is true, appendDigit ignores digits, and
     * resetState sets it back to false.
     */
    static boolean inputLocked = false;
    /**
     * Holds the first entry of a new passcode in MODE_SETTING, and the next four digits must match
     * it.
     */
    String firstPasscode;
	Vibrator vibrator;


	/**
	 * Sets the title, description and cancel button for the mode; an unknown value shows the enter
	 * screen, but mode still keeps that value.
	 */
	private void setMode(int mode){
    	this.mode = mode;
    	switch (mode) {
			case MODE_ENTER:
				showEnterScreen();
				break;

			case MODE_SETTING:
				showSettingScreen();
				break;

			case MODE_CHANGE_CURRENT:
				showChangeCurrentScreen();
				break;

			case MODE_RELEASE:
				showReleaseScreen();
				break;

			default:
				showEnterScreen();
				break;
		}
    }

	private void handlePasscode(String passcode){

    	switch (mode) {
			case MODE_ENTER:
				if( verifyPasscode(passcode) == true ){
			    	setResult(100);
		    		finish();
			    }else{
			    	// On the third failure the counter drops from 1 to 0, which switches the
			    	// message from the normal error to the forgotten-passcode text; it stays that
			    	// way for later failures because the counter keeps falling.
			    	--remainingAttempts;
			    	showError(remainingAttempts<=0 ? ERROR_FORGOTTEN : ERROR_NORMAL);
			    }
				break;

			case MODE_SETTING:

		    	// The first entry is stored, and the screen then asks for confirmation.
		    	// oldPasscode is only set when coming from MODE_CHANGE_CURRENT, so a new passcode
		    	// equal to the current one is refused only in the change flow.
		    	if( TextUtils.isEmpty(firstPasscode) ){

		    		if( !TextUtils.isEmpty(oldPasscode) && oldPasscode.equals(passcode) ){
	    				showError(ERROR_SAME_BEFORE);
	    				break;
		    		}

		    		firstPasscode = passcode;
		    		descriptionView.setText(getString(R.string.passcode_confirm_description));
	    			clearInput();
		    	}else if( !TextUtils.isEmpty(firstPasscode) && firstPasscode.equals(inputBuffer.toString()) ){
		    		savePasscode(passcode);
		    		setResult(101);
		    		finish();
		    	}else{
		    	    // firstPasscode is kept, so the next four digits are checked again as the
		    	    // confirmation.
		    	    showError(ERROR_CONFIRM_FAIL);
		    	}
				break;

			case MODE_CHANGE_CURRENT:
				if( verifyPasscode(passcode) == true ){
					oldPasscode = passcode;
					setMode(MODE_SETTING);
					clearInput();
			    }else{
			    	showError(ERROR_NORMAL);
			    }
				break;

			case MODE_RELEASE:
				if( verifyPasscode(passcode) == true ){
					clearStoredPasscode();
			    	setResult(102);
		    		finish();
			    }else{
			    	showError(ERROR_NORMAL);
			    }
				break;

			default:
				break;
		}
    }

	public static boolean isActive() {
        return active;
    }


	/**
	 * Each digit lights the dot at the current count before the count goes up; with two digits
	 * typed, dot 2 lights and the count becomes 3. The fourth digit calls handlePasscode at once.
	 */
	private void appendDigit(int num){
		if( !inputLocked ){
	        if( inputLength<4 ){
	            inputDots[inputLength].setSelected(true);
	            inputBuffer.append(num);
	            ++inputLength;

	            if (inputLength == 4) {
	                handlePasscode(inputBuffer.toString());
	            }
	        }
		}
    }

    private void savePasscode(String passcode){
    	storage.save(passcode);
    }

    private void resetState() {
    	// The passcode is no longer enabled, so the screen has nothing to ask for.
    	if( !PasscodeManager.isPasscodeEnabled() ){
    		// 이미 값이 삭제되었을 경우 passcode 화면을 종료함.
	      	this.finish();
	      	return;
    	}
    	paused = false;
		oldPasscode = null;
		firstPasscode = null;
		inputLength = 0;
		inputBuffer.delete(0, inputBuffer.length());
		for(int i=0; i<inputDots.length; ++i){
			inputDots[i].setSelected(false);
		}
		remainingAttempts = 3;
		inputLocked = false;

		Intent intent = getIntent();
		// The mode is read again from the launching intent, so a screen reset after
		// MODE_CHANGE_CURRENT has moved on to MODE_SETTING goes back to the change step.
		setMode(intent != null && intent.getExtras() != null ? intent.getExtras().getInt(activityModeKey, 0) : MODE_ENTER);
    }

	/**
	 * Vibrates for 500 ms, shows the text for the error code (unknown codes get the normal text),
	 * then clears the typed digits.
	 */
	private void showError(int error) {
		if(vibrator == null){
			vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		}
		vibrator.vibrate(500);

		String description = getString(R.string.passcode_error_normal);
		if( error == ERROR_CONFIRM_FAIL ){
			description = getString(R.string.passcode_error_confirm_fail);
		}else if( error == ERROR_SAME_BEFORE ){
			description = getString(R.string.passcode_error_same_before);
		}else if( error == ERROR_FORGOTTEN ){
			description = getString(R.string.passcode_error_forgotten_passcode);
		}
		descriptionView.setText(description);

		clearInput();
	}


	private boolean verifyPasscode(String passcode){
        return storage.verify(passcode);
    }


	private void showEnterScreen(){
		titleView.setText(getString(R.string.passcode_enter));
    	descriptionView.setText(getString(R.string.passcode_description));
    	cancelButton.setVisibility(View.INVISIBLE);
	}

	private void showSettingScreen(){
		if( !TextUtils.isEmpty(oldPasscode) ){ // 기존 값을 가지고 설정으로 넘어온 경우 해당 타이틀을 변경 해 준다.
			titleView.setText(getString(R.string.passcode_change));
		}else{
			titleView.setText(getString(R.string.passcode_setting));
		}
		descriptionView.setText(getString(R.string.passcode_description));
		cancelButton.setVisibility(View.VISIBLE);
	}

	private void showChangeCurrentScreen(){
		titleView.setText(getString(R.string.passcode_change_current_passcode));
		descriptionView.setText(getString(R.string.passcode_description));
		cancelButton.setVisibility(View.VISIBLE);
	}

	private void showReleaseScreen(){
		titleView.setText(getString(R.string.passcode_release));
		descriptionView.setText(getString(R.string.passcode_description));
		cancelButton.setVisibility(View.VISIBLE);
	}

    private void deleteDigit(){
    	// With three digits typed, the count drops to 2, dot 2 is cleared and character 2 is
    	// removed; on empty input the count becomes -1 and is clamped back to 0.
    	--inputLength;
        if( inputLength<0 ){
            inputLength = 0;
        }else{
            inputDots[inputLength].setSelected(false);
            inputBuffer.deleteCharAt(inputLength);
        }
    }

    /**
     * Starts one alpha animator per dot, each delayed 20 ms more than the last (dot 0 at 0 ms, dot
     * 3 at 60 ms), and gives each its dot index through PasscodeAnimationListener; alpha runs from
     * 1 to 1.
     */
    private void clearInput(){
		inputLength = 0;

		for(int i=0; i<inputDots.length; ++i){
			ValueAnimator va = ObjectAnimator.ofFloat(inputDots[i], "alpha", 1, 1);
			va.setStartDelay(i*20);
			va.addListener(new PasscodeAnimationListener(this, i));
			va.start();
		}
        inputBuffer.delete(0, inputBuffer.length());
    }

    /**
     * Result 105 means the user left without finishing. Outside MODE_ENTER only this screen
     * closes; in MODE_ENTER the task moves to the back and the app's own process is killed.
     */
    private void exitPasscode(){
    	setResult(105);
    	if( mode != MODE_ENTER ){
    		finish();
    	}else{
    		// Move task to the back...
	    	moveTaskToBack(true);
	        finish();
        	android.os.Process.killProcess(android.os.Process.myPid());
    	}
    }

	public void clearStoredPasscode() {
		storage.clear();
	}

	@Override
	public void onBackPressed() {
	    exitPasscode();
	}

	@Override
	public void onClick(View v) {
		final int vId = v.getId();
        if( vId == R.id.passcode_keypad_btn_x ){
            deleteDigit();
        }else if( vId == R.id.passcode_keypad_btn_cancel ){
        	exitPasscode();
        }else if(vId == R.id.passcode_keypad_btn_0
        		|| vId == R.id.passcode_keypad_btn_1
        		|| vId == R.id.passcode_keypad_btn_2
        		|| vId == R.id.passcode_keypad_btn_3
        		|| vId == R.id.passcode_keypad_btn_4
        		|| vId == R.id.passcode_keypad_btn_5
        		|| vId == R.id.passcode_keypad_btn_6
        		|| vId == R.id.passcode_keypad_btn_7
        		|| vId == R.id.passcode_keypad_btn_8
        		|| vId == R.id.passcode_keypad_btn_9
        ){
            // Each digit button's tag must hold its digit as text.
            int num = Integer.parseInt(v.getTag().toString());
            appendDigit(num);
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		active = true;

		setContentView(R.layout.activity_passcode);
		titleView = (TextView)findViewById(R.id.passcode_title);
		descriptionView = (TextView)findViewById(R.id.passcode_description);
		cancelButton = findViewById(R.id.passcode_keypad_btn_cancel);
		inputDots[0] = (ImageView)findViewById(R.id.passcode_input_1);
		inputDots[1] = (ImageView)findViewById(R.id.passcode_input_2);
		inputDots[2] = (ImageView)findViewById(R.id.passcode_input_3);
		inputDots[3] = (ImageView)findViewById(R.id.passcode_input_4);

		findViewById(R.id.passcode_keypad_btn_0).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_1).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_2).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_3).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_4).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_5).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_6).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_7).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_8).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_9).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_cancel).setOnClickListener(this);
		findViewById(R.id.passcode_keypad_btn_x).setOnClickListener(this);

		// Without extras setMode is not called, so mode stays MODE_ENTER and the texts come from
		// the layout.
		Intent intent = getIntent();
		if( intent!=null && intent.getExtras()!=null ){
			setMode(intent.getExtras().getInt(activityModeKey, 0));
		}

		storage = new PasscodeStorage(AppContext.getInstance());
	}

	@Override
	protected void onDestroy() {
		active = false;
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume after onCreate skips this because paused is still false; any later
		// resume clears the digits, the confirmation step and the attempt count.
		if( paused ){
			resetState();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}



}
