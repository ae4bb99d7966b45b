/*
 * Declares the sticker settings contract: View receives the category list to show, and UserAction
 * receives the row events for download, cancel, item click and delete.
 */
package com.nhn.android.calendar.ui.setting.sticker;

import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

import java.util.List;

public interface SettingStickerContracts {

    interface View {

        void showStickerCategoryList(List<NeoStickerCategory> items);

    }

    interface UserAction {

        void onStickerDownloadClicked(NeoStickerCategory category);

        void onStickerDownloadCancelClicked(NeoStickerCategory category);

        void onItemClicked(NeoStickerCategory category);

        void onStickerDeleteClicked(NeoStickerCategory category);

    }
}
