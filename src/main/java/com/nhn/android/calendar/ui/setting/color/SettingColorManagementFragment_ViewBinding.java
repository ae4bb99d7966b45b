/*
 * Assigns the fragment's view fields from the inflated layout, along with the grid margin in
 * pixels, and clears them again. The constructor looks up each required view by id and expected
 * type and stores it on the target. unbind nulls the view fields and the stored target, so it can
 * run only once per binding.
 */
package com.nhn.android.calendar.ui.setting.color;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class SettingColorManagementFragment_ViewBinding implements Unbinder {
    private SettingColorManagementFragment target;

    @UiThread
    public SettingColorManagementFragment_ViewBinding(SettingColorManagementFragment target, View source) {
        this.target = target;

        target.switchableColorChoiceLayout = Utils.findRequiredViewAsType(source, R.id.switchable_color_choice_layout, "field 'switchableColorChoiceLayout'", ConstraintLayout.class);
        target.recyclerViewColorGrid = Utils.findRequiredViewAsType(source, R.id.recyclerview_color_grid, "field 'recyclerViewColorGrid'", RecyclerView.class);
        target.recyclerViewColorList = Utils.findRequiredViewAsType(source, R.id.recyclerview_color_list, "field 'recyclerViewColorList'", RecyclerView.class);
        target.switchColorPalette = Utils.findRequiredViewAsType(source, R.id.switch_color_palette, "field 'switchColorPalette'", TextView.class);
        target.switchColorList = Utils.findRequiredViewAsType(source, R.id.switch_color_list, "field 'switchColorList'", TextView.class);
        // An int resource value, so unbind leaves it unchanged.
        target.gridItemMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.color_grid_item_margin);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingColorManagementFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchableColorChoiceLayout = null;
        target.recyclerViewColorGrid = null;
        target.recyclerViewColorList = null;
        target.switchColorPalette = null;
        target.switchColorList = null;
    }
}
