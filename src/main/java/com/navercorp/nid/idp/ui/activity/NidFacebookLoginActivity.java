/*
 * Runs a Facebook sign-in through the SDK's shared LoginManager. onCreate registers
 * FacebookLoginCallback against a lazily built CallbackManager. Each onResume logs out and then
 * starts a new read-permission login asking only for public_profile. onActivityResult hands the
 * returned result to that same CallbackManager, so the registered callback receives the outcome.
 */
package com.navercorp.nid.idp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NidFacebookLoginActivity extends AppCompatActivity {
    public static final int $stable = 0;

    /**
     * The CallbackManager is built on the first getValue() from the factory and then reused, so
     * registration, login and result forwarding all share one instance.
     */
    private final Lazy callbackManager = LazyKt.lazy(CallbackManagerFactory.INSTANCE);

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object object = callbackManager.getValue();
        // Registering here, before onResume starts the login, lets FacebookLoginCallback receive
        // its result.
        LoginManager.Companion.getInstance().registerCallback((CallbackManager) object, new FacebookLoginCallback(this));
    }

    @Override
    protected final void onResume() {
        super.onResume();
        LoginManager loginManager = LoginManager.Companion.getInstance();
        // Logging out first drops any earlier Facebook session, so the login that follows starts
        // fresh.
        loginManager.logOut();
        Object value = callbackManager.getValue();
        loginManager.logInWithReadPermissions(this, (CallbackManager) value,
                java.util.Collections.singletonList("public_profile"));
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the CallbackManager never sees the login result and the
        // registered callback is not invoked.
        Object value = callbackManager.getValue();
        ((CallbackManager)value).onActivityResult(requestCode, resultCode, data);
    }

}
