/*
 * Declares how the sticker settings screen and its list talk to each other: View receives the
 * categories to display, and UserAction receives a category to open, download, cancel or delete.
 */
package com.nhn.android.calendar.feature.mobile.setting.sticker.ui;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;

import java.util.List;

public interface SettingStickerContracts {
    interface View {
        void showCategories(List<NeoStickerCategoryResponse> neoStickerCategories);
    }

    interface UserAction {
        void openCategory(NeoStickerCategoryResponse category);

        void startDownload(NeoStickerCategoryResponse category);

        void cancelDownload(NeoStickerCategoryResponse category);

        void requestDelete(NeoStickerCategoryResponse category);
    }
}
