package com.nhn.android.calendar.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.lottie.LottieCheckButtonType;
import com.nhn.android.calendar.common.lottie.LottieUtils;

public class TodoCheckedLottieView extends LottieAnimationView {

    public TodoCheckedLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public TodoCheckedLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        ButterKnife.bind(this, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TodoCheckedView);
        // On null, the animation isn't loaded at all.
        if (array == null) {
            return;
        }

        if (array.hasValue(0)) {
            // Runs before setupAnimation loads the animation.
            setTintColor(array.getColor(0, Color.WHITE));
        }

        array.recycle();

        // A new view starts at the ON start progress.
        setupAnimation();
    }

    private void setupAnimation() {
        setAnimation(R.raw.lottie_day_todo_complete_check);
        setProgress(LottieCheckButtonType.ON.getStartProgress());
    }

    /**
     * Without animation the view jumps to the OFF start progress, not to its end.
     */
    private void setOff(boolean isAnimate) {
        LottieCheckButtonType lottieCheckButtonType = LottieCheckButtonType.OFF;
        float start = lottieCheckButtonType.getStartProgress();
        float end = lottieCheckButtonType.getEndProgress();

        if (isAnimate) {
            // Animates across the range, from start to end.
            LottieUtils.animateProgress(this, start, end);
        } else {
            setProgress(start);
        }

    }

    private void setOn(boolean isAnimate) {
        LottieCheckButtonType lottieCheckButtonType = LottieCheckButtonType.ON;
        float start = lottieCheckButtonType.getStartProgress();
        float end = lottieCheckButtonType.getEndProgress();

        if (isAnimate) {
            LottieUtils.animateProgress(this, start, end);
        } else {
            setProgress(start);
        }
    }

    public void setChecked(boolean isChecked, boolean isAnimate) {
        if (isChecked) {
            setOn(isAnimate);
        } else {
            setOff(isAnimate);
        }
    }

    /**
     * Colors the Fill of the OuterCircle layer, matched by name, through LottieUtils.
     */
    public void setTintColor(@ColorInt int tintColor) {
        LottieUtils.applyColorFilter(this, "OuterCircle", tintColor, "Fill");
    }
}
