/*
 * A text view with a checked state that swaps both its background drawable and its text color. The
 * drawables and colors come from layout attributes, and loading ends by applying the unchecked
 * look. setChecked stores the flag and reapplies both parts through updateAppearance. setTintColor
 * and setCheckedTint replace the checked drawable with a tinted one from DrawableUtils;
 * setTintColor repaints only the background.
 */
package com.nhn.android.calendar.core.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nhn.android.calendar.core.common.support.util.DrawableUtils;
import com.nhn.android.calendar.R;

public class TintCheckedTextView extends AppCompatTextView {

    /**
     * Either drawable may be null. A null drawable leaves the current background in place when its
     * state is applied.
     */
    private Drawable checkedDrawable, defaultDrawable;
    /**
     * An unset color takes the text color current when attributes are loaded. The WHITE fallback
     * never applies because each read is guarded by hasValue.
     */
    private int defaultTextColor, checkedTextColor;
    private boolean checked;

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
        // Without attributes nothing is loaded, so both colors stay 0 (transparent), and
        // setChecked applies them as the text color.
        if (attrs == null) {
            return;
        }

        // Read before the attributes so that an unset color keeps the text color from the view's
        // own style.
        defaultTextColor = getCurrentTextColor();
        checkedTextColor = defaultTextColor;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintCheckedTextView);

        if (typedArray.hasValue(R.styleable.TintCheckedTextView_checkedDrawable)) {
            checkedDrawable = typedArray.getDrawable(R.styleable.TintCheckedTextView_checkedDrawable);
        }

        if (typedArray.hasValue(R.styleable.TintCheckedTextView_defaultDrawable)) {
            defaultDrawable = typedArray.getDrawable(R.styleable.TintCheckedTextView_defaultDrawable);
        }

        if (typedArray.hasValue(R.styleable.TintCheckedTextView_defaultTextColor)) {
            defaultTextColor = typedArray.getColor(R.styleable.TintCheckedTextView_defaultTextColor, Color.WHITE);
        }

        if (typedArray.hasValue(R.styleable.TintCheckedTextView_checkedTextColor)) {
            checkedTextColor = typedArray.getColor(R.styleable.TintCheckedTextView_checkedTextColor, Color.WHITE);
        }

        typedArray.recycle();

        // checked is still false here, so the default drawable and default color are shown first.
        updateAppearance();
    }

    private void updateAppearance() {
        applyBackground();
        applyTextColor();
    }

    private void applyBackground() {
        Drawable bg;
        if (checked) {
            bg = checkedDrawable;
        } else {
            bg = defaultDrawable;
        }

        // Skipping null means a state without a drawable keeps the last background set. E.g. with
        // only checkedDrawable set, unchecking leaves the checked background showing.
        if (bg != null) {
            setBackground(bg);
        }

        invalidate();
    }

    private void applyTextColor() {
        setTextColor(checked ? checkedTextColor : defaultTextColor);
    }

    public boolean isCheckedState() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateAppearance();
    }

    /**
     * Only the checked drawable is tinted. Repainting applies whichever drawable matches the
     * current state, so an unchecked view shows no change.
     */
    public void setTintColor(int color) {
        checkedDrawable = DrawableUtils.wrapTint(checkedDrawable, color);
        applyBackground();
    }

    /**
     * Sets the checked background tint and checked text color together, then reapplies both. The
     * unchecked look is left as it was.
     */
    public void setCheckedTint(int bgColor, int textColor) {
        checkedDrawable = DrawableUtils.wrapTint(checkedDrawable, bgColor);
        checkedTextColor = textColor;

        updateAppearance();
    }
}
