/*
 * Shows color groups as colored oval swatches and marks the one whose local id equals selectedId.
 * Each row's drawable, selected state and spoken description are rebuilt from the group on every
 * getView call. A selection changed through setSelectedId therefore appears only when rows are
 * redrawn, and no notify call is made here.
 */
package com.nhn.android.calendar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.setting.ColorOvalShapeDrawable;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ColorGroupListAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private Context context;

	/**
	 * Compared with localColorGroupId; a value that matches no group leaves every row unchecked.
	 */
	private long selectedId = 0;
	private ArrayList<ColorGroup> colorGroups;

	public ColorGroupListAdapter(Context context, ArrayList<ColorGroup> colorGroups, long selectedId) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.colorGroups = colorGroups;
		this.selectedId = selectedId;
	}

	@Override
	public ColorGroup getItem(int position) {
		return this.colorGroups.get(position);
	}

	public void setSelectedId(long selectedId) {
		this.selectedId = selectedId;
	}

	@Override
	public int getCount() {
		return this.colorGroups.size();
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the groups' local ids, not their positions.
		ColorGroup item = getItem(position);
		return item.localColorGroupId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ColorHolder holder = null;

		// Recycled rows reuse the holder stored in the tag, which skips inflation and the view
		// lookup.
		if (convertView != null) {
			holder = (ColorHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.write_color_list_item, null);
			holder = new ColorHolder();
			holder.colorView = convertView.findViewById(R.id.write_color_item);

			convertView.setTag(holder);
		}

		ColorGroup colorGroup = getItem(position);

		// A new drawable is built on each call, so a recycled row never keeps the previous group's
		// color or check.
		ColorOvalShapeDrawable d = new ColorOvalShapeDrawable(convertView);
		d.setOvalColor(AppThemeColorSupport.getInstance().getColor(colorGroup.colorGroupColor));
		d.setChecked(selectedId == colorGroup.localColorGroupId);
		holder.colorView.setBackground(d);

		if (selectedId == colorGroup.localColorGroupId) {
			holder.colorView.setSelected(true);
		} else {
			holder.colorView.setSelected(false);
		}

		String semanticsText = AppThemeColorSupport.getInstance().getColorDescription(colorGroup.colorGroupColor);
		holder.colorView.setContentDescription(buildContentDescription(colorGroup, semanticsText));

		return convertView;
	}

	public class ColorHolder {
		public ImageView colorView;
	}

	private CharSequence buildContentDescription(ColorGroup colorGroup, String semanticsText) {
		// Built from the formatted color item string with the group name (or an empty name when
		// blank), followed by the color's description and, for the chosen group, the selected
		// text. The result is then wrapped in the button postfix string.
		StringBuilder builder = new StringBuilder(ResourceUtils.getFormattedString(R.string.accessibility_color_item,
				StringUtils.isBlank(colorGroup.colorGroupName) ? "" : colorGroup.colorGroupName));
		builder.append(semanticsText);

		if (selectedId == colorGroup.localColorGroupId) {
			builder.append(ResourceUtils.getString(R.string.accessibility_selected));
		}

		return ResourceUtils.getFormattedString(R.string.accessibility_postfix_button, builder);
	}
}
