package com.nhn.android.calendar.ui.base;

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

/**
 * Implementations attach a custom toolbar to either an AppCompatActivity or a Fragment through the
 * bind overloads.
 */
public interface ToolbarController {

    /**
     * Toolbar를 초기화 한다.
     */
    void init();

    /**
     * 대상 {@link AppCompatActivity}의 Toolbar로 Custom Toolbar 등록한다.
     *
     * @param activity 등록할 {@link AppCompatActivity}
     * @param toolbar Toolbar {@link ViewGroup}
     */
    void bind(AppCompatActivity activity, ViewGroup toolbar);

    /**
     * 대상 {@link Fragment}의 Toolbar로 Custom Toolbar 등록한다.
     *
     * @param fragment 등록할 {@link Fragment}
     * @param toolbar Toolbar {@link ViewGroup}
     */
    void bind(Fragment fragment, ViewGroup toolbar);

    /**
     * 해당 Toolbar를 보여줄 것을 요청한다.
     */
    void showActionBar();

    /**
     * 해당 Toolbar를 사라지게 할 것을 요청한다.
     */
    void hideActionBar();

    /**
     * 현재 Toolbar가 보여지고 있는지 여부를 반환한다.
     *
     * @return Toolbar가 보여지고 있으면 true
     */
    boolean isShowing();

    /**
     * Toolbar의 menu를 새로 설정한다.
     *
     * @param menuResId menu resource id
     */
    void setMenu(int menuResId);

    /**
     * Toolbar에 사용된 Menu instance를 반환한다.
     *
     * @return Toolbar에 사용된 Menu instance
     */
    Menu getMenu();

    /**
     * Toolbar의 menu icon중 특정 icon의 tint color를 설정한다.
     *
     * @param menuId menu item id
     * @param color menu item icon을 tint할 color
     */
    void setMenuIconTintColor(int menuId, @ColorInt int color);

    /**
     * Toolbar의 menu icon중 특정 icon의 보여지는 여부를 설정한다.
     *
     * @param menuId menu item id
     * @param visible <code>true</code>인 경우 해당 menu icon이 보인다.
     */
    void setMenuIconVisibility(int menuId, boolean visible);

    /**
     * Toolbar의 title를 {@link View}로 설정한다.
     *
     * @param title Toolbar의 title로 사용할 {@link View}
     */
    void setTitle(@Nullable View title);

    /**
     * Toolbar의 title를 {@link String}으로 설정한다.
     *
     * @param title Toolbar의 title로 사용할 {@link String}
     */
    void setTitle(@Nullable String title);

    /**
     * Toolbar의 title를 {@link String}으로 설정하고 title text 색상을 지정한다.
     *
     * @param title Toolbar의 title로 사용할 {@link String}
     * @param color title text 색상
     */
    void setTitle(@Nullable String title, @ColorInt int color);

    /**
     * Toolbar의 title를 애니매이션 적용 여부와 함께 설정한다.
     *
     * @param title Toolbar의 title로 사용할 {@link String}
     * @param animate 애니매이션 적용 여부
     */
    void setTitleWithAnimation(@Nullable String title, boolean animate);

    /**
     * Toolbar의 title text 색상을 변경한다.
     *
     * @param color title text 색상
     */
    void setTitleTextColor(@ColorInt int color);

    /**
     * Toolbar의 title text size를 dimen resource로 변경한다.
     *
     * @param resId title text size를 지정한 dimen resource id
     */
    void setTitleTextSize(@DimenRes int resId);

    /**
     * Toolbar의 title text typeface를 변경한다.
     *
     * @param typeface title text typeface
     */
    void setTitleTypeface(Typeface typeface);

    /**
     * Toolbar의 title picker를 설정한다.
     *
     * @param visibility title picker 표시 여부
     */
    void setTitlePicker(boolean visibility);

