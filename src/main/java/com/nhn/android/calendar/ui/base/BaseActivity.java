/*
 * Base activity that routes back presses through three stages. First, registered listeners are
 * asked, newest first. Next, the fragment back stack is popped. Last, AppCloseSupport runs; it may
 * ask for a second press before dispatchBackPressed calls the platform's back handling. onCreate
 * builds LoginEvent, AppCloseSupport and AppActiveObserverListener, so the lifecycle methods and
 * onBackPressed depend on onCreate having run. LoginEvent is registered on each resume and
 * unregistered in onDestroy. A result for the LOGIN request code either requests a sync or
 * finishes the activity. The class also offers helpers for fragments, the keyboard, the status
 * bar, the navigation bar and NDS screen reports.
 */
package com.nhn.android.calendar.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.CalendarRequestCode;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.app.AppActiveObserver;
import com.nhn.android.calendar.app.AppActiveObserverListener;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.permission.PermissionActivity;
import com.nhn.android.calendar.support.util.ApiCompatUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.ui.support.FragmentUtils;
import com.nhn.android.calendar.ui.support.NavigationBarSupport;
import com.nhn.android.login.NLoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import timber.log.Timber;

/**
 * <p>
 * 모든 액티비티에서 상속받아야 하는 최상위 액티비티.
 */
@SuppressLint("Registered")
public class BaseActivity extends PermissionActivity implements AppCloseSupport.BackPressedDelegate, LoginEvent.Event {

    /**
     * Set in onDestroy before super.onDestroy and only read through isActivityDestroyed.
     */
    private boolean destroyed;

    private AppCloseSupport appCloseSupport;

    /**
     * Kept in registration order without duplicates; handleBackPressedListeners walks it from the
     * end.
     */
    private List<BackPressedListener> backPressedListeners = new ArrayList<>();

    private LoginEvent loginEvent;

    private AppActiveObserverListener activeObserverListener;

    private boolean navigationBarHidden;

    private boolean handleBackPressedListeners() {
        // The walk starts at the end, so the newest listener is asked first. For [A, B], B is
        // asked; if B returns false, A is asked; the first true stops the walk.
        for (ListIterator<BackPressedListener> iterator = backPressedListeners.listIterator(backPressedListeners.size()); iterator
                .hasPrevious(); ) {
            if (iterator.previous().onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    private boolean popFragmentBackStack() {
        // Pops one entry per back press. popBackStack is asynchronous, so the entry is removed
        // after this method has already reported the press as handled.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    private void reportNdsScreen() {
        // NONE is the default from getNdsScreen, so only subclasses that override it send a screen
        // report.
        if (getNdsScreen() == NdsEvents.Screen.NONE) {
            return;
        }
        Nds.sendScreen(getNdsScreen());
    }

    protected boolean isUserLoggedIn() {
        return AuthHelper.getAccount().isLoggedIn();
    }

    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.NONE;
    }

    @NonNull
    public Bundle getSafeExtras() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, a fresh empty Bundle is returned so callers need no null check; values
        // put into it are not written back to the intent.
        if (bundle == null) {
            return new Bundle();
        }
        return bundle;
    }

    @CallSuper
    public void onNavigationBarChanged(boolean visible, int height) {
        // Records only the hidden state. The height is unused here, and overrides must call super
        // because of @CallSuper.
        navigationBarHidden = !visible;
    }

    public void removeBackPressedListener(@NonNull BackPressedListener listener) {
        backPressedListeners.remove(listener);
    }

    public void unregisterActiveObserver() {
        AppActiveObserver.getInstance().removeIgnoredClass(getClass());
    }

    public void applyNavigationBarStyle() {
        NavigationBarSupport.observeNavigationBar(this);
    }

    protected void replaceActivityFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.replaceFragmentIfAbsent(getSupportFragmentManager(), containerResId, fragment);
    }

