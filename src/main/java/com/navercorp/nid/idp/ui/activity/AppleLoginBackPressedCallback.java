/*
 * Back-press handler for NidAppleLoginActivity that is enabled from creation; each back press
 * finishes the activity with a null URL instead of the default back navigation.
 */
package com.navercorp.nid.idp.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class AppleLoginBackPressedCallback extends OnBackPressedCallback {

    public AppleLoginBackPressedCallback(final NidAppleLoginActivity activity) {
        super(true);
        this.activity = activity;
    }

    public final NidAppleLoginActivity activity;

    @Override
    public final void handleOnBackPressed() {
        activity.finish((String) null);
    }
}
