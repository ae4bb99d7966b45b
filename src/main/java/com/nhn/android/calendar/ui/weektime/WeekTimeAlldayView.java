/*
 * A scrollable container for the all-day strip that sorts touches into taps, horizontal swipes and
 * a downward drag that expands the strip, and reports each to a WeekTimeAlldayListener.
 * ACTION_DOWN records the raw position and the time. ACTION_MOVE decides from the drag angle and
 * the horizontal speed whether the gesture is a swipe, and may trigger expansion. ACTION_UP sends
 * a click stat, then reports the swipe, or a tap for a short touch without a drag. Hit testing
 * adds the scroll offset and hands off to the inner draw view.
 */
package com.nhn.android.calendar.ui.weektime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.ScrollView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

/**
 * 주간 타임에서 종일 일정을 Draw하기 위한 최상위 뷰
 */
public class WeekTimeAlldayView extends ScrollView {

    /**
     * A downward drag of more than 2 dp, in pixels, expands the strip.
     */
    private final float dayStripPaddingUnused = DensityUtils.dpToPx(2);
    /** Minimum horizontal velocity for a swipe, in pixels per millisecond. */
    private final float minVelocity = DensityUtils.dpToPx(0.8f);
    /**
     * Raw pixels, not scaled by density; a move of 5 px on either axis counts as a drag.
     */
    private final int dragSlop = 5;
    /**
     * A touch shorter than this many milliseconds, with no drag, counts as a tap.
     */
    private final long tapTimeout = 120;
    private float downX;
    private float downY;
    private long downTime;
    private WeekTimeAlldayListener listener;
    private VelocityTracker velocityTracker;
    private boolean isHorizontalSwipe;
    /**
     * Only meaningful while isHorizontalSwipe is true; it is read at ACTION_UP.
     */
    private boolean swipeToLeft;
    private boolean isExpanded;
    private boolean isMoveGesture;

    public WeekTimeAlldayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the tracker to the system pool; the next event obtains a fresh one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private boolean isDragBeyondSlop(float distanceX, float distanceY) {
        return (Math.abs(distanceX) >= dragSlop || Math.abs(distanceY) >= dragSlop);
    }

    /**
     * 터치한 지점에 있는 종일 일정의 인덱스를 return 한다. 없으면 -1.
     */
    public int getDayIndexAt(float x, float y) {
        WeekTimeAlldayDrawView frameView = getInnerView();
        // Converts y from viewport to content coordinates, since the inner view scrolls inside
        // this one.
        y += this.getScrollY();

        return frameView.getDayIndexAt(x, y);
    }

    public WeekTimeAlldayDrawView getInnerView() {
        // Returns null if the layout has no view with this id.
        return (WeekTimeAlldayDrawView) findViewById(R.id.week_time_allday_frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked() & MotionEvent.ACTION_MASK;

        // initialize velocity tracker
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, DOWN and UP included, is added before handling, so the velocity covers the
        // whole gesture.
        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                isHorizontalSwipe = false;
                isMoveGesture = false;
                downX = event.getRawX();
                downY = event.getRawY();
                break;

            // The tracker is recycled first because UP needs no velocity.
            case MotionEvent.ACTION_UP: {
                recycleVelocityTracker();
                PWENclicksManager.getSharedInstance().sendData("tmv.aday");
                long time = System.currentTimeMillis() - downTime;
                if (listener != null) {
                    // A swipe takes priority over a tap. The tap receives view-local coordinates,
                    // while the distances use raw screen coordinates.
                    if (isHorizontalSwipe == true) {
                        listener.onSwipe(swipeToLeft);
                    } else if (isMoveGesture == false && time < tapTimeout) {
                        listener.onTap(this, event.getX(), event.getY());
                    }
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                velocityTracker.computeCurrentVelocity(1); // velocity in pixels per millisecond
                float xv = Math.abs(velocityTracker.getXVelocity());
                float distanceX = event.getRawX() - downX;
                float distanceY = event.getRawY() - downY;
                // Recomputed on every move, so a finger that returns within the slop stops
                // counting as a drag.
                isMoveGesture = isDragBeyondSlop(distanceX, distanceY);

                if (isMoveGesture) {
                    // With x first, atan2 measures the angle from the downward y axis: right is
                    // +90°, left is -90° and straight down is 0°. For example, dx 30 and dy 10
                    // give about 72°, a right swipe. Angles from 45° to 125° of either sign count
                    // as horizontal only if the horizontal speed reaches minVelocity.
                    double angle = Math.atan2(distanceX, distanceY) * 180 / Math.PI;

                    if (angle >= 45 && angle <= 125) {
                        swipeToLeft = false;
                        isHorizontalSwipe = true;
                        if (xv < minVelocity) {
                            isHorizontalSwipe = false;
                        }

                    } else if (angle <= -45 && angle >= -125) {
                        swipeToLeft = true;
                        isHorizontalSwipe = true;
                        if (xv < minVelocity) {
                            isHorizontalSwipe = false;
                        }
                    } else {
                        isHorizontalSwipe = false;
                    }
                }
                if (isHorizontalSwipe || isExpanded) {
                    // no expanding while swiping horizontally or already expanded
                    break;
                }

                // dragged downward, expand the all-day view
                if (distanceY > dayStripPaddingUnused) {
                    // The expanded flag is set only when a listener is told, and it then blocks
                    // further expansion on later moves.
                    if (listener != null) {
                        isExpanded = true;
                        listener.onExpand(this);
                    }
                    // Ends handling of this move without passing it to ScrollView.
                    return false;
                }
                break;
            }
        }
        // Every other event still reaches ScrollView, so vertical scrolling keeps working.
        return super.onTouchEvent(event);
    }

    public void setOnListener(WeekTimeAlldayListener listener) {
        this.listener = listener;
    }

    /**
     * Setting this to false re-enables the downward drag that expands the strip.
     */
    public void setViewExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

}
