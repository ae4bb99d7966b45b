/*
 * Implements press-back-twice-to-exit. When enabled, a back press outside the closing window shows
 * the delegate's closing message and opens a 3000 ms window. A second press inside that window
 * goes to dispatchBackPressed. A delayed handler message closes the window again. When disabled,
 * every press goes straight to the delegate.
 */
package com.nhn.android.calendar.ui.base;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * 앱 종료를 컨트롤하기 위한 클래스.
 */
public class AppCloseSupport {

    /** 앱 종료 딜레이 시간 msec. */
    private static final int EXIT_DELAY_MS = 3000;

    /** 앱 종료 카운트 msg. */
    private static final int MSG_RESET_CLOSING = 1;

    private final BackPressedDelegate delegate;

    private boolean doubleBackEnabled;

    private boolean closing;

    /**
     * Created only when doubleBackEnabled is true. startExitCountdown is reached only in that
     * case, so the handler is never null there.
     */
    private Handler handler;

    public AppCloseSupport(boolean doubleBackEnabled, @NonNull BackPressedDelegate delegate) {
        this.doubleBackEnabled = doubleBackEnabled;
        this.delegate = delegate;
        if (doubleBackEnabled) {
            this.handler = new Handler(message -> {
                if (message.what == MSG_RESET_CLOSING) {
                    closing = false;
                }
                return false;
            });
        }
    }

    private void startExitCountdown() {
        delegate.showApplicationClosingMessage();
        closing = true;
        handler.sendEmptyMessageDelayed(MSG_RESET_CLOSING, EXIT_DELAY_MS);
    }

    public void onBackPressed() {
        // Example with the rule enabled: a press at 0 s starts the countdown, a press at 2 s is
        // dispatched, and a first press at 4 s, after the reset, starts a new countdown.
        if (closing || !doubleBackEnabled) {
            delegate.dispatchBackPressed();
        } else {
            startExitCountdown();
        }
    }

    /**
     * 앱 종료를 위한 딜리게이션.
     */
    public interface BackPressedDelegate {
        /**
         * 앱 종료 메시지 표시.
         */
        void showApplicationClosingMessage();

        /**
         * BackPressed 동작 실행.
         */
        void dispatchBackPressed();
    }
}
