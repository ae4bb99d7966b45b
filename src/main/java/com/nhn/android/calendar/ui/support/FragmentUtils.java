/*
 * Static helpers that add or replace fragments in a container, or show dialogs. Most of them key
 * each fragment by a tag built by getFragmentTag and skip the work when findFragmentByTag already
 * finds that tag. The helpers differ in whether the change goes on the back stack and whether they
 * use commit or commitAllowingStateLoss. commit throws once the host has saved its state;
 * commitAllowingStateLoss runs anyway but can be lost on restore.
 */
package com.nhn.android.calendar.ui.support;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Every helper except showDialog returns without changes when findFragmentByTag yields a fragment for the tag, so
 * repeated calls add nothing twice.
 */
public class FragmentUtils {

	/**
	 * Added to the back stack, so a back press removes the fragment again.
	 */
	public static void addFragmentIfAbsent(FragmentManager fm, @IdRes int containerId, Fragment fragment) {
		String tag = getFragmentTag(fragment);
		Fragment f = fm.findFragmentByTag(tag);
		if (f != null) {
			return;
		}

		fm.beginTransaction().add(containerId, fragment, tag)
			.addToBackStack(null)
			.commit();
	}

	/**
	 * Same as addFragmentIfAbsent except for commitAllowingStateLoss, so it can run after state is
	 * saved; the transaction is still scheduled rather than run at once.
	 */
	public static void addFragmentNowIfAbsent(FragmentManager fm, @IdRes int containerId, Fragment fragment) {
		String tag = getFragmentTag(fragment);
		Fragment f = fm.findFragmentByTag(tag);
		if (f != null) {
			return;
		}

		fm.beginTransaction().add(containerId, fragment, tag)
			.addToBackStack(null)
			.commitAllowingStateLoss();
	}

	/**
	 * Uses the computed tag, with no back-stack entry and with state loss allowed.
	 */
	public static void replaceFragment(FragmentManager fm, @IdRes int containerId, Fragment fragment) {
		replaceFragmentWithTagIfAbsent(fm, containerId, fragment, getFragmentTag(fragment));
	}

	public static void replaceFragmentWithTagIfAbsent(FragmentManager fm, @IdRes int containerId, Fragment fragment, String name) {
		Fragment f = fm.findFragmentByTag(name);
		if (f != null) {
			return;
		}

		// replace removes whatever sits in the container before adding; with no back-stack entry,
		// back does not bring the old fragment back.
		fm.beginTransaction().replace(containerId, fragment, name).commitAllowingStateLoss();
	}

	public static boolean hasFragmentWithTag(FragmentManager fm, String tag) {
		Fragment f = fm.findFragmentByTag(tag);
		return (f != null);
	}

	/**
	 * Looks up the bare simple name, so it does not find fragments tagged by getFragmentTag with a
	 * request-code suffix.
	 */
	public static boolean hasFragmentOfClass(FragmentManager fm, Class<? extends Fragment> clazz) {
		String tag = clazz.getSimpleName();
		Fragment f = fm.findFragmentByTag(tag);

		return (f != null);
	}


	/**
	 * A fresh Bundle is not attached to f; changes to it reach the fragment only if the caller
	 * passes it to setArguments.
	 */
	public static Bundle getArgumentsOrNew(Fragment f) {
		if (f.getArguments() == null) {
			return new Bundle();
		} else {
			return f.getArguments();
		}
	}

	/**
	 * Unlike replaceFragment, this adds a back-stack entry and uses plain commit.
	 */
	public static void replaceFragmentIfAbsent(FragmentManager fm, @IdRes int containerId, Fragment fragment) {
		String tag = getFragmentTag(fragment);
		Fragment f = fm.findFragmentByTag(tag);
		if (f != null) {
			return;
		}

		fm.beginTransaction().replace(containerId, fragment, tag)
			.addToBackStack(null)
			.commit();
	}

	public static void replaceFragmentWithAnimation(FragmentManager fm, @IdRes int containerId, Fragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim) {
		String tag = getFragmentTag(fragment);
		Fragment f = fm.findFragmentByTag(tag);
		if (f != null) {
			return;
		}

		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		// Custom animations apply only to operations added after this call, so it must come before
		// replace.
		fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
		fragmentTransaction.replace(containerId, fragment, tag)
			.commitAllowingStateLoss();
	}

	public static void replaceFragmentWithTagAndAnimation(FragmentManager fm, @IdRes int containerId, Fragment fragment, String tag, @AnimRes int enterAnim, @AnimRes int exitAnim) {
		Fragment f = fm.findFragmentByTag(tag);
		if (f != null) {
			return;
		}

		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
		fragmentTransaction.replace(containerId, fragment, tag)
			.commitAllowingStateLoss();
	}

	public static void addFragmentWithTag(FragmentManager fm, @IdRes int containerId, Fragment fragment) {
		// Despite the add wording, the delegate performs replace with plain commit and no
		// back-stack entry.
		addFragmentWithTagIfAbsent(fm, containerId, fragment, getFragmentTag(fragment));
	}

	public static void addFragmentWithTagIfAbsent(FragmentManager fm, @IdRes int containerId, Fragment fragment, String name) {
		Fragment f = fm.findFragmentByTag(name);
		if (f != null) {
			return;
		}

		fm.beginTransaction().replace(containerId, fragment, name).commit();
	}

	/**
	 * There is no findFragmentByTag check here, unlike showDialogIfAbsent; each call runs a new transaction.
	 */
	public static void showDialog(@NonNull FragmentManager fm, DialogFragment fragment) {
		// The tag is the bare class name, without the request-code suffix that getFragmentTag
		// adds.
		String tag = fragment.getClass().getSimpleName();
		FragmentTransaction ft = fm.beginTransaction();
		// Adding with no container id attaches the dialog fragment without placing a view in the
		// layout.
		ft.add(fragment, tag);
		ft.commitAllowingStateLoss();
	}

	public static void showDialogIfAbsent(@NonNull FragmentManager fm, DialogFragment fragment) {
		String tag = fragment.getClass().getSimpleName();
		Fragment f = fm.findFragmentByTag(tag);
		if (f != null) {
			return;
		}

		FragmentTransaction ft = fm.beginTransaction();
		ft.add(fragment, tag);
		ft.commitAllowingStateLoss();
	}

	public static void showDialogWithTagIfAbsent(FragmentManager fm, DialogFragment fragment) {
		String tag = getFragmentTag(fragment);
		Fragment f = fm.findFragmentByTag(tag);
		if (f != null) {
			return;
		}

		// DialogFragment.show commits with plain commit, so unlike showDialogIfAbsent this throws
		// if called after the state is saved.
		fragment.show(fm, tag);
	}

	/**
	 * Example: class EditDialog with target request code 3 gives "EditDialog_3"; with code 0 or
	 * less it stays "EditDialog". Instances of one class with different request codes therefore
	 * get separate tags.
	 */
	private static String getFragmentTag(Fragment fragment) {
		String tag = fragment.getClass().getSimpleName();
		if (fragment.getTargetRequestCode() > 0) {
			tag += "_" + fragment.getTargetRequestCode();
		}
		return tag;
	}
}
