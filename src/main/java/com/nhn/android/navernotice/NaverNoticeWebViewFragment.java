/*
 * Hosts a notice page in the mini web view; in popup mode it wires a toolbar close button and a
 * hide button whose text, layout and behaviour follow the closeOption string. setIntentData fills
 * mode, seq, closeOption and eventType, which onCreatedWebViewLayout reads through
 * setupNoticeViews, so the intent must be applied first. Closing by button or back key posts a
 * message with what 0 to NaverNoticeManager's handler, and the button paths also finish the
 * activity. Login, logout and link loading go to hooks on NaverNoticeManager when they are set,
 * and to the parent fragment otherwise.
 */
package com.nhn.android.navernotice;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.minibrowser.MiniWebViewFragment;
import com.nhn.android.serviceapi.R;
import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebView;

public class NaverNoticeWebViewFragment extends MiniWebViewFragment {
	public static final int MODE_NORMAL = 0;
	public static final int MODE_POPUP = 2;

	/**
	 * The code tells apart null, "NULL" or empty, "0", and any other value, which
	 * setupPromotionButton parses as a day count.
	 */
	public String closeOption;
	private String closeOptionValue;
	/**
	 * -1 when the intent has no seq; it keys the hide time saved by the hide button.
	 */
	private int noticeSeq;
	private TextView promotionTextView;
	/**
	 * When false, setupNoticeViews attaches no listeners and changes no text or layout.
	 */
	public boolean eventType;

	/** 닫기 버튼 */
	private Button closeButton = null;
	private Button promotionButton = null;

	/**
	 * 공지사항을 닫았을 때 NaverNoticeManager의 핸들러에 알려주기 위한 Runnable
	 */
	private final Runnable notifyCloseRunnable = new Runnable() {
		public void run() {
			Handler handler = NaverNoticeManager.getInstance().getHandler();
			handler.sendMessage(Message.obtain(handler, 0));
		}
	};

