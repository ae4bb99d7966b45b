/*
 * Shows one of two drawables as a check mark and records which one is showing. Construction binds
 * both drawables, optionally tints them from the first styleable attribute, then shows the checked
 * one. setChecked switches the image and the stored flag together, so isChecked matches the last
 * image this class set.
 */
package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DrawableUtils;

public class CheckedView extends AppCompatImageView {
    /**
     * Set only by showChecked and showUnchecked, right next to the image change.
     */
    private boolean checked;

    @BindDrawable(R.drawable.check)
    Drawable on;

    @BindDrawable(R.drawable.un_check)
    Drawable off;

    public CheckedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public CheckedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Must run before the attributes are read, since setTintColor and showChecked use the
        // bound drawables.
        ButterKnife.bind(this, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckedView);
        // On null, neither a tint nor an image is applied.
        if (array == null) {
            return;
        }
        if (array.hasValue(0)) {
            setTintColor(array.getColor(0, Color.WHITE));
        }

        array.recycle();

        // A new view therefore starts checked.
        showChecked();
    }

    private void showUnchecked() {
        this.setImageDrawable(off);
        checked = false;
    }

    private void showChecked() {
        this.setImageDrawable(on);
        checked = true;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (checked) {
            showChecked();
        } else {
            showUnchecked();
        }
    }

    /**
     * Replaces both stored drawables with tinted ones but doesn't set the image, so the shown
     * image changes only on the next setChecked or at construction.
     */
    public void setTintColor(int tintColor) {
        on = DrawableUtils.tintDrawable(on, tintColor);
        off = DrawableUtils.tintDrawable(off, tintColor);
    }
}
