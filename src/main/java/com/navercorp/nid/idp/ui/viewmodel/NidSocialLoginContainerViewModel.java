/*
 * A ViewModel that holds no state of its own. Each getter reads a social identity provider or the
 * terms-popup flag from NaverLoginSdk at the moment it is called. Any provider getter may return
 * null when the SDK has none set.
 */
package com.navercorp.nid.idp.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.navercorp.nid.idp.domain.usecase.IDProviderAction;
import com.navercorp.nid.login.NaverLoginSdk;

import org.jetbrains.annotations.Nullable;

public final class NidSocialLoginContainerViewModel extends ViewModel {
    @Nullable
    public final IDProviderAction getFacebookIDP() {
        return NaverLoginSdk.INSTANCE.getFacebookIDProvider();
    }

    @Nullable
    public final IDProviderAction getGoogleIDP() {
        return NaverLoginSdk.INSTANCE.getGoogleIDProvider();
    }

    @Nullable
    public final IDProviderAction getLineIDP() {
        return NaverLoginSdk.INSTANCE.getLineIDProvider();
    }

    /**
     * Always returns false, whatever the SDK state.
     */
    public final boolean isAlreadySimpleLoginMaximum() {
        return false;
    }

    public final boolean isEnableSocialLoginTermsPopup() {
        return NaverLoginSdk.isEnableSocialLoginTermsPopup();
    }
}
