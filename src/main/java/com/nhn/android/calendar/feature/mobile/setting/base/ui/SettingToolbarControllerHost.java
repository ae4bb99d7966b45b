/*
 * Implemented by the activity that owns the toolbar SettingBaseFragment styles on attach.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui;

import com.nhn.android.calendar.legacy.ui.base.ToolbarController;

import org.jetbrains.annotations.NotNull;

public interface SettingToolbarControllerHost {

    /**
     * Must return a non-null controller.
     */
    @NotNull
    ToolbarController requireToolbarController();
}
