/*
 * Full-screen dialog that shows a web page in a WebView. newInstance stores the URL in the
 * arguments, onCreate reads it into pageUrl, and onViewCreated binds the views and then loads it.
 * The cancel button dismisses the dialog.
 */
package com.nhn.android.calendar.ui.briefing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.dialog.FullScreenDialogFragment;

public class WeatherDialogFragment extends FullScreenDialogFragment {

	private static final String ARG_URL = "url";

	@BindView(R.id.webview)
	WebView webView;

	private String pageUrl;

	/**
	 * Passing the URL through the arguments bundle lets it survive the system recreating the
	 * fragment, since plain fields are lost then.
	 */
	public static WeatherDialogFragment newInstance(String url) {

		WeatherDialogFragment fragment = new WeatherDialogFragment();
		Bundle args = new Bundle();

		args.putString(ARG_URL, url);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageUrl = getSafeArguments().getString(ARG_URL);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_weather, container, false);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before webView is touched, because the field stays null until this
		// call fills it.
		ButterKnife.bind(this, view);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(pageUrl);
	}

	@OnClick(R.id.cancel)
	public void onCancelClicked() {
		dismiss();
	}
}
