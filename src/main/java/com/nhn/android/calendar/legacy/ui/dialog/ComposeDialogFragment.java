/*
 * Dialog fragment drawn without a frame in the compose_dialog style, which optionally applies
 * light navigation bar icons to its window when it starts.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.core.mobile.ui.extension.StatusBarExtKt;
import com.nhn.android.calendar.legacy.ui.R;

import org.jetbrains.annotations.Nullable;

public class ComposeDialogFragment extends BaseDialogFragment {

    private boolean statusBarEnabled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.compose_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is read only in onStart, so changing it while the dialog is already started
        // waits for the next start.
        if (statusBarEnabled) {
            StatusBarExtKt.setNavigationBarLightIcons(getDialogWindow());
        }
    }

    public final boolean getStatusBarEnabled() {
        return statusBarEnabled;
    }

    public final void setStatusBarEnabled(boolean statusBarEnabled) {
        this.statusBarEnabled = statusBarEnabled;
    }
}
