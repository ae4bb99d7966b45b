/*
 * Frameless dialog fragment that uses the fixed translucent_dialog style. On start, it optionally
 * switches the dialog window's navigation bar to light icons.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

import android.os.Bundle;

import com.nhn.android.calendar.core.mobile.ui.extension.StatusBarExtKt;
import com.nhn.android.calendar.legacy.ui.R;

import org.jetbrains.annotations.Nullable;

public class TranslucentDialogFragment extends BaseDialogFragment {
    /**
     * Checked only in onStart, so it has to be set before the dialog starts.
     */
    private boolean translucentStatusBar;

    public final boolean isTranslucentStatusBar() {
        return translucentStatusBar;
    }

    public final void setTranslucentStatusBar(final boolean translucentStatusBar) {
        this.translucentStatusBar = translucentStatusBar;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is in place before the dialog window is built.
        setStyle(STYLE_NO_FRAME, R.style.translucent_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (translucentStatusBar){
            StatusBarExtKt.setNavigationBarLightIcons(getDialogWindow());
        }
    }
}
