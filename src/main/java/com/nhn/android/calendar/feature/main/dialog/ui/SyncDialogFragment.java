/*
 * Creates a translucent, title-less dialog from the now_loading layout. It shows the
 * sync_normal_run string centered horizontally, with cancelling by back press and by outside touch
 * turned off on the dialog.
 */
package com.nhn.android.calendar.feature.main.dialog.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.R;

public class SyncDialogFragment extends DialogFragment {

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.now_loading, null));

		// The layout must hold a TextView with id loading_text, or setText fails on null.
		TextView loadingText = (TextView)dialog.findViewById(R.id.loading_text);
		loadingText.setText(R.string.sync_normal_run);
		loadingText.setGravity(Gravity.CENTER_HORIZONTAL);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}
}
