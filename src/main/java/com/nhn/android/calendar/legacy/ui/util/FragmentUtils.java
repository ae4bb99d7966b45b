/*
 * Wraps FragmentManager transactions so that most adds, replaces and dialog shows are skipped when
 * a fragment with the same tag is already found. Default tags come from getFragmentTag: the
 * fragment's simple class name, plus "_" and the target request code when that code is positive,
 * so instances of one class with different request codes get different tags. The methods differ in
 * add versus replace, whether the back stack is used, custom animations, and commit versus
 * commitAllowingStateLoss. findFragmentByTag sees only executed transactions, and commits run
 * asynchronously, so two calls in quick succession can both pass the check.
 */
package com.nhn.android.calendar.legacy.ui.util;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * Uses add, so existing fragments in the container stay, and pushes the transaction onto the
     * back stack. commitAllowingStateLoss avoids an exception after state is saved, but the change
     * can then be lost on restore.
     */
    public static void addFragmentIfAbsent(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId, @NonNull Fragment fragment) {
        final String tag = getFragmentTag(fragment);

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        fragmentManager.beginTransaction()
                .add(containerViewId, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * The work goes through addFragmentWithTag, which replaces the container contents and does not
     * touch the back stack.
     */
    public static void addFragmentWithDefaultTag(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId, @NonNull Fragment fragment) {
        addFragmentWithTag(fragmentManager, containerViewId, fragment, getFragmentTag(fragment));
    }

    public static void addFragmentWithTag(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId, @NonNull Fragment fragment, String tag) {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        // replace removes whatever is in the container; with no back stack entry, Back does not
        // bring the removed fragments back.
        fragmentManager.beginTransaction()
                .replace(containerViewId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Matches only the plain simple class name, so a fragment tagged with a "_<requestCode>"
     * suffix by getFragmentTag is not found here.
     */
    public static boolean isFragmentAddedByClass(@NonNull FragmentManager fragmentManager, @NonNull Class<? extends Fragment> fragmentClass) {
        return fragmentManager.findFragmentByTag(fragmentClass.getSimpleName()) != null;
    }

    public static boolean isFragmentAddedByTag(@NonNull FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag) != null;
    }

    @NonNull
    public static Bundle getFragmentArguments(@NonNull Fragment fragment) {
        // When there are no arguments, a new empty Bundle is returned; writing into it does not
        // attach it to the fragment.
        if (fragment.getArguments() == null) {
            return new Bundle();
        }

        return fragment.getArguments();
    }

    public static void replaceFragment(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId, @NonNull Fragment fragment) {
        final String tag = getFragmentTag(fragment);

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        // Plain commit() throws IllegalStateException if called after the host has saved its
        // state, unlike the other helpers in this class.
        fragmentManager.beginTransaction()
                .replace(containerViewId, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    public static void addFragmentWithAnimation(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId,
                                                @NonNull Fragment fragment, @AnimRes int enter, @AnimRes int exit) {
        final String tag = getFragmentTag(fragment);

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Custom animations apply only to operations added after this call, so it must come before
        // replace; the two-argument form sets no pop animations.
        fragmentTransaction.setCustomAnimations(enter, exit);
        fragmentTransaction.replace(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

    public static void addFragmentWithAnimators(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId,
                                                @NonNull Fragment fragment,
                                                @AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit,
                                                @AnimRes @AnimatorRes int popEnter, @AnimRes @AnimatorRes int popExit) {
        final String tag = getFragmentTag(fragment);

        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The four-argument form also sets the animations used when this back stack entry is
        // popped.
        fragmentTransaction.setCustomAnimations(enter, exit, popEnter, popExit);
        fragmentTransaction.replace(containerViewId, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public static void addFragmentWithTagAndAnimation(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId,
                                                      @NonNull Fragment fragment, String tag, @AnimRes int enter, @AnimRes int exit) {
        // Same skip-if-present rule, but the caller supplies the tag, so it must be unique for
        // each fragment meant to coexist.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(enter, exit);
        fragmentTransaction.replace(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

    public static void addFragmentWithTagAndAnimators(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId,
                                                      @NonNull Fragment fragment, String tag,
                                                      @AnimRes @AnimatorRes int enter, @AnimRes @AnimatorRes int exit,
                                                      @AnimRes @AnimatorRes int popEnter, @AnimRes @AnimatorRes int popExit) {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(enter, exit, popEnter, popExit);
        fragmentTransaction.replace(containerViewId, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public static void replaceFragmentWithDefaultTag(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId, @NonNull Fragment fragment) {
        replaceFragmentWithTag(fragmentManager, containerViewId, fragment, getFragmentTag(fragment));
    }

    /**
     * Like replaceFragment, but with a caller-supplied tag and no back stack entry.
     */
    public static void replaceFragmentWithTag(@NonNull FragmentManager fragmentManager, @IdRes int containerViewId, @NonNull Fragment fragment, String tag) {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        fragmentManager.beginTransaction()
                .replace(containerViewId, fragment, tag)
                .commit();
    }

    public static void addDialogFragment(@NonNull FragmentManager fragmentManager, DialogFragment dialogFragment) {
        // No existing-tag check here: each call adds another dialog under the same class-name tag.
        final String tag = dialogFragment.getClass().getSimpleName();

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialogFragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void addDialogFragmentWithDefaultTag(@NonNull FragmentManager fragmentManager, DialogFragment dialogFragment) {
        // The tag is the simple class name without the request-code suffix, unlike the default
        // used by showDialogFragmentWithDefaultTag.
        addDialogFragmentWithTag(fragmentManager, dialogFragment, dialogFragment.getClass().getSimpleName());
    }

    public static void addDialogFragmentWithTag(@NonNull FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(dialogFragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showDialogFragmentWithDefaultTag(@NonNull FragmentManager fragmentManager, @NonNull DialogFragment dialogFragment) {
        showDialogFragmentWithTag(fragmentManager, dialogFragment, getFragmentTag(dialogFragment));
    }

    public static void showDialogFragmentWithTag(@NonNull FragmentManager fragmentManager, @NonNull DialogFragment dialogFragment, String tag) {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }

        // DialogFragment.show commits its own transaction with plain commit(), so it throws if the
        // FragmentManager has already saved state.
        dialogFragment.show(fragmentManager, tag);
    }

    private static String getFragmentTag(@NonNull Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();

        // Example: a MyFragment with target request code 3 gets "MyFragment_3"; with 0 or a
        // negative code it gets "MyFragment".
        if (fragment.getTargetRequestCode() > 0) {
            tag += ("_" + fragment.getTargetRequestCode());
        }

        return tag;
    }

}
