package com.nhn.android.calendar.legacy.ui.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A wheel item text that shrinks its text size to fit the item width, down to a fixed minimum,
 * so long month or weekday labels stay on one line.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private static final int MIN_TEXT_SIZE_SP = 9;
    private static final int STEP_GRANULARITY_SP = 1;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(1);
        int maxTextSizeSp = Math.max(MIN_TEXT_SIZE_SP,
                Math.round(getTextSize() / getResources().getDisplayMetrics().scaledDensity));
        if (maxTextSizeSp > MIN_TEXT_SIZE_SP) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, MIN_TEXT_SIZE_SP, maxTextSizeSp,
                    STEP_GRANULARITY_SP, TypedValue.COMPLEX_UNIT_SP);
        }
    }
}
