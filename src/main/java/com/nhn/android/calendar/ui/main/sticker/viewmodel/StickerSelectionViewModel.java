/*
 * Relays sticker picks to observers: selectSticker wraps the sticker, its text and its list
 * position in a SelectedStickerInfo and publishes it, and getSelectedStickers exposes the stream
 * as LiveData. The PublishProcessor keeps no last value, so a pick made while no observer is
 * active is never delivered.
 */
package com.nhn.android.calendar.ui.main.sticker.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.ui.base.BaseViewModel;

import io.reactivex.processors.PublishProcessor;

public class StickerSelectionViewModel extends BaseViewModel {
    /**
     * A non-static inner class, so each info object holds a reference to the view model.
     */
    public class SelectedStickerInfo {
        NeoSticker sticker;
        String text;
        int position;

        public SelectedStickerInfo(NeoSticker sticker, String text, int position) {
            this.sticker = sticker;
            this.text = text;
            this.position = position;
        }

        public String getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public NeoSticker getSticker() {
            return sticker;
        }
    }


    private final PublishProcessor<SelectedStickerInfo> selectedStickers = PublishProcessor.create();

    public LiveData<SelectedStickerInfo> getSelectedStickers() {
        // Each call returns a new LiveData over the same processor, so each observer gets its own
        // subscription.
        return LiveDataReactiveStreams.fromPublisher(selectedStickers);
    }

    /**
     * sticker is marked non-null, while text and position are passed through as given.
     */
    public void selectSticker(@NonNull NeoSticker sticker, String text, int position) {
        selectedStickers.onNext(new SelectedStickerInfo(sticker, text, position));

    }
}
