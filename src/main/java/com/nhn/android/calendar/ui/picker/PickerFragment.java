/*
 * Shows one or two horizontally scrolling picker columns whose rows repeat a PickerItem's labels,
 * and reports the item under each column's centre to an OnPickerChangeListener. configure or
 * setSingleItem must run before onCreateView, which gives each non-null item a PickerAdapter and
 * scrolls its list to ITEM_OFFSET plus the item's index. When a scroll ends or a row is tapped, a
 * delayed ListSelecter stores the centre row's adapter position, and the getters turn that
 * position back into an index modulo the column count. For DAY and WEEK types, a new month in the
 * first column also rebuilds the second column's day count.
 */
package com.nhn.android.calendar.ui.picker;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.fragment.FragmentType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.feature.control.ui.HorizontalCenterListView;

public class PickerFragment extends Fragment {
	/**
	 * Adapter position of index 0, leaving 100 rows before it whose negative offsets wrap
	 * backwards through the items.
	 */
	private static final int ITEM_OFFSET = 100;

	/**
	 * Row count that every adapter reports whatever the item count, so labels repeat along the
	 * list; offsets therefore run from -100 to 1899.
	 */
	private static final int MAX_ITEM_COUNT = 2000;

	private PickerItem firstItem;
	private PickerItem secondItem;

	private float firstMargin;
	private float secondMargin;

	private int firstCount;
	private int secondCount;

	/**
	 * Stays -1 until a row has settled in that list; while it is negative the getters return the
	 * configured item as is.
	 */
	private int firstPosition = -1;
	private int secondPosition = -1;

	private int firstIndex;
	private int secondIndex;

	private HorizontalCenterListView firstList;
	private HorizontalCenterListView secondList;

	/**
	 * Set once the adapter has highlighted the row for the configured index, so later binds skip
	 * it; secondTitleSet is cleared when the day column is rebuilt.
	 */
	private boolean firstTitleSet;
	private boolean secondTitleSet;

	private TextView firstTitleView;
	private TextView secondTitleView;

	private OnPickerChangeListener changeListener;

	private FragmentType type;

	private Handler handler = new Handler();

	private HorizontalCenterListView.OnScrollListener scrollListener = new HorizontalCenterListView.OnScrollListener() {
		@Override
		public void onScrollStart(Object view) {
			if (view == firstList) {
				if (firstTitleView != null) {
					firstTitleView.setTextColor(getTextColor());
				}
			} else if (view == secondList) {
				if (secondTitleView != null) {
					secondTitleView.setTextColor(getTextColor());
				}
			}
		}

		@Override
		public void onScrollEnd(Object view, int index, boolean scroll) {
			handler.postDelayed(new ListSelecter((View)view), 150);
		}
	};

	/**
	 * Commits the centre row only if its list has settled by the time this runs, so a scroll that
	 * restarted during the delay is not reported.
	 */
	private class ListSelecter implements Runnable {
		private View view;

		public ListSelecter(View view) {
			this.view = view;
		}

		@Override
		public void run() {
			if (view == firstList && firstList.isSettled()) {
				updateFirstSelection();
			} else if (view == secondList && secondList.isSettled()) {
				updateSecondSelection();
			}
		}
	}

	private int getBackgroundColor() {
		// Checked first because a switch on a null enum throws NullPointerException.
		if (type == null) {
			return 0xffede8f4;
		}
		switch (type) {
		case TIMETABLE:
			return 0xffdef0f6;
		case TODO:
			return 0xfffeeae7;
		}
		return 0xffede8f4;
	}

	private int getLayoutResId() {
		if (isWriteLayout()) {
			return R.layout.picker_write_body;
		} else {
			return R.layout.navigation_title_picker;
		}
	}

	private int getBorderDrawable() {
		if (type == FragmentType.TIMETABLE) {
			return R.drawable.schedule_border_03;
		} else if (type == FragmentType.TODO) {
			return R.drawable.todo_border_01;
		} else {
			return -1;
		}
	}

	private int getSelectedTextColor() {
		if (type == FragmentType.WRITE) {
			return 0xff8b48dc;
		} else if (type == FragmentType.TIMETABLE) {
			return 0xff2f8ba9;
		} else if (type == FragmentType.TODO) {
			return 0xfffa7967;
		} else {
			return 0xffffffff;
		}
	}

