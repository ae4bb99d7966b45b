/*
 * Back-press handler for NidGoogleLoginActivity that is enabled from creation; each back press
 * finishes the activity with a null URL instead of the default back navigation.
 */
package com.navercorp.nid.idp.ui.activity;

import androidx.activity.OnBackPressedCallback;

public final class GoogleLoginBackPressedCallback extends OnBackPressedCallback {

    public GoogleLoginBackPressedCallback(final NidGoogleLoginActivity activity) {
        super(true);
        this.activity = activity;
    }

    public final NidGoogleLoginActivity activity;

    @Override
    public final void handleOnBackPressed() {
        activity.finish((String) null);
    }
}
