/*
 * A list row that slides sideways to show an action view on either side of its content: negative
 * scroll x exposes the left view with the ok button, positive x the right view with the delete
 * button. onMeasure finds the three children by id, onLayout places them side by side and wires
 * the buttons, and scrollBy, onTouchEvent and settleScroll move the row between rest, a peek
 * offset and full reveal. A full reveal, by drag or by button, fires the SwipeCallback and then
 * snaps back.
 */
package com.nhn.android.calendar.ui.todo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.calendar.R;

public class TodoSwipeRowViewGroup extends ViewGroup {

    /**
     * Read during construction, so the peek offsets below are fixed per instance.
     */
    private float density = getResources().getDisplayMetrics().density;

    /**
     * Static, so every row shares the width, limits and threshold of whichever row was laid out
     * last.
     */
    private static int viewWidth;
    private static int leftLimit;
    private static int restX;
    private static int snapThreshold = 50;
    private static int scrollRange;

    /**
     * 60dp in pixels, e.g. 120 at density 2.
     */
    final private int peekRightOffset = (int) (60 * density);
    final private int peekLeftOffset = (int) (-60 * density);

    /**
     * scrollBy stores this value 0 in scrollStatus to mark a drag in progress, distinct from
     * statusIdle 1.
     */
    private int statusScrolling = 0;
    private int pendingScroll = 0;

    // scroll status
    public static int statusIdle = 1;
    public static int statusSwiping = 2;
    private int scrollStatus = statusIdle;

    final private int directionLeft = 0;

    final private int directionRight = 1;

    private int swipeDirection = 0;

    private float downScrollX = 0;

    public final static float rowHeightDp = 63.0f;

    private SwipeCallback callback = null;

    private View leftView;
    private View centerView;
    private View rightView;

    public static abstract class SwipeCallback {
        public abstract void onRowClicked();

        public abstract void onOkClicked();

        public abstract void onDeleteClicked();
    }

    public TodoSwipeRowViewGroup(Context context) {
        super(context);
        initView();
    }

    public TodoSwipeRowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TodoSwipeRowViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void initView() {
        setClickable(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int rowHeightPx = (int) (rowHeightDp * density);
        // The right edge is taken as the width, so full right reveal is scroll x = r and full left
        // is -r.
        viewWidth = r;
        leftLimit = -r;
        restX = l;
        // 40% of the width, e.g. 400 for a width of 1000.
        snapThreshold = (int) (r * 0.4);
        // Left view sits just off the left edge, right view just off the right edge, each one row
        // high.
        leftView.layout(leftLimit, 0, l, rowHeightPx);
        centerView.layout(l, 0, r, rowHeightPx);
        rightView.layout(r, 0, r + r, rowHeightPx);

        leftView.findViewById(R.id.ok_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                callback.onOkClicked();
                resetPosition();
            }
        });

        rightView.findViewById(R.id.delete_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                callback.onDeleteClicked();
                resetPosition();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are matched by id; a child without one of the three ids is neither measured nor
        // laid out by onLayout.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == R.id.swipe_left_view) {
                leftView = getChildAt(i);
                leftView.measure(widthMeasureSpec, heightMeasureSpec);
            } else if (getChildAt(i).getId() == R.id.swipe_right_view) {
                rightView = getChildAt(i);
                rightView.measure(widthMeasureSpec, heightMeasureSpec);
            } else if (getChildAt(i).getId() == R.id.swipe_center_view) {
                centerView = getChildAt(i);
                centerView.measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downScrollX = getScrollX();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Only a touch that dragged is settled; an untouched row reports a click instead.
            if (scrollStatus == statusScrolling) {
                settleScroll();
            } else if (scrollStatus == statusIdle) {
                if (callback != null && event.getY() >= getY() && event.getY() <= getY() + getHeight()) {
                    callback.onRowClicked();
                }
            }
            if (callback != null) {
                // A drag that ended at full reveal, directly or after settleScroll snapped it
                // there, triggers the matching action and returns to rest.
                if (getScrollX() == leftLimit) {
                    callback.onOkClicked();
                    resetPosition();
                } else if (getScrollX() == viewWidth) {
                    callback.onDeleteClicked();
                    resetPosition();
                }
            }
            scrollStatus = statusIdle;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each drag step marks the row as scrolling and records its direction for settleScroll.
     */
    @Override
    public void scrollBy(int x, int y) {
        scrollStatus = statusScrolling;
        if (x > 0) {
            swipeDirection = directionRight;
            // Once past width minus threshold (600 for width 1000) the row jumps to full reveal
            // instead of moving further.
            if (getScrollX() > viewWidth - snapThreshold) {
                showRightAction();
                return;
            }
        } else {
            swipeDirection = directionLeft;
            if (getScrollX() < leftLimit + snapThreshold) {
                showLeftAction();
                return;
            }
        }
        super.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Vertical scroll is always forced to 0.
        super.scrollTo(x, 0);
    }

    public void setScrollStatus(int status) {
        scrollStatus = status;
    }

    public void setSwipeCallback(SwipeCallback sc) {
        callback = sc;
    }

    private void settleScroll() {
        // Settles right only if the row was dragged right, is right of zero and the touch began at
        // or right of zero; a short drag peeks 60dp, a long one reveals fully. Any other
        // combination returns to rest.
        if (swipeDirection == directionRight && getScrollX() > 0 && downScrollX >= 0) {
            if (getScrollX() > viewWidth - snapThreshold) {
                showRightAction();
            } else {
                peekRightAction();
            }
        } else if (swipeDirection == directionLeft && getScrollX() < 0 && downScrollX <= 0) {
            if (getScrollX() < leftLimit + snapThreshold) {
                showLeftAction();
            } else {
                peekLeftAction();
            }
        } else {
            resetPosition();
        }
    }

    private void resetPosition() {
        // restX is the left coordinate from the last layout.
        scrollTo(restX, 0);
    }

    private void showLeftAction() {
        scrollTo(leftLimit, 0);
    }

    private void peekLeftAction() {
        scrollTo(peekLeftOffset, 0);
    }

    private void showRightAction() {
        scrollTo(viewWidth, 0);
    }

    private void peekRightAction() {
        scrollTo(peekRightOffset, 0);
    }
}
