/*
 * Lets the user drag a floating view sideways; on release it snaps the view to the left or right
 * screen edge and stores the chosen side through Settings. ButterKnife fills the @BindDimen fields
 * in the constructor, and they give the button width and edge margin used for the two snap
 * positions. The touch listener always returns false, so the view's own press and click handling
 * still runs.
 */
package com.nhn.android.calendar.ui.control;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.util.DisplayUtils;

public class FloatingViewMoveSupport implements View.OnTouchListener {

	@BindDimen(R.dimen.today_button_width)
	int todayWidth;

	@BindDimen(R.dimen.today_button_margin)
	int margin;

	private Settings settings = new Settings();
	private View view;
	/**
	 * Read once at construction, so later changes to the screen width are not picked up.
	 */
	private int screenWidth;
	private float lastTouchX;

	private FloatingViewMoveSupport(@NonNull View view) {
		this.view = view;
		ButterKnife.bind(this, view);

		view.setOnTouchListener(this);
		screenWidth = DisplayUtils.getScreenWidth();
	}

	public static void ignoreView(@Nullable View view) {
	}

	private float getTargetX() {
		return settings.isWriteButtonOnRight() ? getRightX() : getLeftX();
	}

	private float getLeftX() {
		return margin;
	}

	private float getXForSide(boolean onLeftSide) {
		return onLeftSide ? getLeftX() : getRightX();
	}

	private float getRightX() {
		// The right edge minus the button width and margin; for example, 1080 - (150 + 24) = 906.
		return screenWidth - (todayWidth + margin);
	}

	private boolean isOnLeftHalf(View view) {
		// Compares the integer half of the screen width with the view's centre; a view at x 300
		// with width 150 has its centre at 375, which is under 540 on a 1080 screen, so it counts
		// as left.
		return (screenWidth / 2) > view.getX() + view.getWidth() / 2;
	}

	private void updatePosition() {
		view.setX(getTargetX());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Restores clickability that an earlier side-switching release may have turned
				// off.
				if (!v.isClickable()) {
					v.setClickable(true);
				}
				lastTouchX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				// event.getX() is relative to the view and lastTouchX is not updated, so each move
				// shifts the view by the finger's offset from the down point and keeps the view
				// under the finger.
				float moved = event.getX() - lastTouchX;
				v.setX(v.getX() + moved);
				return false;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				boolean before = settings.isWriteButtonOnRight();

				boolean isLeft = isOnLeftHalf(v);
				v.setX(getXForSide(isLeft));
				// Stores true for the right side, the inverse of isLeft.
				settings.setWriteButtonPosition(!isLeft);

				// A drag that switched sides must not count as a click.
				v.setClickable(before == settings.isWriteButtonOnRight());
				if (before != settings.isWriteButtonOnRight()) {
					v.setPressed(false);
				}
				break;
			default:
				return false;
		}
		return false;
	}
}
