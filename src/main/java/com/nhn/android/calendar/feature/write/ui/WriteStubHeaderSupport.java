/*
 * Holds the header views of a write stub and themed save, back and settings drawables. bindViews
 * fills these fields from a stub view and marks the helper initialized. setOptionButton stores an
 * extra button that the caller supplies.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class WriteStubHeaderSupport {

    public static final int STABLE_PARAMS = 8;

    @Nullable
    private Drawable saveIcon;
    @Nullable
    private Drawable backIcon;
    @Nullable
    private Drawable settingIcon;
    @Nullable
    private ImageButton optionButton;

    private View headerView;
    private ImageButton backButton;
    private ImageButton confirmButton;
    private TextView titleView;
    private boolean initialized;

    /**
     * A null stub view returns before anything is assigned, so initialized keeps its old value and
     * earlier bindings remain. Drawables are resolved by ThemeResourceUtils from the stub view.
     */
    public final void bindViews(@Nullable View stubView) {
        if (stubView == null) {
            return;
        }

        headerView = stubView.findViewById(R.id.write_header);
        backButton = stubView.findViewById(R.id.write_back);
        confirmButton = stubView.findViewById(R.id.write_confirm);
        titleView = stubView.findViewById(R.id.write_header_title);
        saveIcon = ThemeResourceUtils.getDrawable(stubView, R.drawable.ic_top_save);
        backIcon = ThemeResourceUtils.getDrawable(stubView, R.drawable.ic_top_back);
        settingIcon = ThemeResourceUtils.getDrawable(stubView, R.drawable.ic_dark_setting);
        initialized = true;
    }

    public final void setOptionButton(@Nullable ImageButton optionButton) {
        this.optionButton = optionButton;
    }
}
