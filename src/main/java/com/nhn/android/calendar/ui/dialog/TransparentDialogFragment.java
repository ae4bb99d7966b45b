/*
 * Shows a BaseDialogFragment with no frame and the transparent_dialog style. When
 * useTransparentStatusBar is true at onStart, ApiCompatUtils also makes the status bar of the
 * dialog's window transparent.
 */
package com.nhn.android.calendar.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ApiCompatUtils;

/**
 * 상태바와 전체영역이 투명한 DialogFragment
 */
public class TransparentDialogFragment extends BaseDialogFragment {

    /**
     * Checked on every onStart, so a change made after the dialog is shown takes effect at the
     * next start.
     */
    public boolean useTransparentStatusBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleNumber = DialogFragment.STYLE_NO_FRAME;
        // STYLE_NO_FRAME removes the standard dialog frame so that the style alone decides the
        // window's look.
        setStyle(styleNumber, com.nhn.android.calendar.R.style.transparent_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (useTransparentStatusBar) {
            ApiCompatUtils.setTransparentStatusBar(getDialogWindow());
        }
    }

    public void setUseTransparentStatusBar(boolean useTransparentStatusBar) {
        this.useTransparentStatusBar = useTransparentStatusBar;
    }
}
