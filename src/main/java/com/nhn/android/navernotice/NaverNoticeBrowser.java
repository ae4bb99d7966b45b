/*
 * Opens a notice web page. It takes the URL from the launching intent's data, builds a
 * NaverNoticeWebViewFragment wired to this layout's progress bar and toolbar, and hides the
 * toolbar depending on the fragment's mode, event flag and close option. The fragment is then
 * placed in the web holder and kept in mWebViewFragment.
 */
package com.nhn.android.navernotice;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.serviceapi.R;

public class NaverNoticeBrowser extends MiniWebBrowser implements View.OnClickListener {

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreateLayout() {
		setContentView(R.layout.naver_notice_webview_layout2);

		Intent intent = getIntent();
		mURL = intent.getData().toString();

		NaverNoticeWebViewFragment f = new NaverNoticeWebViewFragment();

		f.setIntentData(intent);

		f.mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

		f.mMiniToolbar = (ViewGroup) findViewById(R.id.navernotice_webview_eventlayout);

		// The mode, event flag and close option are read from the fragment after setIntentData has
		// been given the intent.
		if (f.mMode != 2) {
			// 모드가 2가 아니면 EventLayout을 감춘다.
			f.mMiniToolbar.setVisibility(View.GONE);
		} else {
			// 이벤트 타입이 아니고 닫기 옵션도 없으면 EventLayout을 감춘다.
			if (f.eventType == false && f.closeOption == null)
				f.mMiniToolbar.setVisibility(View.GONE);
		}

		FragmentTransaction ft = getSupportFragmentManager().u();
		ft.C(R.id.web_holder, f);
		ft.q();

		mWebViewFragment = f;
	}
}
