/*
 * Sets up the shared helpers in onCreate, then drives them from the lifecycle. Login callbacks are
 * registered between onResume and onPause, the screen is reported to NDS after each resume, and
 * the app-active ignore mark is cleared in onStart. Back presses pop a fragment back stack entry
 * first and only then reach AppCloseSupport, which calls back into this activity. A login started
 * here ends in a sync on success or in finishing the activity.
 */
package com.nhn.android.calendar.legacy.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.core.common.app.active.AppActiveObserverIgnoreTargetManager;
import com.nhn.android.calendar.core.common.navigation.NavigationBarSupport;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.legacy.ui.R;
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils;
import com.nhn.android.calendar.ui.base.AppCloseSupport;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Top activity that the app's screens extend: login cancel and login result handling, NDS screen
 * reporting, the exit-confirm back press and navigation bar visibility callbacks.
 */
@SuppressLint("Registered")
@AndroidEntryPoint
public class BaseActivity extends Hilt_BaseActivity implements AppCloseSupport.BackPressedDelegate, LoginEvent.Event,
        NavigationBarSupport.OnNavigationBarVisibleChangedListener {

    /**
     * Injected by Hilt; used here to start a sync after a successful login result.
     */
    @Inject
    public Synchronizer synchronizer;

    /**
     * Set in onDestroy and never cleared.
     */
    private boolean destroyed;

    /**
     * Null until onCreate runs, like loginEvent and activeObserverListener. The lifecycle and back
     * methods therefore rely on onCreate having run first.
     */
    private AppCloseSupport appCloseSupport;

    private LoginEvent loginEvent;

    private AppActiveObserverIgnoreTargetManager activeObserverListener;

    /**
     * Pops asynchronously and reports whether an entry was there; true means the press is used up.
     */
    private boolean popFragmentBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Screens that keep the NONE default send nothing.
     */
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
     * Defaults to false, so back acts at once without the closing message. Read once in onCreate.
     */
    protected boolean isDoubleBackEnabled() {
        return false;
    }

    /**
     * Never null. Without extras, a new empty bundle is returned that is not part of the intent,
     * so values put into it are lost.
     */
    @NonNull
    public Bundle getSafeExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return new Bundle();
        }
        return bundle;
    }

    public void onNavigationBarVisibilityChanged(boolean isVisible, int visibleNavBarHeight) {
    }

    @Override
    public void onNavigationBarVisibleChanged(boolean visible, int navigationBarHeight) {
        onNavigationBarVisibilityChanged(visible, navigationBarHeight);
    }

    /**
     * Subclasses call this to start receiving onNavigationBarVisibilityChanged.
     */
    public void setNavigationBarListener() {
        NavigationBarSupport.setOnNavigationBarVisibleChangedListener(this, this);
    }

    protected void addFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.addFragmentIfAbsent(getSupportFragmentManager(), containerResId, fragment);
    }

    /**
     * Shows the screen's base page in place of what the container holds, off the back stack, so back
     * leaves the screen rather than the page. Does nothing when the fragment is already present.
     */
    protected void replaceFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.addFragmentWithDefaultTag(getSupportFragmentManager(), containerResId, fragment);
    }

    /**
     * The names cross over: attachFragment uses FragmentUtils.replaceFragment, while
     * replaceFragment above uses addFragmentWithDefaultTag.
     */
    protected void attachFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), containerResId, fragment);
    }

    protected void startLoginActivity() {
        AuthHelper.getAuth().loginForResult(this, CalendarRequestCode.LOGIN.getCode());
    }

    public void hideKeyboardToView(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The view must not be null, unlike in hideKeyboardToView. It gets focus first because the
     * input method is shown for the focused view.
     */
    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Clears the focused view and hides the keyboard it opened.
     */
    public void releaseFocus() {
        View focused = getCurrentFocus();
        if (focused == null) {
            return;
        }
        focused.clearFocus();
        hideKeyboardToView(focused);
    }

    @Override
    public void onLoginCanceled() {
        finish();
    }

    /**
     * Calls super.onBackPressed directly and skips this class's override, so the final back from
     * AppCloseSupport does not loop back into it.
     */
    @Override
    public void dispatchBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showApplicationClosingMessage() {
        Toast.makeText(this, R.string.gnb_back_btn_mgs, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request is handled here: being logged in afterwards starts a sync, and
        // not being logged in finishes the activity.
        if (requestCode == CalendarRequestCode.LOGIN.getCode()) {
            if (AuthHelper.getAuth().isLoggedIn()) {
                synchronizer.sync();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A popped fragment consumes the press. Only with an empty back stack does AppCloseSupport
        // choose between closing and the closing message.
        if (popFragmentBackStack()) {
            return;
        }
        appCloseSupport.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginEvent = new LoginEvent(this, this);
        // Called during a subclass's super.onCreate, so the answer must not depend on state that
        // the subclass sets up later in its onCreate.
        appCloseSupport = new AppCloseSupport(isDoubleBackEnabled(), this);
        activeObserverListener = new AppActiveObserverIgnoreTargetManager();
    }

    /**
     * The next trip to the background (e.g. to a picker or camera app) does not count as leaving
     * the app; onStart ends the ignoring again.
     */
    public void addActiveIgnoreTarget() {
        activeObserverListener.addIgnoreTarget(getClass());
    }

    @Override
    protected void onStart() {
        activeObserverListener.removeIgnoreTarget(getClass());
        super.onStart();
    }

    @Override
    public void onResume() {
        // Registered before super.onResume and unregistered in onPause, so the registration spans
        // the resumed period.
        loginEvent.register();
        super.onResume();
        reportNdsScreen();
    }

    @Override
    protected void onPause() {
        loginEvent.unregister();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so code run during teardown already sees isActivityDestroyed
        // as true.
        destroyed = true;
        super.onDestroy();
    }

    public void notifyActivityInactive() {
        // Same effect as addActiveIgnoreTarget.
        activeObserverListener.addIgnoreTarget(getClass());
    }

    public boolean isActivityDestroyed() {
        return destroyed;
    }
}
