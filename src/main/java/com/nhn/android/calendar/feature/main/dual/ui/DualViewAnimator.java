/*
 * Drives a programmatic scroll by animating an integer from 0 to a target offset with a
 * fast-out-slow-in curve and turning each frame into a delta passed to one AnimatorListener.
 * startAnimation sets the duration and range and starts the run. The update listener converts
 * cumulative values into per-frame steps, and the end callback resets the running total so the
 * next run starts from 0 again. Start and end are also forwarded, so a caller can act before and
 * after the motion.
 */
package com.nhn.android.calendar.feature.main.dual.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * 듀얼뷰 애니메이션 클래스
 * <p>
 * ValueAnimator를 사용해 스크롤 애니메이션
 */
public class DualViewAnimator {
    private final ValueAnimator animator = new ValueAnimator();

    /**
     * Animated value seen on the previous frame; it is reset to 0 at the end of each run, matching
     * the 0 start value set in startAnimation.
     */
    private int currentValue;

    private AnimatorListener listener;

    public boolean isAnimating() {
        if (animator == null) {
            return false;
        }
        return animator.isRunning();
    }

    /**
     * DualViewAnimator 생성자
     */
    public DualViewAnimator() {
        animator.setInterpolator(new FastOutSlowInInterpolator());
        setupAnimator();
    }

    /**
     * 애니메이터 리스너 설정
     */
    public void setListener(AnimatorListener listener) {
        this.listener = listener;
    }

    private void setupAnimator() {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentValue = 0;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }
        });

        animator.addUpdateListener(this::dispatchAnimationUpdate);
    }

    private void dispatchAnimationUpdate(ValueAnimator animation) {
        int newValue = (int) animation.getAnimatedValue();
        // Delta is previous minus new, the reverse sign of the progress: animating 0 to 100
        // through 30 yields -30 then -70, summing to -100.
        int delta = currentValue - newValue;

        int[] consumed = new int[2];

        currentValue = newValue;
        if (listener != null) {
            listener.onValueChanged(delta, consumed, 0);
        }
    }

    /**
     * 애니메이션 시작
     */
    public void startAnimation(int targetOffset, int duration) {
        if (animator == null) {
            return;
        }

        // A call made while a run is active is dropped, not queued or retargeted.
        if(isAnimating()){
            return;
        }

        animator.setDuration(duration);
        animator.setIntValues(0, targetOffset);
        animator.start();
    }


    /**
     * 애니메이션 콜백 인터페이스
     */
    public interface AnimatorListener {
        /**
         * 애니메이션 시작 시 호출
         */
        void onAnimationStart();

        /**
         * 애니메이션 종료 시 호출
         */
        void onAnimationEnd();

        /**
         * 애니메이션 값 변경 시 호출
         *
         * @param dy       delta y
         * @param consumed 소비된 값 배열
         * @param type     중첩 스크롤 타입
         */
        void onValueChanged(int dy, int[] consumed, int type);
    }
}
