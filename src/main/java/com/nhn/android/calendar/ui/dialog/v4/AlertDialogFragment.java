/*
 * Builds an alert dialog entirely from an arguments bundle that the nested Builder writes. The
 * title and message come from either a string resource or raw text; there can be neutral, negative
 * and positive buttons and an optional length-limited text field. Builder.build stores every
 * field, with UNSET for ints never set, and the show methods pick the target fragment's manager or
 * the activity's. Once the dialog is shown, the positive and negative buttons are re-wired so that
 * a blank text entry can keep it open. Every button reports to an OnButtonClickListener, the
 * target fragment before the activity, and then dismisses.
 */
package com.nhn.android.calendar.ui.dialog.v4;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.dialog.BaseDialogFragment;
import com.nhn.android.calendar.ui.support.FragmentUtils;

import org.apache.commons.lang3.StringUtils;

public class AlertDialogFragment extends BaseDialogFragment {

    /**
     * Builder.build writes these keys and the dialog reads them, so both sides must use the same
     * constant.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_NEUTRAL = "neutral";
    private static final String KEY_NEGATIVE = "negative";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_EDITABLE_TEXT = "editableText";
    private static final String KEY_EDITABLE_TEXT_DESCRIPTION = "editableTextDescription";
    private static final String KEY_NO_RES_TITLE = "noResTitle";
    private static final String KEY_NO_RES_MESSAGE = "noResMessage";
    private static final String KEY_COUNTS_OF_LIMITED_LETTER = "countsOfLimitedLetter";
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_EMPTY_MESSAGE = "emptyMessage";
    private static final String KEY_CANCELABLE = "cancelable";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to cancelable when the key is missing from the arguments.
        setCancelable(getFragmentBundle().getBoolean(KEY_CANCELABLE, true));
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), com.nhn.android.calendar.R.style.CommonDialog);

        // A resource id takes priority. Otherwise the raw title that Builder always writes is
        // used, and it may be null.
        if (hasIntArg(KEY_TITLE)) {
            builder.setTitle(getFragmentBundle().getInt(KEY_TITLE));
        } else {
            builder.setTitle(getFragmentBundle().getCharSequence(KEY_NO_RES_TITLE));
        }

        if (hasIntArg(KEY_MESSAGE)) {
            builder.setMessage(getFragmentBundle().getInt(KEY_MESSAGE));
        } else {
            builder.setMessage(getFragmentBundle().getCharSequence(KEY_NO_RES_MESSAGE));
        }

        if (hasIntArg(KEY_NEUTRAL)) {
            // The neutral button keeps the builder listener. Its handler notifies the listener and
            // then calls dismiss.
            builder.setNeutralButton(getFragmentBundle().getInt(KEY_NEUTRAL), this::onNeutralButtonClicked);
        }

        if (hasIntArg(KEY_NEGATIVE)) {
            // The null listener is only a placeholder. setupNegativeButton replaces the button's
            // click handler on show, so the dialog's automatic dismissal is bypassed and
            // onNegativeButtonClicked decides what happens.
            builder.setNegativeButton(getFragmentBundle().getInt(KEY_NEGATIVE), null);
        }

        if (hasIntArg(KEY_POSITIVE)) {
            // The text field appears only together with a positive button. Its text is prefilled
            // from the arguments with the cursor placed at the end.
            if (hasStringArg(KEY_EDITABLE_TEXT)) {
                View editTextLayout = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog_edit_view, null);

                final EditText editText = (EditText) editTextLayout.findViewById(R.id.edit_text);
                editText.setText(getFragmentBundle().getString(KEY_EDITABLE_TEXT));
                editText.setSelection(editText.getText().length());

                // Links the description label to the field and sets its content description for
                // accessibility services.
                if (hasStringArg(KEY_EDITABLE_TEXT_DESCRIPTION)) {
                    final TextView description = (TextView) editTextLayout.findViewById(R.id.description);
                    description.setLabelFor(R.id.edit_text);
                    description.setContentDescription(getFragmentBundle().getString(KEY_EDITABLE_TEXT_DESCRIPTION));
                }

                builder.setView(editTextLayout);
                builder.setPositiveButton(getFragmentBundle().getInt(KEY_POSITIVE), null);
                // LengthFilter truncates input past the limit; a limit of 20 stops the text at 20
                // characters.
                if (hasIntArg(KEY_COUNTS_OF_LIMITED_LETTER)) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getFragmentBundle().getInt(KEY_COUNTS_OF_LIMITED_LETTER))});
                }
                // Opens the keyboard right away so the user can type into the field.
                SoftKeyBoardUtils.toggleKeyboard(getActivity());
            } else {
                builder.setPositiveButton(getFragmentBundle().getInt(KEY_POSITIVE), null);
            }
        }

        final AlertDialog dialog = builder.create();

        // The dialog's buttons can be fetched only after it is shown, so the handlers are attached
        // here. This listener runs on every show.
        dialog.setOnShowListener((di) -> setupButtons(dialog, di));

        return dialog;
    }

    private void setupButtons(AlertDialog dialog, DialogInterface di) {
        setupPositiveButton(dialog);
        setupNegativeButton(dialog);
    }

    private void onNeutralButtonClicked(DialogInterface dialog, int which) {
        notifyNeutralClicked();
        dismiss();
    }

    /**
     * StringUtils.isBlank decides what the positive button does. For example, "   " shows a toast
     * and the dialog stays open, while "Lunch" notifies the listener with "Lunch" and then
     * dismisses. Without a text field, the listener gets null and the dialog dismisses.
     */
    private void onPositiveButtonClicked(AlertDialog dialog, View view) {
        if (hasStringArg(KEY_EDITABLE_TEXT)) {

            EditText editText = (EditText) dialog.findViewById(R.id.edit_text);
            // If the field cannot be found, the click does nothing: nothing is notified and the
            // dialog stays open.
            if (editText == null) {
                return;
            }

            String input = editText.getText().toString();

            SoftKeyBoardUtils.hideKeyboard(editText);

            if (StringUtils.isBlank(input)) {
                //빈문자열 검사
                int emptyMessageResId = hasIntArg(KEY_EMPTY_MESSAGE) ?
                        getFragmentBundle().getInt(KEY_EMPTY_MESSAGE) : R.string.todo_alert_empty_content;
                AppToast.showShortToast(emptyMessageResId);
            } else {
                notifyPositiveClicked(input);
                dismiss();
            }
        } else {
            notifyPositiveClicked(null);
            dismiss();
        }
    }

