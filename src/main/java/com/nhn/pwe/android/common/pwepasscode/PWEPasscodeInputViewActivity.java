package com.nhn.pwe.android.common.pwepasscode;

import android.app.Activity;
import android.content.Context;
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

public class PWEPasscodeInputViewActivity extends Activity implements View.OnClickListener
{
	public static final String PREFS_NAME = "preferences.pwepasscode";
	public static final String PREFS_PASSCODE_USED = "preferences.pwepasscode_used";
	public static final String PREFS_PASSCODE_VALUE = "preferences.pwepasscode_value";
	
	public static final int REQUEST_CODE = 130329;

	public static final String EXTRA_PARAM_MODE = "activity-mode";

	public static final int PASSCODE_MODE_NULL = 0;// 사용하지 않음
	public static final int PASSCODE_MODE_UNLOCK = 1; // 앱제어 해제모드
	public static final int PASSCODE_MODE_TURN_ON = 2; // 암호 설정모드 1단계
	public static final int PASSCODE_MODE_TURN_ON_CONFIRM = 3; // 암호 설정모드 2단계(확인)
	public static final int PASSCODE_MODE_CHANGE = 4; // 암호 변경모드 0단계 (현재암호 입력)
	public static final int PASSCODE_MODE_CHANGE_NEW = 5; // 암호 변경모드 1단계
	public static final int PASSCODE_MODE_CHANGE_CONFIRM = 6; // 암호 변경모드 2단계 (확인)
	public static final int PASSCODE_MODE_TURN_OFF = 7; // 암호 비사용모드 0단계 (현재암호 입력)
	public static final int PASSCODE_MODE_FORCED_TURN_ON = 20; // 암호 강제설정모드 1단계
	public static final int PASSCODE_MODE_FORCED_TURN_ON_CONFIRM = 30; // 암호 강제설정모드 2단계 (확인)

	private static final int ALL_INPUTBOX = -1;

	private StringBuffer _passcode = null;
	private StringBuffer _passcodeConfirm = null;
	private int _failCount = 0;
	private int _passcodeMode = PASSCODE_MODE_NULL;

	LinearLayout _inputboxDummyLayout = null;
	
	private LinearLayout _cancelButtonLayout = null;
	private TextView _cancelButton = null;
	private TextView _titleLabel = null;
	private TextView _descriptionLabel = null;
	private LinearLayout _inputboxLayout = null;
	private TableLayout _keypadLayout = null;

	boolean _isDisable = false;
	
	private Handler _handler = new Handler();

	// 새 태스크로 시작되었는지 체크
	private boolean hasNewTaskFlag(Intent intent)
	{
		// A null intent counts as having no flag.
		return intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
	}

	/**
	 * 종료 애니메이션을 적용하고 종료 시각을 기록함
	 */
	@Override
	public void finish()
	{
		super.finish();

		// This applies the exit animation to this finish. A 0 means no enter animation for the
		// screen underneath.
		overridePendingTransition(0, R.anim.pwe_passcode_view_down_out);
		// Every exit path runs through here, so the timestamp is updated whichever mode ended the
		// screen.
		PWEPasscodeManager.currentTime = System.currentTimeMillis();
	}

	/**
	 * back key 사용하여 메인화면으로 돌아가지 않음
	 */
	@Override
	public void onBackPressed()
	{
		// In unlock and forced-setup modes, back never closes the screen. It sends the whole task
		// to the background, or does nothing when the activity was started with
		// FLAG_ACTIVITY_NEW_TASK.
		switch (_passcodeMode)
		{
			case PWEPasscodeInputViewActivity.PASSCODE_MODE_UNLOCK:
			case PWEPasscodeInputViewActivity.PASSCODE_MODE_FORCED_TURN_ON:
				
				if (!hasNewTaskFlag(getIntent())) {
					moveTaskToBack(true);
				}
				
				break;
			// 강제설정 확인 단계에서 백버튼 누르는 경우 다시 강제모드 1단계로
			case PWEPasscodeInputViewActivity.PASSCODE_MODE_FORCED_TURN_ON_CONFIRM:
				// The first stage's title shows only once _refreshView runs at the next onResume.
				_passcodeMode = PWEPasscodeInputViewActivity.PASSCODE_MODE_FORCED_TURN_ON;
				_passcode.setLength(0);
				_setInputBoxImage(-1, false);
				
				if (!hasNewTaskFlag(getIntent())) {
					moveTaskToBack(true);
				}
				
				break;
			default:
				finish();
				super.onBackPressed();
				break;
		}
	}

