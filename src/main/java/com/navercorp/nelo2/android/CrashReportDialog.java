/*
 * Activity that asks the user whether to send a crash report. onCreate reads the session id and
 * BrokenInfo extras that CrashHandler.notifyDialog puts in the intent and copies the settings
 * present in BrokenInfo back into NeloLog. It then shows an OK/Cancel dialog that touching outside
 * does not dismiss. OK sends the crash through NeloLog.crash, and OK, Cancel and cancelling the
 * dialog all finish the activity.
 */
package com.navercorp.nelo2.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.util.StringUtils;

public class CrashReportDialog extends Activity implements DialogInterface.OnClickListener {
    private static final String TAG = "[NELO2]";

    /**
     * Kept so that onDestroy can dismiss the dialog if it is still showing.
     */
    AlertDialog mDialog;
    /**
     * Used only when BrokenInfo exists but has no positive title resource id; without BrokenInfo
     * no title is set at all.
     */
    private String reportTitle = "App has crashed.";
    /**
     * Shown when BrokenInfo is missing or has no positive text resource id.
     */
    private String reportDesc = "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK.";
    /**
     * Replaced in onCreate from the "SessionID" extra and passed to NeloLog.crash by sendCrash.
     */
    private String sessionID = "-";
    /**
     * Stays null when the intent has no "BROKEN_INFO" extra. In that case no icon or title is set
     * and sendCrash reports a fixed text.
     */
    private BrokenInfo brokenInfo = null;

    /**
     * Builds a padded vertical layout whose weighted ScrollView holds the message text, so a long
     * message scrolls inside the dialog; the padding values are in pixels.
     */
    private View buildCustomView(Bundle savedInstanceState) {
        // Layout Content
        LinearLayout ll_content = new LinearLayout(this);
        ll_content.setOrientation(LinearLayout.VERTICAL);
        ll_content.setPadding(10, 10, 10, 10);
        ll_content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_content.setFocusable(true);
        ll_content.setFocusableInTouchMode(true);

        // Text : Contents
        ScrollView sv_text = new ScrollView(this);
        ll_content.addView(sv_text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        LinearLayout ll_text = new LinearLayout(this);
        ll_text.setOrientation(LinearLayout.VERTICAL);
        sv_text.addView(ll_text);

        TextView tv_text = new TextView(this);
        // A positive value is used as a string resource id; zero or less falls back to reportDesc.
        if (brokenInfo != null && brokenInfo.getResDialogText() > 0) {
            tv_text.setText(brokenInfo.getResDialogText());
        } else {
            tv_text.setText(reportDesc);
        }
        ll_text.addView(tv_text);

        return ll_content;
    }

    /**
     * With BrokenInfo, reports its throwable together with the session id; without it, reports a
     * fixed text for both messages.
     */
    private void sendCrash() {
        if (brokenInfo != null) {
            Throwable throwable = brokenInfo.getThrowable();
            NeloLog.crash(brokenInfo, StringUtils.defaultIsNull(throwable.getCause(), throwable.getMessage()), throwable.toString(), null, sessionID);
        } else {
            NeloLog.crash(null, "Nelo2 Crash Log", "Nelo2 Crash Log");
        }
    }

    /**
     * Cancels notification id 666 posted by this app; onCreate calls it before the dialog is
     * shown.
     */
    protected void cancelNotification(){
        ((NotificationManager)getSystemService( Context.NOTIFICATION_SERVICE ))
            .cancel(666);
    }

    @Override
    public void onClick(DialogInterface arg0, int which) {
        // Only the positive button sends; every other button just finishes the activity.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            sendCrash();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        // "-" is passed as the second argument, matching the field's initial value.
        sessionID = StringUtils.defaultIsNull(getIntent().getStringExtra("SessionID"), "-");
        brokenInfo = getIntent().getParcelableExtra("BROKEN_INFO");

        // Each setting is copied into NeloLog only when present: null means absent for object
        // values, and zero or less means absent for resource ids and maxFileSize.
        if (brokenInfo != null) {
            if (brokenInfo.getResDialogIcon() > 0) {
                builder.setIcon(brokenInfo.getResDialogIcon());
            }

            if (brokenInfo.getResDialogTitle() > 0) {
                builder.setTitle(brokenInfo.getResDialogTitle());
            } else {
                builder.setTitle(this.reportTitle);
            }

            if (brokenInfo.getCrashReportMode() != null) {
                NeloLog.setCrashMode(brokenInfo.getCrashReportMode());
            }

            if (brokenInfo.getNeloSendMode() != null) {
                NeloLog.setNeloSendMode(brokenInfo.getNeloSendMode());
            }

            if (brokenInfo.getNeloEnable() != null) {
                NeloLog.setNeloEnable(brokenInfo.getNeloEnable());
            }

            if (brokenInfo.getNeloDebug() != null) {
                NeloLog.setDebug(brokenInfo.getNeloDebug());
            }

            if (brokenInfo.getMaxFileSize() > 0) {
                NeloLog.setMaxFileSize(brokenInfo.getMaxFileSize());
            }

            if (brokenInfo.getSendInitLog() != null) {
                NeloLog.setSendInitLog(brokenInfo.getSendInitLog());
            }
        }

        builder.setView(buildCustomView(savedInstanceState));
        builder.setPositiveButton(android.R.string.ok, this);
        builder.setNegativeButton(android.R.string.cancel, this);
        cancelNotification();

        this.mDialog = builder.create();
        // Touching outside does not dismiss the dialog, and cancelling it, such as with back,
        // finishes the activity through the listener below.
        this.mDialog.setCanceledOnTouchOutside(false);
        this.mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        this.mDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, because Android reports a dialog that
        // outlives its activity's window as a leaked window.
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
        super.onDestroy();
    }
}
