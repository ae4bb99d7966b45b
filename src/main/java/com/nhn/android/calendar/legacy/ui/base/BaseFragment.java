/*
 * The lifecycle drives this class: onAttach keeps the host activity, and onCreate registers the
 * back callback with this fragment as lifecycle owner. onResume reports the screen unless
 * getNdsScreen is NONE, and onDestroyView clears the presenter's disposables. When a press is
 * passed on, callActivityBackPressed disables the callback around a replay on the activity's
 * dispatcher. The child helpers work on this fragment's own child manager.
 */
package com.nhn.android.calendar.legacy.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.core.mobile.model.permission.AppPermission;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.permission.PermissionAllowTask;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Base of the app's fragments: NDS screen reporting, a presenter whose work ends with the view, and
 * a back press callback that asks consumeBackPressed before passing the press on.
 */
@AndroidEntryPoint
public class BaseFragment extends Hilt_BaseFragment {

    /**
     * Hilt sets this when the fragment attaches; it is public so the injector can write it.
     */
    @Inject
    public Settings settings;

    /**
     * Subclasses give this through setPresenter; while it is null, onDestroyView clears nothing.
     */
    private BasePresenter presenter;

    /**
     * Kept from attach, so the activity is still reachable after a back press has popped this
     * fragment.
     */
    private FragmentActivity hostActivity;

    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (!consumeBackPressed()) {
                callActivityBackPressed();
            }
        }
    };

    private void reportNdsScreen() {
        if (getNdsScreen() == NdsEvents.Screen.NONE) {
            return;
        }
        Nds.sendScreen(getNdsScreen());
    }

    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.NONE;
    }

    /**
     * Returns true when the fragment handled the back press; false passes it on.
     */
    public boolean consumeBackPressed() {
        return false;
    }

    /**
     * Passes the back press on to the next handler, skipping this fragment's own callback.
     */
    public void callActivityBackPressed() {
        if (getActivity() == null) {
            return;
        }
        // Without disabling, the dispatcher would hand the press back to this same callback and
        // loop. Re-enabling afterwards lets the next press reach the fragment again.
        backPressedCallback.setEnabled(false);
        getActivity().getOnBackPressedDispatcher().onBackPressed();
        backPressedCallback.setEnabled(true);
    }

    public void popBackStack() {
        // getParentFragmentManager throws IllegalStateException when the fragment is not attached.
        popFragmentBackStack(getParentFragmentManager());
    }

    public void popFragmentBackStack(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        // An empty back stack is left alone, and popBackStack is queued to run asynchronously.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    public void requestPermission(@NonNull PermissionAllowTask permissionAllowTask, AppPermission permission) {
        // hostActivity is null before the first onAttach, so early requests are dropped, as are
        // those made while the activity is finishing.
        if (getBaseActivity() == null || getBaseActivity().isFinishing()) {
            return;
        }
        getBaseActivity().requestPermission(permissionAllowTask, permission);
    }

    protected void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    protected Bundle getFragmentBundle() {
        Bundle arguments = getArguments();
        // The result is never null, but when arguments are missing the new empty Bundle is not
        // stored, so values put into it are lost.
        return arguments != null ? arguments : new Bundle();
    }

    protected void addChildFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.addFragmentIfAbsent(getChildFragmentManager(), containerResId, fragment);
    }

    protected void replaceChildFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.addFragmentWithDefaultTag(getChildFragmentManager(), containerResId, fragment);
    }

    protected BaseActivity getBaseActivity() {
        // The host must be a BaseActivity; any other activity type throws ClassCastException.
        return (BaseActivity) hostActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This is set only here and never cleared, so it still points to the last host after
        // detach.
        hostActivity = requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this fragment as owner, the dispatcher uses the callback only while the fragment is
        // started and drops it once the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        reportNdsScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // onDestroyView can run several times in one fragment's life, e.g. on the back stack.
            // presenter stays set, so each view teardown clears it again.
            presenter.clearDisposables();
        }
    }
}
