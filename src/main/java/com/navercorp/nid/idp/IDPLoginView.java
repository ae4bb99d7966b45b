/*
 * Declares what a login view for external identity providers must offer. It covers a toast
 * callback and accessibility focus control. For each of Apple, Google and LINE it needs an intent
 * getter taking request code, result code and data, plus a setter for an activity result launcher.
 */
package com.navercorp.nid.idp;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface IDPLoginView {

    void setToastPresenter(@NotNull Function1<? super String, Unit> toastPresenter);
    void addAccessibilityFocus();
    void clearAccessibilityFocus();

    @Nullable
    Intent getAppleLoginIntent(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    );
    @Nullable
    Intent getGoogleLoginIntent(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    );
    @Nullable
    Intent getLineLoginIntent(
            int requestCode,
            int resultCode,
            @Nullable Intent data
    );

    /**
     * Each launcher setter accepts null.
     */
    void setAppleLoginLauncher(@Nullable ActivityResultLauncher<Intent> resultLauncher);
    void setGoogleLoginLauncher(@Nullable ActivityResultLauncher<Intent> resultLauncher);
    void setLineLoginLauncher(@Nullable ActivityResultLauncher<Intent> resultLauncher);
}
