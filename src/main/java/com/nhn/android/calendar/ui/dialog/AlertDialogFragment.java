/*
 * Shows a dialog without a title bar, made of an optional title, an optional message and one
 * button per given text. The create methods write these values into the fragment arguments, and
 * onCreate reads them back. onCreateView finds the buttons by the names alert_dialog_button1,
 * alert_dialog_button2 and so on, and each click calls the matching OnAlertListener method and
 * then dismisses. The listener, orientation and mail install flag are plain fields, so they must
 * be set before the view is built and are lost when the fragment is recreated.
 */
package com.nhn.android.calendar.ui.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.write.WriteType;

@Deprecated
public class AlertDialogFragment extends DialogFragment {

	public static final String TAG = "AlertDialogFragment";

	/**
	 * Each method belongs to one button by position: onButton1 to the first text passed at
	 * creation, onButton2 to the second, onButton3 to the third.
	 */
	public static interface OnAlertListener {
		void onButton1();

		void onButton2();

		void onButton3();
	}

	/**
	 * These four fields are set by the create methods and kept in the fragment arguments, so each
	 * instance keeps its own values, also when it is recreated.
	 */
	private static final String ARG_TITLE = "title";

	private static final String ARG_MESSAGE = "message";

	private static final String ARG_BUTTON_TEXTS = "buttonTexts";

	private static final String ARG_WRITE_TYPE = "writeType";

	private String title;

	private String message;

	private String[] buttonTexts;

	private WriteType writeType = WriteType.EVENT;

	private OnAlertListener listener;

	/**
	 * When true, onCreateView restyles the first button and renames the first two, so at least two
	 * button texts are needed.
	 */
	private boolean showMailInstall = false;

	private int orientation = LinearLayout.HORIZONTAL;

	public static AlertDialogFragment create(WriteType writeType, String title,
			String message) {
		return createWithCancel(writeType, title, message, true);
	}

	public static AlertDialogFragment createWithCancel(WriteType writeType,
			String title, String message, boolean cancelEnable) {
		// With cancel the buttons are cancel then OK, so OK reaches onButton2; without cancel, OK
		// is the only button and reaches onButton1.
		String cancelText = null;
		if (cancelEnable) {
			cancelText = ResourceUtils.getString(R.string.cancel);
			return createWithButtons(writeType, title, message, cancelText,
					ResourceUtils.getString(R.string.alert_dialog_ok));
		}
		return createWithButtons(writeType, title, message,
				ResourceUtils.getString(R.string.alert_dialog_ok));
	}

	/**
	 * The number of texts sets how many buttons are shown; the click listener dispatches only the
	 * first three button ids.
	 */
	public static AlertDialogFragment createWithButtons(WriteType writeType,
			String title, String message, String... buttonTexts) {

		AlertDialogFragment instance = new AlertDialogFragment();

		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		args.putSerializable(ARG_WRITE_TYPE, writeType);
		args.putStringArray(ARG_BUTTON_TEXTS, buttonTexts);
		instance.setArguments(args);

		return instance;

	}

	public void setListener(OnAlertListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Without arguments the fields keep their defaults, and writeType stays EVENT.
		if (args != null) {
			title = args.getString(ARG_TITLE);
			message = args.getString(ARG_MESSAGE);
			buttonTexts = args.getStringArray(ARG_BUTTON_TEXTS);
			WriteType type = (WriteType) args.getSerializable(ARG_WRITE_TYPE);
			if (type != null) {
				writeType = type;
			}
		}
		// Called in onCreate so the style is in place before the dialog is created.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.alertex_theme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.alert_dialog, container, false);

		LinearLayout buttonContainer = (LinearLayout) view
				.findViewById(R.id.alert_dialog_button_container);
		buttonContainer.setOrientation(orientation);

		TextView titleTextView = (TextView) view.findViewById(R.id.dialog_title);

		int buttonLength = buttonTexts.length;
		Button[] buttons = new Button[buttonLength];

		for (int i = 0; i < buttonLength; i++) {
			Resources resources = getResources();
			// The id is looked up by name, e.g. i = 0 gives alert_dialog_button1 and i = 2 gives
			// alert_dialog_button3.
			buttons[i] = (Button) view.findViewById(resources
					.getIdentifier("alert_dialog_button" + (i + 1), "id",
							getActivity().getPackageName()));
			buttons[i].setText(buttonTexts[i]);
			buttons[i].setOnClickListener(buttonClickListener);
			buttons[i].setVisibility(View.VISIBLE);
		}

		TextView messageTextView = (TextView) view.findViewById(R.id.message);

		// A null or empty title or message hides its view.
		if (TextUtils.isEmpty(title)) {
			titleTextView.setVisibility(View.GONE);
		} else {
			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(title);
		}

		if (TextUtils.isEmpty(message)) {
			messageTextView.setVisibility(View.GONE);
		} else {
			messageTextView.setVisibility(View.VISIBLE);
			messageTextView.setText(message);
		}

		if (showMailInstall) {
			// The first button drops its weight, wraps its content with 10 dp side padding and
			// gets the later text, and the second gets the install text; both replace the texts
			// given at creation.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttons[0]
					.getLayoutParams();
			params.weight = 0;
			params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			int paddingPixel = (int) DisplayUtils.dpToPx(10);
			buttons[0].setLayoutParams(params);
			buttons[0].setText(ResourceUtils.getString(R.string.mail_install_later));
			buttons[0]
					.setPadding(paddingPixel, 0, paddingPixel, 0);
			buttons[1].setText(ResourceUtils.getString(R.string.mail_install));
		}

		return view;
	}

	private View.OnClickListener buttonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Without a listener, any button only dismisses.
			if (listener == null) {
				AlertDialogFragment.this.dismiss();
				return;
			}

			int buttonId = view.getId();
			if (buttonId == R.id.alert_dialog_button1) {
				listener.onButton1();
			}
			if (buttonId == R.id.alert_dialog_button2) {
				listener.onButton2();
			}
			if (buttonId == R.id.alert_dialog_button3) {
				listener.onButton3();
			}
			// Dismisses after the callback, so the listener runs while the dialog is still
			// showing.
			AlertDialogFragment.this.dismiss();
		}
	};

	/**
	 * Takes a LinearLayout orientation for the button row and has effect only when called before
	 * onCreateView.
	 */
	public void setOrientation2(int orientation) {
		this.orientation = orientation;
	}

	public void setShowMailInstall(boolean show) {
		showMailInstall = show;
	}

}
