/*
 * Sends a user error report through NeloLog: the comment is attached as a custom message, logcat
 * is sent, and a callback hears the outcome. On success both NeloLog buffers are cleared. On an
 * Exception they are left set. On any other Throwable they are cleared and the throwable is
 * rethrown.
 */
package com.nhn.android.calendar.support.util;

import android.content.Context;

import com.navercorp.nelo2.android.NeloLog;
import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.AppToast;

import timber.log.Timber;

public class NeloUtils {

    /**
     * The base handlers show a success or failure toast string and do nothing when the context is
     * null.
     */
    public abstract static class NeloUtilsCallBack {

        protected Context context;

        public NeloUtilsCallBack(Context context) {
            this.context = context;
        }

        public void onSendFailed() {
            if (context == null) {
                return;
            }

            AppToast.showText(context.getString(R.string.error_report_transaction_fail), 0);
        }

        public void onSendSucceeded() {
            if (context == null) {
                return;
            }

            AppToast.showText(context.getString(R.string.error_report_transaction_success), 0);
        }
    }

    /**
     * Built once, at class initialization, with CalendarApplication.getContext(). If that returns
     * null at that moment, the default callback never shows a toast.
     */
    private static NeloUtilsCallBack defaultCallback = createDefaultCallback();

    public static NeloUtilsCallBack createDefaultCallback() {
        // The anonymous subclass only delegates to the base behavior.
        return new NeloUtilsCallBack(CalendarApplication.getContext()) {

            @Override
            public void onSendFailed() {
                super.onSendFailed();
            }

            @Override
            public void onSendSucceeded() {
                super.onSendSucceeded();
            }
        };
    }

    public static void sendReport(String userComment) {
        sendReportWithCallback(userComment, defaultCallback);
    }

    /**
     * A null callback makes the outcome silent.
     */
    public static void sendReportWithCallback(String userComment, NeloUtilsCallBack callback) {
        try {
            NeloLog.putCustomMessage("userComment", userComment);
            NeloLog.sendLogcat("errorCode", "sendErrorReport");

            if (callback != null) {
                // Success is reported as soon as sendLogcat returns without throwing.
                callback.onSendSucceeded();
            }
        } catch (Exception e) {
            try {
                // The failure is logged through NeloLog itself. If that also throws, the only
                // trace left is a Timber debug line.
                NeloLog.fatal("errorCode", "neloSendFail : " + e.getMessage(), "NeloUtils.java sendReport");
            } catch (Exception e2) {
                Timber.d("neloSendFail and FailMessageSendFail : "+e2.getMessage());
            }

            if (callback != null) {
                callback.onSendFailed();
            }
            // the custom message and logcat are left in place when sending fails
            return;
        } catch (Throwable t) {
            // Errors and other non-Exception throwables clear both buffers before they propagate.
            NeloLog.clearCustomMessage();
            NeloLog.clearLogcat();
            throw t;
        }
        // Reached only on success, because the Exception branch returns first.
        NeloLog.clearCustomMessage();
        NeloLog.clearLogcat();
    }
}
