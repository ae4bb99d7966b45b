/*
 * Bundles the color variants derived from one base color. The constructor computes the background
 * and pressed colors with UiColorSupport.adjustColor and the themed color against the given
 * context, all once, so the getters only return stored values. The View factory uses the view's
 * own context.
 */
package com.nhn.android.calendar.support.theme;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;

public class UiColor {

	public static int defaultValue = 1;

	@ColorInt private final int baseColor;
	@ColorInt private final int backgroundColor;
	@ColorInt private final int pressedColor;
	@ColorInt private final int themedColor;

	private UiColor(Context context, @ColorInt int colorToSet) {
		this.baseColor = colorToSet;
		backgroundColor = UiColorSupport.adjustColor(colorToSet);
		pressedColor = UiColorSupport.adjustColor(colorToSet);
		themedColor = UiColorSupport.getThemedColor(context, colorToSet);
	}

	private UiColor(View view, @ColorInt int colorToSet) {
		this(view.getContext(), colorToSet);
	}

	protected static UiColor create(Context context, @ColorInt int colorToSet) {
		return new UiColor(context, colorToSet);
	}

	protected static UiColor createFromView(View view, @ColorInt int colorToSet) {
		return new UiColor(view, colorToSet);
	}

    public int getPressedColor() {
        return pressedColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBaseColor() {
        return baseColor;
    }

    public int getThemedColor() {
        return themedColor;
    }
}
