/*
 * Builds dialogs and item pickers bound to either a fragment or an activity, plus a request code.
 * Each private constructor sets exactly one of the two hosts. The create methods pass that host
 * and code on to AlertDialogFragment.Builder or ItemPicker, so results reach the right receiver.
 */
package com.nhn.android.calendar.ui.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;

public class DialogFactory {
    private FragmentActivity activity;
    private Fragment fragment;
    private final int requestCode;

    private DialogFactory(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    private DialogFactory(FragmentActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * The fragment wins when it is set; otherwise the activity given to ofActivity is used.
     */
    private ItemPicker createItemPicker() {
        return fragment != null ? ItemPicker.ofFragment(fragment, requestCode)
                : ItemPicker.ofActivity(activity, requestCode);
    }

    @NonNull
    public static DialogFactory ofFragment(Fragment fragment, int requestCode) {
        return new DialogFactory(fragment, requestCode);
    }

    public static DialogFactory ofActivity(FragmentActivity activity, int requestCode) {
        return new DialogFactory(activity, requestCode);
    }

    /**
     * Title, message and all three buttons are preset here, and only the fragment field is passed
     * to the builder.
     */
    public AlertDialogFragment.Builder createDeleteDialog() {
        return AlertDialogFragment.Builder.ofFragment(fragment, requestCode)
                                          .setTitleResId(R.string.delete)
                                          .setMessageResId(R.string.external_account_remove_msg)
                                          .setNeutralResId(R.string.cancel)
                                          .setNegativeResId(R.string.external_account_move_to_remove)
                                          .setPositiveResId(R.string.external_account_direct_remove);
    }

    /**
     * Tests the fragment the opposite way from createItemPicker but with the same outcome: a
     * fragment host when one was given, else the activity.
     */
    public AlertDialogFragment.Builder createBuilder() {
        return fragment == null
                ? AlertDialogFragment.Builder.ofActivity(activity, requestCode)
                : AlertDialogFragment.Builder.ofFragment(fragment, requestCode);
    }

    public ItemPicker.Basic createBasicPicker() {
        return createItemPicker().createBasic();
    }

    public ItemPicker.SingleChoice createSingleChoicePicker() {
        return createItemPicker().createSingleChoice();
    }
}