	/**
	 * 다시 보지 않기 / N일간 보지 않기 버튼의 리스너를 붙임.
	 * 
	 * @param option
	 *            null 또는 "0" : 다시 보지 않기, 그 외 : 해당 일수 동안 보지 않기
	 */
	private void setupPromotionButton(String option) {
		promotionButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// null or "0" stores -1; any other option is parsed as days, so "3" hides the
				// notice for three days from now. A non-numeric option makes parseInt throw inside
				// the click.
				boolean daily = (option == null || "0".equals(option));
				// Must run before closeNotice, which finishes the activity this call reads.
				NaverNoticeUtil.hideNoticeForDays(NaverNoticeWebViewFragment.this.getActivity(), noticeSeq,
						daily ? -1 : Integer.parseInt(option));
				closeNotice();
				if (daily) {
					NClickSender.sendClick("evt.never");
				}
				else {
					NClickSender.sendClick("evt.00day");
				}
			}
		});
	}

	/**
	 * 닫기 버튼 세팅
	 */
	private void setupCloseButtons(boolean eventType, String closeOption) {

		// Nothing is wired unless eventType is true. "NULL" or empty gets only the close listener;
		// null, "0" and a day count get both listeners.
		if (eventType) {
			if (closeOption == null) {
				setupPromotionButton(closeOption);
				setupCloseButton(closeOption);
			}
			else {
				if (closeOption.equals("NULL") || "".equals(closeOption)) {
					setupCloseButton(closeOption);
				}
				else {
					if (closeOption.equals("0")) {
						setupPromotionButton(closeOption);
						setupCloseButton(closeOption);
					}
					else {
						setupPromotionButton(closeOption);
						setupCloseButton(closeOption);
					}
				}
			}
		}
	}

	/**
	 * 텍스트뷰 및 닫기 버튼 레이아웃 배치 설정
	 */
	private void setupTextAndLayout(boolean isLogin, String closeOption) {
		// isLogin receives eventType. null and "0" show the don't-show-again text with close
		// aligned right, "NULL" or empty hide the text and center the close button, and a day
		// count such as "7" is passed into the promotion string.
		if (isLogin) {
			if (closeOption == null) {
				promotionTextView.setText(R.string.notice_dont_show_agin_text);
				RelativeLayout.LayoutParams closeLayoutParam = (RelativeLayout.LayoutParams) closeButton
						.getLayoutParams();
				closeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.notice_close);

			}
			else {
				if (closeOption.equals("NULL") || "".equals(closeOption)) {
					promotionTextView.setVisibility(View.GONE);
					RelativeLayout.LayoutParams closeLayoutParam = (RelativeLayout.LayoutParams) closeButton
							.getLayoutParams();
					closeLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.notice_close);
					closeButton.setLayoutParams(closeLayoutParam);
				}
				else {
					if (closeOption.equals("0")) {
						promotionTextView.setText(R.string.notice_dont_show_agin_text);
						RelativeLayout.LayoutParams closeLayoutParam = (RelativeLayout.LayoutParams) closeButton
								.getLayoutParams();
						closeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.notice_close);

					}
					else {
						// closeOption is the format argument of the promotion string resource.
						promotionTextView.setText(String.format(getResources().getString(R.string.notice_promotion_text,
								closeOption)));

						RelativeLayout.LayoutParams closeLayoutParam = (RelativeLayout.LayoutParams) closeButton
								.getLayoutParams();
						closeLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.notice_close);
					}
				}
			}
		}
	}

	/**
	 * 공지사항을 닫았을 때 알려주기 위한 메서드. NaverNoticeManager의 핸들러에 notice close
	 * 메시지를 보낸다.
	 */
	private void notifyClosed() {
		// The new Handler binds to the calling thread's Looper, so this must run on a thread that
		// has one; posting delays the message until the current callback returns.
		Handler handler = new Handler();
		handler.post(notifyCloseRunnable);
	}

	/**
	 * 닫기 버튼 리스너
	 */
	private void setupCloseButton(String closeOption) {
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				closeNotice();
				// Sends evt.X for "NULL" or empty, evt.00dayX for a day count, and evt.neverX for
				// null or "0".
				if (closeOption != null && (closeOption.equals("NULL") || "".equals(closeOption))) {
					NClickSender.sendClick("evt.X");
				}
				else if (closeOption != null && !"0".equals(closeOption)) {
					NClickSender.sendClick("evt.00dayX");
				}
				else {
					NClickSender.sendClick("evt.neverX");
				}
			}
		});
	}

	/**
	 * 공지사항 타입별 ui 설정
	 */
	public void setupNoticeViews() {
		promotionTextView = (TextView) mMiniToolbar.findViewById(R.id.notice_promotion_text);
		closeButton = (Button) mMiniToolbar.findViewById(R.id.notice_close);
		// Looked up by the same id as promotionTextView, so both fields refer to one view: text is
		// set through one and the click listener through the other.
		promotionButton = (Button) mMiniToolbar.findViewById(R.id.notice_promotion_text);
		// Every branch calls both setup methods; only the "NULL" or empty case wires listeners
		// before setting text and layout.
		if (closeOption == null) {
			setupTextAndLayout(eventType, closeOption);
			setupCloseButtons(eventType, closeOption);
		}
		else {
			if (closeOption.equals("NULL") || "".equals(closeOption)) {
				setupCloseButtons(eventType, closeOption);
				setupTextAndLayout(eventType, closeOption);
			}
			else {

				if (closeOption.equals("0")) {
					setupTextAndLayout(eventType, closeOption);
					setupCloseButtons(eventType, closeOption);
				}
				else {
					setupTextAndLayout(eventType, closeOption);
					setupCloseButtons(eventType, closeOption);
				}
			}
		}
	}

	@Override
	public View getTailView(View parent) {
		// Only MODE_NORMAL keeps the parent's tail view; every other mode gets null.
		if (mMode == MODE_NORMAL) {
			return super.getTailView(parent);
		}
		// Notice 타입에서는 꼬리표시를 안 붙입니다.
		return null;
	}

	@Override
	public boolean onBackKeyPressed() {
		// Notifies before delegating, so the manager hears of the close whatever the parent does
		// with the key.
		notifyClosed();
		return super.onBackKeyPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// orientation, locale, fontsize 등이 변경되었을 때 웹뷰의 레이아웃을 다시 계산한다.
		if (mWebView != null) {
			mWebView.requestLayout();
		}
	}

	@Override
	public void onCreatedWebViewLayout(ViewGroup parent, WebView webView) {
		super.onCreatedWebViewLayout(parent, webView);
		WebSettings settings = webView.getSettingsEx();
		// userKey가 있으면 User-Agent 뒤에 덧붙인다.
		if (NaverNoticeManager.userKey != null) {
			String userAgentString = settings.getUserAgentString();
			settings.setUserAgentString(userAgentString + " " + NaverNoticeManager.userKey);
		}
		settings.setBuiltInZoomControls(false);

		// Runs after super.onCreatedWebViewLayout and reads the fields set by setIntentData.
		if (mMode == MODE_POPUP) {
			setupNoticeViews();
		}
	}

	@Override
	public boolean onRequestLogin(String url, boolean login, boolean history) {
		// A registered loginRequestHandler takes over and the method returns true to mark the
		// request handled; without one, the parent decides.
		NaverNoticeManager.LoginRequestHandler handler = NaverNoticeManager.getInstance().loginRequestHandler;
		if (handler != null) {
			handler.onLogin();
			return true;
		}
		return super.onRequestLogin(url, login, history);
	}

	@Override
	public boolean onRequestLogout(String url) {
		// Same delegation as onRequestLogin, for logout.
		NaverNoticeManager.LoginRequestHandler handler = NaverNoticeManager.getInstance().loginRequestHandler;
		if (handler != null) {
			handler.onLogout();
			return true;
		}
		return super.onRequestLogout(url);
	}

	@Override
	public void setIntentData(Intent intent) {
		// Defaults when extras are missing: MODE_NORMAL, seq -1, closeOption null and eventType
		// false.
		mMode = intent.getIntExtra("mode", MODE_NORMAL);
		noticeSeq = intent.getIntExtra("seq", -1);
		closeOption = intent.getStringExtra("closeOption");
		eventType = intent.getBooleanExtra("eventtype", false);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A registered uriLinkListener alone decides whether the load is overridden; the parent's
		// logic runs only when no listener is set.
		NaverNoticeManager.OnUriLinkListener listener = NaverNoticeManager.getInstance().uriLinkListener;
		if (listener != null) {
			return listener.onUriLink(url, getActivity());
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	public void closeNotice() {
		// The close message is posted before finish; getActivity() must be non-null here.
		notifyClosed();
		getActivity().finish();
	}
}
