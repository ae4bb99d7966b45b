package com.nhn.android.calendar.core.model.category

/**
 * A color id packs a family and a 1-based level as id = 5 × family + level. Families run 0 to 6,
 * and 6 is the neutral family.
 */
object CategoryColorRule {
    /**
     * The length of both alpha arrays must stay equal to this count.
     */
    const val LEVELS_PER_FAMILY = 5
    const val NEUTRAL_FAMILY = 6

    /** 중성 계열을 포함한 색상 계열 수 */
    const val FAMILY_COUNT = 7

    /** Indexed by level - 1, so it needs exactly LEVELS_PER_FAMILY entries. */
    private val NORMAL_BACKGROUND_ALPHAS = floatArrayOf(0.1f, 0.1f, 0.15f, 0.3f, 0.3f)

    /**
     * Compared with the normal alphas, these are higher for levels 1 to 3 but lower for levels 4
     * and 5 (0.25 against 0.3).
     */
    private val SELECTED_BACKGROUND_ALPHAS = floatArrayOf(0.15f, 0.15f, 0.2f, 0.25f, 0.25f)

    /**
     * Does not normalize or range-check. A level outside 1 to 5 spills into a neighbouring family:
     * colorIdOf(1, 6) = 11 reads back as family 2, level 1.
     */
    @JvmStatic
    fun colorIdOf(family: Int, level: Int): Int = LEVELS_PER_FAMILY * family + level

    /** An invalid id is first replaced by the default id. Example: 13 → (13 - 1) / 5 = 2. */
    @JvmStatic
    fun family(colorId: Int): Int = (normalizeColorId(colorId) - 1) / LEVELS_PER_FAMILY

    /**
     * 해당 카테고리 채도에서 채워진 블록 위에 얹을 텍스트 색상을 반환한다.
     */
    @JvmStatic
    fun fillTextColor(colorId: Int): FillTextColor =
        // Levels 1 to 3 get white text; levels 4 and 5 get the family's text color.
        if (level(colorId) <= 3) FillTextColor.StaticWhite else FillTextColor.FamilyText(family(colorId))

    /** Gives 1 to 5 for ids of at least 1, e.g. 13 → 12 % 5 + 1 = 3. */
    @JvmStatic
    fun level(colorId: Int): Int = (normalizeColorId(colorId) - 1) % LEVELS_PER_FAMILY + 1

    @JvmStatic
    fun timedBlockBackgroundAlpha(colorId: Int, isSelected: Boolean): Float =
        // Example: an unselected level-3 color gives 0.15.
        (if (isSelected) SELECTED_BACKGROUND_ALPHAS else NORMAL_BACKGROUND_ALPHAS)[level(colorId) - 1]

    @JvmStatic
    fun timedBlockBackgroundAlpha255(colorId: Int, isSelected: Boolean): Int =
        // Scales the alpha to a 0–255 channel, rounding half up: 0.3 → 76.5 → 77.
        Math.round(timedBlockBackgroundAlpha(colorId, isSelected) * 255f)

    /**
     * 블록 상태에 따른 습관 체크 아이콘/텍스트 테마 색상을 반환한다.
     *
     * @param colorId 현재 블록 카테고리 ID
     * @param isSelected 현재 블록 선택 여부
     * @return 선택 여부와 카테고리 특성을 반영한 습관 정보 테마 색상
     */
    @JvmStatic
    fun timedBlockHabitCheckColor(colorId: Int, isSelected: Boolean): TimedHabitCheckColor {
        // Unselected blocks always take the family text color. Only selected blocks reach the
        // neutral and level checks.
        val family = family(colorId)
        return when {
            !isSelected -> TimedHabitCheckColor.FamilyText(family)
            family == NEUTRAL_FAMILY -> TimedHabitCheckColor.NeutralDefault
            // Levels 1 and 2 are raised to level 2 of the same family, e.g. 11 (family 2, level 1)
            // → Category(12). Higher levels keep the normalized id.
            level(colorId) <= 2 -> TimedHabitCheckColor.Category(colorIdOf(family, 2))
            else -> TimedHabitCheckColor.Category(normalizeColorId(colorId))
        }
    }

    // 유효하지 않은 colorId는 기본 colorId로 정규화한다.
    private fun normalizeColorId(colorId: Int): Int =
        if (!CategoryColorType.isValid(colorId)) CategoryColorType.COLOR_DEFAULT_ID else colorId

    sealed interface FillTextColor {
        data object StaticWhite : FillTextColor

        data class FamilyText(val family: Int) : FillTextColor
    }

    sealed interface TimedHabitCheckColor {
        data object NeutralDefault : TimedHabitCheckColor

        data class FamilyText(val family: Int) : TimedHabitCheckColor

        data class Category(val colorId: Int) : TimedHabitCheckColor
    }
}
