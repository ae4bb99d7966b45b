/*
 * A GridView whose measured height grows to fit its content instead of taking the height its
 * parent offers.
 */
package com.nhn.android.calendar.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class CustomGridView extends GridView {

	public CustomGridView(Context context) {
		super(context);
	}

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// Measures with the largest possible height so that every row is shown
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MEASURED_SIZE_MASK is the largest size a measure spec can carry, so AT_MOST lets the
		// grid report its full content height.
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Copies the measured height into the layout params so later layout passes keep it.
		getLayoutParams().height = getMeasuredHeight();
	}

}
