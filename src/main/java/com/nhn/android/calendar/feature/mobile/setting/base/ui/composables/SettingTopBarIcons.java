/*
 * Holds one SettingTopBarIcon, built once when the class loads, and hands it out through the
 * INSTANCE singleton. The private constructor leaves INSTANCE as the only object.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui.composables;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.feature.mobile.setting.R;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SettingTopBarIcons {
    public static final int $stable = 0;

    @NotNull
    public static final SettingTopBarIcons INSTANCE = new SettingTopBarIcons();

    /**
     * Pairs the ic_action_complete drawable with the accessibiltiy_send_error string, which is
     * used as its content description.
     */
    @NotNull
    private static final SettingTopBarIcon icon = new SettingTopBarIcon(
            R.drawable.ic_action_complete,
            R.string.accessibiltiy_send_error
    );

    public final @NotNull SettingTopBarIcon getIcon() {
        return icon;
    }

    private SettingTopBarIcons() {}
}
