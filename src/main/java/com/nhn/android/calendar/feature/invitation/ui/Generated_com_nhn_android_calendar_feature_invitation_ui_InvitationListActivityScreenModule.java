/*
 * Registers InvitationListActivity with Hilt's singleton component as an entry in a map of
 * Activity classes keyed by screen key. Code that injects that map can then look up and launch the
 * activity for the "invitation" key.
 */
package com.nhn.android.calendar.feature.invitation.ui;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.navigation.annotations.ScreenKey;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@InstallIn(SingletonComponent.class)
@dagger.Module
@StabilityInferred(parameters = 1)
public final class Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule {
    public static final int $stable = 0;

    /**
     * Dagger fails the build if another provider binds the same key into the same map.
     */
    @ScreenKey("invitation")
    @Provides
    @NotNull
    @IntoMap
    public final Class<? extends Activity> provideInvitationListActivityScreen() {
        return InvitationListActivity.class;
    }
}
