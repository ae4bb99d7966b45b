/*
 * Collects a four-digit passcode from an on-screen keypad and, depending on the mode passed in the
 * launching intent, unlocks, turns on, changes or turns off the passcode lock. onClick fills
 * _passcode one digit at a time, and after the fourth digit a call to _updatePasscodeMode, delayed
 * by 300 ms, checks or stores the code. That call then either moves to the next step of the mode
 * with a slide animation or finishes. Codes are kept in the shared preferences file PREFS_NAME as
 * a Base64 SHA-256 digest, next to a used flag that PWEPasscodeManager reads. _passcode,
 * _passcodeConfirm, _passcodeMode and _isDisable are the state these steps share.
 */
package com.nhn.pwe.android.common.pwepasscode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nhn.pwe.android.common.ui.pwepasscode.R;

import java.security.MessageDigest;

public class PWEPasscodeInputViewActivityV2 extends Activity implements View.OnClickListener {

	public final static String PREFS_NAME = "preferences.pwepasscode";
	public final static String PREFS_PASSCODE_USED = "preferences.pwepasscode_used";
	public final static String PREFS_PASSCODE_VALUE = "preferences.pwepasscode_value";

	public static final String EXTRA_PARAM_MODE = "activity-mode";
	public static final String EXTRA_PARAM_NOTIFY_ACTIVE_CHECK = "notify-active-check";

	/**
	 * The preference screens pass this to startActivityForResult and match it again in
	 * onActivityResult.
	 */
	public static final int REQUEST_CODE = 130329;

	// Mode
	public static final int PASSCODE_MODE_NULL = 0;
	/**
	 * Callers send these values in EXTRA_PARAM_MODE, and onCreate falls back to UNLOCK when the
	 * extra is missing. The CONFIRM and CHANGE_NEW steps are only reached from inside
	 * _updatePasscodeMode, and any unknown value takes the unlock path.
	 */
	public static final int PASSCODE_MODE_UNLOCK = 1;
	public static final int PASSCODE_MODE_TURN_ON= 2;
	public static final int PASSCODE_MODE_TURN_ON_CONFIRM= 3;
	public static final int PASSCODE_MODE_CHANGE= 4;
	public static final int PASSCODE_MODE_CHANGE_NEW= 5;
	public static final int PASSCODE_MODE_CHANGE_CONFIRM= 6;
	public static final int PASSCODE_MODE_TURN_OFF= 7;
	public static final int PASSCODE_MODE_FORCED_TURN_ON= 20;
	public static final int PASSCODE_MODE_FORCED_TURN_ON_CONFIRM= 30;

	// Buffer
	private StringBuffer _passcode = null;
	/**
	 * _passcodeConfirm holds the first entry while the user retypes it in a CONFIRM step.
	 * _failCount counts only wrong unlock attempts.
	 */
	private StringBuffer _passcodeConfirm = null;
	private int _failCount = 0;

	// Views
	private TextView _titleLabel;
	private TextView _descriptionLabel;
	private TextView _cancelButton;
	private LinearLayout _cancelButtonLayout;
	private TableLayout _keypadLayout;
	private LinearLayout _inputboxLayout;
	LinearLayout _inputboxDummyLayout;

	private int _passcodeMode = PASSCODE_MODE_NULL;
	private boolean _notifyActiveCheck;

	/**
	 * This is true while the input box animation runs, and onClick ignores every key during that
	 * time.
	 */
	boolean _isDisable = false;
	private static final int ALL_INPUTBOX = -1;
	private Handler _handler = new Handler();

