/*
 * Contract for a toolbar that a host attaches into a container view, for either a Fragment or an
 * AppCompatActivity, and then configures. The settings cover titles, subtitles, menus, navigation
 * and right-side listeners, colors and tinting, the status bar, height, elevation, a search hint
 * and a Lottie animation. Only signatures are declared here; behavior comes from implementations.
 */
package com.nhn.android.calendar.legacy.ui.base;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

public interface ToolbarController {
    public abstract void attachFragment(Fragment fragment, ViewGroup container);
    public abstract void attachTo(AppCompatActivity activity, ViewGroup container);

    public abstract void init();

    public abstract void reset();
    public abstract void hide();

    public abstract void setTitleRes(@StringRes int titleRes);
    public abstract void setDescription(@Nullable String description);

    public abstract void setHint(@Nullable String subtitle);

    public abstract void setTitleResWithTint(@StringRes int titleRes, @ColorInt int tint);
    public abstract void setTitleResWithColor(int titleRes, @ColorInt int colorRes);

    public abstract void setLayoutRes(int layoutRes);

    public abstract void setTitleTypeface(Typeface typeface);

    public abstract void setTitleText(String string);

    public abstract boolean isShown();

    public abstract void setBackgroundColor(@ColorInt int color);

    public abstract void setToolbarOffset(float startOffset, float range);

    public abstract void setToolbarAlpha(float alpha);

    public abstract void setMenuResource(int menuRes);

    public abstract Menu getMenu();

    /**
     * colorInt is a resolved color value applied to the item named by the first argument.
     */
    public abstract void setMenuTint(int menuRes, @ColorInt int colorInt);

    public abstract void setMenuVisible(int itemRes, boolean show);

    public abstract void setNavigationIcon(int icon);

    public abstract void setNavigationClickListener(@Nullable View.OnClickListener listener);

    public abstract void setOnMenuClickListener(@Nullable View.OnClickListener listener);

    public abstract void applyStatusBar(Activity activity, @ColorInt int colorRes);

    public abstract void setStatusBarColor(Activity activity, @ColorInt int colorRes, boolean setLightBar);

    public abstract void setCustomView(@Nullable View view);

    public abstract void setSubtitle(@Nullable String string, @ColorInt int colorRes);

    /**
     * Takes a dimension resource id, not a pixel size.
     */
    public abstract void setHeight(@DimenRes int dimenRes);

    public abstract void setRightView(@Nullable View view);

    public abstract void setSubtitleWithColor(@Nullable String string, @ColorInt int colorRes);

    public abstract void setBackButtonVisible(boolean isVisible);

    public abstract void setRightButtonClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSearchHint(@Nullable String hintText, boolean doSetFocusable, boolean doPopupSearchKeyboard);

    public abstract void hideBackButton();

    public abstract void setShadowVisible(boolean visible, @ColorInt int color);

    /**
     * Also a dimension resource id, despite the Dp in the name.
     */
    public abstract void setElevationDp(@DimenRes int dimenRes);

    public abstract LottieAnimationView getLottieView();

    /**
     * animationRes must be a raw resource id.
     */
    public abstract void playLottieAnimation(@RawRes int animationRes, float alpha);

    public abstract void setBackgroundTinted(boolean isTinted, @ColorInt int colorRes);

    public abstract void showDefault();
}