    /**
     * Hides the keyboard first when a text field exists, then notifies the listener and dismisses.
     */
    private void onNegativeButtonClicked(AlertDialog dialog, View view) {
        if (hasStringArg(KEY_EDITABLE_TEXT)) {
            EditText editText = (EditText) dialog.findViewById(R.id.edit_text);
            if (editText != null) {
                SoftKeyBoardUtils.hideKeyboard(editText);
            }
        }
        notifyNegativeClicked();
        dismiss();
    }

    private void setupPositiveButton(AlertDialog dialog) {
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        // With no positive label the button is left untouched, because no positive button was
        // added.
        if (!hasIntArg(KEY_POSITIVE)) {
            return;
        }

        positiveButton.setTextColor(ThemeResourceUtils.getColor(getContext(), R.color.theme_date));
        positiveButton.setOnClickListener((view) -> onPositiveButtonClicked(dialog, view));
    }

    private void setupNegativeButton(AlertDialog dialog) {
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        if (!hasIntArg(KEY_NEGATIVE)) {
            return;
        }

        negativeButton.setTextColor(ThemeResourceUtils.getColor(getContext(), R.color.theme_date));
        negativeButton.setOnClickListener((view) -> onNegativeButtonClicked(dialog, view));
    }

    /**
     * The activity is consulted only when no target listener exists, because the notify methods
     * check the target first.
     */
    private boolean hasActivityListener() {
        return getActivity() != null && getActivity() instanceof OnButtonClickListener;
    }

    private boolean hasTargetListener() {
        return getTargetFragment() != null && getTargetFragment() instanceof OnButtonClickListener;
    }

