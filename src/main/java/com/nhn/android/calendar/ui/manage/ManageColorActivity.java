/*
 * Lists the color groups loaded from ColorGroupDao. Each row shows a swatch, a name, and rename
 * and remove buttons, and an add footer sits below. Every button uses one shared click listener,
 * and rows are told apart by position tags. selectedPosition is shared state: openColorPicker and
 * onActivityResult both index colorGroups with it, so it must name the chosen row before the
 * picker opens. A color picked in ManageColorGridActivity updates that group in memory and saves
 * it with a partial save. The delete and edit dialogs are shown under fixed fragment tags.
 */
package com.nhn.android.calendar.ui.manage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.color.ColorPalette;
import com.nhn.android.calendar.dao.ColorGroupDao;
import com.nhn.android.calendar.data.model.ColorGroup;
import com.nhn.android.calendar.type.SaveMode;
import com.nhn.android.calendar.ui.dialog.AlertDialogFragment;
import com.nhn.android.calendar.ui.dialog.EditDialogFragment;
import com.nhn.android.calendar.ui.write.WriteConstants;
import com.nhn.android.calendar.util.ListUtil;
import com.nhn.android.calendar.util.ScreenUtil;

import java.util.ArrayList;

public class ManageColorActivity extends Activity {

	private ListView colorListView;
	/**
	 * The adapter reads this list directly on every count and bind, so changes show after
	 * notifyDataSetChanged.
	 */
	ArrayList<ColorGroup> colorGroups;

	/**
	 * This is the index into colorGroups of the row being acted on. It is read again when the
	 * picker result arrives.
	 */
	int selectedPosition;

	ColorListAdapter colorAdapter;
	private View footerView;

	static int mode = 1;

	/**
	 * One listener serves every row's buttons and the footer's add button.
	 */
	private View.OnClickListener clickListener = new ColorGroupClickListener(this);

	public void onBackPressed(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_color_list);
		colorListView = (ListView) findViewById(R.id.list);

		colorGroups = new ColorGroupDao().getColorGroups();
		colorAdapter = new ColorListAdapter(this);

		// Older ListView versions accept footers only before setAdapter, so the footer is added
		// first.
		updateFooterVisibility();

