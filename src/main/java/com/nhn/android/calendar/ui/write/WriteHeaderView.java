/*
 * Holds the write screen's header views and icon drawables, which ButterKnife binds from the
 * activity's decor view. Both tint methods color the title and tint the cancel icon plus one
 * add-button icon with the theme's text color. applySaveTint uses the save icon and
 * applyFolderAddTint the folder-add icon.
 */
package com.nhn.android.calendar.ui.write;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.DrawableUtils;

public class WriteHeaderView {

    @BindView(R.id.write_cancel)
    ImageButton cancelButton;

    @BindView(R.id.write_header_title)
    TextView headerTitle;

    @BindView(R.id.write_add)
    ImageButton addButton;

    @BindDrawable(R.drawable.ic_top_save)
    Drawable doneDrawable;

    @BindDrawable(R.drawable.ic_top_cancel)
    Drawable cancelDrawable;

    @BindDrawable(R.drawable.ic_folder_add)
    Drawable folderAddDrawable;

    public WriteHeaderView(Activity activity) {
        // Binding searches the decor view, so the activity's content must be set before
        // construction or the required lookups fail.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
    }

    public void applySaveTint(UiColor uiColor) {
        final int textColor = uiColor.getTextColor();

        headerTitle.setTextColor(textColor);
        addButton.setImageDrawable(DrawableUtils.tint(doneDrawable, textColor));
        cancelButton.setImageDrawable(DrawableUtils.tint(cancelDrawable, textColor));
    }

    public void applyFolderAddTint(UiColor uiColor) {
        final int textColor = uiColor.getTextColor();

        headerTitle.setTextColor(textColor);
        addButton.setImageDrawable(DrawableUtils.tint(folderAddDrawable, textColor));
        cancelButton.setImageDrawable(DrawableUtils.tint(cancelDrawable, textColor));
    }
}