    /**
     * Toolbar의 title picker를 색상과 함께 설정한다.
     *
     * @param visibility title picker 표시 여부
     * @param color title picker 색상
     */
    void setTitlePicker(boolean visibility, @ColorInt int color);

    /**
     * Toolbar의 title picker를 상태 없이 설정한다.
     *
     * @param visibility title picker 표시 여부
     * @param color title picker 색상
     */
    void setTitlePickerWithNoState(boolean visibility, @ColorInt int color);

    /**
     * title picker의 상태를 변경한다.
     */
    void changePickerState();

    /**
     * Toolbar의 title 영역에 대한 click listener를 설정한다.
     *
     * @param listener title 영역의 click listener
     */
    void setTitleClickListener(@Nullable View.OnClickListener listener);

    /**
     * Toolbar의 navigation icon을 설정한다.
     *
     * @param iconResId navigation icon drawable resource id
     */
    void setNavigationIcon(int iconResId);

    /**
     * Toolbar의 navigation icon을 tint 색상과 함께 설정한다.
     *
     * @param navigationIconResId navigation icon drawable resource id
     * @param tintList navigation icon tint 색상
     */
    void setNavigationIcon(int navigationIconResId, @ColorInt int tintList);

    /**
     * Toolbar의 navigation icon을 숨긴다.
     */
    void hideNavigationIcon();

    /**
     * Toolbar의 navigation icon에 대한 click listener를 설정한다.
     *
     * @param listener navigation icon의 click listener
     */
    void setNavigationClickListener(@Nullable View.OnClickListener listener);

    /**
     * Toolbar의 navigation icon에 Lottie animation을 적용한다.
     *
     * @param rawFile lottie animation raw resource id
     * @param progress lottie animation의 progress 값
     */
    void setLottieNavigationIcon(@RawRes int rawFile, float progress);

    /**
     * Toolbar의 navigation icon Lottie animation을 실행한다.
     *
     * @param startProgress lottie animation이 시작할 progress 값
     * @param endProgress lottie animation이 멈출 progress 값
     */
    void playLottieNavigationIcon(float startProgress, float endProgress);

    /**
     * navigation icon에 사용된 {@link LottieAnimationView}를 반환한다.
     *
     * @return LottieAnimationView navigation icon
     */
    LottieAnimationView getLottieNavigationIcon();

    /**
     * Lottie navigation icon에 대한 click listener를 설정한다.
     *
     * @param listener navigation icon {@link View}의 click listener
     */
    void setLottieNavigationClickListener(@Nullable View.OnClickListener listener);

    /**
     * Activity의 background 색상을 변경한다.
     *
     * @param activity background 색상을 변경할 Activity
     * @param color 적용할 색상
     */
    void setBackgroundColor(Activity activity, @ColorInt int color);

    /**
     * Activity의 background 색상을 변경한다.
     *
     * @param activity background 색상을 변경할 Activity
     * @param color 적용할 색상
     * @param checkWhiteWindowBackground window background 색상 확인 여부
     */
    void setBackgroundColor(Activity activity, @ColorInt int color, boolean checkWhiteWindowBackground);

    /**
     * Toolbar 중앙의 title text와 text color를 지정한다.
     *
     * @param stringResId Toolbar 중앙에 표시할 {@link StringRes}
     * @param textColor title text color
     */
    void setCenterTitle(@StringRes int stringResId, @ColorInt int textColor);

    /**
     * Toolbar 중앙의 title text를 지정한다.
     *
     * @param title the center title to set.
     */
    void setCenterTitle(@Nullable String title);

    /**
     * Toolbar 중앙의 title text와 text color를 지정한다.
     *
     * @param title the center title to set.
     * @param textColor title text color
     */
    void setCenterTitle(@Nullable String title, @ColorInt int textColor);

    /**
     * Toolbar의 subtitle을 {@link View}로 설정한다.
     *
     * @param view subtitle로 사용할 {@link View}
     * @see #setTitle(View)
     */
    void setSubTitle(@Nullable View view);
}