    /**
     * Builder.build always writes this code, so it matches the code given to the builder.
     */
    private int getRequestCode() {
        return getFragmentBundle().getInt(KEY_REQUEST_CODE);
    }

    // Button click notify

    private void notifyPositiveClicked(@Nullable String input) {
        // The target fragment is checked first. Its code comes from getTargetRequestCode.
        if (hasTargetListener()) {
            ((OnButtonClickListener) getTargetFragment()).onPositiveClicked(getTargetRequestCode(), input);
        } else if (hasActivityListener()) {
            ((OnButtonClickListener) getActivity()).onPositiveClicked(getRequestCode(), input);
        }
    }

    /**
     * Follows the same order as the positive case. With neither listener, the click only
     * dismisses.
     */
    private void notifyNeutralClicked() {
        if (hasTargetListener()) {
            ((OnButtonClickListener) getTargetFragment()).onNeutralClicked(getTargetRequestCode());
        } else if (hasActivityListener()) {
            ((OnButtonClickListener) getActivity()).onNeutralClicked(getRequestCode());
        }
    }

    /**
     * Target fragment first with its target request code, otherwise the activity with the bundled
     * code.
     */
    private void notifyNegativeClicked() {
        if (hasTargetListener()) {
            ((OnButtonClickListener) getTargetFragment()).onNegativeClicked(getTargetRequestCode());
        } else if (hasActivityListener()) {
            ((OnButtonClickListener) getActivity()).onNegativeClicked(getRequestCode());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any keyboard that the text field opened once the dialog's view is gone.
        SoftKeyBoardUtils.hideKeyboardFromActivity(getActivity());
    }

    /**
     * Created only through ofFragment or ofActivity, so exactly one of targetFragment and activity
     * is set. The request code is fixed at creation, and every setter returns this for chaining.
     */
    public static class Builder {
        /**
         * Stored for every int field that was never set.
         */
        private static final int UNSET = -1;

        private Fragment targetFragment;
        private FragmentActivity activity;

        private final int requestCode;
        private int titleResId = UNSET;
        private int messageResId = UNSET;
        private int neutralResId = UNSET;
        private int negativeResId = UNSET;
        private int positiveResId = UNSET;
        private String editableText = null;
        private String editableTextDescription = null;
        private CharSequence noResTitle;
        private CharSequence noResMessage;
        private int countsOfLimitedLetter = UNSET;
        private int emptyMessageResId = UNSET;
        private boolean cancelable = true;

        public static Builder ofFragment(Fragment fragment, int requestCode) {
            return new Builder(fragment, requestCode);
        }

        public static Builder ofActivity(FragmentActivity activity, int requestCode) {
            return new Builder(activity, requestCode);
        }

        private Builder(FragmentActivity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        private Builder(Fragment targetFragment, int requestCode) {
            this.targetFragment = targetFragment;
            this.requestCode = requestCode;
        }

        @NonNull
        private AlertDialogFragment build() {
            Bundle args = new Bundle();
            args.putInt(KEY_TITLE, titleResId);
            args.putInt(KEY_MESSAGE, messageResId);
            args.putInt(KEY_NEUTRAL, neutralResId);
            args.putInt(KEY_NEGATIVE, negativeResId);
            args.putInt(KEY_POSITIVE, positiveResId);
            args.putString(KEY_EDITABLE_TEXT, editableText);
            args.putString(KEY_EDITABLE_TEXT_DESCRIPTION, editableTextDescription);
            args.putCharSequence(KEY_NO_RES_MESSAGE, noResMessage);
            args.putCharSequence(KEY_NO_RES_TITLE, noResTitle);
            args.putInt(KEY_COUNTS_OF_LIMITED_LETTER, countsOfLimitedLetter);
            args.putInt(KEY_EMPTY_MESSAGE, emptyMessageResId);
            args.putBoolean(KEY_CANCELABLE, cancelable);

            // targetFragment 의 경우에도 activity 로 전달될 때를 위해 requestCode 를 번들에 추가한다.
            args.putInt(KEY_REQUEST_CODE, requestCode);

            AlertDialogFragment dialogFragment = new AlertDialogFragment();
            // Uses the same request code as the bundle, so both the fragment path and the activity
            // path of the notify methods see the same code.
            if (hasTargetFragment()) {
                dialogFragment.setTargetFragment(targetFragment, requestCode);
            }
            dialogFragment.setArguments(args);
            return dialogFragment;
        }

        //-----------------------------------------------------------------------
        // Properties
        //-----------------------------------------------------------------------

        public Builder setTitleResId(@StringRes int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setMessageResId(@StringRes int messageResId) {
            this.messageResId = messageResId;
            return this;
        }

        public Builder setNeutralResId(@StringRes int neutralResId) {
            this.neutralResId = neutralResId;
            return this;
        }

        public Builder setNegativeResId(@StringRes int negativeResId) {
            this.negativeResId = negativeResId;
            return this;
        }

        public Builder setPositiveResId(@StringRes int positiveResId) {
            this.positiveResId = positiveResId;
            return this;
        }

        /**
         * Shortcut that sets the positive label to the confirm string.
         */
        public Builder setPositiveConfirm() {
            this.positiveResId = R.string.confirm;
            return this;
        }

        /**
         * Shortcut that sets confirm as the positive label and cancel as the negative label.
         */
        public Builder setPositiveAndNegativeConfirm() {
            this.positiveResId = R.string.confirm;
            this.negativeResId = R.string.cancel;
            return this;
        }

        public Builder setEditableText(String editableText) {
            this.editableText = editableText;
            return this;
        }

        public Builder setEditableTextDescription(String editableTextDescription) {
            this.editableTextDescription = editableTextDescription;
            return this;
        }

        public Builder setNoResTitle(CharSequence noResTitle) {
            this.noResTitle = noResTitle;
            return this;
        }

        public Builder setNoResMessage(CharSequence noResMessage) {
            this.noResMessage = noResMessage;
            return this;
        }

        /**
         * Takes effect only when editable text and a positive button are also set.
         */
        public Builder setCountsOfLimitedLetter(int countsOfLimitedLetter) {
            this.countsOfLimitedLetter = countsOfLimitedLetter;
            return this;
        }

        public Builder setEmptyMessageResId(@StringRes int emptyMessageResId) {
            this.emptyMessageResId = emptyMessageResId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        //-----------------------------------------------------------------------
        // Actions
        //-----------------------------------------------------------------------
        public void show() {
            // The dialog is built before the manager is resolved. When the manager is null, as for
            // a target fragment that is not attached, nothing is shown.
            AlertDialogFragment alertDialogFragment = build();
            FragmentManager fragmentManager = resolveFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            FragmentUtils.showDialogWithTagIfAbsent(fragmentManager, alertDialogFragment);
        }

        /**
         * Same flow as show, but it hands off to FragmentUtils.showDialog instead.
         */
        public void showNow() {
            AlertDialogFragment alertDialogFragment = build();
            FragmentManager fragmentManager = resolveFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            FragmentUtils.showDialog(fragmentManager, alertDialogFragment);
        }

        /**
         * Same flow as show, but it hands off to FragmentUtils.showDialogIfAbsent.
         */
        public void showAllowingStateLoss() {

            AlertDialogFragment alertDialogFragment = build();

            FragmentManager fragmentManager = resolveFragmentManager();

            if (fragmentManager == null) {
                return;
            }

            FragmentUtils.showDialogIfAbsent(fragmentManager, alertDialogFragment);
        }

        private FragmentManager resolveFragmentManager() {
            // The target fragment's own manager is used, not its child manager, so the dialog sits
            // beside the target. The activity builder uses the activity's support manager.
            return hasTargetFragment() ? targetFragment.getFragmentManager() : activity.getSupportFragmentManager();
        }

        private boolean hasTargetFragment() {
            return targetFragment != null;
        }
    }

    /**
     * requestCode is the target request code or the bundled code, depending on who is notified.
     * input is the raw text entered, and it is null when the dialog has no text field.
     */
    public interface OnButtonClickListener {
        void onPositiveClicked(int requestCode, String input);

        void onNeutralClicked(int requestCode);

        void onNegativeClicked(int requestCode);
    }
}
