/*
 * Supplies the text for a wheel picker with one entry per day, counted forward from baseDate.
 * getItemText turns a wheel index into the date that many days after baseDate and gives its final
 * character a separate style, while getItemsCount bounds the wheel by the day count between
 * startYear and endYear.
 */
package com.nhn.android.calendar.ui.picker.datepicker;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;

public class DayWheelAdapter extends AbstractWheelTextAdapter {
	private static final int DEFAULT_START = 0;
	public static final int DEFAULT_COUNT = 9;

	private int endYear = 2037;
	private int startYear = 1971;

	private Datetime baseDate = new Datetime(1971,DEFAULT_START,1,1,0);	
	
	public DayWheelAdapter(Context context, int start, int count) {
		super(context, R.layout.wheel_date_time_item);
	}
    public DayWheelAdapter(Context context) {
        this(context, DEFAULT_START, DEFAULT_COUNT);
    }
    
    @Override
	public CharSequence getItemText(int index) {
        // The same count bounds both the wheel and this check; indices outside it get null instead
        // of text.
        if (index >= 0 && index < getItemsCount()) {
        	// Index 0 is baseDate itself, index 1 the following day, and so on.
        	Datetime item = baseDate.plusDays(index);
        	String itemText = item.toDateStringWithDayOfWeek();
        	
        	// the last character is the day of week and gets its own text style
        	SpannableStringBuilder ssb = new SpannableStringBuilder(itemText);
			// The span covers only the final character, from length - 1 to length, and the
			// exclusive flags keep it from spreading to inserted text.
			ssb.setSpan(new TextAppearanceSpan(context, R.style.date_picker_day_of_week_text), itemText.length() - 1, itemText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return ssb;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The wheel length comes from Datetime.getDayCount over startYear and endYear.
        return Datetime.getDayCount(startYear, endYear);
    }
}
