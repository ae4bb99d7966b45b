/*
 * Looks up the color-group screen's recycler view, name field and delete button by id and stores
 * them in the fragment's fields. It also reads the grid item margin as a pixel size. unbind clears
 * the three view fields but leaves the margin value, and a second unbind throws.
 */
package com.nhn.android.calendar.ui.setting.color;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingColorSelectedFragment_ViewBinding implements Unbinder {
    private SettingColorSelectedFragment target;

    @UiThread
    public SettingColorSelectedFragment_ViewBinding(SettingColorSelectedFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.colorName = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'colorName'", EditText.class);
        target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
        // getDimensionPixelSize turns the dimension into a whole number of pixels for the current
        // screen density.
        target.gridItemMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.color_grid_item_margin);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingColorSelectedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind reaches the exception above.
        this.target = null;
        target.recyclerView = null;
        target.colorName = null;
        target.deleteButton = null;
    }
}
