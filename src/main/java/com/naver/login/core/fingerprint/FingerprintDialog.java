/*
 * Shows a fingerprint prompt and runs a FingerprintManager authentication only while the dialog is
 * resumed. onResume starts it with a fresh CancellationSignal and makes the dialog non-cancelable;
 * onPause cancels it, drops the signal and makes the dialog cancelable again. The views from
 * onCreateView go to a UserInterfaceHelper, which serves as the authentication callback and is
 * given this dialog as its IFingerprintAuthCallback target. Success, an error or the cancel button
 * each end in the guarded dismissAllowingStateLoss.
 */
package com.naver.login.core.fingerprint;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nhn.android.login.R;

@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintDialog extends DialogFragment implements View.OnClickListener, IFingerprintAuthCallback {

    private ImageView icon;
    private TextView title;
    private TextView description;
    private Button cancelButton;
    /**
     * Non-null only from onResume until onPause, which uses it to stop the running authentication.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintManager.AuthenticationCallback authCallback;

    /**
     * Skips the dismiss when no activity is attached or the fragment is detached, so a callback
     * arriving after the dialog has left its activity does nothing.
     */
    public void dismissAllowingStateLoss() {
        // Dismiss only while the dialog is still attached to an activity
        if (getActivity() != null && !isDetached()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAuthenticated() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            // Cancels only a live signal; after onPause the field is null.
            if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                cancellationSignal.cancel();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this fragment instance across activity recreation instead of creating a new one.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.nid_fingerprint_dialog);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nid_dialog_fingerprint, container, false);

        icon = (ImageView) root.findViewById(R.id.nid_dialog_fingerprint_icon);
        title = (TextView) root.findViewById(R.id.nid_dialog_fingerprint_title);
        description = (TextView) root.findViewById(R.id.nid_dialog_fingerprint_description);
        cancelButton = (Button) root.findViewById(R.id.nid_dialog_fingerprint_cancel);
        cancelButton.setOnClickListener(this);

        // onResume hands this callback to authenticate, so it relies on onCreateView having run
        // first, which the fragment lifecycle ensures.
        authCallback = new UserInterfaceHelper(null,
                icon,
                title,
                description,
                this);

        // 외부를 터치하면 dimiss 되는 현상을 방지하기 위함
        getDialog().setCanceledOnTouchOutside(false);

        return root;
    }

    @Override
    public void onError(int errResId) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (cancellationSignal != null) {
            setCancelable(true);
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        cancellationSignal = new CancellationSignal();
        // While a scan is pending, the back key can't dismiss the dialog; only the cancel button
        // or a result closes it. The authenticate call below passes no CryptoObject and no
        // handler, so it checks the finger without binding a key and delivers callbacks on the
        // main looper.
        setCancelable(false);

        ((FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE)).authenticate(
                null,
                cancellationSignal,
                0 /* flags */,
                authCallback,
                null /* handler */);
    }

    public void onStart() {
        super.onStart();
    }
}
