/*
 * Declares Retrofit endpoints that read sticker data from static JSON files; each returns a Call
 * that sends no request until it is executed or enqueued.
 */
package com.nhn.android.calendar.core.mobile.network.api.sticker;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.core.mobile.network.api.sticker.model.StickerCategoryVersion;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StickerApi {

    @GET("new-sticker-category-version.json")
    @NotNull
    Call<StickerCategoryVersion> getStickerCategoryVersion();

    @GET("new_sticker_category_meta.json")
    @NotNull
    Call<List<NeoStickerCategoryResponse>> getStickerCategories();

    /**
     * categoryId is placed into the file name, so "12" requests sticker_category_12.json relative
     * to the base URL.
     */
    @GET("sticker_category_{categoryId}.json")
    @NotNull
    Call<List<NeoStickerResponse>> getStickerList(@NotNull @Path("categoryId") String categoryId);
}
