/*
 * A NestedScrollView that scrolls only while the finger drags. Fling is overridden to do nothing,
 * so releasing a drag stops scrolling at once. Touch handling wraps the parent's calls and logs
 * any exception instead of letting it propagate, returning false in that case. Measurement gives
 * the single child exactly this view's size minus padding.
 */
package com.nhn.android.calendar.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import timber.log.Timber;

public class NonFlingNestedScrollView extends NestedScrollView {

	public NonFlingNestedScrollView(Context context) {
		this(context, null);
	}

	public NonFlingNestedScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NonFlingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void fling(int velocityY) {
		// Flinging is disabled.
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// On an exception the default false means the event is not intercepted, so the child keeps
		// receiving it.
		boolean result = false;
		try {
			result = super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			Timber.e(e, "NonFlingNestedScrollView onInterceptTouchEvent has exception.");
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
				MeasureSpec.getMode(heightMeasureSpec));
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		View mChild = getChildAt(0);
		if (mChild != null) {
			int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
			int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
			// Both child specs are EXACTLY, so the child is sized to the viewport rather than to
			// its content; a 1000px-tall view with 20px top and bottom padding gives a 960px
			// child.
			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
			int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
			mChild.measure(childWidthMeasureSpec, childHeightMeasureSpec);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false on an exception tells the framework this view did not consume the event.
		boolean result = false;
		try {
			result = super.onTouchEvent(ev);
		} catch (Exception e) {
			Timber.e(e, "NonFlingNestedScrollView onTouchEvent has exception.");
		}
		return result;
	}

}
