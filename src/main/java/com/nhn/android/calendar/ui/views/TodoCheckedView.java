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

public class TodoCheckedView extends AppCompatImageView {

    @BindDrawable(R.drawable.todo_check)
    Drawable on;

    @BindDrawable(R.drawable.todo_uncheck)
    Drawable off;

    public TodoCheckedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public TodoCheckedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Binds on and off before the tint and image steps that read them.
        ButterKnife.bind(this, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TodoCheckedView);
        // On null, no image is set.
        if (array == null) {
            return;
        }

        if (array.hasValue(0)) {
            setTintColor(array.getColor(0, Color.WHITE));
        }

        array.recycle();

        // A new view starts checked.
        showChecked();
    }

    private void showUnchecked() {
        this.setImageDrawable(off);
    }

    private void showChecked() {
        this.setImageDrawable(on);
    }

    public void setChecked(boolean isChecked) {
        if (isChecked) {
            showChecked();
        } else {
            showUnchecked();
        }
    }

    /**
     * Swaps both stored drawables without setting the image; the shown image updates only on the
     * next setChecked.
     */
    public void setTintColor(int tintColor) {
        on = DrawableUtils.tintDrawable(on, tintColor);
        off = DrawableUtils.tintDrawable(off, tintColor);
    }

}
