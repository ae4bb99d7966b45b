/*
 * Keeps at most one ProgressDialog per instance, with the field guarded by lock. showProgress
 * dismisses any current dialog and shows a new indeterminate one with the given message, and
 * dismissProgress hides, dismisses and clears it. The shared dismiss listener also clears the
 * field, but only for the dialog still stored there. With no caller listener, cancelling the
 * dialog cancels pending connections on a new thread. showProgress needs an Activity context.
 */
package com.naver.login.core.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.NonNull;

import com.nhn.android.login.connection.CommonConnection;

public class NidProgressDialog {
    public Object lock;
    public Context context;
    public ProgressDialog progressDialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Runnable cancelTask;
    private DialogInterface.OnDismissListener dismissListener;

    public NidProgressDialog(Context context) {
        this.lock = new Object();
        // Cancels pending connections through CommonConnection; any exception is printed and
        // swallowed, so the cancel thread ends quietly.
        this.cancelTask = new Runnable() { // from class: com.naver.login.core.progress.NidProgressDialog.1
            @Override // java.lang.Runnable
            public void run() {
                try {
                    CommonConnection.cancelConnection();
                    CommonConnection.cancelConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.cancelListener = new DialogInterface.OnCancelListener() { // from class: com.naver.login.core.progress.NidProgressDialog.2
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialogInterface) {
                // Runs the cancel task on a new thread, which keeps connection cancelling off the
                // thread that delivers the cancel callback.
                new Thread(NidProgressDialog.this.cancelTask).start();
            }
        };
        this.dismissListener = new DialogInterface.OnDismissListener() { // from class: com.naver.login.core.progress.NidProgressDialog.3
            @Override // android.content.DialogInterface.OnDismissListener
            public void onDismiss(DialogInterface dialogInterface) {
                synchronized (NidProgressDialog.this.lock) {
                    // showProgress dismisses an old dialog before storing a new one, and the old
                    // dialog's dismiss callback can arrive afterwards. Without this identity
                    // check, that callback would null the new dialog.
                    if (NidProgressDialog.this.progressDialog == dialogInterface) {
                        NidProgressDialog.this.progressDialog = null;
                    }
                }
            }
        };
        this.context = context;
        // Starts with a dialog that has no listeners and is not shown, so dismissProgress works
        // before showProgress has been called.
        this.progressDialog = new ProgressDialog(context);
    }

    public final synchronized boolean dismissProgress() {
        synchronized (this.lock) {
            if (this.progressDialog == null) {
                return false;
            }
            try {
                this.progressDialog.hide();
                this.progressDialog.dismiss();
                this.progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public final boolean showProgress(@NonNull String str, DialogInterface.OnCancelListener onCancelListener) {
        synchronized (this.lock) {
            try {
                if (this.progressDialog != null) {
                    this.progressDialog.hide();
                    this.progressDialog.dismiss();
                }
                this.progressDialog = new ProgressDialog(this.context);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setMessage(str);
                this.progressDialog.setProgress(0);
                // A caller listener replaces the default one, so the connection-cancelling task
                // does not run on cancel.
                if (onCancelListener != null) {
                    this.progressDialog.setOnCancelListener(onCancelListener);
                } else {
                    this.progressDialog.setOnCancelListener(this.cancelListener);
                }
                // Touches outside the dialog do not cancel it; the back key still can, because
                // cancelable is left at its default.
                this.progressDialog.setCanceledOnTouchOutside(false);
                this.progressDialog.setOnDismissListener(this.dismissListener);
                // The cast needs an Activity context; any other context throws ClassCastException,
                // which is caught below and gives false. isDestroyed exists only from API 17,
                // hence the version guard.
                boolean isFinishing = ((Activity) this.context).isFinishing();
                if (!isFinishing && Build.VERSION.SDK_INT >= 17) {
                    isFinishing = ((Activity) this.context).isDestroyed();
                }
                // A finishing or destroyed Activity gets no show call, yet the method still
                // returns true with the new dialog stored.
                if (!isFinishing) {
                    this.progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
