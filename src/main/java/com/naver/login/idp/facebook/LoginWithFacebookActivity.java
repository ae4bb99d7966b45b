/*
 * Signs the user in through the Facebook SDK and passes the access token and user id to the base
 * activity's finish methods. onCreate registers a callback with the shared LoginManager through a
 * CallbackManager, and onResume starts the login. onActivityResult forwards the SDK's result into
 * that CallbackManager, which invokes the callback. A loginStarted flag is saved and restored with
 * the instance state, so a recreated activity does not launch a second login. On error the login
 * is retried once before the activity finishes with an error.
 */
package com.naver.login.idp.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.naver.login.core.util.ApplicationUtil;
import com.naver.login.idp.IDPType;
import com.naver.login.idp.NidIDPDefine;
import com.naver.login.idp.activity.IDPActivityBase;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.R;

/**
 * 페이스북 로그인을 위한 Facebook 로그인
 */
public class LoginWithFacebookActivity extends IDPActivityBase {

	final static String TAG = LoginWithFacebookActivity.class.getSimpleName();

	/**
	 * Set once the login has been launched and persisted under the key IsLoginActivityStarted, so
	 * the onResume that follows a recreation does not relaunch it.
	 */
	private boolean loginStarted = false;
	private CallbackManager callbackManager;
	
	final void launchFacebookLogin(){
		// Logging out first clears any session the shared LoginManager still holds, so the login
		// does not reuse a previous token.
		LoginManager.getInstance().logOut();
		
		// 페이스북 앱이 없으면 웹뷰로 로그인
		if (!ApplicationUtil.isInstalledFacebookApp(context)) {
			// Without the Facebook app installed, the login is forced into a web view.
			LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);
		}
		LoginManager.getInstance().logInWithReadPermissions(this, NidIDPDefine.FACEBOOK_PERMISSIONS);
	}
	
	@Override
	public final void startLogin() {

		if (!loginStarted) {
			loginStarted = true;
			launchFacebookLogin();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// This forwarding is the only path by which the Facebook result reaches the callback
		// registered in onCreate, so callbackManager must already exist, which onCreate
		// guarantees.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is assigned before the callback is registered because every callback branch
		// casts it to Activity.
		context = this;
		
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager,
				new FacebookCallback() {
					@Override
					public void onSuccess(Object o) {
						LoginResult response = (LoginResult) o;
						AccessToken accessToken = response.getAccessToken();

						if (LoginDefine.loggingEnabled)
							new StringBuilder("(facebook) ac: ").append(accessToken.getToken()).append(", uid:")
									.append(accessToken.getUserId());

						finishWithSuccess((Activity) context, IDPType.FACEBOOK, accessToken.getToken(), accessToken.getUserId());
					}

					@Override
					public void onCancel() {
						finishWithCancel((Activity) context);
					}

					@Override
					public void onError(FacebookException exception) {
						new StringBuilder("snslogin - facebook error, e:").append(exception.getMessage());
						LoginManager.getInstance().logOut();

						// The counter lives in the IDP preference manager and is not reset here: a
						// first error that returns 1 shows the retry toast and relaunches, and a
						// second error that returns 2 finishes with the exception message.
						int count = NLoginGlobalStatus.getIdpPreferenceManager().incrementFacebookFailedCount();
						// 최초1회는 재시도, 그 후 로그인화면 띄우기지
						if (count > 1) {
							Toast.makeText(context, R.string.nloginresource_string_snslogin_error,
									Toast.LENGTH_SHORT).show();
							finishWithError((Activity) context, exception.getMessage());
						} // end if
						else {
							Toast.makeText(context, R.string.nloginresource_string_snslogin_retry,
									Toast.LENGTH_SHORT).show();
							launchFacebookLogin();
						} // end else
					}
				});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState != null) {
			// Restoring the flag keeps the onResume that follows a recreation from starting a
			// login that is already in progress.
			loginStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume runs on every return to the foreground, so the loginStarted check inside
		// startLogin is what limits the launch to one.
		startLogin();
		checkLoginState();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("IsLoginActivityStarted", loginStarted);
	}

}
