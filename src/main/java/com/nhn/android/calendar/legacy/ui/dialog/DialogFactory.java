/*
 * Holds a host, either a fragment or an activity, together with a request code, and hands both to
 * the alert dialog builder or the item picker, so every dialog it makes reports back to the same
 * host with the same code. The fragment path is taken whenever a fragment was given; builders come
 * back unshown so callers can change them before showing.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nhn.android.calendar.legacy.ui.R;

public class DialogFactory {

    private int requestCode;
    private Fragment fragment;
    private FragmentActivity activity;

    /**
     * Each constructor leaves the other host field null.
     */
    private DialogFactory(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    private DialogFactory(FragmentActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @NonNull
    public static DialogFactory ofFragment(Fragment fragment, int requestCode) {
        return new DialogFactory(fragment, requestCode);
    }

    public static DialogFactory ofActivity(FragmentActivity activity, int requestCode) {
        return new DialogFactory(activity, requestCode);
    }

    /**
     * Checks fragment first, the same rule createDialogBuilder uses, so pickers and alerts from
     * one factory share a host.
     */
    private ItemPicker createItemPicker() {
        if (fragment != null) {
            return ItemPicker.ofFragment(fragment, requestCode);
        }
        return ItemPicker.ofActivity(activity, requestCode);
    }

    /**
     * Uses the fragment when given, else the activity. Neutral is the cancel choice. Negative and
     * positive are the two removal choices, reported via onButtonNegative and onButtonPositive.
     */
    public AlertDialogFragment.Builder createDeleteDialog() {
        // Each setter stores a resource id; the builder is returned unshown, so the caller still
        // calls show or adds settings.
        return createDialogBuilder()
                .setTitleRes(R.string.delete)
                .setMessageRes(R.string.external_account_remove_msg)
                .setNeutralRes(R.string.cancel)
                .setNegativeRes(R.string.external_account_move_to_remove)
                .setPositiveRes(R.string.external_account_direct_remove);
    }

    public AlertDialogFragment.Builder createDialogBuilder() {
        if (fragment == null) {
            return AlertDialogFragment.Builder.ofActivity(activity, requestCode);
        }
        return AlertDialogFragment.Builder.of(fragment, requestCode);
    }

    public ItemPicker.Basic createBasicItemPicker() {
        return createItemPicker().basic();
    }

    public ItemPicker.SingleChoice createSingleChoicePicker() {
        return createItemPicker().singleChoice();
    }
}
