/*
 * Supplies a grid of color swatches, one per theme color. Each swatch is drawn as an oval that is
 * marked when its color is already used by a calendar or is the current selection, and the
 * selected swatch gets a white check. The set of used colors is read once from ColorBO at
 * construction. setSelectedColor only changes the field, so the grid has to be redrawn to show the
 * new selection. Each swatch also gets a spoken label made from the color name plus a selected or
 * used suffix.
 */
package com.nhn.android.calendar.ui.manage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.ColorBO;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.CategoryColorSupport;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.setting.ColorOvalShapeDrawable;

import java.util.HashSet;

public class ColorGridAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private CategoryColorSupport colorSupport;
    private HashSet<Integer> usedColors;
    private int selectedColor;

    public ColorGridAdapter(Context context, CategoryColorSupport colorSupport, int selectedColorId) {
        inflater = LayoutInflater.from(context);
        selectedColor = selectedColorId;
        this.colorSupport = colorSupport;
        usedColors = new ColorBO().getCalendarColorIds();
    }

    private boolean isUsedOrSelected(int colorId) {
        return usedColors.contains(colorId) || selectedColor == colorId;
    }

    private CharSequence buildContentDescription(View view, int colorId) {
        StringBuilder contentDescription = new StringBuilder(AppThemeColorSupport.getInstance().getColorName(colorId));
        // Selected is checked before used, so a color that is both is announced only as selected.
        if (selectedColor == colorId) {
            contentDescription.append(", ");
            contentDescription.append(ResourceUtils.getString(R.string.accessibility_selected));
        } else if (usedColors.contains(colorId)) {
            contentDescription.append(", ");
            contentDescription.append(ResourceUtils.getString(R.string.accessibility_used));
        }
        return ResourceUtils.getFormattedString(R.string.accessibility_postfix_button, contentDescription);
    }

    @Override
    public Integer getItem(int position) {
        // getItem and getItemId read positions from the injected colorSupport, whereas getCount
        // and getView read them from the AppThemeColorSupport singleton.
        return colorSupport.getColor(position);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public int getCount() {
        return AppThemeColorSupport.getInstance().getColorCount();
    }

    @Override
    public long getItemId(int position) {
        return colorSupport.getColorId(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled view is reused, but its background drawable and description are replaced on
        // every call, so nothing from its previous position carries over.
        if (view == null) {
            view = inflater.inflate(R.layout.color_view, parent, false);
        }

        int colorId = AppThemeColorSupport.getInstance().getColorId(position);
        int color = AppThemeColorSupport.getInstance().getColor(position);

        ColorOvalShapeDrawable drawable = new ColorOvalShapeDrawable(view);
        drawable.setColor(color);

        drawable.setUsed(isUsedOrSelected(colorId));
        if (colorId == selectedColor) {
            drawable.setCheckColor(Color.WHITE);
        }

        view.setBackground(drawable);
        view.setContentDescription(buildContentDescription(view, colorId));

        return view;
    }
}
