/*
 * Base dialog fragment with helpers that test whether an argument was supplied, plus window setup
 * that turns on edge-to-edge drawing and pads the decor view for the keyboard and system bars once
 * the view exists.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.core.mobile.ui.extension.EdgeToEdgeKt;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;

import timber.log.Timber;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Sentinel for unset int arguments; a genuine value of -1 reads as absent.
     */
    public static final int NO_VALUE = -1;

    protected boolean hasCharSequenceArg(String key) {
        // null counts as not supplied, so an explicitly stored null text reads the same as a
        // missing key.
        return getArgs().getCharSequence(key, null) != null;
    }

    protected boolean hasStringArg(String key) {
        return getArgs().getString(key, null) != null;
    }

    protected boolean hasIntArg(String key) {
        return getArgs().getInt(key, NO_VALUE) != NO_VALUE;
    }

    protected Bundle getArgs() {
        return FragmentUtils.getFragmentArguments(this);
    }

    protected void applyEdgeToEdge(@NonNull Window window) {
        EdgeToEdgeKt.enableEdgeToEdge(window);
        EdgeToEdgeKt.applyWindowInsetsPadding(
                window.getDecorView(),
                WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.systemBars()
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialogWindow returns null when there is no dialog or window, and edge-to-edge is then
        // skipped.
        final Window window = getDialogWindow();
        if (window != null) {
            applyEdgeToEdge(window);
        }
    }

    /**
     * Exceptions from dismissAllowingStateLoss are logged at debug level and swallowed, so the
     * caller never sees them.
     */
    protected void dismissSafely() {
        // @formatter:off
        try { dismissAllowingStateLoss(); } catch (Exception e) { Timber.d(e); }
        // @formatter:on
    }

    @Nullable
    protected Window getDialogWindow() {
        final Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return null;
        }
        return dialog.getWindow();
    }
}
