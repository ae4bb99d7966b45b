/*
 * Turns the item text a subclass supplies into TextViews for the wheel. Each view is either the
 * passed-in TextView or a new one built from the item layout or from plain defaults. getItem fills
 * in the text, the shared text color and a content description made from the title, the text and
 * the unit label; getEmptyItem blanks a view for positions past the ends. Only setTextColor
 * notifies observers, so a new title or unit label shows up only when getItem next runs.
 */
package com.nhn.android.calendar.legacy.ui.picker.wheel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

/**
 * A wheel adapter whose items are text. An item layout of 0 gives plain centred TextViews; any
 * other layout must have a TextView as its root. The title and the unit label are read out by
 * accessibility services with the item text.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    public static final int DEFAULT_TEXT_COLOR = 0xFF101010;
    private static final int DEFAULT_TEXT_SIZE_SP = 18;

    protected final Context context;
    protected final LayoutInflater inflater;

    @LayoutRes
    protected int itemResource;

    @ColorInt
    private int textColor = DEFAULT_TEXT_COLOR;

    private String title = "";

    private String unitLabel = "";

    protected AbstractWheelTextAdapter(Context context) {
        this(context, 0);
    }

    protected AbstractWheelTextAdapter(Context context, @LayoutRes int itemResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract CharSequence getItemText(int index);

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        // Changed rather than invalidated, since a color change keeps the item count.
        notifyDataChangedEvent();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel == null ? "" : unitLabel;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0 to count minus 1 returns null without calling getItemText.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A convertView that is not a TextView, or is null, is not reused, and a new view is
        // built.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView(parent);
        CharSequence text = getItemText(index);
        textView.setText(text == null ? "" : text);
        textView.setTextColor(textColor);
        // Example: title "Hour", text "9" and unit label "h" give "Hour 9h", with no space before
        // the unit label; an empty title still leaves the leading space.
        textView.setContentDescription(TextUtils.concat(title, " ", text == null ? "" : text, unitLabel));
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView(parent);
        textView.setText("");
        // Cleared so the blank view is not announced with the item it showed before.
        textView.setContentDescription(null);
        return textView;
    }

    private TextView createTextView(ViewGroup parent) {
        if (itemResource != 0) {
            // The cast throws ClassCastException when the layout's root is not a TextView.
            return (TextView) inflater.inflate(itemResource, parent, false);
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
        textView.setLines(1);
        textView.setBackgroundColor(Color.TRANSPARENT);
        // Eight dp turned into pixels with the screen density, for example 16 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
