/*
 * Account screen listing the signed-in account and the saved simple-login ids, with buttons to
 * sign out or open the one-time number screen. onCreate reads the intent flag, binds the views and
 * runs the started handler when it is ready. Every resume, list click and login event runs
 * refreshView, which sets button visibility and reloads the list views. If nobody is logged in,
 * refreshView starts the login activity once, when the flag was set, or otherwise closes the
 * screen. Sign-out goes through a non-blocking logout whose callback shows a progress dialog at
 * the start and closes the activity at the end.
 */
package com.nhn.android.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.nclicks.NidNClicks;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginGlobalCopyrightView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdAddButtonView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdDescriptionView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;

public class NLoginGlobalSignInInfoActivity extends NLoginGlobalDefaultActivity implements View.OnClickListener {

	private static final String TAG = NLoginGlobalSignInInfoActivity.class.getSimpleName();

	/**
	 * Read only when no one is logged in at creation; cleared once login is started, so a later
	 * refresh with still no login closes the screen instead of starting login again.
	 */
	private boolean runLoginActivity = false;

	public class SignInInfoIntentData {
		/**
		 * Intent extra key that callers set to have this screen start login when no account is
		 * signed in.
		 */
		public static final String RUN_LOGIN_ACTIVITY = "run_login_activity";
	}

	private ScrollView scrollView;

	private Button signOutButton;
	private Button otnButton;

	private NLoginTabletSimpleIdListView myInfoListView;
	private NLoginTabletSimpleIdListView simpleIdListView;
	private NLoginTabletSimpleIdAddButtonView addIdButtonView;
	private NLoginGlobalCopyrightView copyrightView;
	private NLoginTabletSimpleIdDescriptionView descriptionView;

	/**
	 * The screen closes after logout whatever nidSuccess reports.
	 */
	private LogoutEventCallBack logoutCallBack = new LogoutEventCallBack() {
		@Override
		public void onLogoutResult(boolean nidSuccess) {
			hideProgressDlg();
			finish();
		}

		@Override
		public void onLogoutStart() {
			showProgressDlg(mContext, R.string.nloginglobal_signin_logging_out, null);
		}
	};

	/**
	 * reloadMyInfo goes to the my-info list: true after login events so account details reload,
	 * false on resume and list clicks.
	 */
	private void refreshView(boolean reloadMyInfo) {
		updateButtons();
		simpleIdListView.onResume(NLoginManager.getEffectiveId());
		myInfoListView.onResume(null, reloadMyInfo);
		addIdButtonView.onResume();
		descriptionView.onResume();
		if (!NLoginManager.isLoggedIn()) {
			if (runLoginActivity) {
				// Login starts with request code 100, and the flag is cleared so this happens only
				// once.
				NLoginManager.startLoginActivityFullSpec(NLoginGlobalSignInInfoActivity.this, 100, -1, true, true, true, false);
				runLoginActivity = false;
			} else {
				finish();
			}
		}
	}

	private void updateButtons() {
		if (NLoginManager.isLoggedIn()) {
			// Group ids never get the one-time number button; when logged out, both buttons are
			// hidden.
			if (NLoginManager.isGroupId()) {
				otnButton.setVisibility(View.GONE);
			} else {
				otnButton.setVisibility(View.VISIBLE);
			}
			signOutButton.setVisibility(View.VISIBLE);
		} else {
			otnButton.setVisibility(View.GONE);
			signOutButton.setVisibility(View.GONE);
		}
	}

	protected void initData() {
		mPassActivityResultCode = false;
		if (!NLoginManager.isLoggedIn()) {
			runLoginActivity = getIntent().getBooleanExtra(SignInInfoIntentData.RUN_LOGIN_ACTIVITY, false);
		}
	}