	/**
	 * Same RGB as the selected colours with the alpha lowered to 0x88, so unselected rows look
	 * faded.
	 */
	private int getTextColor() {
		if (type == FragmentType.WRITE) {
			return 0x888b48dc;
		} else if (type == FragmentType.TIMETABLE) {
			return 0x882f8ba9;
		} else if (type == FragmentType.TODO) {
			return 0x88fa7967;
		} else {
			return 0x88ffffff;
		}
	}

	/**
	 * A null type, as from setSingleItem, also uses the write layouts; other types such as DAY or
	 * WEEK use the navigation title layouts.
	 */
	private boolean isWriteLayout() {
		return type == null || type == FragmentType.WRITE || type == FragmentType.TIMETABLE || type == FragmentType.TODO;
	}

	public void setOnPickerChangeListener(OnPickerChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Positions at or past ITEM_OFFSET take the offset modulo secondCount; lower ones wrap
	 * backwards, e.g. with 12 items position 95 gives offset -5, then 4, 4 % 12 = 4, 5, and 12 - 5
	 * = 7, the same index the adapter showed there. secondCount must be positive once a position
	 * is stored.
	 */
	public PickerItem getSecondSelectedItem() {
		if (secondPosition < 0) {
			return secondItem;
		}
		int value;
		if (secondPosition >= ITEM_OFFSET) {
			value = (secondPosition - ITEM_OFFSET) % secondCount;
		} else {
			value = (secondPosition - ITEM_OFFSET) * -1 - 1;
			value %= secondCount;
			value++;
			value = secondCount - value;
		}
		return secondItem.setIndex(value);
	}

	public PickerItem getFirstSelectedItem() {
		if (firstPosition < 0) {
			return firstItem;
		}
		int value;
		if (firstPosition >= ITEM_OFFSET) {
			value = (firstPosition - ITEM_OFFSET) % firstCount;
		} else {
			value = (firstPosition - ITEM_OFFSET) * -1 - 1;
			value %= firstCount;
			value++;
			value = firstCount - value;
		}
		return firstItem.setIndex(value);
	}

	public void setSelectedItems(PickerItem first, PickerItem second) {
		updateSelectedItems(first, second, false);
	}

	/**
	 * Scrolls existing lists to ITEM_OFFSET plus the new indexes but leaves the stored positions
	 * untouched, so with update false the getters keep reporting the last settled rows. With
	 * update, the selections are committed in tasks posted to the lists.
	 */
	public void updateSelectedItems(PickerItem first, PickerItem second, final boolean update) {
		this.firstItem = first;
		this.secondItem = second;
		firstIndex = (Integer)this.firstItem.getIndex();
		secondIndex = (Integer)this.secondItem.getIndex();
		if (firstList != null) {
			firstList.setSelection(ITEM_OFFSET + firstIndex);
			if (update) {
				firstList.post(new Runnable() {
					@Override
					public void run() {
						updateFirstSelection();
					}
				});
				secondList.post(new Runnable() {
					@Override
					public void run() {
						updateSecondSelection();
					}
				});
			}
		}

		if (secondList != null) {
			secondList.setSelection(ITEM_OFFSET + secondIndex);
		}
	}

	/**
	 * No second item, a zero second count and a null type: onCreateView hides the second list, and
	 * the listener receives null as the second item because secondPosition stays -1.
	 */
	public void setSingleItem(PickerItem item, float margin, int count) {
		configure(item, null, margin, 0, count, 0, null);
	}

	/**
	 * Only stores the values, which onCreateView reads later; each count is the number of distinct
	 * labels in its column.
	 */
	public void configure(PickerItem firstItem, PickerItem secondItem, float firstMargin, float secondMargin, int firstCount, int secondCount,
		FragmentType type) {
		this.firstItem = firstItem;
		this.secondItem = secondItem;
		this.firstMargin = firstMargin;
		this.secondMargin = secondMargin;
		this.firstCount = firstCount;
		this.secondCount = secondCount;
		this.type = type;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), container, false);

		if (isWriteLayout()) {
			View body = view.findViewById(R.id.picker_body);
			body.setBackgroundColor(getBackgroundColor());
		}

		if (getBorderDrawable() > 0) {
			View upBorder = view.findViewById(R.id.up_select_circle);
			upBorder.setBackgroundResource(getBorderDrawable());

			View downBorder = view.findViewById(R.id.down_select_circle);
			downBorder.setBackgroundResource(getBorderDrawable());
		}

