/*
 * Immutable value that pairs two int resource ids, an icon and its content description, and
 * compares by both. copy always builds a new instance. copy$default lets a caller keep either
 * current field through a mask bit. The component and getter methods return the same two fields.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui.composables;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SettingTopBarIcon {
    public static final int $stable = 0;

    private final int iconResId;

    private final int contentDescriptionResId;

    public SettingTopBarIcon(int iconResId, int contentDescriptionResId) {
        this.iconResId = iconResId;
        this.contentDescriptionResId = contentDescriptionResId;
    }

    // Bit 0 of the mask keeps the current icon, bit 1 the current content description.
    public static SettingTopBarIcon copy$default(SettingTopBarIcon icon, int iconResId, int contentDescriptionResId,
            int mask, Object unused) {
        // Example: on an icon (1, 2) with arguments (5, 7), mask 1 yields (1, 7), mask 3 yields an
        // equal copy (1, 2), and mask 0 yields (5, 7). The trailing Object argument is ignored.
        return icon.copy((mask & 1) != 0 ? icon.iconResId : iconResId,
                (mask & 2) != 0 ? icon.contentDescriptionResId : contentDescriptionResId);
    }

    public final int component1() {
        return iconResId;
    }

    public final int component2() {
        return contentDescriptionResId;
    }

    @NotNull
    public final SettingTopBarIcon copy(int iconResId, int contentDescriptionResId) {
        return new SettingTopBarIcon(iconResId, contentDescriptionResId);
    }

    public final int getContentDescriptionRes() {
        return contentDescriptionResId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingTopBarIcon)) {
            return false;
        }
        SettingTopBarIcon icon = (SettingTopBarIcon) o;
        // The icon id is checked first, and the description id only if the icon ids match; both
        // must be equal for true.
        if (iconResId != icon.iconResId) {
            return false;
        }
        return contentDescriptionResId == icon.contentDescriptionResId;
    }

    public final int getIconRes() {
        return iconResId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so ids 3 and 4 hash to 3 * 31 + 4 = 97. Pairs
        // that are equal under equals therefore always share a hash.
        return Integer.hashCode(iconResId) * 31 + Integer.hashCode(contentDescriptionResId);
    }

    @Override
    @NotNull
    public String toString() {
        return "SettingTopBarIcon(iconResId=" + iconResId + ", contentDescriptionResId=" + contentDescriptionResId + ")";
    }
}