	/** 유저가 키를 입력하면 호출됨 */
	@Override
	public void onClick(View v)
	{
		// True while the stage-change animation runs, so taps cannot alter the buffer
		// mid-transition.
		if (!_isDisable)
		{
			int buttonID = v.getId();
			// The length is read before the append, so it is also the index of the box being
			// filled. For example, with 3 digits entered the digit fills box 3, and 3 + 1 == 4
			// triggers the check.
			int passcodeLength = _passcode.length();

			// 4자리보다 작을때만 키이벤트 입력받음
			if (passcodeLength < 4)
			{
				// 버튼이 취소일때 종료
				if (buttonID == R.id.passcode_keypad_layout_cancel)
				{
					finish();
				}
				else if (buttonID == R.id.passcode_keypad_btn_back)
				{
					// 뒤에서부터 1글자 지움
					int last_index = passcodeLength - 1;
					if (last_index >= 0)
					{
						_passcode.deleteCharAt(last_index);
						_setInputBoxImage(last_index, false);
					}
				}
				else
				{ // _passcode에 입력한 숫자를 붙임
				  // 삭제, 취소 버튼만 빼고 클릭 입력
					Button button = (Button) v;
					_passcode.append(button.getText().toString());
					_setInputBoxImage(passcodeLength, true);
					
					// 4자리 모두 입력하면 모드에 따라 분기처리
					if (passcodeLength + 1 == 4)
					{
						// 키패드 딜레이 주기
						_handler.postDelayed(new Runnable()
						{
							public void run()
							{
								// 현재 모드에 따라 입력한 암호 처리
								_updatePasscodeMode();
							}
						}, 300);
					}
				}
			}
		}
	}

	/** 기본 세팅 메소드 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pwe_passcode_input_view);
		
		_passcode = new StringBuffer();
		_passcodeConfirm = new StringBuffer();
		_failCount = 0;
		// A missing mode extra falls back to unlock mode.
		_passcodeMode = getIntent().getIntExtra(EXTRA_PARAM_MODE, PASSCODE_MODE_UNLOCK);

		// UI 객체정의
		_titleLabel = (TextView) findViewById(R.id.passcode_view_title);
		_descriptionLabel = (TextView) findViewById(R.id.passcode_view_description);
		_inputboxLayout = (LinearLayout) findViewById(R.id.passcode_view_inputbox_layout);
		_inputboxDummyLayout = (LinearLayout) findViewById(R.id.passcode_view_inputbox_dummy_layout);
		_inputboxDummyLayout.setVisibility(View.INVISIBLE);
		_keypadLayout = (TableLayout) findViewById(R.id.passcode_keypad_layout);
		_cancelButtonLayout = (LinearLayout) findViewById(R.id.passcode_keypad_layout_cancel);
		_cancelButton = (TextView) findViewById(R.id.passcode_keypad_btn_cancel);

		// Keypad의 모든 버튼에 대해 Click 이벤트 적용
		for (int i = 0; i < _keypadLayout.getChildCount(); i++)
		{
			TableRow row = (TableRow) _keypadLayout.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++)
			{
				row.getChildAt(j).setOnClickListener(this);
			}
		}
	}

	/** 화면을 벗어날 때, 취소 가능한 모드이면 종료함 */
	@Override
	public void onPause() {
		super.onPause();

		// 취소버튼이 보이는 경우 finish 처리함
		if (_cancelButton.getVisibility() == View.VISIBLE) {
			finish();
		}
	}