		colorListView.setAdapter(colorAdapter);
	}

	final void updateFooterVisibility() {
		// The footer is inflated and attached once. Later calls only toggle its visibility.
		if (footerView == null) {
			footerView = getLayoutInflater().inflate(R.layout.manage_color_list_footer, null);
			footerView.findViewById(R.id.add).setOnClickListener(clickListener);
			colorListView.addFooterView(footerView);
		}

		// no more color groups can be added once 14 exist
		if (colorGroups.size() >= 14) {
			footerView.setVisibility(View.GONE);
		} else {
			footerView.setVisibility(View.VISIBLE);
		}
	}

	final boolean cannotDelete() {
		// This is true for an empty list or a single group, so the last remaining group cannot be
		// removed.
		return ListUtil.isEmpty(colorGroups) || colorGroups.size() <= 1;
	}

	public void openColorPicker() {
		ColorGroup colorGroup = colorGroups.get(selectedPosition);

		Intent intent = new Intent(ManageColorActivity.this, ManageColorGridActivity.class);
		// The grid opens in color group mode with the group's current color. The result comes back
		// with request code 0.
		intent.putExtra(ManageColorGridActivity.EXTRA_COLOR_GRID_TYPE, ManageColorGridActivity.ColorGridType.COLOR_GROUP.code);
		intent.putExtra("currentColorId", colorGroup.colorId);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker changes nothing. The row is redrawn before the database write.
		if (resultCode == Activity.RESULT_OK) {
			int colorId = data.getIntExtra("currentColorId", 0);
			ColorGroup colorGroup = colorGroups.get(selectedPosition);
			colorGroup.colorId = colorId;
			colorAdapter.notifyDataSetChanged();
			new ColorGroupDao().update(colorGroup, SaveMode.PARTIAL);
		}
	}

	public void showDeleteConfirm(String colorName) {
		StringBuilder b = new StringBuilder();
		// The message is the quoted name followed by the first line, then a newline, then the
		// second and third lines joined with no separator.
		b.append("'" + colorName + "' " + getString(R.string.color_group_delete_msg_1_line)).append("\n").append(getString(R.string.color_group_delete_msg_2_line)).append(getString(R.string.color_group_delete_msg_3_line));

		FragmentManager fragmentManager = getFragmentManager();

		// Checking the tag first keeps a double tap from stacking a second dialog.
		if (fragmentManager.findFragmentByTag("AlertDialogFragment") == null) {
			AlertDialogFragment dialog = AlertDialogFragment.newInstance(WriteConstants.WriteType.EVENT, getString(R.string.delete), b.toString());
			dialog.setListener(new DeleteColorGroupListener(this));
			dialog.show(fragmentManager, "AlertDialogFragment");
		}
	}

	public void showEditDialog(final boolean isNew, String groupName) {
		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager.findFragmentByTag("EditDialogFragment") == null) {
			// isNew chooses between the new and modify dialog types, and groupName is prefilled.
			EditDialogFragment dialog = EditDialogFragment.newInstance(isNew ? EditDialogFragment.EditType.NEW_COLOR_GROUP
					: EditDialogFragment.EditType.MODIFY_COLOR_GROUP, groupName, null, null);
			dialog.setListener(new EditColorGroupListener(this, isNew));
			dialog.show(fragmentManager, "EditDialogFragment");
		}
	}

	class ColorListAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;

		public ColorListAdapter(Context context) {
			super();
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Only groups are counted, because the ListView adds the footer row itself.
			return colorGroups.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows carry no item objects or ids. The shared listener finds its row through view
			// tags instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row view is reused when one is given.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.manage_color_list_item, parent, false);
			}

			if (position < colorGroups.size()) {
				View rename = convertView.findViewById(R.id.change_title);
				rename.setOnClickListener(clickListener);

				View remove = convertView.findViewById(R.id.remove);
				remove.setOnClickListener(clickListener);

				View colorFrame = convertView.findViewById(R.id.frame);
				colorFrame.setOnClickListener(clickListener);

				// Tags are reset on every bind because recycled views still carry the previous
				// row's position.
				rename.setTag(Integer.valueOf(position));
				remove.setTag(Integer.valueOf(position));
				colorFrame.setTag(Integer.valueOf(position));

				ColorGroup colorGroup = colorGroups.get(position);

				ImageView colorImage = (ImageView) convertView.findViewById(R.id.color);
				ColorCircleDrawable colorDrawable = new ColorCircleDrawable(new OvalShape());
				colorDrawable.setFillColor(ColorPalette.getColor(colorGroup.colorId));

				// setBackground only exists from Jelly Bean on, so older versions use
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					colorImage.setBackgroundDrawable(colorDrawable);
				} else {
					colorImage.setBackground(colorDrawable);
				}

				if (cannotDelete()) {
					remove.setVisibility(View.GONE);
				} else {
					remove.setVisibility(View.VISIBLE);
				}

				TextView text = (TextView) convertView.findViewById(R.id.text);
				text.setText(colorGroup.name);

			} else {
				convertView = null;
			}

			return convertView;
		}
	}

	/**
	 * Draws a circle filled with a palette color and edged by a thin gray outline. The stroke
	 * paint is copied from the fill paint when the drawable is built, so later fill color changes
	 * leave the outline gray.
	 */
	private class ColorCircleDrawable extends ShapeDrawable {
		private final float strokeWidth = ScreenUtil.dpToPixel(0.67f);
		private Paint fillPaint = getPaint();
		private Paint strokePaint = new Paint(fillPaint);

		public ColorCircleDrawable(Shape s) {
			super(s);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(strokeWidth);
			strokePaint.setColor(getResources().getColor(R.color.gray_ececec));
		}

		public void setFillColor(int color) {
			fillPaint.setColor(color);
		}

		@Override
		protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
			// The outline is drawn after the fill so it sits on top. The paint passed in is the
			// fill paint.
			shape.draw(canvas, paint);
			shape.draw(canvas, strokePaint);
		}
	}
}
