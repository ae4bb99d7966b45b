/*
 * Lets a settings screen ask its host activity to replace or refresh the shown fragment.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Nullable;

public interface SettingFragmentHost {

    void replaceFragment(@Nullable Fragment fragment);

    void refreshFragment();
}
