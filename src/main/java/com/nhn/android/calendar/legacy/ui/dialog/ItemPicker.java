/*
 * Builds and shows ItemPickerDialogFragment instances for a host that is either a fragment or an
 * activity. The outer object holds the host and a request code, and basic() and singleChoice()
 * return inner builders that read those fields. Each builder gathers settings through chained
 * setters and packs them into a Bundle under fixed string keys, together with the request code. It
 * then creates the dialog, sets a target fragment only when the host is a fragment, and shows the
 * dialog through FragmentUtils on the host's fragment manager. Basic also passes listener objects
 * straight to the dialog, while SingleChoice returns the dialog after showing it.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;

public class ItemPicker {
    /**
     * Written into every dialog's arguments under "requestCode", and also used as the
     * target-fragment request code for fragment hosts.
     */
    private final int requestCode;
    /**
     * The factories set exactly one of fragment or activity. At least one must be non-null,
     * because resolveFragmentManager falls back to activity without checking it.
     */
    @Nullable
    private final Fragment fragment;
    @Nullable
    private final FragmentActivity activity;

    public ItemPicker(@Nullable final Fragment fragment, final int requestCode, @Nullable final FragmentActivity activity) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.activity = activity;
    }

    /**
     * A fragment host takes precedence. Its getFragmentManager() is the manager the fragment is
     * attached to, so the dialog is shown beside that fragment rather than in the activity's own
     * manager.
     */
    private FragmentManager resolveFragmentManager() {
        if (fragment != null) {
            return fragment.getFragmentManager();
        }
        return activity.getSupportFragmentManager();
    }

    /**
     * Only fragment hosts get a target fragment. For activity hosts the dialog carries the request
     * code only in its arguments.
     */
    private void applyTargetFragment(final ItemPickerDialogFragment fragment) {
        if (this.fragment == null) return;

        fragment.setTargetFragment(this.fragment, requestCode);
    }

    @NonNull
    public static ItemPicker ofFragment(final Fragment fragment, final int requestCode) {
        return new ItemPicker(fragment, requestCode, null);
    }

    @NonNull
    public static ItemPicker ofActivity(final FragmentActivity activity, final int requestCode) {
        return new ItemPicker(null, requestCode, activity);
    }

    /**
     * Each call returns a new builder, because Basic is an inner class bound to this picker's host
     * and request code; settings are not shared between builders.
     */
    public Basic basic() {
        return new Basic();
    }

    public SingleChoice singleChoice() {
        return new SingleChoice();
    }

    public class Basic {
        @StringRes
        private int titleRes;
        @StyleRes
        private int styleRes;
        private CharSequence[] items;
        private ItemPickerDialogFragment.OnConfirmClickListener confirmClickListener;
        private ItemPickerDialogFragment.OnCancelListener cancelListener;
        private ItemPickerDialogFragment.OnItemClickListener itemClickListener;
        /**
         * Stored as the "cancel_listener" argument. It is separate from whether a cancel listener
         * object is actually attached.
         */
        private boolean cancelListenerEnabled;

        public Basic setTitle(@StringRes final int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Basic setItems(final CharSequence[] items) {
            this.items = items;
            return this;
        }

        /**
         * Setting a listener also turns the flag on. A later setCancelListenerEnabled(false)
         * clears the flag but keeps the listener, so call order decides the final value.
         */
        public Basic setCancelListener(final ItemPickerDialogFragment.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            setCancelListenerEnabled(true);
            return this;
        }

        public Basic setConfirmClickListener(final ItemPickerDialogFragment.OnConfirmClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        public Basic setItemClickListener(final ItemPickerDialogFragment.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Basic setCancelListenerEnabled(boolean cancelListenerEnabled) {
            this.cancelListenerEnabled = cancelListenerEnabled;
            return this;
        }

        /**
         * The argument keys written here are the names the dialog reads. Calling show twice
         * creates and shows two separate dialogs from the same settings.
         */
        public void show() {
            Bundle args = new Bundle();
            args.putInt("title", titleRes);
            args.putInt("style", styleRes);
            args.putCharSequenceArray("items", items);
            args.putInt("requestCode", requestCode);
            args.putBoolean("cancel_listener", cancelListenerEnabled);

            ItemPickerDialogFragment dialog = new ItemPickerDialogFragment();
            dialog.setArguments(args);

            // Listeners are attached only when set, so a null listener is never passed to the
            // dialog.
            if (itemClickListener != null) {
                dialog.setItemClickListener(itemClickListener);
            }
            if (confirmClickListener != null) {
                dialog.setConfirmClickListener(confirmClickListener);
            }

            if (cancelListener != null) {
                dialog.setCancelListener(cancelListener);
            }

            // The target must be set before the dialog is handed to the fragment manager.
            applyTargetFragment(dialog);
            FragmentUtils.showDialogFragmentWithDefaultTag(resolveFragmentManager(), dialog);
        }

        /**
         * Builds the same arguments and listeners as show(), but uses the caller's tag so the
         * dialog can later be looked up by that tag.
         */
        public void showWithTag(final String tag) {
            Bundle args = new Bundle();
            args.putInt("title", titleRes);
            args.putInt("style", styleRes);
            args.putCharSequenceArray("items", items);
            args.putInt("requestCode", requestCode);
            args.putBoolean("cancel_listener", cancelListenerEnabled);

            ItemPickerDialogFragment dialog = new ItemPickerDialogFragment();
            dialog.setArguments(args);

            if (itemClickListener != null) {
                dialog.setItemClickListener(itemClickListener);
            }
            if (confirmClickListener != null) {
                dialog.setConfirmClickListener(confirmClickListener);
            }

            if (cancelListener != null) {
                dialog.setCancelListener(cancelListener);
            }

            applyTargetFragment(dialog);
            FragmentUtils.showDialogFragmentWithTag(resolveFragmentManager(), dialog, tag);
        }
    }

    /**
     * Unlike Basic, it attaches no listeners. The only link back to the host is the request code
     * and, for fragment hosts, the target fragment.
     */
    public class SingleChoice {
        @StringRes
        private int titleRes;
        @StyleRes
        private int styleRes;
        private CharSequence[] items;
        /**
         * Sent as "checkedItems"; it stays 0 when never set.
         */
        private int checkedItems;
        /**
         * Both visibility flags default to false when not set.
         */
        private boolean negativeVisible;
        private boolean positiveVisible;

        public SingleChoice setTitle(@StringRes final int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public SingleChoice setStyle(@StyleRes final int styleRes) {
            this.styleRes = styleRes;
            return this;
        }
        
        public SingleChoice setItems(final CharSequence[] items) {
            this.items = items;
            return this;
        }

        public SingleChoice setCheckedItems(final int checkedItems) {
            this.checkedItems = checkedItems;
            return this;
        }

        public SingleChoice setNegativeVisible(final boolean negativeVisible) {
            this.negativeVisible = negativeVisible;
            return this;
        }

        public SingleChoice setPositiveVisible(final boolean positiveVisible) {
            this.positiveVisible = positiveVisible;
            return this;
        }

        /**
         * Despite its name, build() also shows the dialog before returning it, so a second call
         * shows a second dialog.
         */
        public DialogFragment build() {
            Bundle args = new Bundle();
            args.putInt("title", titleRes);
            args.putInt("style", styleRes);
            args.putCharSequenceArray("items", items);
            args.putInt("checkedItems", checkedItems);
            args.putBoolean("negativeVisible", negativeVisible);
            args.putBoolean("positiveVisible", positiveVisible);
            args.putInt("requestCode", requestCode);

            ItemPickerDialogFragment dialog = new ItemPickerDialogFragment();
            dialog.setArguments(args);

            applyTargetFragment(dialog);
            FragmentUtils.showDialogFragmentWithDefaultTag(resolveFragmentManager(), dialog);

            return dialog;
        }
    }
}
