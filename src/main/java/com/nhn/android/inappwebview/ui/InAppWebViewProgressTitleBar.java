/*
 * Shows page-load progress as a thin horizontal bar spanning the layout's width, on a scale of 0
 * to 100, and hides the bar once progress reports 100.
 */
package com.nhn.android.inappwebview.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nhn.android.baseui.ScreenInfo;

public class InAppWebViewProgressTitleBar extends LinearLayout {
	private ProgressBar mProgressBar = null;

	public InAppWebViewProgressTitleBar(Context context) {
		super(context, null);

		setOrientation(LinearLayout.VERTICAL);

		mProgressBar = new ProgressBar(getContext(), null,
				android.R.attr.progressBarStyleHorizontal);
		mProgressBar.setMax(100);

		// Full width with a height of ScreenInfo.dp2px(2.0F), so the bar forms a thin strip.
		addView(mProgressBar, ViewGroup.LayoutParams.MATCH_PARENT, ScreenInfo.dp2px(2.0F));
	}

	public void setProgress(int newProgress) {
		mProgressBar.setProgress(newProgress);
		// Only exactly 100 hides the bar; INVISIBLE keeps its height, so the layout does not
		// shift. Any other value, for example 40, shows the bar again.
		if (newProgress == 100) {
			mProgressBar.setVisibility(View.INVISIBLE);
		} else {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	public void setProgressDrawable(Resources resource, int drawableId) {
	    Drawable drawable = resource.getDrawable(drawableId);

	    // A null drawable leaves the current progress drawable in place.
	    if (drawable != null) {
	        mProgressBar.setProgressDrawable(drawable);
	    }
	}
}
