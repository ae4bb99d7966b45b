/*
 * Frameless dialog fragment that uses the transparent_dialog style. It can switch the dialog
 * window's navigation bar to light icons when the dialog starts.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.ui.extension.StatusBarExtKt;
import com.nhn.android.calendar.legacy.ui.R;

public class TransparentDialogFragment extends BaseDialogFragment {
    /**
     * Public and writable directly or through the setter. It is read only in onStart.
     */
    public boolean translucentStatusBar;

    public void setTranslucentStatusBar(final boolean translucentStatusBar){
        this.translucentStatusBar = translucentStatusBar;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.transparent_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (translucentStatusBar){
            StatusBarExtKt.setNavigationBarLightIcons(getDialogWindow());
        }
    }
}
