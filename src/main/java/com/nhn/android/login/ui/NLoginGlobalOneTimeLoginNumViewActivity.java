/*
 * Shows a one-time login number as two four-digit halves, with the account id and a countdown of
 * the number's remaining validity. onResume sends MSG_UPDATE_ONE_TIME_LOGIN_NUMBER to the handler,
 * which starts a LoadingOneTimeLoginNumberTask. The task loads a number in the background only
 * when none is held or the held one is not valid. Back on the main thread it either starts the
 * countdown or shows a dialog chosen by the response status. The countdown runnable reposts itself
 * every second and requests a new number once expiry reaches zero. onPause stops both, and the
 * number and the first-start flag survive recreation through the saved state bundle.
 */
package com.nhn.android.login.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginErrorCode;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.data.OneTimeLoginNumber;
import com.nhn.android.login.data.OneTimeLoginNumberManager;

@SuppressLint("LongLogTag")
public class NLoginGlobalOneTimeLoginNumViewActivity extends NLoginGlobalDefaultActivity {

	private LinearLayout helpButton;

	private  TextView firstContentText, secondContentText;

	private ProgressBar expiryProgress;
	private TextView expiryTimeText;
	private TextView idText;

	private Context context;
	private OneTimeLoginNumber oneTimeLoginNumber;
	private OneTimeLoginNumberManager loginNumberManager;
	/**
	 * Set on the first onResume so removeOneTimeLoginNumber runs once per screen; it is saved and
	 * restored, so recreation does not run it again.
	 */
	private boolean loginActivityStarted = false;

	/**
	 * True from onPreExecute until onPostExecute; the handler reads it to avoid starting a second
	 * task while one is loading.
	 */
	private boolean loading = false;

	protected static final int MSG_UPDATE_ONE_TIME_LOGIN_NUMBER = 0;
	protected static final int MSG_COUNT_EXPIRED_TIME = 1;

	private LoadingOneTimeLoginNumberTask loadingTask = null;


	/**
	 * Created during field initialisation, so it is bound to the main thread's looper and every
	 * message and countdown tick runs on the UI thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_UPDATE_ONE_TIME_LOGIN_NUMBER:
					// A fresh task is needed each time because an AsyncTask instance can execute
					// only once; cancelLoading nulls the field so the next request always passes
					// this check.
					if (loadingTask == null || !loading) {
						loadingTask = new LoadingOneTimeLoginNumberTask();
						loadingTask.execute();
					}
					break;
				case MSG_COUNT_EXPIRED_TIME:
					// Posting the countdown Runnable itself, rather than running it here, lets
					// cancelLoading drop it with removeCallbacks; the 50 ms delay lets
					// onPostExecute finish setting the progress maximum first.
					handler.postDelayed(countdown, 50);
					break;
				default:
					break;
			}
		}
	};

    /**
     * Each tick shows the current expiry and reschedules itself. For example, expires 37 shows 37
     * and runs again in 1000 ms, while expires -2 shows 0 and requests a new number.
     */
    Runnable countdown = new Runnable() {
		@Override
		public void run() {
			long expires = oneTimeLoginNumber.getExpires();
			// The clamped int is only for display; the decision below uses the original long
			// value.
			int tmpExpires = (int) expires;
			if (tmpExpires < 0){
				tmpExpires = 0;
			}
            expiryProgress.setProgress(tmpExpires);
            expiryTimeText.setText(String.valueOf(tmpExpires));
            if(expires > 0){
                handler.postDelayed(this, 1000);
            }else{
                // The next task reloads only if the held number is null or reports itself not
                // valid.
                requestLoginNumber();
            }
		}
	};


	private void openHelpPage(View v) {
		// The help URL comes from a format string resource filled with the device locale.
		String url = String.format(context.getString(R.string.nid_url_help_otn), DeviceUtil.getLocale(context));
		NLoginGlobalUIManager.startWebviewActivity(context, url, false);
	}


	/**
	 * This only posts a message, so the task is always created and executed on the handler's
	 * thread.
	 */
	private synchronized void requestLoginNumber() {
		Message msg = handler.obtainMessage(MSG_UPDATE_ONE_TIME_LOGIN_NUMBER, null);
		handler.sendMessage(msg);
	}

	private synchronized void cancelLoading() {
		handler.removeCallbacks(countdown);
		// cancel(true) can interrupt the background sleep or load; onCancelled then hides the
		// dialog, and onPostExecute is skipped.
		if (loadingTask != null && !loadingTask.isCancelled()) {
			loadingTask.cancel(true);
			loadingTask = null;
		}
	}

	class LoadingOneTimeLoginNumberTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Set in onCancelled; onPostExecute returns early when it is set, so a cancelled task
		 * never changes the views.
		 */
		private boolean cancelled = false;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Every load, retries included, waits one second first; an interrupt from
				// cancel(true) lands in the catch below.
				Thread.sleep(1000);
				if (oneTimeLoginNumber == null || oneTimeLoginNumber.isNotValid()) {
					oneTimeLoginNumber = loginNumberManager.loadOneTimeLoginNumber(
							context, NidCookieManager.getInstance().getAllNidCookie(),
							NLoginManager.getNaverFullId(), NLoginManager.getEffectiveId());
				}
			} catch (Exception e) {
				// Any failure, interruption included, clears the number, so onPostExecute shows
				// the generic failure dialog and the next task loads again.
				oneTimeLoginNumber = null;
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			loading = true;
			// Dismissing the progress dialog cancels the task and stops the countdown.
			showProgressDlg(context, R.string.nloginglobal_otn_progress_dialog_msg, (dialog) -> onProgressDismiss(dialog));
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			hideProgressDlg();
			cancelled = true;
		}

		@Override
		protected void onPostExecute(Void result) {
			loading = false;
			hideProgressDlg();

			if (cancelled) {
				return;
			} else if (oneTimeLoginNumber != null) {
				OneTimeLoginNumberManager.OneTimeNumberResponseStat status = oneTimeLoginNumber.getStatus();
				switch (status) {
					case SUCCESS:
						handler.sendMessage(handler.obtainMessage(MSG_COUNT_EXPIRED_TIME, null));
						OneTimeLoginNumber otnInfo = oneTimeLoginNumber;
						if (otnInfo == null) {
							return;
						}
						String loginNumber = otnInfo.getLoginNumber();
						String otnID = NaverAccount.toDisplayId(otnInfo.getId());

						// For example, "12345678" shows "1234" and "5678". A shorter number leaves
						// the earlier text and progress maximum in place, which is 120 from
						// onCreate on a first load.
						if (loginNumber != null && loginNumber.length() >= 8) {
							expiryProgress.setMax(otnInfo.getMaxExpires());
							firstContentText.setText(loginNumber.subSequence(0, 4));
							secondContentText.setText(loginNumber.subSequence(4, 8));
						}
						if (otnID != null) {
							idText.setText(otnID);
						}
						break;

					case ERROR:
					case TIMESTAMP_EXPIRE:
						String desc = oneTimeLoginNumber.getErrorDesc();
						if (desc == null) {
							desc = "";
						}
						// The message is the fixed error text, a space, then the server
						// description, or nothing after the space when the description is null.
						String msg = context.getString(R.string.nloginglobal_otn_fail_dialog_msg_error) + " " + desc;
						showConfirmDlg(context, null, msg,
								R.string.nloginglobal_otn_fail_dialog_confirm_str, retryListener,
								R.string.nloginglobal_otn_fail_dialog_cancel_str, finishListener);
						break;
					case NEEDLOGIN:
						// The countdown is stopped before offering sign-in; the dialog either
						// starts the login activity or closes this screen.
						cancelLoading();
						showConfirmDlgNoTitle2Btn(context, R.string.nloginglobal_signin_need_login,
								loginListener, finishListener);
						break;
					case WRONG_AUTH:
						showErrorMsg(LoginErrorCode.OTNVIEW_WRONG_AUTH);
						break;
					case FAIL:
					default:
						showConfirmDlgNoTitle2Btn(context, R.string.nloginglobal_otn_fail_dialog_msg,
								retryListener, finishListener);
						break;
				}
			} else {
				// Reached when loading failed or threw, so the user can retry or leave.
				showConfirmDlgNoTitle2Btn(context, R.string.nloginglobal_otn_fail_dialog_msg,
						retryListener, finishListener);
			}
		}

		private void onProgressDismiss(DialogInterface dialog) {
			cancelLoading();
		}

		/**
		 * The listeners belong to the task instance; retry only sends a new update message, which
		 * creates a new task.
		 */
		private DialogInterface.OnClickListener retryListener = (dialog, which) -> onRetryClick(dialog, which);

		private void onRetryClick(DialogInterface dialog, int which) {
			requestLoginNumber();
		}

		private DialogInterface.OnClickListener loginListener = (dialog, which) -> onLoginClick(dialog, which);

		private void onLoginClick(DialogInterface dialog, int which) {
			NLoginManager.startLoginActivity(context);
		}

		private DialogInterface.OnClickListener finishListener = (dialog, which) -> onFinishClick(dialog, which);

		private void onFinishClick(DialogInterface dialog, int which) {
			finish();
		}
	}


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.nloginresource_activity_otnlogin_num_view);

		context = this;

		helpButton = (LinearLayout) findViewById(R.id.nloginglobal_otn_view_btn_help);
		helpButton.setOnClickListener(view -> openHelpPage(view));

		firstContentText = (TextView) findViewById(R.id.nloginglobal_otn_view_tv_content_1);
		secondContentText = (TextView) findViewById(R.id.nloginglobal_otn_view_tv_content_2);

		expiryProgress = (ProgressBar) findViewById(R.id.nloginglobal_otn_progress);
		// A default maximum that stays in use until a successful load sets the number's own
		// maximum.
		expiryProgress.setMax(120);

		expiryTimeText = (TextView) findViewById(R.id.nloginglobal_otn_view_tv_expired_time);
		idText = (TextView) findViewById(R.id.nloginglobal_otn_view_tv_id);


		loginNumberManager = new OneTimeLoginNumberManager();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen stops the countdown and any load; onResume requests again.
		cancelLoading();
	}


	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			oneTimeLoginNumber = savedInstanceState.getParcelable("LoginNumber");
			loginActivityStarted = savedInstanceState.getBoolean("isLoginActivityStarted");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// For this id type the screen closes at once without loading.
		if ("OG".equals(NLoginManager.getIdType())) {
			finish();
			return;
		}

		if (!loginActivityStarted) {
			loginActivityStarted = true;
			loginNumberManager.removeOneTimeLoginNumber(context);
		}
		// A restored, still-valid number skips the network load; after the one-second sleep only
		// the countdown restarts.
		requestLoginNumber();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the keys that onRestoreInstanceState reads back.
		outState.putParcelable("LoginNumber", oneTimeLoginNumber);
		outState.putBoolean("isLoginActivityStarted", loginActivityStarted);
	}
}
