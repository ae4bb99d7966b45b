/*
 * Builds a translucent, title-less loading dialog from the now_loading layout and fills its text
 * with the sync-running message, centered horizontally, with cancel turned off on the dialog
 * itself.
 */
package com.nhn.android.calendar.ui.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.R;

public class SyncDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.now_loading, null);

        dialog.setContentView(view);
        // The lookup runs on the dialog after setContentView, so the now_loading layout must
        // contain a loading_text view for setText to work.
        TextView txtText = (TextView) dialog.findViewById(R.id.loading_text);
        txtText.setText(R.string.sync_normal_run);
        txtText.setGravity(Gravity.CENTER_HORIZONTAL);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