    protected void addActivityFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), containerResId, fragment);
    }

    public void setStatusBarColor(int colorRes) {
        ApiCompatUtils.setStatusBarColor(this, colorRes);
    }

    public void setStatusBarThemeColor() {
        ApiCompatUtils.setStatusBarColor(this, ThemeResourceUtils.getColorFromActivity(this, R.color.theme_background));
    }

    protected void startLoginActivity() {
        NLoginManager.startLoginActivityForResult(this, CalendarRequestCode.LOGIN.getCode());
    }

    public void setNavigationBarListener() {
        NavigationBarSupport.observeNavigationBarVisibility(this, this::onNavigationBarChanged);
    }

    @Override
    public void onLoginCanceled() {
        finish();
    }

    @Override
    public void dispatchBackPressed() {
        // Calls the platform's onBackPressed directly, skipping this class's listener and
        // back-stack stages; AppCloseSupport calls it so the chain does not start again.
        super.onBackPressed();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void hideKeyboardToView(View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the result of startLoginActivity: a logged-in user gets a sync request, and
        // otherwise the activity finishes, as onLoginCanceled does.
        if (requestCode == CalendarRequestCode.LOGIN.getCode()) {
            if (NLoginManager.isLoggedIn()) {
                SyncManager.requestSync();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed");
        if (handleBackPressedListeners()) {
            return;
        }
        if (popFragmentBackStack()) {
            return;
        }

        // Reached only when no listener consumed the press and the back stack was empty;
        // appCloseSupport exists only after onCreate.
        appCloseSupport.onBackPressed();
    }

    /**
     * {@link BackPressedListener}를 추가한다. 리스너 중에 하나가 백 프래스를 처리하도록 true를 리턴하면 OS에게 이벤트가 전달되지 않는다.
     *
     * @param listener BackPressedListener
     */
    public void addBackPressedListener(@NonNull BackPressedListener listener) {
        // Duplicate registrations are ignored, so a listener is asked once per press and a single
        // remove call unregisters it.
        if (backPressedListeners.contains(listener)) {
            return;
        }
        backPressedListeners.add(listener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginEvent = new LoginEvent(this, this);
        // isExitConfirmEnabled is read once here, so an override must return its final value by
        // the time onCreate runs.
        appCloseSupport = new AppCloseSupport(isExitConfirmEnabled(), this);
        activeObserverListener = new AppActiveObserverListener();
    }

    /**
     * Default false: every press that reaches AppCloseSupport is dispatched at once.
     */
    protected boolean isExitConfirmEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        loginEvent.unregister();
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Registers before super.onResume on every resume; onDestroy is the only place that
        // unregisters.
        loginEvent.register();
        super.onResume();
        reportNdsScreen();
    }


    @Override
    protected void onStart() {
        // Ends ignoring for this class, which notifyActivityInactive added through
        // addIgnoredClass.
        activeObserverListener.endIgnoring(getClass());
        super.onStart();
    }


    @Override
    public void showApplicationClosingMessage() {
        Toast.makeText(this, R.string.gnb_back_btn_mgs, Toast.LENGTH_LONG).show();
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    protected void addFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.addFragmentIfAbsent(getSupportFragmentManager(), containerResId, fragment);
    }

    protected void replaceFragment(@IdRes int containerResId, Fragment fragment) {
        // Delegates to FragmentUtils.addFragmentNowIfAbsent, while attachFragment below is the
        // method that calls FragmentUtils.replaceFragment.
        FragmentUtils.addFragmentNowIfAbsent(getSupportFragmentManager(), containerResId, fragment);
    }

    protected void attachFragment(@IdRes int containerResId, Fragment fragment) {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), containerResId, fragment);
    }

    public void notifyActivityInactive() {
        activeObserverListener.addIgnoredClass(getClass());
    }

    /**
     * True from the start of onDestroy on.
     */
    public boolean isActivityDestroyed() {
        return destroyed;
    }
}
