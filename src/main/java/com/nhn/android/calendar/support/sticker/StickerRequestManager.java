/*
 * Runs blocking sticker server calls through an injected StickerApi. Each method executes a
 * Retrofit call synchronously and returns the parsed body when the response is successful (HTTP
 * 2xx); otherwise it throws StickerRequestException with a message naming the request. The api
 * field is filled during construction, so it is set before any request method can run. The calls
 * block the caller and are marked for worker threads.
 */
package com.nhn.android.calendar.support.sticker;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.api.sticker.StickerApi;
import com.nhn.android.calendar.api.sticker.StickerCategoryVersion;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 *  Sticker request manager
 */
public class StickerRequestManager {

    @Inject
    StickerApi api;

    StickerRequestManager() {
        // Field injection happens here, so api is assigned once the constructor returns.
        AppInjector.getComponent().inject(this);
    }

    /**
     * 스티커 카테고리 목록 요청
     * @return 스티커 카테고리 목록
     * @throws Exception
     */
    @WorkerThread
    List<NeoStickerCategory> requestStickerCategories() throws Exception {
        // execute() runs on the calling thread; network failures surface as IOException through
        // the throws clause, while HTTP error codes fall through to the throw below.
        Response<List<NeoStickerCategory>> response = api.getStickerCategories().execute();
        if (response.isSuccessful()) {
            // A successful response may still carry a null body, which is returned unchanged.
            return response.body();
        }
        throw new StickerRequestException("request sticker categories failed");
    }

    /**
     * 스티커 목록 Version 요청
     * @return sticker category version data
     * @throws Exception
     */
    @WorkerThread
    StickerCategoryVersion requestStickerCategoryVersion() throws Exception {
        Response<StickerCategoryVersion> response = api.getStickerCategoryVersion().execute();
        if (response.isSuccessful()) {
            return response.body();
        }
        throw new StickerRequestException("request sticker version failed");
    }

    /**
     * 스티커 목록 요청
     * @param categoryId 카테고리 아이디
     * @return sticker list
     * @throws Exception
     */
    @WorkerThread
    List<NeoSticker> requestStickerList(final String categoryId) throws Exception {
        Response<List<NeoSticker>> response = api.getStickerList(categoryId).execute();
        if (response.isSuccessful()) {
            return response.body();
        }
        throw new StickerRequestException("request sticker list failed");
    }

}
