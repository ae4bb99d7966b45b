/*
 * Abstract base for frameless dialog fragments whose theme comes from the subclass through
 * getThemeResId(). On start, it can switch the dialog window's navigation bar to light icons.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

import android.os.Bundle;

import com.nhn.android.calendar.core.mobile.ui.extension.StatusBarExtKt;

import org.jetbrains.annotations.Nullable;

public abstract class NoFrameDialogFragment extends BaseDialogFragment {
    /**
     * Read only in onStart, so it must be set before the dialog starts to take effect.
     */
    private boolean translucentStatusBar;

    public final boolean isTranslucentStatusBar() {
        return translucentStatusBar;
    }

    public final void setTranslucentStatusBar(final boolean translucentStatusBar) {
        this.translucentStatusBar = translucentStatusBar;
    }

    public abstract int getThemeResId();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the style and theme to apply.
        setStyle(STYLE_NO_FRAME, getThemeResId());
    }

    @Override
    public void onStart() {
        super.onStart();

        if (translucentStatusBar){
            StatusBarExtKt.setNavigationBarLightIcons(getDialogWindow());
        }
    }
}
