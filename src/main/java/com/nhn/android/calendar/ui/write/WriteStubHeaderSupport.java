/*
 * Holds the write screen header views and drawables bound through ButterKnife and tints them with
 * a UiColor. The header background uses the pressed color, and the title and icons use the themed
 * color. applyColor does nothing until bindViews has received a non-null view. The optional
 * setting button is tinted only if one was passed in.
 */
package com.nhn.android.calendar.ui.write;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.DrawableUtils;

class WriteStubHeaderSupport {

    @BindView(R.id.write_header)
    View headerView;
    @BindView(R.id.write_back)
    ImageButton backButton;
    @BindView(R.id.write_confirm)
    ImageButton confirmButton;
    @BindView(R.id.write_header_title)
    TextView headerTitle;

    @BindDrawable(R.drawable.ic_top_save)
    Drawable confirmDrawable;
    @BindDrawable(R.drawable.ic_top_back)
    Drawable backDrawable;
    @BindDrawable(R.drawable.ic_dark_setting)
    Drawable settingDrawable;

    private boolean bound;
    private ImageButton settingButton;

    void bindViews(View view) {
        if (view == null) {
            return;
        }

        ButterKnife.bind(this, view);

        bound = true;
    }

    void setSettingButton(ImageButton settingButton) {
        this.settingButton = settingButton;
    }

    /**
     * A null color or a header that was never bound leaves the current look unchanged.
     */
    void applyColor(UiColor color) {
        if (!bound || color == null) {
            return;
        }

        headerView.setBackgroundColor(color.getPressedColor());
        headerTitle.setTextColor(color.getThemedColor());

        backButton.setImageDrawable(DrawableUtils.tintDrawable(backDrawable, color.getThemedColor()));
        confirmButton.setImageDrawable(DrawableUtils.tintDrawable(confirmDrawable, color.getThemedColor()));

        if (settingButton != null) {
            settingButton.setImageDrawable(DrawableUtils.tintDrawable(settingDrawable, color.getThemedColor()));
        }
    }
}
