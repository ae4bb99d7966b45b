/*
 * Base activity that applies the global LoginDefine settings: an orientation lock on create, and
 * an optional transition animation after finish or back. It also implements INidProgressDialog
 * over one NidProgressDialog. Every dialog method wraps its work in runOnUiThread, so it may be
 * called from any thread. The dialog is created in onCreate, so these methods expect onCreate to
 * have run first.
 */
package com.naver.login.core.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.login.core.progress.INidProgressDialog;
import com.naver.login.core.progress.NidProgressDialog;
import com.nhn.android.login.LoginDefine;

public class NidActivityBase extends ActivityBase implements INidProgressDialog {

    /**
     * Created in onCreate and bound to this activity. Each show, hide and message call acts on
     * this one holder.
     */
    protected NidProgressDialog progressDialog;

    private void overrideTransition() {
        if (LoginDefine.useTransitionAnimation) {
            overridePendingTransition(LoginDefine.transitionEnterAnimExtra, LoginDefine.transitionExitAnimExtra);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish() so that the configured animations apply to the exit this
        // finish starts.
        overrideTransition();
    }

    @UiThread
    @Override
    public void hideProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismissProgress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The same transition as in finish, applied after the default back handling.
        overrideTransition();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (LoginDefine.orientationLocked) {
            setRequestedOrientation(LoginDefine.lockedOrientation);
        }

        progressDialog = new NidProgressDialog(this);
    }

    @UiThread
    @Override
    public void setMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Locks the holder's own lock object so that reading its dialog field and updating
                // the message happen as one step. When no dialog is showing, the message is
                // dropped rather than queued.
                synchronized (progressDialog.lock) {
                    ProgressDialog dialog = progressDialog.dialog;
                    if (dialog == null) {
                        return;
                    }
                    try {
                        dialog.setMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @UiThread
    @Override
    public void showProgressDialog(final int strid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The resource id is resolved against the holder's context. An id that doesn't
                // exist throws here, inside the posted task.
                progressDialog.showProgress(progressDialog.context.getString(strid), null);
            }
        });
    }

    @UiThread
    @Override
    public void showProgressDialog(final int strid, final DialogInterface.OnCancelListener cancelListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.showProgress(progressDialog.context.getString(strid), cancelListener);
            }
        });
    }

    @UiThread
    @Override
    public void showProgressDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.showProgress(message, null);
            }
        });
    }

    @UiThread
    @Override
    public void showProgressDialog(final String message, final DialogInterface.OnCancelListener cancelListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.showProgress(message, cancelListener);
            }
        });
    }
}
