/*
 * Maps a category colorId to a family and a level, then uses them to pick block background alphas
 * and text or habit-check colors. Every public method except colorIdOf first passes the id through
 * normalizeColorId, so an invalid id is handled as CategoryColorType.COLOR_DEFAULT_ID. It then
 * splits the id as family = (id - 1) / 5 and level = (id - 1) % 5 + 1. colorIdOf reverses that
 * split for a level of 1 to 5. Results come back as small value types: FillTextColor for filled
 * blocks and TimedHabitCheckColor for habit checks.
 */
package com.nhn.android.calendar.core.model.category;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryColorRule {
    /**
     * Each family spans five consecutive ids. The number 5 is also written directly in colorIdOf,
     * family and level, so changing this constant alone does not change the split.
     */
    public static final int LEVELS_PER_FAMILY = 5;
    /**
     * Ids 31 to 35 split into this family index, and timedBlockHabitCheckColor gives it its own
     * result when the block is selected.
     */
    public static final int NEUTRAL_FAMILY = 6;
    /** 중성 계열을 포함한 색상 계열 수 */
    public static final int FAMILY_COUNT = 7;

    /**
     * The static methods use this to reach the private instance method normalizeColorId.
     */
    @NotNull public static final CategoryColorRule INSTANCE = new CategoryColorRule();
    /**
     * Indexed by level - 1, so the array needs exactly five entries. Higher levels get stronger
     * backgrounds, from 0.1 up to 0.3.
     */
    @NotNull private static final float[] NORMAL_BACKGROUND_ALPHAS = {
        0.1f,
        0.1f,
        0.15f,
        0.3f,
        0.3f
    };
    /**
     * Selected alphas are higher than the normal ones for levels 1 to 3, but lower for levels 4
     * and 5 (0.25 against 0.3).
     */
    @NotNull private static final float[] SELECTED_BACKGROUND_ALPHAS = {
        0.15f,
        0.15f,
        0.2f,
        0.25f,
        0.25f
    };

    private CategoryColorRule() {}

    /**
     * Neither validates nor normalizes its input. Family 2 with level 3 gives 13, and a level
     * outside 1 to 5 lands in a neighbouring family.
     */
    @JvmStatic
    public static int colorIdOf(int family, int level) {
        return 5 * family + level;
    }

    /**
     * Example: colorId 13 gives (13 - 1) / 5 = 2.
     */
    @JvmStatic
    public static int family(int colorId) {
        return (INSTANCE.normalizeColorId(colorId) - 1) / 5;
    }

    /**
     * 해당 카테고리 채도에서 채워진 블록 위에 얹을 텍스트 색상을 반환한다.
     */
    @JvmStatic
    @NotNull
    public static FillTextColor fillTextColor(int colorId) {
        // Levels 1 to 3 get white text, and levels 4 and 5 get text tinted by the family. For
        // example, colorId 9 is family 1, level 4, so the result is FamilyText(1).
        return level(colorId) <= 3
                ? FillTextColor.StaticWhite.INSTANCE
                : new FillTextColor.FamilyText(family(colorId));
    }

    /**
     * Returns 1 to 5 rather than 0 to 4: colorId 13 gives 12 % 5 + 1 = 3, and colorId 15 gives 5.
     */
    @JvmStatic
    public static int level(int colorId) {
        return (INSTANCE.normalizeColorId(colorId) - 1) % 5 + 1;
    }

    @JvmStatic
    public static float timedBlockBackgroundAlpha(int colorId, boolean isSelected) {
        // After normalization the level is 1 to 5, so level - 1 indexes 0 to 4. For example,
        // colorId 13 yields 0.2 when selected and 0.15 otherwise.
        return (float) (isSelected ? SELECTED_BACKGROUND_ALPHAS : NORMAL_BACKGROUND_ALPHAS)[level(colorId) - 1];
    }

    @JvmStatic
    public static int timedBlockBackgroundAlpha255(int colorId, boolean isSelected) {
        // Scales to the 0 to 255 alpha range with rounding: 0.15 gives 38.25, which rounds to 38,
        // and 0.2 gives 51.
        return Math.round(timedBlockBackgroundAlpha(colorId, isSelected) * 255f);
    }

    /**
     * 블록 상태에 따른 습관 체크 아이콘/텍스트 테마 색상을 반환한다.
     *
     * @param colorId 현재 블록 카테고리 ID
     * @param isSelected 현재 블록 선택 여부
     * @return 선택 여부와 카테고리 특성을 반영한 습관 정보 테마 색상
     */
    @JvmStatic
    @NotNull
    public static TimedHabitCheckColor timedBlockHabitCheckColor(int colorId, boolean isSelected) {
        int family = family(colorId);
        // An unselected block always uses the family text color, neutral family included.
        if (!isSelected) {
            return new TimedHabitCheckColor.FamilyText(family(colorId));
        } else if (family == NEUTRAL_FAMILY) {
            return TimedHabitCheckColor.NeutralDefault.INSTANCE;
        } else {
            // Selected levels 1 and 2 are raised to level 2 of the same family. For example,
            // colorId 16 (family 3, level 1) gives Category(17), while a valid colorId 19 (level
            // 4) stays Category(19).
            return level(colorId) <= 2
                    ? new TimedHabitCheckColor.Category(colorIdOf(family, 2))
                    : new TimedHabitCheckColor.Category(INSTANCE.normalizeColorId(colorId));
        }
    }

    /**
     * Which ids count as valid is decided by CategoryColorType.Companion.isValid.
     */
    private int normalizeColorId(int colorId) {
        // 유효하지 않은 colorId는 기본 colorId로 정규화한다.
        return !CategoryColorType.Companion.isValid(colorId)
                ? CategoryColorType.COLOR_DEFAULT_ID
                : colorId;
    }


    /**
     * Result of fillTextColor: either the StaticWhite singleton or a FamilyText carrying a family
     * index.
     */
    public interface FillTextColor {


        /**
         * Stateless singleton. equals accepts any StaticWhite and hashCode is a fixed constant, so
         * every instance acts as the same value.
         */
        final class StaticWhite implements FillTextColor {

            @NotNull public static final CategoryColorRule.FillTextColor.StaticWhite INSTANCE = new CategoryColorRule.FillTextColor.StaticWhite();

            private StaticWhite() {
            }

            @NotNull
            public String toString() {
                return "StaticWhite";
            }

            public int hashCode() {
                return 520780749;
            }

            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    return other instanceof CategoryColorRule.FillTextColor.StaticWhite;
                } else {
                    return true;
                }
            }
        }
        /**
         * Equality and hash depend only on family.
         */
        final class FamilyText implements FillTextColor {

            private final int family;

            public FamilyText(int family) {
                this.family = family;
            }

            public final int getFamily() {
                return this.family;
            }

            public final int component1() {
                return this.family;
            }

            @NotNull
            public final CategoryColorRule.FillTextColor.FamilyText copy(int family) {
                return new CategoryColorRule.FillTextColor.FamilyText(family);
            }

            /**
             * When bit 0 of mask is set, the passed family is ignored and the current one is kept.
             * The last parameter is never read.
             */
            public static CategoryColorRule.FillTextColor.FamilyText copy$default(CategoryColorRule.FillTextColor.FamilyText text, int family, int mask, Object o) {
                return text.copy((mask & 1) != 0 ? text.family : family);
            }

            @NotNull
            public String toString() {
                return "FamilyText(family=" + this.family + ")";
            }

            public int hashCode() {
                return Integer.hashCode(this.family);
            }

            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (!(other instanceof CategoryColorRule.FillTextColor.FamilyText)) {
                        return false;
                    } else {
                        CategoryColorRule.FillTextColor.FamilyText text = (CategoryColorRule.FillTextColor.FamilyText)other;
                        return this.family == text.family;
                    }
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Result of timedBlockHabitCheckColor, one case per branch: FamilyText when unselected,
     * NeutralDefault for a selected neutral block, and Category for any other selected block.
     */
    public interface TimedHabitCheckColor {

        /**
         * Follows the same singleton pattern as StaticWhite: any NeutralDefault equals any other.
         */
        final class NeutralDefault implements TimedHabitCheckColor {

            @NotNull public static final CategoryColorRule.TimedHabitCheckColor.NeutralDefault INSTANCE = new CategoryColorRule.TimedHabitCheckColor.NeutralDefault();

            private NeutralDefault() {
            }

            @NotNull
            public String toString() {
                return "NeutralDefault";
            }

            public int hashCode() {
                return 1286464125;
            }

            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    return other instanceof CategoryColorRule.TimedHabitCheckColor.NeutralDefault;
                } else {
                    return true;
                }
            }
        }
        /**
         * This is a separate type from FillTextColor.FamilyText, so equals never matches across
         * the two, even for the same family.
         */
        final class FamilyText implements TimedHabitCheckColor {

            private final int family;

            public FamilyText(int family) {
                this.family = family;
            }

            public final int getFamily() {
                return this.family;
            }

            public final int component1() {
                return this.family;
            }

            @NotNull
            public final CategoryColorRule.TimedHabitCheckColor.FamilyText copy(int family) {
                return new CategoryColorRule.TimedHabitCheckColor.FamilyText(family);
            }

            public static CategoryColorRule.TimedHabitCheckColor.FamilyText copy$default(CategoryColorRule.TimedHabitCheckColor.FamilyText text, int family, int mask, Object o) {
                return text.copy((mask & 1) != 0 ? text.family : family);
            }

            @NotNull
            public String toString() {
                return "FamilyText(family=" + this.family + ")";
            }

            public int hashCode() {
                return Integer.hashCode(this.family);
            }

            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (!(other instanceof CategoryColorRule.TimedHabitCheckColor.FamilyText)) {
                        return false;
                    } else {
                        CategoryColorRule.TimedHabitCheckColor.FamilyText text = (CategoryColorRule.TimedHabitCheckColor.FamilyText)other;
                        return this.family == text.family;
                    }
                } else {
                    return true;
                }
            }
        }

        /**
         * When built by timedBlockHabitCheckColor, colorId is either a normalized id or one made
         * by colorIdOf, so its level is at least 2.
         */
        final class Category implements TimedHabitCheckColor {

            private final int colorId;

            public Category(int colorId) {
                this.colorId = colorId;
            }

            public final int getColorId() {
                return this.colorId;
            }

            public final int component1() {
                return this.colorId;
            }

            @NotNull
            public final CategoryColorRule.TimedHabitCheckColor.Category copy(int colorId) {
                return new CategoryColorRule.TimedHabitCheckColor.Category(colorId);
            }

            /**
             * Uses the same mask rule as the other copy$default helpers: bit 0 keeps the current
             * colorId.
             */
            public static CategoryColorRule.TimedHabitCheckColor.Category copy$default(CategoryColorRule.TimedHabitCheckColor.Category category, int colorId, int mask, Object o) {
                return category.copy((mask & 1) != 0 ? category.colorId : colorId);
            }

            @NotNull
            public String toString() {
                return "Category(colorId=" + this.colorId + ")";
            }

            public int hashCode() {
                return Integer.hashCode(this.colorId);
            }

            public boolean equals(@Nullable Object other) {
                if (this != other) {
                    if (!(other instanceof CategoryColorRule.TimedHabitCheckColor.Category)) {
                        return false;
                    } else {
                        CategoryColorRule.TimedHabitCheckColor.Category category = (CategoryColorRule.TimedHabitCheckColor.Category)other;
                        return this.colorId == category.colorId;
                    }
                } else {
                    return true;
                }
            }
        }
    }
}
