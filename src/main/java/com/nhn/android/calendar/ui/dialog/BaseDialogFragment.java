package com.nhn.android.calendar.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.ui.support.FragmentUtils;

/**
 * Base for dialog fragments that read their arguments through getFragmentBundle.
 */
public class BaseDialogFragment extends DialogFragment {
    public static final int NO_INT_VALUE = -1;

    @Nullable
    protected Window getDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return null;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return null;
        }
        return window;
    }

    /**
     * Arguments 정보에 해당 값이 있는지 확인하는 메서드
     * Integer 값이 필요한 메서드{@link #hasIntArg}와 댜르게 String 값에 대한 확인을 한다.
     */
    protected boolean hasStringArg(String key) {
        return getFragmentBundle().getString(key, null) != null;
    }

    /**
     * Arguments 정보에 해당 값이 있는지 확인하는 메서드
     * String 값이 필요한 메서드{@link #hasStringArg}와 댜르게 Integer 값에 대한 확인을 한다.
     */
    protected boolean hasIntArg(String key) {
        return getFragmentBundle().getInt(key, NO_INT_VALUE) != NO_INT_VALUE;
    }

    /**
     * getArguments 호출을 FragmentUtils 를 통해 간소화시켰다.
     */
    protected Bundle getFragmentBundle() {
        return FragmentUtils.getArgumentsOrNew(this);
    }
}
