/*
 * Holds fixed log tag strings grouped by area, all beginning with PromotionBanner_. As static
 * final String constants they are inlined wherever they are referenced, so changing a value needs
 * those callers recompiled.
 */
package com.nhn.android.promotionbanner.core.logging;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LogTags {
    public static final int stability = 0;

    @NotNull
    public static final LogTags INSTANCE = new LogTags();
    
    /**
     * Private and not used by the public tags, which spell the prefix out as literals, so editing
     * baseTag changes none of them.
     */
    @NotNull
    private static final String baseTag = "PromotionBanner";
    
    // SDK 초기화 관련 태그
    @NotNull
    public static final String initTag = "PromotionBanner_Init";
    
    // 데이터베이스 관련 태그
    @NotNull
    public static final String dbQueryTag = "PromotionBanner_DB_Query";
    
    /**
     * Inserts get their own tag apart from dbQueryTag, so writes and reads show up under different
     * names.
     */
    @NotNull
    public static final String dbInsertTag = "PromotionBanner_DB_Insert";
    
    // 네트워크 관련 태그
    @NotNull
    public static final String netRequestTag = "PromotionBanner_Net_Request";
    
    @NotNull
    public static final String netResponseTag = "PromotionBanner_Net_Response";
    
    @NotNull
    public static final String netErrorTag = "PromotionBanner_Net_Error";
    
    // 사용자 행동 관련 태그
    @NotNull
    public static final String userBehaviorTag = "PromotionBanner_UserBehavior";
    
    // 배너 상태 관련 태그
    @NotNull
    public static final String bannerDisplayTag = "PromotionBanner_Banner_Display";
    
    @NotNull
    public static final String bannerInteractionTag = "PromotionBanner_Banner_Interaction";
    
    // URL 네비게이션 태그
    @NotNull
    public static final String urlNavigationTag = "PromotionBanner_URL_Navigation";
    
    // Repository / UseCase 관련 태그
    @NotNull
    public static final String repositoryTag = "PromotionBanner_Repository";

    @NotNull
    public static final String useCaseTag = "PromotionBanner_UseCase";

    /**
     * INSTANCE is the only instance, and every tag is static, so no other instance is needed.
     */
    private LogTags() {
    }
}
