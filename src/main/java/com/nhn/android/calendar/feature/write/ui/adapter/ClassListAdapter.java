/*
 * Lists Integer values as checkable rows, labelling each one by formatting a string resource
 * chosen by ClassListType. It also marks the row whose element is the current selection. getView
 * reuses row views through a ViewHolder stored in the view tag. Changing the selection or text
 * color calls notifyDataSetChanged so that visible rows are rebuilt. findPosition lets callers map
 * a value back to its row index.
 */
package com.nhn.android.calendar.feature.write.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import java.util.ArrayList;

public class ClassListAdapter extends ArrayAdapter<Object> {

    private LayoutInflater inflater;
    /**
     * The same list passed to the superclass; the overridden count and item lookups read from this
     * reference, so every element must be an Integer.
     */
    private final ArrayList<Object> items;

    public enum ClassListType {
        TYPE_CLASS(R.string.time_table_picker_class),
        TYPE_MINUTE(R.string.time_table_picker_minute);

        private int resId;

        ClassListType(int resId) {
            this.resId = resId;
        }

        /**
         * Casts the item to Integer and substitutes it into the resource's format string; a
         * non-Integer item throws ClassCastException.
         */
        public String toString(Object o) {
            return String.format(ResourceUtils.getString(resId), (Integer) o);
        }
    }

    private ClassListType type = ClassListType.TYPE_CLASS;
    private Object selectedItem;
    private ColorStateList textColor;

    public ClassListAdapter(Context context, ArrayList<Object> items, ClassListType type, Object selectedItem) {
        // Passes 0 as the layout resource because getView inflates its own row layout and never
        // relies on the superclass default.
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.type = type;
        this.selectedItem = selectedItem;
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    /**
     * Selection is matched in getView by reference identity, so the value passed here must be the
     * very object stored in the list.
     */
    public void setSelectedItem(Object selectedItem) {
        this.selectedItem = selectedItem;

        this.notifyDataSetChanged();
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;

        this.notifyDataSetChanged();
    }

    /**
     * Linear scan that unboxes each item and compares it by value. For example, with items [1, 2,
     * 3] and value 2 it returns 1; with no match it returns -1.
     */
    public int findPosition(int value) {
        int size = items.size();

        for (int i = 0; i < size; i++) {
            if (((Integer) items.get(i)).intValue() == value) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in the tag, so findViewById runs only for
        // newly inflated rows.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            final LayoutInflater inflater = this.inflater;
            convertView = inflater.inflate(R.layout.write_class_list_item, null);

            holder = new ViewHolder();
            holder.checkedText = (CheckedTextView) convertView.findViewById(R.id.write_class_item);
            convertView.setTag(holder);
        }

        holder.checkedText.setText(type.toString(getItem(position)));
        // Uses == rather than equals, so a row is marked selected only when selectedItem is the
        // same object as that list element.
        holder.checkedText.setSelected(selectedItem == getItem(position));

        return convertView;
    }

    public class ViewHolder {
        public CheckedTextView checkedText;
    }
}
