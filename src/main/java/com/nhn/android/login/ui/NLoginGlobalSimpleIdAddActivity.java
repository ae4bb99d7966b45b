/*
 * Sign-in form for adding another id to simple login, built on the base sign-in activity's id and
 * password fields and login button. Both the login button and the keyboard Done action call
 * doAddId. onClickForAddId passes the encrypted id and password to tryDoNormalLogin. On success
 * the result is RESULT_OK and the screen closes or hands off to the shared success handler. A
 * saved flag keeps the id field from taking focus again after recreation.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;

public class NLoginGlobalSimpleIdAddActivity extends NLoginGlobalDefaultSignInActivity implements
		View.OnClickListener {
	protected TextView mTvSimpleIdDesc;
	private LinearLayout descLayout;

	private boolean loginActivityStarted = false;

	@Override
	protected void initData() {
		super.initData();

		// Focus goes to the id field only on the first creation; after recreation the restored
		// flag skips it.
		if (!loginActivityStarted) {
			loginActivityStarted = true;
			mEditViewId.setFocus(true);
		}
	}

	@Override
	protected void initView(View.OnClickListener clickListener) {
		super.initView(clickListener);

		mEditViewPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only Done is consumed; other editor actions return false so default handling
				// continues.
				if(actionId == EditorInfo.IME_ACTION_DONE) {
					doAddId();
					return true;
				}
				
				return false;
			}
		});
		
		descLayout = (LinearLayout) findViewById(R.id.nloginglobal_add_id_desc);
		// The description block is shown only when DeviceUtil reports a Korean device.
		if (!DeviceUtil.isKorean(mContext)) {
			descLayout.setVisibility(View.GONE);
		} else {
			descLayout.setVisibility(View.VISIBLE);
		}

		mTvSimpleIdDesc = (TextView) findViewById(R.id.nloginglobal_tv_add_id_desc);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnLogin) {
			doAddId();
		}
	}
	
	@Override
	protected void onClickForAddId(String encId, String encPw) {
		// The two extra strings are passed empty, with fixed flags and the base connection
		// callback.
		tryDoNormalLogin(encId, encPw, "", "",
				false, false, true, mNaverLoginConnectionCallBack);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.nloginresource_activity_simple_id_add);
		mContext = this;
		mIDFieldChangable = false;
		initView(this);

		// Read here because onRestoreInstanceState runs after onCreate, which is too late for
		// initData below.
		if (savedInstanceState != null) {
			loginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
		}
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onLoginEventDefaultHandlerForSignInActivity(boolean isToken, LoginType loginType, String id,
			LoginResult loginResult) {
		super.onLoginEventDefaultHandlerForSignInActivity(isToken, loginType, id, loginResult);
		// A GET_TOKEN_NOCOOKIE login always closes; other logins run the ready success handler, or
		// close when there is none.
		if (loginResult.isLoginSuccess()) {
			setResult(Activity.RESULT_OK);
			if (LoginType.GET_TOKEN_NOCOOKIE.equals(loginType)) {
				finish();
			} else if (NLoginGlobalStatus.loginSuccessHandler != null && NLoginGlobalStatus.loginSuccessHandler.getReadyStatus()) {
				NLoginGlobalStatus.loginSuccessHandler.run(mContext);
			} else {
				finish();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			loginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("IsLoginActivityStarted", loginActivityStarted);
	}
}
