/*
 * Lists the settings screens; each constant builds a new fragment of its own type through
 * createFragment, so callers choose a screen by constant.
 */
package com.nhn.android.calendar.ui.setting;

import com.nhn.android.calendar.ui.setting.sticker.SettingStickerFragment;

public enum SettingView {
    MAIN {
        @Override
        SettingBaseFragment createFragment() {
            return new SettingMainFragment();
        }
    },
    STICKER {
        @Override
        SettingBaseFragment createFragment() {
            return new SettingStickerFragment();
        }
    };

    abstract SettingBaseFragment createFragment();
}
