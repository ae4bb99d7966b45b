/*
 * Shows the color palette as a grid with a title chosen by a type code in the intent. Tapping a
 * cell returns that position's color id under "currentColorId" with RESULT_OK and closes the
 * screen. The column count and side padding are worked out from the screen width.
 */
package com.nhn.android.calendar.ui.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.color.ColorPalette;
import com.nhn.android.calendar.util.ScreenUtil;

public class ManageColorGridActivity extends Activity implements AdapterView.OnItemClickListener {

	public static final String EXTRA_COLOR_GRID_TYPE = "COLOR_GRID_TYPE";

	public enum ColorGridType {
		COLOR_GROUP(R.string.manage_color_title, 0), CALENDAR_COLOR(R.string.calendar_color, 1);

		public final int titleResId;
		public final int code;

		private ColorGridType(int titleResId, int code) {
			this.titleResId = titleResId;
			this.code = code;
		}

		/**
		 * An unknown code falls back to COLOR_GROUP, so code 5 gives COLOR_GROUP.
		 */
		public static ColorGridType fromCode(int code) {
			for (ColorGridType t : values()) {
				if (t.code == code) {
					return t;
				}
			}
			return COLOR_GROUP;
		}
	}

	private AdapterView.OnItemClickListener itemClickListener;
	private ColorGridType colorType;
	private GridView gridView;

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void onBackPressed(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.manage_color_grid);

		colorType = ColorGridType.fromCode(getIntent().getIntExtra(EXTRA_COLOR_GRID_TYPE, 0));

		TextView title = (TextView) findViewById(R.id.title);
		title.setText(colorType.titleResId);

		int currentColorId = getIntent().getIntExtra("currentColorId", 0);

		gridView = (GridView) findViewById(R.id.grid);
		// For example, if the screen width is 360 and toPixel returns 30 and 58, then 330 / 58
		// truncates to 5 columns.
		int numColumns = (int) ((ScreenUtil.getScreenWidth() - ScreenUtil.toPixel(30)) / ScreenUtil.toPixel(58));
		gridView.setNumColumns(numColumns);

		// The padding centers the cells, assuming 44-wide cells with 14 between them. With those
		// numbers, 360 - 220 - 56 = 84, which gives 42 on each side.
		int sidePadding = (int) (ScreenUtil.getScreenWidth() - ScreenUtil.toPixel(44) * numColumns
				- (numColumns - 1) * ScreenUtil.toPixel(14)) / 2;
		gridView.setPadding(sidePadding, (int) ScreenUtil.toPixel(26), sidePadding, 0);
		if (itemClickListener != null) {
			gridView.setOnItemClickListener(itemClickListener);
		}
		gridView.setAdapter(new ColorGridAdapter(this, ColorGridType.COLOR_GROUP, currentColorId));
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// The grid position maps to a palette id. ManageColorActivity reads it back under the same
		// key.
		data.putExtra("currentColorId", ColorPalette.getColorIdAt(position));

		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
