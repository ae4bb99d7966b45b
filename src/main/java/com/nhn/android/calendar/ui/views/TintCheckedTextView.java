/*
 * Text view with a checked flag that selects both a background drawable and a text color. Four
 * optional styleable attributes supply the drawable and the color for each state, and refresh
 * applies whichever pair the flag selects. The tint setters replace only the checked drawable, and
 * setTintColors also sets the checked text color, so the unchecked look stays unchanged.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DrawableUtils;

public class TintCheckedTextView extends AppCompatTextView {
    private int uncheckedColor;
    private int checkedColor;
    /**
     * Starts false, so construction shows the unchecked look.
     */
    private boolean checked;

    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;

    /**
     * Reads no attributes; both colors stay 0 and both drawables unset until a setter runs.
     */
    public TintCheckedTextView(Context context) {
        super(context);
    }

    public TintCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public TintCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Returns before recording the current text color, so both colors stay 0.
        if (attrs == null) {
            return;
        }

        // Both colors default to the text color in force right after the super constructor.
        uncheckedColor = getCurrentTextColor();
        checkedColor = uncheckedColor;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TintCheckedTextView);
        // Indices: 0 checked drawable, 1 checked color, 2 unchecked drawable, 3 unchecked color. A
        // missing color keeps the text color the view had before these attributes were read.
        if (array.hasValue(0)) {
            checkedDrawable = array.getDrawable(0);
        }

        if (array.hasValue(2)) {
            uncheckedDrawable = array.getDrawable(2);
        }

        if (array.hasValue(3)) {
            uncheckedColor = array.getColor(3, Color.WHITE);
        }

        if (array.hasValue(1)) {
            checkedColor = array.getColor(1, Color.WHITE);
        }

        array.recycle();

        refresh();
    }

    private void updateBackground() {
        Drawable drawable = checked ? checkedDrawable : uncheckedDrawable;

        // A missing drawable leaves whatever background the view already has.
        if (drawable != null) {
            setBackground(drawable);
        }

        invalidate();
    }

    private void refresh() {
        updateBackground();
        updateTextColor();
    }

    private void updateTextColor() {
        // For example, checked with no checked-color attribute gives back the original text color.
        int color = checked ? checkedColor : uncheckedColor;

        setTextColor(color);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Tints only the checked drawable and sets only the checked text color, then reapplies both
     * for the current state.
     */
    public void setTintColors(int checkedBackgroundColor, int textColor) {
        this.checkedDrawable = DrawableUtils.tintDrawable(checkedDrawable, checkedBackgroundColor);
        this.checkedColor = textColor;
        refresh();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public void setTintColor(int tintColor) {
        // Unlike setTintColors, the text color is left untouched.
        this.checkedDrawable = DrawableUtils.tintDrawable(checkedDrawable, tintColor);
        updateBackground();
    }
}