		PickerAdapter adapter;

		firstList = (HorizontalCenterListView)view.findViewById(R.id.listview);
		secondList = (HorizontalCenterListView)view.findViewById(R.id.listview2);
		if (firstItem != null) {
			firstIndex = (Integer)this.firstItem.getIndex();
			adapter = new PickerAdapter(getActivity(), this.firstItem, firstMargin, firstCount, true);
			firstList.setAdapter(adapter);
			firstList.setOnScrollListener(scrollListener);
			firstList.setSelection(ITEM_OFFSET + firstIndex);
		}

		if (secondItem != null) {
			secondIndex = (Integer)secondItem.getIndex();
			adapter = new PickerAdapter(getActivity(), this.secondItem, secondMargin, secondCount, false);
			secondList.setAdapter(adapter);
			secondList.setOnScrollListener(scrollListener);
			secondList.setSelection(ITEM_OFFSET + secondIndex);
		}
		if (secondItem == null) {
			secondList.setVisibility(View.GONE);
			View dowmBorder = view.findViewById(R.id.down_select_circle);
			dowmBorder.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * When the list's skipClick flag is set, a tap only clears it; otherwise the tapped row is
	 * scrolled to the centre and committed 50 ms later through ListSelecter.
	 */
	View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ClickInfo item = (ClickInfo)v.getTag();
			if (item.isFirstList) {
				if (firstList.skipClick) {
					firstList.skipClick = false;
				} else {
					firstList.setSelection(item.position);
					handler.postDelayed(new ListSelecter(firstList), 50);
				}
			} else {
				if (secondList.skipClick) {
					secondList.skipClick = false;
				} else {
					secondList.setSelection(item.position);
					handler.postDelayed(new ListSelecter(secondList), 50);
				}
			}
		}
	};

	/**
	 * Maps each adapter position to an item index by its offset from ITEM_OFFSET modulo itemCount;
	 * getItem and getItemId carry no data, because rows are identified through their ClickInfo
	 * tags.
	 */
	class PickerAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		private PickerItem item;
		private int itemCount;
		private float margin;
		private boolean isFirstList;

		public PickerAdapter(Context context, PickerItem item, float margin, int count, boolean isFirst) {
			inflater = LayoutInflater.from(context);
			isFirstList = isFirst;
			update(item, margin, count);
		}

		public void update(PickerItem item, float margin, int itemCount) {
			this.item = item;
			this.itemCount = itemCount;
			this.margin = margin;
		}

		@Override
		public int getCount() {
			return MAX_ITEM_COUNT;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Rows are built once per recycled view; the margin is truncated to whole pixels, and
			// month columns get a fixed 34 dp width.
			if (view == null) {
				LinearLayout layout;
				if (isWriteLayout()) {
					layout = (LinearLayout)inflater.inflate(R.layout.picker_write_item, parent, false);
				} else {
					layout = (LinearLayout)inflater.inflate(R.layout.picker_item, parent, false);
				}
				ClickInfo click = new ClickInfo();
				click.title = (TextView)layout.findViewById(butterknife.R.id.title);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)click.title.getLayoutParams();
				params.setMargins((int)margin, 0, (int)margin, 0);
				if (item instanceof PickerMonth) {
					params.width = (int)DisplayUtils.dpToPxWithDefaultScale(34.0f);
				}
				layout.setTag(click);
				layout.setOnClickListener(itemClickListener);
				click.isFirstList = isFirstList;
				view = layout;
			}
			
			int idx;
			int offsetPosition = position - ITEM_OFFSET;
			// e.g. with 12 items position 113 gives 13 % 12 = 1, and position 95 gives offset -5,
			// so 12 - (4 % 12 + 1) = 7.
			if (offsetPosition >= 0) {
				idx = offsetPosition % itemCount;
			} else {
				// wrap negative offsets around the item count
				idx = itemCount - ((offsetPosition * -1 - 1) % itemCount + 1);
			}

			ClickInfo info = (ClickInfo)view.getTag();
			info.position = position;

			TextView listTitleView = info.title;
			listTitleView.setText(item.toString(idx));
			listTitleView.setTextColor(getTextColor());

			// Only the row at exactly ITEM_OFFSET plus the configured index is highlighted, not
			// its repeats, and only the first time it is bound; other rows keep the faded colour
			// set above.
			if (isFirstList) {
				if (firstTitleSet == false && offsetPosition == firstIndex) {
					firstTitleSet = true;
					firstTitleView = listTitleView;
					listTitleView.setTextColor(getSelectedTextColor());
				}
			} else {
				if (secondTitleSet == false && offsetPosition == secondIndex) {
					secondTitleSet = true;
					secondTitleView = listTitleView;
					listTitleView.setTextColor(getSelectedTextColor());
				}
			}

			return view;
		}
	}

	private class ClickInfo {
		TextView title;
		int position;
		boolean isFirstList;
	}

	/**
	 * The middle child, (childCount - 1) / 2, counts as the selected row, e.g. child 2 of 5.
	 * updateSecondSelection reads its own list the same way but skips the day rebuild below.
	 */
	private void updateFirstSelection() {
		final View child = firstList.getChildAt((firstList.getChildCount() - 1) / 2);
		TextView title = (TextView)child.findViewById(butterknife.R.id.title);
		if (title != null) {
			firstTitleView = title;
			title.setTextColor(getSelectedTextColor());
		}
		firstPosition = ((ClickInfo)child.getTag()).position;
		// Here the first column holds months and the second days: the day count is recomputed for
		// the selected year and the chosen month, and a day past the month's end is clamped, e.g.
		// index 30 in a 28-day month becomes 27.
		if (type == FragmentType.DAY || type == FragmentType.WEEK) {
			Datetime selected = CalendarTime.getInstance().getSelectedDatetime();
			PickerMonth month = (PickerMonth)getFirstSelectedItem();
			PickerDay secondPickerItem = (PickerDay)getSecondSelectedItem();
			int maxDay = Datetime.getDaysInMonth(selected.getYear(), month.getCurrentMonth());
			
			secondCount = maxDay;
			secondTitleSet = false;
			secondIndex = secondPickerItem.getDay() - 1;
			if(secondIndex >= maxDay){
				secondIndex = maxDay-1;
				secondItem = secondItem.setIndex(secondIndex);
			}
			
			PickerAdapter adapter = (PickerAdapter)secondList.getAdapter();
			adapter.update(secondItem, this.secondMargin, secondCount);
			secondList.setSelection(ITEM_OFFSET + secondIndex);
			
			// Keeps the getter in step with the new count: old position 130 meant index 30 with 31
			// days but would give 30 % 28 = 2 with 28 days, while 100 + 27 gives 27. A position
			// still at -1 is left alone, so the getter returns secondItem.
			if(secondPosition >= 0){
				// 포지션 변화를 onPickerChange 콜백전에 적용해야함
				secondPosition = ITEM_OFFSET + secondIndex;
			}
		}
		if (changeListener != null) {
			changeListener.onPickerChange(getFirstSelectedItem(), getSecondSelectedItem());
		}
	}

	private void updateSecondSelection() {
		final View child = secondList.getChildAt((secondList.getChildCount() - 1) / 2);
		TextView title = (TextView)child.findViewById(butterknife.R.id.title);
		if (title != null) {
			secondTitleView = title;
			title.setTextColor(getSelectedTextColor());
		}
		secondPosition = ((ClickInfo)child.getTag()).position;
		if (changeListener != null) {
			changeListener.onPickerChange(getFirstSelectedItem(), getSecondSelectedItem());
		}
	}

	private void refreshAdapters() {
		if (firstItem != null) {
			PickerAdapter adapter = (PickerAdapter)firstList.getAdapter();
			if (adapter == null) {
				adapter = new PickerAdapter(getActivity(), firstItem, firstMargin, firstCount, true);
				firstList.setAdapter(adapter);
			} else {
				adapter.update(firstItem, this.firstMargin, firstCount);
				adapter.notifyDataSetChanged();
			}
		}
		if (secondItem != null) {
			PickerAdapter adapter = (PickerAdapter)secondList.getAdapter();
			if (adapter == null) {
				adapter = new PickerAdapter(getActivity(), secondItem, secondMargin, secondCount, false);
				secondList.setAdapter(adapter);
			} else {
				adapter.update(secondItem, this.secondMargin, secondCount);
				adapter.notifyDataSetChanged();
			}
		}
	}
}
