/*
 * Offers two builders that show an ItemPickerDialogFragment for a list of items, hosted by either
 * a fragment or an activity. The inner Basic and SingleChoice builders are non-static, so they
 * share the outer picker's host and request code. Each show call packs its fields into an
 * arguments bundle, sets the target fragment when there is one, and shows the dialog through the
 * host's fragment manager. Basic also hands its item, confirm and cancel listeners straight to the
 * dialog, while SingleChoice returns the shown dialog instead.
 */
package com.nhn.android.calendar.ui.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.ui.support.FragmentUtils;

public class ItemPicker {
    /**
     * Made through ofFragment or ofActivity, exactly one of fragment and activity is non-null, and
     * the fragment is checked first everywhere.
     */
    @Nullable
    private final Fragment fragment;
    private final int requestCode;
    @Nullable
    private final FragmentActivity activity;

    public class Basic {
        @StringRes
        private int titleResId;
        @StyleRes
        private int styleResId;
        private CharSequence[] items;
        private boolean cancelListenerEnabled;
        private ItemPickerDialogFragment.OnItemClickListener itemClickListener;
        private ItemPickerDialogFragment.OnConfirmClickListener confirmClickListener;
        private ItemPickerDialogFragment.OnCancelListener cancelListener;

        /**
         * Only the listeners that were set are passed on. The target is attached before showing so
         * a fragment host can match the result by request code.
         */
        public void show() {
            Bundle args = new Bundle();
            args.putInt("title", titleResId);
            args.putInt("style", styleResId);
            args.putCharSequenceArray("items", items);
            args.putInt("requestCode", requestCode);
            args.putBoolean("cancel_listener", cancelListenerEnabled);

            ItemPickerDialogFragment dialogFragment = new ItemPickerDialogFragment();
            dialogFragment.setArguments(args);
            if (itemClickListener != null) {
                dialogFragment.setItemClickListener(itemClickListener);
            }
            if (confirmClickListener != null) {
                dialogFragment.setConfirmListener(confirmClickListener);
            }
            if (cancelListener != null) {
                dialogFragment.setCancelListener(cancelListener);
            }
            attachTarget(dialogFragment);
            FragmentUtils.showDialogWithTagIfAbsent(resolveFragmentManager(), dialogFragment);
        }

        public Basic setItems(CharSequence[] items) {
            this.items = items;
            return this;
        }

        public Basic setTitleResId(@StringRes int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        /**
         * Setting a listener also turns the cancel flag on; only a later
         * setCancelListenerEnabled(false) clears it.
         */
        public Basic setCancelListener(ItemPickerDialogFragment.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            setCancelListenerEnabled(true);
            return this;
        }

        public Basic setConfirmClickListener(ItemPickerDialogFragment.OnConfirmClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        public Basic setItemClickListener(ItemPickerDialogFragment.OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Basic setCancelListenerEnabled(boolean cancelListenerEnabled) {
            this.cancelListenerEnabled = cancelListenerEnabled;
            return this;
        }
    }

    public ItemPicker(@Nullable Fragment fragment, int requestCode, @Nullable FragmentActivity activity) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.activity = activity;
    }

    /**
     * Uses the fragment's own manager, the one it was added to, rather than its child manager;
     * otherwise the activity's support manager.
     */
    private FragmentManager resolveFragmentManager() {
        return fragment != null ? fragment.getFragmentManager() : activity.getSupportFragmentManager();
    }

    /**
     * An activity host gets no target, so there the request code travels only inside the
     * arguments.
     */
    private void attachTarget(ItemPickerDialogFragment dialogFragment) {
        if (fragment == null) {
            return;
        }
        dialogFragment.setTargetFragment(fragment, requestCode);
    }

    @NonNull
    public static ItemPicker ofFragment(Fragment fragment, int requestCode) {
        return new ItemPicker(fragment, requestCode, null);
    }

    @NonNull
    public static ItemPicker ofActivity(FragmentActivity activity, int requestCode) {
        return new ItemPicker(null, requestCode, activity);
    }

    /**
     * Unlike Basic, this builder takes no listeners and returns the dialog from show so the caller
     * can wire it up.
     */
    public class SingleChoice {
        @StringRes
        private int titleResId;
        @StyleRes
        private int styleResId;
        private CharSequence[] items;
        /**
         * Stays 0 unless set, and is passed as is under the checkedItems key.
         */
        private int checkedIndex;
        private boolean negativeVisible;
        private boolean positiveVisible;

        public DialogFragment show() {
            Bundle args = new Bundle();
            args.putInt("title", titleResId);
            args.putInt("style", styleResId);
            args.putCharSequenceArray("items", items);
            args.putInt("checkedItems", checkedIndex);
            args.putBoolean("negativeVisible", negativeVisible);
            args.putBoolean("positiveVisible", positiveVisible);
            args.putInt("requestCode", requestCode);

            // This local named fragment shadows the outer field, but attachTarget still reads the
            // outer one.
            ItemPickerDialogFragment fragment = new ItemPickerDialogFragment();
            fragment.setArguments(args);
            attachTarget(fragment);
            FragmentUtils.showDialogWithTagIfAbsent(resolveFragmentManager(), fragment);
            return fragment;
        }

        public SingleChoice setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public SingleChoice setItems(CharSequence[] items) {
            this.items = items;
            return this;
        }

        public SingleChoice setNegativeVisible(boolean negativeVisible) {
            this.negativeVisible = negativeVisible;
            return this;
        }

        public SingleChoice setPositiveVisible(boolean positiveVisible) {
            this.positiveVisible = positiveVisible;
            return this;
        }

        public SingleChoice setStyleResId(@StyleRes int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        public SingleChoice setTitleResId(@StringRes int titleResId) {
            this.titleResId = titleResId;
            return this;
        }
    }

    public Basic createBasic() {
        return new Basic();
    }

    public SingleChoice createSingleChoice() {
        return new SingleChoice();
    }
}
