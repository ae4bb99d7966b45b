/*
 * Holds six Android resource IDs for a seasonal theme: three drawables and three colors. The
 * object is immutable. copy and copy$default build new instances with chosen fields replaced,
 * while equals, hashCode and toString compare, hash and print all six values in constructor order.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 시즌 테마에서 사용할 리소스 ID 모음입니다.
 */
public final class SeasonalThemeResources {
    /**
     * The resource annotations are lint hints only, and any int is accepted at runtime, including
     * 0.
     */
    @DrawableRes
    private final int bottom;
    @DrawableRes
    private final int bottomTile;
    @DrawableRes
    private final int fabIcon;
    @ColorRes
    private final int point;
    @ColorRes
    private final int fab;
    @ColorRes
    private final int navBar;

    public SeasonalThemeResources(@DrawableRes int bottom,
                                  @DrawableRes int bottomTile,
                                  @DrawableRes int fabIcon,
                                  @ColorRes int point,
                                  @ColorRes int fab,
                                  @ColorRes int navBar) {
        this.bottom = bottom;
        this.bottomTile = bottomTile;
        this.fabIcon = fabIcon;
        this.point = point;
        this.fab = fab;
        this.navBar = navBar;
    }

    // Each bit of mask selects the current value of the matching field instead of the argument.
    public static SeasonalThemeResources copy$default(SeasonalThemeResources resources,
                                                      int bottom,
                                                      int bottomTile,
                                                      int fabIcon,
                                                      int point,
                                                      int fab,
                                                      int navBar,
                                                      int mask,
                                                      Object unused) {
        // Example: mask 0x21 sets bits 1 and 0x20, so bottom and navBar keep their current values
        // and the other four come from the arguments; mask 0 takes every argument as given.
        return resources.copy((mask & 1) != 0 ? resources.bottom : bottom,
                (mask & 2) != 0 ? resources.bottomTile : bottomTile,
                (mask & 4) != 0 ? resources.fabIcon : fabIcon,
                (mask & 8) != 0 ? resources.point : point,
                (mask & 0x10) != 0 ? resources.fab : fab,
                (mask & 0x20) != 0 ? resources.navBar : navBar);
    }

    /**
     * component1 to component6 return the fields by position, following constructor order.
     */
    public final int component1() {
        return bottom;
    }

    public final int component2() {
        return bottomTile;
    }

    public final int component3() {
        return fabIcon;
    }

    public final int component4() {
        return point;
    }

    public final int component5() {
        return fab;
    }

    public final int component6() {
        return navBar;
    }

    @NotNull
    public final SeasonalThemeResources copy(@DrawableRes int bottom,
                                             @DrawableRes int bottomTile,
                                             @DrawableRes int fabIcon,
                                             @ColorRes int point,
                                             @ColorRes int fab,
                                             @ColorRes int navBar) {
        // Always returns a new instance and leaves the receiver unchanged.
        return new SeasonalThemeResources(bottom, bottomTile, fabIcon, point, fab, navBar);
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getBottomTile() {
        return bottomTile;
    }

    public final int getFabIcon() {
        return fabIcon;
    }

    public final int getPoint() {
        return point;
    }

    public final int getFab() {
        return fab;
    }

    public final int getNavBar() {
        return navBar;
    }

    /**
     * Two objects are equal exactly when all six IDs match, which keeps equals consistent with
     * hashCode.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // instanceof is false for null, so null is never equal.
        if (!(o instanceof SeasonalThemeResources)) return false;

        SeasonalThemeResources that = (SeasonalThemeResources) o;

        if (bottom != that.bottom) return false;
        if (bottomTile != that.bottomTile) return false;
        if (fabIcon != that.fabIcon) return false;
        if (point != that.point) return false;
        if (fab != that.fab) return false;
        return navBar == that.navBar;
    }

    @Override
    public int hashCode() {
        // This is the usual multiply-by-31 hash over the fields in constructor order. With all six
        // set to 1, the steps give 1, 32, 993, 30784, 954305 and 29583456. Real resource IDs are
        // large, so the products overflow and wrap silently, which does no harm to hashing.
        int result = Integer.hashCode(bottom);
        result = 31 * result + Integer.hashCode(bottomTile);
        result = 31 * result + Integer.hashCode(fabIcon);
        result = 31 * result + Integer.hashCode(point);
        result = 31 * result + Integer.hashCode(fab);
        result = 31 * result + Integer.hashCode(navBar);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints the raw integer IDs, not resource names.
        return "SeasonalThemeResources(" +
                "bottom=" + bottom +
                ", bottomTile=" + bottomTile +
                ", fabIcon=" + fabIcon +
                ", point=" + point +
                ", fab=" + fab +
                ", navBar=" + navBar +
                ')';
    }
}