	/**
	 * 인풋박스 애니메이션
	 */
	private void _animateInputBoxAndRefreshView() {
		// 더미인풋박스의 visibility를 visible 시켜야 뭔가 보이겠죠.
		_inputboxDummyLayout.setVisibility(View.VISIBLE);
		// 애니메이션 동안만 _isDisable관련
		_isDisable = true;

		Animation anim = AnimationUtils.loadAnimation(this, R.anim.pwe_passcode_view_right_to_left);
		// The mode has already moved to its next step when this is called, so the refresh at the
		// end shows the new title and text.
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 애니메이션이 끝나면 뷰 새로고침 하고, ALL_INPUTBOX에 대해서 reset칩니다.
				_refreshView();
				_setInputBoxImage(ALL_INPUTBOX, false);
				// 애니메이션이 끝나고 나서 invisible
				_inputboxDummyLayout.setVisibility(View.INVISIBLE);
				// false로
				_isDisable = false;
			}

		});
		_inputboxDummyLayout.startAnimation(anim);
	}

	/**
	 * 입력된 패스코드가 맞는지 확인하는 메소드
	 */
	private boolean _confirmPasscode() {
		// An empty buffer returns false without reading preferences; otherwise the typed digits
		// are digested and compared with the stored digest. An absent value is treated as a misuse
		// by the assertion. After _disablePasscode the stored value is an empty string, so no
		// typed code matches it.
		boolean match = false;
		if (_passcode != null && _passcode.length() != 0) {
			String storedValue = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getString(PREFS_PASSCODE_VALUE, null);
			if (storedValue == null) {
				// 지정해놓은 값이 없다면 잘못된 호출입니다.
				throw new AssertionError("Passcode가 사용되고 있지 않습니다. 잘못된 호출이네요.");
			}

			// Both sides are trimmed because Base64.DEFAULT ends the encoded text with a line
			// break.
			match = storedValue.trim().equals(_digestString(_passcode.toString()).trim());
		}
		return match;
	}

	private String _digestString(String string) {
		String digestedString = null;

		try {
			// The string's bytes are hashed in the platform default charset, and the 32-byte
			// result becomes 44 Base64 characters plus the trailing newline. Any exception leaves
			// the result null.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(string.getBytes());
			byte[] result = digest.digest();

			digestedString = Base64.encodeToString(result, Base64.DEFAULT);
		} catch (Exception e) {
		}
		return digestedString;
	}

	private void _disablePasscode() {
		// This clears the used flag so PWEPasscodeManager.usePasscode returns false, and it
		// overwrites the digest with an empty string instead of removing it.
		SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
		editor.putBoolean(PREFS_PASSCODE_USED,false);
		editor.putString(PREFS_PASSCODE_VALUE,"");
		editor.commit();
	}

	/**
	 * Passcode 모드에 따라 텍스트 변경. 취소버튼 작업도 여기서
	 */
	final void _refreshView() {
		// Cancel is re-enabled first, so each mode that hides it (unlock and both forced steps)
		// has to hide it explicitly.
		_cancelButtonLayout.setEnabled(true);
		_cancelButton.setVisibility(View.VISIBLE);

		switch (_passcodeMode) {
		case PASSCODE_MODE_TURN_ON:
			_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_on));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_turn_on));
			break;
		case PASSCODE_MODE_TURN_ON_CONFIRM:
			_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_on_confirm));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_turn_on_confirm));
			break;
		case PASSCODE_MODE_CHANGE:
			_titleLabel.setText(getString(R.string.pwe_passcode_title_change));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_change));
			break;
		case PASSCODE_MODE_CHANGE_NEW:
			_titleLabel.setText(getString(R.string.pwe_passcode_title_change_new));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_change_new));
			break;
		case PASSCODE_MODE_CHANGE_CONFIRM:
			_titleLabel.setText(getString(R.string.pwe_passcode_title_change_confirm));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_change_confirm));
			break;
		case PASSCODE_MODE_TURN_OFF:
			_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_off));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_turn_off));
			break;
		case PASSCODE_MODE_FORCED_TURN_ON:
			_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_on));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_forced_turn_on));
			_cancelButtonLayout.setEnabled(false);
			_cancelButton.setVisibility(View.GONE);
			break;
		case PASSCODE_MODE_FORCED_TURN_ON_CONFIRM:
			_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_on_confirm));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_turn_on_confirm));
			_cancelButtonLayout.setEnabled(false);
			_cancelButton.setVisibility(View.GONE);
			break;
		case PASSCODE_MODE_UNLOCK:
		default:
			// Unlock and any unknown mode also throw away the typed digits, so each onResume
			// starts unlock entry from empty boxes.
			_passcode.setLength(0);
			_setInputBoxImage(ALL_INPUTBOX, false);
			_titleLabel.setText(getString(R.string.pwe_passcode_title_unlock));
			_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_unlock));
			_cancelButtonLayout.setEnabled(false);
			_cancelButton.setVisibility(View.GONE);
			break;
		}
	}

	private void _savePasscode() {
		// The digest and the used flag are written together in one commit, and an empty buffer
		// writes nothing.
		if (_passcode != null && _passcode.length() != 0) {
			String passcodeValue = _digestString(_passcode.toString());
			SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
			editor.putBoolean(PREFS_PASSCODE_USED, true);
			editor.putString(PREFS_PASSCODE_VALUE, passcodeValue);
			editor.commit();
		}
	}
	
	/**
	 * 인풋박스에 이미지 설정
	 * @param inputboxIndex 0,1,2,3 or -1
	 * @param fill - true or false
	 */
	final void _setInputBoxImage(int inputboxIndex, boolean fill) {
		// Boxes other than the requested index are skipped unless ALL_INPUTBOX is given. Each
		// chosen box is cleared and then gets the dot only when fill is true, and an index past
		// the child count changes nothing.
		for(int i=0; i<_inputboxLayout.getChildCount(); i++) {
			if(inputboxIndex != ALL_INPUTBOX && inputboxIndex != i) {
				continue;
			}
			
			ImageView iv = (ImageView) _inputboxLayout.getChildAt(i);
			iv.setImageResource(0);

			if (fill) {
				iv.setImageResource(R.drawable.pwe_passcode_dot);
			}
		}
	}

    private void _showErrorMessage(String errorMessage) {
        // The typed digits and boxes are cleared so the user starts over in the same mode, then
        // the message is shown and the device vibrates for 500 ms.
        _passcode.setLength(0);

        _descriptionLabel.setText(errorMessage);
        _setInputBoxImage(ALL_INPUTBOX, false);

        // 틀린경우 진동
        Vibrator v = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        v.vibrate(500);
    }

	/**
	 * This runs once four digits are held and picks the next step from _passcodeMode. The first
	 * step of turn-on or forced turn-on copies the code into _passcodeConfirm and asks again, and
	 * a confirm step saves only if both entries are equal. Change first checks the stored code and
	 * then requires a new code that differs from it. Every success that ends the flow sets the
	 * mode to NULL before finishing.
	 */
	final void _updatePasscodeMode() {
		
		
		switch (_passcodeMode) {
		case PASSCODE_MODE_TURN_ON:
			_passcodeMode = PASSCODE_MODE_TURN_ON_CONFIRM;
			_passcodeConfirm.setLength(0);
			_passcodeConfirm.append(_passcode);
			_passcode.setLength(0);
			_animateInputBoxAndRefreshView();
			break;
		case PASSCODE_MODE_CHANGE:
			if (_confirmPasscode()) {
				_passcodeMode = PASSCODE_MODE_CHANGE_NEW;
				_passcodeConfirm.setLength(0);
				_passcode.setLength(0);
				_animateInputBoxAndRefreshView();
			} else {
                _showErrorMessage(getString(R.string.pwe_passcode_error_unlock_wrong_passcode));
			}
			break;
		case PASSCODE_MODE_CHANGE_NEW:
			// The new code is rejected when it equals the stored one, so the negated check lets
			// only a different code through.
			if (!_confirmPasscode()) {
				_passcodeMode = PASSCODE_MODE_CHANGE_CONFIRM;
				_passcodeConfirm.setLength(0);
				_passcodeConfirm.append(_passcode);
				_passcode.setLength(0);
				_animateInputBoxAndRefreshView();
			} else {
                _showErrorMessage(getString(R.string.pwe_passcode_error_same_passcode));
			}
			break;
		case PASSCODE_MODE_CHANGE_CONFIRM:
			if (_passcodeConfirm.toString().equals(_passcode.toString())) {
				_passcodeMode = PASSCODE_MODE_NULL;
				_savePasscode();
				// RESULT_OK makes the preference screen redraw from the updated preferences.
				setResult(RESULT_OK);
				finish();
			} else {
                _showErrorMessage(getString(R.string.pwe_passcode_error_not_match));
			}
			break;

		case PASSCODE_MODE_TURN_OFF:
			if (_confirmPasscode()) {
				_passcodeMode = PASSCODE_MODE_NULL;
				_disablePasscode();
				setResult(RESULT_OK);
				finish();
			} else {
                _showErrorMessage(getString(R.string.pwe_passcode_error_unlock_wrong_passcode));
			}
			break;
		case PASSCODE_MODE_FORCED_TURN_ON:
			_passcodeMode = PASSCODE_MODE_FORCED_TURN_ON_CONFIRM;
			_passcodeConfirm.setLength(0);
			_passcodeConfirm.append(_passcode);
			_passcode.setLength(0);
			_animateInputBoxAndRefreshView();
			break;
		case PASSCODE_MODE_FORCED_TURN_ON_CONFIRM:
		case PASSCODE_MODE_TURN_ON_CONFIRM:
			if (_passcodeConfirm.toString().equals(_passcode.toString())) {
				_passcodeMode = PASSCODE_MODE_NULL;
				_savePasscode();
				setResult(RESULT_OK);
				finish();
			} else {
                _showErrorMessage(getString(R.string.pwe_passcode_error_not_match));
			}
			break;
		case PASSCODE_MODE_UNLOCK:
		default:
			if (_confirmPasscode()) {
				_passcodeMode = PASSCODE_MODE_NULL;
				finish();
				// Unlock sets no result; instead it clears the manager's activated flag that
				// activatePasscodeLock set.
				PWEPasscodeManager.setActivated(false);
			} else {
				// The counter goes up on every miss and is not reset here. Misses 1 and 2 show the
				// wrong-passcode text, and miss 3 and later show the forgotten-passcode text.
				String errorMessage = getString(++_failCount < 3 ? R.string.pwe_passcode_error_unlock_wrong_passcode : R.string.pwe_passcode_error_forgotten_passcode);
                _showErrorMessage(errorMessage);
			}
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Every close, success included, plays the slide-down exit animation with no enter
		// animation.
		overridePendingTransition(0, R.anim.pwe_passcode_view_down_out);
	}

	@Override
	public void onBackPressed() {
		// Unlock and the first forced step cannot be dismissed, so back sends the whole task to
		// the background instead. In the forced confirm step, back first returns to the first
		// forced step and clears the entry, so the user starts again from the first entry on
		// return. Other modes close normally.
		switch (_passcodeMode) {
		case PASSCODE_MODE_UNLOCK:
		case PASSCODE_MODE_FORCED_TURN_ON:
			moveTaskToBack(true);
			break;
		case PASSCODE_MODE_FORCED_TURN_ON_CONFIRM:
			_passcodeMode = PASSCODE_MODE_FORCED_TURN_ON;
			_passcode.setLength(0);
			_setInputBoxImage(ALL_INPUTBOX, false);
			moveTaskToBack(true);
			break;
		default:
			finish();
			super.onBackPressed();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (_isDisable) {
			return;
		}

		int id = v.getId();
		int index = _passcode.length();

		// While four digits are held and the delayed check is pending, every key is ignored,
		// cancel and back included. The check then either clears _passcode or finishes.
		if (index >= 4) {
			return;
		}

		if (id == R.id.passcode_keypad_layout_cancel) {
			// 종료하는 루틴인데요..
			finish();
		} else if (id == R.id.passcode_keypad_btn_back) {
			// Back removes the last digit and empties its box; with no digits, index becomes -1
			// and nothing changes.
			index--;
			if (index >= 0) {
				_passcode.deleteCharAt(index);
				_setInputBoxImage(index,false);
			}
		} else {
			// Any other keypad child is treated as a digit button: its label is appended and the
			// box at the old length is filled. For example, with "12" held, index is 2, so the
			// third box fills.
			Button btn = (Button) v;
			_passcode.append(btn.getText().toString());
			// init index를 전달합니다. true
			_setInputBoxImage(index, true);

			if (index + 1 == 4) {
				// The 300 ms delay lets the fourth dot show before the check runs.
				_handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						_updatePasscodeMode();
					}
				}, 300);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pwe_passcode_input_view);
		
		// The buffers must exist before onResume calls _refreshView, which clears _passcode in
		// unlock mode.
		_passcode = new StringBuffer();
		_passcodeConfirm = new StringBuffer();
		_failCount = 0;

		Intent intent = getIntent();
		// A missing active-check extra means pause and resume are passed on to
		// PWEAppActiveChecker.
		_passcodeMode = intent.getIntExtra(EXTRA_PARAM_MODE, PASSCODE_MODE_UNLOCK);
		_notifyActiveCheck = intent.getBooleanExtra(EXTRA_PARAM_NOTIFY_ACTIVE_CHECK, true);

		_titleLabel = (TextView) findViewById(R.id.passcode_view_title);
		_descriptionLabel = (TextView) findViewById(R.id.passcode_view_description);
		_inputboxLayout = (LinearLayout) findViewById(R.id.passcode_view_inputbox_layout);
		_inputboxDummyLayout = (LinearLayout) findViewById(R.id.passcode_view_inputbox_dummy_layout);
		_inputboxDummyLayout.setVisibility(View.INVISIBLE);

		_keypadLayout = (TableLayout) findViewById(R.id.passcode_keypad_layout);
		_cancelButtonLayout = (LinearLayout) findViewById(R.id.passcode_keypad_layout_cancel);
		_cancelButton = (TextView) findViewById(R.id.passcode_keypad_btn_cancel);

		// Every child of every keypad row gets this activity as its click listener, and onClick
		// tells them apart by view id.
		for (int i = 0; i < _keypadLayout.getChildCount(); i++) {
			TableRow row = (TableRow) _keypadLayout.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				row.getChildAt(j).setOnClickListener(this);
			}
		}
	
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume are forwarded only when the launching intent allowed it;
		// activateOneTimePasscodeLock turns this off.
		if (_notifyActiveCheck) {
			PWEAppActiveChecker.pause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (_notifyActiveCheck) {
			PWEAppActiveChecker.resume(this);
		}
		_refreshView();
	}
}
