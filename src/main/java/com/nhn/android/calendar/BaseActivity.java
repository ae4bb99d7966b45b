/*
 * Adds shared behaviour to activities: a login-cancel listener, screen reporting, a destroyed
 * flag, and view and keyboard helpers. onResume registers, once per instance, a local receiver
 * that finishes the activity when the CANCEL_LOGIN action is broadcast. onDestroy unregisters it
 * before marking the activity destroyed. Each resume also reports the screen named by getScreen,
 * unless it is NONE.
 */
package com.nhn.android.calendar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.app.AppActiveObserver;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.common.permission.PermissionActivity;

@Deprecated
public class BaseActivity extends PermissionActivity {
    /**
     * Set in onDestroy before the superclass call; read through isActivityDestroyed.
     */
    private boolean destroyed;

    private BroadcastReceiver receiver = null;

    private void sendScreenEvent() {
        if (this.getScreen() == NdsEvents.Screen.NONE) {
            return;
        }
        Nds.sendScreen(this.getScreen());
    }

    /**
     * The receiver finishes the activity passed in, not necessarily this one, and replaces any
     * receiver already stored in the field.
     */
    public void registerCancelReceiver(Activity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nhn.android.calendar.intent.action.CANCEL_LOGIN");
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                activity.finish();
            }
        };
        LocalBroadcastManager.getInstance(activity).registerReceiver(this.receiver, filter);
    }

    /**
     * Subclasses override this to name their screen; the default NONE suppresses the screen event.
     */
    public NdsEvents.Screen getScreen() {
        return NdsEvents.Screen.NONE;
    }

    public void notifyActivityActive() {
        AppActiveObserver.getInstance().onActive(this.getClass());
    }

    public boolean isActivityDestroyed() {
        return this.destroyed;
    }

    public void notifyActivityInactive() {
        AppActiveObserver.getInstance().onInactive(this.getClass());
    }

    /**
     * Never null: an intent without extras yields a new empty Bundle.
     */
    public @NonNull
    Bundle getIntentExtras() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    public void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the id is not found. Because the cast is unchecked, a wrong T fails with
     * ClassCastException at the caller's assignment.
     */
    public <T extends View> T findViewAndSetClick(int id, View.OnClickListener onClickListener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        return (T) view;
    }

    public <T extends View> T findChildViewAndSetClick(View parent, int id, View.OnClickListener onClickListener) {
        View view = parent.findViewById(id);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        return (T) view;
    }

    public void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focus is requested first because the input method shows for the focused view.
     */
    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, since the window token comes from the focused view.
        if (this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void hideKeyboardToView(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (this.receiver != null) {
            // The application context reaches the same process-wide manager the receiver was
            // registered with.
            LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(this.receiver);
        }

        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Registers only while no receiver is held, so later resumes don't add another
        // registration.
        if (this.receiver == null) {
            this.registerCancelReceiver(this);
        }
        super.onResume();
        sendScreenEvent();
    }
}
