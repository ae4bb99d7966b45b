package com.nhn.android.calendar.legacy.ui.picker.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scrolling class for wheel.
 * Scrolling is implemented in the following way: it uses a {@link Scroller} instance to run flinging and scrolling.<br>
 * A {@link Message} is repeatedly sent to the internal {@link Handler}.<br>
 * For each message New Y of {@link Scroller} is received, and the difference between New Y and Last Y is passed to {@link ScrollingListener}
 * The operation is repeated until the {@link Scroller} is finished.
 */
public class WheelScroller {

    /**
     * Interface for listening wheel scrolling events
     */
    public static interface ScrollingListener {
        /**
         * Scrolling callback called when scrolling is performed.
         *
         * @param distance the distance to scroll
         */
        void onScroll2(int distance);

        /**
         * Starting callback called when scrolling is started
         */
        void onScrollStarted();

        /**
         * Finishing callback called when scrolling is finished
         */
        void onScrollFinished();

        /**
         * Justifying callback called when scrolling is finishing and scrolled item is going to justify.
         */
        void onJustify();
    }

    private ScrollingListener listener;

    private Context context;

    private GestureDetector gestureDetector;
    private Scroller scroller;
    private int lastScrollY;
    private float lastTouchY;
    private boolean isScrolling;

    /**
     * Each message advances the scroller one step and reports the movement since the last step.
     * Messages repeat until the scroller finishes. A finished scroll phase leads to justify, and a
     * finished justify phase ends the scroll.
     */
    private Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The sign is inverted: scroller Y moving toward negative gives a positive distance.
            // This matches touch moves, given the negated fling velocity.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                listener.onScroll2(delta);
            }

            // Being within one pixel of the target counts as finished, so no further messages are
            // sent for a sub-pixel tail.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                currY = scroller.getFinalY();
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                animationHandler.sendEmptyMessage(msg.what);
            } else if (msg.what == scrollMessage) {
                justify();
            } else {
                notifyScrollFinished();
            }
        }
    };

    private final int scrollMessage = 0;
    private final int justifyMessage = 1;

    /**
     * Constructor
     */
    public WheelScroller(Context context, ScrollingListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // A held finger is not turned into a long press, so the gesture can still become a scroll
        // or a fling.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Scroller 의 종료 상태를 체크해서 ScrollListener 의 종료콜백을 호출한다.
     */
    void notifyScrollFinished() {
        if (isScrolling) {
            listener.onScrollFinished();
            isScrolling = false;
        }
    }

    /**
     * 큐에 쌓인 스크롤 메시지를 초기화 한다.
     */
    private void clearMessages() {
        animationHandler.removeMessages(scrollMessage);
        animationHandler.removeMessages(justifyMessage);
    }

    /**
     * Set next message to justify Wheelview
     */
    private void justify() {
        listener.onJustify();
        // The listener adjusts the position first. A justify phase then runs, and it ends with
        // notifyScrollFinished.
        restartAnimation(justifyMessage);
    }

    /**
     * Set next message to scroll Wheelview
     */
    private void restartAnimation(int messageType) {
        clearMessages();
        animationHandler.sendEmptyMessage(messageType);
    }

    /**
     * 스크롤 시작 콜백을 호출한다.
     */
    private void notifyScrollStarted() {
        // The isScrolling guard makes start and finish callbacks fire once per scroll, however
        // many moves or phases occur.
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStarted();
        }
    }

    /**
     * Scroller 의 터치 이벤트 처리
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // A touch down stops any fling or justify in progress and drops pending steps, so
                // the wheel stops under the finger.
                scroller.forceFinished(true);
                clearMessages();
                break;

            case MotionEvent.ACTION_MOVE:
                // perform scrolling
                int distance = (int) (event.getY() - lastTouchY);
                if (distance != 0) {
                    notifyScrollStarted();
                    listener.onScroll2(distance);
                    lastTouchY = event.getY();
                }
                break;
        }

        // An ACTION_UP the detector does not consume, meaning no fling, justifies at once. A fling
        // justifies when its animation ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }

        return true;
    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // The fling starts at 0 with practically unbounded limits, so only the deltas matter.
            final int maxY = 0x7FFFFFFF;
            final int minY = -maxY;
            scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
            restartAnimation(scrollMessage);

            return true;
        }

        /**
         * Stub dummy method.
         * Always returns <code>true</code>
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    };

    // default duration in milliseconds for scrolling
    private static final int DEFAULT_SCROLL_DURATION = 400;

    public static final int MIN_SCROLL_DELTA = 1;

    /**
     * Scrolls by the given distance; a duration of 0 uses the default duration.
     */
    public void startScroll(int distance, int duration) {
        scroller.forceFinished(true);
        // Reset to match the new start of 0. Otherwise the first delta would be measured from the
        // previous run. A duration of 0 means 400 ms.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, duration != 0 ? duration : DEFAULT_SCROLL_DURATION);
        restartAnimation(scrollMessage);
        notifyScrollStarted();
    }

    /**
     * Set interpolator
     *
     * @param interpolator the interpolator for the new scroller
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // The new scroller starts idle, so any scroll in progress is stopped first.
        scroller = new Scroller(context, interpolator);
    }

    /**
     * Stops scrolling
     */
    public void stopScrolling() {
        scroller.forceFinished(true);
    }
}
