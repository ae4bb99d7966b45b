/*
 * A HorizontalScrollView that reports, each time the scroll is computed, whether it rests at the
 * left edge, the right edge or neither.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

	public enum Direction {
		LEFT, RIGHT, NONE
	}

	public static interface OnEdgeTouchListener {
		void onEdgeTouch(Direction direction);
	}

	protected OnEdgeTouchListener edgeTouchListener;

	public CustomHorizontalScrollView(Context context) {
		super(context);
	}

	public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (edgeTouchListener != null) {
			// This runs on every scroll computation, so the listener may receive the same
			// direction many times. The right-edge test is exact: with width 300 and range 900,
			// RIGHT is reported only at scrollX 600.
			if (getScrollX() == 0) {
				edgeTouchListener.onEdgeTouch(Direction.LEFT);
			} else if (getScrollX() + getWidth() == computeHorizontalScrollRange()) {
				edgeTouchListener.onEdgeTouch(Direction.RIGHT);
			} else {
				edgeTouchListener.onEdgeTouch(Direction.NONE);
			}
		}
	}

	public void setOnEdgeTouchListener(OnEdgeTouchListener listener) {
		edgeTouchListener = listener;
	}
}
