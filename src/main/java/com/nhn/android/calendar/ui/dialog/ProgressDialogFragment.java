/*
 * Shows the progress_dialog layout in a plain Dialog that is marked non-cancelable, is not closed
 * by outside touches, and has a transparent window background. Each show helper adds a new
 * instance under the class's simple name as its tag. The matching dismiss helper looks up that tag
 * in the same manager, so showFromChild must be paired with dismissFromChild and showInManager
 * with dismissFromManager.
 */
package com.nhn.android.calendar.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.R;

public class ProgressDialogFragment extends DialogFragment {

    public static DialogFragment showFromChild(Fragment fragment) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.show(fragment.getChildFragmentManager(), ProgressDialogFragment.class.getSimpleName());
        return dialog;
    }

    public static DialogFragment showInManager(FragmentManager supportFragmentManager) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.show(supportFragmentManager, ProgressDialogFragment.class.getSimpleName());
        return dialog;
    }

    /**
     * Does nothing when no dialog with the tag is found. When several were shown, each call
     * dismisses only the one instance that the lookup returns.
     */
    public static void dismissFromChild(Fragment fragment) {
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragment.getChildFragmentManager().findFragmentByTag(
                ProgressDialogFragment.class.getSimpleName()
        );

        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    /**
     * Same lookup as dismissFromChild, in the given manager instead of the fragment's child
     * manager.
     */
    public static void dismissFromManager(FragmentManager supportFragmentManager) {
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) supportFragmentManager.findFragmentByTag(
                ProgressDialogFragment.class.getSimpleName()
        );

        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.progress_dialog);
        // Marks the Dialog object itself non-cancelable and stops outside touches from closing it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // The window can be null, so the transparent background is applied only when one exists.
        // It lets only the layout's own content show.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
