/*
 * A ScrollView with switchable touch handling. Scrolling can be turned off, and when children are
 * not to receive events, touches outside a vertical band are swallowed and reported through
 * OnScrollListener.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

	public static interface OnScrollListener {
		void onScroll();
	}

	private OnScrollListener scrollListener;
	private boolean scrollingEnabled = true;
	private boolean sendEventToChild = true;
	private float rangeStart;
	private float rangeEnd;

	public boolean isScrollingEnabled() {
		return scrollingEnabled;
	}

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchRange(float start, float end) {
		// The band is given in content coordinates and stored relative to the current scroll,
		// which matches MotionEvent y. For example, 500..700 at scrollY 200 becomes 300..500; the
		// band is not updated if the view scrolls later.
		this.rangeStart = start - getScrollY();
		this.rangeEnd = end - getScrollY();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float y = ev.getY();
		// When child delivery is off and the touch is outside the band, the event is intercepted,
		// so children never see it.
		if (!sendEventToChild && (y < rangeStart || y > rangeEnd)) {
			if (scrollListener != null) {
				scrollListener.onScroll();
			}
			return true;
		} else {
			try {
				// When scrolling is disabled this returns false, leaving the event to the
				// children. An IllegalArgumentException from the base class is logged and treated
				// as not handled.
				return scrollingEnabled ? super.onInterceptTouchEvent(ev) : scrollingEnabled;
			} catch (IllegalArgumentException IAE) {
				IAE.printStackTrace();
				return false;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float y = ev.getY();
		if (!sendEventToChild && (y < rangeStart || y > rangeEnd)) {
			return true;
		} else {
			try {
				return scrollingEnabled ? super.onTouchEvent(ev) : scrollingEnabled;
			} catch (IllegalArgumentException IAE) {
				IAE.printStackTrace();
				return false;
			}
		}
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.scrollListener = listener;
	}

	public void setScrollingEnabled(boolean enabled) {
		scrollingEnabled = enabled;
	}

	public void setSendEventToChild(boolean sendEventToChild) {
		this.sendEventToChild = sendEventToChild;
	}
}
