package com.nhn.android.calendar.api.sticker;

import stickerversion.StickerCategoryVersion;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import stickermodel.DownloadInfo;
import stickermodel.Sticker;

/**
 * 스티커 API
 */
public interface StickerApi {

    /**
     * 스티커 카테고리 버전 정보를 가져온다
     * @return 스티커 카테고리 버전 정보 결과값, Call 객체
     */
    @GET("sticker-category-version.json")
    Call<StickerCategoryVersion> getStickerCategoryVersion();

    /**
     * 스티커 카테고리 목록을 가져온다.
     * @return 스티커 카테고리 목록 결과값, Call 객체
     */
    @GET("sticker_category_meta.json")
    Call<List<DownloadInfo>> getStickerCategories();

    /**
     * 특정 카테고리에 해당되는 스티커 목록을 가져온다.
     * @param categoryId 스티커 카테고리 ID
     * @return 스티커 목록 결과값, Call 객체
     */
    @GET("sticker_category_{categoryId}.json")
    Call<List<Sticker>> getStickerList(@Path("categoryId") String categoryId);
}
