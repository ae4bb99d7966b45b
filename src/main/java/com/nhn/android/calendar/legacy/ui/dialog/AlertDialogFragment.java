/*
 * Shows a configurable alert dialog whose title, message and up to three buttons come either from
 * string resource ids or from plain text, with an optional edit field. The nested Builder stores
 * every choice in the fragment arguments, with -1 marking an unset resource, and links a target
 * fragment when one is given. onCreateDialog reads those arguments back to build an AlertDialog.
 * Clicks are reported to the target fragment if it implements OnButtonClickListener, else to the
 * activity if it does, and the buttonClicked flag lets onDismiss report a negative result for
 * dismissals no button caused, when that option is on.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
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

import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.R;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;

public class AlertDialogFragment extends BaseDialogFragment {

    /**
     * Keys for resource ids; an absent choice is stored as -1, which hasIntArg reads as unset.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_NEUTRAL = "neutral";
    private static final String KEY_NEGATIVE = "negative";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_EDITABLE_TEXT = "editableText";
    private static final String KEY_EDITABLE_TEXT_DESCRIPTION = "editableTextDescription";
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_EMPTY_MESSAGE = "emptyMessage";
    private static final String KEY_COUNTS_OF_LIMITED_LETTER = "countsOfLimitedLetter";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_ENABLE_DISMISS_TO_NEGATIVE = "enableDismissToNegative";

    /**
     * Keys for plain-text labels, used only when the matching resource key holds -1, since
     * onCreateDialog checks the resource first; for example, a title set both ways shows the
     * resource.
     */
    private static final String KEY_NO_RES_TITLE = "noResTitle";
    private static final String KEY_NO_RES_MESSAGE = "noResMessage";
    private static final String KEY_NO_RES_NEUTRAL = "noResNeutral";
    private static final String KEY_NO_RES_NEGATIVE = "noResNegative";
    private static final String KEY_NO_RES_POSITIVE = "noResPositive";

    /**
     * Set by any button that closes the dialog, so onDismiss can tell a button press from other
     * dismissals, which may then be reported as negative.
     */
    private boolean buttonClicked = false;

    public static class Builder {
        /**
         * Equals BaseDialogFragment.NO_VALUE, so values left at this default are reported as
         * absent by hasIntArg.
         */
        private static final int DEFAULT_VALUE = -1;

        private int requestCode;
        private Fragment targetFragment;
        private FragmentActivity activity;

        private int titleRes = DEFAULT_VALUE;
        private int messageRes = DEFAULT_VALUE;
        private int neutralRes = DEFAULT_VALUE;
        private int negativeRes = DEFAULT_VALUE;
        private int positiveRes = DEFAULT_VALUE;
        private int emptyMessageRes = DEFAULT_VALUE;
        private CharSequence titleText;
        private CharSequence messageText;
        private CharSequence neutralText;
        private CharSequence negativeText;
        private CharSequence positiveText;

        private String editableText = null;
        private String editableTextDescription = null;
        /**
         * -1 means no length filter; any other value, even 0, becomes an InputFilter.LengthFilter,
         * and 0 would block every character.
         */
        private int letterLimit = -1;
        private boolean cancelable = true;
        /**
         * When true, closing the dialog without a button press, such as by cancelling it, calls
         * onButtonNegative.
         */
        private boolean dismissToNegative = false;

        /**
         * Each constructor sets only one of targetFragment and activity; the other stays null.
         */
        private Builder(Fragment fragment, int requestCode) {
            this.targetFragment = fragment;
            this.requestCode = requestCode;
        }

        private Builder(FragmentActivity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        public static Builder of(Fragment fragment, int requestCode) {
            return new Builder(fragment, requestCode);
        }

        public static Builder ofActivity(FragmentActivity activity, int requestCode) {
            return new Builder(activity, requestCode);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLetterLimit(int limit) {
            this.letterLimit = limit;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.messageText = message;
            return this;
        }

        public Builder setMessageRes(@StringRes int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeRes(@StringRes int negativeRes) {
            this.negativeRes = negativeRes;
            return this;
        }

        public Builder setNeutralText(CharSequence neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public Builder setNeutralRes(@StringRes int neutralRes) {
            this.neutralRes = neutralRes;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveRes(@StringRes int positiveRes) {
            this.positiveRes = positiveRes;
            return this;
        }

        public Builder setEmptyMessageRes(@StringRes int emptyMessageRes) {
            this.emptyMessageRes = emptyMessageRes;
            return this;
        }

        public Builder setDismissToNegative() {
            this.dismissToNegative = true;
            return this;
        }

        /**
         * Sets only the positive label; a negative label set earlier is kept.
         */
        public Builder setPositiveConfirm() {
            this.positiveRes = R.string.confirm;
            return this;
        }

        /**
         * Overwrites any positive and negative resource labels set earlier; plain-text labels stay
         * stored but are outranked by these resources.
         */
        public Builder setConfirmCancel() {
            this.positiveRes = R.string.confirm;
            this.negativeRes = R.string.cancel;
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            return setTitleRes(titleRes);
        }

        /**
         * An int argument picks this overload over setMessage(CharSequence), so a resource id is
         * stored as a resource and not as text.
         */
        public Builder setMessage(@StringRes int messageRes) {
            return setMessageRes(messageRes);
        }

        public Builder setPositiveButton() {
            return setPositiveConfirm();
        }

        public Builder setPositiveButton(@StringRes int positiveRes) {
            return setPositiveRes(positiveRes);
        }

        public Builder setNegativeButton(@StringRes int negativeRes) {
            return setNegativeRes(negativeRes);
        }

        public Builder setDefaultPositiveButton() {
            return setPositiveConfirm();
        }

        public Builder setDefaultButtons() {
            return setConfirmCancel();
        }

        @NonNull
        public AlertDialogFragment build() {
            // Every key is written, including -1 defaults and null texts, so onCreateDialog can
            // test each one by value instead of by presence.
            Bundle args = new Bundle();
            args.putInt(KEY_TITLE, titleRes);
            args.putInt(KEY_MESSAGE, messageRes);
            args.putInt(KEY_NEUTRAL, neutralRes);
            args.putInt(KEY_NEGATIVE, negativeRes);
            args.putInt(KEY_POSITIVE, positiveRes);
            args.putString(KEY_EDITABLE_TEXT, editableText);
            args.putString(KEY_EDITABLE_TEXT_DESCRIPTION, editableTextDescription);
            args.putCharSequence(KEY_NO_RES_MESSAGE, messageText);
            args.putCharSequence(KEY_NO_RES_TITLE, titleText);
            args.putCharSequence(KEY_NO_RES_NEUTRAL, neutralText);
            args.putCharSequence(KEY_NO_RES_NEGATIVE, negativeText);
            args.putCharSequence(KEY_NO_RES_POSITIVE, positiveText);
            args.putInt(KEY_COUNTS_OF_LIMITED_LETTER, letterLimit);
            args.putInt(KEY_EMPTY_MESSAGE, emptyMessageRes);
            args.putBoolean(KEY_CANCELABLE, cancelable);
            args.putBoolean(KEY_ENABLE_DISMISS_TO_NEGATIVE, dismissToNegative);
            // With a target fragment, the request code also travels via setTargetFragment and comes
            // back from getTargetRequestCode. The arguments keep it for the activity fallback.
            args.putInt(KEY_REQUEST_CODE, requestCode);

            AlertDialogFragment fragment = new AlertDialogFragment();
            // Builders made with ofActivity have no target, so the dialog reports to the activity
            // instead.
            if (hasTargetFragment()) {
                fragment.setTargetFragment(targetFragment, requestCode);
            }
            fragment.setArguments(args);

            return fragment;
        }

        private boolean hasTargetFragment() {
            return targetFragment != null;
        }

        public Builder setEditableText(String editableText) {
            this.editableText = editableText;
            return this;
        }

        public Builder setEditableTextDescription(String description) {
            this.editableTextDescription = description;
            return this;
        }

        /**
         * Each call builds a new fragment from the current settings, so each call produces a
         * separate dialog fragment; with no FragmentManager it returns without showing anything.
         */
        public void show() {
            AlertDialogFragment fragment = build();
            FragmentManager fm = getFragmentManager();
            if (fm == null) {
                return;
            }
            FragmentUtils.showDialogFragmentWithDefaultTag(fm, fragment);
        }

        public void showAllowingStateLoss() {
            AlertDialogFragment fragment = build();
            FragmentManager fm = getFragmentManager();
            if (fm == null) {
                return;
            }
            FragmentUtils.addDialogFragmentWithDefaultTag(fm, fragment);
        }

        /**
         * Like show, it builds a fresh fragment and does nothing without a FragmentManager; only
         * the FragmentUtils call differs.
         */
        public void showNow() {
            AlertDialogFragment fragment = build();
            FragmentManager fm = getFragmentManager();
            if (fm == null) {
                return;
            }
            FragmentUtils.addDialogFragment(fm, fragment);
        }

        /**
         * The target fragment's manager is used when there is one; it can be null while that
         * fragment is detached, which makes the show methods do nothing.
         */
        private FragmentManager getFragmentManager() {
            return hasTargetFragment()
                    ? targetFragment.getFragmentManager()
                    : activity.getSupportFragmentManager();
        }

        public Builder setTitle(CharSequence title) {
            this.titleText = title;
            return this;
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }
    }

    private int getRequestCode() {
        // Used on the activity path, including the fallback when the target is not a listener.
        return getArgs().getInt(KEY_REQUEST_CODE);
    }

    private boolean hasActivityListener() {
        return getActivity() != null && (getActivity() instanceof OnButtonClickListener);
    }

    /**
     * A target that does not implement the listener does not stop notification: the notify methods
     * then fall back to the activity.
     */
    private boolean hasTargetListener() {
        return getTargetFragment() != null && (getTargetFragment() instanceof OnButtonClickListener);
    }

    /**
     * Only one listener is called: the target fragment with getTargetRequestCode, otherwise the
     * activity with the code kept in the arguments, otherwise nobody.
     */
    private void notifyNegative() {
        if (hasTargetListener()) {
            ((OnButtonClickListener) getTargetFragment()).onButtonNegative(getTargetRequestCode());
        } else if (hasActivityListener()) {
            ((OnButtonClickListener) getActivity()).onButtonNegative(getRequestCode());
        }
    }

    private void notifyNeutral() {
        if (hasTargetListener()) {
            ((OnButtonClickListener) getTargetFragment()).onButtonNeutral(getTargetRequestCode());
        } else if (hasActivityListener()) {
            ((OnButtonClickListener) getActivity()).onButtonNeutral(getRequestCode());
        }
    }

    private void notifyPositive(@Nullable String text) {
        if (hasTargetListener()) {
            ((OnButtonClickListener) getTargetFragment()).onButtonPositive(getTargetRequestCode(), text);
        } else if (hasActivityListener()) {
            ((OnButtonClickListener) getActivity()).onButtonPositive(getRequestCode(), text);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the flag here so it is in place before the dialog is created; the default true
        // matches the builder's default.
        setCancelable(getArgs().getBoolean(KEY_CANCELABLE, true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CommonDialog);

        // The resource id wins when set; otherwise the text is used, which may be null when
        // neither was given.
        if (hasIntArg(KEY_TITLE)) {
            builder.setTitle(getArgs().getInt(KEY_TITLE));
        } else {
            builder.setTitle(getArgs().getCharSequence(KEY_NO_RES_TITLE));
        }

        if (hasIntArg(KEY_MESSAGE)) {
            builder.setMessage(getArgs().getInt(KEY_MESSAGE));
        } else {
            builder.setMessage(getArgs().getCharSequence(KEY_NO_RES_MESSAGE));
        }

        if (hasIntArg(KEY_NEUTRAL)) {
            // Neutral is the only button wired through the AlertDialog listener; negative and
            // positive get null here and are rewired in onDialogShown.
            builder.setNeutralButton(getArgs().getInt(KEY_NEUTRAL), (DialogInterface dialog, int which) -> onNeutralClicked(dialog, which));
        } else if (hasCharSequenceArg(KEY_NO_RES_NEUTRAL)) {
            builder.setNeutralButton(getArgs().getCharSequence(KEY_NO_RES_NEUTRAL), (DialogInterface dialog, int which) -> onNeutralFallbackClicked(dialog, which));
        }

        if (hasIntArg(KEY_NEGATIVE)) {
            // The real click listener is set on the Button in setupNegativeButton, replacing
            // AlertDialog's own handling so the handler decides when the dialog closes.
            builder.setNegativeButton(getArgs().getInt(KEY_NEGATIVE), null);
        } else if (hasCharSequenceArg(KEY_NO_RES_NEGATIVE)) {
            builder.setNegativeButton(getArgs().getCharSequence(KEY_NO_RES_NEGATIVE), null);
        }

        // The edit field is added only when a positive button exists, because only the positive
        // handler reads its text.
        if (hasIntArg(KEY_POSITIVE) || hasCharSequenceArg(KEY_NO_RES_POSITIVE)) {
            if (hasStringArg(KEY_EDITABLE_TEXT)) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog_edit_view, null);
                EditText editText = view.findViewById(R.id.edit_text);
                editText.setText(getArgs().getString(KEY_EDITABLE_TEXT));
                // Places the cursor after the prefilled text.
                editText.setSelection(editText.getText().length());

                if (hasStringArg(KEY_EDITABLE_TEXT_DESCRIPTION)) {
                    TextView description = view.findViewById(R.id.description);
                    // Links the description view to the field for accessibility services.
                    description.setLabelFor(R.id.edit_text);
                    description.setContentDescription(getArgs().getString(KEY_EDITABLE_TEXT_DESCRIPTION));
                }

                builder.setView(view);

                if (hasIntArg(KEY_POSITIVE)) {
                    builder.setPositiveButton(getArgs().getInt(KEY_POSITIVE), null);
                } else if (hasCharSequenceArg(KEY_NO_RES_POSITIVE)) {
                    builder.setPositiveButton(getArgs().getCharSequence(KEY_NO_RES_POSITIVE), null);
                }

                // Example: setLetterLimit(20) stores 20 and the field accepts at most 20
                // characters; the default -1 adds no filter.
                if (hasIntArg(KEY_COUNTS_OF_LIMITED_LETTER)) {
                    editText.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(getArgs().getInt(KEY_COUNTS_OF_LIMITED_LETTER))
                    });
                }

                // Runs only for the edit-field layout, after the field is filled and filtered.
                SoftKeyBoardUtils.showKeyboardWithDelayed(editText);
            } else {
                if (hasIntArg(KEY_POSITIVE)) {
                    builder.setPositiveButton(getArgs().getInt(KEY_POSITIVE), null);
                } else if (hasCharSequenceArg(KEY_NO_RES_POSITIVE)) {
                    builder.setPositiveButton(getArgs().getCharSequence(KEY_NO_RES_POSITIVE), null);
                }
            }
        }

        AlertDialog dialog = builder.create();
        // The buttons are wired in the show listener because the handlers need the built dialog
        // and its Button views.
        dialog.setOnShowListener(di -> onDialogShown(dialog, di));

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard whenever the dialog's view goes away, covering dismissals that skip
        // the button handlers.
        SoftKeyBoardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Negative is reported only for dismissals no button caused; a negative click sets
        // buttonClicked first, so it is not reported twice.
        if (shouldDismissToNegative()) {
            notifyNegative();
        }

        super.onDismiss(dialog);
    }

    private void onNeutralClicked(DialogInterface dialog, int which) {
        buttonClicked = true;
        notifyNeutral();
        dismiss();
    }

    private void onNeutralFallbackClicked(DialogInterface dialog, int which) {
        buttonClicked = true;
        notifyNeutral();
        dismiss();
    }

    private void onDialogShown(AlertDialog dialog, DialogInterface dialogInterface) {

        // Positive is wired before negative; each call returns early when its button was not
        // configured.
        setupPositiveButton(dialog);
        setupNegativeButton(dialog);
    }

    private void onNegativeClicked(AlertDialog dialog, View v) {
        buttonClicked = true;
        if (hasStringArg(KEY_EDITABLE_TEXT)) {
            // Looked up from the dialog since the field lives in its custom view; a null result
            // just skips hiding the keyboard.
            EditText editText = dialog.findViewById(R.id.edit_text);
            if (editText != null) {
                SoftKeyBoardUtils.hideKeyboard(editText);
            }
        }

        notifyNegative();
        dismiss();
    }

    private void onPositiveClicked(AlertDialog dialog, View v) {
        // With an edit field, blank input keeps the dialog open: buttonClicked stays false, a
        // toast is shown and nothing is reported.
        if (hasStringArg(KEY_EDITABLE_TEXT)) {
            EditText editText = dialog.findViewById(R.id.edit_text);
            // A missing field or text leaves the dialog open without reporting anything.
            if (editText == null) {
                return;
            }

            Editable editable = editText.getText();
            if (editable == null) {
                return;
            }

            String value = editable.toString();
            SoftKeyBoardUtils.hideKeyboard(editText);
            // isBlank treats whitespace-only text as empty, so three spaces show the toast; the
            // empty-message resource from the builder is used when set, else the default text.
            if (value.isBlank()) {
                int defaultMessage = R.string.todo_alert_empty_content;
                int message = hasIntArg(KEY_EMPTY_MESSAGE)
                        ? getArgs().getInt(KEY_EMPTY_MESSAGE)
                        : defaultMessage;

                AppToast.show(message);
            } else {
                buttonClicked = true;
                // Reports the text as typed, including any leading or trailing spaces.
                notifyPositive(value);
                dismiss();
            }
        } else {
            buttonClicked = true;
            // Without an edit field the listener gets null text.
            notifyPositive(null);
            dismiss();
        }
    }

    private boolean shouldDismissToNegative() {
        boolean enabled = getArgs().getBoolean(KEY_ENABLE_DISMISS_TO_NEGATIVE, false);
        return !buttonClicked && enabled;
    }

    private void setupNegativeButton(AlertDialog dialog) {
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Returns before styling when no negative label was set, leaving that button as
        // AlertDialog made it.
        if (!hasIntArg(KEY_NEGATIVE) && !hasCharSequenceArg(KEY_NO_RES_NEGATIVE)) {
            return;
        }

        negative.setTextColor(ThemeResourceUtils.getColor(getContext(), R.color.theme_date));
        negative.setOnClickListener(v -> onNegativeClicked(dialog, v));
    }

    private void setupPositiveButton(AlertDialog dialog) {
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (!hasIntArg(KEY_POSITIVE) && !hasCharSequenceArg(KEY_NO_RES_POSITIVE)) {
            return;
        }

        positive.setTextColor(ThemeResourceUtils.getColor(getContext(), R.color.theme_date));
        positive.setOnClickListener(v -> onPositiveClicked(dialog, v));
    }

    /**
     * Implemented by the target fragment or the activity; requestCode tells apart several dialogs
     * shown by one host, and text is null unless an edit field was shown.
     */
    public interface OnButtonClickListener {
        void onButtonPositive(int requestCode, @Nullable String text);

        void onButtonNeutral(int requestCode);

        void onButtonNegative(int requestCode);
    }
}