	protected void initView() {
		scrollView=(ScrollView) findViewById(R.id.nloginresource_signininfo_scrollview);
		
		signOutButton = (Button) findViewById(R.id.nloginglobal_signin_info_btn_signout);
		// Removing the transformation method drops the Button's default all-caps display, so
		// labels show exactly as written.
		signOutButton.setTransformationMethod(null);
		signOutButton.setOnClickListener(this);
		otnButton = (Button) findViewById(R.id.nloginglobal_signin_info_btn_otn);
		otnButton.setTransformationMethod(null);
		otnButton.setOnClickListener(this);

		myInfoListView = (NLoginTabletSimpleIdListView) findViewById(R.id.nloginresource_simpleid_listview_for_myinfo);
		myInfoListView.setConfigForMyInfo(this, null);
		// The my-info list has no handler for login clicks, only one that refreshes the screen.
		myInfoListView.setListViewClickHandler(null, new NLoginTabletListViewClickHandler() {
			@Override
			public void run(String forWhat) {
				refreshView(false);
			}
		});

		simpleIdListView = (NLoginTabletSimpleIdListView) findViewById(R.id.nloginresource_simpleid_listview);
		simpleIdListView.setConfig(this,
				getResources().getString(R.string.nid_simple_id_description),
				NLoginManager.getEffectiveId(), true, true);
		// The first handler receives the clicked id and asks for confirmation before switching;
		// the second only refreshes.
		simpleIdListView.setListViewClickHandler(
				new NLoginTabletListViewClickHandler() {
					@Override
					public void run(String forWhat) {
						onClickForLogin(forWhat);
					}
				}, 
				new NLoginTabletListViewClickHandler() {
					@Override
					public void run(String forWhat) {
						refreshView(false);
					}
				});
		
		addIdButtonView = (NLoginTabletSimpleIdAddButtonView) findViewById(R.id.nloginresource_simpleid_add_btn);
		addIdButtonView.setOnAddBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NidNClicks.getInstance().send("sso.newaccount");
				// Adding is allowed only when NidAccountManager permits another simple-login
				// account; otherwise a popup explains it cannot be added.
				if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
					onClickForOtherIdLogin();
				} else {
					showCannotAddSimpleIdPopup(false);
				}
			}
		});

		copyrightView = (NLoginGlobalCopyrightView) findViewById(R.id.nloginresource_footer_copyright_view);
		copyrightView.showAccountInfo(true);
		
		descriptionView = (NLoginTabletSimpleIdDescriptionView) findViewById(R.id.nloginresource_simpleid_description_view);
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this listener, so the view is matched by reference.
		if (signOutButton == v) {
			NidNClicks.getInstance().send("sso.signout");
			onClickForLogout(mContext);
		} else if (otnButton == v) {
			NidNClicks.getInstance().send("sso.otncheck");
			NLoginGlobalUIManager.startOtnViewActivity(this);
		}
	}

	protected void onClickForLogin(final String id) {
		// The positive listener carries the chosen id; a null negative listener leaves cancel to
		// the dialog's default.
		showConfirmDlgNoTitle2Btn(mContext,
				R.string.nloginglobal_simple_change_id_str_desc,
				new NLoginGlobalSignInInfoDialogListener(id), null);
	}

	protected void onClickForLogout(Context context) {
		NLoginManager.nonBlockingLogout(context, true, logoutCallBack);
	}
	
	protected void onClickForOtherIdLogin() {
		NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nloginresource_activity_signin_info);
		initData();
		initView();
		// The shared handler runs only when it is set and reports itself ready.
		if (NLoginGlobalStatus.activityStartedHandler != null
				&& NLoginGlobalStatus.activityStartedHandler.getReadyStatus()) {
			NLoginGlobalStatus.activityStartedHandler.run(mContext);
		}
	}

	@Override
	protected void onLoginEventDefaultHandlerForSignInActivity(boolean isToken, LoginType loginType, String id,
			LoginResult loginResult) {
		super.onLoginEventDefaultHandlerForSignInActivity(isToken, loginType, id, loginResult);
		// Every login event refreshes and reloads my info; only a success runs the success handler
		// and scrolls back to the top.
		refreshView(true);
		if (loginResult != null && loginResult.isLoginSuccess()) {
			if (NLoginGlobalStatus.loginSuccessHandler != null
					&& NLoginGlobalStatus.loginSuccessHandler.getReadyStatus()) {
				NLoginGlobalStatus.loginSuccessHandler.run(mContext);
			}
			scrollView.fullScroll(ScrollView.FOCUS_UP);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshView(false);
	}
}