	/**
	 * 입력칸 이미지를 채우거나 비움
	 * 
	 * @param t
	 *            대상 입력칸 인덱스, ALL_INPUTBOX(-1)이면 모든 입력칸
	 * @param fill
	 *            true이면 점 이미지로 채움
	 */
	final void _setInputBoxImage(int t, boolean fill)
	{
		for (int i = 0; i < _inputboxLayout.getChildCount(); i++)
		{
			// t == ALL_INPUTBOX (-1) touches every box; any other value touches only box t.
			if (t != ALL_INPUTBOX && t != i)
				continue;
			ImageView img = (ImageView) _inputboxLayout.getChildAt(i);
			// 1st, image set to null
			img.setImageResource(0);
			if (fill)
				img.setImageResource(R.drawable.pwe_passcode_dot);
		}
	}

	/** Activity 시작 */
	@Override
	protected void onResume()
	{
		super.onResume();
		_refreshView();
	}

	final void _refreshView()
	{
		// 취소버튼 보임
		_cancelButtonLayout.setEnabled(true);
		_cancelButton.setVisibility(View.VISIBLE);

		switch (_passcodeMode)
		{
			// 암호 설정모드 1단계
			case PASSCODE_MODE_TURN_ON:
				_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_on));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_turn_on));
				break;

			// 암호 설정모드 2단계 (확인)
			case PASSCODE_MODE_TURN_ON_CONFIRM:
				_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_on_confirm));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_turn_on_confirm));
				break;

			// 암호 변경모드 0단계 (현재암호 입력)
			case PASSCODE_MODE_CHANGE:
				_titleLabel.setText(getString(R.string.pwe_passcode_title_change));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_change));
				break;

			// 암호 변경모드 1단계
			case PASSCODE_MODE_CHANGE_NEW:
				_titleLabel.setText(getString(R.string.pwe_passcode_title_change_new));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_change_new));
				break;

			// 암호 변경모드 2단계 (확인)
			case PASSCODE_MODE_CHANGE_CONFIRM:
				_titleLabel.setText(getString(R.string.pwe_passcode_title_change_confirm));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_change_confirm));
				break;

			// 암호 비사용모드 0단계 (현재암호 입력)
			case PASSCODE_MODE_TURN_OFF:
				_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_off));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_turn_off));
				break;

			// 암호 강제설정모드 1단계
			case PASSCODE_MODE_FORCED_TURN_ON:
				_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_on));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_forced_turn_on));
				// 강제모드에서는 취소버튼 사라짐
				_cancelButtonLayout.setEnabled(false);
				_cancelButton.setVisibility(View.GONE);
				break;

			// 암호 강제설정모드 2단계 (확인)
			case PWEPasscodeInputViewActivity.PASSCODE_MODE_FORCED_TURN_ON_CONFIRM:
				_titleLabel.setText(getString(R.string.pwe_passcode_title_turn_on_confirm));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_turn_on_confirm));
				// 강제모드에서는 취소버튼 사라짐
				_cancelButtonLayout.setEnabled(false);
				_cancelButton.setVisibility(View.GONE);
				break;

			// 앱제어 해제모드
			default:
			// Only this branch clears the buffer and the boxes on refresh, so the unlock screen
			// always starts empty after onResume. Other modes keep partial input.
			case PASSCODE_MODE_UNLOCK:
				_passcode.setLength(0);
				_setInputBoxImage(-1, false);
				_titleLabel.setText(getString(R.string.pwe_passcode_title_unlock));
				_descriptionLabel.setText(getString(R.string.pwe_passcode_desc_unlock));
				// 이 모드에서는 취소버튼 사라짐
				_cancelButtonLayout.setEnabled(false);
				_cancelButton.setVisibility(View.GONE);
				break;
		}
	}

	private void _savePasscode()
	{
		// An empty buffer saves nothing and leaves the stored flag and value untouched.
		if (_passcode == null || _passcode.length() == 0)
		{
			return;
		}

		String digest = _digestString(_passcode.toString());

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		// The flag and the digest are written together. commit() writes synchronously, so both are
		// stored before finish().
		editor.putBoolean(PREFS_PASSCODE_USED, true);
		editor.putString(PREFS_PASSCODE_VALUE, digest);
		editor.commit();
	}

	final void _updatePasscodeMode()
	{
		switch (_passcodeMode)
		{
			// 암호 설정모드 1단계
			case PASSCODE_MODE_TURN_ON:
				// The first entry is kept in _passcodeConfirm and _passcode is emptied, so the
				// confirm stage compares two separate entries.
				_passcodeMode = PASSCODE_MODE_TURN_ON_CONFIRM;
				// 재입력 버퍼 만들고 카피
				_passcodeConfirm.setLength(0);
				_passcodeConfirm.append(_passcode);
				// 기본 암호값 카운트 초기화
				_passcode.setLength(0);
				// 재입력 창에 대해서 애니메이션으로 화면 보여줌
				_animateInputBoxAndRefreshView();
				break;

			// 암호 강제설정모드 1단계
			case PASSCODE_MODE_FORCED_TURN_ON:
				_passcodeMode = PASSCODE_MODE_FORCED_TURN_ON_CONFIRM;
				// 재입력 버퍼 만들고 카피
				_passcodeConfirm.setLength(0);
				_passcodeConfirm.append(_passcode);
				// 기본 암호값 카운트 초기화
				_passcode.setLength(0);
				// 재입력 창에 대해서 애니메이션으로 화면 보여줌
				_animateInputBoxAndRefreshView();
				break;

			// 암호 설정모드(재입력 확인) 혹은 강제설정모드(재입력 확인) 2단계
			case PASSCODE_MODE_TURN_ON_CONFIRM:
			case PASSCODE_MODE_FORCED_TURN_ON_CONFIRM:
				// 새로 입력한 비밀번호와 재입력한 비밀번호가 동일하면
				if (_passcodeConfirm.toString().equals(_passcode.toString()))
				{
					// 성공
					_passcodeMode = PASSCODE_MODE_NULL;
					_savePasscode();
					setResult(Activity.RESULT_OK);
					finish();
				}
				// 다를경우
				else
				{
					_showErrorMessage(getString(R.string.pwe_passcode_error_not_match));
				}
				break;

			// 암호 비사용모드 0단계 (현재암호 맞는지 틀린지 체크)
			case PASSCODE_MODE_TURN_OFF:
				if (_confirmPasscode())
				{
					// 맞으면 해제시킴
					_passcodeMode = PASSCODE_MODE_NULL;
					_disablePasscode();
					setResult(Activity.RESULT_OK);
					finish();
				}
				else
				{
					_showErrorMessage(getString(R.string.pwe_passcode_error_unlock_wrong_passcode));
				}
				break;

			// 암호 변경모드 0단계 (현재암호 체크)
			case PASSCODE_MODE_CHANGE:
				if (_confirmPasscode())
				{
					_passcodeMode = PASSCODE_MODE_CHANGE_NEW;
					_passcodeConfirm.setLength(0);
					_passcode.setLength(0);
					_animateInputBoxAndRefreshView();
				}
				else
				{
					_showErrorMessage(getString(R.string.pwe_passcode_error_unlock_wrong_passcode));
				}
				break;

			// 암호 변경모드 1단계 (새 암호 설정함.)
			case PASSCODE_MODE_CHANGE_NEW:
				// A true result here means the new entry equals the stored passcode, so the change
				// stage only moves on when the new passcode differs from the current one.
				if (!_confirmPasscode())
				{
					_passcodeMode = PASSCODE_MODE_CHANGE_CONFIRM;
					// 재입력 버퍼 만들고 카피
					_passcodeConfirm.setLength(0);
					_passcodeConfirm.append(_passcode);
					// 기본 암호값 카운트 초기화
					_passcode.setLength(0);
					// 재입력 창에 대해서 애니메이션으로 화면 보여줌
					_animateInputBoxAndRefreshView();
				}
				else
				{
					_showErrorMessage(getString(R.string.pwe_passcode_error_same_passcode));
				}
				break;

			// 암호 변경모드 2단계 (재입력 확인)
			case PASSCODE_MODE_CHANGE_CONFIRM:
				// 새로 입력한 비밀번호와 재입력한 비밀번호가 동일하면
				if (_passcodeConfirm.toString().equals(_passcode.toString()))
				{
					// 성공
					_passcodeMode = PASSCODE_MODE_NULL;
					_savePasscode();
					setResult(Activity.RESULT_OK);
					finish();
				}
				// 다를경우
				else
				{
					_showErrorMessage(getString(R.string.pwe_passcode_error_not_match));
				}
				break;

			// 앱제어 해제모드 (해당 암호 맞는지 틀린지 체크)
			default:
			case PASSCODE_MODE_UNLOCK:
				if (_confirmPasscode())
				{
					// 맞으면 해제시킴
					_passcodeMode = PASSCODE_MODE_NULL;
					finish();
				}
				else
				{
					// _failCount is read before it is incremented, so failures 1 and 2 show the
					// wrong-passcode text and every failure from the 3rd on shows the
					// forgotten-passcode text. The count resets only in onCreate.
					_showErrorMessage(getString(_failCount < 2 ? R.string.pwe_passcode_error_unlock_wrong_passcode : R.string.pwe_passcode_error_forgotten_passcode));
					// 카운트 1 올리고
					_failCount++;
				}
				break;
		}
	}

	/** 암호 쳌크 */
	private boolean _confirmPasscode()
	{
		boolean isPasscodeMatched = false;

		// Empty input never matches, and preferences are not read.
		if (_passcode != null && _passcode.length() != 0)
		{
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			// Base64 flag 0 ends its output with a newline, so both the stored and the input
			// digests are trimmed before comparing.
			String digestPasscode = settings.getString(PREFS_PASSCODE_VALUE, null).trim();
			
			if (digestPasscode == null) {
				throw new AssertionError("Passcode가 사용되고 있지 않습니다. 잘못된 호출이네요.");
			}

			String digestInputPasscode = _digestString(_passcode.toString()).trim();
			isPasscodeMatched = digestPasscode.equals(digestInputPasscode);
		}

		return isPasscodeMatched;
	}

	/**
	 * 비밀번호 해제
	 */
	private void _disablePasscode()
	{
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(PREFS_PASSCODE_USED, false);
		// Turning off clears the flag and replaces the digest with an empty string.
		editor.putString(PREFS_PASSCODE_VALUE, "");
		editor.commit();
	}

	/** 새로 입력한 passcode를 digest로 치환함 */
	private String _digestString(String source)
	{
		String digestHash = null;

		try
		{
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(source.getBytes());

			StringBuilder sb = null;
			// SHA-256 해쉬값을 Base64 문자열로 변환
			sb = new StringBuilder(Base64.encodeToString(digest.digest(), 0));

			// 붙여넣은 문자열을 해쉬로 설정
			digestHash = sb.toString();
		}
		catch (Exception e)
		{

		}

		// 해쉬 반환
		return digestHash;
	}

	/** 애니메이션과 함께 화면 보여줌 */
	private void _animateInputBoxAndRefreshView()
	{
		_inputboxDummyLayout.setVisibility(View.VISIBLE);
		// The keypad stays locked until onAnimationEnd clears this flag.
		_isDisable = true;
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.pwe_passcode_view_right_to_left);
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// 애니메이션 종료
				_refreshView();
				_setInputBoxImage(-1, false);
				_inputboxDummyLayout.setVisibility(View.INVISIBLE);
				_isDisable = false;
			}

			@Override
			public void onAnimationRepeat(Animation arg0)
			{
			}
		});
		_inputboxDummyLayout.startAnimation(animation);
	}

	/** 에러 메세지 표시 */
	private void _showErrorMessage(String message)
	{
		// Emptying the buffer reopens input, since onClick accepts keys only below 4 digits.
		_passcode.setLength(0);
		_descriptionLabel.setText(message);
		_setInputBoxImage(-1, false);
		// 진동
		((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
	}
}
